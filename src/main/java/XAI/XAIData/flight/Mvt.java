package XAI.XAIData.flight;

/*
	S_UMVT_N     ((unsigned short)0x0)
	S_UMVT_DCT	 ((unsigned short)0x1)
	S_UMVT_OHD   ((unsigned short)0x2)
	S_UMVT_CHD	 ((unsigned short)0x3) 
	S_UMVT_RHD   ((unsigned short)0x4)
	S_UMVT_GEC   ((unsigned short)0x5)
*/
public enum Mvt {
	/**
	 * Codes match the shorts in the block comment above: 0x0 to 0x5 in the same order.
	 */
	N(0),
	DCT(1),
	OHD(2),
	CHD(3),
	RHD(4),
	GEC(5);

    private final int code;

    Mvt(final int value) {
        this.code = value;
    }

    public int value() {
        return code;
    }

    /**
     * Any code outside 0 to 5 maps to N.
     */
    public static Mvt fromValue(final int value) {
        for (Mvt mvt : values())
            if (mvt.code == value)
                return mvt;
        return N;
    }
}
