package XAI.XAIData.flight;

public enum XflDrawing {
	/**
	 * Fallback for any unlisted code, including the gaps 15, 16 and 19.
	 */
	XFL_NULL_VALUE(0),
	XFL_NOTACK_CASE(1),			/* dashed white curved segment + eta */
	XFL_ACK_CASE(2),			/* full white curved segment + eta */
	                            /* special case if alert at xfl receipt ? */
	XFL_READYLAM_CASE(3),		/* immediate transition */
	XFL_LAMREC_CASE(4),			/* in this case the xfl is sent immediately */
	XFL_LAM_NOTACK_CASE(5),		/* pink curved segment + eta */
	XFL_ALERT_CASE(6),			/* slow blinking white speed vector or red speed vector | eta */
	XFL_ALLTOSEND_CASE(7),		/* XFL alert, represented by a blinking white speed vector */
	XFL_MODIFY_CASE(8),			/* blue curved segment */
	XFL_PHONE_PROPOSED_CASE(9),	/* blinking red speed vector and temporary stop */
	XFL_PHONE_ACCEPTED_CASE(10),/* solid red speed vector and temporary stop */
	XFL_ALERT_TO_PHONE_CASE(11),/* blinking red speed vector and temporary stop */
	XFL_DEFAULT_ACK_CASE(12),	/* full white curved segment + eta */
	XFL_FDP_DEF_ACK_CASE(13),	/* acknowledged with FDP but not yet proposed to the next sector */
	XFL_VALUE_LOST_CASE(14),	/* amber segment */
    XFL_OLDI_MODIFY_CASE(17),	/* blue curved segment + eta */
    XFL_NON_OLDI_WARNING_CASE(18),/* XFL warning, represented by a pink speed vector */
	/**
	 * 20 and 21 carry the same drawing comment but stay distinct codes.
	 */
	XFL_REV_DISABLE(20),        /* FDR stopped on Managed FC speed vector */
    XFL_REV_TOO_LATE(21);       /* FDR stopped on Managed FC speed vector */

    private final int code;

    XflDrawing(final int value) {
        this.code = value;
    }

    public int value() {
        return code;
    }

    /**
     * Returns the first match, so codes must stay unique. Unlisted codes become XFL_NULL_VALUE and
     * look the same as 0.
     */
    public static XflDrawing fromValue(final int value) {
        for (XflDrawing xflDrawing : values())
            if (xflDrawing.code == value)
                return xflDrawing;
        return XFL_NULL_VALUE;
    }
}
