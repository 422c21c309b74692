// Stand-in for the outside USI message class ManagedRouteElement: a plain mutable message whose fields UsiMessage writes and reads as wire fields 1, 2, ... (number beside each field).
package usi;

public class ManagedRouteElement extends UsiMessage {
    private String id = ""; // 1
    private byte type; // 2

    public void setId(String v) { id = v; mark(1); }
    public void setType(byte v) { type = v; mark(2); }
}
