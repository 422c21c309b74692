// Stand-in for the host application's EDM messages: one header of a DataRoot (service or container)
// with its key/value lines (a later line with the same key replaces the earlier one).
package com.fourflight.WP.ECI.edm;

import java.util.LinkedHashMap;
import java.util.Map;

public class HeaderNode {

    private final String kind;
    private final String name;
    private final Operation operation;
    private boolean validForArps;
    private final Map<String, Object> lines = new LinkedHashMap<>();

    HeaderNode(String kind, String name, Operation operation) {
        this.kind = kind;
        this.name = name;
        this.operation = operation;
    }

    public void addLine(String key, String value) {
        lines.put(key, value);
    }

    public void addLine(String key, boolean value) {
        lines.put(key, value);
    }

    public void setValidForArps(boolean validForArps) {
        this.validForArps = validForArps;
    }
}
