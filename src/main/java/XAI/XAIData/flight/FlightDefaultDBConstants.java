/*
 * Holds shared constants for flight data: one numeric marker and fixed string tables of one- to
 * four-letter codes. Nothing here computes anything; other code reads the values directly.
 */
package XAI.XAIData.flight;

public class FlightDefaultDBConstants {
	/**
	 * 32767 is Short.MAX_VALUE, the largest value a Java short can hold, so it fits any field
	 * stored as a 16-bit signed number.
	 */
	public static final int NULLTIMEVALUE = 32767;

	/**
	 * The order inside each table is fixed by its literal, and an entry's index shifts if entries
	 * are inserted or removed ahead of it.
	 */
	public static final String[] eq833PermissionTable = {"N", "K", "E"};
	public static final String[] eq833StatusTable = {"N", "U", "Y"};
	public static final String[] rvsmApprovedTable = {"N", "S", "W", "D"};
	public static final String[] wtcTable = {" ", "H", "M", "L", "J"};
	public static final String[] mdsTable = {"N", "I", "S", "H", "L", "E", "X", "P"};
	public static final String[] brnavTable = {"N", "B", "P"};
	public static final String[] tamTableQtr = {"ILS", "RNP", "NDB", "VIS", "TAR", "RNV", "V/D", "NBL"};
	public static final String[] tamTableKota = { "ILSZ", "RNPZ", "VORZ", "RNPY"};
	public static final String[] tamTable = {"IL", "RV", "RP", "VO", "TC", "LO", "SR", "VI", "VS", "IN", "V6", "V7", "V8"};
	public static final String[] field10ATable = {"A", "B", "C", "D", "E1", "E2", "E3", "F", "G", "H", "I", "J1", "J2", "J3", "J4", "J5", "J6", "J7", "K", "L", "M1", "M2", "M3", "O",
												  "P1", "P2", "P3", "P4", "P5", "P6","P7","P8", "P9","R", "S","T", "U", "V", "W", "X", "Y", "Z"};
	public static final String[] field10BTable = {"A", "C", "E", "H", "I", "L", "P", "S", "X", "B1", "B2", "D1", "G1", "U1", "U2", "V1", "V2"};
	public static final String[] fieldPBNTable = {"A1", "B1", "B2", "B3", "B4", "B5", "B6", "C1", "C2", "C3", "C4", "D1", "D2", "D3", "D4", "L1", "O1", "O2", "O3", "O4",
											      "S1", "S2", "T1", "T2"};
	public static final String[] relIndTable = {"FULL", "CLIMB", "DESCEND", "TURN"};
}
