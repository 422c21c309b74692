// Stand-in for the outside USI message class ComplTrajItemT: a plain mutable message whose fields UsiMessage writes and reads as wire fields 1, 2, ... (number beside each field).
package usi;

public class ComplTrajItemT extends UsiMessage {
    private int col; // 1
    private int law; // 2
    private int lof; // 3
    private int lsa; // 4
    private int ssl; // 5

    public int getCol() { return col; }
    public int getLaw() { return law; }
    public int getLof() { return lof; }
    public int getLsa() { return lsa; }
    public int getSsl() { return ssl; }
}
