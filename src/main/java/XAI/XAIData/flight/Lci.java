package XAI.XAIData.flight;

/**
 * Pairs two codes, 0 and 1, with a NULL entry at -1. value() returns the code, and fromValue scans
 * values() in declaration order.
 */
public enum Lci {
	LCI_OWNER(0),
	LCI_NEXT(1),
    NULL(-1);

    private final int code;

    Lci(final int value) {
        this.code = value;
    }

    public int value() {
        return code;
    }

    /**
     * Unknown codes map to NULL (-1).
     */
    public static Lci fromValue(final int value) {
        for (Lci lci : values())
            if (lci.code == value)
                return lci;
        return NULL;
    }
}
