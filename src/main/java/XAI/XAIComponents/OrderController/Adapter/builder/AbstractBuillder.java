/*
 * Fills outgoing order messages (flight, runway-in-use, runway item, manoeuvre and ground route
 * structures) from an order's parameters, falling back to blackboard records when a parameter is
 * absent. The static block builds code tables and five registries that map a field name to a
 * lambda; the protected parseAndTrasformFieldsFor* methods take a target object plus field names
 * and run the matching lambdas in order. Each lambda reads its value through the
 * get*FromOrderParametersOrBlackboard helpers, converts it (padding, code lookup, HHMM to quarter
 * minutes, lat/lon to scaled XY) and writes it into the target. Those helpers reach the blackboard
 * through getMap, which picks the record by type and by the order's hook or object id. getCS and
 * getMtcdMap rewrite a compound hook id in the parameters, so any lookup made after them uses the
 * shortened id; the remaining static helpers read own-position, probe, filter and display-time
 * settings.
 */
package XAI.XAIComponents.OrderController.Adapter.builder;

import XAI.XAIComponents.OrderController.Adapter.builder.flight.manouvre.FlightManouvreDataBuilder;
import XAI.XAIData.OrderData.OrderUtils;
import XAI.XAIData.OrderData.exception.GenericOrderException;
import XAI.XAIInterfaces.order.IOrderParameters;
import XAI.XAIUtilities.Utils;

import applicationLIS.BlackBoardConstants_LIS;
import applicationLIS.BlackBoardUtility_LIS;

import auxiliary.XaiConstants;

import com.gifork.blackboard.BlackBoardUtility;
import com.gifork.commons.coordinate.ConversionFunction;
import com.gifork.commons.coordinate.LatLon;
import com.gifork.commons.coordinate.WorldPointNM;
import com.gifork.commons.data.IRawData;
import com.gifork.commons.data.IRawDataArray;
import com.gifork.commons.data.IRawDataElement;
import com.gifork.commons.data.RawDataFactory;
import com.gifork.commons.log.LoggerFactory;
import com.leonardo.infrastructure.Strings;
import com.leonardo.infrastructure.log.ILogger;

import java.sql.Timestamp;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.time.LocalDateTime;
import java.time.ZoneOffset;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.function.Consumer;

import usi.CwpOrderFlight;
import usi.CwpOrderManouvre;
import usi.ManagedRouteElement;
import usi.MnvPoint;
import usi.OldiSection;
import usi.OrderToRpMsg;
import usi.RwyInUseT;
import usi.RwyitemT;
import usi.TacSection;
import usi.TrajPoint;

@SuppressWarnings("unchecked")
public abstract class AbstractBuillder {

	/**
	 * One logger serves both the static helpers and the registered lambdas, which run later from
	 * the dispatch methods.
	 */
	private static final ILogger logger = LoggerFactory.CreateLogger(AbstractBuillder.class);

	/**
	 * Written into the ASSR, PSSR and NSSR fields by the SSR_CODE, PSSR_CODE and NSSR_CODE parsers
	 * whenever the mode or the code is missing, so those parsers leave no field unset.
	 */
	public final static Integer DUMMY_SSR = 8388607;
	/**
	 * Widths of the fixed-length text slots; getROBFromRoute cuts or pads a route to maxROBLenght
	 * (80), and the FULLROUTE parser's 240-character layout is 80 plus maxExtendedROBLenght (160).
	 */
	protected final static int maxROBLenght = 80;
	protected final static int maxExtendedROBLenght = 160;
	protected final static int maxPtasLenght = 4;
	protected final static int maxAirportNameLenght = 4;
	protected final static int maxRunwayNameLenght = 3;
	/**
	 * Used by the ground TRAJECTORY parser to size each route element id;
	 * maxRegistrationNumberLenght (8) sizes callsigns and MTCD flight ids, maxRunwayNameLenght (3)
	 * the runway name and maxAirportNameLenght (4) the next FIR.
	 */
	protected final static int maxRoutePointIdLenght = 10;
	protected final static int maxSyntheticRouteLenght = 55;
	protected final static int maxRegistrationNumberLenght = 8;
	protected final static int maxParkingBayIdLenght = 3;
	protected final static int maxPathLenght = 16;
	protected final static int maxFreeText = 8;
	protected final static int maxStripText = 16;
	protected final static int newMaxStripText = 20;
	protected final static int maxFixName = 8;
	
	/**
	 * Each constant carries a byte code equal to its ordinal, Null 0 through HDG 5.
	 */
	public enum ManouvreType {
		Null		((byte)0),
		DCT			((byte)1),
		OHD			((byte)2),
		CHD			((byte)3),
		RHD			((byte)4),
		HDG			((byte)5);
		private Byte value;
		 
	    ManouvreType(Byte value) {
	        this.value = value;
	    }
	    /**
	     * Unboxes the stored Byte; the constructor always receives a non-null value, so this
	     * cannot fail.
	     */
	    public byte toByte() {
	        return value;
	    }
	}

	/**
	 * Codes run 0 to 3 and match the ordinals, Null first.
	 */
	public enum DirectRouteStatus {
		Null		((byte)0),
		Proposed	((byte)1),
		Accepted	((byte)2),
		Modified	((byte)3);
		private Byte value;
		 
	    DirectRouteStatus(Byte value) {
	        this.value = value;
	    }
	    public byte toByte() {
	        return value;
	    }
	}

	/**
	 * Speed unit codes returned by getKnotsSun and getMachSun; 1 and 2 are the same values the
	 * TSPD parser writes for true and false.
	 */
	private static byte KNOTS_SUN = 1;
	private static byte MACH_SUN = 2;

	/**
	 * Type code stamped on each element of a ground taxi clearance route.
	 */
	protected final static Byte routedPointType_02 = (byte)2;
	/**
	 * Five spaces used where a route point name is missing: the RPNTID parser falls back to it and
	 * CLOSED_HEADING gives it to the first turn point.
	 */
	protected final static String emptyRoutePointID = "     ";
	
	/**
	 * Text-code tables filled in the static block; most parsers look a value up here and fall back
	 * to the "N" entry when the text is not a key.
	 */
	private static final HashMap<String, Byte> modeSMap;
	private static final HashMap<String, Byte> eqPermissionMap;
	private static final HashMap<String, Byte> eqStatusMap;
	private static final HashMap<String, Byte> rvsmMap;
	private static final HashMap<String, Byte> bprNavigationMap;
	private static final HashMap<String, Byte> pnvNavigationMap;
	/**
	 * Protected so subclasses can reuse the two-letter TAC event codes.
	 */
	protected static final HashMap<String, Byte> tacEventMap;
	private static final HashMap<String, Byte> tamMap;
	/**
	 * Holds Integer values because the runway item state setter is called with an Integer.
	 */
	private static final HashMap<String, Integer> runwayStateMap;

	/**
	 * Registries of field parsers keyed by field name; a name put twice keeps only the lambda from
	 * the later put, as HashMap.put replaces the value.
	 */
	static final HashMap<String, Consumer<FieldParserForFlight>> fieldParserForFlightMap = new HashMap<>();
	static final HashMap<String, Consumer<FieldParserForRunway>> fieldParserForRunwayMap = new HashMap<>();
	static final HashMap<String, Consumer<FieldParserForRunwayItem>> fieldParserForRunwayItemMap = new HashMap<>();
	static final HashMap<String, Consumer<FieldParserForGround>> fieldParserForGroundMap = new HashMap<>();
	static final HashMap<String, Consumer<FieldParserForManouvre>> fieldParserForManouvreMap = new HashMap<>();

	static {
		// Label for errors logged inside the lambdas, which run later outside any named method.
		final String loggerCaller = "<init>(STATIC)";

		// Mode S letters map to 0 to 7 in this order: N, I, S, H, L, E, X, P.
		modeSMap = new HashMap<>();
		modeSMap.put("N", (byte)0);
		modeSMap.put("I", (byte)1);
		modeSMap.put("S", (byte)2);
		modeSMap.put("H", (byte)3);
		modeSMap.put("L", (byte)4);
		modeSMap.put("E", (byte)5);
		modeSMap.put("X", (byte)6);
		modeSMap.put("P", (byte)7);

		eqPermissionMap = new HashMap<>();
		eqPermissionMap.put("N", (byte)0);
		eqPermissionMap.put("K", (byte)1);
		eqPermissionMap.put("E", (byte)2);

		eqStatusMap = new HashMap<>();
		eqStatusMap.put("N", (byte)0);
		eqStatusMap.put("U", (byte)1);
		eqStatusMap.put("Y", (byte)2);
		
		rvsmMap = new HashMap<>();
		rvsmMap.put("N", (byte)0);
		rvsmMap.put("S", (byte)1);
		rvsmMap.put("W", (byte)2);
		rvsmMap.put("D", (byte)3);

		// The BRNAV and PNV tables hold the same codes, N 0, B 1 and P 2; NAV_PNV and
		// getBPRNavigation read the first, getPNVNavigation the second.
		bprNavigationMap = new HashMap<>();
		bprNavigationMap.put("N", (byte)0);
		bprNavigationMap.put("P", (byte)2);
		bprNavigationMap.put("B", (byte)1);

		pnvNavigationMap = new HashMap<>();
		pnvNavigationMap.put("N", (byte)0);
		pnvNavigationMap.put("P", (byte)2);
		pnvNavigationMap.put("B", (byte)1);

		// Two-letter TAC event codes 0 to 3; TAC_EVENT writes the looked-up code into both the
		// state and the event of the TAC section.
		tacEventMap = new HashMap<>();
		tacEventMap.put("UN", (byte)0);
		tacEventMap.put("ST", (byte)1);
		tacEventMap.put("TX", (byte)2);
		tacEventMap.put("PB", (byte)3);
		
		// Approach type codes 0 to 7; note the key "V/D" contains a slash, so the text must match
		// it exactly.
		tamMap = new HashMap<>();
		tamMap.put("ILS", (byte)0);
		tamMap.put("RNP", (byte)1);
		tamMap.put("NDB", (byte)2);
		tamMap.put("VIS", (byte)3);
		tamMap.put("TAR", (byte)4);
		tamMap.put("RNV", (byte)5);
		tamMap.put("V/D", (byte)6);
		tamMap.put("NBL", (byte)7);
		
		// Runway state letters N, D, A, B and C map to 0 to 4; unknown letters fall back to N.
		runwayStateMap = new HashMap<>();
		runwayStateMap.put("N", 0);
		runwayStateMap.put("D", 1);
		runwayStateMap.put("A", 2);
		runwayStateMap.put("B", 3);
		runwayStateMap.put("C", 4);
		
		// Writes the callsign as read, with no padding or trimming, unlike getCS which trims it
		// into the parameters and pads its result to 8.
		fieldParserForFlightMap.put("CALLSIGN", fieldParser -> {
			String value = getStringFromOrderParametersOrBlackboard(fieldParser.orderParameter, BlackBoardConstants_LIS.DataType.FLIGHT_EXTFLIGHT.name(), fieldParser.key);
			if(value != null) {
				fieldParser.cwpOrderFlight.setCs(value);
			}
		});
		
		// The value is the concatenation built by getFr from the FR and FTYPE entries.
		fieldParserForFlightMap.put("FR", fieldParser -> {
			String value = getFr(fieldParser.orderParameter);
			if(value != null) {
				fieldParser.cwpOrderFlight.setFr(value);
			}
		});
		
		// This entry is replaced by the later ADES registration below, since both use the same
		// key.
		fieldParserForFlightMap.put("ADES", fieldParser -> {
			String value = getStringFromOrderParametersOrBlackboard(fieldParser.orderParameter, BlackBoardConstants_LIS.DataType.FLIGHT_EXTFLIGHT.name(), "ADES");
			if(value != null) {
				fieldParser.cwpOrderFlight.setDes(value);
			}
		});
		
		// This entry is replaced by the later ADEP registration below, since both use the same
		// key.
		fieldParserForFlightMap.put("ADEP", fieldParser -> {
			String value = getStringFromOrderParametersOrBlackboard(fieldParser.orderParameter, BlackBoardConstants_LIS.DataType.FLIGHT_EXTFLIGHT.name(), "ADEP");
			if(value != null) {
				fieldParser.cwpOrderFlight.setDep(value);
			}
		});
		
		// The runway text is converted by OrderUtils.convertRWY; when it is absent -1 is written,
		// so the departure runway field is set either way.
		fieldParserForFlightMap.put("DEPRWY", fieldParser -> {
			String value = getStringFromOrderParametersOrBlackboard(fieldParser.orderParameter, BlackBoardConstants_LIS.DataType.FLIGHT_EXTFLIGHT.name(), "DEPRWY");
			if(value != null) {
				fieldParser.cwpOrderFlight.setRwyd(OrderUtils.convertRWY(value));
			} else {
				fieldParser.cwpOrderFlight.setRwyd((byte)-1);	
			}
		});
		
		fieldParserForFlightMap.put("ATY", fieldParser -> {
			String value = getStringFromOrderParametersOrBlackboard(fieldParser.orderParameter, BlackBoardConstants_LIS.DataType.FLIGHT_EXTFLIGHT.name(), fieldParser.key);
			if(value != null) {
				// Utils.padStringRight brings the aircraft type to 4 characters, for example "A32"
				// becomes "A32 ".
				fieldParser.cwpOrderFlight.setAty(Utils.padStringRight(value, 4));
			}
		});
		
		fieldParserForFlightMap.put("GNSS", fieldParser -> {
			Integer value = getIntegerFromOrderParametersOrBlackboard(fieldParser.orderParameter, BlackBoardConstants_LIS.DataType.FLIGHT_EXTFLIGHT.name(), fieldParser.key);
			if(value != null) {
				// byteValue keeps only the low 8 bits, so an input of 300 would be stored as 44.
				fieldParser.cwpOrderFlight.setGns(value.byteValue());
			}
		});
		
		fieldParserForFlightMap.put("PLV", fieldParser -> {
			Short value = getShortFromOrderParametersOrBlackboard(fieldParser.orderParameter, BlackBoardConstants_LIS.DataType.FLIGHT_EXTFLIGHT.name(), fieldParser.key);
			if(value != null) {
				// Zero-fills to three digits: 45 is formatted as " 45" and the space replaced,
				// giving "045"; values with three or more digits pass unchanged.
				fieldParser.cwpOrderFlight.setPlv(String.format("%3s", Short.toString(value)).replace(' ', '0'));
			}
		});
		
		fieldParserForFlightMap.put("CFL", fieldParser -> {
			Short value = getShortFromOrderParametersOrBlackboard(fieldParser.orderParameter, BlackBoardConstants_LIS.DataType.FLIGHT_EXTFLIGHT.name(), fieldParser.key);
			if(value != null) {
				// The CFL value lands in the alv field, formatted to three digits the same way as
				// PLV.
				fieldParser.cwpOrderFlight.setAlv(String.format("%3s", Short.toString(value)).replace(' ', '0'));
			}
		});
		
		// An unknown or absent status both end as the N code 0, so the field is always written.
		fieldParserForFlightMap.put("EQ_833_STATUS", fieldParser -> {
			String value = getStringFromOrderParametersOrBlackboard(fieldParser.orderParameter, BlackBoardConstants_LIS.DataType.FLIGHT_EXTFLIGHT.name(), fieldParser.key);
			if(value != null) {
				Byte byteValue = eqStatusMap.containsKey(value) ? eqStatusMap.get(value) : eqStatusMap.get("N");
				fieldParser.cwpOrderFlight.setEqs(byteValue);
			} else {
				Byte defaultValue = eqStatusMap.get("N"); 
				fieldParser.cwpOrderFlight.setEqs(defaultValue);	
			}
		});
		
		// Same scheme as the status: unknown or absent permission text gives the N code 0.
		fieldParserForFlightMap.put("EQ_833_PERMISSION", fieldParser -> {
			String value = getStringFromOrderParametersOrBlackboard(fieldParser.orderParameter, BlackBoardConstants_LIS.DataType.FLIGHT_EXTFLIGHT.name(), "EQ_833_PERMISSION");
			if(value != null) {
				Byte byteValue = eqPermissionMap.containsKey(value) ? eqPermissionMap.get(value) : eqPermissionMap.get("N");
				fieldParser.cwpOrderFlight.setEqp(byteValue);
			} else {
				Byte defaultValue = eqPermissionMap.get("N"); 
				fieldParser.cwpOrderFlight.setEqp(defaultValue);	
			}
		});
		
		// N, B and P set the nav and pnv flags as a pair (00, 10, 01); any other text leaves both
		// flags as they were, whereas NAV_PNV clears them.
		fieldParserForFlightMap.put("BRNAV", fieldParser -> {
			String value = getStringFromOrderParametersOrBlackboard(fieldParser.orderParameter, BlackBoardConstants_LIS.DataType.FLIGHT_EXTFLIGHT.name(), "BRNAV");
			if(value != null) {
				
				switch(value) {
					case "N":
						fieldParser.cwpOrderFlight.setNav((byte)0);
						fieldParser.cwpOrderFlight.setPnv((byte)0);
						break;
					case "B":
						fieldParser.cwpOrderFlight.setNav((byte)1);
						fieldParser.cwpOrderFlight.setPnv((byte)0);
						break;
					case "P":
						fieldParser.cwpOrderFlight.setNav((byte)0);
						fieldParser.cwpOrderFlight.setPnv((byte)1);
						break;
				}
			}
		});

		// Unknown text maps to the N code 0, but an absent value leaves the RVSM field untouched.
		fieldParserForFlightMap.put("RVSM", fieldParser -> {
			String value = getStringFromOrderParametersOrBlackboard(fieldParser.orderParameter, BlackBoardConstants_LIS.DataType.FLIGHT_EXTFLIGHT.name(), "RVSM");
			if(value != null) {
				Byte byteValue = rvsmMap.containsKey(value) ? rvsmMap.get(value) : rvsmMap.get("N");
				fieldParser.cwpOrderFlight.setRvsm(byteValue);
			}
		});
		
		// Unknown text and an absent value both give code 0.
		fieldParserForFlightMap.put("MDS", fieldParser -> {
			String value = getStringFromOrderParametersOrBlackboard(fieldParser.orderParameter, BlackBoardConstants_LIS.DataType.FLIGHT_EXTFLIGHT.name(), "MDS");
			if(value != null) {
				Byte byteValue = modeSMap.containsKey(value) ? modeSMap.get(value) : modeSMap.get("N");
				fieldParser.cwpOrderFlight.setMds(byteValue);
			} else {
				fieldParser.cwpOrderFlight.setMds((byte)0);
			}
		});
		
		// The route is padded or cut to 240 characters, so a 100-character route yields an
		// 80-character ROB plus chars 80 to 99 followed by 140 spaces as the extended ROB, and a
		// 300-character route loses its last 60 characters.
		fieldParserForFlightMap.put("FULLROUTE", fieldParser -> {
			String value = getStringFromOrderParametersOrBlackboard(fieldParser.orderParameter, BlackBoardConstants_LIS.DataType.FLIGHT_EXTFLIGHT.name(), "FULLROUTE");

			if(value != null) {
				value = padRightWithSpace(value, 240);
				String robValue = value.substring(0, 80);
				String extendedRobValue = value.substring(80);
				
				fieldParser.cwpOrderFlight.setRob(robValue);
				fieldParser.cwpOrderFlight.setExtendedRob(extendedRobValue);
			}
		});

		fieldParserForFlightMap.put("FREE_TEXT", fieldParser -> {
			String value = getStringFromOrderParametersOrBlackboard(fieldParser.orderParameter, BlackBoardConstants_LIS.DataType.FLIGHT_EXTFLIGHT.name(), "FREE_TEXT");
			// A missing free text becomes eight spaces, since padRightWithSpace("", 8) pads the
			// empty string.
			if(value == null) {
				value = "";
			}
			fieldParser.cwpOrderFlight.setLtx(padRightWithSpace(value, 8));
		});
		
		fieldParserForFlightMap.put("STX", fieldParser -> {
			String value = getStringFromOrderParametersOrBlackboard(fieldParser.orderParameter, BlackBoardConstants_LIS.DataType.FLIGHT_EXTFLIGHT.name(), "STX");
			// Absent strip text becomes 16 spaces; the STS parser writes the same stx field
			// without padding.
			if(value == null) {
				value = "";
			}
			fieldParser.cwpOrderFlight.setStx(padRightWithSpace(value, 16));
		});
		
		fieldParserForFlightMap.put("NEW_TX", fieldParser -> {
			String value = getStringFromOrderParametersOrBlackboard(fieldParser.orderParameter, BlackBoardConstants_LIS.DataType.FLIGHT_EXTFLIGHT.name(), "NEW_TX");
			if(value == null) {
				value = "";
			}
			// Padded to 20 characters, then converted with String.getBytes, which uses the
			// platform default charset.
			String newTXT = padRightWithSpace(value, 20);
			fieldParser.cwpOrderFlight.setNewSTX(newTXT.getBytes());
		});
		
		fieldParserForFlightMap.put("SSR_CODE", fieldParser -> {
			String assrModeValue = getStringFromOrderParametersOrBlackboard(fieldParser.orderParameter, BlackBoardConstants_LIS.DataType.FLIGHT_EXTFLIGHT.name(), "SMODE");
			String assrCodeValue = getStringFromOrderParametersOrBlackboard(fieldParser.orderParameter, BlackBoardConstants_LIS.DataType.FLIGHT_EXTFLIGHT.name(), "SCODE");
			
			// Both mode and code must be present; either missing gives DUMMY_SSR.
			if (assrModeValue != null && assrCodeValue != null) {
				fieldParser.cwpOrderFlight.setAssr(OrderUtils.convertSSR(assrModeValue, assrCodeValue));
			} else {
				fieldParser.cwpOrderFlight.setAssr(DUMMY_SSR);
			}
		});
		
		// Reads MODE_3A from the order parameters only, with no blackboard fallback, and leaves
		// ASSR untouched when it is absent.
		fieldParserForFlightMap.put("MODE_3A", fieldParser -> {
			String assrModeValue = "";
			
			String mode3a =fieldParser.orderParameter.getString("MODE_3A");
			
			if(mode3a!=null) {
			
				// The first character is the mode and the rest the code, so "A1234" gives mode "A"
				// and code "1234" for OrderUtils.convertSSR.
				assrModeValue+=mode3a.charAt(0);
				String assrCodeValue = mode3a.substring(1);
				
				if (assrCodeValue != null) {
					fieldParser.cwpOrderFlight.setAssr(OrderUtils.convertSSR(assrModeValue, assrCodeValue));
				}
			}
		});
				
		fieldParserForFlightMap.put("PSSR_CODE", fieldParser -> {
			String pssrModeValue = getStringFromOrderParametersOrBlackboard(fieldParser.orderParameter, BlackBoardConstants_LIS.DataType.FLIGHT_EXTFLIGHT.name(), "PMODE");
			String pssrCodeValue = getStringFromOrderParametersOrBlackboard(fieldParser.orderParameter, BlackBoardConstants_LIS.DataType.FLIGHT_EXTFLIGHT.name(), "PCODE");
			
			// empty mode or code falls back to the dummy SSR
			if (pssrModeValue != null && pssrCodeValue != null && !pssrModeValue.isEmpty() && !pssrCodeValue.isEmpty()) {
				fieldParser.cwpOrderFlight.setPssr(OrderUtils.convertSSR(pssrModeValue, pssrCodeValue));
			} else {
				fieldParser.cwpOrderFlight.setPssr(DUMMY_SSR);
			}
		});
		
		fieldParserForFlightMap.put("NSSR_CODE", fieldParser -> {
			String nssrModeValue = getStringFromOrderParametersOrBlackboard(fieldParser.orderParameter, BlackBoardConstants_LIS.DataType.FLIGHT_EXTFLIGHT.name(), "NMODE");
			String nssrCodeValue = getStringFromOrderParametersOrBlackboard(fieldParser.orderParameter, BlackBoardConstants_LIS.DataType.FLIGHT_EXTFLIGHT.name(), "NCODE");
			
			// empty mode or code falls back to the dummy SSR
			if (nssrModeValue != null && nssrCodeValue != null && !nssrModeValue.isEmpty() && !nssrCodeValue.isEmpty()) {
				fieldParser.cwpOrderFlight.setNssr(OrderUtils.convertSSR(nssrModeValue, nssrCodeValue));
			} else {
				fieldParser.cwpOrderFlight.setNssr(DUMMY_SSR);	
			}
		});
		
		fieldParserForFlightMap.put("RNP", fieldParser -> {
			Integer value = getIntegerFromOrderParametersOrBlackboard(fieldParser.orderParameter, BlackBoardConstants_LIS.DataType.FLIGHT_EXTFLIGHT.name(), fieldParser.key);
			if(value != null) {
				// Only the low byte of the integer is kept.
				fieldParser.cwpOrderFlight.setRnp(value.byteValue());
			}
		});
		
		fieldParserForFlightMap.put("STN", fieldParser -> {
			Integer value = getIntegerFromOrderParametersOrBlackboard(fieldParser.orderParameter, BlackBoardConstants_LIS.DataType.FLIGHT_EXTFLIGHT.name(), fieldParser.key);
			if(value != null) {
				fieldParser.cwpOrderFlight.setStn(value);
			}
		});
		
		// ETL reads the key as an integer already in the target unit; ETL_HHMM reads the same key
		// as HHMM text and converts it, and whichever of the two runs later in the field list
		// wins.
		fieldParserForFlightMap.put("ETL", fieldParser -> {
			Integer value = getIntegerFromOrderParametersOrBlackboard(fieldParser.orderParameter, BlackBoardConstants_LIS.DataType.FLIGHT_EXTFLIGHT.name(), fieldParser.key);
			if(value != null) {
				fieldParser.cwpOrderFlight.setEtl(value);
			}

		});
		
		fieldParserForFlightMap.put("ETL_HHMM", fieldParser -> {
			String value = getStringFromOrderParametersOrBlackboard(fieldParser.orderParameter, BlackBoardConstants_LIS.DataType.FLIGHT_EXTFLIGHT.name(), "ETL");
			if(value != null) {
				fieldParser.cwpOrderFlight.setEtl(OrderUtils.hhmm2QuarterMinute(value));
			}
		});
		
		// ETA and ETA_HHMM mirror the ETL pair: direct integer versus HHMM text converted to
		// quarter minutes.
		fieldParserForFlightMap.put("ETA", fieldParser -> {
			Integer value = getIntegerFromOrderParametersOrBlackboard(fieldParser.orderParameter, BlackBoardConstants_LIS.DataType.FLIGHT_EXTFLIGHT.name(), fieldParser.key);
			if(value != null) {
				fieldParser.cwpOrderFlight.setEta(value);
			}
		});
		
		fieldParserForFlightMap.put("ETA_HHMM", fieldParser -> {
			String value = getStringFromOrderParametersOrBlackboard(fieldParser.orderParameter, BlackBoardConstants_LIS.DataType.FLIGHT_EXTFLIGHT.name(), "ETA");
			if(value != null) {
				fieldParser.cwpOrderFlight.setEta(OrderUtils.hhmm2QuarterMinute(value));
			}
		});
		
		// Replaces the whole trajectory point with a new one holding only the 5-character padded
		// name, so fields set on an earlier point are dropped.
		fieldParserForFlightMap.put("TRAJPOINT_PN", fieldParser -> {
			String value = getStringFromOrderParametersOrBlackboard(fieldParser.orderParameter, BlackBoardConstants_LIS.DataType.FLIGHT_EXTFLIGHT.name(), fieldParser.key);
			if(value != null) {
				TrajPoint point = new TrajPoint();
				String pnValuePAD = Utils.padStringRight(value, 5);
				point.setPn(pnValuePAD.getBytes());
				fieldParser.cwpOrderFlight.setPoint(point);
			}
		});
		
		// ETO and XLV are applied only together with a non-blank point name; with no name an empty
		// TrajPoint still replaces the current point.
		fieldParserForFlightMap.put("TRAJPOINT_INFO", fieldParser -> {
			String pnValue = getStringFromOrderParametersOrBlackboard(fieldParser.orderParameter, BlackBoardConstants_LIS.DataType.FLIGHT_EXTFLIGHT.name(), "TRAJPOINT_PN");
			String etoValue = getStringFromOrderParametersOrBlackboard(fieldParser.orderParameter, BlackBoardConstants_LIS.DataType.FLIGHT_EXTFLIGHT.name(), "TRAJPOINT_ETO");
			Short xlvValue = getShortFromOrderParametersOrBlackboard(fieldParser.orderParameter, BlackBoardConstants_LIS.DataType.FLIGHT_EXTFLIGHT.name(), "TRAJPOINT_XLV");
	
			TrajPoint point = new TrajPoint();
			
			if (pnValue != null && !pnValue.isBlank()) {
				String pnValuePAD = Utils.padStringRight(pnValue, 5);
				point.setPn(pnValuePAD.getBytes());

				if (etoValue != null) {
					int quarterMinute = OrderUtils.hhmm2QuarterMinute(etoValue);
					point.setEto(quarterMinute);
				}

				if (xlvValue != null) {
					point.setXlv(xlvValue);
				}
			}
			
			fieldParser.cwpOrderFlight.setPoint(point);
		});	
		
		// Builds the ROB text for a visual reporting point from six order parameters, read without
		// blackboard fallback.
		fieldParserForFlightMap.put("VRP_INFO", fieldParser -> {
				
			String llFix	= fieldParser.orderParameter.getSafeString("LLFIX");
			String fix		= fieldParser.orderParameter.getSafeString("VFIX");
			String range	= fieldParser.orderParameter.getSafeString("RANGE");
			String bearing	= fieldParser.orderParameter.getSafeString("BEARING");
			String xlv		= fieldParser.orderParameter.getSafeString("XLV");
			String cfix		= fieldParser.orderParameter.getSafeString("CFIX");

			// Layout: LLFIX padded or cut to 16, VFIX to 8, then range, bearing and level
			// left-padded with zeros to 2 digits each, then CFIX to 8.
			String rob = "";
			rob += padRightWithSpace(llFix, 16);
			rob += padRightWithSpace(fix, 8);
			rob += Strings.padLeftWithZero(range, 2);
			rob += Strings.padLeftWithZero(bearing, 2);
			rob += Strings.padLeftWithZero(xlv, 2);
			rob += padRightWithSpace(cfix, 8);
			
			fieldParser.cwpOrderFlight.setRob(rob);
									
		});	
		
		// Expects a list of maps whose LAT and LON are strings holding decimal degrees; each
		// becomes a TrajPoint in plane coordinates.
		fieldParserForFlightMap.put("TRAJECTORY", fieldParser -> {
			try {
				List<?> value = getListFromOrderParametersOrBlackboard(fieldParser.orderParameter, fieldParser.key);
				fieldParser.orderParameter.getList(fieldParser.key);

				if(value != null) {
					ArrayList<TrajPoint> trajectoryElementsList = new ArrayList<TrajPoint>();
					for(Object elem : value) {
						TrajPoint trajectoryPoint = new TrajPoint(); 
						Map<?, ?> point = (Map<?, ?>) elem;

						// A non-map element, a non-string LAT/LON or unparsable text throws, the
						// catch below logs it, and no trajectory is set for this order.
						String pointName = (String)point.get("NAME");
						Double latitude = Double.parseDouble((String)point.get("LAT"));
						Double longitude = Double.parseDouble((String)point.get("LON"));
						String level = (String)point.get("LEV");
						

						// A missing name becomes five zero bytes; a present name is stored at its
						// own length without padding.
						trajectoryPoint.setPn(Strings.isNullOrEmpty(pointName) ? new byte[5] : pointName.getBytes());

						LatLon ll = new LatLon(latitude, longitude);
						WorldPointNM geoPosition = ConversionFunction.LLToXY(ll);

						// Scaled to 1/16 NM before the cast to int, so an X of 12.7 becomes 203.2
						// and then 203.
						trajectoryPoint.setX( (int)(geoPosition.getX()*16));
						trajectoryPoint.setY( (int)(geoPosition.getY()*16));
						

						if (level != null) {
							// The level text must be an integer; a missing level leaves XLV at the
							// TrajPoint default.
							trajectoryPoint.setXlv(Integer.parseInt(level));
						}
					
						// Every point gets the same type, the byte for 'F' from
						// OrderUtils.character2byte.
						trajectoryPoint.setPt(OrderUtils.character2byte('F'));           
						             

						trajectoryElementsList.add(trajectoryPoint);

					}
					// The list is set only after every element converted, so a failure midway
					// keeps whatever trajectory the flight already had.
					fieldParser.cwpOrderFlight.setTraj(trajectoryElementsList);              
				}

			}catch(Exception ex) {				
				logger.logError(loggerCaller, "Reading OrderParameter.GROUND_TAXI_TO_CLEARANCE: " + ex.getMessage());
			}
		});
		
		// Unlike TRAJPOINT_INFO, each of name, ETO and level is applied on its own whenever
		// present.
		fieldParserForFlightMap.put("HOLDINGPOINT_INFO", fieldParser -> {
			
			String pnValue = getStringFromOrderParametersOrBlackboard(fieldParser.orderParameter, BlackBoardConstants_LIS.DataType.FLIGHT_EXTFLIGHT.name(), "TRAJPOINT_PN");
			String etoValue = getStringFromOrderParametersOrBlackboard(fieldParser.orderParameter, BlackBoardConstants_LIS.DataType.FLIGHT_EXTFLIGHT.name(), "TRAJPOINT_ETO");
			Short xlvValue = getShortFromOrderParametersOrBlackboard(fieldParser.orderParameter, BlackBoardConstants_LIS.DataType.FLIGHT_EXTFLIGHT.name(), "TRAJPOINT_XLV");
	
			TrajPoint point = new TrajPoint();
			
			if (pnValue != null) {
				String pnValuePAD = Utils.padStringRight(pnValue, 5);
				point.setPn(pnValuePAD.getBytes());
			}
			
			if (etoValue != null) {
				int quarterMinute = OrderUtils.hhmm2QuarterMinute(etoValue);
				point.setEto(quarterMinute);
			}

			if (xlvValue != null) {
				point.setXlv(xlvValue);
			}
			
			
			fieldParser.cwpOrderFlight.setPoint(point);
			
		});	
		
		fieldParserForFlightMap.put("ELTI", fieldParser -> {
			
			Integer value = getIntegerFromOrderParametersOrBlackboard(fieldParser.orderParameter, BlackBoardConstants_LIS.DataType.FLIGHT_EXTFLIGHT.name(), fieldParser.key);
			if (value != null) {
				// OrderUtils.minute2QuarterMinute scales the whole-minute value to quarter
				// minutes.
				int quarterMinute = OrderUtils.minute2QuarterMinute(value);
				
				fieldParser.cwpOrderFlight.setElti(quarterMinute);
			}
		});
		
		fieldParserForFlightMap.put("OBT", fieldParser -> {
			String value = getStringFromOrderParametersOrBlackboard(fieldParser.orderParameter, BlackBoardConstants_LIS.DataType.FLIGHT_EXTFLIGHT.name(), fieldParser.key);
			if (value != null) {
				int quarterMinute = OrderUtils.hhmm2QuarterMinute(value);
				
				fieldParser.cwpOrderFlight.setObt(quarterMinute);
			}
		});
		fieldParserForFlightMap.put("TRUEAIRSPEEDINKNOTS", fieldParser -> {
			String value = getStringFromOrderParametersOrBlackboard(fieldParser.orderParameter, BlackBoardConstants_LIS.DataType.FLIGHT_EXTFLIGHT.name(), fieldParser.key);
			if (value != null) {
				// The airspeed text is left-padded with zeros to 4 characters, for example "450"
				// becomes "0450".
				String leftZeroPaddedValue = Strings.padLeftWithZero(value, 4);
				fieldParser.cwpOrderFlight.setPtas(leftZeroPaddedValue);
			}
		});
		// ETIETD and ETD both write the etietd field from HHMM text, so the later one in the field
		// list wins.
		fieldParserForFlightMap.put("ETIETD", fieldParser -> {
			String value = getStringFromOrderParametersOrBlackboard(fieldParser.orderParameter, BlackBoardConstants_LIS.DataType.FLIGHT_EXTFLIGHT.name(), fieldParser.key);
			if (value != null) {
				int quarterMinute = OrderUtils.hhmm2QuarterMinute(value);
				fieldParser.cwpOrderFlight.setEtietd(quarterMinute);
				
			}
		});
		// Replaces the earlier ADEP entry; fieldParser.key equals "ADEP" here because dispatch
		// passes the field name as the key.
		fieldParserForFlightMap.put("ADEP", fieldParser -> {
			String value = getStringFromOrderParametersOrBlackboard(fieldParser.orderParameter, BlackBoardConstants_LIS.DataType.FLIGHT_EXTFLIGHT.name(), fieldParser.key);
			if (value != null) {
				fieldParser.cwpOrderFlight.setDep(value);
			}
		});
		// Replaces the earlier ADES entry; the key read is the field name "ADES".
		fieldParserForFlightMap.put("ADES", fieldParser -> {
			String value = getStringFromOrderParametersOrBlackboard(fieldParser.orderParameter, BlackBoardConstants_LIS.DataType.FLIGHT_EXTFLIGHT.name(), fieldParser.key);
			if (value != null) {
				fieldParser.cwpOrderFlight.setDes(value);
			}
		});
		fieldParserForFlightMap.put("FTYPE", fieldParser -> {
			Character value = getCharacterFromOrderParametersOrBlackboard(fieldParser.orderParameter, BlackBoardConstants_LIS.DataType.FLIGHT_EXTFLIGHT.name(), fieldParser.key);
			if (value != null) {
				// Stores the character code of the flight type letter, for example 'S' as 83.
				fieldParser.cwpOrderFlight.setPassiveFlightType((byte) value.charValue());
			}
		});

		fieldParserForFlightMap.put("ETD", fieldParser -> {
			String value = getStringFromOrderParametersOrBlackboard(fieldParser.orderParameter, BlackBoardConstants_LIS.DataType.FLIGHT_EXTFLIGHT.name(), fieldParser.key);
			if (value != null) {
				int quarterMinute = OrderUtils.hhmm2QuarterMinute(value);
				fieldParser.cwpOrderFlight.setEtietd(quarterMinute);
				
			}
		});
		
		fieldParserForFlightMap.put("FLIGHT_ROP", fieldParser-> {
			Integer value = getIntegerFromOrderParametersOrBlackboard(fieldParser.orderParameter, BlackBoardConstants_LIS.DataType.FLIGHT_EXTFLIGHT.name(), fieldParser.key);
			if (value != null) {
				fieldParser.cwpOrderFlight.setRop(value.byteValue());
			}
		});
		
		// Writes the status text unpadded into the same stx field that the STX parser pads to 16.
		fieldParserForFlightMap.put("STS", fieldParser-> {
			String value = getStringFromOrderParametersOrBlackboard(fieldParser.orderParameter, BlackBoardConstants_LIS.DataType.FLIGHT_EXTFLIGHT.name(), fieldParser.key);
			if (value != null) {
				fieldParser.cwpOrderFlight.setStx(value);
			}
		});
		
		fieldParserForFlightMap.put("FCF", fieldParser-> {
			Integer value = getIntegerFromOrderParametersOrBlackboard(fieldParser.orderParameter, BlackBoardConstants_LIS.DataType.FLIGHT_EXTFLIGHT.name(), fieldParser.key);
			if (value != null) {
				fieldParser.cwpOrderFlight.setFcf(value.byteValue());
			}
		});
		// getClrBool never returns null, so the clearance flag is always set to 1 or 0.
		fieldParserForFlightMap.put("CLR", fieldParser-> {
			Boolean value = getClrBool(fieldParser.orderParameter);
			if (value != null) {
				fieldParser.cwpOrderFlight.setClr(Integer.valueOf((value ? 1 : 0)).byteValue());			    
			}
		});
		// Reads RSC from the order parameters only; when absent the current local clock as HHMM is
		// converted instead, so RSC is always written.
		fieldParserForFlightMap.put("RSC", fieldParser-> {
			String value = fieldParser.orderParameter.getString(fieldParser.key);
			if (value != null ) {
				int quarterMinute = OrderUtils.hhmm2QuarterMinute(value);
				fieldParser.cwpOrderFlight.setRsc(quarterMinute);
			}else {
				value = getCurrentTimeHHMM();
				int quarterMinute = OrderUtils.hhmm2QuarterMinute(value);
				fieldParser.cwpOrderFlight.setRsc(quarterMinute);
			}
		});
		// APB also writes the rsc field, so with both RSC and APB in the field list the later one
		// wins.
		fieldParserForFlightMap.put("APB", fieldParser-> {
			String value = getStringFromOrderParametersOrBlackboard(fieldParser.orderParameter, BlackBoardConstants_LIS.DataType.FLIGHT_EXTFLIGHT.name(), fieldParser.key);
			if (value != null) {
				int quarterMinute = OrderUtils.hhmm2QuarterMinute(value);
				fieldParser.cwpOrderFlight.setRsc(quarterMinute);
			}
		});
		fieldParserForFlightMap.put("REG", fieldParser-> {
			String value = getStringFromOrderParametersOrBlackboard(fieldParser.orderParameter, BlackBoardConstants_LIS.DataType.FLIGHT_EXTFLIGHT.name(), fieldParser.key);
			// A missing registration becomes eight spaces.
			if (value == null) {
				value = "";
			}
			fieldParser.cwpOrderFlight.setReg(padRightWithSpace(value, 8));
		});
		fieldParserForFlightMap.put("FCK", fieldParser-> {
			Integer value = getIntegerFromOrderParametersOrBlackboard(fieldParser.orderParameter, BlackBoardConstants_LIS.DataType.FLIGHT_EXTFLIGHT.name(), fieldParser.key);
			if (value != null) {
				fieldParser.cwpOrderFlight.setFck(value.byteValue());
			}		
		});

		// Every element carrying an ID overwrites the parking bay, so the last such element wins,
		// padded or cut to 3 characters.
		fieldParserForFlightMap.put("PARKING_BAY", fieldParser-> {
			try {
				List<?> value = getListFromOrderParametersOrBlackboard(fieldParser.orderParameter, fieldParser.key);

				if(value != null) {
					for(Object elem : value) {
						Map<?, ?> point = (Map<?, ?>) elem;

						if (point.containsKey("ID")) {
							String pkBayName = (String)point.get("ID");
							fieldParser.cwpOrderFlight.setEpb(padRightWithSpace(pkBayName, 3));
						}
					}

				}

			}catch(Exception ex) {				
				logger.logError(loggerCaller, "Reading OrderParameter.GROUND_TAXI_TO_CLEARANCE: " + ex.getMessage());
			}
		});

		fieldParserForFlightMap.put("MAF", fieldParser-> {
			String value = getStringFromOrderParametersOrBlackboard(fieldParser.orderParameter, BlackBoardConstants_LIS.DataType.FLIGHT_EXTFLIGHT.name(), fieldParser.key);
			if (value != null) {
				fieldParser.cwpOrderFlight.setMaf(value);
			}
		});
		
		fieldParserForFlightMap.put("PATH", fieldParser -> {
			String value = getStringFromOrderParametersOrBlackboard(fieldParser.orderParameter, BlackBoardConstants_LIS.DataType.FLIGHT_EXTFLIGHT.name(), fieldParser.key);
			if (value != null) {
				// The path is padded or cut to 16 characters.
				fieldParser.cwpOrderFlight.setPath(padRightWithSpace(value, 16));
			}
		});
		
		fieldParserForFlightMap.put("FIXTIME", fieldParser -> {
			String value = getStringFromOrderParametersOrBlackboard(fieldParser.orderParameter, BlackBoardConstants_LIS.DataType.FLIGHT_EXTFLIGHT.name(), fieldParser.key);
			if (value != null) {
				fieldParser.cwpOrderFlight.setFixtime(value);
			}
		});

		fieldParserForFlightMap.put("LCH", fieldParser -> {
			Integer value = getIntegerFromOrderParametersOrBlackboard(fieldParser.orderParameter, BlackBoardConstants_LIS.DataType.FLIGHT_EXTFLIGHT.name(), fieldParser.key); 
			if (value != null) {
				fieldParser.cwpOrderFlight.setLch(value.byteValue());
			}
		});

		fieldParserForFlightMap.put("LCI", fieldParser -> {
			Integer value = getIntegerFromOrderParametersOrBlackboard(fieldParser.orderParameter, BlackBoardConstants_LIS.DataType.FLIGHT_EXTFLIGHT.name(), fieldParser.key); 
			if (value != null) {
				fieldParser.cwpOrderFlight.setLci(value.byteValue());
			}
		});

		// The same code is written as both state and event; any exception here is logged rather
		// than passed to the caller.
		fieldParserForFlightMap.put("TAC_EVENT", fieldParser -> {
			try {
	
				String value = getStringFromOrderParametersOrBlackboard(fieldParser.orderParameter, BlackBoardConstants_LIS.DataType.FLIGHT_EXTFLIGHT.name(), fieldParser.key);
				if (value != null) {
					Byte byteValue = tacEventMap.get(value);
	
					TacSection tacValue = new TacSection();
					tacValue.setState(byteValue);
					tacValue.setEvent(byteValue);
					fieldParser.cwpOrderFlight.setTac(tacValue);
				}
				
			}catch(Exception ex) {				
				logger.logError(loggerCaller, "Reading XaiConstants.FLIGHT_TAC_EVENT: " +ex.getMessage());
			}
		});
		
		fieldParserForFlightMap.put("NSC", fieldParser -> {		
			// Boolean.TRUE.equals maps an absent or false value to 0 and only true to 1; NPB and
			// NTC below follow the same rule.
			boolean valBol = Boolean.TRUE.equals(getBooleanFromOrderParametersOrBlackboard(fieldParser.orderParameter, BlackBoardConstants_LIS.DataType.FLIGHT_EXTFLIGHT.name(), fieldParser.key));
			Integer value = 0;
			if (valBol) {
				value = 1;
			}
			fieldParser.cwpOrderFlight.setNsc(value.byteValue());
		});
		
		fieldParserForFlightMap.put("NPB", fieldParser -> {	
			boolean valBol = Boolean.TRUE.equals(getBooleanFromOrderParametersOrBlackboard(fieldParser.orderParameter, BlackBoardConstants_LIS.DataType.FLIGHT_EXTFLIGHT.name(), fieldParser.key));
			Integer value = 0;
			if (valBol) {
				value = 1;
			}
			fieldParser.cwpOrderFlight.setNpb(value.byteValue());
		});
		
		fieldParserForFlightMap.put("NTC", fieldParser -> {	
			boolean valBol = Boolean.TRUE.equals(getBooleanFromOrderParametersOrBlackboard(fieldParser.orderParameter, BlackBoardConstants_LIS.DataType.FLIGHT_EXTFLIGHT.name(), fieldParser.key));
			Integer value = 0;
			if (valBol) {
				value = 1;
			}
			fieldParser.cwpOrderFlight.setNtc(value.byteValue());
		});
		
		fieldParserForFlightMap.put("LSV", fieldParser -> {
			String value = getStringFromOrderParametersOrBlackboard(fieldParser.orderParameter, BlackBoardConstants_LIS.DataType.FLIGHT_EXTFLIGHT.name(), fieldParser.key);
			/* left-padded with zeros to 3 characters */
			value = Strings.padLeftWithZero(value, 3);
			if (value != null) {
				fieldParser.cwpOrderFlight.setLsv(value);
			}
		});
		
		fieldParserForFlightMap.put("TAM", fieldParser -> {
			try {
				String value = getStringFromOrderParametersOrBlackboard(fieldParser.orderParameter, BlackBoardConstants_LIS.DataType.FLIGHT_EXTFLIGHT.name(), fieldParser.key);
				// An absent or unknown approach type is only logged and leaves the TAM field
				// unchanged.
				if (value != null && tamMap.containsKey(value)) {
					Byte byteValue = tamMap.get(value);
					fieldParser.cwpOrderFlight.setTam(byteValue);
				} else {
					logger.logError(loggerCaller, "Reading XaiConstants.FLIGHT_TAM value="+value);
				}
			}catch(Exception ex) {				
				logger.logError(loggerCaller, "Reading XaiConstants.FLIGHT_TAM: "+ex.getMessage());
			}
		});
		
		fieldParserForFlightMap.put("CF", fieldParser -> {
			String value = getStringFromOrderParametersOrBlackboard(fieldParser.orderParameter, BlackBoardConstants_LIS.DataType.FLIGHT_EXTFLIGHT.name(), fieldParser.key);
			if (value != null) {
				fieldParser.cwpOrderFlight.setCf(value);
			}	
		});
		
		// Takes the current OLDI section, changes only its ETO and stores it back; OLDI_XFL and
		// OLDI_SPL work on the same section the same way.
		fieldParserForFlightMap.put("OLDI_ETO", fieldParser -> {
			String value = getStringFromOrderParametersOrBlackboard(fieldParser.orderParameter, BlackBoardConstants_LIS.DataType.FLIGHT_EXTFLIGHT.name(), fieldParser.key);
			if (value != null) {
				OldiSection oldi = fieldParser.cwpOrderFlight.getOldi();
				int quarterMinute = OrderUtils.hhmm2QuarterMinute(value);
				oldi.setEto(quarterMinute);
				fieldParser.cwpOrderFlight.setOldi(oldi);	
			}		
		});
		
		fieldParserForFlightMap.put("OLDI_XFL", fieldParser -> {
			Integer value = getIntegerFromOrderParametersOrBlackboard(fieldParser.orderParameter, BlackBoardConstants_LIS.DataType.FLIGHT_EXTFLIGHT.name(), fieldParser.key);
			if (value != null) {
				OldiSection oldi = fieldParser.cwpOrderFlight.getOldi();
				oldi.setXfl(value);
				fieldParser.cwpOrderFlight.setOldi(oldi);	
			}		
		});
		
		fieldParserForFlightMap.put("OLDI_SPL", fieldParser -> {
			Integer value = getIntegerFromOrderParametersOrBlackboard(fieldParser.orderParameter, BlackBoardConstants_LIS.DataType.FLIGHT_EXTFLIGHT.name(), fieldParser.key);
			if (value != null) {
				OldiSection oldi = fieldParser.cwpOrderFlight.getOldi();
				oldi.setSpl(value);
				fieldParser.cwpOrderFlight.setOldi(oldi);	
			}		
		});
		
		// PEL and OLDI_SPL are written only when present, while the CRC is always written, as the
		// code of a space (32) when absent.
		fieldParserForFlightMap.put("OLDI", fieldParser -> {
			Integer oldi_pel = getIntegerFromOrderParametersOrBlackboard(fieldParser.orderParameter,BlackBoardConstants_LIS.DataType.FLIGHT_EXTFLIGHT.name(), "PEL");
			Integer oldi_spl = getIntegerFromOrderParametersOrBlackboard(fieldParser.orderParameter,BlackBoardConstants_LIS.DataType.FLIGHT_EXTFLIGHT.name(), "OLDI_SPL");
			Character oldi_crc = getCharacterFromOrderParametersOrBlackboard(fieldParser.orderParameter, BlackBoardConstants_LIS.DataType.FLIGHT_EXTFLIGHT.name(), "OLDI_CRC");
			if (oldi_pel != null) {
				fieldParser.cwpOrderFlight.setOldiPel(oldi_pel);
			}
			if (oldi_spl != null) {
				fieldParser.cwpOrderFlight.setOldiSpl(oldi_spl);
			}
			Integer asciiValue;
			if (oldi_crc==null) {oldi_crc = ' ';}
			asciiValue = (int) oldi_crc;
			fieldParser.cwpOrderFlight.setOldiCrc(asciiValue.byteValue());
		});
		
		fieldParserForFlightMap.put("NUM_AC", fieldParser -> {
			getStringFromOrderParametersOrBlackboard(fieldParser.orderParameter, BlackBoardConstants_LIS.DataType.FLIGHT_EXTFLIGHT.name(), fieldParser.key);
		});
		
		// A LEFT direction negates the offset, so 5 with LEFT is stored as -5; any other direction
		// keeps it positive.
		fieldParserForFlightMap.put("LDVA", fieldParser -> {
			Integer offset = getIntegerFromOrderParametersOrBlackboard(fieldParser.orderParameter,BlackBoardConstants_LIS.DataType.FLIGHT_EXTFLIGHT.name(),"LDVAVALUE");
			String dirLe = getStringFromOrderParametersOrBlackboard(fieldParser.orderParameter, BlackBoardConstants_LIS.DataType.FLIGHT_EXTFLIGHT.name(), "LDVADIR");
			
			if (dirLe.equals("LEFT")) {
				offset*=-1;
			}
			fieldParser.cwpOrderFlight.setLdva(offset);
		});
		
		// Maps BRNAV-style text through bprNavigationMap; unknown text falls back to N, so both
		// flags are cleared instead of left as they were.
		fieldParserForFlightMap.put("NAV_PNV", fieldParser -> {
			String value = getStringFromOrderParametersOrBlackboard(fieldParser.orderParameter, 
					BlackBoardConstants_LIS.DataType.FLIGHT_EXTFLIGHT.name(),
					fieldParser.key);
					
			if (value!=null) {
					
					byte byteValue = bprNavigationMap.containsKey(value) 
							? bprNavigationMap.get(value)
							: bprNavigationMap.get("N");
					
					// B (code 1) gives nav 1, P (code 2) gives pnv 1, and N or unknown text clears
					// both.
					fieldParser.cwpOrderFlight.setNav((byte)(byteValue==1 ? 1:0)); // 1 0 0
					fieldParser.cwpOrderFlight.setPnv((byte)(byteValue==2 ? 1:0));  // 0 1 0
			}
		});
		
		// STAR is padded to 8 characters, or set to eight spaces when absent.
		fieldParserForFlightMap.put("STAR", fieldParser -> {
			String value = getStringFromOrderParametersOrBlackboard(fieldParser.orderParameter,
						BlackBoardConstants_LIS.DataType.FLIGHT_EXTFLIGHT.name(), fieldParser.key);
			if (value!=null) {
			fieldParser.cwpOrderFlight.setStar(Utils.padStringRight(value, 8));
			}
					
			else {
					fieldParser.cwpOrderFlight.setStar("        ");}
			});

		fieldParserForFlightMap.put("ARWY", fieldParser-> {
					String value = getStringFromOrderParametersOrBlackboard(fieldParser.orderParameter,
							BlackBoardConstants_LIS.DataType.FLIGHT_EXTFLIGHT.name(), fieldParser.key);
					if(value!=null) {
					// The arrival runway is padded to 3 characters; an absent value leaves the
					// field untouched.
					fieldParser.cwpOrderFlight.setRwyName(Utils.padStringRight(value, 3));
					}
			});

		// SID is padded to 8 characters, or eight spaces when absent.
		fieldParserForFlightMap.put("SID", fieldParser-> {
						String value = getStringFromOrderParametersOrBlackboard(fieldParser.orderParameter,
								BlackBoardConstants_LIS.DataType.FLIGHT_EXTFLIGHT.name(), fieldParser.key);
						if(value!=null) {
						fieldParser.cwpOrderFlight.setSid(Utils.padStringRight(value, 8));
						}
						else {
							fieldParser.cwpOrderFlight.setSid("        ");
						}
		                    
				});
		
		// "1+" is stored as 65534, any other non-numeric text as 65535, and a number as itself.
		fieldParserForFlightMap.put("SPD", fieldParser->{
					String value = getStringFromOrderParametersOrBlackboard(fieldParser.orderParameter,
							BlackBoardConstants_LIS.DataType.FLIGHT_EXTFLIGHT.name(), fieldParser.key);
			
					if(value!=null) {
						Integer intValue= 0;
						if(value.equals("1+")) {
							intValue = 65534;
						}
						else {
							try {
								intValue = Integer.valueOf(value);
							}catch (NumberFormatException e) {
								intValue = 65535;
							}
						}
						fieldParser.cwpOrderFlight.setSpd(intValue);
					}
		});
		
		
		fieldParserForFlightMap.put("OFIR", fieldParser -> {
			String value = getStringFromOrderParametersOrBlackboard(fieldParser.orderParameter,
						BlackBoardConstants_LIS.DataType.FLIGHT_EXTFLIGHT.name(), fieldParser.key);
			
			if(value!=null) {
						fieldParser.cwpOrderFlight.setOutFir(value);
					}
			});
		
		// Only checks that ETF_EOBTMIN exists; the stored text is built by getEtfDateTime from the
		// MIN and ETF_EOBTMIN entries.
		fieldParserForFlightMap.put("ETF_EOBTMIN", fieldParser -> {
			String value = getStringFromOrderParametersOrBlackboard(fieldParser.orderParameter,
						BlackBoardConstants_LIS.DataType.FLIGHT_EXTFLIGHT.name(), fieldParser.key);
			
			if(value!=null) {
						fieldParser.cwpOrderFlight.setEtfDateTime(getEtfDateTime(fieldParser.orderParameter));
			}
		});
		
		fieldParserForFlightMap.put("SAF", fieldParser-> {
			
			String value = getStringFromOrderParametersOrBlackboard(fieldParser.orderParameter, BlackBoardConstants_LIS.DataType.FLIGHT_EXTFLIGHT.name(), fieldParser.key);
			if(value!=null) {
				try {
					// Text that is not an integer gives 0; a number keeps only its low byte.
					fieldParser.cwpOrderFlight.setSaf(Integer.valueOf(value).byteValue());
				}catch (NumberFormatException e) {
					fieldParser.cwpOrderFlight.setSaf(Integer.valueOf(0).byteValue());
				}
			}
			
		});
		
		fieldParserForFlightMap.put("SPC", fieldParser-> {
			Integer value = getIntegerFromOrderParametersOrBlackboard(fieldParser.orderParameter, BlackBoardConstants_LIS.DataType.FLIGHT_EXTFLIGHT.name(), fieldParser.key);
			if(value!=null) {
				
				// Any non-zero value is stored as 1, zero as 0.
				fieldParser.cwpOrderFlight.setSpc(OrderUtils.int2byte(value==0 ? 0 : 1));
			}
		});
		
		// true gives 1, false 2 and an absent value 0, so the field is always written.
		fieldParserForFlightMap.put("TSPD", fieldParser-> {
			Boolean value = getBooleanFromOrderParametersOrBlackboard(fieldParser.orderParameter, BlackBoardConstants_LIS.DataType.FLIGHT_EXTFLIGHT.name(), fieldParser.key);
			if(value!=null) {
				Integer intValue = value ? 1 : 2;
				fieldParser.cwpOrderFlight.setSun(intValue.byteValue());
			}else {
			    fieldParser.cwpOrderFlight.setSun(Integer.valueOf(0).byteValue());
			}
		});
		
		// RWY_PARAMETERS
		fieldParserForRunwayMap.put("RWY_AIRPNAME", fieldParser -> {
			// Runway parsers read the single ENV_RWY_IN_USE record; the airport name is padded or
			// cut to 4 characters.
			String value = getStringFromOrderParametersOrBlackboard(fieldParser.orderParameter, BlackBoardConstants_LIS.DataType.ENV_RWY_IN_USE.name(), fieldParser.key);
			if (value != null) {
				fieldParser.rwyInUse.setAirp(padRightWithSpace(value, 4));
			}
		});
		
		fieldParserForRunwayMap.put("RWY_AIRPLDX", fieldParser -> {
			Short value = getShortFromOrderParametersOrBlackboard(fieldParser.orderParameter, BlackBoardConstants_LIS.DataType.ENV_RWY_IN_USE.name(), fieldParser.key);
			if ( value != null ) {
				// The airport index is kept as int, while category and rates below keep only their
				// low byte.
				fieldParser.rwyInUse.setAirpldx(value.intValue());	
			}
		});
	
		fieldParserForRunwayMap.put("RWY_AIRPCAT", fieldParser -> {
			Short value = getShortFromOrderParametersOrBlackboard(fieldParser.orderParameter, BlackBoardConstants_LIS.DataType.ENV_RWY_IN_USE.name(), fieldParser.key);
			if ( value != null ) {
				fieldParser.rwyInUse.setAirpcat(value.byteValue());	
			}
		});
		
		fieldParserForRunwayMap.put("RWY_AIRPDEPRATE", fieldParser -> {
			Short value = getShortFromOrderParametersOrBlackboard(fieldParser.orderParameter, BlackBoardConstants_LIS.DataType.ENV_RWY_IN_USE.name(), fieldParser.key);
			if ( value != null ) {
				fieldParser.rwyInUse.setAirpdeprate(value.byteValue());	
			}
		});
		
		fieldParserForRunwayMap.put("RWY_AIRPARRRATE", fieldParser -> {
			Short value = getShortFromOrderParametersOrBlackboard(fieldParser.orderParameter, BlackBoardConstants_LIS.DataType.ENV_RWY_IN_USE.name() , fieldParser.key);
			if ( value != null ) {
				fieldParser.rwyInUse.setAirparrrate(value.byteValue());	
			}
		});
		
		fieldParserForRunwayMap.put("RWY_AIRPMIXRATE", fieldParser -> {
			Short value = getShortFromOrderParametersOrBlackboard(fieldParser.orderParameter, BlackBoardConstants_LIS.DataType.ENV_RWY_IN_USE.name(), fieldParser.key);
			if ( value != null ) {
				fieldParser.rwyInUse.setAirpmixrate(value.byteValue());	
			}
		});
		
		// Runway item keys are the field name plus "_" plus the item index, so RWY_NAME for index
		// 2 reads "RWY_NAME_2".
		fieldParserForRunwayItemMap.put("RWY_NAME", fieldParser -> {
			String value = getStringFromOrderParametersOrBlackboard(fieldParser.orderParameter, BlackBoardConstants_LIS.DataType.ENV_RWY_IN_USE.name(), (fieldParser.key + "_" + fieldParser.index));
			if (value != null) {
				fieldParser.rwyItem.setRwy(padRightWithSpace(value, 3));	
			}
		});
		
		fieldParserForRunwayItemMap.put("RWY_STATE", fieldParser -> {
			String value = getStringFromOrderParametersOrBlackboard(fieldParser.orderParameter, BlackBoardConstants_LIS.DataType.ENV_RWY_IN_USE.name(), (fieldParser.key + "_" + fieldParser.index));
			if (value != null) {
				// Unknown state letters fall back to N, code 0.
				Integer integerValue = runwayStateMap.containsKey(value) ? runwayStateMap.get(value) : runwayStateMap.get("N");
				fieldParser.rwyItem.setRwysta(integerValue);
			}
		});
		
		fieldParserForRunwayItemMap.put("RWY_DD", fieldParser -> {
			String value = getStringFromOrderParametersOrBlackboard(fieldParser.orderParameter, BlackBoardConstants_LIS.DataType.ENV_RWY_IN_USE.name(), (fieldParser.key + "_" + fieldParser.index));
			if(value!=null) {
				// Boolean.parseBoolean gives true only for "true" in any letter case, so "TRUE"
				// stores 1 and "yes" stores 0.
				Boolean booleanValue  = Boolean.parseBoolean(value);
				fieldParser.rwyItem.setDefdep(booleanValue ? 1 : 0);
			}
		});

		fieldParserForRunwayItemMap.put("RWY_DA", fieldParser -> {
			String value = getStringFromOrderParametersOrBlackboard(fieldParser.orderParameter, BlackBoardConstants_LIS.DataType.ENV_RWY_IN_USE.name(), (fieldParser.key + "_" + fieldParser.index));
			if(value!=null) {
				Boolean booleanValue  = Boolean.parseBoolean(value);
				fieldParser.rwyItem.setDefarr(booleanValue ? 1 : 0);
			}
		});
		
		fieldParserForRunwayItemMap.put("RWY_LANDRATE", fieldParser -> {
			Integer value = getIntegerFromOrderParametersOrBlackboard(fieldParser.orderParameter, BlackBoardConstants_LIS.DataType.ENV_RWY_IN_USE.name(), (fieldParser.key + "_" + fieldParser.index));
			if (value != null) {
				fieldParser.rwyItem.setLandingRate(value.intValue());	
			} else {
				// I have no values on the blackboard to set the order parameter	
				fieldParser.rwyItem.setLandingRate(0);	
			}
		});
		
		// Reads closure time text only from the order parameters, in the form yyMMdd, a space,
		// then HH:mm.
		fieldParserForRunwayItemMap.put("RWY_CLOSURETIME", fieldParser -> {
			String value = fieldParser.orderParameter.getString(fieldParser.key + "_" + fieldParser.index);
			
			if (value != null) {
				DateTimeFormatter formatter = DateTimeFormatter.ofPattern("yyMMdd' 'HH:mm");
				
				// Text not matching the pattern throws DateTimeParseException, which is not caught
				// here or by the dispatch method.
				LocalDateTime localDate = LocalDateTime.parse(value,formatter);
				long epochSec = Utils.localDateTimeToEpochSeconds(localDate);
				
				// Epoch seconds above Integer.MAX_VALUE (2147483647) are skipped, which leaves the
				// closure time as it was; smaller values go through Integer.parseInt.
				if(epochSec<=Integer.MAX_VALUE) {
					fieldParser.rwyItem.setClosureTime(Integer.parseInt(""+epochSec));
				}
				
			}else {
				// With no closure time the item is set to 0.
				fieldParser.rwyItem.setClosureTime(0L);
			}
		});
		
		fieldParserForRunwayItemMap.put("RWY_ALTNAME", fieldParser -> {
			String value = getStringFromOrderParametersOrBlackboard(fieldParser.orderParameter, BlackBoardConstants_LIS.DataType.ENV_RWY_IN_USE.name(), (fieldParser.key + "_" + fieldParser.index));
			if (value != null) {
				fieldParser.rwyItem.setAlternativeRwy(padRightWithSpace(value, 3));
			} else {
				// I have no values on the blackboard to set the order parameter
				fieldParser.rwyItem.setAlternativeRwy("   ");	
			}
		});
		
		fieldParserForRunwayItemMap.put("RWY_RATE_DEP", fieldParser -> {
			Integer value = getIntegerFromOrderParametersOrBlackboard(fieldParser.orderParameter, BlackBoardConstants_LIS.DataType.ENV_RWY_IN_USE.name(), (fieldParser.key + "_" + fieldParser.index));
			if (value != null) {
				fieldParser.rwyItem.setDepartureRate(value.intValue());
			} else {
				// I have no values on the blackboard to set the order parameter	
				fieldParser.rwyItem.setDepartureRate(0);	
			}
		});
		

		/*
		 * MANOUVRE parameters
		 */
		fieldParserForManouvreMap.put("RPNTID", fieldParser -> {
			// A missing route point id becomes five spaces; a present one is stored unpadded.
			String value = getStringFromOrderParametersOrBlackboard(fieldParser.orderParameter, BlackBoardConstants_LIS.DataType.FLIGHT_EXTFLIGHT.name(), fieldParser.key);
			fieldParser.cwpOrderManouvre.setFix(value != null ? value : emptyRoutePointID);
		});
		
		
		fieldParserForManouvreMap.put("XFL", fieldParser-> {
			Integer value = getIntegerFromOrderParametersOrBlackboard(fieldParser.orderParameter, BlackBoardConstants_LIS.DataType.FLIGHT_EXTFLIGHT.name(), fieldParser.key);
			if (value != null) {		
				fieldParser.cwpOrderManouvre.setLevel(value);				
			}	
		});		
		
		// Headings from 0 to 360 inclusive are kept; anything outside, such as 361 or -1, becomes
		// 65535.
		fieldParserForManouvreMap.put("HDG", fieldParser-> {
			Integer value = getIntegerFromOrderParametersOrBlackboard(fieldParser.orderParameter, BlackBoardConstants_LIS.DataType.FLIGHT_EXTFLIGHT.name(), fieldParser.key);
			if(value!=null) {
				int hdg =  value;
				if(hdg < 0 || hdg > 360) {
					hdg = 65535;
				}
				fieldParser.cwpOrderManouvre.setHdg(hdg);
			}		
		});	


		fieldParserForManouvreMap.put("HDM", fieldParser-> {
			Integer value = getIntegerFromOrderParametersOrBlackboard(fieldParser.orderParameter, BlackBoardConstants_LIS.DataType.FLIGHT_EXTFLIGHT.name(), fieldParser.key);
			if(value!=null) {
				// byteValue keeps the low 8 bits before the range check, so 261 becomes 5 and is
				// kept, while 7 fails the check and becomes 0.
				byte hdm = value.byteValue();
				if(hdm < 0 || hdm > 5) {
					hdm = 0;
				}
				fieldParser.cwpOrderManouvre.setHdm(hdm);
			}		
		});
		
		
		// With STN present the coordinates come from LATITUDE and LONGITUDE, otherwise from LAT
		// and LON; when either is missing, LAT and LON are tried again.
		fieldParserForManouvreMap.put("MACRO_MVT_STN", fieldParser -> {
			Integer value = getIntegerFromOrderParametersOrBlackboard(fieldParser.orderParameter, BlackBoardConstants_LIS.DataType.FLIGHT_EXTFLIGHT.name(), "STN");
			Double latitude = fieldParser.orderParameter.getDouble(value != null ? "LATITUDE" : "LAT");
			Double longitude = fieldParser.orderParameter.getDouble(value != null ? "LONGITUDE" : "LON");
			if (latitude == null || longitude == null) {
				//for the MACRO_MVT
				latitude = fieldParser.orderParameter.getDouble("LAT");
				longitude = fieldParser.orderParameter.getDouble("LON");
			}		
			MnvPoint point = new MnvPoint();
			// The point is cleared first and point1 is always replaced, so missing coordinates
			// leave a cleared point rather than the previous one.
			point.clearLatLong();
			if (latitude != null && longitude != null) {
				LatLon posTrack = new  LatLon(latitude,longitude);
				// ConversionFunction.getCDBLatLon turns the degrees into the format the manoeuvre
				// point stores.
				point.setLatLong(ConversionFunction.getCDBLatLon(posTrack));		
			}
			fieldParser.cwpOrderManouvre.setPoint1(point);
			
		});
		
		// Point2 is set only when both LAT2 and LON2 are present; otherwise the previous point2
		// stays.
		fieldParserForManouvreMap.put("MACRO_MVT_STN2", fieldParser -> {

			Double latitude = fieldParser.orderParameter.getDouble("LAT2");
			Double longitude = fieldParser.orderParameter.getDouble("LON2");
			if (latitude != null && longitude != null) {
				LatLon pos = new  LatLon(latitude,longitude);
				MnvPoint point = new MnvPoint();
				point.setLatLong(ConversionFunction.getCDBLatLon(pos));
				fieldParser.cwpOrderManouvre.setPoint2(point);	
			}
		});	
		
		
		// Reads LAT and LON straight from the order parameters into a new point1.
		fieldParserForManouvreMap.put("FLIGHT_LAT_LON", fieldParser -> {
			Double latitude = fieldParser.orderParameter.getDouble("LAT");
			Double longitude = fieldParser.orderParameter.getDouble("LON");

			LatLon pos = new  LatLon(latitude,longitude);
			MnvPoint point = new MnvPoint();
			point.setLatLong(ConversionFunction.getCDBLatLon(pos));
			fieldParser.cwpOrderManouvre.setPoint1(point);		
		});


		fieldParserForManouvreMap.put("SECTOR_TYPE", fieldParser -> {
			Integer value = getIntegerFromOrderParametersOrBlackboard(fieldParser.orderParameter, BlackBoardConstants_LIS.DataType.FLIGHT_EXTFLIGHT.name(), fieldParser.key);
			if (value != null) {
				fieldParser.cwpOrderManouvre.setMaskUds(value.byteValue());
			}
			else {
				// Without a SECTOR_TYPE value the mask comes from
				// FlightManouvreDataBuilder.getSectType.
				value = FlightManouvreDataBuilder.getSectType(fieldParser.orderParameter);
				fieldParser.cwpOrderManouvre.setMaskUds(value.byteValue());
			}
		});
		
		
		// Expects a list of maps: the first element is the start position with its XFL, the last
		// holds the route point to rejoin, and those between are turn points with a heading.
		fieldParserForManouvreMap.put("CLOSED_HEADING", fieldParser -> {
			try {
				List<?> value = getListFromOrderParametersOrBlackboard(fieldParser.orderParameter, fieldParser.key);
				if(value != null) {
					
					ArrayList<MnvPoint> routeMidElementsList = new ArrayList<MnvPoint>();
					
					for(Object elem : value) {
						
						MnvPoint mnvPoint = new MnvPoint();
						Map<?, ?> point = (Map<?, ?>) elem;
						// The pointName[0] is the element[LAT] 
						if (elem == value.get(0)) {
							Double latitude = Double.parseDouble((String)point.get("LAT"));				
							Double longitude = Double.parseDouble((String)point.get("LON"));
							
							LatLon pos = new  LatLon(latitude,longitude);
							mnvPoint.setLatLong(ConversionFunction.getCDBLatLon(pos));
							
							// The start point gets the five-space empty name, and its XFL text
							// sets the manoeuvre level.
							mnvPoint.setPn(emptyRoutePointID);
							
							Integer xflTrack = Integer.parseInt((String)point.get("XFL"));
							fieldParser.cwpOrderManouvre.setLevel(xflTrack);
							
							fieldParser.cwpOrderManouvre.setPoint1(mnvPoint);
						}
						// pointName[LAST POINT] is the element[RPNTID] where the aircraft comes back
						else if (elem == value.get(value.size()-1)) {
							// The last element contributes only its RPNTID, passed to setFix.
							String pnFixFinal = (String)point.get("RPNTID");
							fieldParser.cwpOrderManouvre.setFix(pnFixFinal);
						}
						// pointName[1, 2, ...] are the element[LAT, LON AND HDG] where the aircraft turns 
						else {
							Double latitude = Double.parseDouble((String)point.get("LAT"));				
							Double longitude = Double.parseDouble((String)point.get("LON"));
							
							LatLon posTrack = new  LatLon(latitude,longitude);
							mnvPoint.setLatLong(ConversionFunction.getCDBLatLon(posTrack));
							
							// The heading text is parsed as a double and truncated, so "45.9"
							// gives an angle of 45.
							Double angle = Double.parseDouble((String)point.get("HDG"));
							mnvPoint.setAngle(angle.intValue());
							
							routeMidElementsList.add(mnvPoint);
						}
						routeMidElementsList.add(mnvPoint);
					}
					// The count written next is the size of the list just built.
					fieldParser.cwpOrderManouvre.setMidFixes(routeMidElementsList);
					fieldParser.cwpOrderManouvre.setMidFixNumber(routeMidElementsList.size());
				}	
			} catch(Exception ex) {				
				// Changes already made in the loop, such as level and point1, stay in place when
				// an element fails.
				logger.logError(loggerCaller, "Reading XaiConstants.CLOSE_HEADING_POINT [OrderParameter = " + fieldParser.cwpOrderManouvre + "] : " + ex.getMessage());
			}	
			
		
		});
			
		/*
		 * GROUND parameter
		 */
		fieldParserForGroundMap.put("GROUND_TAXI_TO_CLEARANCE", fieldParser -> {
			try {
				// Reads only from the order parameters; the element count is set from the list
				// size before any element is converted.
				List<?> value = fieldParser.orderParameter.getList(fieldParser.key);
				if(value != null) {
					fieldParser.orderToRpMsg.setNelements(value.size());
					ArrayList<ManagedRouteElement> routeElementsList = new ArrayList<ManagedRouteElement>();
					for(Object elem : value) {
						ManagedRouteElement routeElement = new ManagedRouteElement(); 
						Map<?, ?> point = (Map<?, ?>) elem;
						
						String pointName = (String)point.get("RPNTID");
						if (pointName != null) {
							// Each RPNTID is padded or cut to 10 characters; an element without
							// one keeps its default id but still counts.
							routeElement.setId(padRightWithSpace(pointName, 10));						
						}	
						routeElement.setType(routedPointType_02);
						routeElementsList.add(routeElement);
					}
					fieldParser.orderToRpMsg.setManagedRouteElements(routeElementsList);
				}
			}catch(Exception ex) {				
				logger.logError(loggerCaller, "Reading OrderParameter.GROUND_TAXI_TO_CLEARANCE: " + ex.getMessage());
			}
		});
		
		
		
		// The synthetic route is read only from the order parameters and padded or cut to 55
		// characters.
		fieldParserForGroundMap.put("SYNTROUTE", fieldParser -> {
			String value = fieldParser.orderParameter.getString(fieldParser.key);		
			if (value != null) {
				fieldParser.orderToRpMsg.setSyntroute(padRightWithSpace(value, 55));
			}	
		});
		
		// Like the taxi clearance, but each element carries a NAME padded to 10 and an optional
		// numeric RPTYPE, for example "3" giving type 3.
		fieldParserForGroundMap.put("TRAJECTORY", fieldParser -> {
			
			try {
				List<?> value = fieldParser.orderParameter.getList(fieldParser.key);
				if(value != null) {
					// The count is written before the loop, so if an element fails the count is
					// set while the element list is not.
					fieldParser.orderToRpMsg.setNelements(value.size());
					ArrayList<ManagedRouteElement> routeElementsList = new ArrayList<ManagedRouteElement>();
					for(Object elem : value) {
						ManagedRouteElement routeElement = new ManagedRouteElement(); 
						Map<?, ?> point = (Map<?, ?>) elem;
						
						String pointName = (String)point.get("NAME");
						if (pointName != null) {
							routeElement.setId(Utils.padStringRight(pointName, maxRoutePointIdLenght));						
						}	
						
						String pointType = (String)point.get("RPTYPE");
						if (pointType != null) {
							int inType = Integer.valueOf(pointType);
							byte type= Utils.int2byte(inType);
							routeElement.setType(type);
						}

						routeElementsList.add(routeElement);
					}
					fieldParser.orderToRpMsg.setManagedRouteElements(routeElementsList);
				}
			}catch(Exception ex) {				
				logger.logError(loggerCaller, "Reading OrderParameter.TRAJECTORY: " + ex.getMessage());
			}
		});
	}

	/**
	 * Bundles the target message, the order parameters and the key; the dispatch method passes the
	 * field name as the key, so lambdas that read fieldParser.key read the parameter named like
	 * the field.
	 */
	static class FieldParserForFlight {
		CwpOrderFlight cwpOrderFlight;
		IOrderParameters orderParameter;
		String key;
		
		public FieldParserForFlight(CwpOrderFlight cwpOrderFlight, IOrderParameters orderParameter, String key) {
			this.cwpOrderFlight = cwpOrderFlight;
			this.orderParameter = orderParameter;
			this.key = key;
		}
	}
	
	static class FieldParserForRunway {
		RwyInUseT rwyInUse;
		IOrderParameters orderParameter;
		String key;
		
		public FieldParserForRunway(RwyInUseT rwyInUse, IOrderParameters orderParameter, String key) {
			this.rwyInUse = rwyInUse;
			this.orderParameter = orderParameter;
			this.key = key;
		}
	}
	
	/**
	 * Adds the item index that runway item lambdas append to the key.
	 */
	static class FieldParserForRunwayItem {
		RwyitemT rwyItem;
		IOrderParameters orderParameter;
		String key;
		int index;
		
		public FieldParserForRunwayItem(RwyitemT rwyItem, int index, IOrderParameters orderParameter, String key) {
			this.rwyItem = rwyItem;
			this.orderParameter = orderParameter;
			this.key = key;
			this.index = index;
		}
	}
	
	static class FieldParserForGround {
		OrderToRpMsg orderToRpMsg;
		IOrderParameters orderParameter;
		String key;
		
		public FieldParserForGround(OrderToRpMsg orderToRpMsg, IOrderParameters orderParameter, String key) {
			this.orderToRpMsg = orderToRpMsg;
			this.orderParameter = orderParameter;
			this.key = key;
		}
	}
		
	static class FieldParserForManouvre {
		CwpOrderManouvre cwpOrderManouvre;
		IOrderParameters orderParameter;
		String key;
		
		public FieldParserForManouvre(CwpOrderManouvre cwpOrderManouvre, IOrderParameters orderParameter, String key) {
			this.cwpOrderManouvre = cwpOrderManouvre;
			this.orderParameter = orderParameter;
			this.key = key;
		}
	}
	
	/**
	 * Runs the registered lambda for each field name in the given order; names without a lambda
	 * are skipped silently, later fields can overwrite what earlier ones wrote, and exceptions
	 * from lambdas without their own try propagate to the caller.
	 */
	protected static void parseAndTrasformFieldsForFlight(CwpOrderFlight cwpOrderFlight, IOrderParameters orderParameter, String... fields) {
		for(String field : fields) {
			if(fieldParserForFlightMap.containsKey(field)) {
				fieldParserForFlightMap.get(field).accept(new FieldParserForFlight(cwpOrderFlight, orderParameter, field));
			}
		}
	}
	
	/**
	 * Same dispatch for the runway-in-use record.
	 */
	protected static void parseAndTrasformFieldsForRunway(RwyInUseT rwyInUse, IOrderParameters orderParameter, String... fields) {
		for(String field : fields) {
			if(fieldParserForRunwayMap.containsKey(field)) {
				fieldParserForRunwayMap.get(field).accept(new FieldParserForRunway(rwyInUse, orderParameter, field));
			}
		}
	}
	
	/**
	 * Same dispatch for one runway item; the index is passed to each lambda for key building.
	 */
	protected static void parseAndTrasformFieldsForRunwayItem(RwyitemT rwyItem, int index, IOrderParameters orderParameter, String... fields) {
		for(String field : fields) {
			if(fieldParserForRunwayItemMap.containsKey(field)) {
				fieldParserForRunwayItemMap.get(field).accept(new FieldParserForRunwayItem(rwyItem, index, orderParameter, field));
			}
		}
	}
	
	/**
	 * Same dispatch for a manoeuvre order.
	 */
	protected static void parseAndTrasformFieldsForManouvre(CwpOrderManouvre cwpOrderManouvre, IOrderParameters orderParameter, String... fields) {
		for(String field : fields) {
			if(fieldParserForManouvreMap.containsKey(field)) {
		
				fieldParserForManouvreMap. get(field).accept( new FieldParserForManouvre(cwpOrderManouvre, orderParameter, field));
			}
		}
	}
	
	/**
	 * Same dispatch for a ground route message.
	 */
	protected static void parseAndTrasformFieldsForGround(OrderToRpMsg orderToRpMsg, IOrderParameters orderParameter, String... fields) {
		for(String field : fields) {
			if(fieldParserForGroundMap.containsKey(field)) {
				fieldParserForGroundMap.get(field).accept(new FieldParserForGround(orderToRpMsg, orderParameter, field));
			}
		}
	}

	protected static Byte getEQPermission(IOrderParameters orderParameter) {
		String eqPermission = getFlightMap(orderParameter).getSafeString("EQ_833_PERMISSION");
		if (eqPermission == null){
			Byte defaultValue = eqPermissionMap.get("N"); //default N NONE
			return eqPermissionMap.containsKey(eqPermission) ? eqPermissionMap.get(eqPermission) : defaultValue;
		}
		return null;
	}

	
	protected static Byte getEQStatus(IOrderParameters orderParameter) {
	    String eqStatus = getFlightMap(orderParameter).getSafeString("EQ_833_STATUS");
	    if (eqStatus == null){
	    	Byte defaultValue = eqStatusMap.get("N"); //default N NONE
	    	return eqStatusMap.containsKey(eqStatus) ? eqStatusMap.get(eqStatus) : defaultValue;
	    }
		return null;
	}

	protected static Byte getRVSM(IOrderParameters orderParameter) {

		String rvsm = getRvsm(orderParameter);
		
		if ( rvsm == null){
			Byte defaultValue = rvsmMap.get("N");
			return rvsmMap.containsKey(rvsm) ? rvsmMap.get(rvsm) : defaultValue;
		}
		return null;
	}

	
	protected static Byte getBPRNavigation(IOrderParameters orderParameter) {
		String bprNavigation = getNav(orderParameter);
		if ( bprNavigation == null){
			Byte defaultValue = bprNavigationMap.get("N");
			return bprNavigationMap.containsKey(bprNavigation) ? bprNavigationMap.get(bprNavigation) : defaultValue;	
		}
		return null;
	}
	
	/**
	 * An absent value gives the N code 0; a present value is looked up directly and yields null
	 * when it is not a key of the table.
	 */
	protected static Byte getPNVNavigation(IOrderParameters orderParameter) {

		String pnvNavigation = getNav(orderParameter);
		if ( pnvNavigation == null) {
			Byte defaultValue = pnvNavigationMap.get("N");
			return pnvNavigationMap.containsKey(pnvNavigation) ? pnvNavigationMap.get(pnvNavigation) : defaultValue;
		}
		return pnvNavigationMap.get(pnvNavigation);
	}
	
	
	/**
	 * Returns null when MDS is absent; unknown text maps to the N code 0.
	 */
	protected static Byte getModeS(IOrderParameters orderParameter) {
		String modeS = getMds(orderParameter);
		if ( modeS != null) {
			Byte defaultValue = modeSMap.get("N");
			return modeSMap.containsKey(modeS) ? modeSMap.get(modeS) : defaultValue;
		}
		return null;
	}
	

	/**
	 * Takes the part before the first '_' of a compound hook id, so "AB12_3" becomes "AB12", and
	 * stores it back in the parameters, which changes every later blackboard lookup for this
	 * order.
	 */
	public static String getCS(IOrderParameters orderParameter) {
		
		if(orderParameter.getHookDataId().contains("_")) {
			String p = orderParameter.getHookDataId();
			String[] arrayStr = p.split("_");
			orderParameter.setHookDataId(arrayStr[0]);			
		}

		String callSign = getStringFromOrderParametersOrBlackboard(orderParameter, BlackBoardConstants_LIS.DataType.FLIGHT_EXTFLIGHT.name(), "CALLSIGN");
		if (callSign == null) {
			// A flight without a callsign in either source stops the order with
			// GenericOrderException.
			throw new GenericOrderException("CALLSIGN ABSENT");
		}		
		// The trimmed callsign is kept in the parameters, while the returned value is padded to 8
		// characters.
		orderParameter.setCallsign(callSign.trim());
		
		return Utils.padStringRight(callSign, maxRegistrationNumberLenght);
	}
	
	protected static String getFr(IOrderParameters orderParameter) {
		// Joins the FR and FTYPE values with Strings.concat.
		String returnString = Strings.concat( 
				getStringFromOrderParametersOrBlackboard(orderParameter, BlackBoardConstants_LIS.DataType.FLIGHT_EXTFLIGHT.name(), "FR"),
				getStringFromOrderParametersOrBlackboard(orderParameter, BlackBoardConstants_LIS.DataType.FLIGHT_EXTFLIGHT.name(), "FTYPE")
				);
		
		return returnString;
	}
	
	/**
	 * An explicit HDM text wins; otherwise the mode is derived from the turn flags and the
	 * assigned heading.
	 */
	protected static Integer getHdm(IOrderParameters orderParameter) {
		String hdmStr = orderParameter.getSafeString("HDM");
		if (!hdmStr.isEmpty()) {
			
		    try {
		        return Integer.valueOf(hdmStr);
		    } catch (NumberFormatException e) {
		    	// Non-numeric HDM text is logged and the DEFAULT ordinal returned.
		    	logger.logError("getHdm", e);
		    	return XaiConstants.HdmType.DEFAULT.ordinal();
		    }
		} 

		Boolean TG_L = orderParameter.getBoolean("TG_L", false);
		Boolean TG_BY = orderParameter.getBoolean("TG_B", false);
		Boolean TG_R = orderParameter.getBoolean("TG_R", false);
		// With TG_B set, a left or right flag selects the degree-turn modes; with TG_B set and no
		// side flag the result falls through to DEFAULT without the heading check.
		if (TG_BY) {
			if (TG_L) {
				return XaiConstants.HdmType.LEFT_DEG.ordinal();
			} else if (TG_R) {
				return XaiConstants.HdmType.RIGHT_DEG.ordinal();
			}
		}
		else {
			if (TG_L) {
				return XaiConstants.HdmType.LEFT_HDG.ordinal();
			} else if (TG_R ) {
				return XaiConstants.HdmType.RIGHT_HDG.ordinal();
			}
			String assignedHdg = orderParameter.getSafeString("AHDG");
			String newHdg = orderParameter.getSafeString("HDG");
			// Without turn flags, an assigned heading that is present, not 65535 and equal to the
			// new HDG gives CONTINUE.
			if (!assignedHdg.isEmpty() && !assignedHdg.equals("65535")) {
				if(newHdg.equals(assignedHdg)) {
					return XaiConstants.HdmType.CONTINUE.ordinal();
				}
			}
		}

		return XaiConstants.HdmType.DEFAULT.ordinal();
	}
	
	/**
	 * Wrappers with a fixed key; each returns the order parameter, else a non-empty blackboard
	 * value, else null or the blank order value.
	 */
	protected static String getDep(IOrderParameters orderParameter) {
		return getStringFromOrderParametersOrBlackboard(orderParameter, BlackBoardConstants_LIS.DataType.FLIGHT_EXTFLIGHT.name(), "ADEP");
	}
	
	protected static String getOutFir(IOrderParameters orderParameter) {
		return getStringFromOrderParametersOrBlackboard(orderParameter, BlackBoardConstants_LIS.DataType.FLIGHT_EXTFLIGHT.name(), "OFIR");
	}
	
	/**
	 * Concatenates the MIN value and the ETF_EOBTMIN value in that order.
	 */
	protected static String getEtfDateTime(IOrderParameters orderParameter) {
		return getStringFromOrderParametersOrBlackboard(orderParameter, BlackBoardConstants_LIS.DataType.FLIGHT_EXTFLIGHT.name(), "MIN") + getStringFromOrderParametersOrBlackboard(orderParameter, BlackBoardConstants_LIS.DataType.FLIGHT_EXTFLIGHT.name(), "ETF_EOBTMIN");
	}
	
	/**
	 * Concatenates the MAX value and the ETF_EOBTMAX value in that order.
	 */
	protected static String getEtlDateTime(IOrderParameters orderParameter) {
		return getStringFromOrderParametersOrBlackboard(orderParameter, BlackBoardConstants_LIS.DataType.FLIGHT_EXTFLIGHT.name(), "MAX") + getStringFromOrderParametersOrBlackboard(orderParameter, BlackBoardConstants_LIS.DataType.FLIGHT_EXTFLIGHT.name(), "ETF_EOBTMAX");
	}
	
	protected static String getInFir(IOrderParameters orderParameter) {
		return getStringFromOrderParametersOrBlackboard(orderParameter, BlackBoardConstants_LIS.DataType.FLIGHT_EXTFLIGHT.name(), "IFIR");
	}	

	protected static Character getFlightType(IOrderParameters orderParameter) {
		return getCharacterFromOrderParametersOrBlackboard(orderParameter, BlackBoardConstants_LIS.DataType.FLIGHT_EXTFLIGHT.name(), "FTYPE");
	}
	
	protected static String getIcaoCountry(IOrderParameters orderParameter) {
		return getStringFromOrderParametersOrBlackboard(orderParameter, BlackBoardConstants_LIS.DataType.FLIGHT_EXTFLIGHT.name(), "ICAO_COUNTRY_SFPL");
	}
	
	protected static Integer getIcaoCode(IOrderParameters orderParameter) {
		return getIntegerFromOrderParametersOrBlackboard(orderParameter, BlackBoardConstants_LIS.DataType.FLIGHT_EXTFLIGHT.name(), "ICAO_CODE_SFPL");
	}
	
	protected static String getDes(IOrderParameters orderParameter) {
		return getStringFromOrderParametersOrBlackboard(orderParameter, BlackBoardConstants_LIS.DataType.FLIGHT_EXTFLIGHT.name(), "ADES");
	}
	
	
	protected static String getOBT(IOrderParameters orderParameter) {
		return getStringFromOrderParametersOrBlackboard(orderParameter, BlackBoardConstants_LIS.DataType.FLIGHT_EXTFLIGHT.name(), "OBT");
	}



	/**
	 * HHMM text from RSC is converted to quarter minutes by OrderUtils.hhmm2QuarterMinute; getCtl
	 * does the same for CTL.
	 */
	protected static Integer getRsc(IOrderParameters orderParameter) {

		String flightRsc = getStringFromOrderParametersOrBlackboard(orderParameter, BlackBoardConstants_LIS.DataType.FLIGHT_EXTFLIGHT.name(), "RSC");
		int quarterMinute = OrderUtils.hhmm2QuarterMinute(flightRsc);
		
		return quarterMinute;
	}

	protected static Integer getCtl(IOrderParameters orderParameter) {

		String flightCtl = getStringFromOrderParametersOrBlackboard(orderParameter, BlackBoardConstants_LIS.DataType.FLIGHT_EXTFLIGHT.name(), "CTL");
		int quarterMinute = OrderUtils.hhmm2QuarterMinute(flightCtl);
		
		return quarterMinute;
	}
	
	/**
	 * Reads APB from the flight's blackboard record only, skipping the order parameters.
	 */
	protected static Integer getApb(IOrderParameters orderParameter) {			
		String data = (getFlightMap(orderParameter)).getSafeString("APB"); 
		int quarterMinute = OrderUtils.hhmm2QuarterMinute(data);
		
		return quarterMinute;
	}
	
	protected static String getEtiEtd(IOrderParameters orderParameter) {
		return getStringFromOrderParametersOrBlackboard(orderParameter, BlackBoardConstants_LIS.DataType.FLIGHT_EXTFLIGHT.name(), "ETIETD");
	}

	protected static String getEtd(IOrderParameters orderParameter) {
		return getStringFromOrderParametersOrBlackboard(orderParameter, BlackBoardConstants_LIS.DataType.FLIGHT_EXTFLIGHT.name(), "ETD");
	}
	
	protected static String getFullRoute(IOrderParameters orderParameter) {
		return getStringFromOrderParametersOrBlackboard(orderParameter, BlackBoardConstants_LIS.DataType.FLIGHT_EXTFLIGHT.name(), "FULLROUTE");
	}

	/**
	 * Routes shorter than 80 characters are right-padded to 80, longer ones cut to 80; a missing
	 * route gives an empty string.
	 */
	protected static String getROBFromRoute(IOrderParameters orderParameter) {
		String route = getStringFromOrderParametersOrBlackboard(orderParameter, BlackBoardConstants_LIS.DataType.FLIGHT_EXTFLIGHT.name(), "FULLROUTE");
		if(route!=null) {
			final String format = Strings.concat("%1$-", String.valueOf(maxROBLenght), "s");
			route = route.length() < maxROBLenght ? String.format(format, route) : route.substring(0, maxROBLenght);
		}
		else{
			route ="";
		}
		return route;
	}

	/**
	 * For a route of 80 characters or more, chars from 80 on are right-padded to 160, so a
	 * 100-character route yields its last 20 characters plus 140 spaces.
	 */
	protected static String getExtendedROBFromRoute(IOrderParameters orderParameter) {
		String route = getStringFromOrderParametersOrBlackboard(orderParameter, BlackBoardConstants_LIS.DataType.FLIGHT_EXTFLIGHT.name(), "FULLROUTE");
		
		return route.length() < maxROBLenght ? String.format("%1$-80s", route) : String.format("%1$-160s", route.substring(80));
	}

	protected static String getSyntRoute(IOrderParameters orderParameter) {
		return getStringFromOrderParametersOrBlackboard(orderParameter, BlackBoardConstants_LIS.DataType.FLIGHT_EXTFLIGHT.name(), "SYNTROUTE");
	}

	protected static String getPointID(IOrderParameters orderParameter) {
		return getStringFromOrderParametersOrBlackboard(orderParameter, BlackBoardConstants_LIS.DataType.FLIGHT_EXTFLIGHT.name(), "ID");
	}

	protected static String getPtas(IOrderParameters orderParameter) {
		return getStringFromOrderParametersOrBlackboard(orderParameter, BlackBoardConstants_LIS.DataType.FLIGHT_EXTFLIGHT.name(), "TRUEAIRSPEEDINKNOTS");
	}
	
	protected static Integer getElti(IOrderParameters orderParameter) {
		return getIntegerFromOrderParametersOrBlackboard(orderParameter, BlackBoardConstants_LIS.DataType.FLIGHT_EXTFLIGHT.name(), "ELTI");
	}

	protected static String getEqs(IOrderParameters orderParameter) {
		
		return getStringFromOrderParametersOrBlackboard(orderParameter, BlackBoardConstants_LIS.DataType.FLIGHT_EXTFLIGHT.name(), "EQ_833_STATUS");
	}

	/**
	 * Read from the order parameters only.
	 */
	protected static Character getPt(IOrderParameters orderParameter) {
		return orderParameter.getCharacter("PT");
	}

	protected static String getEqp(IOrderParameters orderParameter) {
		return getStringFromOrderParametersOrBlackboard(orderParameter, BlackBoardConstants_LIS.DataType.FLIGHT_EXTFLIGHT.name(), "EQ_833_PERMISSION");
		
	}

	protected static String getRvsm(IOrderParameters orderParameter) {
		return getStringFromOrderParametersOrBlackboard(orderParameter, BlackBoardConstants_LIS.DataType.FLIGHT_EXTFLIGHT.name(), "RVSM");
	}
	
	protected static String getMds(IOrderParameters orderParameter) {
		return getStringFromOrderParametersOrBlackboard(orderParameter, BlackBoardConstants_LIS.DataType.FLIGHT_EXTFLIGHT.name(), "MDS");
	}

	protected static String getSid(IOrderParameters orderParameter) {
		return getStringFromOrderParametersOrBlackboard(orderParameter, BlackBoardConstants_LIS.DataType.FLIGHT_EXTFLIGHT.name(), "SID");
	}
	
	protected static String getDepartureRwy(IOrderParameters orderParameter) {
		return getStringFromOrderParametersOrBlackboard(orderParameter, BlackBoardConstants_LIS.DataType.FLIGHT_EXTFLIGHT.name(), "DEPRWY");
	}

	protected static Short getHeading(IOrderParameters orderParameter) {		
		return getShortFromOrderParametersOrBlackboard(orderParameter, BlackBoardConstants_LIS.DataType.FLIGHT_EXTFLIGHT.name(), "ANGLE_HEADING");
	}

	protected static Integer getLevel(IOrderParameters orderParameter) {
		return getIntegerFromOrderParametersOrBlackboard(orderParameter, BlackBoardConstants_LIS.DataType.FLIGHT_EXTFLIGHT.name(), "LEVEL");
	}

	protected static String getEto(IOrderParameters orderParameter) {
		return getStringFromOrderParametersOrBlackboard(orderParameter, BlackBoardConstants_LIS.DataType.FLIGHT_EXTFLIGHT.name(), "TRAJPOINT_ETO");
	}

	protected static Integer getEta(IOrderParameters orderParameter) {
		return getIntegerFromOrderParametersOrBlackboard(orderParameter, BlackBoardConstants_LIS.DataType.FLIGHT_EXTFLIGHT.name(), "ETA");
	}

	
	protected static Integer getEtl(IOrderParameters orderParameter) {
		return getIntegerFromOrderParametersOrBlackboard(orderParameter, BlackBoardConstants_LIS.DataType.FLIGHT_EXTFLIGHT.name(), "ETL");
	}

	protected static Integer getArc(IOrderParameters orderParameter) {
		return getIntegerFromOrderParametersOrBlackboard(orderParameter, BlackBoardConstants_LIS.DataType.FLIGHT_EXTFLIGHT.name(), "ARC");
	}

	protected static Short getAngle(IOrderParameters orderParameter) {
		return getShortFromOrderParametersOrBlackboard(orderParameter, BlackBoardConstants_LIS.DataType.FLIGHT_EXTFLIGHT.name(), "ARC");
	}

	protected static String getLatLon(IOrderParameters orderParameter) {
		return getStringFromOrderParametersOrBlackboard(orderParameter, BlackBoardConstants_LIS.DataType.FLIGHT_EXTFLIGHT.name(), "LATLON");
	}

	/**
	 * Returns an empty string regardless of the parameters.
	 */
	protected static String getDCTFix(IOrderParameters orderParameter) {
		return "";
	}

	protected static String getFix(IOrderParameters orderParameter) {
		return getStringFromOrderParametersOrBlackboard(orderParameter, BlackBoardConstants_LIS.DataType.FLIGHT_EXTFLIGHT.name(), "FIX");
	}
	
	protected static Short getPlv(IOrderParameters orderParameter) {		
		return getShortFromOrderParametersOrBlackboard(orderParameter, BlackBoardConstants_LIS.DataType.FLIGHT_EXTFLIGHT.name(), "PLV");
	}
		
	protected static String getAssrMode(IOrderParameters orderParameter) {
		return getStringFromOrderParametersOrBlackboard(orderParameter, BlackBoardConstants_LIS.DataType.FLIGHT_EXTFLIGHT.name(), "SMODE");
	}
	
	protected static String getAssrCode(IOrderParameters orderParameter) {
		return getStringFromOrderParametersOrBlackboard(orderParameter, BlackBoardConstants_LIS.DataType.FLIGHT_EXTFLIGHT.name(), "SCODE");
	}
	
	protected static String getNav(IOrderParameters orderParameter) {
		return getStringFromOrderParametersOrBlackboard(orderParameter, BlackBoardConstants_LIS.DataType.FLIGHT_EXTFLIGHT.name(), "BRNAV");
		 
	}

	/**
	 * A missing arrival runway gives an empty string rather than null.
	 */
	protected static String getArrivalRwyStr(IOrderParameters orderParameter) {
		String rwy = getStringFromOrderParametersOrBlackboard(orderParameter, BlackBoardConstants_LIS.DataType.FLIGHT_EXTFLIGHT.name(), "RWA");
		if(rwy==null) {
			rwy = "";	
		}
		return rwy;
	}
	
	protected static Integer getNXS(IOrderParameters orderParameter) {
		return getIntegerFromOrderParametersOrBlackboard(orderParameter, BlackBoardConstants_LIS.DataType.FLIGHT_EXTFLIGHT.name(), "NXS");
	}

	protected static Integer getRop(IOrderParameters orderParameter) {
		return getIntegerFromOrderParametersOrBlackboard(orderParameter, BlackBoardConstants_LIS.DataType.FLIGHT_EXTFLIGHT.name(), "FLIGHT_ROP");
	}

	protected static Short getXlv(IOrderParameters orderParameter) {
		return getShortFromOrderParametersOrBlackboard(orderParameter, BlackBoardConstants_LIS.DataType.FLIGHT_EXTFLIGHT.name(), "TRAJPOINT_XLV");
	}
	
	protected static Short getAlv(IOrderParameters orderParameter) {
		return getShortFromOrderParametersOrBlackboard(orderParameter, BlackBoardConstants_LIS.DataType.FLIGHT_EXTFLIGHT.name(), "CFL");
	}

	/**
	 * Maps true to 1 and false to 0.
	 */
	protected static Integer getClr(IOrderParameters orderParameter) {
		return getBooleanFromOrderParametersOrBlackboard(orderParameter, BlackBoardConstants_LIS.DataType.FLIGHT_EXTFLIGHT.name(), "CLR")  ? 1 : 0;		
	}
	
	/**
	 * The order parameter wins; otherwise only the blackboard text "X" means true, and anything
	 * else, including no record, means false, so the result is never null.
	 */
	protected static Boolean getClrBool(IOrderParameters orderParameter) {
		Boolean returnBoolean = orderParameter.getBoolean("CLR");

		if(returnBoolean==null) {
			String bbData = getStringFromOrderParametersOrBlackboard(orderParameter,BlackBoardConstants_LIS.DataType.FLIGHT_EXTFLIGHT.name(),"CLR");
			returnBoolean = "X".equals(bbData);
		}

		return returnBoolean ;		
	}

	protected static Integer getGnss(IOrderParameters orderParameter) {
		return getIntegerFromOrderParametersOrBlackboard(orderParameter, BlackBoardConstants_LIS.DataType.FLIGHT_EXTFLIGHT.name(), "GNSS");
	}


	/**
	 * Reads ICAO from the track record rather than the flight record.
	 */
	protected static Integer getIcao(IOrderParameters orderParameter) {

		return getIntegerFromOrderParametersOrBlackboard(orderParameter, BlackBoardConstants_LIS.DataType.TRACK.name(), "ICAO");


	}
	/**
	 * Returns the track's MODE_3A text, or an empty string when no track record is found.
	 */
	protected static String getMode3A(IOrderParameters orderParameter) {

		String mode3A= "";
		IRawDataElement track;
		track = getTrackMap(orderParameter);

		if(track!=null) {
			mode3A = track.getSafeString("MODE_3A");	
			return mode3A;
		}
		else
		{
			return mode3A;
		}
	}	
	
	/**
	 * Returns -1 when there is no track record, or when the record has no STN.
	 */
	protected static Integer getStn(IOrderParameters orderParameter) {
		Integer stn = -1;
		IRawDataElement track;
		track = getTrackMap(orderParameter);
		if(track!=null) {
			stn = (getTrackMap(orderParameter)).getSafeInt("STN", -1);
		}
		
		
		return stn;
	}	
	

	protected static byte getKnotsSun() {
		return KNOTS_SUN;
	}
	
	protected static byte getMachSun() {
		return MACH_SUN;
	}

	/**
	 * Raw lists straight from the order parameters, with no blackboard fallback.
	 */
	protected static List getTrajectory(IOrderParameters orderParameter) {
		return orderParameter.getList("TRAJECTORY");
	}

	protected static List getPoint1(IOrderParameters orderParameter) {
		return orderParameter.getList("POINT1");
		
	}
	
	protected static List<?> getCloseHeading(IOrderParameters orderParameter) {
		return orderParameter.getList("CLOSED_HEADING");
	}
	
	/**
	 * The runway name is padded to 3 characters by Utils.padStringRight.
	 */
	protected static String getRwyName(IOrderParameters orderParameter) {
		String name = getStringFromOrderParametersOrBlackboard(orderParameter, BlackBoardConstants_LIS.DataType.FLIGHT_EXTFLIGHT.name(), "RWY_NAME");
		return Utils.padStringRight(name, maxRunwayNameLenght);
	}

	protected static Character getRwyFlightType(IOrderParameters orderParameter) {
		return orderParameter.getCharacter("FLIGHT_RWY_TYPE");
	}

	/**
	 * MTCD getters go through getMtcdMap, which rewrites a compound hook id to its second part
	 * before the lookup.
	 */
	protected static Short getAckWarningMask(IOrderParameters orderParameter) {
		return getShortFromOrderParametersOrBlackboard(orderParameter, BlackBoardConstants_LIS.DataType.MTCD_ITEM_NOTIFY.name(), "ACK_WRN_MASK");
	}
	
	protected static Short getConflictId(IOrderParameters orderParameter) {
		return getShortFromOrderParametersOrBlackboard(orderParameter, BlackBoardConstants_LIS.DataType.MTCD_ITEM_NOTIFY.name(), "CONFLICT_ID");
	}

	/**
	 * SECTION_ID from the order wins; otherwise the sector id is searched by own suite name, and a
	 * result of 0 counts as not found and leaves null.
	 */
	protected static Short getSectorId(IOrderParameters orderParameter) {
		Short returnShort =  orderParameter.getShort("SECTION_ID");
		if(returnShort==null) {
			String sectOwnPName = getOwnSuiteName();
			Integer sectID = BlackBoardUtility_LIS.searchSECTOR_ID(sectOwnPName);
			if (sectID != 0)
				returnShort= sectID.shortValue();
		}
		return returnShort;
	}

	protected static Short getTTE(IOrderParameters orderParameter) {
		return getShortFromOrderParametersOrBlackboard(orderParameter, BlackBoardConstants_LIS.DataType.MTCD_ITEM_NOTIFY.name(), "TIME_TO_EXECUTIVE");
	}
	
	/**
	 * Flight ids are padded to 8 characters.
	 */
	protected static String getFlightId1(IOrderParameters orderParameter) {
		String data = getStringFromOrderParametersOrBlackboard(orderParameter, BlackBoardConstants_LIS.DataType.MTCD_ITEM_NOTIFY.name(), "FLIGHTID1");
		return Utils.padStringRight(data, maxRegistrationNumberLenght);
	}
	
	protected static String getFlightId2(IOrderParameters orderParameter) {
		String data = getStringFromOrderParametersOrBlackboard(orderParameter, BlackBoardConstants_LIS.DataType.MTCD_ITEM_NOTIFY.name(), "FLIGHTID2");
		return  Utils.padStringRight(data, maxRegistrationNumberLenght);
	}
	
	protected static Character getActionTTE(IOrderParameters orderParameter) {
		return orderParameter.getCharacter("ACT_TTE");
	}

	protected static String getSubDes(IOrderParameters orderParameter) {	
		return getStringFromOrderParametersOrBlackboard(orderParameter, BlackBoardConstants_LIS.DataType.MTCD_ITEM_NOTIFY.name(), "MTCD_SUBDES");
	}
	
	protected static String getSop(IOrderParameters orderParameter) {
		return getStringFromOrderParametersOrBlackboard(orderParameter, BlackBoardConstants_LIS.DataType.MTCD_ITEM_NOTIFY.name(), "MTCD_SOP");
	}

	protected static Short getEncounter1(IOrderParameters orderParameter) {
		return getShortFromOrderParametersOrBlackboard(orderParameter, BlackBoardConstants_LIS.DataType.MTCD_ITEM_NOTIFY.name(), "ENCOUNTER_1");
	}
	
	protected static Short getEncounter2(IOrderParameters orderParameter) {
		return  getShortFromOrderParametersOrBlackboard(orderParameter, BlackBoardConstants_LIS.DataType.MTCD_ITEM_NOTIFY.name(), "ENCOUNTER_2");
	}
	
	/**
	 * Reads MTCD_CS from the order parameters only; distinct from getCS.
	 */
	protected static String getCs(IOrderParameters orderParameter) {
		return orderParameter.getString("MTCD_CS");
	}
	
	protected static Short getInteractionId(IOrderParameters orderParameter) {
		return getShortFromOrderParametersOrBlackboard(orderParameter, BlackBoardConstants_LIS.DataType.MTCD_ITEM_NOTIFY.name(), "MTCD_INTERACTION_ID");
	}
	
	protected static Short getInteraction2(IOrderParameters orderParameter) {
		return getShortFromOrderParametersOrBlackboard(orderParameter, BlackBoardConstants_LIS.DataType.MTCD_ITEM_NOTIFY.name(), "MTCD_INTERACTION_2");
	}
	
	protected static Short getEncounterId(IOrderParameters orderParameter) {
		return getShortFromOrderParametersOrBlackboard(orderParameter, BlackBoardConstants_LIS.DataType.MTCD_ITEM_NOTIFY.name(), "MTCD_ENCOUNTER_ID");
	}
	
	protected static String getTta(IOrderParameters orderParameter) {
		return getStringFromOrderParametersOrBlackboard(orderParameter, BlackBoardConstants_LIS.DataType.MTCD_ITEM_NOTIFY.name(), "MTCD_TTA");
	}

	/**
	 * Converts the display date and time to epoch seconds and narrows them to int; an unparsable
	 * display gives an empty string, which Long.parseLong rejects with NumberFormatException.
	 */
	public static int getCUTIME(IOrderParameters orderParameter) {
		String cutime = getDateTimeDisplay(orderParameter.getDataDisplay(), orderParameter.getTimeDisplay());
		return (int)Long.parseLong(cutime);
	}

	/**
	 * A null, empty or blank order value triggers the blackboard lookup, whose value is used only
	 * when not empty; otherwise the order value is returned as it was.
	 */
	public static String getStringFromOrderParametersOrBlackboard(IOrderParameters orderParameter, String blackboardName, String keyName) {
		String returnString = orderParameter.getString(keyName,false);
		if (returnString == null || returnString.isBlank() || returnString.isEmpty()) {
			IRawData mapJson = getMap(orderParameter, blackboardName);
			if(mapJson!=null && !mapJson.getSafeString(keyName).isEmpty())returnString = mapJson.getSafeString(keyName);
		}
		return returnString;
	}
	
	/**
	 * Falls back to the blackboard only when the order has no short; blackboard text is trimmed,
	 * and non-numeric text throws NumberFormatException from Short.valueOf.
	 */
	protected static Short getShortFromOrderParametersOrBlackboard(IOrderParameters orderParameter, String blackboardName, String keyName) {
		Short returnShort = orderParameter.getShort(keyName);
		if (returnShort == null && getMap(orderParameter, blackboardName)!=null && !(getMap(orderParameter, blackboardName).getSafeString(keyName).equals(""))) {
			returnShort = Short.valueOf(getMap(orderParameter, blackboardName).getSafeString(keyName).trim());	  
		}
		return returnShort;
	}
		
	/**
	 * Same fallback for integers; " 42 " on the blackboard becomes 42, and non-numeric text throws
	 * NumberFormatException.
	 */
	protected static Integer getIntegerFromOrderParametersOrBlackboard(IOrderParameters orderParameter, String blackboardName, String keyName) {
		Integer returnInteger = orderParameter.getInteger(keyName);
		if (returnInteger == null && getMap(orderParameter, blackboardName)!=null && !(getMap(orderParameter, blackboardName).getSafeString(keyName).equals("")) ) {
			returnInteger = Integer.valueOf(getMap(orderParameter, blackboardName).getSafeString(keyName).trim());
		}   
		return returnInteger;
	}

    /**
     * Same fallback for longs.
     */
    protected static Long getLongFromOrderParametersOrBlackboard(IOrderParameters orderParameter, String blackboardName, String keyName) {
		Long returnLong = orderParameter.getLong(keyName);
		if (returnLong == null && getMap(orderParameter, blackboardName)!=null && !(getMap(orderParameter, blackboardName).getSafeString(keyName).equals("")) ) {
			returnLong = Long.valueOf(getMap(orderParameter, blackboardName).getSafeString(keyName).trim());       
		}
		return returnLong;
	}

    /**
     * Reads only the order parameters; an empty list is returned as null so callers can test once
     * for null.
     */
    protected static List<?> getListFromOrderParametersOrBlackboard(IOrderParameters orderParameter, String keyName) {
        return orderParameter.getList(keyName).isEmpty() ? null : orderParameter.getList(keyName);    
	}
    
 	/**
 	 * With no order value, a present blackboard record gives its boolean with false for a missing
 	 * key; null is returned only when the record itself is missing.
 	 */
 	protected static Boolean getBooleanFromOrderParametersOrBlackboard(IOrderParameters orderParameter, String blackboardName, String keyName) {
		Boolean returnBoolean = orderParameter.getBoolean(keyName);
		if (returnBoolean == null && getMap(orderParameter, blackboardName)!=null) {
			 returnBoolean = getMap(orderParameter, blackboardName).getSafeBoolean(keyName,false);    
		}
		return returnBoolean;
	}

    /**
     * Falls back to the first character of a non-empty blackboard value, so "IFR" gives 'I'.
     */
    protected static Character getCharacterFromOrderParametersOrBlackboard(IOrderParameters orderParameter, String blackboardName, String keyName) {
		Character returnCharacter = orderParameter.getCharacter(keyName,false);
		if (returnCharacter == null && getMap(orderParameter, blackboardName)!=null && !(getMap(orderParameter, blackboardName).getSafeString(keyName).equals(""))) {
			String value = getMap(orderParameter, blackboardName).getSafeString(keyName);	
			Character charStr = value.charAt(0);
			returnCharacter =  charStr ;	  
		}
		return returnCharacter;
	}

    
    /**
     * The flight record is keyed by the order's hook id; null when the blackboard has none.
     */
    protected static IRawData getFlightMap(IOrderParameters orderParameter) {
		return (IRawData) BlackBoardUtility.getDataOpt(BlackBoardConstants_LIS.DataType.FLIGHT_EXTFLIGHT.name(), orderParameter.getHookDataId()).orElse(null);
     }
    
    
	/**
	 * Returns an empty RawData instead of null when the flight is not found.
	 */
	public static IRawData getFlight(String flightNum) {
    	final IRawData flight = (IRawData) BlackBoardUtility.getDataOpt(BlackBoardConstants_LIS.DataType.FLIGHT_EXTFLIGHT.name(), flightNum).orElse(null);
		return flight != null ? flight : RawDataFactory.create();
    }
    

    /**
     * The rewritten id stays in the parameters, so later lookups for this order use it as well.
     */
    protected static IRawData getMtcdMap(IOrderParameters orderParameter) {
    	// a compound hook id keeps only its second '_'-separated part
		if(orderParameter.getHookDataId().contains("_")) {
			String p = orderParameter.getHookDataId();
			String[] arrayStr = p.split("_");
			orderParameter.setHookDataId(arrayStr[1]);			
		}
		
		return (IRawData) BlackBoardUtility.getDataOpt(BlackBoardConstants_LIS.DataType.MTCD_ITEM_NOTIFY.name(), orderParameter.getHookDataId()).orElse(null);
    }
    
    /**
     * The runway-in-use data is a single record looked up without an id.
     */
    protected static  IRawData getEnvRwyInUseMap() {
    	return (IRawData) BlackBoardUtility.getDataOpt(BlackBoardConstants_LIS.DataType.ENV_RWY_IN_USE.name()).orElse(null);
    }
	
	/**
	 * The order's object id is first mapped to a track id by getTrackId; an empty id is passed on
	 * to the lookup.
	 */
	public static IRawData getTrackMap(IOrderParameters orderParameter) {
		String trackID = getTrackId(orderParameter.getObjectId());
		
		 return (IRawData) BlackBoardUtility.getDataOpt(BlackBoardConstants_LIS.DataType.TRACK.name(), trackID).orElse(null);
	}
	
	protected static  IRawData getEnvPasswordMap() {
		return (IRawData) BlackBoardUtility.getDataOpt(BlackBoardConstants_LIS.DataType.ENV_PASSWORD.name()).orElse(null);
	}
	
	protected static IRawData getVehicleMap(IOrderParameters orderParameter) {
		return (IRawData) BlackBoardUtility.getDataOpt(BlackBoardConstants_LIS.DataType.VEHICLE.name(), orderParameter.getHookDataId()).orElse(null);
	}

	/**
	 * The coordination record id is the hook id, '_', and the type, for example F1 and ACT give
	 * "F1_ACT".
	 */
	protected static IRawData getFlightCoordination(IOrderParameters orderParameter,String typeCOORD) {
		return (IRawData) BlackBoardUtility.getDataOpt(BlackBoardConstants_LIS.DataType.FLIGHT_COORDINATION.name(), orderParameter.getHookDataId()+"_"+typeCOORD).orElse(null);
	}

    /**
     * Chooses the blackboard record for a type name; flight, vehicle and unlisted types use the
     * hook id, track uses the object id, and MTCD may rewrite the hook id first.
     */
    protected static IRawData getMap(IOrderParameters orderParameter, String blackboardName) {
    	final String loggerCaller = "getMap()";
    	

    	IRawData map = null;
    	if (blackboardName.equals(BlackBoardConstants_LIS.DataType.FLIGHT_EXTFLIGHT.name())) {
    		map = getFlightMap(orderParameter);	
		} else if (blackboardName.equals(BlackBoardConstants_LIS.DataType.MTCD_ITEM_NOTIFY.name())) {
			map = getMtcdMap(orderParameter);
		} else if (blackboardName.equals(BlackBoardConstants_LIS.DataType.ENV_RWY_IN_USE.name())) {
			map = getEnvRwyInUseMap();
		} else if (blackboardName.equals(BlackBoardConstants_LIS.DataType.TRACK.name())) {
			map = getTrackMap(orderParameter);
		} else if (blackboardName.equals("")) {
			map = getTrackMap(orderParameter);
		} else if (blackboardName.equals(BlackBoardConstants_LIS.DataType.VEHICLE.name())) {
			map = getVehicleMap(orderParameter);
		} else {
			map = (IRawData) BlackBoardUtility.getDataOpt(blackboardName, orderParameter.getHookDataId()).orElse(null);
		}  
 
    	
    	// The found record is logged at debug level on every call.
    	if(map!=null) {
    		logger.logDebug(loggerCaller, map.toString());
    	}


    	return map;

    }	
	
	
	 /**
	  * An explicit value under the key wins; otherwise the result is "NO" unless probing is on,
	  * giving "SI".
	  */
	 public static String getProbeGroup(IOrderParameters orderParameter, String key) {
		 String returnProbe = orderParameter.getString(key);
		 	
		 if(returnProbe!=null) {
			 return returnProbe;
		 }

		 String probeGroup = "NO";
		 boolean probe = false;

		 Optional<IRawData> json = BlackBoardUtility.getDataOpt(BlackBoardConstants_LIS.DataType.ENV_PROBE.name());
		 if (json.isPresent()) {
			 probe = json.get().getSafeBoolean("PROBE");
		 }

		 boolean flgPostWilco = false;
		 Optional<IRawData> bbKsourcePwd = BlackBoardUtility.getDataOpt("GI_FORK_CONFIGURATION", "CONFIGURATION");
		 if (bbKsourcePwd.isPresent()) {
			 flgPostWilco = bbKsourcePwd.get().getSafeBoolean("FLG_POST_WILCO",   false);
		 }

		 // With FLG_POST_WILCO set in the configuration record, an RTDL value that reads as false
		 // also gives "SI".
		 if(flgPostWilco) {
			 Boolean flagRtDl = orderParameter.getBoolean("RTDL", false);
			 if (probe || (flagRtDl != null && !flagRtDl)) {         			
				 probeGroup = "SI";
			 }
		 } else {
			 if (probe) {
				 probeGroup = "SI";
			 }         	
		 }

		 return probeGroup;
	 }
	 
	 /**
	  * Formats the local time as HH:MM:SS and keeps characters 0 to 1 and 3 to 4, so 09:05:12
	  * gives "0905".
	  */
	 public static String getCurrentTimeHHMM() {

			Calendar time = Calendar.getInstance();
			int hour =  time.get(Calendar.HOUR_OF_DAY) == 0 ? 0 : time.get(Calendar.HOUR_OF_DAY) ;
			int minute = time.get(Calendar.MINUTE);
			int second = time.get(Calendar.SECOND);
			String valueTime = String.format("%02d:%02d:%02d",hour,minute,second);
			// Delete :
			return valueTime.substring(0, 2) + valueTime.substring(3, 5);
		} 
	 
	 /**
	  * Returns the OWN_SECTORID text, or an empty string when there is no own-position record.
	  */
	 public static String getOwnSectorName() {
		 final Optional<IRawData> bbKsource = BlackBoardUtility.getDataOpt(BlackBoardConstants_LIS.DataType.ENV_OWN.name());
		 if (bbKsource.isPresent()) {
			 return bbKsource.get().get("OWN_SECTORID").toString();
		 }
		 return "";
	 }
	 
	 /**
	  * Scans the filter list for entries with a function id whose name matches; isFunction selects
	  * the function flags before isAural, and the first true scope flag in the order global,
	  * suite, local supervisor, local picks the field read.
	  */
	 public static boolean getFilterStateFromBB(String functionName,boolean isFunction,boolean isAural ,boolean isGlobal,boolean isSuite,boolean isLocalSup, boolean isLocal) {
			final String loggerCaller = "getFilterStateFromBB()";
			
			boolean isFiltered = false;
			
			try {
				final Optional<IRawData> bbKsource = BlackBoardUtility.getDataOpt(BlackBoardConstants_LIS.DataType.ENV_FUNCTIONFILTERNOTIFY.name());
				
				if(bbKsource.isPresent()) {
					
					final IRawDataArray jsonFilter = bbKsource.get().getSafeRawDataArray("FUNCTIONFILTER_NOTIFY_LIST");
					
					// Each matching entry overwrites the result, so the last match in the list
					// decides.
					for(IRawDataElement jsonElab : jsonFilter) {
						
						if(jsonElab.has("FUNCTIONFILTER_NOTIFY_FUNCTIONID")) {
							
							if(jsonElab.get("FUNCTIONFILTER_NOTIFY_FUNCTIONNAME").equals(functionName)) {
								
								if(isFunction) {
									if(isGlobal) {
										isFiltered = jsonElab.getSafeBoolean("FUNCTIONFILTER_FUNCTIONGLOBAL_DISABLED");
									}else if(isSuite) {
										isFiltered = jsonElab.getSafeBoolean("FUNCTIONFILTER_FUNCTIONSUITE_DISABLED");
									}else if(isLocalSup) {
										isFiltered = jsonElab.getSafeBoolean("FUNCTIONFILTER_FUNCTIONLOCALSUP_DISABLED");
									}else if(isLocal) {
										isFiltered = jsonElab.getSafeBoolean("FUNCTIONFILTER_FUNCTIONLOCAL_DISABLED");
									}
									
									
								}else if(isAural){
									if(isGlobal) {
										isFiltered = jsonElab.getSafeBoolean("FUNCTIONFILTER_BUZZGLOBAL_DISABLED");
									}else if(isSuite) {
										isFiltered = jsonElab.getSafeBoolean("FUNCTIONFILTER_BUZZSUITE_DISABLED");
									}else if(isLocalSup) {
										isFiltered = jsonElab.getSafeBoolean("FUNCTIONFILTER_BUZZLOCALSUP_DISABLED");
									}else if(isLocal) {
										isFiltered = jsonElab.getSafeBoolean("FUNCTIONFILTER_BUZZLOCAL_DISABLED");
									}
								}
								
									
							}
						}
					}
							
				}
				
				
			}catch (Exception e) {
				// A failure is logged and the value reached so far is returned, false if no entry
				// had matched.
				logger.logError(loggerCaller, e);
			}
			
			return isFiltered;
		}
	 
	 /**
	  * Any failure reading the suite, such as a missing SUITE key, is logged and an empty string
	  * returned.
	  */
	 public static String getOwnSuiteName() {
			final String loggerCaller = "getOwnSuiteName()";
			
			String ownSuite = "";
			
			try {
				final Optional<IRawData> bbKsource = BlackBoardUtility.getDataOpt(BlackBoardConstants_LIS.DataType.ENV_OWN.name());
				if (bbKsource.isPresent()) {
					ownSuite = bbKsource.get().get("SUITE").toString();
				}
			}catch (Exception e) {
				logger.logError(loggerCaller, e);
			}
				
			
			return ownSuite;
		}
	 
	 /**
	  * OWNP from the own-position record, or 0 when there is no record.
	  */
	 public static int getOwnP( ) {
			return BlackBoardUtility.getDataOpt(BlackBoardConstants_LIS.DataType.ENV_OWN.name())
					.map(r -> r.getSafeInt("OWNP")).orElse(0);
		}

	 public static String getOwnLogicalPosition() {
			final Optional<IRawData> bbKsource = BlackBoardUtility.getDataOpt(BlackBoardConstants_LIS.DataType.ENV_OWN.name());
			if (bbKsource.isPresent()) {
				return bbKsource.get().get("MY_LP").toString();
			}
			return "";
		}
	 
	 /**
	  * Removes every "LBL_" from the id before the lookup, so "LBL_42" looks up track "42"; the
	  * track's own id is returned, or an empty string when not found.
	  */
	 public static String getTrackId(String stn) {
		 if(Strings.hasRelevantChars(stn)) {
			return (String) BlackBoardUtility.getDataOpt("TRACK", stn.replace("LBL_", "")).map(r -> r.getId()).orElse("");
		 } else {
			 return "";
		 }
	}
	   
	   /**
	    * The next FIR is padded to 4 characters.
	    */
	   protected static String getNFR(IOrderParameters orderParameter) {
			String nextFIR =	getStringFromOrderParametersOrBlackboard(orderParameter, BlackBoardConstants_LIS.DataType.FLIGHT_EXTFLIGHT.name(), "NEXT_FIR");
			return  Utils.padStringRight(nextFIR, maxAirportNameLenght);
		}
	   /**
	    * DATA is parsed from text by Utils.parseShort here, while getPriData reads the same key
	    * directly as a short.
	    */
	   protected static Short getAnmData(IOrderParameters orderParameter) {
		    String data = orderParameter.getString("DATA");
		    return Utils.parseShort(data);
		} 
		protected static Short getPriData(IOrderParameters orderParameter) {
	        return orderParameter.getShort("DATA");
	    }
	    
		protected static Character getAction1(IOrderParameters orderParameter) {
	        return orderParameter.getCharacter("ACTION1");
	    }
	    
	    protected static Short getSeqId(IOrderParameters orderParameter) {
	        return orderParameter.getShort("SEQ_ID");
	    }
	    
	    protected static Integer getRatio(IOrderParameters orderParameter) {
	        return orderParameter.getInteger("RATIO");
	    }	    
	    
	    /**
	     * The sequence flight text is padded to 3 characters and the forced STA to 4.
	     */
	    protected static String getSeqFli(IOrderParameters orderParameter) {
	        String data = orderParameter.getString("SEQFLI");
	        return Utils.padStringRight(data, 3);
	    }
	    
	    protected static String getForcedSta(IOrderParameters orderParameter) {
	        String data = orderParameter.getString("FORCEDSTA");
	        return Utils.padStringRight(data, 4);
	    }
	    
	    protected static Integer getDfmActionData(IOrderParameters orderParameter) {
	        return orderParameter.getInteger("ACTION1");
	    }

	    protected static String getDfmFrozenTsatData(IOrderParameters orderParameter) {
	        return orderParameter.getString("FROZEN_TSAT");
	    }

	    protected static String getDfmFrozenTtotData(IOrderParameters orderParameter) {
	        return orderParameter.getString("FROZEN_TTOT");
	    }

	    /**
	     * HHMM text under TIME is converted to seconds by Utils.convertHHMMtoSeconds.
	     */
	    protected static Integer getDfmTsatData(IOrderParameters orderParameter) {
	    	String time = orderParameter.getString("TIME");
	        return Utils.convertHHMMtoSeconds(time);
	        
	    }
	    
	    protected static Integer getDfmTtotData(IOrderParameters orderParameter) {
	        return orderParameter.getInteger("TTOT");
	    }
	    
	    protected static Integer getDfmSdsData(IOrderParameters orderParameter) {
	        return orderParameter.getInteger("SDS");
	    }
	    
	    protected static Integer getDfmDepSeqNumData(IOrderParameters orderParameter) {
	        return orderParameter.getInteger("DEP_SEQ_NUM");
	    }
	   
		/**
		 * The parsed date uses the default time zone, but its wall-clock text is reparsed and
		 * converted with ZoneOffset.UTC, so the local reading is counted as UTC; parse failures
		 * are logged and return an empty string.
		 */
		public static String getDateTimeDisplay(String dataDisplay,String timeDiplay) {
			String dateTimeDisplay = "";
			LocalDateTime	localDateTime=null;
			String dataFormat = "yyyy-MM-dd HH:mm:ss";
	
			SimpleDateFormat simpleDtFormat = new SimpleDateFormat("MM/dd/yy HH:mm:ss");
	
			try {
				String timeDiagnostic = "";
				Date parsedDate = simpleDtFormat.parse(dataDisplay+" "+timeDiplay);
				Timestamp timestamp = new Timestamp(parsedDate.getTime());
				// Timestamp.toString gives "yyyy-mm-dd hh:mm:ss.f...", and its first 19 characters
				// match the yyyy-MM-dd HH:mm:ss pattern used next.
				timeDiagnostic = timestamp.toString().substring(0,19);
				DateTimeFormatter formatter = DateTimeFormatter.ofPattern(dataFormat);
				localDateTime =LocalDateTime.parse(timeDiagnostic,formatter);	
				dateTimeDisplay ="" +localDateTime.toEpochSecond(ZoneOffset.UTC);
			} catch (ParseException e) {
				logger.logError("Error: ", e);
			}
		    return	dateTimeDisplay;
		}
		
		/**
		 * Returns null for null, pads shorter text with spaces and cuts longer text, so ("AB", 4)
		 * gives "AB  " and ("ABCDE", 3) gives "ABC".
		 */
		protected static String padRightWithSpace(String value, int outSize) {
			if(value==null) {
				return null;
			}
			
			int charsToPad = outSize - value.length();  
			
			if(charsToPad>0) {
				return  String.format(("%1$-" + outSize + "s"), value);
			}
			else if (charsToPad<0) {
				return value.substring(0,outSize);
			}
			
			
			return value;
		}
		
		protected static String getTgo(IOrderParameters orderParameter) {
			return getStringFromOrderParametersOrBlackboard(orderParameter, BlackBoardConstants_LIS.DataType.FLIGHT_EXTFLIGHT.name(), "TGO");
		}
		
		protected static String getPob(IOrderParameters orderParameter) {
			return getStringFromOrderParametersOrBlackboard(orderParameter, BlackBoardConstants_LIS.DataType.FLIGHT_EXTFLIGHT.name(), "POB");
		}

		/**
		 * These getters return the live tables, so any change made through them is seen by every
		 * parser.
		 */
		public static HashMap<String, Byte> getModesmap() {
			return modeSMap;
		}

		public static HashMap<String, Byte> getEqstatusmap() {
			return eqStatusMap;
		}
		
		public static HashMap<String, Byte> getEqpermissionmap() {
			return eqPermissionMap;
		}
		
		public static HashMap<String, Byte> getRvsmmap() {
			return rvsmMap;
		}
		
		/**
		 * Same rules as the flag part of getHdm, but the assigned heading may come from the
		 * blackboard and the new heading is passed in.
		 */
		protected static Integer getHdmCloseHeading(IOrderParameters orderParameter,String newHdg) {
			
			Boolean TG_L = orderParameter.getBoolean("TG_L", false);
			Boolean TG_BY = orderParameter.getBoolean("TG_B", false);
			Boolean TG_R = orderParameter.getBoolean("TG_R", false);
			
			if (TG_BY) {
				if (TG_L) {
					return XaiConstants.HdmType.LEFT_DEG.ordinal();
				} else if (TG_R) {
					return XaiConstants.HdmType.RIGHT_DEG.ordinal();
				}
			}else {
				if (TG_L) {
					return XaiConstants.HdmType.LEFT_HDG.ordinal();
				} else if (TG_R ) {
					return XaiConstants.HdmType.RIGHT_HDG.ordinal();
				}
				String assignedHdg = getStringFromOrderParametersOrBlackboard(orderParameter, BlackBoardConstants_LIS.DataType.FLIGHT_EXTFLIGHT.name(), "AHDG");
				
				if (!assignedHdg.isEmpty() && !assignedHdg.equals("65535")) {
					if(newHdg.equals(assignedHdg)) {
						return XaiConstants.HdmType.CONTINUE.ordinal();
					}
				}
			}
			
			return XaiConstants.HdmType.DEFAULT.ordinal();
		}
}
