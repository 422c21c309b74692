/*
 * Holds shared flight constants: a long dummy marker, five integer state codes and string tables
 * of fixed four-character codes grouped by handover, notification and FIR in/out direction.
 */
package XAI.XAIData.flight;

public enum FlightConstants {
	/**
	 * Enum with no constants: it cannot be instantiated and only carries the static members below.
	 */
	;

	/**
	 * Marker value -1 for a long field that holds no real value.
	 */
	public static final long LONG_DUMMY = -1L;

	/**
	 * Plain ints, not linked to the bit codes of the Fdm enums.
	 */
	public static final int OVERFLY = 0;
	public static final int OUTBOUND = 2;
	public static final int CONTROLLED = 3;
	public static final int HAND_CONTROLLED = 4;
	public static final int HAND_WAITING = 6;


	/**
	 * The tables are public arrays kept in the order written; entries can recur across tables,
	 * e.g. the three handover proposal codes also appear in the frequency table further down.
	 */
	public static final String[] HAND_PROP_OLDI_Table = { "TRNA", "TONA", "TLNA" };
	public static final String[] NOTIFY_NERABY_OLDI_Table = { "SONA", "TLSA", "TOSA", "TFNA" };
	public static final String[] HAND_REC_OLDI_Table = { "TONN" };


	/**
	 * The FIR OUT COUT and FIR IN CIN tables hold the same four codes in the same order.
	 */
	public static final String[] OLDI_FIR_OUT_COUT_Table = { "QSNA", "GSNA", "ASNA", "RSNA" };
	public static final String[] OLDI_FIR_OUT_CIN_Table = { "AMNW", "QMNW", "RMNW", "GMNW" };
	public static final String[] OLDI_FIR_IN_COUT_Table = { "AMLO", "QSLR", "QMLO", "RMLO", "GSLR", "GMLO", "ASLR",
			"AMLO", "RSLR" };
	public static final String[] OLDI_FIR_IN_CIN_Table = { "QSNA", "GSNA", "ASNA", "RSNA" };
	/**
	 * These tables hold four-digit numbers as text, so leading zeros such as in 0005 are
	 * preserved.
	 */
	public static final String[] OLDI_FIR_OUT_XRQ_COUT_Table = { "0005", "0006" };
	public static final String[] OLDI_FIR_IN_XAP_COUT_Table = { "0036", "0041", "0047" };
	public static final String[] OLDI_FIR_IN_XRQ_CIN_Table = { "0033" };
	public static final String[] OLDI_FIR_OUT_XAP_CIN_Table = { "0010", "0029" };
	public static final String[] OLDI_FIR_OUT_RTI_CIN_Table = { "0021" };
	public static final String[] OLDI_FIR_IN_RTI_COUT_Table = { "0000", "0002" };
	public static final String[] OLDI_FIR_IN_TIP_CIN_Table = { "0007" };
	public static final String[] OLDI_FIR_OUT_TIP_COUT_Table = { "0014", "0016" };
	public static final String[] OLDI_FIR_OUT_RRQ_CIN_Table = { "0050" };
	public static final String[] OLDI_FIR_IN_RRQ_COUT_Table = { "0042", "0044" };
	public static final String[] OLDI_FIR_FREQ_ROF_COF_SDM_Table = { "HYNA", "WONA", "TRNA", "TONA", "TLNA", "NODA" };
	public static final String[] OLDI_SRQ_Table = { "OQNA", "ZQNA" };

}
