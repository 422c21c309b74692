package XAI.XAIComponents.OrderController;

/**
 * Byte codes that mark whether and how an order takes part in probing.
 */
public enum Probe_Flag {

    NO_TRY((byte)0x0),//not a probe order
    TRY((byte)0x1),//probe order
    CANCEL_TRY((byte)0x2),//cancel order
    RESET_ALL_TRY((byte)0x3),//reset order for all post wilco and probe order
    POST_WILCO((byte)0x4);//post wilco order

    private final byte binary;

    Probe_Flag(final byte binary) {
        this.binary = binary;
    }

    public byte toBinary() {
        return binary;
    }
}
