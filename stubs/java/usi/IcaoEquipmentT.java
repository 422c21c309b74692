// Stand-in for the outside USI message class IcaoEquipmentT: a plain mutable message whose fields UsiMessage writes and reads as wire fields 1, 2, ... (number beside each field).
package usi;

public class IcaoEquipmentT extends UsiMessage {
    private byte[] field10A = new byte[0]; // 1
    private byte[] field10B = new byte[0]; // 2
    private byte[] fieldPBN = new byte[0]; // 3

    public byte[] getField10A() { return field10A; }
    public boolean hasField10A() { return present(1); }
    public byte[] getField10B() { return field10B; }
    public byte[] getFieldPBN() { return fieldPBN; }
}
