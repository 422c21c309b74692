/*
 * Drawing styles with fixed integer codes 0 to 4, returned by value().
 */
package XAI.XAIData.flight;

public enum Drawing {

    DEFAULT(0),
    PROPOSED(1),
    MODIFY(2),
    ALERT(3),
    WARNING(4);

    private final int code;

    Drawing(final int value) {  this.code = value;  }
    public int value() { return this.code; }
}
