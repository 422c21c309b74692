// Stand-in for the host application's EDM messages: the operation of a record or message container.
package com.fourflight.WP.ECI.edm;

public enum Operation {
    NONE("NONE"),
    INSERT("INSERT"),
    UPDATE("UPDATE"),
    DELETE("DELETE");

    private final String text;

    Operation(String text) {
        this.text = text;
    }

    public String getText() {
        return text;
    }
}
