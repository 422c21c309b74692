// Stand-in for the outside USI message class RouteElement: a plain mutable message whose fields UsiMessage writes and reads as wire fields 1, 2, ... (number beside each field).
package usi;

public class RouteElement extends UsiMessage {
    private String alias = ""; // 1
    private int cleared; // 2
    private String eto = ""; // 3
    private String id = ""; // 4
    private int percentOfGreen; // 5
    private int reported; // 6
    private String sector = ""; // 7
    private int status; // 8
    private byte type; // 9

    public String getAlias() { return alias; }
    public boolean hasAlias() { return present(1); }
    public int getCleared() { return cleared; }
    public boolean hasCleared() { return present(2); }
    public String getEto() { return eto; }
    public boolean hasEto() { return present(3); }
    public String getId() { return id; }
    public boolean hasId() { return present(4); }
    public void setId(String v) { id = v; mark(4); }
    public int getPercentOfGreen() { return percentOfGreen; }
    public boolean hasPercentOfGreen() { return present(5); }
    public int getReported() { return reported; }
    public boolean hasReported() { return present(6); }
    public String getSector() { return sector; }
    public boolean hasSector() { return present(7); }
    public int getStatus() { return status; }
    public boolean hasStatus() { return present(8); }
    public byte getType() { return type; }
    public boolean hasType() { return present(9); }
    public void setType(byte v) { type = v; mark(9); }
}
