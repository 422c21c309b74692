// Stand-in for the outside USI message class DBSGlobalSeparationOrder: a plain mutable message whose fields UsiMessage writes and reads as wire fields 1, 2, ... (number beside each field).
package usi;

public class DBSGlobalSeparationOrder extends UsiMessage {
    private DBSKey key; // 1
    private float separationNM; // 2

    public void setKey(DBSKey v) { key = v; mark(1); }
    public void setSeparationNM(float v) { separationNM = v; mark(2); }
}
