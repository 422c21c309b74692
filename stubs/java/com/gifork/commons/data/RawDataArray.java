// Stand-in for the host application's data model: the JSON array of objects.
package com.gifork.commons.data;

import java.util.ArrayList;

class RawDataArray extends ArrayList<IRawDataElement> implements IRawDataArray {

    private static final long serialVersionUID = 1L;

    @Override
    public void put(IRawDataElement element) {
        add(element);
    }

    @Override
    public void put(int index, IRawDataElement element) {
        set(index, element);
    }

    @Override
    public String toString() {
        return RawDataJson.toJson(this);
    }
}
