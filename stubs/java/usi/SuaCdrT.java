// Stand-in for the outside USI message class SuaCdrT: a plain mutable message whose fields UsiMessage writes and reads as wire fields 1, 2, ... (number beside each field).
package usi;

public class SuaCdrT extends UsiMessage {
    private int suaType; // 1
    private byte[] violSuaName = new byte[0]; // 2

    public int getSuaType() { return suaType; }
    public byte[] getViolSuaName() { return violSuaName; }
}
