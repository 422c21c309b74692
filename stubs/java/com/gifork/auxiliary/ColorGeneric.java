// Stand-in for the host application's generic colour table: the blackboard record
// PRELOADED_COLOR_SET / LIST_COLOR_GENERIC, shaped {name: {value: {attribute: text}}}
// (e.g. {"REG_COLOR": {"true": {"COLOR": "#FF0000"}}}).
package com.gifork.auxiliary;

import com.gifork.blackboard.BlackBoardUtility;

public final class ColorGeneric {

    private static final ColorGeneric instance = new ColorGeneric();

    private ColorGeneric() {
    }

    public static ColorGeneric getInstance() {
        return instance;
    }

    /** The attribute of the entry name/value; "" when the table or the entry is absent. */
    public String getColorParameter(String name, String value, String attr) {
        return BlackBoardUtility.getDataOpt("PRELOADED_COLOR_SET", "LIST_COLOR_GENERIC")
                .map(table -> table.getSafeElement(name).getSafeElement(value).getSafeString(attr))
                .orElse("");
    }
}
