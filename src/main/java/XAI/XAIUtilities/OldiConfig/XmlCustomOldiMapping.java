/*
 * Holds a static lookup table of display data for incoming message codes. Each entry has a message
 * text, a message colour code, a second colour code and a warning text, and is keyed by a string
 * of the form codeType_unitType_mesIn, such as "OLDI_REC_BONA". initOldiAidc fills the table:
 * readConfig first tries to unmarshal XAICustomOldi.xml under the resources path, and if that
 * works the file's entries fill the map. Otherwise a long built-in list of entries is put into the
 * map, and writeConfig marshals it back to that same file, grouped and sorted. Colours are stored
 * as names in the XML and as int constants in memory; getColorCode translates them on read and
 * getColorString on write. The map and the unmarshalled configuration object are static and shared
 * by every caller, so initOldiAidc has to run before lookups through getMapOldiAidc find anything.
 */
package XAI.XAIUtilities.OldiConfig;

import com.gifork.commons.log.LoggerFactory;
import com.leonardo.infrastructure.Strings;
import com.leonardo.infrastructure.log.ILogger;
import com.view.manager.ResourceManager;

import jakarta.xml.bind.JAXBContext;
import jakarta.xml.bind.JAXBException;
import jakarta.xml.bind.Marshaller;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.TreeMap;
import java.util.concurrent.ConcurrentHashMap;

public class XmlCustomOldiMapping {

	// Configuration
	private static final Map<String, OldiAidc> mapOldiAidc = new ConcurrentHashMap<>();

	/**
	 * One logger serves every static method here; each method passes its own name, held in
	 * loggerCaller, so log lines show which step wrote them.
	 */
	private static final ILogger logger = LoggerFactory.CreateLogger(XmlCustomOldiMapping.class);

	/**
	 * The colour codes of the built-in table in initOldiAidc; getColorCode and getColorString
	 * translate through them.
	 */
	public static final int CYAN = 1;
	public static final int GREEN = 2;
	public static final int ORANGE = 3;
	public static final int YELLOW = 4;
	/**
	 * WHITE is 0, below CYAN, so a stored 0 means the colour white and not a missing colour; a
	 * missing colour is NONE (-1), and the valid names map onto -1 and 0 to 5.
	 */
	public static final int WHITE = 0;
	public static final int PINK = 5;
	/**
	 * NONE is the value that every colour field of a new OldiAidc starts with, and it is what
	 * getColorCode returns for the name "NONE".
	 */
	public static final int NONE = -1;
	/**
	 * DEFAULT has the same value as NONE. getColorString's switch uses NONE as its case label, and
	 * Java rejects two case labels with equal constant values, so DEFAULT cannot be added there as
	 * a separate case.
	 */
	public static final int DEFAULT = -1;

	
	/**
	 * Returns the shared map itself, not a copy, so callers read live entries. Any change a caller
	 * makes to the map or to an OldiAidc in it is seen by every other caller and by a later
	 * writeConfig. Lookups use the key shape that readConfig builds, for example
	 * get("AIDC_TRA_QRNA"); a key with no entry gives null.
	 */
	public static Map<String, OldiAidc> getMapOldiAidc (){
		return mapOldiAidc;
	}
	
	/**
	 * One table row: the text to show, its colour code, a second colour code held in xflpelColor,
	 * and a warning text. The public fields are set one by one, in readConfig before the object
	 * goes into the map and in the built-in table after it is already there.
	 */
	public static class OldiAidc {
		/**
		 * Starts empty, so an entry whose msg is never set shows no text; a few built-in keys also
		 * set "" explicitly.
		 */
		public String msg = "";
		/**
		 * Both colour fields start at NONE (-1). Built-in entries that never set xflpelColor keep
		 * that value, and writeConfig saves it as the name "NONE".
		 */
		public int msgColor = NONE;
		public int xflpelColor = NONE;
		/**
		 * Stays empty unless set. Most built-in entries leave it empty, and readConfig copies the
		 * file's warn value into it unchanged.
		 */
		public String msgWarning = "";
	}
	
	// XML CONFIG
	private static XmlCustomOldiConfiguration OLDI_CONFIG = null;

	
	// Read OLDI config from XAICustomOldi.xml
	private static boolean readConfig() {
		// Fills mapOldiAidc from the XML file and returns true. It returns false when the
		// unmarshal throws or gives null, and in that case the map is left as it was. On success
		// the unmarshalled object stays in OLDI_CONFIG, which writeConfig later reuses as the
		// frame it writes into. Only the first state list of the first configuration is read; any
		// further configurations or state lists in the file are ignored here.
		String loggerCaller = "readConfig()";

		// Reading configuration
		try {

			// Read configuration from xml
			File OLDI_CONFIG_FILE = new File(ResourceManager.getResourcesPath() + File.separator + "Plugins"
					+ File.separator + "/PluginXAI/XAICustomOldi.xml");
			// Any exception from the unmarshal, whether the file is missing or malformed, goes to
			// the catch below. OLDI_CONFIG is then not assigned and keeps the value it had before
			// the call, which on the first call is null.
			OLDI_CONFIG = MarshallerConfig.unmarshalToObject(OLDI_CONFIG_FILE, XmlCustomOldiConfiguration.class);

		} catch (Exception ex) {

			// Configuration does not exist
			logger.logInfo(loggerCaller, "Custom OLDI Configuration file not present. Default values are used! ");
			// A false result makes initOldiAidc load the built-in table and then call writeConfig.
			return false;
		}

		// Covers unmarshalToObject returning null instead of throwing; this is handled the same
		// way as a missing file.
		if (Objects.isNull(OLDI_CONFIG)) {
			// Configuration does not exist
			logger.logInfo(loggerCaller, "Custom OLDI Configuration file not present. Default values are used! ");
			return false;
		}

		// This chain is outside the try. If the first Configuration or its first state list is
		// empty or absent, these calls throw, and the exception leaves readConfig and initOldiAidc
		// instead of becoming a false return.
		List<OldiState> OldiStateList = OLDI_CONFIG.getConfiguration().get(0).getOldiStateList().get(0).getOldiState();

		// Each state in the list becomes one map entry, and nothing is checked for being blank.
		// Entries are put in file order, so when two states give the same key, the later one in
		// the file is the one kept.
		for (OldiState oldiStateItem : OldiStateList) {

			String mesIn = oldiStateItem.getMesIn();
			String mesOut = oldiStateItem.getMesOut();
			String mesOutColor = oldiStateItem.getMesOutColor();
			String codeType = oldiStateItem.getCodeType();
			String unitType = oldiStateItem.getUnitType();
			String mesWarn = oldiStateItem.getWarn();
			String xflpelColor = oldiStateItem.getXflpelColor();

			// For codeType "OLDI", unitType "REC" and mesIn "BONA" the key is "OLDI_REC_BONA".
			// This is the shape the built-in table uses and the shape writeConfig takes apart with
			// split("_"), so none of the three parts should contain an underscore.
			String key = Strings.concat(codeType, "_", unitType, "_", mesIn);

			OldiAidc itemOldAidc = new OldiAidc();
			itemOldAidc.msg = mesOut;
			// Colour names must match getColorCode's case labels exactly, in upper case. A null
			// name makes the String switch throw a NullPointerException, which is not caught in
			// this loop; an unknown name is logged and stored as -1.
			itemOldAidc.msgColor = getColorCode(mesOutColor);
			itemOldAidc.xflpelColor = getColorCode(xflpelColor);
			itemOldAidc.msgWarning = mesWarn;

			// put replaces any entry with the same key, including one left by an earlier call or
			// by the built-in table.
			mapOldiAidc.put(key, itemOldAidc);

		}

		// true means every state in the first list became an entry. It does not mean the list had
		// any states: an empty list returns true with nothing added, and initOldiAidc then skips
		// the built-in table.
		return true;
	}

	// Write OLDI config to XAICustomOldi.xml
	private static boolean writeConfig() {
		// Rebuilds the state list from the current map and marshals the whole configuration to
		// XAICustomOldi.xml; it returns true only after the marshal completes. Entries come from a
		// sorted copy, are split back into their three key parts, become OldiState objects with
		// colour names, are sorted into buckets by codeType and unitType, and are joined in a
		// fixed group order. The same map contents therefore give the same file, whatever order
		// the entries were put in.
		String loggerCaller = "writeConfig()";

		// The path is built exactly as in readConfig, so the file written here is the one that the
		// next readConfig opens.
		File OLDI_CONFIG_FILE_TMP = new File(ResourceManager.getResourcesPath() + File.separator + "Plugins"
				+ File.separator + "/PluginXAI/XAICustomOldi.xml");

		// create temporary lists
		List<OldiState> oldiStateListOLDI_REV = new ArrayList<OldiState>();
		// There is one list per codeType and unitType pair; the lists named _REV collect unitType
		// REC. The order in which they are joined after the loop, not the key order, sets the
		// group order in the file.
		List<OldiState> oldiStateListOLDI_TRA = new ArrayList<OldiState>();
		List<OldiState> oldiStateListAIDC_REV = new ArrayList<OldiState>();
		List<OldiState> oldiStateListAIDC_TRA = new ArrayList<OldiState>();
		List<OldiState> oldiStateListMIL_REV = new ArrayList<OldiState>();
		List<OldiState> oldiStateListMIL_TRA = new ArrayList<OldiState>();

		// The TreeMap copy is a snapshot in natural String order, so later changes to the live map
		// do not affect this loop. Within each group the entries come out sorted by mesIn:
		// "OLDI_REC_0000" comes before "OLDI_REC_ALFL" because '0' sorts before 'A'.
		Map<String, OldiAidc> treeMapCopy = new TreeMap<String, OldiAidc>(mapOldiAidc);

		for (String key : treeMapCopy.keySet()) {

			// split cuts at every underscore and drops trailing empty strings, so "OLDI_REC_BONA"
			// gives OLDI, REC and BONA. A key such as "OLDI_REC_" yields only two parts, and index
			// 2 then throws outside any try. For a mesIn that contains an underscore, only the
			// text up to that underscore is written.
			String codeType = key.split("_")[0];
			String unitType = key.split("_")[1];
			String mesIn = key.split("_")[2];

			// The copy holds the same OldiAidc objects as the live map, so these reads see the
			// current field values of each entry.
			String mesOut = treeMapCopy.get(key).msg;
			// This is the inverse of getColorCode in readConfig for -1 and 0 to 5. Any other code
			// is saved as "NONE".
			String mesOutColor = getColorString(treeMapCopy.get(key).msgColor);
			// The warning is written as it stands, and an empty string is written as an empty warn
			// value.
			String mesWarn = treeMapCopy.get(key).msgWarning;
			String xflpelColor = getColorString(treeMapCopy.get(key).xflpelColor);

			// prepare elements
			OldiState oldiState = new OldiState();
			// desc gets the mesIn code because the map keeps no separate description, so any
			// description text the file had before is not carried through a rewrite.
			oldiState.desc = mesIn;
			oldiState.mesIn = mesIn;
			oldiState.mesOut = mesOut;
			oldiState.codeType = codeType;
			oldiState.mesOutColor = mesOutColor;
			oldiState.unitType = unitType;
			oldiState.warn = mesWarn;
			oldiState.xflpelColor = xflpelColor;

			// Group messages in different lists according to codeType and unitType
			if (codeType.equals("OLDI")) {
				// Key parts are compared case-sensitively. "rec", or any unitType other than REC
				// and TRA, matches no list, so that entry is left out of the written file.
				if (unitType.equals("REC"))
					oldiStateListOLDI_REV.add(oldiState);
				if (unitType.equals("TRA"))
					oldiStateListOLDI_TRA.add(oldiState);
			}

			// The three codeType checks are separate ifs, but each key has exactly one codeType,
			// so an entry lands in at most one list.
			if (codeType.equals("AIDC")) {
				if (unitType.equals("REC"))
					oldiStateListAIDC_REV.add(oldiState);
				if (unitType.equals("TRA"))
					oldiStateListAIDC_TRA.add(oldiState);
			}

			// A codeType other than OLDI, AIDC and MIL matches none of these blocks, and such an
			// entry is not written.
			if (codeType.equals("MIL")) {
				if (unitType.equals("REC"))
					oldiStateListMIL_REV.add(oldiState);
				if (unitType.equals("TRA"))
					oldiStateListMIL_TRA.add(oldiState);
			}

		}

		// The fixed group order in the file is OLDI REC, OLDI TRA, AIDC REC, AIDC TRA, MIL REC,
		// MIL TRA, each group sorted by mesIn from the TreeMap walk.
		List<OldiState> listAllOrderedOldiState = new ArrayList<OldiState>();
		listAllOrderedOldiState.addAll(oldiStateListOLDI_REV);
		listAllOrderedOldiState.addAll(oldiStateListOLDI_TRA);
		listAllOrderedOldiState.addAll(oldiStateListAIDC_REV);
		listAllOrderedOldiState.addAll(oldiStateListAIDC_TRA);
		listAllOrderedOldiState.addAll(oldiStateListMIL_REV);
		listAllOrderedOldiState.addAll(oldiStateListMIL_TRA);

		try {
			// Only the state list of the first configuration is replaced. Everything else in
			// OLDI_CONFIG, as unmarshalled by readConfig, is written back as it was read. When
			// there is no file, a configuration with one state list is made to hold the table.
			if (OLDI_CONFIG == null && !OLDI_CONFIG_FILE_TMP.exists()) {
				// Reached on a first run with no file, where readConfig left OLDI_CONFIG null. The
				// Configuration and OldiStateList added here give the two get(0) calls on the next
				// line something to index.
				OLDI_CONFIG = new XmlCustomOldiConfiguration();
				OLDI_CONFIG.getConfiguration().add(new XmlCustomOldiConfiguration.Configuration());
				OLDI_CONFIG.getConfiguration().get(0).getOldiStateList().add(new XmlCustomOldiConfiguration.OldiStateList());
			}
			// If OLDI_CONFIG is null while the file exists, as after a file that failed to
			// unmarshal, this line throws a NullPointerException and the catch turns it into
			// false, so that file is not overwritten. The same happens when a configuration that
			// was read has no first Configuration or no first state list.
			OLDI_CONFIG.getConfiguration().get(0).getOldiStateList().get(0).oldiState = listAllOrderedOldiState;
		} catch (Exception e) {
			// the configuration is missing or does not follow the expected format
			logger.logInfo(loggerCaller, "Error writing temp configuration ");
			// Returning here skips the marshal, so the file on disk keeps its previous contents.
			return false;
		}

		// write new configuration to the xml file.
		try {
			// A new JAXBContext is built on each write. writeConfig is private and is called only
			// from initOldiAidc's built-in path, so this happens at most once per initOldiAidc
			// call.
			JAXBContext jaxbContext = JAXBContext.newInstance(XmlCustomOldiConfiguration.class);
			Marshaller marshaller = jaxbContext.createMarshaller();
			// Formatted output writes the XML with line breaks and indentation, so the grouped
			// entries can be read and edited in the file that readConfig later loads.
			marshaller.setProperty(Marshaller.JAXB_FORMATTED_OUTPUT, true);
			// Only JAXBException is caught here; JAXB reports write problems with the target file
			// through it, and the method then logs and returns false.
			marshaller.marshal(OLDI_CONFIG, OLDI_CONFIG_FILE_TMP);
			return true;
		} catch (JAXBException e) {
			// Error writing configuration
			logger.logInfo(loggerCaller, "Error writing temp configuration");
			return false;
		}

	}

	/**
	 * COLOR CHECK utilized to get the color code from a string
	 */
	private static int getColorCode(String color) {
		// Maps a colour name from the XML to its int constant. The match is exact and
		// case-sensitive, so "Cyan" counts as unknown. An unknown name is logged and returns
		// DEFAULT, which has the same value as NONE, so "BLUE" becomes -1 exactly as "NONE" would.
		String loggerCaller = "getColorCode()";

		// The preset to DEFAULT means the default branch below only has to log.
		int colorCode = DEFAULT;

		// A switch on a null String throws a NullPointerException before any case is tested, so a
		// null colour name reaches the caller as an exception, not as DEFAULT.
		switch (color) {
		case "NONE":
			colorCode = NONE;
			break;
		case "CYAN":
			colorCode = CYAN;
			break;
		case "GREEN":
			colorCode = GREEN;
			break;
		case "ORANGE":
			colorCode = ORANGE;
			break;
		case "YELLOW":
			colorCode = YELLOW;
			break;
		case "WHITE":
			colorCode = WHITE;
			break;
		case "PINK":
			colorCode = PINK;
			break;
		default:
			// Logs the rejected name; the method still returns normally with DEFAULT.
			logger.logError(loggerCaller, "Invalid color ", color);
			break;
		}

		return colorCode;
	}

	/**
	 * COLOR CHECK utilized to get the color string from a color code
	 */
	private static String getColorString(int colorCode) {
		// Used by writeConfig for both colour fields of every entry, reversing getColorCode for
		// the known names: CYAN (1) gives "CYAN" and WHITE (0) gives "WHITE".
		String loggerCaller = "getColorString()";

		// The preset means every path returns a name that getColorCode accepts on the next read.
		String colorString = "NONE";

		// Only -1 and 0 to 5 have names here. Any other code is logged and comes back as "NONE",
		// which getColorCode turns into -1.
		switch (colorCode) {
		case NONE:
			colorString = "NONE";
			break;
		case CYAN:
			colorString = "CYAN";
			break;
		case GREEN:
			colorString = "GREEN";
			break;
		case ORANGE:
			colorString = "ORANGE";
			break;
		case YELLOW:
			colorString = "YELLOW";
			break;
		case WHITE:
			colorString = "WHITE";
			break;
		case PINK:
			colorString = "PINK";
			break;
		default:
			// writeConfig gets no signal from this log line; it writes "NONE" for the field and
			// continues with the next entry.
			logger.logError(loggerCaller, "Invalid colorCode in BCVCustomOldi.xml");
			break;
		}

		return colorString;
	}

	/**
	 * initialize the AIDC messages to be shown
	 * 
	 * 5 = Pink (also the GREEN color is used for AIDC messages), 1 = Cyan,
	 * 3 = Orange
	 */
	public static void initOldiAidc() {

		// The built-in table is used only when readConfig returns false. A readable file replaces
		// the table entirely, so a key absent from the file has no entry, and a lookup for it
		// returns null. Neither path clears the map first, so a second call merges into what is
		// already there. After the table is filled, writeConfig runs and its result is ignored; a
		// failure there shows up only in the log. Without a file, writeConfig saves the table to
		// it, so the next start reads the file.
		if (readConfig()) {
			// Returning here leaves the map as readConfig filled it. writeConfig is not called, so
			// on a start where the file is read, the file is not rewritten.
			return;
		} else {
			// default configuration if file does not exist

			mapOldiAidc.put("OLDI_REC_NONA", new OldiAidc());
			// Each entry follows the same three steps: put a fresh OldiAidc, then set its fields
			// through get on the same key. From the put onward the object is in the shared map, so
			// a reader on another thread can see it before its fields are set. This entry sets ""
			// and NONE, which are the values a new OldiAidc already holds.
			mapOldiAidc.get("OLDI_REC_NONA").msg = "";
			mapOldiAidc.get("OLDI_REC_NONA").msgColor = NONE;
			mapOldiAidc.get("OLDI_REC_NONA").xflpelColor = NONE;

			mapOldiAidc.put("OLDI_REC_BONA", new OldiAidc());
			// Lookup example: get("OLDI_REC_BONA") gives msg "ABI", msgColor 5 (PINK) and
			// xflpelColor -1. writeConfig saves it with desc and mesIn "BONA", mesOutColor "PINK"
			// and xflpelColor "NONE".
			mapOldiAidc.get("OLDI_REC_BONA").msg = "ABI";
			mapOldiAidc.get("OLDI_REC_BONA").msgColor = PINK;
			mapOldiAidc.get("OLDI_REC_BONA").xflpelColor = NONE;

			mapOldiAidc.put("OLDI_REC_PONA", new OldiAidc());
			mapOldiAidc.get("OLDI_REC_PONA").msg = "PAC";
			mapOldiAidc.get("OLDI_REC_PONA").msgColor = PINK;
			mapOldiAidc.get("OLDI_REC_PONA").xflpelColor = NONE;

			mapOldiAidc.put("OLDI_REC_ORNA", new OldiAidc());
			mapOldiAidc.get("OLDI_REC_ORNA").msg = "COD";
			// Entries can share a msg and differ only in colour: "COD" appears here with CYAN and,
			// in the next two keys, with PINK and ORANGE.
			mapOldiAidc.get("OLDI_REC_ORNA").msgColor = CYAN;
			mapOldiAidc.get("OLDI_REC_ORNA").xflpelColor = NONE;

			mapOldiAidc.put("OLDI_REC_OONA", new OldiAidc());
			mapOldiAidc.get("OLDI_REC_OONA").msg = "COD";
			mapOldiAidc.get("OLDI_REC_OONA").msgColor = PINK;
			mapOldiAidc.get("OLDI_REC_OONA").xflpelColor = NONE;

			mapOldiAidc.put("OLDI_REC_OLNA", new OldiAidc());
			mapOldiAidc.get("OLDI_REC_OLNA").msg = "COD";
			mapOldiAidc.get("OLDI_REC_OLNA").msgColor = ORANGE;
			mapOldiAidc.get("OLDI_REC_OLNA").xflpelColor = NONE;

			mapOldiAidc.put("OLDI_REC_AONA", new OldiAidc());
			mapOldiAidc.get("OLDI_REC_AONA").msg = "ACT";
			mapOldiAidc.get("OLDI_REC_AONA").msgColor = PINK;
			mapOldiAidc.get("OLDI_REC_AONA").xflpelColor = NONE;

			mapOldiAidc.put("OLDI_REC_AOLR", new OldiAidc());
			// Both colour fields get the same value here. Setting xflpelColor to NONE explicitly,
			// as earlier entries do, gives the same result as leaving it unset.
			mapOldiAidc.get("OLDI_REC_AOLR").msg = "CDN";
			mapOldiAidc.get("OLDI_REC_AOLR").msgColor = CYAN;
			mapOldiAidc.get("OLDI_REC_AOLR").xflpelColor = CYAN;

			mapOldiAidc.put("OLDI_REC_AMLO", new OldiAidc());
			// OLDI_REC_AMLO is put again further down with the same values. That later put
			// replaces this object, so a change made only here would not last.
			mapOldiAidc.get("OLDI_REC_AMLO").msg = "SBY";
			mapOldiAidc.get("OLDI_REC_AMLO").msgColor = CYAN;
			mapOldiAidc.get("OLDI_REC_AMLO").xflpelColor = CYAN;

			mapOldiAidc.put("OLDI_REC_ALLL", new OldiAidc());
			mapOldiAidc.get("OLDI_REC_ALLL").msg = "SBY";
			mapOldiAidc.get("OLDI_REC_ALLL").msgColor = ORANGE;
			mapOldiAidc.get("OLDI_REC_ALLL").xflpelColor = ORANGE;
			// OLDI_REC_ALLL is put again further down with a fresh OldiAidc and no msgWarning, and
			// that later put is the one kept, so this "PHO" is not in the finished table.
			mapOldiAidc.get("OLDI_REC_ALLL").msgWarning = "PHO";

			mapOldiAidc.put("OLDI_REC_QSNA", new OldiAidc());
			// xflpelColor need not match msgColor: this key has PINK (5) text with a GREEN (2)
			// second colour.
			mapOldiAidc.get("OLDI_REC_QSNA").msg = "RAP";
			mapOldiAidc.get("OLDI_REC_QSNA").msgColor = PINK;
			mapOldiAidc.get("OLDI_REC_QSNA").xflpelColor = GREEN;

			mapOldiAidc.put("OLDI_REC_QSFR", new OldiAidc());
			mapOldiAidc.get("OLDI_REC_QSFR").msg = "ACP";
			mapOldiAidc.get("OLDI_REC_QSFR").msgColor = CYAN;
			mapOldiAidc.get("OLDI_REC_QSFR").xflpelColor = NONE;

			mapOldiAidc.put("OLDI_REC_QOFO", new OldiAidc());
			// The same msg "ACP" under QSFR, QOFO and QLFL differs in colour: CYAN, PINK and
			// ORANGE for the text, and NONE, NONE and ORANGE for the second colour.
			mapOldiAidc.get("OLDI_REC_QOFO").msg = "ACP";
			mapOldiAidc.get("OLDI_REC_QOFO").msgColor = PINK;
			mapOldiAidc.get("OLDI_REC_QOFO").xflpelColor = NONE;

			mapOldiAidc.put("OLDI_REC_QLFL", new OldiAidc());
			mapOldiAidc.get("OLDI_REC_QLFL").msg = "ACP";
			mapOldiAidc.get("OLDI_REC_QLFL").msgColor = ORANGE;
			mapOldiAidc.get("OLDI_REC_QLFL").xflpelColor = ORANGE;

			mapOldiAidc.put("OLDI_REC_QSJR", new OldiAidc());
			mapOldiAidc.get("OLDI_REC_QSJR").msg = "RJC";
			mapOldiAidc.get("OLDI_REC_QSJR").msgColor = CYAN;
			mapOldiAidc.get("OLDI_REC_QSJR").xflpelColor = NONE;

			mapOldiAidc.put("OLDI_REC_QNJO", new OldiAidc());
			mapOldiAidc.get("OLDI_REC_QNJO").msg = "RJC";
			mapOldiAidc.get("OLDI_REC_QNJO").msgColor = ORANGE;
			mapOldiAidc.get("OLDI_REC_QNJO").xflpelColor = ORANGE;

			mapOldiAidc.put("OLDI_REC_QLJL", new OldiAidc());
			mapOldiAidc.get("OLDI_REC_QLJL").msg = "RJC";
			mapOldiAidc.get("OLDI_REC_QLJL").msgColor = ORANGE;
			mapOldiAidc.get("OLDI_REC_QLJL").xflpelColor = ORANGE;

			mapOldiAidc.put("OLDI_REC_QSLR", new OldiAidc());
			// The second colour is set only on some keys; QSLR sets CYAN for both fields, while
			// QSJR above leaves xflpelColor at NONE.
			mapOldiAidc.get("OLDI_REC_QSLR").msg = "CDN";
			mapOldiAidc.get("OLDI_REC_QSLR").msgColor = CYAN;
			mapOldiAidc.get("OLDI_REC_QSLR").xflpelColor = CYAN;

			mapOldiAidc.put("OLDI_REC_QMLO", new OldiAidc());
			mapOldiAidc.get("OLDI_REC_QMLO").msg = "SBY";
			mapOldiAidc.get("OLDI_REC_QMLO").msgColor = CYAN;
			mapOldiAidc.get("OLDI_REC_QMLO").xflpelColor = CYAN;

			mapOldiAidc.put("OLDI_REC_QML1", new OldiAidc());
			// Keys may contain digits, as QML1 and QOL1 do. To the map they are plain strings, and
			// in writeConfig's sorted group a digit sorts before a letter at the same position.
			mapOldiAidc.get("OLDI_REC_QML1").msg = "SBY";
			mapOldiAidc.get("OLDI_REC_QML1").msgColor = CYAN;
			mapOldiAidc.get("OLDI_REC_QML1").xflpelColor = NONE;

			mapOldiAidc.put("OLDI_REC_QOL1", new OldiAidc());
			mapOldiAidc.get("OLDI_REC_QOL1").msg = "ACP";
			mapOldiAidc.get("OLDI_REC_QOL1").msgColor = PINK;
			mapOldiAidc.get("OLDI_REC_QOL1").xflpelColor = NONE;

			mapOldiAidc.put("OLDI_REC_QOL0", new OldiAidc());
			mapOldiAidc.get("OLDI_REC_QOL0").msg = "CDN";
			mapOldiAidc.get("OLDI_REC_QOL0").msgColor = CYAN;
			mapOldiAidc.get("OLDI_REC_QOL0").xflpelColor = NONE;

			mapOldiAidc.put("OLDI_REC_AOL0", new OldiAidc());
			mapOldiAidc.get("OLDI_REC_AOL0").msg = "CDN";
			mapOldiAidc.get("OLDI_REC_AOL0").msgColor = CYAN;
			mapOldiAidc.get("OLDI_REC_AOL0").xflpelColor = NONE;

			mapOldiAidc.put("OLDI_REC_QNL1", new OldiAidc());
			mapOldiAidc.get("OLDI_REC_QNL1").msg = "RJC";
			mapOldiAidc.get("OLDI_REC_QNL1").msgColor = ORANGE;
			mapOldiAidc.get("OLDI_REC_QNL1").xflpelColor = NONE;

			mapOldiAidc.put("OLDI_REC_QLL3", new OldiAidc());
			mapOldiAidc.get("OLDI_REC_QLL3").msg = "CDN";
			mapOldiAidc.get("OLDI_REC_QLL3").msgColor = ORANGE;
			mapOldiAidc.get("OLDI_REC_QLL3").xflpelColor = NONE;

			mapOldiAidc.put("OLDI_REC_QLLL", new OldiAidc());
			mapOldiAidc.get("OLDI_REC_QLLL").msg = "SBY";
			mapOldiAidc.get("OLDI_REC_QLLL").msgColor = ORANGE;
			mapOldiAidc.get("OLDI_REC_QLLL").xflpelColor = ORANGE;

			mapOldiAidc.put("OLDI_REC_QOLO", new OldiAidc());
			// QOLO and QOFO above end up with identical values under different keys; each key is
			// looked up on its own, so both entries are needed for both codes to resolve.
			mapOldiAidc.get("OLDI_REC_QOLO").msg = "ACP";
			mapOldiAidc.get("OLDI_REC_QOLO").msgColor = PINK;
			mapOldiAidc.get("OLDI_REC_QOLO").xflpelColor = NONE;

			mapOldiAidc.put("OLDI_REC_QNLO", new OldiAidc());
			mapOldiAidc.get("OLDI_REC_QNLO").msg = "RJC";
			mapOldiAidc.get("OLDI_REC_QNLO").msgColor = ORANGE;
			mapOldiAidc.get("OLDI_REC_QNLO").xflpelColor = ORANGE;

			mapOldiAidc.put("OLDI_REC_QLLN", new OldiAidc());
			mapOldiAidc.get("OLDI_REC_QLLN").msg = "CDN";
			mapOldiAidc.get("OLDI_REC_QLLN").msgColor = ORANGE;
			mapOldiAidc.get("OLDI_REC_QLLN").xflpelColor = ORANGE;

			mapOldiAidc.put("OLDI_REC_QOLR", new OldiAidc());
			mapOldiAidc.get("OLDI_REC_QOLR").msg = "CDN";
			mapOldiAidc.get("OLDI_REC_QOLR").msgColor = CYAN;
			mapOldiAidc.get("OLDI_REC_QOLR").xflpelColor = CYAN;

			mapOldiAidc.put("OLDI_REC_RONA", new OldiAidc());
			mapOldiAidc.get("OLDI_REC_RONA").msg = "REV";
			mapOldiAidc.get("OLDI_REC_RONA").msgColor = PINK;
			mapOldiAidc.get("OLDI_REC_RONA").xflpelColor = NONE;

			mapOldiAidc.put("OLDI_REC_ROLR", new OldiAidc());
			// OLDI_REC_ROLR and OLDI_REC_RMLO are each put a second time further down with
			// identical values, so editing only these first entries would not change the table.
			mapOldiAidc.get("OLDI_REC_ROLR").msg = "CDN";
			mapOldiAidc.get("OLDI_REC_ROLR").msgColor = CYAN;
			mapOldiAidc.get("OLDI_REC_ROLR").xflpelColor = CYAN;

			mapOldiAidc.put("OLDI_REC_RMLO", new OldiAidc());
			mapOldiAidc.get("OLDI_REC_RMLO").msg = "SBY";
			mapOldiAidc.get("OLDI_REC_RMLO").msgColor = CYAN;
			mapOldiAidc.get("OLDI_REC_RMLO").xflpelColor = CYAN;

			mapOldiAidc.put("OLDI_REC_RLLL", new OldiAidc());
			mapOldiAidc.get("OLDI_REC_RLLL").msg = "SBY";
			mapOldiAidc.get("OLDI_REC_RLLL").msgColor = ORANGE;
			// The second OLDI_REC_RLLL put further down sets xflpelColor to ORANGE (3), and that
			// put is the one kept, so this CYAN (1) is not in the table or the written file.
			mapOldiAidc.get("OLDI_REC_RLLL").xflpelColor = CYAN;

			mapOldiAidc.put("OLDI_REC_GSNA", new OldiAidc());
			mapOldiAidc.get("OLDI_REC_GSNA").msg = "RRV";
			mapOldiAidc.get("OLDI_REC_GSNA").msgColor = GREEN;
			mapOldiAidc.get("OLDI_REC_GSNA").xflpelColor = GREEN;

			mapOldiAidc.put("OLDI_REC_GSFR", new OldiAidc());
			mapOldiAidc.get("OLDI_REC_GSFR").msg = "ACP";
			// GSFR uses CYAN for both fields, while the otherwise similar QSFR above leaves
			// xflpelColor at NONE; the values are set key by key, with no pattern enforced.
			mapOldiAidc.get("OLDI_REC_GSFR").msgColor = CYAN;
			mapOldiAidc.get("OLDI_REC_GSFR").xflpelColor = CYAN;

			mapOldiAidc.put("OLDI_REC_GOFO", new OldiAidc());
			mapOldiAidc.get("OLDI_REC_GOFO").msg = "ACP";
			mapOldiAidc.get("OLDI_REC_GOFO").msgColor = PINK;
			mapOldiAidc.get("OLDI_REC_GOFO").xflpelColor = NONE;

			mapOldiAidc.put("OLDI_REC_GLFL", new OldiAidc());
			mapOldiAidc.get("OLDI_REC_GLFL").msg = "ACP";
			mapOldiAidc.get("OLDI_REC_GLFL").msgColor = ORANGE;
			mapOldiAidc.get("OLDI_REC_GLFL").xflpelColor = ORANGE;

			mapOldiAidc.put("OLDI_REC_GSJR", new OldiAidc());
			mapOldiAidc.get("OLDI_REC_GSJR").msg = "RJC";
			mapOldiAidc.get("OLDI_REC_GSJR").msgColor = CYAN;
			mapOldiAidc.get("OLDI_REC_GSJR").xflpelColor = CYAN;

			mapOldiAidc.put("OLDI_REC_GNJO", new OldiAidc());
			mapOldiAidc.get("OLDI_REC_GNJO").msg = "RJC";
			mapOldiAidc.get("OLDI_REC_GNJO").msgColor = ORANGE;
			mapOldiAidc.get("OLDI_REC_GNJO").xflpelColor = NONE;

			mapOldiAidc.put("OLDI_REC_GLJL", new OldiAidc());
			mapOldiAidc.get("OLDI_REC_GLJL").msg = "RJC";
			mapOldiAidc.get("OLDI_REC_GLJL").msgColor = ORANGE;
			mapOldiAidc.get("OLDI_REC_GLJL").xflpelColor = ORANGE;

			mapOldiAidc.put("OLDI_REC_GSLR", new OldiAidc());
			mapOldiAidc.get("OLDI_REC_GSLR").msg = "CDN";
			mapOldiAidc.get("OLDI_REC_GSLR").msgColor = CYAN;
			mapOldiAidc.get("OLDI_REC_GSLR").xflpelColor = CYAN;

			mapOldiAidc.put("OLDI_REC_GMLO", new OldiAidc());
			mapOldiAidc.get("OLDI_REC_GMLO").msg = "SBY";
			mapOldiAidc.get("OLDI_REC_GMLO").msgColor = CYAN;
			mapOldiAidc.get("OLDI_REC_GMLO").xflpelColor = CYAN;

			mapOldiAidc.put("OLDI_REC_GLLL", new OldiAidc());
			mapOldiAidc.get("OLDI_REC_GLLL").msg = "SBY";
			mapOldiAidc.get("OLDI_REC_GLLL").msgColor = ORANGE;
			mapOldiAidc.get("OLDI_REC_GLLL").xflpelColor = ORANGE;

			mapOldiAidc.put("OLDI_REC_GOLO", new OldiAidc());
			mapOldiAidc.get("OLDI_REC_GOLO").msg = "ACP";
			mapOldiAidc.get("OLDI_REC_GOLO").msgColor = PINK;
			mapOldiAidc.get("OLDI_REC_GOLO").xflpelColor = NONE;

			mapOldiAidc.put("OLDI_REC_GNLO", new OldiAidc());
			mapOldiAidc.get("OLDI_REC_GNLO").msg = "RJC";
			mapOldiAidc.get("OLDI_REC_GNLO").msgColor = ORANGE;
			mapOldiAidc.get("OLDI_REC_GNLO").xflpelColor = ORANGE;

			mapOldiAidc.put("OLDI_REC_GLLN", new OldiAidc());
			mapOldiAidc.get("OLDI_REC_GLLN").msg = "CDN";
			mapOldiAidc.get("OLDI_REC_GLLN").msgColor = ORANGE;
			mapOldiAidc.get("OLDI_REC_GLLN").xflpelColor = ORANGE;

			mapOldiAidc.put("OLDI_REC_GOLR", new OldiAidc());
			mapOldiAidc.get("OLDI_REC_GOLR").msg = "CDN";
			mapOldiAidc.get("OLDI_REC_GOLR").msgColor = CYAN;
			mapOldiAidc.get("OLDI_REC_GOLR").xflpelColor = CYAN;

			mapOldiAidc.put("OLDI_REC_ASNA", new OldiAidc());
			mapOldiAidc.get("OLDI_REC_ASNA").msg = "ACT";
			// PINK text with a GREEN second colour, the same pair that OLDI_REC_QSNA uses above.
			mapOldiAidc.get("OLDI_REC_ASNA").msgColor = PINK;
			mapOldiAidc.get("OLDI_REC_ASNA").xflpelColor = GREEN;

			mapOldiAidc.put("OLDI_REC_ASFR", new OldiAidc());
			mapOldiAidc.get("OLDI_REC_ASFR").msg = "ACP";
			mapOldiAidc.get("OLDI_REC_ASFR").msgColor = CYAN;
			mapOldiAidc.get("OLDI_REC_ASFR").xflpelColor = NONE;

			mapOldiAidc.put("OLDI_REC_AOFO", new OldiAidc());
			mapOldiAidc.get("OLDI_REC_AOFO").msg = "ACP";
			mapOldiAidc.get("OLDI_REC_AOFO").msgColor = PINK;
			mapOldiAidc.get("OLDI_REC_AOFO").xflpelColor = NONE;

			mapOldiAidc.put("OLDI_REC_ALFL", new OldiAidc());
			mapOldiAidc.get("OLDI_REC_ALFL").msg = "ACP";
			mapOldiAidc.get("OLDI_REC_ALFL").msgColor = ORANGE;
			mapOldiAidc.get("OLDI_REC_ALFL").xflpelColor = ORANGE;

			mapOldiAidc.put("OLDI_REC_ASJR", new OldiAidc());
			mapOldiAidc.get("OLDI_REC_ASJR").msg = "RJC";
			mapOldiAidc.get("OLDI_REC_ASJR").msgColor = CYAN;
			mapOldiAidc.get("OLDI_REC_ASJR").xflpelColor = CYAN;

			mapOldiAidc.put("OLDI_REC_ANJO", new OldiAidc());
			mapOldiAidc.get("OLDI_REC_ANJO").msg = "RJC";
			mapOldiAidc.get("OLDI_REC_ANJO").msgColor = ORANGE;
			mapOldiAidc.get("OLDI_REC_ANJO").xflpelColor = ORANGE;

			mapOldiAidc.put("OLDI_REC_ALJL", new OldiAidc());
			mapOldiAidc.get("OLDI_REC_ALJL").msg = "RJC";
			mapOldiAidc.get("OLDI_REC_ALJL").msgColor = ORANGE;
			mapOldiAidc.get("OLDI_REC_ALJL").xflpelColor = ORANGE;

			mapOldiAidc.put("OLDI_REC_ASLR", new OldiAidc());
			mapOldiAidc.get("OLDI_REC_ASLR").msg = "CDN";
			mapOldiAidc.get("OLDI_REC_ASLR").msgColor = CYAN;
			mapOldiAidc.get("OLDI_REC_ASLR").xflpelColor = CYAN;

			mapOldiAidc.put("OLDI_REC_AMLO", new OldiAidc());
			// Second put of OLDI_REC_AMLO. It replaces the first with identical values, so the
			// table holds one entry for this key and writeConfig writes it once.
			mapOldiAidc.get("OLDI_REC_AMLO").msg = "SBY";
			mapOldiAidc.get("OLDI_REC_AMLO").msgColor = CYAN;
			mapOldiAidc.get("OLDI_REC_AMLO").xflpelColor = CYAN;

			mapOldiAidc.put("OLDI_REC_ALLL", new OldiAidc());
			// Second put of OLDI_REC_ALLL. This fresh object has msgWarning "", so the "PHO" set
			// on the first object is gone, and writeConfig writes an empty warn value for this
			// key.
			mapOldiAidc.get("OLDI_REC_ALLL").msg = "SBY";
			mapOldiAidc.get("OLDI_REC_ALLL").msgColor = ORANGE;
			mapOldiAidc.get("OLDI_REC_ALLL").xflpelColor = ORANGE;

			mapOldiAidc.put("OLDI_REC_AOLO", new OldiAidc());
			mapOldiAidc.get("OLDI_REC_AOLO").msg = "ACP";
			mapOldiAidc.get("OLDI_REC_AOLO").msgColor = PINK;
			mapOldiAidc.get("OLDI_REC_AOLO").xflpelColor = NONE;

			mapOldiAidc.put("OLDI_REC_ANLO", new OldiAidc());
			mapOldiAidc.get("OLDI_REC_ANLO").msg = "RJC";
			mapOldiAidc.get("OLDI_REC_ANLO").msgColor = ORANGE;
			mapOldiAidc.get("OLDI_REC_ANLO").xflpelColor = ORANGE;

			mapOldiAidc.put("OLDI_REC_ALLN", new OldiAidc());
			mapOldiAidc.get("OLDI_REC_ALLN").msg = "CDN";
			mapOldiAidc.get("OLDI_REC_ALLN").msgColor = ORANGE;
			mapOldiAidc.get("OLDI_REC_ALLN").xflpelColor = ORANGE;

			mapOldiAidc.put("OLDI_REC_RSNA", new OldiAidc());
			mapOldiAidc.get("OLDI_REC_RSNA").msg = "REV";
			mapOldiAidc.get("OLDI_REC_RSNA").msgColor = GREEN;
			mapOldiAidc.get("OLDI_REC_RSNA").xflpelColor = GREEN;

			mapOldiAidc.put("OLDI_REC_RSFR", new OldiAidc());
			mapOldiAidc.get("OLDI_REC_RSFR").msg = "ACP";
			mapOldiAidc.get("OLDI_REC_RSFR").msgColor = CYAN;
			mapOldiAidc.get("OLDI_REC_RSFR").xflpelColor = NONE;

			mapOldiAidc.put("OLDI_REC_ROFO", new OldiAidc());
			mapOldiAidc.get("OLDI_REC_ROFO").msg = "ACP";
			mapOldiAidc.get("OLDI_REC_ROFO").msgColor = PINK;
			mapOldiAidc.get("OLDI_REC_ROFO").xflpelColor = NONE;

			mapOldiAidc.put("OLDI_REC_RLFL", new OldiAidc());
			mapOldiAidc.get("OLDI_REC_RLFL").msg = "ACP";
			mapOldiAidc.get("OLDI_REC_RLFL").msgColor = ORANGE;
			mapOldiAidc.get("OLDI_REC_RLFL").xflpelColor = ORANGE;

			mapOldiAidc.put("OLDI_REC_RSJR", new OldiAidc());
			mapOldiAidc.get("OLDI_REC_RSJR").msg = "RJC";
			mapOldiAidc.get("OLDI_REC_RSJR").msgColor = CYAN;
			mapOldiAidc.get("OLDI_REC_RSJR").xflpelColor = NONE;

			mapOldiAidc.put("OLDI_REC_RNJO", new OldiAidc());
			mapOldiAidc.get("OLDI_REC_RNJO").msg = "RJC";
			mapOldiAidc.get("OLDI_REC_RNJO").msgColor = ORANGE;
			mapOldiAidc.get("OLDI_REC_RNJO").xflpelColor = ORANGE;

			mapOldiAidc.put("OLDI_REC_RLJL", new OldiAidc());
			mapOldiAidc.get("OLDI_REC_RLJL").msg = "RJC";
			mapOldiAidc.get("OLDI_REC_RLJL").msgColor = ORANGE;
			mapOldiAidc.get("OLDI_REC_RLJL").xflpelColor = ORANGE;

			mapOldiAidc.put("OLDI_REC_RSLR", new OldiAidc());
			mapOldiAidc.get("OLDI_REC_RSLR").msg = "CDN";
			mapOldiAidc.get("OLDI_REC_RSLR").msgColor = CYAN;
			mapOldiAidc.get("OLDI_REC_RSLR").xflpelColor = CYAN;

			mapOldiAidc.put("OLDI_REC_RMLO", new OldiAidc());
			// Second put of OLDI_REC_RMLO, with the same values as the first.
			mapOldiAidc.get("OLDI_REC_RMLO").msg = "SBY";
			mapOldiAidc.get("OLDI_REC_RMLO").msgColor = CYAN;
			mapOldiAidc.get("OLDI_REC_RMLO").xflpelColor = CYAN;

			mapOldiAidc.put("OLDI_REC_RLLL", new OldiAidc());
			// This ORANGE second colour, from the second OLDI_REC_RLLL put, is the value the table
			// keeps.
			mapOldiAidc.get("OLDI_REC_RLLL").msg = "SBY";
			mapOldiAidc.get("OLDI_REC_RLLL").msgColor = ORANGE;
			mapOldiAidc.get("OLDI_REC_RLLL").xflpelColor = ORANGE;

			mapOldiAidc.put("OLDI_REC_ROLO", new OldiAidc());
			mapOldiAidc.get("OLDI_REC_ROLO").msg = "ACP";
			mapOldiAidc.get("OLDI_REC_ROLO").msgColor = PINK;
			mapOldiAidc.get("OLDI_REC_ROLO").xflpelColor = NONE;

			mapOldiAidc.put("OLDI_REC_RNLO", new OldiAidc());
			mapOldiAidc.get("OLDI_REC_RNLO").msg = "RJC";
			mapOldiAidc.get("OLDI_REC_RNLO").msgColor = ORANGE;
			mapOldiAidc.get("OLDI_REC_RNLO").xflpelColor = ORANGE;

			mapOldiAidc.put("OLDI_REC_RLLN", new OldiAidc());
			mapOldiAidc.get("OLDI_REC_RLLN").msg = "CDN";
			mapOldiAidc.get("OLDI_REC_RLLN").msgColor = ORANGE;
			mapOldiAidc.get("OLDI_REC_RLLN").xflpelColor = ORANGE;

			mapOldiAidc.put("OLDI_REC_ROLR", new OldiAidc());
			// Second put of OLDI_REC_ROLR; the values match the first, so the table is unchanged
			// by it.
			mapOldiAidc.get("OLDI_REC_ROLR").msg = "CDN";
			mapOldiAidc.get("OLDI_REC_ROLR").msgColor = CYAN;
			mapOldiAidc.get("OLDI_REC_ROLR").xflpelColor = CYAN;

			mapOldiAidc.put("OLDI_REC_WRNA", new OldiAidc());
			mapOldiAidc.get("OLDI_REC_WRNA").msg = "ROF";
			// Entries that carry a warning set msgWarning after the colours. Here msg and
			// msgWarning hold the same text, but the map keeps them as two independent fields.
			mapOldiAidc.get("OLDI_REC_WRNA").msgColor = CYAN;
			mapOldiAidc.get("OLDI_REC_WRNA").xflpelColor = NONE;
			mapOldiAidc.get("OLDI_REC_WRNA").msgWarning = "ROF";

			mapOldiAidc.put("OLDI_REC_WONA", new OldiAidc());
			mapOldiAidc.get("OLDI_REC_WONA").msg = "ROF";
			mapOldiAidc.get("OLDI_REC_WONA").msgColor = PINK;
			mapOldiAidc.get("OLDI_REC_WONA").xflpelColor = NONE;
			mapOldiAidc.get("OLDI_REC_WONA").msgWarning = "ROF";

			mapOldiAidc.put("OLDI_REC_WLNA", new OldiAidc());
			mapOldiAidc.get("OLDI_REC_WLNA").msg = "ROF";
			mapOldiAidc.get("OLDI_REC_WLNA").msgColor = ORANGE;
			mapOldiAidc.get("OLDI_REC_WLNA").xflpelColor = NONE;
			mapOldiAidc.get("OLDI_REC_WLNA").msgWarning = "ROF";

			mapOldiAidc.put("OLDI_REC_HONN", new OldiAidc());
			mapOldiAidc.get("OLDI_REC_HONN").msg = "HOP";
			mapOldiAidc.get("OLDI_REC_HONN").msgColor = GREEN;
			mapOldiAidc.get("OLDI_REC_HONN").xflpelColor = NONE;
			mapOldiAidc.get("OLDI_REC_HONN").msgWarning = "HOP";

			mapOldiAidc.put("OLDI_REC_HONO", new OldiAidc());
			// HONO shares msg "HOP" with HONN but sets no msgWarning, so its warning stays "":
			// warnings belong to the key, not to the message text.
			mapOldiAidc.get("OLDI_REC_HONO").msg = "HOP";
			mapOldiAidc.get("OLDI_REC_HONO").msgColor = PINK;
			mapOldiAidc.get("OLDI_REC_HONO").xflpelColor = NONE;

			mapOldiAidc.put("OLDI_REC_HOWR", new OldiAidc());
			mapOldiAidc.get("OLDI_REC_HOWR").msg = "ROF";
			mapOldiAidc.get("OLDI_REC_HOWR").msgColor = CYAN;
			mapOldiAidc.get("OLDI_REC_HOWR").xflpelColor = NONE;
			mapOldiAidc.get("OLDI_REC_HOWR").msgWarning = "ROF";

			mapOldiAidc.put("OLDI_REC_HOFR", new OldiAidc());
			mapOldiAidc.get("OLDI_REC_HOFR").msg = "ACP";
			mapOldiAidc.get("OLDI_REC_HOFR").msgColor = CYAN;
			mapOldiAidc.get("OLDI_REC_HOFR").xflpelColor = NONE;

			mapOldiAidc.put("OLDI_REC_TOSA", new OldiAidc());
			mapOldiAidc.get("OLDI_REC_TOSA").msg = "COF";
			// WHITE is 0, so this msgColor is stored as 0 and written as "WHITE"; it is a real
			// colour, unlike NONE (-1).
			mapOldiAidc.get("OLDI_REC_TOSA").msgColor = WHITE;
			mapOldiAidc.get("OLDI_REC_TOSA").xflpelColor = NONE;

			mapOldiAidc.put("OLDI_REC_TONN", new OldiAidc());
			mapOldiAidc.get("OLDI_REC_TONN").msg = "COF";
			mapOldiAidc.get("OLDI_REC_TONN").msgColor = WHITE;
			mapOldiAidc.get("OLDI_REC_TONN").xflpelColor = NONE;
			mapOldiAidc.get("OLDI_REC_TONN").msgWarning = "COF";

			mapOldiAidc.put("OLDI_REC_TOSO", new OldiAidc());
			mapOldiAidc.get("OLDI_REC_TOSO").msg = "MAS";
			mapOldiAidc.get("OLDI_REC_TOSO").msgColor = WHITE;
			mapOldiAidc.get("OLDI_REC_TOSO").xflpelColor = NONE;

			mapOldiAidc.put("OLDI_REC_TOSL", new OldiAidc());
			mapOldiAidc.get("OLDI_REC_TOSL").msg = "MAS";
			mapOldiAidc.get("OLDI_REC_TOSL").msgColor = ORANGE;
			mapOldiAidc.get("OLDI_REC_TOSL").xflpelColor = NONE;

			mapOldiAidc.put("OLDI_REC_TOSR", new OldiAidc());
			mapOldiAidc.get("OLDI_REC_TOSR").msg = "MAS";
			mapOldiAidc.get("OLDI_REC_TOSR").msgColor = CYAN;
			mapOldiAidc.get("OLDI_REC_TOSR").xflpelColor = NONE;

			mapOldiAidc.put("OLDI_REC_HOWO", new OldiAidc());
			mapOldiAidc.get("OLDI_REC_HOWO").msg = "ROF";
			mapOldiAidc.get("OLDI_REC_HOWO").msgColor = PINK;
			mapOldiAidc.get("OLDI_REC_HOWO").xflpelColor = NONE;
			mapOldiAidc.get("OLDI_REC_HOWO").msgWarning = "ROF";

			mapOldiAidc.put("OLDI_REC_HOFO", new OldiAidc());
			mapOldiAidc.get("OLDI_REC_HOFO").msg = "ACP";
			mapOldiAidc.get("OLDI_REC_HOFO").msgColor = PINK;
			mapOldiAidc.get("OLDI_REC_HOFO").xflpelColor = NONE;

			mapOldiAidc.put("OLDI_REC_HOWL", new OldiAidc());
			// HOWL has msg "ROF" like HOWR and HOWO, but unlike them it sets no msgWarning.
			mapOldiAidc.get("OLDI_REC_HOWL").msg = "ROF";
			mapOldiAidc.get("OLDI_REC_HOWL").msgColor = ORANGE;
			mapOldiAidc.get("OLDI_REC_HOWL").xflpelColor = NONE;

			mapOldiAidc.put("OLDI_REC_HOFL", new OldiAidc());
			mapOldiAidc.get("OLDI_REC_HOFL").msg = "ACP";
			mapOldiAidc.get("OLDI_REC_HOFL").msgColor = ORANGE;
			mapOldiAidc.get("OLDI_REC_HOFL").xflpelColor = NONE;
			// HOFL sets the warning "ACP", while HOFR and HOFO above set none.
			mapOldiAidc.get("OLDI_REC_HOFL").msgWarning = "ACP";

			mapOldiAidc.put("OLDI_REC_UONN", new OldiAidc());
			mapOldiAidc.get("OLDI_REC_UONN").msg = "TIM";
			mapOldiAidc.get("OLDI_REC_UONN").msgColor = GREEN;
			mapOldiAidc.get("OLDI_REC_UONN").xflpelColor = NONE;

			mapOldiAidc.put("OLDI_REC_DONN", new OldiAidc());
			mapOldiAidc.get("OLDI_REC_DONN").msg = "SDM";
			mapOldiAidc.get("OLDI_REC_DONN").msgColor = GREEN;
			mapOldiAidc.get("OLDI_REC_DONN").xflpelColor = NONE;

			mapOldiAidc.put("OLDI_REC_DRNA", new OldiAidc());
			mapOldiAidc.get("OLDI_REC_DRNA").msg = "SDM";
			mapOldiAidc.get("OLDI_REC_DRNA").msgColor = CYAN;
			mapOldiAidc.get("OLDI_REC_DRNA").xflpelColor = NONE;

			mapOldiAidc.put("OLDI_REC_DLNA", new OldiAidc());
			mapOldiAidc.get("OLDI_REC_DLNA").msg = "SDM";
			mapOldiAidc.get("OLDI_REC_DLNA").msgColor = ORANGE;
			mapOldiAidc.get("OLDI_REC_DLNA").xflpelColor = NONE;

			mapOldiAidc.put("OLDI_REC_DONA", new OldiAidc());
			mapOldiAidc.get("OLDI_REC_DONA").msg = "SDM";
			// msgColor NONE with a non-empty msg: the text is present, but its colour code is -1.
			mapOldiAidc.get("OLDI_REC_DONA").msgColor = NONE;
			mapOldiAidc.get("OLDI_REC_DONA").xflpelColor = NONE;

			mapOldiAidc.put("OLDI_REC_NMNA", new OldiAidc());
			mapOldiAidc.get("OLDI_REC_NMNA").msg = "MAC";
			mapOldiAidc.get("OLDI_REC_NMNA").msgColor = NONE;
			mapOldiAidc.get("OLDI_REC_NMNA").xflpelColor = NONE;
			mapOldiAidc.get("OLDI_REC_NMNA").msgWarning = "MAC";

			// OPMET D-CODE-REVISED
			mapOldiAidc.put("OLDI_REC_0000", new OldiAidc());
			// The received table continues with all-digit codes. In writeConfig's sorted output
			// they come before every lettered OLDI REC code, because digits sort before capital
			// letters.
			mapOldiAidc.get("OLDI_REC_0000").msg = "RTI";
			mapOldiAidc.get("OLDI_REC_0000").msgColor = CYAN;
			mapOldiAidc.get("OLDI_REC_0000").xflpelColor = NONE;

			mapOldiAidc.put("OLDI_REC_0001", new OldiAidc());
			mapOldiAidc.get("OLDI_REC_0001").msg = "RTI";
			mapOldiAidc.get("OLDI_REC_0001").msgColor = ORANGE;
			mapOldiAidc.get("OLDI_REC_0001").xflpelColor = NONE;

			mapOldiAidc.put("OLDI_REC_0002", new OldiAidc());
			mapOldiAidc.get("OLDI_REC_0002").msg = "SBY";
			mapOldiAidc.get("OLDI_REC_0002").msgColor = CYAN;
			mapOldiAidc.get("OLDI_REC_0002").xflpelColor = NONE;

			mapOldiAidc.put("OLDI_REC_0003", new OldiAidc());
			mapOldiAidc.get("OLDI_REC_0003").msg = "RTI";
			mapOldiAidc.get("OLDI_REC_0003").msgColor = ORANGE;
			mapOldiAidc.get("OLDI_REC_0003").xflpelColor = NONE;

			mapOldiAidc.put("OLDI_REC_0004", new OldiAidc());
			mapOldiAidc.get("OLDI_REC_0004").msg = "ACP";
			mapOldiAidc.get("OLDI_REC_0004").msgColor = PINK;
			mapOldiAidc.get("OLDI_REC_0004").xflpelColor = NONE;

			mapOldiAidc.put("OLDI_REC_0005", new OldiAidc());
			mapOldiAidc.get("OLDI_REC_0005").msg = "RJC";
			mapOldiAidc.get("OLDI_REC_0005").msgColor = PINK;
			mapOldiAidc.get("OLDI_REC_0005").xflpelColor = NONE;

			mapOldiAidc.put("OLDI_REC_0006", new OldiAidc());
			mapOldiAidc.get("OLDI_REC_0006").msg = "RTI";
			mapOldiAidc.get("OLDI_REC_0006").msgColor = ORANGE;
			mapOldiAidc.get("OLDI_REC_0006").xflpelColor = NONE;

			mapOldiAidc.put("OLDI_REC_0007", new OldiAidc());
			mapOldiAidc.get("OLDI_REC_0007").msg = "TIP";
			// Only a few digit codes use GREEN; in this group it is set only for 0007.
			mapOldiAidc.get("OLDI_REC_0007").msgColor = GREEN;
			mapOldiAidc.get("OLDI_REC_0007").xflpelColor = NONE;

			mapOldiAidc.put("OLDI_REC_0008", new OldiAidc());
			mapOldiAidc.get("OLDI_REC_0008").msg = "ACP";
			mapOldiAidc.get("OLDI_REC_0008").msgColor = CYAN;
			mapOldiAidc.get("OLDI_REC_0008").xflpelColor = NONE;
			
			mapOldiAidc.put("OLDI_REC_0012", new OldiAidc());
			mapOldiAidc.get("OLDI_REC_0012").msg = "ACP";
			mapOldiAidc.get("OLDI_REC_0012").msgColor = PINK;
			mapOldiAidc.get("OLDI_REC_0012").xflpelColor = NONE;

			mapOldiAidc.put("OLDI_REC_0013", new OldiAidc());
			mapOldiAidc.get("OLDI_REC_0013").msg = "ACP";
			mapOldiAidc.get("OLDI_REC_0013").msgColor = ORANGE;
			mapOldiAidc.get("OLDI_REC_0013").xflpelColor = NONE;

			mapOldiAidc.put("OLDI_REC_0010", new OldiAidc());
			// Put order does not matter for the table or the file: 0010 is put after 0012 and 0013
			// here, but writeConfig writes it before them because it sorts by mesIn.
			mapOldiAidc.get("OLDI_REC_0010").msg = "RJC";
			mapOldiAidc.get("OLDI_REC_0010").msgColor = CYAN;
			mapOldiAidc.get("OLDI_REC_0010").xflpelColor = NONE;
			
			mapOldiAidc.put("OLDI_REC_0038", new OldiAidc());
			mapOldiAidc.get("OLDI_REC_0038").msg = "RJC";
			mapOldiAidc.get("OLDI_REC_0038").msgColor = PINK;
			mapOldiAidc.get("OLDI_REC_0038").xflpelColor = NONE;

			mapOldiAidc.put("OLDI_REC_0039", new OldiAidc());
			mapOldiAidc.get("OLDI_REC_0039").msg = "RJC";
			mapOldiAidc.get("OLDI_REC_0039").msgColor = ORANGE;
			mapOldiAidc.get("OLDI_REC_0039").xflpelColor = NONE;

			mapOldiAidc.put("OLDI_REC_0028", new OldiAidc());
			mapOldiAidc.get("OLDI_REC_0028").msg = "SCO";
			mapOldiAidc.get("OLDI_REC_0028").msgColor = CYAN;
			mapOldiAidc.get("OLDI_REC_0028").xflpelColor = NONE;
			

			mapOldiAidc.put("OLDI_REC_0029", new OldiAidc());
			mapOldiAidc.get("OLDI_REC_0029").msg = "SCO";
			mapOldiAidc.get("OLDI_REC_0029").msgColor = ORANGE;
			mapOldiAidc.get("OLDI_REC_0029").xflpelColor = NONE;
			
			mapOldiAidc.put("OLDI_REC_0030", new OldiAidc());
			mapOldiAidc.get("OLDI_REC_0030").msg = "SCO";
			mapOldiAidc.get("OLDI_REC_0030").msgColor = PINK;
			mapOldiAidc.get("OLDI_REC_0030").xflpelColor = NONE;
			

			mapOldiAidc.put("OLDI_REC_0031", new OldiAidc());
			mapOldiAidc.get("OLDI_REC_0031").msg = "SCO";
			mapOldiAidc.get("OLDI_REC_0031").msgColor = ORANGE;
			mapOldiAidc.get("OLDI_REC_0031").xflpelColor = NONE;
			
			mapOldiAidc.put("OLDI_REC_0032", new OldiAidc());
			mapOldiAidc.get("OLDI_REC_0032").msg = "SKC";
			mapOldiAidc.get("OLDI_REC_0032").msgColor = CYAN;
			mapOldiAidc.get("OLDI_REC_0032").xflpelColor = NONE;

			mapOldiAidc.put("OLDI_REC_0033", new OldiAidc());
			mapOldiAidc.get("OLDI_REC_0033").msg = "SKC";
			mapOldiAidc.get("OLDI_REC_0033").msgColor = ORANGE;
			mapOldiAidc.get("OLDI_REC_0033").xflpelColor = NONE;
			
			mapOldiAidc.put("OLDI_REC_0034", new OldiAidc());
			mapOldiAidc.get("OLDI_REC_0034").msg = "SKC";
			mapOldiAidc.get("OLDI_REC_0034").msgColor = PINK;
			mapOldiAidc.get("OLDI_REC_0034").xflpelColor = NONE;

			mapOldiAidc.put("OLDI_REC_0035", new OldiAidc());
			mapOldiAidc.get("OLDI_REC_0035").msg = "SKC";
			mapOldiAidc.get("OLDI_REC_0035").msgColor = ORANGE;
			mapOldiAidc.get("OLDI_REC_0035").xflpelColor = NONE;

			// OLDI TRANSMISSION MESSAGES - D-CODE

			mapOldiAidc.put("OLDI_TRA_NONA", new OldiAidc());
			// OLDI_TRA_NONA mirrors OLDI_REC_NONA. The unitType part keeps them as separate keys,
			// and writeConfig places the TRA entries in their own group after every OLDI REC
			// entry.
			mapOldiAidc.get("OLDI_TRA_NONA").msg = "";
			mapOldiAidc.get("OLDI_TRA_NONA").msgColor = NONE;
			mapOldiAidc.get("OLDI_TRA_NONA").xflpelColor = NONE;

			mapOldiAidc.put("OLDI_TRA_BRNA", new OldiAidc());
			mapOldiAidc.get("OLDI_TRA_BRNA").msg = "ABI";
			// The transmitted codes are looked up with TRA in the key, so these values are
			// independent of any REC entry with the same mesIn.
			mapOldiAidc.get("OLDI_TRA_BRNA").msgColor = CYAN;
			mapOldiAidc.get("OLDI_TRA_BRNA").xflpelColor = NONE;

			mapOldiAidc.put("OLDI_TRA_BONA", new OldiAidc());
			mapOldiAidc.get("OLDI_TRA_BONA").msg = "ABI";
			// OLDI_TRA_BONA sets msgColor NONE, while OLDI_REC_BONA uses PINK; REC and TRA entries
			// for the same mesIn are set independently.
			mapOldiAidc.get("OLDI_TRA_BONA").msgColor = NONE;
			mapOldiAidc.get("OLDI_TRA_BONA").xflpelColor = NONE;

			mapOldiAidc.put("OLDI_TRA_BNNA", new OldiAidc());
			mapOldiAidc.get("OLDI_TRA_BNNA").msg = "ABI";
			mapOldiAidc.get("OLDI_TRA_BNNA").msgColor = ORANGE;
			mapOldiAidc.get("OLDI_TRA_BNNA").xflpelColor = NONE;

			mapOldiAidc.put("OLDI_TRA_BLNA", new OldiAidc());
			mapOldiAidc.get("OLDI_TRA_BLNA").msg = "ABI";
			mapOldiAidc.get("OLDI_TRA_BLNA").msgColor = ORANGE;
			mapOldiAidc.get("OLDI_TRA_BLNA").xflpelColor = NONE;

			// ABI (APPROVAL REQUEST REVISED FLIGHT PLAN MESSAGES)
			mapOldiAidc.put("OLDI_TRA_ZRNA", new OldiAidc()); // APPROVED
			// From here several entries set only msg and msgColor. xflpelColor keeps the NONE
			// default of OldiAidc, which gives the same result as setting it.
			mapOldiAidc.get("OLDI_TRA_ZRNA").msg = "ABI";
			mapOldiAidc.get("OLDI_TRA_ZRNA").msgColor = CYAN;

			mapOldiAidc.put("OLDI_TRA_ZLNA", new OldiAidc());
			mapOldiAidc.get("OLDI_TRA_ZLNA").msg = "ABI";
			mapOldiAidc.get("OLDI_TRA_ZLNA").msgColor = ORANGE;

			mapOldiAidc.put("OLDI_TRA_ZWNA", new OldiAidc());
			mapOldiAidc.get("OLDI_TRA_ZWNA").msg = "ABI";
			mapOldiAidc.get("OLDI_TRA_ZWNA").msgColor = CYAN;

			// COD (COORDINATION REVISED FLIGHT PLAN MESSAGES)
			mapOldiAidc.put("OLDI_TRA_ZONA", new OldiAidc()); // COORDINATED
			mapOldiAidc.get("OLDI_TRA_ZONA").msg = "COD";
			mapOldiAidc.get("OLDI_TRA_ZONA").msgColor = NONE;

			mapOldiAidc.put("OLDI_TRA_ZQNA", new OldiAidc());// REQUESTED
			mapOldiAidc.get("OLDI_TRA_ZQNA").msg = "COD";
			mapOldiAidc.get("OLDI_TRA_ZQNA").msgColor = ORANGE;

			mapOldiAidc.put("OLDI_TRA_GNJO", new OldiAidc());// REJECTED
			// OLDI_TRA_GNJO and OLDI_REC_GNJO differ only in the unitType part of the key, so they
			// are separate entries; this one carries the warning "PCO", the REC one none.
			mapOldiAidc.get("OLDI_TRA_GNJO").msg = "RJC";
			mapOldiAidc.get("OLDI_TRA_GNJO").msgColor = ORANGE;
			mapOldiAidc.get("OLDI_TRA_GNJO").xflpelColor = ORANGE;
			mapOldiAidc.get("OLDI_TRA_GNJO").msgWarning = "PCO";

			// PAC (PROPOSAL REVISED FLIGHT PLAN MESSAGES)
			mapOldiAidc.put("OLDI_TRA_PRNA", new OldiAidc()); // REVISION
			mapOldiAidc.get("OLDI_TRA_PRNA").msg = "PAC";
			mapOldiAidc.get("OLDI_TRA_PRNA").msgColor = CYAN;
			mapOldiAidc.get("OLDI_TRA_PRNA").xflpelColor = NONE;

			mapOldiAidc.put("OLDI_TRA_ORNA", new OldiAidc());// REVISION
			mapOldiAidc.get("OLDI_TRA_ORNA").msg = "PAC";
			mapOldiAidc.get("OLDI_TRA_ORNA").msgColor = CYAN;
			mapOldiAidc.get("OLDI_TRA_ORNA").xflpelColor = NONE;

			mapOldiAidc.put("OLDI_TRA_PLNA", new OldiAidc());// REVISION
			mapOldiAidc.get("OLDI_TRA_PLNA").msg = "PAC";
			mapOldiAidc.get("OLDI_TRA_PLNA").msgColor = ORANGE;
			mapOldiAidc.get("OLDI_TRA_PLNA").xflpelColor = NONE;

			mapOldiAidc.put("OLDI_TRA_PONA", new OldiAidc()); // REVISION
			mapOldiAidc.get("OLDI_TRA_PONA").msg = "PAC";
			mapOldiAidc.get("OLDI_TRA_PONA").msgColor = NONE;
			mapOldiAidc.get("OLDI_TRA_PONA").xflpelColor = NONE;

			mapOldiAidc.put("OLDI_TRA_PNNA", new OldiAidc());// REVISION
			mapOldiAidc.get("OLDI_TRA_PNNA").msg = "PAC";
			mapOldiAidc.get("OLDI_TRA_PNNA").msgColor = ORANGE;
			mapOldiAidc.get("OLDI_TRA_PNNA").xflpelColor = NONE;

			mapOldiAidc.put("OLDI_TRA_OWNA", new OldiAidc()); // PROPOSAL
			mapOldiAidc.get("OLDI_TRA_OWNA").msg = "PAC";
			// OWNA and OLNA share msg "PAC" with the P-keys above; only the key selects the entry,
			// whatever text it shows.
			mapOldiAidc.get("OLDI_TRA_OWNA").msgColor = CYAN;
			mapOldiAidc.get("OLDI_TRA_OWNA").xflpelColor = NONE;

			mapOldiAidc.put("OLDI_TRA_OLNA", new OldiAidc()); // PROPOSAL
			mapOldiAidc.get("OLDI_TRA_OLNA").msg = "PAC";
			mapOldiAidc.get("OLDI_TRA_OLNA").msgColor = ORANGE;
			mapOldiAidc.get("OLDI_TRA_OLNA").xflpelColor = NONE;

			// COD (COORDINATION REVISED FLIGHT PLAN MESSAGES)
			mapOldiAidc.put("OLDI_TRA_OONA", new OldiAidc()); // COORDINATED
			mapOldiAidc.get("OLDI_TRA_OONA").msg = "COD";
			mapOldiAidc.get("OLDI_TRA_OONA").msgColor = NONE;
			mapOldiAidc.get("OLDI_TRA_OONA").xflpelColor = NONE;

			mapOldiAidc.put("OLDI_TRA_OQNA", new OldiAidc());// REQUESTED
			mapOldiAidc.get("OLDI_TRA_OQNA").msg = "COD";
			mapOldiAidc.get("OLDI_TRA_OQNA").msgColor = ORANGE;
			mapOldiAidc.get("OLDI_TRA_OQNA").xflpelColor = NONE;

			// ACT
			mapOldiAidc.put("OLDI_TRA_ARNA", new OldiAidc());// ACTIVATION REVISION
			mapOldiAidc.get("OLDI_TRA_ARNA").msg = "ACT";
			mapOldiAidc.get("OLDI_TRA_ARNA").msgColor = CYAN;
			mapOldiAidc.get("OLDI_TRA_ARNA").xflpelColor = CYAN;

			mapOldiAidc.put("OLDI_TRA_ANNA", new OldiAidc());
			mapOldiAidc.get("OLDI_TRA_ANNA").msg = "ACT";
			mapOldiAidc.get("OLDI_TRA_ANNA").msgColor = ORANGE;
			mapOldiAidc.get("OLDI_TRA_ANNA").xflpelColor = ORANGE;
			mapOldiAidc.get("OLDI_TRA_ANNA").msgWarning = "PCO";

			mapOldiAidc.put("OLDI_TRA_AONO", new OldiAidc());
			mapOldiAidc.get("OLDI_TRA_AONO").msg = "ACT";
			mapOldiAidc.get("OLDI_TRA_AONO").msgColor = NONE;
			mapOldiAidc.get("OLDI_TRA_AONO").xflpelColor = NONE;

			mapOldiAidc.put("OLDI_TRA_ALNA", new OldiAidc());
			mapOldiAidc.get("OLDI_TRA_ALNA").msg = "ACT";
			mapOldiAidc.get("OLDI_TRA_ALNA").msgColor = ORANGE;
			mapOldiAidc.get("OLDI_TRA_ALNA").xflpelColor = ORANGE;
			mapOldiAidc.get("OLDI_TRA_ALNA").msgWarning = "PCO";
			

			mapOldiAidc.put("OLDI_TRA_ALNL", new OldiAidc());
			mapOldiAidc.get("OLDI_TRA_ALNL").msg = "ACT";
			mapOldiAidc.get("OLDI_TRA_ALNL").msgColor = ORANGE;
			mapOldiAidc.get("OLDI_TRA_ALNL").xflpelColor = ORANGE;
			mapOldiAidc.get("OLDI_TRA_ALNL").msgWarning = "PCO";
			

			// CDN (COORDINATION MESSAGES)

			mapOldiAidc.put("OLDI_TRA_AMNW", new OldiAidc()); // INFO - ALLOCATION TRANSFER
			mapOldiAidc.get("OLDI_TRA_AMNW").msg = "CDN";
			// OLDI_TRA_AMNW is put again further down with the same values, and only that later
			// object stays in the map.
			mapOldiAidc.get("OLDI_TRA_AMNW").msgColor = GREEN;
			mapOldiAidc.get("OLDI_TRA_AMNW").xflpelColor = GREEN;

			// CPL (COORDINATION REVISED FLIGTH PLAN MESSAGES)

			mapOldiAidc.put("OLDI_TRA_QRNA", new OldiAidc());// CLEARANCE REVISION
			mapOldiAidc.get("OLDI_TRA_QRNA").msg = "RAP";
			// RAP entries follow; QRNA uses CYAN for both fields, and the ORANGE entries after it
			// add the warning "PCO".
			mapOldiAidc.get("OLDI_TRA_QRNA").msgColor = CYAN;
			mapOldiAidc.get("OLDI_TRA_QRNA").xflpelColor = CYAN;

			mapOldiAidc.put("OLDI_TRA_QNNA", new OldiAidc());// CLEARANCE REVISION
			mapOldiAidc.get("OLDI_TRA_QNNA").msg = "RAP";
			mapOldiAidc.get("OLDI_TRA_QNNA").msgColor = ORANGE;
			mapOldiAidc.get("OLDI_TRA_QNNA").xflpelColor = ORANGE;
			mapOldiAidc.get("OLDI_TRA_QNNA").msgWarning = "PCO";

			mapOldiAidc.put("OLDI_TRA_QSNA", new OldiAidc());// CLEARANCE REVISION
			mapOldiAidc.get("OLDI_TRA_QSNA").msg = "SBY";
			mapOldiAidc.get("OLDI_TRA_QSNA").msgColor = CYAN;
			mapOldiAidc.get("OLDI_TRA_QSNA").xflpelColor = CYAN;

			mapOldiAidc.put("OLDI_TRA_QLNA", new OldiAidc());
			mapOldiAidc.get("OLDI_TRA_QLNA").msg = "RAP";
			mapOldiAidc.get("OLDI_TRA_QLNA").msgColor = ORANGE;
			mapOldiAidc.get("OLDI_TRA_QLNA").xflpelColor = ORANGE;
			mapOldiAidc.get("OLDI_TRA_QLNA").msgWarning = "PCO";
			

			mapOldiAidc.put("OLDI_TRA_QONA", new OldiAidc()); // CLEARANCE REVISION
			mapOldiAidc.get("OLDI_TRA_QONA").msg = "RAP";
			mapOldiAidc.get("OLDI_TRA_QONA").msgColor = NONE;
			mapOldiAidc.get("OLDI_TRA_QONA").xflpelColor = NONE;

			mapOldiAidc.put("OLDI_TRA_QMNW", new OldiAidc()); // CLEARANCE TRANSFER
			mapOldiAidc.get("OLDI_TRA_QMNW").msg = "CDN";
			mapOldiAidc.get("OLDI_TRA_QMNW").msgColor = GREEN;
			mapOldiAidc.get("OLDI_TRA_QMNW").xflpelColor = GREEN;

			mapOldiAidc.put("OLDI_TRA_JNNA", new OldiAidc()); // CLEARANCE REVISION
			// OLDI_TRA_JNNA is put five times in this list. The last put, further down, sets
			// msgWarning "PCO"; the one just before it sets none, so the final entry has the
			// warning only because of that last put.
			mapOldiAidc.get("OLDI_TRA_JNNA").msg = "RJC";
			mapOldiAidc.get("OLDI_TRA_JNNA").msgColor = ORANGE;
			mapOldiAidc.get("OLDI_TRA_JNNA").xflpelColor = ORANGE;
			mapOldiAidc.get("OLDI_TRA_JNNA").msgWarning = "PCO";
			

			mapOldiAidc.put("OLDI_TRA_QLNL", new OldiAidc());
			mapOldiAidc.get("OLDI_TRA_QLNL").msg = "RAP";
			mapOldiAidc.get("OLDI_TRA_QLNL").msgColor = ORANGE;
			mapOldiAidc.get("OLDI_TRA_QLNL").xflpelColor = ORANGE;
			mapOldiAidc.get("OLDI_TRA_QLNL").msgWarning = "PCO";
			

			// ACP - (ACCEPTTANCE - COORDINATION MESSAGES)
			mapOldiAidc.put("OLDI_TRA_QGFR", new OldiAidc()); // CLEARANCE REVISION
			// QGFR, FNNA, QLFL, QGJR, QNJO and QLJL in this block are each put again under the
			// second ACP heading below, and the later objects are the ones that remain.
			mapOldiAidc.get("OLDI_TRA_QGFR").msg = "ACP";
			mapOldiAidc.get("OLDI_TRA_QGFR").msgColor = CYAN;
			mapOldiAidc.get("OLDI_TRA_QGFR").xflpelColor = CYAN;

			mapOldiAidc.put("OLDI_TRA_FNNA", new OldiAidc()); // CLEARANCE REVISION
			mapOldiAidc.get("OLDI_TRA_FNNA").msg = "ACP";
			mapOldiAidc.get("OLDI_TRA_FNNA").msgColor = ORANGE;
			mapOldiAidc.get("OLDI_TRA_FNNA").xflpelColor = ORANGE;
			mapOldiAidc.get("OLDI_TRA_FNNA").msgWarning = "PCO";
			

			mapOldiAidc.put("OLDI_TRA_QOFO", new OldiAidc()); // CLEARANCE REVISION
			mapOldiAidc.get("OLDI_TRA_QOFO").msg = "ACP";
			mapOldiAidc.get("OLDI_TRA_QOFO").msgColor = NONE;
			mapOldiAidc.get("OLDI_TRA_QOFO").xflpelColor = NONE;

			mapOldiAidc.put("OLDI_TRA_QLFL", new OldiAidc()); // CLEARANCE REVISION
			mapOldiAidc.get("OLDI_TRA_QLFL").msg = "ACP";
			mapOldiAidc.get("OLDI_TRA_QLFL").msgColor = ORANGE;
			mapOldiAidc.get("OLDI_TRA_QLFL").xflpelColor = ORANGE;
			mapOldiAidc.get("OLDI_TRA_QLFL").msgWarning = "PCO";
			

			mapOldiAidc.put("OLDI_TRA_QGJR", new OldiAidc()); // CLEARANCE REVISION
			mapOldiAidc.get("OLDI_TRA_QGJR").msg = "RJC";
			mapOldiAidc.get("OLDI_TRA_QGJR").msgColor = CYAN;
			mapOldiAidc.get("OLDI_TRA_QGJR").xflpelColor = CYAN;

			mapOldiAidc.put("OLDI_TRA_JNNA", new OldiAidc()); // CLEARANCE REVISION
			// Second of the five OLDI_TRA_JNNA puts, with the same values as the first.
			mapOldiAidc.get("OLDI_TRA_JNNA").msg = "RJC";
			mapOldiAidc.get("OLDI_TRA_JNNA").msgColor = ORANGE;
			mapOldiAidc.get("OLDI_TRA_JNNA").xflpelColor = ORANGE;
			mapOldiAidc.get("OLDI_TRA_JNNA").msgWarning = "PCO";
			

			mapOldiAidc.put("OLDI_TRA_QNJO", new OldiAidc()); // CLEARANCE REVISION
			mapOldiAidc.get("OLDI_TRA_QNJO").msg = "RJC";
			mapOldiAidc.get("OLDI_TRA_QNJO").msgColor = ORANGE;
			mapOldiAidc.get("OLDI_TRA_QNJO").xflpelColor = ORANGE;
			mapOldiAidc.get("OLDI_TRA_QNJO").msgWarning = "PCO";
			

			mapOldiAidc.put("OLDI_TRA_QLJL", new OldiAidc()); // CLEARANCE REVISION
			mapOldiAidc.get("OLDI_TRA_QLJL").msg = "RJC";
			mapOldiAidc.get("OLDI_TRA_QLJL").msgColor = ORANGE;
			mapOldiAidc.get("OLDI_TRA_QLJL").xflpelColor = ORANGE;
			mapOldiAidc.get("OLDI_TRA_QLJL").msgWarning = "PCO";
			

			mapOldiAidc.put("OLDI_TRA_RRNA", new OldiAidc()); // CLEARANCE REVISION
			mapOldiAidc.get("OLDI_TRA_RRNA").msg = "REV";
			// REV entries: RRNA uses CYAN for both fields, and RNNA and RLNA below use ORANGE with
			// the warning "PCO".
			mapOldiAidc.get("OLDI_TRA_RRNA").msgColor = CYAN;
			mapOldiAidc.get("OLDI_TRA_RRNA").xflpelColor = CYAN;

			mapOldiAidc.put("OLDI_TRA_RNNA", new OldiAidc()); // CLEARANCE REVISION
			mapOldiAidc.get("OLDI_TRA_RNNA").msg = "REV";
			mapOldiAidc.get("OLDI_TRA_RNNA").msgColor = ORANGE;
			mapOldiAidc.get("OLDI_TRA_RNNA").xflpelColor = ORANGE;
			mapOldiAidc.get("OLDI_TRA_RNNA").msgWarning = "PCO";
			

			mapOldiAidc.put("OLDI_TRA_RONO", new OldiAidc()); // CLEARANCE REVISION
			mapOldiAidc.get("OLDI_TRA_RONO").msg = "REV";
			mapOldiAidc.get("OLDI_TRA_RONO").msgColor = NONE;
			mapOldiAidc.get("OLDI_TRA_RONO").xflpelColor = NONE;

			mapOldiAidc.put("OLDI_TRA_RLNA", new OldiAidc()); // CLEARANCE REVISION
			mapOldiAidc.get("OLDI_TRA_RLNA").msg = "REV";
			mapOldiAidc.get("OLDI_TRA_RLNA").msgColor = ORANGE;
			mapOldiAidc.get("OLDI_TRA_RLNA").xflpelColor = ORANGE;
			mapOldiAidc.get("OLDI_TRA_RLNA").msgWarning = "PCO";
			

			mapOldiAidc.put("OLDI_TRA_RMNW", new OldiAidc()); // CLEARANCE TRANSFER
			// OLDI_TRA_RMNW is put again under a later CDN heading with the same values.
			mapOldiAidc.get("OLDI_TRA_RMNW").msg = "CDN";
			mapOldiAidc.get("OLDI_TRA_RMNW").msgColor = GREEN;
			mapOldiAidc.get("OLDI_TRA_RMNW").xflpelColor = GREEN;

			// RRV (REVISION CANCEL MESSAGES)
			mapOldiAidc.put("OLDI_TRA_GRNA", new OldiAidc()); // CLEARANCE REVISION
			mapOldiAidc.get("OLDI_TRA_GRNA").msg = "RRV";
			// RRV entries mirror the REV ones above in colour use, but each key's values are set
			// separately here.
			mapOldiAidc.get("OLDI_TRA_GRNA").msgColor = CYAN;
			mapOldiAidc.get("OLDI_TRA_GRNA").xflpelColor = CYAN;

			mapOldiAidc.put("OLDI_TRA_GNNA", new OldiAidc()); // CLEARANCE REVISION
			mapOldiAidc.get("OLDI_TRA_GNNA").msg = "RRV";
			mapOldiAidc.get("OLDI_TRA_GNNA").msgColor = ORANGE;
			mapOldiAidc.get("OLDI_TRA_GNNA").xflpelColor = ORANGE;
			mapOldiAidc.get("OLDI_TRA_GNNA").msgWarning = "PCO";
			

			mapOldiAidc.put("OLDI_TRA_GSNA", new OldiAidc()); // CLEARANCE REVISION
			mapOldiAidc.get("OLDI_TRA_GSNA").msg = "SBY";
			mapOldiAidc.get("OLDI_TRA_GSNA").msgColor = CYAN;
			mapOldiAidc.get("OLDI_TRA_GSNA").xflpelColor = CYAN;

			mapOldiAidc.put("OLDI_TRA_GLNA", new OldiAidc()); // CLEARANCE REVISION
			mapOldiAidc.get("OLDI_TRA_GLNA").msg = "RRV";
			mapOldiAidc.get("OLDI_TRA_GLNA").msgColor = ORANGE;
			mapOldiAidc.get("OLDI_TRA_GLNA").xflpelColor = ORANGE;
			mapOldiAidc.get("OLDI_TRA_GLNA").msgWarning = "PCO";
			

			mapOldiAidc.put("OLDI_TRA_GONA", new OldiAidc()); // CLEARANCE REVISION
			mapOldiAidc.get("OLDI_TRA_GONA").msg = "RRV";
			mapOldiAidc.get("OLDI_TRA_GONA").msgColor = NONE;
			mapOldiAidc.get("OLDI_TRA_GONA").xflpelColor = NONE;

			mapOldiAidc.put("OLDI_TRA_JNNA", new OldiAidc()); // CLEARANCE REVISION
			// Third OLDI_TRA_JNNA put, again with "PCO"; it too is replaced by the later puts.
			mapOldiAidc.get("OLDI_TRA_JNNA").msg = "RJC";
			mapOldiAidc.get("OLDI_TRA_JNNA").msgColor = ORANGE;
			mapOldiAidc.get("OLDI_TRA_JNNA").xflpelColor = ORANGE;
			mapOldiAidc.get("OLDI_TRA_JNNA").msgWarning = "PCO";
			

			mapOldiAidc.put("OLDI_TRA_GMNW", new OldiAidc()); // CLEARANCE TRANSFER
			// OLDI_TRA_GMNW is put again right after the next ACP heading with identical values.
			mapOldiAidc.get("OLDI_TRA_GMNW").msg = "CDN";
			mapOldiAidc.get("OLDI_TRA_GMNW").msgColor = GREEN;
			mapOldiAidc.get("OLDI_TRA_GMNW").xflpelColor = GREEN;

			mapOldiAidc.put("OLDI_TRA_GLNL", new OldiAidc()); // CLEARANCE REVISION
			mapOldiAidc.get("OLDI_TRA_GLNL").msg = "RRV";
			mapOldiAidc.get("OLDI_TRA_GLNL").msgColor = ORANGE;
			mapOldiAidc.get("OLDI_TRA_GLNL").xflpelColor = ORANGE;
			mapOldiAidc.get("OLDI_TRA_GLNL").msgWarning = "PCO";
			

			// ACP
			mapOldiAidc.put("OLDI_TRA_QGFR", new OldiAidc()); // CLEARANCE REVISION
			// This second put of OLDI_TRA_QGFR replaces the first with the same values; FNNA,
			// QGJR, QNJO and QLJL in this block repeat their first values in the same way.
			mapOldiAidc.get("OLDI_TRA_QGFR").msg = "ACP";
			mapOldiAidc.get("OLDI_TRA_QGFR").msgColor = CYAN;
			mapOldiAidc.get("OLDI_TRA_QGFR").xflpelColor = CYAN;

			mapOldiAidc.put("OLDI_TRA_FNNA", new OldiAidc()); // CLEARANCE REVISION
			mapOldiAidc.get("OLDI_TRA_FNNA").msg = "ACP";
			mapOldiAidc.get("OLDI_TRA_FNNA").msgColor = ORANGE;
			mapOldiAidc.get("OLDI_TRA_FNNA").xflpelColor = ORANGE;
			mapOldiAidc.get("OLDI_TRA_FNNA").msgWarning = "PCO";
			

			mapOldiAidc.put("OLDI_TRA_GOFO", new OldiAidc()); // CLEARANCE REVISION
			// GOFO appears here for the first time among the TRA keys; it is not a repeat.
			mapOldiAidc.get("OLDI_TRA_GOFO").msg = "ACP";
			mapOldiAidc.get("OLDI_TRA_GOFO").msgColor = NONE;
			mapOldiAidc.get("OLDI_TRA_GOFO").xflpelColor = NONE;

			mapOldiAidc.put("OLDI_TRA_GMNW", new OldiAidc()); // CLEARANCE TRANSFER
			mapOldiAidc.get("OLDI_TRA_GMNW").msg = "CDN";
			mapOldiAidc.get("OLDI_TRA_GMNW").msgColor = GREEN;
			mapOldiAidc.get("OLDI_TRA_GMNW").xflpelColor = GREEN;

			mapOldiAidc.put("OLDI_TRA_QLFL", new OldiAidc()); // CLEARANCE REVISION
			// Second put of OLDI_TRA_QLFL. It sets no msgWarning, so this key's final warning is
			// "" although the first put set "PCO".
			mapOldiAidc.get("OLDI_TRA_QLFL").msg = "ACP";
			mapOldiAidc.get("OLDI_TRA_QLFL").msgColor = ORANGE;
			mapOldiAidc.get("OLDI_TRA_QLFL").xflpelColor = ORANGE;

			mapOldiAidc.put("OLDI_TRA_QGJR", new OldiAidc()); // CLEARANCE REVISION
			mapOldiAidc.get("OLDI_TRA_QGJR").msg = "RJC";
			mapOldiAidc.get("OLDI_TRA_QGJR").msgColor = CYAN;
			mapOldiAidc.get("OLDI_TRA_QGJR").xflpelColor = CYAN;

			mapOldiAidc.put("OLDI_TRA_QNJO", new OldiAidc()); // CLEARANCE REVISION
			mapOldiAidc.get("OLDI_TRA_QNJO").msg = "RJC";
			mapOldiAidc.get("OLDI_TRA_QNJO").msgColor = ORANGE;
			mapOldiAidc.get("OLDI_TRA_QNJO").xflpelColor = ORANGE;
			mapOldiAidc.get("OLDI_TRA_QNJO").msgWarning = "PCO";
			

			mapOldiAidc.put("OLDI_TRA_QLJL", new OldiAidc()); // CLEARANCE REVISION
			mapOldiAidc.get("OLDI_TRA_QLJL").msg = "RJC";
			mapOldiAidc.get("OLDI_TRA_QLJL").msgColor = ORANGE;
			mapOldiAidc.get("OLDI_TRA_QLJL").xflpelColor = ORANGE;
			mapOldiAidc.get("OLDI_TRA_QLJL").msgWarning = "PCO";
			

			// SBY (STANDBY - REQUEST MESSAGES)
			mapOldiAidc.put("OLDI_TRA_ASNA", new OldiAidc()); // ACTIVATION REQUEST
			mapOldiAidc.get("OLDI_TRA_ASNA").msg = "SBY";
			mapOldiAidc.get("OLDI_TRA_ASNA").msgColor = CYAN;
			mapOldiAidc.get("OLDI_TRA_ASNA").xflpelColor = CYAN;

			// ACP
			mapOldiAidc.put("OLDI_TRA_AONA", new OldiAidc()); // ACTIVATION REQUEST
			mapOldiAidc.get("OLDI_TRA_AONA").msg = "ACP";
			mapOldiAidc.get("OLDI_TRA_AONA").msgColor = NONE;
			mapOldiAidc.get("OLDI_TRA_AONA").xflpelColor = NONE;

			// CDN
			mapOldiAidc.put("OLDI_TRA_AMNW", new OldiAidc()); // INFO - ALLOCATION TRANSFER
			// Second put of OLDI_TRA_AMNW, with the same values as the first.
			mapOldiAidc.get("OLDI_TRA_AMNW").msg = "CDN";
			mapOldiAidc.get("OLDI_TRA_AMNW").msgColor = GREEN;
			mapOldiAidc.get("OLDI_TRA_AMNW").xflpelColor = GREEN;

			// RJC
			mapOldiAidc.put("OLDI_TRA_JNNA", new OldiAidc()); // CLEARANCE REVISION
			// Fourth OLDI_TRA_JNNA put: a fresh object without msgWarning. It does not stay,
			// because the fifth put below sets "PCO" again.
			mapOldiAidc.get("OLDI_TRA_JNNA").msg = "RJC";
			mapOldiAidc.get("OLDI_TRA_JNNA").msgColor = ORANGE;
			mapOldiAidc.get("OLDI_TRA_JNNA").xflpelColor = ORANGE;
			

			// ACP (ACCEPTANCE MESSAGES)
			mapOldiAidc.put("OLDI_TRA_AGFR", new OldiAidc()); // ACTIVATION REVISION
			mapOldiAidc.get("OLDI_TRA_AGFR").msg = "ACP";
			// The A-keys from here to ALJL appear only once in the TRA list, so these are their
			// final values.
			mapOldiAidc.get("OLDI_TRA_AGFR").msgColor = CYAN;
			mapOldiAidc.get("OLDI_TRA_AGFR").xflpelColor = CYAN;

			mapOldiAidc.put("OLDI_TRA_ALFL", new OldiAidc()); // ACTIVATION REVISION
			mapOldiAidc.get("OLDI_TRA_ALFL").msg = "ACP";
			mapOldiAidc.get("OLDI_TRA_ALFL").msgColor = ORANGE;
			mapOldiAidc.get("OLDI_TRA_ALFL").xflpelColor = ORANGE;
			mapOldiAidc.get("OLDI_TRA_ALFL").msgWarning = "PCO";
			

			mapOldiAidc.put("OLDI_TRA_AGJR", new OldiAidc()); // ACTIVATION REVISION
			mapOldiAidc.get("OLDI_TRA_AGJR").msg = "RJC";
			mapOldiAidc.get("OLDI_TRA_AGJR").msgColor = CYAN;
			mapOldiAidc.get("OLDI_TRA_AGJR").xflpelColor = CYAN;

			mapOldiAidc.put("OLDI_TRA_ALJL", new OldiAidc()); // ACTIVATION REVISION
			mapOldiAidc.get("OLDI_TRA_ALJL").msg = "RJC";
			mapOldiAidc.get("OLDI_TRA_ALJL").msgColor = ORANGE;
			mapOldiAidc.get("OLDI_TRA_ALJL").xflpelColor = ORANGE;
			mapOldiAidc.get("OLDI_TRA_ALJL").msgWarning = "PCO";
			

			// SBY (STANDBY - REQUEST MESSAGES)
			mapOldiAidc.put("OLDI_TRA_RSNA", new OldiAidc()); // CLEARANCE REVISION
			mapOldiAidc.get("OLDI_TRA_RSNA").msg = "SBY";
			mapOldiAidc.get("OLDI_TRA_RSNA").msgColor = CYAN;
			mapOldiAidc.get("OLDI_TRA_RSNA").xflpelColor = CYAN;

			// ACP (ACCEPTANCE MESSAGES)
			mapOldiAidc.put("OLDI_TRA_RONA", new OldiAidc());// CLEARANCE REVISION
			mapOldiAidc.get("OLDI_TRA_RONA").msg = "ACP";
			mapOldiAidc.get("OLDI_TRA_RONA").msgColor = NONE;
			mapOldiAidc.get("OLDI_TRA_RONA").xflpelColor = NONE;

			// CDN (COORDINATION MESSAGES)
			mapOldiAidc.put("OLDI_TRA_RMNW", new OldiAidc()); // CLEARANCE TRANSFER
			// Second put of OLDI_TRA_RMNW, with the same values as the first.
			mapOldiAidc.get("OLDI_TRA_RMNW").msg = "CDN";
			mapOldiAidc.get("OLDI_TRA_RMNW").msgColor = GREEN;
			mapOldiAidc.get("OLDI_TRA_RMNW").xflpelColor = GREEN;

			// RJC
			mapOldiAidc.put("OLDI_TRA_JNNA", new OldiAidc()); // CLEARANCE REVISION
			// Fifth and last OLDI_TRA_JNNA put; its values, including "PCO", are the ones in the
			// finished table.
			mapOldiAidc.get("OLDI_TRA_JNNA").msg = "RJC";
			mapOldiAidc.get("OLDI_TRA_JNNA").msgColor = ORANGE;
			mapOldiAidc.get("OLDI_TRA_JNNA").xflpelColor = ORANGE;
			mapOldiAidc.get("OLDI_TRA_JNNA").msgWarning = "PCO";
			

			// ACP
			mapOldiAidc.put("OLDI_TRA_RGFR", new OldiAidc()); // CLEARANCE REVISION
			mapOldiAidc.get("OLDI_TRA_RGFR").msg = "ACP";
			// RGFR, ROFO and RLFL match the pattern of the Q and G acceptance keys above: CYAN,
			// NONE and ORANGE with "PCO".
			mapOldiAidc.get("OLDI_TRA_RGFR").msgColor = CYAN;
			mapOldiAidc.get("OLDI_TRA_RGFR").xflpelColor = CYAN;

			mapOldiAidc.put("OLDI_TRA_ROFO", new OldiAidc()); // CLEARANCE REVISION
			mapOldiAidc.get("OLDI_TRA_ROFO").msg = "ACP";
			mapOldiAidc.get("OLDI_TRA_ROFO").msgColor = NONE;
			mapOldiAidc.get("OLDI_TRA_ROFO").xflpelColor = NONE;

			mapOldiAidc.put("OLDI_TRA_RLFL", new OldiAidc()); // CLEARANCE REVISION
			mapOldiAidc.get("OLDI_TRA_RLFL").msg = "ACP";
			mapOldiAidc.get("OLDI_TRA_RLFL").msgColor = ORANGE;
			mapOldiAidc.get("OLDI_TRA_RLFL").xflpelColor = ORANGE;
			mapOldiAidc.get("OLDI_TRA_RLFL").msgWarning = "PCO";
			

			// RJC
			mapOldiAidc.put("OLDI_TRA_RGJR", new OldiAidc()); // CLEARANCE REVISION
			mapOldiAidc.get("OLDI_TRA_RGJR").msg = "RJC";
			mapOldiAidc.get("OLDI_TRA_RGJR").msgColor = CYAN;
			mapOldiAidc.get("OLDI_TRA_RGJR").xflpelColor = CYAN;

			mapOldiAidc.put("OLDI_TRA_RNJO", new OldiAidc()); // CLEARANCE REVISION
			mapOldiAidc.get("OLDI_TRA_RNJO").msg = "RJC";
			mapOldiAidc.get("OLDI_TRA_RNJO").msgColor = ORANGE;
			mapOldiAidc.get("OLDI_TRA_RNJO").xflpelColor = ORANGE;
			mapOldiAidc.get("OLDI_TRA_RNJO").msgWarning = "PCO";
			

			mapOldiAidc.put("OLDI_TRA_RLJL", new OldiAidc()); // CLEARANCE REVISION
			mapOldiAidc.get("OLDI_TRA_RLJL").msg = "RJC";
			mapOldiAidc.get("OLDI_TRA_RLJL").msgColor = ORANGE;
			mapOldiAidc.get("OLDI_TRA_RLJL").xflpelColor = ORANGE;
			mapOldiAidc.get("OLDI_TRA_RLJL").msgWarning = "PCO";
			

			// D-CODE HOP
			mapOldiAidc.put("OLDI_TRA_HRNA", new OldiAidc()); // CLEARANCE REVISION
			mapOldiAidc.get("OLDI_TRA_HRNA").msg = "HOP";
			// The H-keys set msgWarning "HOP" on each entry except HZNA, whose msg differs.
			mapOldiAidc.get("OLDI_TRA_HRNA").msgColor = CYAN;
			mapOldiAidc.get("OLDI_TRA_HRNA").xflpelColor = NONE;
			mapOldiAidc.get("OLDI_TRA_HRNA").msgWarning = "HOP";

			mapOldiAidc.put("OLDI_TRA_HONA", new OldiAidc()); // CLEARANCE REVISION
			mapOldiAidc.get("OLDI_TRA_HONA").msg = "HOP";
			mapOldiAidc.get("OLDI_TRA_HONA").msgColor = WHITE;
			mapOldiAidc.get("OLDI_TRA_HONA").xflpelColor = NONE;
			mapOldiAidc.get("OLDI_TRA_HONA").msgWarning = "HOP";
			

			mapOldiAidc.put("OLDI_TRA_HUNA", new OldiAidc()); // CLEARANCE REVISION
			mapOldiAidc.get("OLDI_TRA_HUNA").msg = "HOP";
			mapOldiAidc.get("OLDI_TRA_HUNA").msgColor = NONE;
			mapOldiAidc.get("OLDI_TRA_HUNA").xflpelColor = NONE;
			mapOldiAidc.get("OLDI_TRA_HUNA").msgWarning = "HOP";
			

			mapOldiAidc.put("OLDI_TRA_HLNA", new OldiAidc()); // CLEARANCE REVISION
			mapOldiAidc.get("OLDI_TRA_HLNA").msg = "HOP";
			mapOldiAidc.get("OLDI_TRA_HLNA").msgColor = ORANGE;
			mapOldiAidc.get("OLDI_TRA_HLNA").xflpelColor = NONE;
			mapOldiAidc.get("OLDI_TRA_HLNA").msgWarning = "HOP";
			

			mapOldiAidc.put("OLDI_TRA_HYNA", new OldiAidc()); // CLEARANCE REVISION
			mapOldiAidc.get("OLDI_TRA_HYNA").msg = "ROF";
			mapOldiAidc.get("OLDI_TRA_HYNA").msgColor = GREEN;
			mapOldiAidc.get("OLDI_TRA_HYNA").xflpelColor = NONE;
			mapOldiAidc.get("OLDI_TRA_HYNA").msgWarning = "ROF";

			mapOldiAidc.put("OLDI_TRA_HZNA", new OldiAidc()); // CLEARANCE REVISION
			mapOldiAidc.get("OLDI_TRA_HZNA").msg = "ACP";
			mapOldiAidc.get("OLDI_TRA_HZNA").msgColor = NONE;
			mapOldiAidc.get("OLDI_TRA_HZNA").xflpelColor = NONE;

			// D-CODE ROF
			mapOldiAidc.put("OLDI_TRA_WONA", new OldiAidc()); // CLEARANCE REVISION
			mapOldiAidc.get("OLDI_TRA_WONA").msg = "ROF";
			// OLDI_TRA_WONA uses GREEN while OLDI_REC_WONA uses PINK; both have text and warning
			// "ROF".
			mapOldiAidc.get("OLDI_TRA_WONA").msgColor = GREEN;
			mapOldiAidc.get("OLDI_TRA_WONA").xflpelColor = NONE;
			mapOldiAidc.get("OLDI_TRA_WONA").msgWarning = "ROF";
			

			// D-CODE MAS
			mapOldiAidc.put("OLDI_TRA_SO0A", new OldiAidc()); // CLEARANCE REVISION
			mapOldiAidc.get("OLDI_TRA_SO0A").msg = "MAS";
			// SO0A is matched character for character like any other key, so a lookup must use
			// this exact spelling.
			mapOldiAidc.get("OLDI_TRA_SO0A").msgColor = NONE;
			mapOldiAidc.get("OLDI_TRA_SO0A").xflpelColor = NONE;

			// D-CODE COF
			mapOldiAidc.put("OLDI_TRA_TRNA", new OldiAidc()); // information
			mapOldiAidc.get("OLDI_TRA_TRNA").msg = "COF";
			// OLDI_TRA_TRNA is put twice in a row. The second put makes a new object without
			// msgWarning, so the "COF" warning set here does not stay.
			mapOldiAidc.get("OLDI_TRA_TRNA").msgColor = CYAN;
			mapOldiAidc.get("OLDI_TRA_TRNA").xflpelColor = NONE;
			mapOldiAidc.get("OLDI_TRA_TRNA").msgWarning = "COF";
			

			mapOldiAidc.put("OLDI_TRA_TRNA", new OldiAidc()); // information
			mapOldiAidc.get("OLDI_TRA_TRNA").msg = "COF";
			mapOldiAidc.get("OLDI_TRA_TRNA").msgColor = CYAN;
			mapOldiAidc.get("OLDI_TRA_TRNA").xflpelColor = NONE;
			

			mapOldiAidc.put("OLDI_TRA_TNNA", new OldiAidc()); // information
			mapOldiAidc.get("OLDI_TRA_TNNA").msg = "COF";
			mapOldiAidc.get("OLDI_TRA_TNNA").msgColor = ORANGE;
			mapOldiAidc.get("OLDI_TRA_TNNA").xflpelColor = NONE;
			mapOldiAidc.get("OLDI_TRA_TNNA").msgWarning = "COF";
			

			mapOldiAidc.put("OLDI_TRA_TONA", new OldiAidc()); // information
			mapOldiAidc.get("OLDI_TRA_TONA").msg = "COF";
			mapOldiAidc.get("OLDI_TRA_TONA").msgColor = WHITE;
			mapOldiAidc.get("OLDI_TRA_TONA").xflpelColor = NONE;
			mapOldiAidc.get("OLDI_TRA_TONA").msgWarning = "COF";
			

			mapOldiAidc.put("OLDI_TRA_TLNA", new OldiAidc()); // information
			mapOldiAidc.get("OLDI_TRA_TLNA").msg = "COF";
			mapOldiAidc.get("OLDI_TRA_TLNA").msgColor = ORANGE;
			mapOldiAidc.get("OLDI_TRA_TLNA").xflpelColor = NONE;
			mapOldiAidc.get("OLDI_TRA_TLNA").msgWarning = "COF";
			

			mapOldiAidc.put("OLDI_TRA_TOSA", new OldiAidc()); // information
			mapOldiAidc.get("OLDI_TRA_TOSA").msg = "COF";
			mapOldiAidc.get("OLDI_TRA_TOSA").msgColor = NONE;
			mapOldiAidc.get("OLDI_TRA_TOSA").xflpelColor = NONE;

			mapOldiAidc.put("OLDI_TRA_TLSA", new OldiAidc()); // information
			mapOldiAidc.get("OLDI_TRA_TLSA").msg = "COF";
			mapOldiAidc.get("OLDI_TRA_TLSA").msgColor = ORANGE;
			mapOldiAidc.get("OLDI_TRA_TLSA").xflpelColor = NONE;
			mapOldiAidc.get("OLDI_TRA_TLSA").msgWarning = "COF";
			

			mapOldiAidc.put("OLDI_TRA_TFNA", new OldiAidc()); // information
			// TFNA shows "MAS" in WHITE, like SONA below; these entries share a colour but not a
			// key prefix.
			mapOldiAidc.get("OLDI_TRA_TFNA").msg = "MAS";
			mapOldiAidc.get("OLDI_TRA_TFNA").msgColor = WHITE;
			mapOldiAidc.get("OLDI_TRA_TFNA").xflpelColor = NONE;

			mapOldiAidc.put("OLDI_TRA_SONA", new OldiAidc()); // information
			mapOldiAidc.get("OLDI_TRA_SONA").msg = "MAS";
			mapOldiAidc.get("OLDI_TRA_SONA").msgColor = WHITE;
			mapOldiAidc.get("OLDI_TRA_SONA").xflpelColor = NONE;

			// D-CODE PCO
			mapOldiAidc.put("OLDI_TRA_CPNA", new OldiAidc()); // information
			mapOldiAidc.get("OLDI_TRA_CPNA").msg = "PCO";
			// CPNA sets the warning "PCO"; CCNA below shows the same msg with no colour and no
			// warning.
			mapOldiAidc.get("OLDI_TRA_CPNA").msgColor = CYAN;
			mapOldiAidc.get("OLDI_TRA_CPNA").xflpelColor = CYAN;
			mapOldiAidc.get("OLDI_TRA_CPNA").msgWarning = "PCO";
			

			mapOldiAidc.put("OLDI_TRA_CCNA", new OldiAidc()); // information
			mapOldiAidc.get("OLDI_TRA_CCNA").msg = "PCO";
			mapOldiAidc.get("OLDI_TRA_CCNA").msgColor = NONE;
			mapOldiAidc.get("OLDI_TRA_CCNA").xflpelColor = NONE;

			// D-CODE TIM
			mapOldiAidc.put("OLDI_TRA_URNA", new OldiAidc()); // information
			mapOldiAidc.get("OLDI_TRA_URNA").msg = "TIM";
			mapOldiAidc.get("OLDI_TRA_URNA").msgColor = CYAN;
			mapOldiAidc.get("OLDI_TRA_URNA").xflpelColor = NONE;

			mapOldiAidc.put("OLDI_TRA_UONA", new OldiAidc()); // information
			mapOldiAidc.get("OLDI_TRA_UONA").msg = "TIM";
			mapOldiAidc.get("OLDI_TRA_UONA").msgColor = NONE;
			mapOldiAidc.get("OLDI_TRA_UONA").xflpelColor = NONE;

			mapOldiAidc.put("OLDI_TRA_ULNA", new OldiAidc()); // information
			mapOldiAidc.get("OLDI_TRA_ULNA").msg = "TIM";
			mapOldiAidc.get("OLDI_TRA_ULNA").msgColor = ORANGE;
			mapOldiAidc.get("OLDI_TRA_ULNA").xflpelColor = NONE;

			// D-CODE SDM
			mapOldiAidc.put("OLDI_TRA_DRNA", new OldiAidc()); // information
			mapOldiAidc.get("OLDI_TRA_DRNA").msg = "SDM";
			mapOldiAidc.get("OLDI_TRA_DRNA").msgColor = CYAN;
			mapOldiAidc.get("OLDI_TRA_DRNA").xflpelColor = NONE;

			mapOldiAidc.put("OLDI_TRA_DONA", new OldiAidc()); // information
			mapOldiAidc.get("OLDI_TRA_DONA").msg = "SDM";
			mapOldiAidc.get("OLDI_TRA_DONA").msgColor = NONE;
			mapOldiAidc.get("OLDI_TRA_DONA").xflpelColor = NONE;

			mapOldiAidc.put("OLDI_TRA_DLNA", new OldiAidc()); // information
			mapOldiAidc.get("OLDI_TRA_DLNA").msg = "SDM";
			mapOldiAidc.get("OLDI_TRA_DLNA").msgColor = ORANGE;
			mapOldiAidc.get("OLDI_TRA_DLNA").xflpelColor = NONE;

			// D-CODE LOF
			mapOldiAidc.put("OLDI_TRA_LNLN", new OldiAidc()); // information
			mapOldiAidc.get("OLDI_TRA_LNLN").msg = "LOF";
			// LNLN and NANL are the only entries in this list with these two message texts, each
			// shown in ORANGE with a matching warning.
			mapOldiAidc.get("OLDI_TRA_LNLN").msgColor = ORANGE;
			mapOldiAidc.get("OLDI_TRA_LNLN").xflpelColor = NONE;
			mapOldiAidc.get("OLDI_TRA_LNLN").msgWarning = "LOF";
			

			// D-CODE NAN
			mapOldiAidc.put("OLDI_TRA_NANL", new OldiAidc()); // information
			mapOldiAidc.get("OLDI_TRA_NANL").msg = "NAN";
			mapOldiAidc.get("OLDI_TRA_NANL").msgColor = ORANGE;
			mapOldiAidc.get("OLDI_TRA_NANL").xflpelColor = NONE;
			mapOldiAidc.get("OLDI_TRA_NANL").msgWarning = "NAN";
			

			// nd-CODE TIP
			mapOldiAidc.put("OLDI_TRA_0014", new OldiAidc());
			// All-digit TRA codes follow; as in the REC group, they sort ahead of the lettered TRA
			// codes in the written file.
			mapOldiAidc.get("OLDI_TRA_0014").msg = "TIP";
			mapOldiAidc.get("OLDI_TRA_0014").msgColor = CYAN;
			mapOldiAidc.get("OLDI_TRA_0014").xflpelColor = NONE;

			mapOldiAidc.put("OLDI_TRA_0015", new OldiAidc());
			mapOldiAidc.get("OLDI_TRA_0015").msg = "TIP";
			mapOldiAidc.get("OLDI_TRA_0015").msgColor = ORANGE;
			mapOldiAidc.get("OLDI_TRA_0015").xflpelColor = NONE;

			mapOldiAidc.put("OLDI_TRA_0016", new OldiAidc());
			mapOldiAidc.get("OLDI_TRA_0016").msg = "SBY";
			mapOldiAidc.get("OLDI_TRA_0016").msgColor = CYAN;
			mapOldiAidc.get("OLDI_TRA_0016").xflpelColor = NONE;

			mapOldiAidc.put("OLDI_TRA_0017", new OldiAidc());
			mapOldiAidc.get("OLDI_TRA_0017").msg = "TIP";
			mapOldiAidc.get("OLDI_TRA_0017").msgColor = ORANGE;
			mapOldiAidc.get("OLDI_TRA_0017").xflpelColor = NONE;

			mapOldiAidc.put("OLDI_TRA_0018", new OldiAidc());
			mapOldiAidc.get("OLDI_TRA_0018").msg = "ACP";
			mapOldiAidc.get("OLDI_TRA_0018").msgColor = NONE;
			mapOldiAidc.get("OLDI_TRA_0018").xflpelColor = NONE;

			mapOldiAidc.put("OLDI_TRA_0019", new OldiAidc());
			mapOldiAidc.get("OLDI_TRA_0019").msg = "RJC";
			mapOldiAidc.get("OLDI_TRA_0019").msgColor = NONE;
			mapOldiAidc.get("OLDI_TRA_0019").xflpelColor = NONE;

			// nd-CODE TIP
			mapOldiAidc.put("OLDI_TRA_0020", new OldiAidc());
			mapOldiAidc.get("OLDI_TRA_0020").msg = "TIP";
			mapOldiAidc.get("OLDI_TRA_0020").msgColor = ORANGE;
			mapOldiAidc.get("OLDI_TRA_0020").xflpelColor = NONE;
			mapOldiAidc.get("OLDI_TRA_0020").msgWarning = "TIP";
			

			// OPMET d-code RTI
			mapOldiAidc.put("OLDI_TRA_0021", new OldiAidc());
			mapOldiAidc.get("OLDI_TRA_0021").msg = "RTI";
			// 0021 uses GREEN; the rest of this digit block uses CYAN, ORANGE or NONE.
			mapOldiAidc.get("OLDI_TRA_0021").msgColor = GREEN;
			mapOldiAidc.get("OLDI_TRA_0021").xflpelColor = NONE;

			mapOldiAidc.put("OLDI_TRA_0022", new OldiAidc());
			mapOldiAidc.get("OLDI_TRA_0022").msg = "ACP";
			mapOldiAidc.get("OLDI_TRA_0022").msgColor = CYAN;
			mapOldiAidc.get("OLDI_TRA_0022").xflpelColor = NONE;

			mapOldiAidc.put("OLDI_TRA_0024", new OldiAidc());
			mapOldiAidc.get("OLDI_TRA_0024").msg = "RJC";
			mapOldiAidc.get("OLDI_TRA_0024").msgColor = CYAN;
			mapOldiAidc.get("OLDI_TRA_0024").xflpelColor = NONE;

			mapOldiAidc.put("OLDI_TRA_0026", new OldiAidc());
			mapOldiAidc.get("OLDI_TRA_0026").msg = "ACP";
			mapOldiAidc.get("OLDI_TRA_0026").msgColor = NONE;
			mapOldiAidc.get("OLDI_TRA_0026").xflpelColor = NONE;

			mapOldiAidc.put("OLDI_TRA_0027", new OldiAidc());
			mapOldiAidc.get("OLDI_TRA_0027").msg = "ACP";
			mapOldiAidc.get("OLDI_TRA_0027").msgColor = ORANGE;
			mapOldiAidc.get("OLDI_TRA_0027").xflpelColor = NONE;

			// OPMET d-code RJC,RJC
			mapOldiAidc.put("OLDI_TRA_0040", new OldiAidc());
			// 0040 and 0041 are put before 0036 and 0037, but writeConfig writes 0036 first
			// because it sorts each group by mesIn.
			mapOldiAidc.get("OLDI_TRA_0040").msg = "RJC";
			mapOldiAidc.get("OLDI_TRA_0040").msgColor = NONE;
			mapOldiAidc.get("OLDI_TRA_0040").xflpelColor = NONE;

			mapOldiAidc.put("OLDI_TRA_0041", new OldiAidc());
			mapOldiAidc.get("OLDI_TRA_0041").msg = "RJC";
			mapOldiAidc.get("OLDI_TRA_0041").msgColor = ORANGE;
			mapOldiAidc.get("OLDI_TRA_0041").xflpelColor = NONE;

			// OPMET d-code SCO -SCO
			mapOldiAidc.put("OLDI_TRA_0036", new OldiAidc());
			mapOldiAidc.get("OLDI_TRA_0036").msg = "SCO";
			mapOldiAidc.get("OLDI_TRA_0036").msgColor = NONE;
			mapOldiAidc.get("OLDI_TRA_0036").xflpelColor = NONE;

			mapOldiAidc.put("OLDI_TRA_0037", new OldiAidc());
			mapOldiAidc.get("OLDI_TRA_0037").msg = "SKC";
			mapOldiAidc.get("OLDI_TRA_0037").msgColor = NONE;
			mapOldiAidc.get("OLDI_TRA_0037").xflpelColor = NONE; 
			
			

			// AIDC MESSAGES
			mapOldiAidc.put("AIDC_REC_PONA", new OldiAidc());
			// The AIDC entries start here; writeConfig writes them as the third and fourth groups,
			// after all OLDI entries. OLDI_REC_PONA and AIDC_REC_PONA are different keys, so the
			// same mesIn can have different values per codeType: PINK there, GREEN here.
			mapOldiAidc.get("AIDC_REC_PONA").msg = "PAC";
			mapOldiAidc.get("AIDC_REC_PONA").msgColor = GREEN;
			mapOldiAidc.get("AIDC_REC_PONA").xflpelColor = NONE;

			mapOldiAidc.put("AIDC_REC_ASFR", new OldiAidc()); // CLEARANCE REVISION
			// AIDC_REC_ASFR, AOFO and ALFL are put again under the EST heading. ASFR's later entry
			// swaps the colours to msgColor CYAN and xflpelColor NONE, and those are the values
			// the table keeps.
			mapOldiAidc.get("AIDC_REC_ASFR").msg = "ACP";
			mapOldiAidc.get("AIDC_REC_ASFR").msgColor = NONE;
			mapOldiAidc.get("AIDC_REC_ASFR").xflpelColor = CYAN;

			mapOldiAidc.put("AIDC_REC_AOFO", new OldiAidc()); // CLEARANCE REVISION
			mapOldiAidc.get("AIDC_REC_AOFO").msg = "ACP";
			mapOldiAidc.get("AIDC_REC_AOFO").msgColor = NONE;
			mapOldiAidc.get("AIDC_REC_AOFO").xflpelColor = NONE;

			mapOldiAidc.put("AIDC_REC_ALFL", new OldiAidc()); // CLEARANCE REVISION
			mapOldiAidc.get("AIDC_REC_ALFL").msg = "ACP";
			mapOldiAidc.get("AIDC_REC_ALFL").msgColor = ORANGE;
			mapOldiAidc.get("AIDC_REC_ALFL").xflpelColor = ORANGE;

			mapOldiAidc.put("AIDC_REC_AONA", new OldiAidc()); // REVISION - EST
			mapOldiAidc.get("AIDC_REC_AONA").msg = "EST";
			mapOldiAidc.get("AIDC_REC_AONA").msgColor = NONE;
			// msgColor NONE with xflpelColor GREEN: only the second colour is set for this key.
			mapOldiAidc.get("AIDC_REC_AONA").xflpelColor = GREEN;

			mapOldiAidc.put("AIDC_REC_AOLR", new OldiAidc()); // REVISION -- CDN
			mapOldiAidc.get("AIDC_REC_AOLR").msg = "CDN";
			mapOldiAidc.get("AIDC_REC_AOLR").msgColor = CYAN;
			mapOldiAidc.get("AIDC_REC_AOLR").xflpelColor = CYAN;

			// CPL
			mapOldiAidc.put("AIDC_REC_QSNA", new OldiAidc()); // CLEARANCE REVISION
			mapOldiAidc.get("AIDC_REC_QSNA").msg = "CPL";
			mapOldiAidc.get("AIDC_REC_QSNA").msgColor = NONE;
			mapOldiAidc.get("AIDC_REC_QSNA").xflpelColor = GREEN;

			mapOldiAidc.put("AIDC_REC_QSFR", new OldiAidc()); // CLEARANCE REVISION
			mapOldiAidc.get("AIDC_REC_QSFR").msg = "ACP";
			mapOldiAidc.get("AIDC_REC_QSFR").msgColor = NONE;
			mapOldiAidc.get("AIDC_REC_QSFR").xflpelColor = CYAN;

			// ACP
			mapOldiAidc.put("AIDC_REC_QOFO", new OldiAidc()); // CLEARANCE REVISION
			mapOldiAidc.get("AIDC_REC_QOFO").msg = "ACP";
			mapOldiAidc.get("AIDC_REC_QOFO").msgColor = NONE;
			mapOldiAidc.get("AIDC_REC_QOFO").xflpelColor = NONE;

			mapOldiAidc.put("AIDC_REC_QLFL", new OldiAidc()); // CLEARANCE REVISION
			mapOldiAidc.get("AIDC_REC_QLFL").msg = "ACP";
			mapOldiAidc.get("AIDC_REC_QLFL").msgColor = ORANGE;
			mapOldiAidc.get("AIDC_REC_QLFL").xflpelColor = ORANGE;
			// The AIDC entries use "PHO" as their warning text where the OLDI entries above use
			// "PCO".
			mapOldiAidc.get("AIDC_REC_QLFL").msgWarning = "PHO";
			

			mapOldiAidc.put("AIDC_REC_QSLR", new OldiAidc()); // REVISION - CDN
			mapOldiAidc.get("AIDC_REC_QSLR").msg = "CDN";
			mapOldiAidc.get("AIDC_REC_QSLR").msgColor = CYAN;
			mapOldiAidc.get("AIDC_REC_QSLR").xflpelColor = CYAN;

			mapOldiAidc.put("AIDC_REC_QMLO", new OldiAidc()); // REVISION - CDN
			mapOldiAidc.get("AIDC_REC_QMLO").msg = "CDN";
			mapOldiAidc.get("AIDC_REC_QMLO").msgColor = NONE;
			mapOldiAidc.get("AIDC_REC_QMLO").xflpelColor = CYAN;

			mapOldiAidc.put("AIDC_REC_QLLL", new OldiAidc()); // REVISION - CDN
			mapOldiAidc.get("AIDC_REC_QLLL").msg = "CDN";
			mapOldiAidc.get("AIDC_REC_QLLL").msgColor = ORANGE;
			mapOldiAidc.get("AIDC_REC_QLLL").xflpelColor = ORANGE;
			mapOldiAidc.get("AIDC_REC_QLLL").msgWarning = "PHO";
			

			mapOldiAidc.put("AIDC_REC_QOLO", new OldiAidc()); // REVISION -- ACP
			mapOldiAidc.get("AIDC_REC_QOLO").msg = "ACP";
			mapOldiAidc.get("AIDC_REC_QOLO").msgColor = NONE;
			mapOldiAidc.get("AIDC_REC_QOLO").xflpelColor = NONE;

			mapOldiAidc.put("AIDC_REC_QLLN", new OldiAidc()); // REVISION -- CDN
			mapOldiAidc.get("AIDC_REC_QLLN").msg = "CDN";
			mapOldiAidc.get("AIDC_REC_QLLN").msgColor = ORANGE;
			mapOldiAidc.get("AIDC_REC_QLLN").xflpelColor = ORANGE;

			mapOldiAidc.put("AIDC_REC_QOLR", new OldiAidc()); // REVISION -- CDN
			mapOldiAidc.get("AIDC_REC_QOLR").msg = "CDN";
			mapOldiAidc.get("AIDC_REC_QOLR").msgColor = CYAN;
			mapOldiAidc.get("AIDC_REC_QOLR").xflpelColor = CYAN;

			// RRV
			mapOldiAidc.put("AIDC_REC_GSNA", new OldiAidc()); // CLEARANCE REVISION
			mapOldiAidc.get("AIDC_REC_GSNA").msg = "CDN";
			// AIDC_REC_GSNA shows "CDN", while OLDI_REC_GSNA shows "RRV"; the codeType part of the
			// key keeps the two apart.
			mapOldiAidc.get("AIDC_REC_GSNA").msgColor = NONE;
			mapOldiAidc.get("AIDC_REC_GSNA").xflpelColor = GREEN;

			mapOldiAidc.put("AIDC_REC_GSFR", new OldiAidc()); // CLEARANCE REVISION
			mapOldiAidc.get("AIDC_REC_GSFR").msg = "ACP";
			mapOldiAidc.get("AIDC_REC_GSFR").msgColor = NONE;
			mapOldiAidc.get("AIDC_REC_GSFR").xflpelColor = CYAN;

			mapOldiAidc.put("AIDC_REC_GOFO", new OldiAidc()); // CLEARANCE REVISION
			mapOldiAidc.get("AIDC_REC_GOFO").msg = "ACP";
			mapOldiAidc.get("AIDC_REC_GOFO").msgColor = NONE;
			mapOldiAidc.get("AIDC_REC_GOFO").xflpelColor = NONE;

			mapOldiAidc.put("AIDC_REC_GLFL", new OldiAidc()); // CLEARANCE REVISION
			mapOldiAidc.get("AIDC_REC_GLFL").msg = "ACP";
			mapOldiAidc.get("AIDC_REC_GLFL").msgColor = ORANGE;
			mapOldiAidc.get("AIDC_REC_GLFL").xflpelColor = ORANGE;

			mapOldiAidc.put("AIDC_REC_GSJR", new OldiAidc()); // CLEARANCE REVISION
			// Text and second colour differ here: CYAN (1) for the msg and ORANGE (3) for
			// xflpelColor.
			mapOldiAidc.get("AIDC_REC_GSJR").msg = "REJ";
			mapOldiAidc.get("AIDC_REC_GSJR").msgColor = CYAN;
			mapOldiAidc.get("AIDC_REC_GSJR").xflpelColor = ORANGE;

			mapOldiAidc.put("AIDC_REC_GNJO", new OldiAidc()); // REVISION - REJ
			mapOldiAidc.get("AIDC_REC_GNJO").msg = "REJ";
			mapOldiAidc.get("AIDC_REC_GNJO").msgColor = ORANGE;
			mapOldiAidc.get("AIDC_REC_GNJO").xflpelColor = ORANGE;

			mapOldiAidc.put("AIDC_REC_GLJL", new OldiAidc()); // REVISION - REJ
			mapOldiAidc.get("AIDC_REC_GLJL").msg = "REJ";
			mapOldiAidc.get("AIDC_REC_GLJL").msgColor = ORANGE;
			mapOldiAidc.get("AIDC_REC_GLJL").xflpelColor = ORANGE;

			mapOldiAidc.put("AIDC_REC_GSLR", new OldiAidc()); // REVISION - CDN
			mapOldiAidc.get("AIDC_REC_GSLR").msg = "CDN";
			mapOldiAidc.get("AIDC_REC_GSLR").msgColor = CYAN;
			mapOldiAidc.get("AIDC_REC_GSLR").xflpelColor = CYAN;

			mapOldiAidc.put("AIDC_REC_GSLO", new OldiAidc()); // REVISION - CDN
			mapOldiAidc.get("AIDC_REC_GSLO").msg = "CDN";
			mapOldiAidc.get("AIDC_REC_GSLO").msgColor = NONE;
			mapOldiAidc.get("AIDC_REC_GSLO").xflpelColor = CYAN;

			mapOldiAidc.put("AIDC_REC_GLLL", new OldiAidc()); // REVISION - CDN
			mapOldiAidc.get("AIDC_REC_GLLL").msg = "CDN";
			mapOldiAidc.get("AIDC_REC_GLLL").msgColor = ORANGE;
			mapOldiAidc.get("AIDC_REC_GLLL").xflpelColor = ORANGE;

			mapOldiAidc.put("AIDC_REC_GMLO", new OldiAidc()); // REVISION - CDN
			mapOldiAidc.get("AIDC_REC_GMLO").msg = "CDN";
			mapOldiAidc.get("AIDC_REC_GMLO").msgColor = NONE;
			mapOldiAidc.get("AIDC_REC_GMLO").xflpelColor = CYAN;

			mapOldiAidc.put("AIDC_REC_GOLO", new OldiAidc()); // REVISION -- CDN
			mapOldiAidc.get("AIDC_REC_GOLO").msg = "CDN";
			mapOldiAidc.get("AIDC_REC_GOLO").msgColor = NONE;
			mapOldiAidc.get("AIDC_REC_GOLO").xflpelColor = NONE;

			mapOldiAidc.put("AIDC_REC_GNLO", new OldiAidc()); // REVISION -- REJ
			mapOldiAidc.get("AIDC_REC_GNLO").msg = "REJ";
			mapOldiAidc.get("AIDC_REC_GNLO").msgColor = ORANGE;
			mapOldiAidc.get("AIDC_REC_GNLO").xflpelColor = ORANGE;

			mapOldiAidc.put("AIDC_REC_GLLN", new OldiAidc()); // REVISION -- CDN
			mapOldiAidc.get("AIDC_REC_GLLN").msg = "CDN";
			mapOldiAidc.get("AIDC_REC_GLLN").msgColor = ORANGE;
			mapOldiAidc.get("AIDC_REC_GLLN").xflpelColor = ORANGE;

			mapOldiAidc.put("AIDC_REC_GOLR", new OldiAidc()); // REVISION -- CDN
			mapOldiAidc.get("AIDC_REC_GOLR").msg = "CDN";
			mapOldiAidc.get("AIDC_REC_GOLR").msgColor = CYAN;
			mapOldiAidc.get("AIDC_REC_GOLR").xflpelColor = CYAN;

			// EST
			mapOldiAidc.put("AIDC_REC_ASNA", new OldiAidc()); // CLEARANCE REVISION
			mapOldiAidc.get("AIDC_REC_ASNA").msg = "EST";
			mapOldiAidc.get("AIDC_REC_ASNA").msgColor = NONE;
			mapOldiAidc.get("AIDC_REC_ASNA").xflpelColor = NONE;

			mapOldiAidc.put("AIDC_REC_ASFR", new OldiAidc()); // CLEARANCE REVISION
			mapOldiAidc.get("AIDC_REC_ASFR").msg = "ACP";
			// This is the AIDC_REC_ASFR value that remains: CYAN text colour and no second colour,
			// replacing the NONE and CYAN set by the first put.
			mapOldiAidc.get("AIDC_REC_ASFR").msgColor = CYAN;
			mapOldiAidc.get("AIDC_REC_ASFR").xflpelColor = NONE;

			mapOldiAidc.put("AIDC_REC_AOFO", new OldiAidc()); // CLEARANCE REVISION
			mapOldiAidc.get("AIDC_REC_AOFO").msg = "ACP";
			mapOldiAidc.get("AIDC_REC_AOFO").msgColor = NONE;
			mapOldiAidc.get("AIDC_REC_AOFO").xflpelColor = NONE;

			mapOldiAidc.put("AIDC_REC_ALFL", new OldiAidc()); // CLEARANCE REVISION
			mapOldiAidc.get("AIDC_REC_ALFL").msg = "ACP";
			mapOldiAidc.get("AIDC_REC_ALFL").msgColor = ORANGE;
			mapOldiAidc.get("AIDC_REC_ALFL").xflpelColor = ORANGE;

			mapOldiAidc.put("AIDC_REC_ALFL", new OldiAidc()); // CLEARANCE REVISION
			// AIDC_REC_ALFL is put three times in all, each time with these same values; only this
			// last object stays in the map.
			mapOldiAidc.get("AIDC_REC_ALFL").msg = "ACP";
			mapOldiAidc.get("AIDC_REC_ALFL").msgColor = ORANGE;
			mapOldiAidc.get("AIDC_REC_ALFL").xflpelColor = ORANGE;
// TOC
			mapOldiAidc.put("AIDC_REC_TONN", new OldiAidc()); // CLEARANCE REVISION
			mapOldiAidc.get("AIDC_REC_TONN").msg = "TOC";
			mapOldiAidc.get("AIDC_REC_TONN").msgColor = GREEN;
			mapOldiAidc.get("AIDC_REC_TONN").xflpelColor = GREEN;
			mapOldiAidc.get("AIDC_REC_TONN").msgWarning = "TOC";
			

			mapOldiAidc.put("AIDC_REC_TOSR", new OldiAidc()); // CLEARANCE REVISION
			// msg and msgWarning are both "AOC" here, while the next key, TOSO, shows "MAS" with
			// the warning "AOC"; the two fields are independent.
			mapOldiAidc.get("AIDC_REC_TOSR").msg = "AOC";
			mapOldiAidc.get("AIDC_REC_TOSR").msgColor = GREEN;
			mapOldiAidc.get("AIDC_REC_TOSR").xflpelColor = GREEN;
			mapOldiAidc.get("AIDC_REC_TOSR").msgWarning = "AOC";
			

			mapOldiAidc.put("AIDC_REC_TOSO", new OldiAidc()); // CLEARANCE REVISION
			mapOldiAidc.get("AIDC_REC_TOSO").msg = "MAS";
			mapOldiAidc.get("AIDC_REC_TOSO").msgColor = WHITE;
			mapOldiAidc.get("AIDC_REC_TOSO").xflpelColor = GREEN;
			mapOldiAidc.get("AIDC_REC_TOSO").msgWarning = "AOC";
			

			mapOldiAidc.put("AIDC_REC_TOSL", new OldiAidc()); // CLEARANCE REVISION
			mapOldiAidc.get("AIDC_REC_TOSL").msg = "AOC";
			mapOldiAidc.get("AIDC_REC_TOSL").msgColor = ORANGE;
			mapOldiAidc.get("AIDC_REC_TOSL").xflpelColor = ORANGE;

			// CDN
			mapOldiAidc.put("AIDC_REC_XSNA", new OldiAidc()); // CLEARANCE REVISION
			mapOldiAidc.get("AIDC_REC_XSNA").msg = "CDN";
			// XSNA uses GREEN for both fields; the X-keys after it follow the CYAN, NONE and
			// ORANGE split used by the other groups.
			mapOldiAidc.get("AIDC_REC_XSNA").msgColor = GREEN;
			mapOldiAidc.get("AIDC_REC_XSNA").xflpelColor = GREEN;

			// REJ
			mapOldiAidc.put("AIDC_REC_XSJR", new OldiAidc()); // REVISION - REJ
			mapOldiAidc.get("AIDC_REC_XSJR").msg = "REJ";
			mapOldiAidc.get("AIDC_REC_XSJR").msgColor = CYAN;
			mapOldiAidc.get("AIDC_REC_XSJR").xflpelColor = CYAN;

			mapOldiAidc.put("AIDC_REC_XNJO", new OldiAidc()); // CLEARANCE REVISION
			mapOldiAidc.get("AIDC_REC_XNJO").msg = "REJ";
			mapOldiAidc.get("AIDC_REC_XNJO").msgColor = ORANGE;
			mapOldiAidc.get("AIDC_REC_XNJO").xflpelColor = ORANGE;
			mapOldiAidc.get("AIDC_REC_XNJO").msgWarning = "PHO";
			

			mapOldiAidc.put("AIDC_REC_XLJL", new OldiAidc()); // CLEARANCE REVISION
			mapOldiAidc.get("AIDC_REC_XLJL").msg = "REJ";
			mapOldiAidc.get("AIDC_REC_XLJL").msgColor = ORANGE;
			mapOldiAidc.get("AIDC_REC_XLJL").xflpelColor = ORANGE;
			mapOldiAidc.get("AIDC_REC_XLJL").msgWarning = "PHO";
			

			// ACP
			mapOldiAidc.put("AIDC_REC_XSFR", new OldiAidc()); // REVISION
			mapOldiAidc.get("AIDC_REC_XSFR").msg = "ACP";
			mapOldiAidc.get("AIDC_REC_XSFR").msgColor = CYAN;
			mapOldiAidc.get("AIDC_REC_XSFR").xflpelColor = CYAN;

			mapOldiAidc.put("AIDC_REC_XOFO", new OldiAidc()); // REVISION
			mapOldiAidc.get("AIDC_REC_XOFO").msg = "ACP";
			mapOldiAidc.get("AIDC_REC_XOFO").msgColor = NONE;
			mapOldiAidc.get("AIDC_REC_XOFO").xflpelColor = NONE;

			mapOldiAidc.put("AIDC_REC_XLFL", new OldiAidc()); // REVISION
			mapOldiAidc.get("AIDC_REC_XLFL").msg = "ACP";
			mapOldiAidc.get("AIDC_REC_XLFL").msgColor = ORANGE;
			mapOldiAidc.get("AIDC_REC_XLFL").xflpelColor = NONE;
			mapOldiAidc.get("AIDC_REC_XLFL").msgWarning = "PHO";
			

			mapOldiAidc.put("AIDC_REC_XSLR", new OldiAidc()); // REVISION - CDN
			mapOldiAidc.get("AIDC_REC_XSLR").msg = "CDN";
			mapOldiAidc.get("AIDC_REC_XSLR").msgColor = CYAN;
			mapOldiAidc.get("AIDC_REC_XSLR").xflpelColor = CYAN;

			mapOldiAidc.put("AIDC_REC_XSLO", new OldiAidc()); // REVISION - CDN
			mapOldiAidc.get("AIDC_REC_XSLO").msg = "CDN";
			mapOldiAidc.get("AIDC_REC_XSLO").msgColor = CYAN;
			mapOldiAidc.get("AIDC_REC_XSLO").xflpelColor = CYAN;

			mapOldiAidc.put("AIDC_REC_XLLL", new OldiAidc()); // REVISION - CDN
			mapOldiAidc.get("AIDC_REC_XLLL").msg = "CDN";
			mapOldiAidc.get("AIDC_REC_XLLL").msgColor = ORANGE;
			mapOldiAidc.get("AIDC_REC_XLLL").xflpelColor = ORANGE;
			mapOldiAidc.get("AIDC_REC_XLLL").msgWarning = "PHO";
			

			mapOldiAidc.put("AIDC_REC_XNLO", new OldiAidc()); // REVISION - REJ
			mapOldiAidc.get("AIDC_REC_XNLO").msg = "REJ";
			mapOldiAidc.get("AIDC_REC_XNLO").msgColor = ORANGE;
			mapOldiAidc.get("AIDC_REC_XNLO").xflpelColor = ORANGE;
			mapOldiAidc.get("AIDC_REC_XNLO").msgWarning = "PHO";
			

			mapOldiAidc.put("AIDC_REC_XOLO", new OldiAidc()); // REVISION -- ACP
			mapOldiAidc.get("AIDC_REC_XOLO").msg = "ACP";
			mapOldiAidc.get("AIDC_REC_XOLO").msgColor = NONE;
			mapOldiAidc.get("AIDC_REC_XOLO").xflpelColor = NONE;

			mapOldiAidc.put("AIDC_REC_XLLN", new OldiAidc()); // REVISION -- ACP
			mapOldiAidc.get("AIDC_REC_XLLN").msg = "ACP";
			mapOldiAidc.get("AIDC_REC_XLLN").msgColor = ORANGE;
			mapOldiAidc.get("AIDC_REC_XLLN").xflpelColor = ORANGE;
			mapOldiAidc.get("AIDC_REC_XLLN").msgWarning = "PHO";
			
// LRM 
			
			// FA
			mapOldiAidc.put("AIDC_REC_AKFO", new OldiAidc());
			// The LRM entries received from here down all use ORANGE for both fields and the
			// warning "PHO".
			mapOldiAidc.get("AIDC_REC_AKFO").msg = "LRM";
			mapOldiAidc.get("AIDC_REC_AKFO").msgColor = ORANGE;
			mapOldiAidc.get("AIDC_REC_AKFO").xflpelColor = ORANGE;
			mapOldiAidc.get("AIDC_REC_AKFO").msgWarning = "PHO";
			
			// CD
			mapOldiAidc.put("AIDC_REC_QKFO", new OldiAidc());
			mapOldiAidc.get("AIDC_REC_QKFO").msg = "LRM";
			mapOldiAidc.get("AIDC_REC_QKFO").msgColor = ORANGE;
			mapOldiAidc.get("AIDC_REC_QKFO").xflpelColor = ORANGE;
			mapOldiAidc.get("AIDC_REC_QKFO").msgWarning = "PHO";
						
			mapOldiAidc.put("AIDC_REC_QKLO", new OldiAidc());
			mapOldiAidc.get("AIDC_REC_QKLO").msg = "LRM";
			mapOldiAidc.get("AIDC_REC_QKLO").msgColor = ORANGE;
			mapOldiAidc.get("AIDC_REC_QKLO").xflpelColor = ORANGE;
			mapOldiAidc.get("AIDC_REC_QKLO").msgWarning = "PHO";
			
//GAC
			mapOldiAidc.put("AIDC_REC_GKFO", new OldiAidc());
			mapOldiAidc.get("AIDC_REC_GKFO").msg = "LRM";
			mapOldiAidc.get("AIDC_REC_GKFO").msgColor = ORANGE;
			mapOldiAidc.get("AIDC_REC_GKFO").xflpelColor = ORANGE;
			mapOldiAidc.get("AIDC_REC_GKFO").msgWarning = "PHO";
			
			mapOldiAidc.put("AIDC_REC_GKJO", new OldiAidc());
			mapOldiAidc.get("AIDC_REC_GKJO").msg = "LRM";
			mapOldiAidc.get("AIDC_REC_GKJO").msgColor = ORANGE;
			mapOldiAidc.get("AIDC_REC_GKJO").xflpelColor = ORANGE;
			mapOldiAidc.get("AIDC_REC_GKJO").msgWarning = "PHO";
			
			mapOldiAidc.put("AIDC_REC_GKLO", new OldiAidc());
			mapOldiAidc.get("AIDC_REC_GKLO").msg = "LRM";
			mapOldiAidc.get("AIDC_REC_GKLO").msgColor = ORANGE;
			mapOldiAidc.get("AIDC_REC_GKLO").xflpelColor = ORANGE;
			mapOldiAidc.get("AIDC_REC_GKLO").msgWarning = "PHO";
			
//TKS
			mapOldiAidc.put("AIDC_REC_TKSO", new OldiAidc());
			mapOldiAidc.get("AIDC_REC_TKSO").msg = "LRM";
			mapOldiAidc.get("AIDC_REC_TKSO").msgColor = ORANGE;
			mapOldiAidc.get("AIDC_REC_TKSO").xflpelColor = ORANGE;
			mapOldiAidc.get("AIDC_REC_TKSO").msgWarning = "PHO";
			
//XKL
			
			mapOldiAidc.put("AIDC_REC_XKJO", new OldiAidc());
			mapOldiAidc.get("AIDC_REC_XKJO").msg = "LRM";
			mapOldiAidc.get("AIDC_REC_XKJO").msgColor = ORANGE;
			mapOldiAidc.get("AIDC_REC_XKJO").xflpelColor = ORANGE;
			mapOldiAidc.get("AIDC_REC_XKJO").msgWarning = "PHO";
			
			mapOldiAidc.put("AIDC_REC_XKFO", new OldiAidc());
			mapOldiAidc.get("AIDC_REC_XKFO").msg = "LRM";
			mapOldiAidc.get("AIDC_REC_XKFO").msgColor = ORANGE;
			mapOldiAidc.get("AIDC_REC_XKFO").xflpelColor = ORANGE;
			mapOldiAidc.get("AIDC_REC_XKFO").msgWarning = "PHO";
			
			mapOldiAidc.put("AIDC_REC_XKLO", new OldiAidc());
			mapOldiAidc.get("AIDC_REC_XKLO").msg = "LRM";
			mapOldiAidc.get("AIDC_REC_XKLO").msgColor = ORANGE;
			mapOldiAidc.get("AIDC_REC_XKLO").xflpelColor = ORANGE;
			mapOldiAidc.get("AIDC_REC_XKLO").msgWarning = "PHO";
			
		
			// ---AIDC TRANSMISSION MESSAGES

			mapOldiAidc.put("AIDC_TRA_BRNA", new OldiAidc());
			// AIDC TRA entries start here; writeConfig writes them as the fourth group. None of
			// the AIDC TRA keys below is put twice.
			mapOldiAidc.get("AIDC_TRA_BRNA").msg = "ABI";
			mapOldiAidc.get("AIDC_TRA_BRNA").msgColor = GREEN;
			mapOldiAidc.get("AIDC_TRA_BRNA").xflpelColor = NONE;

			mapOldiAidc.put("AIDC_TRA_BONA", new OldiAidc());
			mapOldiAidc.get("AIDC_TRA_BONA").msg = "ABI";
			mapOldiAidc.get("AIDC_TRA_BONA").msgColor = WHITE;
			mapOldiAidc.get("AIDC_TRA_BONA").xflpelColor = NONE;

			mapOldiAidc.put("AIDC_TRA_BLNA", new OldiAidc());
			mapOldiAidc.get("AIDC_TRA_BLNA").msg = "ABI";
			mapOldiAidc.get("AIDC_TRA_BLNA").msgColor = ORANGE;
			mapOldiAidc.get("AIDC_TRA_BLNA").xflpelColor = NONE;

			// ACT
			mapOldiAidc.put("AIDC_TRA_ARNA", new OldiAidc()); // REVISION - EST
			// AIDC_TRA_ARNA shows "EST", while OLDI_TRA_ARNA shows "ACT"; the values depend on the
			// codeType part of the key.
			mapOldiAidc.get("AIDC_TRA_ARNA").msg = "EST";
			mapOldiAidc.get("AIDC_TRA_ARNA").msgColor = CYAN;
			mapOldiAidc.get("AIDC_TRA_ARNA").xflpelColor = CYAN;

			mapOldiAidc.put("AIDC_TRA_ASNA", new OldiAidc()); // CLEARANCE REVISION
			mapOldiAidc.get("AIDC_TRA_ASNA").msg = "EST";
			mapOldiAidc.get("AIDC_TRA_ASNA").msgColor = NONE;
			mapOldiAidc.get("AIDC_TRA_ASNA").xflpelColor = CYAN;

			mapOldiAidc.put("AIDC_TRA_AONA", new OldiAidc());// CLEARANCE REVISION
			mapOldiAidc.get("AIDC_TRA_AONA").msg = "EST";
			mapOldiAidc.get("AIDC_TRA_AONA").msgColor = NONE;
			mapOldiAidc.get("AIDC_TRA_AONA").xflpelColor = NONE;

			mapOldiAidc.put("AIDC_TRA_ALNL", new OldiAidc());// CLEARANCE REVISION
			mapOldiAidc.get("AIDC_TRA_ALNL").msg = "EST";
			mapOldiAidc.get("AIDC_TRA_ALNL").msgColor = ORANGE;
			mapOldiAidc.get("AIDC_TRA_ALNL").xflpelColor = ORANGE;
			mapOldiAidc.get("AIDC_TRA_ALNL").msgWarning = "PHO";
			

			mapOldiAidc.put("AIDC_TRA_ALNA", new OldiAidc());// CLEARANCE REVISION
			mapOldiAidc.get("AIDC_TRA_ALNA").msg = "EST";
			mapOldiAidc.get("AIDC_TRA_ALNA").msgColor = ORANGE;
			mapOldiAidc.get("AIDC_TRA_ALNA").xflpelColor = ORANGE;
			mapOldiAidc.get("AIDC_TRA_ALNA").msgWarning = "PHO";
			


			mapOldiAidc.put("AIDC_TRA_PRNA", new OldiAidc()); // REVISION -- PAC
			// PRNA and PSNA both set a CYAN second colour, while PONA and PLNA leave both colours
			// at NONE.
			mapOldiAidc.get("AIDC_TRA_PRNA").msg = "PAC";
			mapOldiAidc.get("AIDC_TRA_PRNA").msgColor = CYAN;
			mapOldiAidc.get("AIDC_TRA_PRNA").xflpelColor = CYAN;

			mapOldiAidc.put("AIDC_TRA_PSNA", new OldiAidc()); // REVISION -- PAC
			mapOldiAidc.get("AIDC_TRA_PSNA").msg = "PAC";
			mapOldiAidc.get("AIDC_TRA_PSNA").msgColor = NONE;
			mapOldiAidc.get("AIDC_TRA_PSNA").xflpelColor = CYAN;

			mapOldiAidc.put("AIDC_TRA_PONA", new OldiAidc()); // REVISION -- PAC
			mapOldiAidc.get("AIDC_TRA_PONA").msg = "PAC";
			mapOldiAidc.get("AIDC_TRA_PONA").msgColor = NONE;
			mapOldiAidc.get("AIDC_TRA_PONA").xflpelColor = NONE;

			mapOldiAidc.put("AIDC_TRA_PLNA", new OldiAidc());// REVISION -- PAC
			mapOldiAidc.get("AIDC_TRA_PLNA").msg = "PAC";
			mapOldiAidc.get("AIDC_TRA_PLNA").msgColor = NONE;
			mapOldiAidc.get("AIDC_TRA_PLNA").xflpelColor = NONE;

			mapOldiAidc.put("AIDC_TRA_PLNL", new OldiAidc());// REVISION -- PAC
			mapOldiAidc.get("AIDC_TRA_PLNL").msg = "PAC";
			mapOldiAidc.get("AIDC_TRA_PLNL").msgColor = ORANGE;
			mapOldiAidc.get("AIDC_TRA_PLNL").xflpelColor = ORANGE;
			mapOldiAidc.get("AIDC_TRA_PLNL").msgWarning = "PHO";
			

			// CPL (CLEARANCE MESSAGES)

			mapOldiAidc.put("AIDC_TRA_QRNA", new OldiAidc());// CLEARANCE REVISION
			// CPL entries follow; QRNA uses CYAN for both fields, and QSNA sets only the second
			// colour.
			mapOldiAidc.get("AIDC_TRA_QRNA").msg = "CPL";
			mapOldiAidc.get("AIDC_TRA_QRNA").msgColor = CYAN;
			mapOldiAidc.get("AIDC_TRA_QRNA").xflpelColor = CYAN;

			mapOldiAidc.put("AIDC_TRA_QSNA", new OldiAidc());// CLEARANCE REVISION
			mapOldiAidc.get("AIDC_TRA_QSNA").msg = "CPL";
			mapOldiAidc.get("AIDC_TRA_QSNA").msgColor = NONE;
			mapOldiAidc.get("AIDC_TRA_QSNA").xflpelColor = CYAN;

			mapOldiAidc.put("AIDC_TRA_QLNA", new OldiAidc());// CLEARANCE REVISION
			mapOldiAidc.get("AIDC_TRA_QLNA").msg = "CPL";
			mapOldiAidc.get("AIDC_TRA_QLNA").msgColor = ORANGE;
			mapOldiAidc.get("AIDC_TRA_QLNA").xflpelColor = ORANGE;
			mapOldiAidc.get("AIDC_TRA_QLNA").msgWarning = "PHO";
			

// ACP

			mapOldiAidc.put("AIDC_TRA_QONA", new OldiAidc()); // ACCEPTANCE MESSAGES
			mapOldiAidc.get("AIDC_TRA_QONA").msg = "ACP";
			mapOldiAidc.get("AIDC_TRA_QONA").msgColor = NONE;
			mapOldiAidc.get("AIDC_TRA_QONA").xflpelColor = NONE;

// CDN (COORDINATION MESSAGES)			
			mapOldiAidc.put("AIDC_TRA_QMNW", new OldiAidc()); // CLEARANCE TRANSFER
			mapOldiAidc.get("AIDC_TRA_QMNW").msg = "CDN";
			mapOldiAidc.get("AIDC_TRA_QMNW").msgColor = GREEN;
			mapOldiAidc.get("AIDC_TRA_QMNW").xflpelColor = GREEN;

			// PHO MESSAGES
			mapOldiAidc.put("AIDC_TRA_QLNL", new OldiAidc());
			mapOldiAidc.get("AIDC_TRA_QLNL").msg = "CPL";
			mapOldiAidc.get("AIDC_TRA_QLNL").msgColor = ORANGE;
			mapOldiAidc.get("AIDC_TRA_QLNL").xflpelColor = ORANGE;
			mapOldiAidc.get("AIDC_TRA_QLNL").msgWarning = "PHO";
			

			mapOldiAidc.put("AIDC_TRA_QGFR", new OldiAidc()); // ACCEPT
			mapOldiAidc.get("AIDC_TRA_QGFR").msg = "ACP";
			mapOldiAidc.get("AIDC_TRA_QGFR").msgColor = CYAN;
			mapOldiAidc.get("AIDC_TRA_QGFR").xflpelColor = CYAN;

			mapOldiAidc.put("AIDC_TRA_QOFO", new OldiAidc()); // ACCEPT
			mapOldiAidc.get("AIDC_TRA_QOFO").msg = "ACP";
			mapOldiAidc.get("AIDC_TRA_QOFO").msgColor = NONE;
			mapOldiAidc.get("AIDC_TRA_QOFO").xflpelColor = NONE;

			mapOldiAidc.put("AIDC_TRA_QLFL", new OldiAidc()); // PHO
			// AIDC_TRA_QLFL shows "CDN", while OLDI_TRA_QLFL and AIDC_REC_QLFL show "ACP"; the
			// mesIn alone does not decide the msg.
			mapOldiAidc.get("AIDC_TRA_QLFL").msg = "CDN";
			mapOldiAidc.get("AIDC_TRA_QLFL").msgColor = ORANGE;
			mapOldiAidc.get("AIDC_TRA_QLFL").xflpelColor = ORANGE;
			mapOldiAidc.get("AIDC_TRA_QLFL").msgWarning = "PHO";

			mapOldiAidc.put("AIDC_TRA_QGGR", new OldiAidc());
			mapOldiAidc.get("AIDC_TRA_QGGR").msg = "CDN";
			mapOldiAidc.get("AIDC_TRA_QGGR").msgColor = CYAN;
			mapOldiAidc.get("AIDC_TRA_QGGR").xflpelColor = CYAN;

			mapOldiAidc.put("AIDC_TRA_QOGO", new OldiAidc());
			mapOldiAidc.get("AIDC_TRA_QOGO").msg = "CDN";
			mapOldiAidc.get("AIDC_TRA_QOGO").msgColor = NONE;
			mapOldiAidc.get("AIDC_TRA_QOGO").xflpelColor = CYAN;

			mapOldiAidc.put("AIDC_TRA_QLGL", new OldiAidc()); // PHO
			mapOldiAidc.get("AIDC_TRA_QLGL").msg = "CDN";
			mapOldiAidc.get("AIDC_TRA_QLGL").msgColor = ORANGE;
			mapOldiAidc.get("AIDC_TRA_QLGL").xflpelColor = ORANGE;
			mapOldiAidc.get("AIDC_TRA_QLGL").msgWarning = "PHO";
			

// RRV			
			mapOldiAidc.put("AIDC_TRA_GRNA", new OldiAidc()); // CLEARANCE REVISION
			// Under this heading the G-keys show "CDN", not "RRV" as the OLDI TRA G-keys do.
			mapOldiAidc.get("AIDC_TRA_GRNA").msg = "CDN";
			mapOldiAidc.get("AIDC_TRA_GRNA").msgColor = CYAN;
			mapOldiAidc.get("AIDC_TRA_GRNA").xflpelColor = CYAN;

			mapOldiAidc.put("AIDC_TRA_GSNA", new OldiAidc()); // CLEARANCE REVISION
			mapOldiAidc.get("AIDC_TRA_GSNA").msg = "CDN";
			mapOldiAidc.get("AIDC_TRA_GSNA").msgColor = NONE;
			mapOldiAidc.get("AIDC_TRA_GSNA").xflpelColor = CYAN;

			mapOldiAidc.put("AIDC_TRA_GLNA", new OldiAidc()); // CLEARANCE REVISION - PHO
			mapOldiAidc.get("AIDC_TRA_GLNA").msg = "CDN";
			mapOldiAidc.get("AIDC_TRA_GLNA").msgColor = ORANGE;
			mapOldiAidc.get("AIDC_TRA_GLNA").xflpelColor = ORANGE;
			mapOldiAidc.get("AIDC_TRA_GLNA").msgWarning = "PHO";
			

			mapOldiAidc.put("AIDC_TRA_GONA", new OldiAidc()); // CLEARANCE REVISION
			mapOldiAidc.get("AIDC_TRA_GONA").msg = "CDN";
			mapOldiAidc.get("AIDC_TRA_GONA").msgColor = NONE;
			mapOldiAidc.get("AIDC_TRA_GONA").xflpelColor = NONE;

			mapOldiAidc.put("AIDC_TRA_GMNW", new OldiAidc()); // CLEARANCE REVISION
			mapOldiAidc.get("AIDC_TRA_GMNW").msg = "CDN";
			mapOldiAidc.get("AIDC_TRA_GMNW").msgColor = GREEN;
			mapOldiAidc.get("AIDC_TRA_GMNW").xflpelColor = GREEN;

			// ----- NO PHO
			mapOldiAidc.put("AIDC_TRA_GNNJ", new OldiAidc());
			// GNNJ is a different key from GNJO below; both show "REJ", and only GNJO carries the
			// "PHO" warning.
			mapOldiAidc.get("AIDC_TRA_GNNJ").msg = "REJ";
			mapOldiAidc.get("AIDC_TRA_GNNJ").msgColor = ORANGE;
			mapOldiAidc.get("AIDC_TRA_GNNJ").xflpelColor = NONE;

			mapOldiAidc.put("AIDC_TRA_GLNL", new OldiAidc()); // CLEARANCE REVISION //PHO
			mapOldiAidc.get("AIDC_TRA_GLNL").msg = "CDN";
			mapOldiAidc.get("AIDC_TRA_GLNL").msgColor = ORANGE;
			mapOldiAidc.get("AIDC_TRA_GLNL").xflpelColor = ORANGE;
			mapOldiAidc.get("AIDC_TRA_GLNL").msgWarning = "PHO";
			

			// ACP
			mapOldiAidc.put("AIDC_TRA_GGFR", new OldiAidc()); // CLEARANCE REVISION
			mapOldiAidc.get("AIDC_TRA_GGFR").msg = "ACP";
			mapOldiAidc.get("AIDC_TRA_GGFR").msgColor = CYAN;
			mapOldiAidc.get("AIDC_TRA_GGFR").xflpelColor = CYAN;

			mapOldiAidc.put("AIDC_TRA_GOFO", new OldiAidc()); // CLEARANCE REVISION
			mapOldiAidc.get("AIDC_TRA_GOFO").msg = "ACP";
			mapOldiAidc.get("AIDC_TRA_GOFO").msgColor = NONE;
			mapOldiAidc.get("AIDC_TRA_GOFO").xflpelColor = NONE;

			mapOldiAidc.put("AIDC_TRA_GLFL", new OldiAidc()); // CLEARANCE REVISION
			mapOldiAidc.get("AIDC_TRA_GLFL").msg = "CDN";
			mapOldiAidc.get("AIDC_TRA_GLFL").msgColor = ORANGE;
			mapOldiAidc.get("AIDC_TRA_GLFL").xflpelColor = ORANGE;
			mapOldiAidc.get("AIDC_TRA_GLFL").msgWarning = "PHO";
			

			// REJ
			mapOldiAidc.put("AIDC_TRA_GGJR", new OldiAidc()); // CLEARANCE REVISION
			mapOldiAidc.get("AIDC_TRA_GGJR").msg = "REJ";
			// GGJR sets the warning "PHO" although its text colour is CYAN, unlike the CYAN
			// entries above, which set none.
			mapOldiAidc.get("AIDC_TRA_GGJR").msgColor = CYAN;
			mapOldiAidc.get("AIDC_TRA_GGJR").xflpelColor = NONE;
			mapOldiAidc.get("AIDC_TRA_GGJR").msgWarning = "PHO";
			

			mapOldiAidc.put("AIDC_TRA_GNJO", new OldiAidc()); // CLEARANCE REVISION
			mapOldiAidc.get("AIDC_TRA_GNJO").msg = "REJ";
			mapOldiAidc.get("AIDC_TRA_GNJO").msgColor = ORANGE;
			mapOldiAidc.get("AIDC_TRA_GNJO").xflpelColor = NONE;
			mapOldiAidc.get("AIDC_TRA_GNJO").msgWarning = "PHO";
			

			mapOldiAidc.put("AIDC_TRA_GLJL", new OldiAidc()); // CLEARANCE REVISION
			mapOldiAidc.get("AIDC_TRA_GLJL").msg = "REJ";
			mapOldiAidc.get("AIDC_TRA_GLJL").msgColor = ORANGE;
			mapOldiAidc.get("AIDC_TRA_GLJL").xflpelColor = ORANGE;
			mapOldiAidc.get("AIDC_TRA_GLJL").msgWarning = "PHO";
			
			
//LRM			
			// FA
			mapOldiAidc.put("AIDC_TRA_BKNA", new OldiAidc()); // LRM
			// The LRM entries sent from here down use GREEN as msgColor, except TKNA, which uses
			// ORANGE.
			mapOldiAidc.get("AIDC_TRA_BKNA").msg = "LRM";
			mapOldiAidc.get("AIDC_TRA_BKNA").msgColor = GREEN;
			mapOldiAidc.get("AIDC_TRA_BKNA").xflpelColor = NONE;

			// CD
			mapOldiAidc.put("AIDC_TRA_PKNA", new OldiAidc()); // LRM
			mapOldiAidc.get("AIDC_TRA_PKNA").msg = "LRM";
			mapOldiAidc.get("AIDC_TRA_PKNA").msgColor = GREEN;
			mapOldiAidc.get("AIDC_TRA_PKNA").xflpelColor = CYAN;

			// CD
			mapOldiAidc.put("AIDC_TRA_QKNA", new OldiAidc()); // LRM
			mapOldiAidc.get("AIDC_TRA_QKNA").msg = "LRM";
			mapOldiAidc.get("AIDC_TRA_QKNA").msgColor = GREEN;
			mapOldiAidc.get("AIDC_TRA_QKNA").xflpelColor = CYAN;

			mapOldiAidc.put("AIDC_TRA_QKFO", new OldiAidc()); // LRM
			mapOldiAidc.get("AIDC_TRA_QKFO").msg = "LRM";
			mapOldiAidc.get("AIDC_TRA_QKFO").msgColor = GREEN;
			mapOldiAidc.get("AIDC_TRA_QKFO").xflpelColor = CYAN;

			mapOldiAidc.put("AIDC_TRA_QKGO", new OldiAidc()); // LRM
			mapOldiAidc.get("AIDC_TRA_QKGO").msg = "LRM";
			mapOldiAidc.get("AIDC_TRA_QKGO").msgColor = GREEN;
			mapOldiAidc.get("AIDC_TRA_QKGO").xflpelColor = CYAN;


			// GAC
			mapOldiAidc.put("AIDC_TRA_GKNA", new OldiAidc()); // LRM
			mapOldiAidc.get("AIDC_TRA_GKNA").msg = "LRM";
			mapOldiAidc.get("AIDC_TRA_GKNA").msgColor = GREEN;
			mapOldiAidc.get("AIDC_TRA_GKNA").xflpelColor = CYAN;

			mapOldiAidc.put("AIDC_TRA_GKFO", new OldiAidc()); // LRM
			mapOldiAidc.get("AIDC_TRA_GKFO").msg = "LRM";
			mapOldiAidc.get("AIDC_TRA_GKFO").msgColor = GREEN;
			// GKFO and GKJO set an ORANGE second colour, while GKNA above sets CYAN.
			mapOldiAidc.get("AIDC_TRA_GKFO").xflpelColor = ORANGE;

			mapOldiAidc.put("AIDC_TRA_GKJO", new OldiAidc()); // LRM
			mapOldiAidc.get("AIDC_TRA_GKJO").msg = "LRM";
			mapOldiAidc.get("AIDC_TRA_GKJO").msgColor = GREEN;
			mapOldiAidc.get("AIDC_TRA_GKJO").xflpelColor = ORANGE;


			// TKS
			mapOldiAidc.put("AIDC_TRA_NKNA", new OldiAidc()); // LRM
			mapOldiAidc.get("AIDC_TRA_NKNA").msg = "LRM";
			mapOldiAidc.get("AIDC_TRA_NKNA").msgColor = GREEN;
			mapOldiAidc.get("AIDC_TRA_NKNA").xflpelColor = NONE;

			mapOldiAidc.put("AIDC_TRA_TKNA", new OldiAidc()); // LRM
			mapOldiAidc.get("AIDC_TRA_TKNA").msg = "LRM";
			mapOldiAidc.get("AIDC_TRA_TKNA").msgColor = ORANGE;
			mapOldiAidc.get("AIDC_TRA_TKNA").xflpelColor = NONE;
			// msg "LRM" with the warning "TOC": the warning text does not have to equal the
			// message text.
			mapOldiAidc.get("AIDC_TRA_TKNA").msgWarning = "TOC";
			
			// TOC
			 
			mapOldiAidc.put("AIDC_TRA_TRNA", new OldiAidc()); // AIDC
			// TRNA sets no warning, while TONA and TLNA below both set "TOC".
			mapOldiAidc.get("AIDC_TRA_TRNA").msg = "TOC";
			mapOldiAidc.get("AIDC_TRA_TRNA").msgColor = CYAN;
			mapOldiAidc.get("AIDC_TRA_TRNA").xflpelColor = NONE;
			

			mapOldiAidc.put("AIDC_TRA_TONA", new OldiAidc()); // AIDC
			mapOldiAidc.get("AIDC_TRA_TONA").msg = "TOC";
			mapOldiAidc.get("AIDC_TRA_TONA").msgColor = WHITE;
			mapOldiAidc.get("AIDC_TRA_TONA").xflpelColor = NONE;
			mapOldiAidc.get("AIDC_TRA_TONA").msgWarning = "TOC";
			

			mapOldiAidc.put("AIDC_TRA_TLNA", new OldiAidc()); // AIDC
			mapOldiAidc.get("AIDC_TRA_TLNA").msg = "TOC";
			mapOldiAidc.get("AIDC_TRA_TLNA").msgColor = ORANGE;
			mapOldiAidc.get("AIDC_TRA_TLNA").xflpelColor = NONE;
			mapOldiAidc.get("AIDC_TRA_TLNA").msgWarning = "TOC";
			

			// AOC
			mapOldiAidc.put("AIDC_TRA_TFNA", new OldiAidc()); // AIDC
			// TFNA shows "AOC" in GREEN, with no second colour and no warning.
			mapOldiAidc.get("AIDC_TRA_TFNA").msg = "AOC";
			mapOldiAidc.get("AIDC_TRA_TFNA").msgColor = GREEN;
			mapOldiAidc.get("AIDC_TRA_TFNA").xflpelColor = NONE;
			
// CDN

			mapOldiAidc.put("AIDC_TRA_XMNW", new OldiAidc()); // CLEARANCE TRANSFER
			mapOldiAidc.get("AIDC_TRA_XMNW").msg = "CDN";
			mapOldiAidc.get("AIDC_TRA_XMNW").msgColor = GREEN;
			mapOldiAidc.get("AIDC_TRA_XMNW").xflpelColor = GREEN;

// REJ			
			
			mapOldiAidc.put("AIDC_TRA_XGJR", new OldiAidc()); // REJ
			mapOldiAidc.get("AIDC_TRA_XGJR").msg = "REJ";
			// XGJR has CYAN text and an ORANGE second colour; XNJO and XLJL below use ORANGE for
			// both fields.
			mapOldiAidc.get("AIDC_TRA_XGJR").msgColor = CYAN;
			mapOldiAidc.get("AIDC_TRA_XGJR").xflpelColor = ORANGE;

			mapOldiAidc.put("AIDC_TRA_XNJO", new OldiAidc()); // REJ
			mapOldiAidc.get("AIDC_TRA_XNJO").msg = "REJ";
			mapOldiAidc.get("AIDC_TRA_XNJO").msgColor = ORANGE;
			mapOldiAidc.get("AIDC_TRA_XNJO").xflpelColor = ORANGE;
			
			
			mapOldiAidc.put("AIDC_TRA_XLJL", new OldiAidc()); // REJ
			mapOldiAidc.get("AIDC_TRA_XLJL").msg = "REJ";
			mapOldiAidc.get("AIDC_TRA_XLJL").msgColor = ORANGE;
			mapOldiAidc.get("AIDC_TRA_XLJL").xflpelColor = ORANGE;
			
			
			
// ACP
			
			
			mapOldiAidc.put("AIDC_TRA_XGFR", new OldiAidc()); // ACP
			// XGFR leaves xflpelColor at NONE, unlike XLFL below, which sets ORANGE.
			mapOldiAidc.get("AIDC_TRA_XGFR").msg = "ACP";
			mapOldiAidc.get("AIDC_TRA_XGFR").msgColor = CYAN;
			mapOldiAidc.get("AIDC_TRA_XGFR").xflpelColor = NONE;

			mapOldiAidc.put("AIDC_TRA_XOFO", new OldiAidc()); //ACP
			mapOldiAidc.get("AIDC_TRA_XOFO").msg = "ACP";
			mapOldiAidc.get("AIDC_TRA_XOFO").msgColor = NONE;
			mapOldiAidc.get("AIDC_TRA_XOFO").xflpelColor = NONE;

			mapOldiAidc.put("AIDC_TRA_XLFL", new OldiAidc()); // ACP
			mapOldiAidc.get("AIDC_TRA_XLFL").msg = "ACP";
			mapOldiAidc.get("AIDC_TRA_XLFL").msgColor = ORANGE;
			mapOldiAidc.get("AIDC_TRA_XLFL").xflpelColor = ORANGE;

// CDN

			mapOldiAidc.put("AIDC_TRA_XRNA", new OldiAidc()); //CDN
			// XRNA uses CYAN for both fields, and XSNA sets only the second colour.
			mapOldiAidc.get("AIDC_TRA_XRNA").msg = "CDN";
			mapOldiAidc.get("AIDC_TRA_XRNA").msgColor = CYAN;
			mapOldiAidc.get("AIDC_TRA_XRNA").xflpelColor = CYAN;

			mapOldiAidc.put("AIDC_TRA_XSNA", new OldiAidc()); //CDN
			mapOldiAidc.get("AIDC_TRA_XSNA").msg = "CDN";
			mapOldiAidc.get("AIDC_TRA_XSNA").msgColor = NONE;
			mapOldiAidc.get("AIDC_TRA_XSNA").xflpelColor = CYAN;

			mapOldiAidc.put("AIDC_TRA_XLNA", new OldiAidc()); // CDN
			mapOldiAidc.get("AIDC_TRA_XLNA").msg = "CDN";
			mapOldiAidc.get("AIDC_TRA_XLNA").msgColor = ORANGE;
			mapOldiAidc.get("AIDC_TRA_XLNA").xflpelColor = ORANGE;

			// ----- NO PHO(COORDINATION ROUTING ERROR MESSAGE)
			mapOldiAidc.put("AIDC_TRA_XNNJ", new OldiAidc()); //REJ
			// XNNJ is separate from XNJO above; both show "REJ" in ORANGE for both fields.
			mapOldiAidc.get("AIDC_TRA_XNNJ").msg = "REJ";
			mapOldiAidc.get("AIDC_TRA_XNNJ").msgColor = ORANGE;
			mapOldiAidc.get("AIDC_TRA_XNNJ").xflpelColor = ORANGE;
			
			
			mapOldiAidc.put("AIDC_TRA_XONA", new OldiAidc()); //ACP
			mapOldiAidc.get("AIDC_TRA_XONA").msg = "ACP";
			mapOldiAidc.get("AIDC_TRA_XONA").msgColor = NONE;
			mapOldiAidc.get("AIDC_TRA_XONA").xflpelColor = NONE;

			mapOldiAidc.put("AIDC_TRA_XLNL", new OldiAidc()); //CDN
			mapOldiAidc.get("AIDC_TRA_XLNL").msg = "CDN";
			mapOldiAidc.get("AIDC_TRA_XLNL").msgColor = ORANGE;
			mapOldiAidc.get("AIDC_TRA_XLNL").xflpelColor = ORANGE;
			
			
			// Military (MIL) messages TRA/REC

			// XIN (INTERCEPTOR MESSAGES)
			mapOldiAidc.put("MIL_TRA_0001", new OldiAidc());
			// MIL entries set only msg and msgColor, so every one keeps xflpelColor NONE and
			// msgWarning "". In the written file the MIL groups come last, after all AIDC entries.
			mapOldiAidc.get("MIL_TRA_0001").msg = "XIN";
			mapOldiAidc.get("MIL_TRA_0001").msgColor = CYAN; 

			mapOldiAidc.put("MIL_TRA_0002", new OldiAidc());
			mapOldiAidc.get("MIL_TRA_0002").msg = "XIN";
			mapOldiAidc.get("MIL_TRA_0002").msgColor = NONE; 

			mapOldiAidc.put("MIL_TRA_0003", new OldiAidc());
			mapOldiAidc.get("MIL_TRA_0003").msg = "XIN";
			mapOldiAidc.get("MIL_TRA_0003").msgColor = ORANGE; 

			mapOldiAidc.put("MIL_TRA_0004", new OldiAidc());
			mapOldiAidc.get("MIL_TRA_0004").msg = "XIN";
			mapOldiAidc.get("MIL_TRA_0004").msgColor = ORANGE; 

			mapOldiAidc.put("MIL_TRA_0005", new OldiAidc());
			mapOldiAidc.get("MIL_TRA_0005").msg = "XIN";
			mapOldiAidc.get("MIL_TRA_0005").msgColor = CYAN; 

			// SBY
			mapOldiAidc.put("MIL_TRA_0006", new OldiAidc());
			// A MIL TRA key can show "SBY", as the OLDI entries do; lookups still go through the
			// MIL codeType.
			mapOldiAidc.get("MIL_TRA_0006").msg = "SBY";
			mapOldiAidc.get("MIL_TRA_0006").msgColor = CYAN; 
			
// XRQ			
			mapOldiAidc.put("MIL_TRA_0007", new OldiAidc());
			mapOldiAidc.get("MIL_TRA_0007").msg = "XRQ";
			mapOldiAidc.get("MIL_TRA_0007").msgColor = ORANGE; 

			mapOldiAidc.put("MIL_TRA_0008", new OldiAidc());
			mapOldiAidc.get("MIL_TRA_0008").msg = "XRQ";
			mapOldiAidc.get("MIL_TRA_0008").msgColor = NONE; 

			mapOldiAidc.put("MIL_TRA_0009", new OldiAidc());
			// 0009 shows "RJC" inside the XRQ block, so the block heading does not decide the msg.
			mapOldiAidc.get("MIL_TRA_0009").msg = "RJC";
			mapOldiAidc.get("MIL_TRA_0009").msgColor = ORANGE; 		

			// XAP
			mapOldiAidc.put("MIL_TRA_0010", new OldiAidc());
			mapOldiAidc.get("MIL_TRA_0010").msg = "XAP";
			mapOldiAidc.get("MIL_TRA_0010").msgColor = GREEN; 
			
			mapOldiAidc.put("MIL_TRA_0011", new OldiAidc());
			mapOldiAidc.get("MIL_TRA_0011").msg = "ACP";
			mapOldiAidc.get("MIL_TRA_0011").msgColor = CYAN; 
			
			mapOldiAidc.put("MIL_TRA_0012", new OldiAidc());
			mapOldiAidc.get("MIL_TRA_0012").msg = "RJC";
			mapOldiAidc.get("MIL_TRA_0012").msgColor = CYAN; 			
			
			mapOldiAidc.put("MIL_TRA_0017", new OldiAidc());
			// When the built-in table is used, MIL TRA has no entries for 0013 to 0016, so a
			// lookup of "MIL_TRA_0014" returns null.
			mapOldiAidc.get("MIL_TRA_0017").msg = "XRQ";
			mapOldiAidc.get("MIL_TRA_0017").msgColor = ORANGE; 

			mapOldiAidc.put("MIL_REC_0031", new OldiAidc());
			// This is the only MIL REC key in the built-in table, with an empty msg and a NONE
			// colour, so writeConfig's MIL REC group holds this one entry.
			mapOldiAidc.get("MIL_REC_0031").msg = "";
			// The table is complete once this last field is set, and only then does writeConfig
			// run, so the file it writes holds every entry above.
			mapOldiAidc.get("MIL_REC_0031").msgColor = NONE;

			// Custom OLDI configuration does not exist or could not be read
			writeConfig();

		}

	}

}
