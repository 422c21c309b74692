// Stand-in for the outside USI message class StringMsg: a plain mutable message whose fields UsiMessage writes and reads as wire fields 1, 2, ... (number beside each field).
package usi;

public class StringMsg extends UsiMessage {
    private String message = ""; // 1

    public String getMessage() { return message; }
}
