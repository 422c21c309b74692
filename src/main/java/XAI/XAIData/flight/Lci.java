package XAI.XAIData.flight;

public enum Lci {
	LCI_OWNER(0),
	LCI_NEXT(1),
    NULL(-1);

    private final int code;

    Lci(final int value) {
        this.code = value;
    }

    /**
     * Unknown codes map to NULL (-1). There is no value() accessor.
     */
    public static Lci fromValue(final int value) {
        for (Lci lci : values())
            if (lci.code == value)
                return lci;
        return NULL;
    }
}
