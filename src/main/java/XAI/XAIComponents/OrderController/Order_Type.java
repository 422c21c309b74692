/*
 * Gives each order kind the byte code returned by toBinary, e.g. RT is 0x0 and DL is 0x1.
 */
package XAI.XAIComponents.OrderController;

public enum Order_Type
{
    DL((byte)0x1),
    RT((byte)0x0),
    SUA_VIOLATED((byte) 0x6);

    private final byte binary;

    Order_Type(final byte binary) {
        this.binary = binary;
    }

    public byte toBinary() {
        return binary;
    }
}
