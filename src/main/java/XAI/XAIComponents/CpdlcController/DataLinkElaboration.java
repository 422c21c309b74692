/*
 * Turns received CPDLC XML into raw-data records on the blackboard and keeps per-flight request
 * lists and dialogue states up to date. The single instance is built when the class initialises:
 * it reads the message table XML into actualMap and starts a daemon thread that checks CPDLC
 * records once a second to close or remove expired ones. decodeMsg splits incoming XML into
 * Package fragments. FormatXmlForJson parses each fragment, and
 * visitRecursivelyCPDLCXmlAndCreateJson fills the record and a DLMessageReceived entry.
 * encodeDataLinkToBCV then links the record to a flight by callsign, tracks per-class response
 * flags and writes the CPDLC and flight request-list entries. The instance fields callsign,
 * CPDLC_XML_for_placeholder, MRN_ and StringToFormat, and the static classId and id, carry state
 * from one step of a message to the next, so each step reads what the step before it wrote.
 */
package XAI.XAIComponents.CpdlcController;

import XAI.XAIData.flight.Mts;
import XAI.XAIUtilities.DLMessageReceived;
import XAI.XAIUtilities.Utils;

import applicationLIS.BlackBoardConstants_LIS;

import com.fourflight.WP.ECI.edm.Operation;
import com.gifork.blackboard.BlackBoardUtility;
import com.gifork.commons.data.IRawData;
import com.gifork.commons.data.IRawDataArray;
import com.gifork.commons.data.IRawDataElement;
import com.gifork.commons.data.RawDataFactory;
import com.gifork.commons.log.LoggerFactory;
import com.leonardo.infrastructure.Strings;
import com.leonardo.infrastructure.collections.IReadOnlyMap;
import com.leonardo.infrastructure.log.ILogger;
import com.leonardo.infrastructure.xml.XMLLoader;
import com.view.manager.ResourceManager;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.StringReader;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Optional;
import java.util.Set;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import org.w3c.dom.Attr;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.xml.sax.InputSource;
import org.xml.sax.SAXException;

public class DataLinkElaboration {

	private static final ILogger logger = LoggerFactory.CreateLogger(DataLinkElaboration.class);

	/**
	 * Written by decodeMsg or setCallsign. When a Package has a callsign attribute, the record
	 * gets this stored value, trimmed, not the attribute's own value.
	 */
	private String callsign = "";

	/**
	 * Holds the Package fragment being processed. formatMessage parses it again to fill
	 * placeholders, so decodeMsg sets it before FormatXmlForJson runs.
	 */
	String CPDLC_XML_for_placeholder = "";

	/**
	 * Received packages, one per callsign and MIN, searched when a reply carries an MRN.
	 */
	private static final ArrayList<DLMessageReceived> receivedMessages = new ArrayList<DLMessageReceived>();

	/**
	 * The message table, keyed by class and direction and filled once by readTableMessage from the
	 * constructor. searchInTableMessage walks the keys and compares direction and class id, so
	 * lookups do not depend on key equality.
	 */
	private static final HashMap<DataLinkClass, ArrayList<DataLinkMessage>> actualMap = new HashMap<DataLinkClass, ArrayList<DataLinkMessage>>();

	/**
	 * Age limit in seconds, measured from a record's SYSTEM_CURRENT_MILLSec stamp. It is converted
	 * to milliseconds by multiplying by 1000L, so the default 60 becomes 60000 ms.
	 */
	private int secTimerDeleteMessage = 60;

	/**
	 * Appended after each text piece that makes up a message's text. The last copy is cut off
	 * before the text is stored under "message".
	 */
	String separatorString = "---";

	/**
	 * Built eagerly, so the constructor reads the configuration, loads the table and starts the
	 * timer thread as soon as the class initialises.
	 */
	private static final DataLinkElaboration instance = new DataLinkElaboration();

	public static DataLinkElaboration getInstance() {
		return instance;
	}

	/**
	 * The timer and separator are read before the table loads and the thread starts, so the first
	 * timer pass already uses the configured value. The 60-second default applies when the
	 * configuration record or its timer field is absent.
	 */
	private DataLinkElaboration() {

		// Read timer and separator from the BB configuration, if present
		Optional<IRawData> bbKsourcePwd = BlackBoardUtility
				.getDataOpt(BlackBoardConstants_LIS.DataType.GI_FORK_CONFIGURATION.name(), "CONFIGURATION");
		// When the record exists but has no CPDLC_SEPARATOR_MSG, the separator falls back to
		// "---". A missing timer field keeps the current value of 60.
		bbKsourcePwd.ifPresent(bb -> {
			this.secTimerDeleteMessage = bb.getSafeInt("CPDLC_TIMER_DELETE", this.secTimerDeleteMessage);
			this.separatorString = bb.getSafeString("CPDLC_SEPARATOR_MSG", "---");
		});

		// If the file cannot be read or parsed, readTableMessage only logs the error and actualMap
		// stays empty. searchInTableMessage then returns null for every message, and records carry
		// only free text.
		readTableMessage(
				ResourceManager.getResourcesPath() + File.separator + "Plugins" + File.separator + "/PluginXAI/MessageTable.xml");
		startDeleteMessage();
	}

	private void startDeleteMessage() {
		// Loops until the thread is interrupted.
		Thread deleteMessageTh = new Thread(() -> {
			// Each pass runs one full scan and then sleeps for one second, so scans start about a
			// second plus the scan time apart.
			do {
				setTimerDeleteOnMessage();
					try {
						Thread.sleep(1000);
					} catch (InterruptedException e) {
						e.printStackTrace();
						// Restores the interrupt flag and returns, which is the only way the loop
						// ends.
						Thread.currentThread().interrupt();
						return;
					}
			} while (true);
		});
		// A daemon thread does not keep the JVM running once the other threads have finished.
		deleteMessageTh.setDaemon(true);
		deleteMessageTh.start();
	}
	
	/**
	 * Scans every CPDLC record on a copy. For an expired uplink "W/U" record whose flight exists,
	 * the record is removed when the flight's uplink status for its class counts as closed;
	 * otherwise it is written back with both LIS flags false. For any other expired record with
	 * either flag set, the record is removed. A record without a stamp goes back through
	 * encodeDataLinkToBCV, which stamps it only once no response is needed.
	 */
	public void setTimerDeleteOnMessage() {
		IReadOnlyMap<String, IRawData> map = BlackBoardUtility.getAllData(BlackBoardConstants_LIS.DataType.CPDLC.name());
		map.values().stream().forEach(it-> {
			IRawData clone = RawDataFactory.create(it);
			// The id and operation are copied onto the clone so that the later removeData or
			// addData acts on the same blackboard entry as the original.
			clone.setId(it.getId());
			clone.setOperation(it.getOperation());
			if (!clone.getSafeString("SYSTEM_CURRENT_MILLSec").isEmpty()) {
			long timMessage = clone.getSafeLong("SYSTEM_CURRENT_MILLSec");
			long currentTime = System.currentTimeMillis();
			long deltatime = currentTime - timMessage;
			// Example: a stamp of 1000000 and a current time of 1061000 give a delta of 61000,
			// which is above the 60000 limit, so the record is handled. A delta of exactly 60000
			// waits for the next pass.
			if (deltatime > this.secTimerDeleteMessage * 1000L) {
				if (it.getSafeString("DirectionID").equals("uplink")
						&& clone.getSafeString("response").equals("W/U")) {
					// When the flight record is absent, nothing changes and the same record is
					// checked again on the next pass.
					Optional<IRawData> flight = BlackBoardUtility.getDataOpt(BlackBoardConstants_LIS.DataType.FLIGHT_EXTFLIGHT.name(), clone.getSafeString("FLIGHT_NUM")); 
					if (flight.isPresent()) {
						clone.put("ISLISCPDLCOUT", false);
						clone.put("ISLISCPDLCIN" , false);
						if (checkStatusUplinkDialog(clone.getSafeString("classeId"), flight.get())) {
							BlackBoardUtility.removeData(BlackBoardConstants_LIS.DataType.CPDLC.name(), clone.getId());
						}else {
							BlackBoardUtility.addData(BlackBoardConstants_LIS.DataType.CPDLC.name(), clone);
						}
					}
				} else {
					// An expired record with both flags false is left on the blackboard untouched.
					if (clone.getSafeBoolean("ISLISCPDLCIN") ||clone.getSafeBoolean("ISLISCPDLCOUT")) {
						clone.put("STATUS_DIALOG", "CLOSE");
						sendTimerDeleteMessage(clone);
					}
				}
				
			}
		}else {
				//If no attribute SYSTEM_CURRENT_MILLSec, we need to insert this value
				encodeDataLinkToBCV(clone);
			}
		});
	}

	/**
	 * Maps the class id to the flight's uplink status field for that class and returns true only
	 * for status values 5 or 17. A class outside the switch keeps -1 and returns false; for
	 * example, "6" with SCUDS at 17 returns true.
	 */
	private static boolean checkStatusUplinkDialog(String classeID, IRawData jsonFlight) {
		boolean checkStatusUplinkClose = false;
		int upLink = -1;
		switch (classeID) {
		case "2":
			upLink = jsonFlight.getSafeInt("VCUDS", -1);
			break;
		case "4":
			upLink = jsonFlight.getSafeInt("LDUDS", -1);
			break;
		case "5":
			upLink = jsonFlight.getSafeInt("RMUDS", -1);
			break;
		case "6":
			upLink = jsonFlight.getSafeInt("SCUDS", -1);
			break;
		case "7":
			upLink = jsonFlight.getSafeInt("CMUDS", -1);
			break;
		case "8":
			upLink = jsonFlight.getSafeInt("RCUDS", -1);
			break;
		case "9":
			upLink = jsonFlight.getSafeInt("NRUDS", -1);
			break;
		case "12":
			upLink = jsonFlight.getSafeInt("AIUDS", -1);
			break;
		case "13":
			upLink = jsonFlight.getSafeInt("TCUDS", -1);
			break;
		}
		if (upLink == 5 || upLink == 17) {
			checkStatusUplinkClose = true;
		}
		return checkStatusUplinkClose;
	}

	/** Check for close dialog **/
	private static boolean checkStatusDialog(String directionID, String classeID, IRawData jsonFlight) {
		// Treats the dialogue as closed when the status field for the class and direction holds
		// one of twelve listed values. A missing field or an unlisted class stays at -1 and counts
		// as open.
		boolean checkStatusClose = false;
		int upLink = -1;
		int downLink = -1;
		// Any direction other than exactly "uplink", including an empty string, reads the downlink
		// fields.
		if (directionID.equals("uplink")) {
			switch (classeID) {
			case "2":
				upLink = jsonFlight.getSafeInt("VCUDS", -1);
				break;
			case "4":
				upLink = jsonFlight.getSafeInt("LDUDS", -1);
				break;
			case "5":
				upLink = jsonFlight.getSafeInt("RMUDS", -1);
				break;
			case "6":
				upLink = jsonFlight.getSafeInt("SCUDS", -1);
				break;
			case "7":
				upLink = jsonFlight.getSafeInt("CMUDS", -1);
				break;
			case "8":
				upLink = jsonFlight.getSafeInt("RCUDS", -1);
				break;
			case "9":
				upLink = jsonFlight.getSafeInt("NRUDS", -1);
				break;
			case "12":
				upLink = jsonFlight.getSafeInt("AIUDS", -1);
				break;
			case "13":
				upLink = jsonFlight.getSafeInt("TCUDS", -1);
				break;
			}

			// Both directions use the same set of values: 4, 5, 6, 7, 8, 9, 11, 16, 17, 18, 19 and
			// 21. For example, an uplink status of 9 counts as closed and 10 counts as open.
			if (upLink == 5 || upLink == 6 || upLink == 7 || upLink == 8 || upLink == 9 || upLink == 11 || upLink == 16
					|| upLink == 17 || upLink == 4 || upLink == 18 || upLink == 19 || upLink == 21) {
				checkStatusClose = true;
			}

		} else {
			// The downlink switch has no case for classes 7 or 13, so downlink dialogues of those
			// classes always count as open.
			switch (classeID) {
			case "2":
				downLink = jsonFlight.getSafeInt("VCDDS", -1);
				break;
			case "4":
				downLink = jsonFlight.getSafeInt("LDDDS", -1);
				break;
			case "6":
				downLink = jsonFlight.getSafeInt("SCDDS", -1);
				break;
			case "5":
				downLink = jsonFlight.getSafeInt("RMDDS", -1);
				break;
			case "8":
				downLink = jsonFlight.getSafeInt("RCDDS", -1);
				break;
			case "9":
				downLink = jsonFlight.getSafeInt("NRDDS", -1);
				break;
			case "12":
				downLink = jsonFlight.getSafeInt("AIDDS", -1);
				break;
			}
			if (downLink == 5 || downLink == 6 || downLink == 7 || downLink == 8 || downLink == 9 || downLink == 11
					|| downLink == 16 || downLink == 17 || downLink == 4 || downLink == 18 || downLink == 19
					|| downLink == 21) {
				checkStatusClose = true;
			}
		}
		return checkStatusClose;
	}

	/**
	 * Method that receives the raw xml, splits it into its Package elements, parses
	 * each into json and stores it into the BB map.
	 *
	 * @param msg
	 */
	public void decodeMsg(DataLinkInMessage msg) {

		String loggerCaller = "decodeMsg()";

		// A null message does nothing and skips the pause.
		if (msg == null) {
			return;
		}

		String CPDLC_Xml = msg.getFullXML();
		callsign = msg.getCallsign();

		if (CPDLC_Xml != null) {
			String xmlTrim = CPDLC_Xml.trim();
			// Splitting on "<Package" drops that text. Piece 0 is whatever came before the first
			// Package and is skipped, and every later piece gets "<Package " put back. For
			// example, "<Package a='1'/><Package a='2'/>" yields two fragments.
			String[] xmlArr = xmlTrim.split("<Package");
			for (int i = 1; i < xmlArr.length; i++) {
				String xmlItem = xmlArr[i];
				// Kept in the field because formatMessage, which runs during the visit, parses
				// this same fragment again.
				CPDLC_XML_for_placeholder = Strings.concat("<Package ", xmlItem);
				IRawData jsonToBCV = FormatXmlForJson(CPDLC_XML_for_placeholder, callsign);
				// Each fragment is stored on its own. When parsing fails, the record passed on is
				// the empty one created by FormatXmlForJson.
				encodeDataLinkToBCV(jsonToBCV);
			}
		}

		try {
			// Pauses 200 ms after every non-null message. An interruption is only logged, and the
			// interrupt flag is not restored.
			Thread.sleep(200);
		} catch (InterruptedException e) {
			logger.logError(loggerCaller, e);
		}

	}

	/**
	 * Generate a Json obj from the xml passed as input + build another json obj to
	 * add to the internal receivedMessages list.
	 *
	 * @param CPDLCXml
	 * @param callsign
	 * @return
	 */
	public IRawData FormatXmlForJson(String CPDLCXml, String callsign) {

		String loggerCaller = "FormatXmlForJson()";

		// Returned even when parsing fails, in which case it is empty and nothing is added to
		// receivedMessages.
		IRawData jsonToReturn = RawDataFactory.create();

		// Filled during the same visit as the record. The two are then linked through setJson so
		// that a later reply can read the original's "message" and "response".
		DLMessageReceived msgRec = new DLMessageReceived(); // we add this obj internal receiveMessages list

		DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
		try {
			// no external entities or DTDs from received messages
			factory.setFeature("http://xml.org/sax/features/external-general-entities", false);
			factory.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
			factory.setFeature("http://apache.org/xml/features/nonvalidating/load-external-dtd", false);
			factory.setExpandEntityReferences(false);
			DocumentBuilder builder = factory.newDocumentBuilder();
			// getBytes uses the platform default charset.
			InputStream iss = new ByteArrayInputStream(CPDLCXml.getBytes());
			Document doc = builder.parse(iss);
			// i need to do this in order to have readable documents!!!!
			doc.getDocumentElement().normalize();

			// important we pass the same string to record inside json obj, but we use also
			// to build new stuff
			// inside msgRec
			visitRecursivelyCPDLCXmlAndCreateJson(doc, jsonToReturn, msgRec);

			// now the receivedMessages
			msgRec.setJson(jsonToReturn);
			// Replaces the trimmed callsign that the visit may have set with the parameter exactly
			// as given. checkExistingDialogueWithMin and SearchJsonInArraybyMRM compare against
			// this value.
			msgRec.setCallsign(callsign);

			// Before saving new dialogue check in our list if there is same MIN we need to
			// replace it
			int found = checkExistingDialogueWithMin(msgRec);
			// One entry per callsign and MIN: a later message from the same callsign with the same
			// MIN replaces the earlier one at the same index.
			if (found < 0) {
				// No earlier entry has this callsign and MIN, so the entry is appended and keeps
				// arrival order for the MRN search.
				receivedMessages.add(msgRec);
			} else {
				receivedMessages.set(found, msgRec);
			}

			// Cleared once the record is complete. The visit has already copied the text into the
			// record.
			StringToFormat = "";

		} catch (ParserConfigurationException | SAXException | IOException e) {
			logger.logError(loggerCaller, "ParserConfigurationException CPDLCXml ---- " + CPDLCXml);
			logger.logError(loggerCaller, e);
		}

		return jsonToReturn;
	}

	/**
	 * Returns the index of the first stored entry with the same MIN and callsign, or -1. The scan
	 * is linear over receivedMessages.
	 */
	private static int checkExistingDialogueWithMin(DLMessageReceived msgRec) {
		int currentIndex = -1;
		for (int ind = 0; ind < receivedMessages.size(); ind++) {
			if (receivedMessages.get(ind).getMIN().equals(msgRec.getMIN())
					&& receivedMessages.get(ind).getCallsign().equals(msgRec.getCallsign())) {
				currentIndex = ind;
				break;
			}
		}
		return currentIndex;
	}

	/**
	 * The parameter shadows the field of the same name. Returns a map from each dataType to its
	 * collected values, or an empty map if parsing fails.
	 */
	public HashMap<String, String> getPlaceHolder(String CPDLC_XML_for_placeholder) {

		String loggerCaller = "getPlaceHolder()";

		HashMap<String, String> listPlaceholder = new HashMap<String, String>();

		DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
		try {
			// no external entities or DTDs from received messages
			factory.setFeature("http://xml.org/sax/features/external-general-entities", false);
			factory.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
			factory.setFeature("http://apache.org/xml/features/nonvalidating/load-external-dtd", false);
			factory.setExpandEntityReferences(false);
			DocumentBuilder builder = factory.newDocumentBuilder();
			InputSource is = new InputSource(new StringReader(CPDLC_XML_for_placeholder));
			Document doc = builder.parse(is);
			// i need to do this in order to have readable documents!!!!
			doc.getDocumentElement().normalize();

			getRecursivelyPlaceHolder(doc, listPlaceholder);

		} catch (ParserConfigurationException | SAXException | IOException e) {
			logger.logError(loggerCaller, e);
		}
		return listPlaceholder;
	}

	/**
	 * Adds the first child's text and the "value" attribute of every node below a Data node,
	 * except nodes named PositionType or Data, though it still descends into those. Each value is
	 * added after a space, so a Data holding a node with text 350 yields " 350". Bare text nodes
	 * add nothing themselves because they have no first child.
	 */
	public void searchForPositionRecursively(Node childNode, String dataType, HashMap<String, String> placeHolderList) {

		if (!childNode.getNodeName().equals("PositionType") && !childNode.getNodeName().equals("Data")) {
			if (childNode.getFirstChild() != null) {
				String value = childNode.getFirstChild().getNodeValue();
				if (value != null && !value.equals("")) {
					String appo = placeHolderList.get(dataType);
					// The key has already been set to "" by getRecursivelyPlaceHolder. Without
					// that, the null from get would be joined in as the text "null".
					placeHolderList.put(dataType, appo + " " + value);
				}
			}
			// this permis to get attribute for tag node
			if (childNode.hasAttributes()) {
				NamedNodeMap attrs = childNode.getAttributes();

				// get the "value" attribute
				Node attrNode = attrs.getNamedItem("value");
				if (attrNode != null) {
					String attString = attrNode.getNodeValue();
					String appo = placeHolderList.get(dataType);
					placeHolderList.put(dataType, appo + " " + attString);
				}
			}
		}
		if (childNode.hasChildNodes()) {
			// loop again if has child nodes
			int len = childNode.getChildNodes().getLength();
			NodeList list = childNode.getChildNodes();
			for (int i = 0; i < len; i++) {
				searchForPositionRecursively(list.item(i), dataType, placeHolderList);
			}
		}
	}

	/**
	 * Looks only at fixed depths: the children of the given node, then the first NetMessage among
	 * each child's children, then that NetMessage's Data children. Putting "" for a dataType
	 * resets it, so when two Data nodes share a type only the later one's values remain.
	 */
	public HashMap<String, String> getRecursivelyPlaceHolder(Node node, HashMap<String, String> dataTypeMap) {
		NodeList list = node.getChildNodes();
		for (int j = 0; j < list.getLength(); j++) {
			Node childNode = list.item(j);
			for (int l = 0; l < childNode.getChildNodes().getLength(); l++) {
				if (childNode.getChildNodes().item(l).getNodeName().equals("NetMessage")) {
					Node netMessageNode = childNode.getChildNodes().item(l);
					for (int i = 0; i < netMessageNode.getChildNodes().getLength(); i++) {
						Node actualNode = netMessageNode.getChildNodes().item(i);

						// add dataType value to key
						if (actualNode.getNodeName().equals("Data")) {
							String dataType = actualNode.getAttributes().getNamedItem("dataType").getNodeValue();
							dataTypeMap.put(dataType, "");
							searchForPositionRecursively(actualNode, dataType, dataTypeMap);
						}
					}
					// Only the first NetMessage under each child is read.
					break;
				}
			}
		}
		return dataTypeMap;
	}

	/**
	 * Not reset between messages. It holds the MRN of the last Package that carried one, and
	 * starts as "".
	 */
	String MRN_ = "";
	/**
	 * Text of the current NetMessage. It is read after the loop by the reply or insert branch.
	 */
	String StringToFormat = ""; 

	/**
	 * Main method. Here we fill the params to obtain the json object. <br>
	 * Also we fill the {@linkplain DLMessageReceived} object.
	 */
	public void visitRecursivelyCPDLCXmlAndCreateJson(Document node, IRawData json, DLMessageReceived msgRec) {
		// Fills the record from each Package's attributes and NetMessage children. The text comes
		// from the table entry matched by class, id and direction, plus any FreeText. Afterwards,
		// an MRN other than "-1" makes the record an update of the stored original message.
		NodeList nodePackage = node.getElementsByTagName("Package");
		String directionID = "";
		for (int i = 0; i < nodePackage.getLength(); i++) {
			Node nodoItem = nodePackage.item(i);
			NodeList nodeListItem = nodoItem.getChildNodes();
			for (int j = 0; j < nodoItem.getAttributes().getLength(); j++) {
				Attr attr = (Attr) nodoItem.getAttributes().item(j);
				if (attr.getName().equals("DirectionID")) {
					directionID = attr.getValue();
					json.put("DirectionID", directionID);

					msgRec.setDirectionId(directionID);

				}
				if (attr.getName().equals("callsign")) {
					// The attribute's presence triggers this, but the value stored is
					// this.callsign, not the attribute.
					json.put("CALLSIGN", this.callsign.trim());
					msgRec.setCallsign(this.callsign.trim());
				}
				if (attr.getName().equals("timestamp")) {
					String ReceivedTimestamp = attr.getValue();
					// Keeps what follows the first 'T': "…T12:30:05" becomes "12:30:05". With no
					// 'T', indexOf gives -1 and substring(0) keeps the whole value.
					int startIdx = ReceivedTimestamp.indexOf('T');
					String timestamp = ReceivedTimestamp.substring(startIdx + 1);
					json.put("timestamp", timestamp);

					msgRec.setTimestamp(timestamp);
				}
				if (attr.getName().equals("MIN")) {
					String min = attr.getValue();
					msgRec.setMIN(min);
					json.put("min", min);
				}
				if (attr.getName().equals("MRN")) {
					String mrn = attr.getValue();
					MRN_ = mrn;

					// used to find stored msg
					msgRec.setMRN(mrn);
					json.put("mrn", mrn);
				}
			}
			// One buffer per Package, shared by all its NetMessages, so each later NetMessage's
			// stored text also includes the earlier ones.
			StringBuilder textConcat = new StringBuilder();
			for (int j = 0; j < nodeListItem.getLength(); j++) {
				Node nodeNetMsg = nodeListItem.item(j);
				if (nodeNetMsg.getNodeName().equalsIgnoreCase("NetMessage")) {
					if (nodeNetMsg.getAttributes() != null) {
						for (int k = 0; k < nodeNetMsg.getAttributes().getLength(); k++) {
							Attr attrNet = (Attr) nodeNetMsg.getAttributes().item(k);
							if (attrNet.getName().equalsIgnoreCase("ClassId")) {
								// classId and id are static. A NetMessage without these attributes
								// reuses the values of an earlier one.
								classId = attrNet.getValue();
							}
							if (attrNet.getName().equalsIgnoreCase("Id")) {
								id = attrNet.getValue();
							}
						}
					}
					// Both attributes must be decimal integers for parseInt.
					DataLinkMessage message = searchInTableMessage(Integer.parseInt(classId), Integer.parseInt(id),
							directionID, actualMap);

					String formatMessage = "";
					if (message != null) {
						formatMessage = formatMessage(message);
						// remove all new line characters and tabs
						formatMessage = formatMessage.replaceAll("[\\r\\n\\t]", "");

						// Skips text already contained in the buffer. This is a substring test, so
						// "CLIMB" is not added once "CLIMB TO 350" is already there.
						if (!textConcat.toString().contains(formatMessage))
							textConcat.append(formatMessage).append(separatorString);
					}
					if (nodeNetMsg.hasChildNodes()) {
						for (int z = 0; z < nodeNetMsg.getChildNodes().getLength(); z++) {
							Node nodeListItemMessageData = nodeNetMsg.getChildNodes().item(z);

							// freetext handled here
							if (nodeListItemMessageData.getNodeName().equalsIgnoreCase("Data")) {
								String dataTypeString = ((Element) nodeListItemMessageData).getAttribute("dataType");
								if (dataTypeString.equals("FreeText") && nodeListItemMessageData.hasChildNodes()) {
									for (int zz = 0; zz < nodeListItemMessageData.getChildNodes().getLength(); zz++) {
										// here the real text is emitted!
										String textContentStr = nodeListItemMessageData.getChildNodes().item(zz)
												.getTextContent().trim();
										// FreeText children go through the same contains check, so
										// a free text already present in the buffer is not added
										// again.
										if (!textConcat.toString().contains(textContentStr))
											textConcat.append(textContentStr).append(separatorString);
									}
								}
							}
						}
					}

					String freeMessageNew = "";
					// here try to clear trash from the string verifying proper char set
					String newTEXT = Utils.removeNotValidChar(textConcat.toString());
					// Strips the trailing separator when the text is at least as long as it.
					// With "---", "CLIMB---" (8 chars) gives "CLIMB" and "OK---" (5 chars) gives
					// "OK".
					if (newTEXT != null && !newTEXT.trim().isEmpty() && (newTEXT.length() - separatorString.length() >= 0)) {
						freeMessageNew = newTEXT.substring(0, newTEXT.length() - separatorString.length());
					}
					// Written again for each NetMessage, so the record keeps the value from the
					// last one.
					json.put("message", freeMessageNew);

					// msgRec keeps the raw buffer, separators included, without the cut applied to
					// the record's "message".
					msgRec.setMessage(textConcat.toString());

					// used by code below as the text of the current message
					StringToFormat = freeMessageNew;

					if (message != null) {
						// Without a table match, "response" is not written for this NetMessage.
						json.put("response", message.getResponse());
					}

					msgRec.setClasseID(classId);
					msgRec.setMessageID(id);

					json.put("classeId", classId);
					json.put("messageId", id);
				}
			}

			// Any MRN other than "-1", including the initial "", starts a search for the original
			// message whose MIN equals it.
			if (!MRN_.equals("-1")) {
				DLMessageReceived recMsg = SearchJsonInArraybyMRM(MRN_, directionID, callsign, classId);
				if (recMsg != null) {
					// if obj is present we overwrite some field that has replied to
					json.setOperation(Operation.UPDATE);
					json.put("answer", StringToFormat);
					json.put("DirectionID", recMsg.getDirectionId());
					json.put("message", recMsg.getJson().get("message"));
					json.put("timestamp", recMsg.getTimestamp());
					json.put("mrn", recMsg.getMRN());
					json.put("min", recMsg.getMIN());
					json.put("classeId", recMsg.getClasseID());
					json.put("messageId", recMsg.getMessageID());
					// response taken from the original message (not the reply)
					json.put("response", recMsg.getJson().get("response"));
					// id is the static value from the last NetMessage, so a reply whose last
					// message id is 0 closes the dialogue.
					if (id.equals("0")) {
						json.put("STATUS_DIALOG", "CLOSE");
					}
				}
			} else {
				// json only used to create new stuff
				json.setOperation(Operation.INSERT);
				json.put("answer", "");
				json.put("message", StringToFormat);
			}
		}

	}

	/**
	 * Static, so they are shared by every call and keep their last values between messages.
	 */
	private static String classId;
	private static String id;

	/**
	 * Builds the message text, filling the placeholders from the current XML.
	 * @param message
	 * @return
	 */
	private String formatMessage(DataLinkMessage message) {

		// This local shadows the StringToFormat field.
		StringBuilder StringToFormat = new StringBuilder();

		// The whole fragment is parsed again for each table match.
		HashMap<String, String> placeHolederFullMap = getPlaceHolder(CPDLC_XML_for_placeholder);

		// Joins the j-th text with the placeholder value of the j-th dataType while a j-th
		// placeholder exists. For example, text "MAINTAIN LEVEL" with dataType value " 350" gives
		// "MAINTAIN LEVEL 350".
		for (int j = 0; j < message.getText().size(); j++) {
			String messageAppoString;
			if (message.getDataType().size() != 0) {
				messageAppoString = message.getText().get(j);
				if (message.getPlaceHolder().size() > j)
					messageAppoString = Strings.concat(messageAppoString, placeHolederFullMap.get(message.getDataType().get(j)));
			} else {
				messageAppoString = message.getText().get(j);
			}
			StringToFormat.append(messageAppoString);
		}
		// trim removes the leading space that placeholder values bring when the message ends or
		// starts with one.
		return StringToFormat.toString().trim();

	}

	/**
	 * Returns the first message with the given id in the first class that matches the direction
	 * and class id, or null. The direction match is exact and case-sensitive.
	 */
	public static DataLinkMessage searchInTableMessage(int classId, int messageId, String directionID,
			HashMap<DataLinkClass, ArrayList<DataLinkMessage>> map) {
		DataLinkMessage msgToReturn = null;
		Set<DataLinkClass> key = map.keySet();
		for (DataLinkClass dataLinkClass : key) {
			if (directionID.equals(dataLinkClass.getDirection()) && dataLinkClass.getClassId() == classId) {

				for (DataLinkMessage element : map.get(dataLinkClass)) {
					if (element.getId() == messageId) {
						return element;
					}
				}
			}
		}
		return msgToReturn;
	}

	/**
	 * Validation is off. On any read or parse error the map keeps whatever was loaded before the
	 * failure, and the error is logged.
	 */
	public void readTableMessage(String filePath) {
		String loggerCaller = "readTableMessage()";

		DocumentBuilderFactory dbf = DocumentBuilderFactory.newInstance();
		dbf.setValidating(false);

		try (FileInputStream fs = new FileInputStream(filePath)) {
			DocumentBuilder db = dbf.newDocumentBuilder();
			Document doc = db.parse(fs);
			visitRecursively(doc);
		} catch (ParserConfigurationException | SAXException | IOException e) {
			logger.logError(loggerCaller, e);
		}

	}

	/**
	 * The method reads the XML message table and generates a structure that
	 * contains all the messages for each class. The messages for each class are
	 * collected in an ArrayList which is referred and associated to the DataLinkClass
	 * object which the class is represented by, the map "actualMap" contains all the
	 * DataLinkClass objects for each class, and the ArrayList of messages for each
	 * class is seen as "value" for each key DataLinkClass, ('DataLinkClass' is the
	 * head really). Each message also contains messages attributes and the
	 * Information related
	 *
	 * @param node
	 */
	private static void visitRecursively(Node node) {
		// Walks the table as root, then direction nodes, then Class, then Message, then inner
		// tags. direction holds the last Direction value seen, so a non-Direction sibling's
		// classes take the previous direction, or "" if none came before.
		List<Node> messageTableNodes = XMLLoader.getChildNodes(node);
		String direction = "";

		// Loop on 'message table' tags, there is two type of
		// direction nodes (Downlink and Uplink)
		for (Node message : messageTableNodes) {
			List<Node> directionNodes = XMLLoader.getChildNodes(message);
			// Loop on direction tags
			for (Node dir : directionNodes) {
				// Remember the current direction
				if (dir.getNodeName().equals("Direction")) {
					direction = XMLLoader.getAttribute(dir, "value");

				}
				List<Node> classNodes = XMLLoader.getChildNodes(dir);
				// Loop on Messages Node for each Class
				for (Node classN : classNodes) {
					if (classN.getNodeName().equals("Class")) {
						// A new key object is made for each Class element. A class without any
						// Message element never enters the map.
						DataLinkClass dlClass = new DataLinkClass();
						// Add Class attributes to DataLinkClass Object
						dlClass.setClassId(Integer.parseInt(XMLLoader.getAttribute(classN, "id")));
						dlClass.setClassName(XMLLoader.getAttribute(classN, "name"));
						dlClass.setDirection(direction);
						// Messages of this class
						ArrayList<DataLinkMessage> messageArray = new ArrayList<DataLinkMessage>();

						List<Node> messagesNodes = XMLLoader.getChildNodes(classN);
						// Loop on Message Node for each Message
						for (Node msg : messagesNodes) {
							if (msg.getNodeName().equals("Message")) {
								// The same class and list are put into the map once per message,
								// which leaves a single entry for that class.
								DataLinkMessage dlMessage = new DataLinkMessage();
								// Add Message node to ArrayList
								messageArray.add(dlMessage);
								// Add ArrayList with key DataLinkClass to the map
								actualMap.put(dlClass, messageArray);
								dlMessage.setId(Integer.parseInt(XMLLoader.getAttribute(msg, "id")));

								List<Node> msgInnerNodes = XMLLoader.getChildNodes(msg);
								// Loop on Node inside Message Node such as Description, Parameter,etc.
								// (Every child node, all the tags)
								for (Node msgInnerNode : msgInnerNodes) {

									// Populate DataLinkMessage structure with Description tag
									if (msgInnerNode.getNodeName().equals("Description")) {
										dlMessage.setDescription(msgInnerNode.getTextContent());
									}
									// Populate DataLinkMessage structure with Attributes tag's
									// values
									if (msgInnerNode.getNodeName().equals("Attributes")) {
										dlMessage.setUrgence(XMLLoader.getAttribute(msgInnerNode, "urgence"));
										dlMessage.setAlert(XMLLoader.getAttribute(msgInnerNode, "alert"));
										dlMessage.setResponse(XMLLoader.getAttribute(msgInnerNode, "response"));
									}

									// Populate DataLinkMessage structure with Parameter tag
									// (which could be null) of the Class Node
									if (msgInnerNode.getNodeName().equals("Information")) {
										List<Node> parameterNodes = XMLLoader.getChildNodes(msgInnerNode);
										// Loop on parameter Nodes
										for (Node parameterNode : parameterNodes) {
											if (parameterNode.getNodeName().equals("Parameter")) {
												List<Node> eleNodes = XMLLoader.getChildNodes(parameterNode);
												// Loop on Ele Nodes
												for (Node paramNode : eleNodes) {
													// Populate DataLinkMessage structure with Data
													// tag's values
													if (paramNode.getNodeName().equals("Text")) {
														// formatMessage reads getText, getDataType and
														// getPlaceHolder by the same index j, so the order
														// of Text and Data elements in the table sets how
														// they are paired.
														dlMessage.setText(paramNode.getTextContent());
													}
													if (paramNode.getNodeName().equals("Data")) {
														dlMessage.setPlaceHolder(XMLLoader.getAttribute(paramNode,
																"placeholder"));
														dlMessage.setDataType(XMLLoader.getAttribute(paramNode,
																"dataType"));
													}
												}
											}
										}
									}
								}
							}
						}
					}
				}
			}
		}
	}

	/**
	 * Per-dialogue flags of the classes that still require a response, keyed by
	 * the CPDLC_ID of the dialogue.
	 */
	private static final HashMap<String, ArrayList<Boolean>> mapDialoguesDownLinkForClassId = new HashMap<String, ArrayList<Boolean>>();
	/**
	 * Holds five flags for uplink dialogues, while the downlink map holds three.
	 */
	private static final HashMap<String, ArrayList<Boolean>> mapDialoguesUpLinkForClassId = new HashMap<String, ArrayList<Boolean>>();

	/**
	 * Links the message to its flight, updates the dialogue status and stores the
	 * message on the BB.
	 * @param jsonOutMsg
	 */
	private static synchronized void encodeDataLinkToBCV(IRawData jsonOutMsg) {
		// An element's position in these lists is the index of its flag in the dialogue maps.
		ArrayList<String> classIDDownlinkListParams = new ArrayList<String>(Arrays.asList("2", "5", "6"));
		ArrayList<String> classIDUplinkListParams = new ArrayList<String>(Arrays.asList("2", "5", "6", "7", "13"));

		String directionID = jsonOutMsg.getSafeString("DirectionID");
		String classeID = jsonOutMsg.getSafeString("classeId");
		String timestamp = jsonOutMsg.getSafeString("timestamp");
		String response = jsonOutMsg.getSafeString("response");
		String callsign = jsonOutMsg.getSafeString("CALLSIGN");

		try {
			// A record whose callsign has no BB_CALLSIGN_FLIGHT entry is not written anywhere.
			Optional<IRawData> jsonRead = BlackBoardUtility
					.getDataOpt(BlackBoardConstants_LIS.DataType.BB_CALLSIGN_FLIGHT.name(), callsign);
			jsonRead.ifPresent(bb -> {
				boolean responseRequired = false;
				jsonOutMsg.put("FLIGHT_NUM", bb.getSafeString("FLIGHT_NUM"));
				// The dialogue key is flight number, direction and time joined by "_", for example
				// "F1_uplink_12:30:05". deleteBBForLabel recovers the flight number as the part
				// before the first "_".
				String dialog = bb.getSafeString("FLIGHT_NUM") + "_" + directionID + "_" + timestamp;
				jsonOutMsg.put("CPDLC_ID", dialog);
				String flight_num = jsonOutMsg.getSafeString("FLIGHT_NUM");
				Optional<IRawData> jsonFlight= BlackBoardUtility
						.getDataOpt(BlackBoardConstants_LIS.DataType.FLIGHT_EXTFLIGHT.name(), flight_num);
				
				// Only these response codes, together with an existing flight record, can keep a
				// dialogue open. Any other code, or a missing flight, closes it at once.
				if ((response.equals("R") || response.equals("W/U") || response.equals("A/N")
						|| response.equals("Y")) && jsonFlight.isPresent()) {
					responseRequired = !checkStatusDialog(directionID, classeID,jsonFlight.get());
					if (responseRequired) {
						// Add classID to hash map
						if (directionID.equals("uplink")) {
							if (!mapDialoguesUpLinkForClassId.containsKey(dialog)) {
								// A dialogue seen for the first time gets all flags true, whatever
								// its class. The message's own class index is set only from the
								// next message on.
								mapDialoguesUpLinkForClassId.put(dialog, new ArrayList<Boolean>(Arrays.asList(true,
										true, true, true, true)));
							} else {
								// Flag slots follow the order of the lists above: uplink 2, 5, 6,
								// 7, 13 and downlink 2, 5, 6. For a class outside them indexOf
								// gives -1 and no flag is set.
								int upIdx = classIDUplinkListParams.indexOf(classeID);
								if (upIdx >= 0) {
									mapDialoguesUpLinkForClassId.get(dialog).set(upIdx, responseRequired);
								}
							}
						} else {
							if (!mapDialoguesDownLinkForClassId.containsKey(dialog)) {
								mapDialoguesDownLinkForClassId.put(dialog,
										new ArrayList<Boolean>(Arrays.asList(true, true, true)));
							} else {
								int downIdx = classIDDownlinkListParams.indexOf(classeID);
								if (downIdx >= 0) {
									mapDialoguesDownLinkForClassId.get(dialog).set(downIdx, responseRequired);
								}
							}
						}
					} else {
						// dialogue closed for this class: clear its flag, or keep the response required if the dialogue is unknown
						if (directionID.equals("uplink")) {
							if (mapDialoguesUpLinkForClassId.containsKey(dialog)) {
								int upIdx = classIDUplinkListParams.indexOf(classeID);
								if (upIdx >= 0) {
									mapDialoguesUpLinkForClassId.get(dialog).set(upIdx, responseRequired);
								}
							} else {
								// A closed status for a dialogue that has no flags yet still
								// counts as needing a response.
								responseRequired = true;
							}
						}
						if (directionID.equals("downlink")) {
							if (mapDialoguesDownLinkForClassId.containsKey(dialog)) {
								int downIdx = classIDDownlinkListParams.indexOf(classeID);
								if (downIdx >= 0) {
									mapDialoguesDownLinkForClassId.get(dialog).set(downIdx, responseRequired);
								}
							} else {
								responseRequired = true;
							}
						}
					}
				}
				// Only closed records get a stamp. A record still needing a response has none, so
				// the timer thread feeds it back here every second until it is stamped, and it
				// expires secTimerDeleteMessage seconds after that.
				if (!responseRequired) {
					jsonOutMsg.put("STATUS_DIALOG", "CLOSE");
					jsonOutMsg.put("SYSTEM_CURRENT_MILLSec", System.currentTimeMillis());

				} 
				boolean flagCpdlcIN = false;
				boolean flagCpdlcOUT = false;
				if (jsonFlight.isPresent()) {
					// Update cpdlcID Downlink
					if (response.equals("Y") && directionID.equals("downlink")) {
						IRawData flight_cpdlc_map_DownLink = BlackBoardUtility
								.getDataOpt(BlackBoardConstants_LIS.DataType.BB_FLIGHT_CPDLC_DOWNLINK.name(), flight_num)
								.orElse(RawDataFactory.create());
						updateBlackBoardFlightCpdlc_Downlink(jsonOutMsg, flight_cpdlc_map_DownLink, flight_num, dialog,
								jsonFlight.get());
						// Update cpdlcID Uplink
					} else if (response.equals("W/U") && directionID.equals("uplink")) {

						IRawData flight_cpdlc_map_UpLink = BlackBoardUtility
								.getDataOpt(BlackBoardConstants_LIS.DataType.BB_FLIGHT_CPDLC_UPLINK.name(), flight_num)
								.orElse(RawDataFactory.create());

						updateBlackBoardFlightCpdlc_Uplink(jsonOutMsg, flight_cpdlc_map_UpLink, flight_num, dialog,
								jsonFlight.get());

					}
					int template = jsonFlight.get().getSafeInt("TEMPLATE");
					
					// The LIS flags are set only when the flight's template is one of these three
					// statuses, and then only for the record's direction.
					if (template == Mts.CONTROLLED_STATUS.value() || template == Mts.HAND_REC_STATUS.value()
							|| template == Mts.HAND_SEN_STATUS.value()) {

						if (directionID.equals("uplink")) {
							flagCpdlcOUT = true;
						} else if (directionID.equals("downlink")) {
							flagCpdlcIN = true;
						}
					}
				}
				jsonOutMsg.put("ISLISCPDLCOUT", flagCpdlcOUT);
				jsonOutMsg.put("ISLISCPDLCIN", flagCpdlcIN);
				// A response of "N" with both flags false removes the entry under the dialogue
				// key. Every other record is written with addData.
				if (!jsonOutMsg.getSafeBoolean("ISLISCPDLCIN") && !jsonOutMsg.getSafeBoolean("ISLISCPDLCOUT")
						&& response.equals("N")) {
					BlackBoardUtility.removeData(BlackBoardConstants_LIS.DataType.CPDLC.name(), dialog);
				}else {
					BlackBoardUtility.addData(BlackBoardConstants_LIS.DataType.CPDLC.name(), jsonOutMsg);

				}

			});
		} catch (Exception e) {
			// Any exception inside the update is logged and the record is not written.
			logger.logError("encodeDataLinkToBCV", e);
		}
	}

	
	/**
	 * Clears both flags on the passed record, then removes the blackboard entry with that record's
	 * id.
	 */
	private static void sendTimerDeleteMessage(IRawData jsonDelete) {
		jsonDelete.put("ISLISCPDLCOUT", false);
		jsonDelete.put("ISLISCPDLCIN", false);
		BlackBoardUtility.removeData(BlackBoardConstants_LIS.DataType.CPDLC.name(),jsonDelete.getId());
	}
	

	/**
	 * Finds the first stored message from the same callsign whose MIN equals the reply's MRN. A
	 * same-direction match is returned at once, while an opposite-direction match is returned only
	 * when the reply's class is "1".
	 */
	private static DLMessageReceived SearchJsonInArraybyMRM(String mRN_2, String direction, String callsign,
			String classDialogue) {

		for (DLMessageReceived receivedMessage : receivedMessages) {
			if (receivedMessage.getCallsign().equals(callsign) && receivedMessage.getMIN().equals(mRN_2)) {
				if (!direction.equals(receivedMessage.getDirectionId())) {
					if ("1".equals(classDialogue)) {
						return receivedMessage;
					}
				} else {
					return receivedMessage;
				}
			}
		}
		return null;

	}
	
	public void setCallsign(String callsign) {
		this.callsign = callsign;
	}
	
	/**
	 * Lets a caller set the fragment that formatMessage parses without going through decodeMsg.
	 */
	public void setCPDLC_XML_for_placeholder(String xml) {
		this.CPDLC_XML_for_placeholder = xml;
	}

	/**
	 * A closed record removes its dialogue from the flight's downlink list. Otherwise the text
	 * picks a request label and type, and the value after a double space is added or updated in
	 * CPDLC_LIST. The map is stored even when its list is left out.
	 */
	private static void updateBlackBoardFlightCpdlc_Downlink(IRawData cpdlcJson, IRawData mapFlighCpdlc, String flightNum,
			String cpdlcID, IRawData jsonFlight) {

		String message = cpdlcJson.getSafeString("message");
		// With a table text ending in a space and a placeholder value that
		// searchForPositionRecursively starts with a space, the joint has two spaces. "REQUEST
		// LEVEL  350" gives value "350" and the label "RQ LV 350".
		String[] mesArray = message.split("  ");
		String value = "";
		if (mesArray.length > 1) {
			value = mesArray[1];
		}
		String min = cpdlcJson.getSafeString("min");
		String strLabel = "";
		String cpdlc_rq = "";
		if (!cpdlcJson.isNull("STATUS_DIALOG") && cpdlcJson.getSafeString("STATUS_DIALOG").equals("CLOSE")) {
			deleteBBForLabel(cpdlcID, cpdlcJson.getSafeString("DirectionID"));
		} else {

			if (message.contains("REQUEST SPEED ")) {
				strLabel = "RQ SPD";
				cpdlc_rq = "SPD";
			}

			if (message.contains("REQUEST DIRECT TO ")) {
				strLabel = "RQ DCT";
				cpdlc_rq = "DCT";
			}

			// These checks run in order and a later match overrides an earlier one, so a text with
			// both a speed request and a level request is labelled level.
			if (message.contains("REQUEST LEVEL ") || message.contains("REQUEST CLIMB TO LEVEL ")
					|| message.contains("REQUEST DESCENT TO LEVEL ")) {
				strLabel = "RQ LV";
				cpdlc_rq = "LEVEL";
			}

			IRawDataArray cpdlcArray = null;
			if (mapFlighCpdlc == null)
				mapFlighCpdlc = RawDataFactory.create();
			// An empty map leaves cpdlcArray null and goes to the branch that creates a new list.
			if (!mapFlighCpdlc.isEmpty()) {
				cpdlcArray = mapFlighCpdlc.getSafeRawDataArray("CPDLC_LIST");
			}
			if (cpdlcArray != null) {
				boolean isFind = false;
				int indexFind = -1;
				for (int i = 0; i < cpdlcArray.size(); i++) {
					IRawDataElement jCpldc = (IRawDataElement) cpdlcArray.get(i);
					if (jCpldc.getSafeString("CPDLC_ID").equals(cpdlcID)) {
						indexFind = i;
						isFind = true;
						break;
					}
				}
				if (!isFind) {
					IRawData jCpldc = RawDataFactory.create();
					jCpldc.put("LABEL", Strings.concat(strLabel, " ", value));
					jCpldc.put("MIN", min);
					jCpldc.put("CPDLC_ID", cpdlcID);
					jCpldc.put("CPDLC_RQ", cpdlc_rq);
					// A new dialogue with no value is not added. An existing one with no value is
					// kept but its LABEL is cleared.
					if (!value.isEmpty())
						cpdlcArray.add(jCpldc);
				} else {
					IRawData jCpldc = RawDataFactory.create();
					if (value.isEmpty()) {
						jCpldc.put("LABEL", "");
					} else {
						jCpldc.put("LABEL", Strings.concat(strLabel, " ", value));
					}
					jCpldc.put("MIN", min);
					jCpldc.put("CPDLC_ID", cpdlcID);
					jCpldc.put("CPDLC_RQ", cpdlc_rq);
					cpdlcArray.put(indexFind, jCpldc);
				}
				mapFlighCpdlc.put("CPDLC_LIST", cpdlcArray);
			} else {
				cpdlcArray = RawDataFactory.createArray();
				IRawDataElement jCpldc = RawDataFactory.createElem();
				jCpldc.put("LABEL", Strings.concat(strLabel, " ", value));
				jCpldc.put("MIN", min);
				jCpldc.put("CPDLC_ID", cpdlcID);
				jCpldc.put("CPDLC_RQ", cpdlc_rq);
				cpdlcArray.add(jCpldc);

				// The entry is always built, but the list is stored only when a value was found.
				if (!value.isEmpty())
					mapFlighCpdlc.put("CPDLC_LIST", cpdlcArray);

			}

			mapFlighCpdlc.put("DATA_TYPE", "BB_FLIGHT_CPDLC_DOWNLINK");
			BlackBoardUtility.addData(BlackBoardConstants_LIS.DataType.BB_FLIGHT_CPDLC_DOWNLINK.name(), flightNum, mapFlighCpdlc);
		}
	}

	/**
	 * The uplink dialogue is removed only when the record is closed and checkStatusUplink also
	 * reports its request type as closed. Otherwise a recognised instruction is added or replaces
	 * the entry with the same dialogue id.
	 */
	private static void updateBlackBoardFlightCpdlc_Uplink(IRawData cpdlcJson, IRawData mapFlighCpdlc, String flightNum,
			String cpdlcID, IRawData jsonFlight) {

		String message = cpdlcJson.getSafeString("message");

		String min = cpdlcJson.getSafeString("min");
		String cpdlc_rq = "";
		// Read from the list as it was before this message.
		boolean cpdlcDialogueStatusCloseFlag = checkStatusUplink(cpdlcID, mapFlighCpdlc,jsonFlight);
		if (!cpdlcJson.isNull("STATUS_DIALOG") && cpdlcJson.getSafeString("STATUS_DIALOG").equals("CLOSE") && cpdlcDialogueStatusCloseFlag) {
			deleteBBForLabel(cpdlcID, cpdlcJson.getSafeString("DirectionID"));
		} else {

			if (message.contains("MAINTAIN LEVEL")) {
				cpdlc_rq = "RQ_CPDLC_CFL";
			}

			if (message.contains("CLIMB AT") || message.contains("DESCEND AT")) {
				cpdlc_rq = "RQ_CPDLC_ARC";
			}

			if (message.contains("MAINTAIN SPEED") || message.contains("RESUME NORMAL SPEED")) {
				cpdlc_rq = "RQ_CPDLC_SPEED";
			}

			// These are plain substring tests, so "TURN" or "CLEARED" anywhere matches. CONTACT
			// and SQUAWK are checked last and override everything before them.
			if (message.contains("PROCEED DIRECT TO") || message.contains("CLEARED") || message.contains("TURN")
					|| message.contains("CONTINUE PRESENT HEADING") || message.contains("FLY HEADING")) {
				cpdlc_rq = "RQ_CPDLC_HDG";
			}

			if (message.contains("CONTACT")) {
				cpdlc_rq = "RQ_CPDLC_CONTACT";
			}

			if (message.contains("SQUAWK")) {
				cpdlc_rq = "RQ_CPDLC_SQUAWK";
			}

			// Messages without a known request type are ignored
			if (!cpdlc_rq.isEmpty()) {
				IRawDataArray cpdlcArray = null;
				if (mapFlighCpdlc == null)
					mapFlighCpdlc = RawDataFactory.create();
				// Without a CPDLC_LIST field, the branch that creates a new list is taken.
				if (!mapFlighCpdlc.isEmpty() && mapFlighCpdlc.has("CPDLC_LIST")) {
					cpdlcArray = mapFlighCpdlc.getSafeRawDataArray("CPDLC_LIST");
				}
				if (cpdlcArray != null) {
					boolean isFind = false;
					int indexFind = -1;
					for (int i = 0; i < cpdlcArray.size(); i++) {
						IRawDataElement jCpldc = (IRawDataElement) cpdlcArray.get(i);
						if (jCpldc.getSafeString("CPDLC_ID").equals(cpdlcID)) {
							indexFind = i;
							isFind = true;
							break;
						}
					}

					IRawData jCpldc = RawDataFactory.create();
					// for up link it is just the message
					jCpldc.put("LABEL", message);
					jCpldc.put("MIN", min);
					jCpldc.put("CPDLC_ID", cpdlcID);
					jCpldc.put("CPDLC_RQ", cpdlc_rq);

					if (!isFind) {
						boolean isToRemove = false;
						int indexRemove = -1;
						// se arriva un cfl e la lista contiene già un cfl
						// si rimuove quest'ultimo e si aggiunge il nuovo riscontro
						for (int jnd = cpdlcArray.size() - 1; jnd >= 0; jnd--) {
							IRawDataElement jCpdlcRemove = (IRawDataElement) cpdlcArray.get(jnd);
							if ((cpdlc_rq.equals("RQ_CPDLC_CFL") || cpdlc_rq.equals("RQ_CPDLC_ARC"))
									&& (jCpdlcRemove.getSafeString("CPDLC_RQ").equals("RQ_CPDLC_CFL")
											|| jCpdlcRemove.getSafeString("CPDLC_RQ").equals("RQ_CPDLC_ARC"))) {
								indexRemove = jnd;
								isToRemove = true;
								break;
							}
						}
						if (isToRemove)
							cpdlcArray.remove(indexRemove);

						cpdlcArray.add(jCpldc);
					} else
						cpdlcArray.put(indexFind, jCpldc);
					mapFlighCpdlc.put("CPDLC_LIST", cpdlcArray);
				} else {
					cpdlcArray = RawDataFactory.createArray();
					IRawDataElement jCpldc = RawDataFactory.createElem();
					jCpldc.put("LABEL", message);
					jCpldc.put("MIN", min);
					jCpldc.put("CPDLC_ID", cpdlcID);
					jCpldc.put("CPDLC_RQ", cpdlc_rq);
					cpdlcArray.add(jCpldc);
					mapFlighCpdlc.put("CPDLC_LIST", cpdlcArray);
				}
				mapFlighCpdlc.put("DATA_TYPE", "BB_FLIGHT_CPDLC_UPLINK");
				BlackBoardUtility.addData(BlackBoardConstants_LIS.DataType.BB_FLIGHT_CPDLC_UPLINK.name(), flightNum, mapFlighCpdlc);
			}
		}
	}

	/**
	 * Uses the first list entry with this dialogue id and reads the flight's uplink status field
	 * for its request type. Returns true when there is no such entry (-1 stays) or the status is 5
	 * or 17. An entry with an unknown request type gives "" and so false.
	 */
	private static boolean checkStatusUplink(String cpdlcID, IRawData mapFlighCpdlc, IRawData flight) {
		boolean retStatus = false;
		String statusDialogue = "-1";
		IRawDataArray cpdlcArray = mapFlighCpdlc.getSafeRawDataArray("CPDLC_LIST");
		for (IRawDataElement jItem : cpdlcArray) {
			if (!jItem.getSafeString("CPDLC_ID").equals(cpdlcID))
				continue;
			String fieldName = jItem.getSafeString("CPDLC_RQ");
			String fieldValue = "";
			switch (fieldName) {
			case "RQ_CPDLC_CFL":
			case "RQ_CPDLC_ARC":
				fieldValue = "" + flight.getSafeInt("VCUDS");
				break;

			case "RQ_CPDLC_SPEED":
				fieldValue = "" + flight.getSafeInt("SCUDS");
				break;

			case "RQ_CPDLC_HDG":
				fieldValue = "" + flight.getSafeInt("RMUDS");
				break;

			case "RQ_CPDLC_SQUAWK":
				fieldValue = "" + flight.getSafeInt("CMUDS");
				break;

			case "RQ_CPDLC_CONTACT":
				fieldValue = "" + flight.getSafeInt("TCUDS");
				break;

			}
			statusDialogue = fieldValue;
			break;
		}

		if ("-1".equals(statusDialogue) || "5".equals(statusDialogue) || "17".equals(statusDialogue)) {
			retStatus = true;
		}

		return retStatus;
	}
	
	private static void deleteBBForLabel(String CPDLC_ID, String direction) {
		// Example: "F1_uplink_12:30:05" yields flight number "F1".
		String[] newMesg = CPDLC_ID.split("_");
		String flight_num = newMesg[0];
		deleteFromBBCpdlc(CPDLC_ID, direction, flight_num);
	}

	/**
	 * Works on a copy of the flight's list for the given direction and removes the first entry
	 * with this dialogue id. When the list is then empty, the whole flight entry is removed;
	 * otherwise the shortened list is written back.
	 */
	private static void deleteFromBBCpdlc(String cpdlcID, String direction, String flight_num) {
		Optional<IRawData> flight_cpdlc_map = "downlink".equals(direction)
				? BlackBoardUtility.getCloneDataOpt(BlackBoardConstants_LIS.DataType.BB_FLIGHT_CPDLC_DOWNLINK.name(), flight_num)
				: BlackBoardUtility.getCloneDataOpt(BlackBoardConstants_LIS.DataType.BB_FLIGHT_CPDLC_UPLINK.name(), flight_num);
		if (flight_cpdlc_map.isPresent()) {
			IRawData mapFlighCpdlc = flight_cpdlc_map.get();
			IRawDataArray cpdlcArray = mapFlighCpdlc.getSafeRawDataArray("CPDLC_LIST");
			if (!cpdlcArray.isEmpty()) {
				for (int i = 0; i < cpdlcArray.size(); i++) {
					IRawDataElement item = (IRawDataElement) cpdlcArray.get(i);
					if (item.getSafeString("CPDLC_ID").equals(cpdlcID)) {
						cpdlcArray.remove(i);
						break;
					}
				}

				mapFlighCpdlc.put("CPDLC_LIST", cpdlcArray);
			}
			if (cpdlcArray.isEmpty()) {
				if ("downlink".equals(direction)) {
					BlackBoardUtility.removeData(BlackBoardConstants_LIS.DataType.BB_FLIGHT_CPDLC_DOWNLINK.name(), flight_num);
				} else {
					BlackBoardUtility.removeData(BlackBoardConstants_LIS.DataType.BB_FLIGHT_CPDLC_UPLINK.name(), flight_num);
				}

			} else {
				if ("downlink".equals(direction)) {
					BlackBoardUtility.addData(BlackBoardConstants_LIS.DataType.BB_FLIGHT_CPDLC_DOWNLINK.name(), flight_num, mapFlighCpdlc);
				} else {
					BlackBoardUtility.addData(BlackBoardConstants_LIS.DataType.BB_FLIGHT_CPDLC_UPLINK.name(), flight_num, mapFlighCpdlc);
				}
			}

		}
	}
}
