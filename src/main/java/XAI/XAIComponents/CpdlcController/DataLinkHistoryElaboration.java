package XAI.XAIComponents.CpdlcController;

import XAI.XAIUtilities.DLMessageReceived;

import applicationLIS.BlackBoardConstants_LIS;

import com.gifork.blackboard.BlackBoardUtility;
import com.gifork.commons.data.IRawData;
import com.gifork.commons.data.IRawDataArray;
import com.gifork.commons.data.RawDataFactory;
import com.gifork.commons.log.LoggerFactory;
import com.leonardo.infrastructure.Strings;
import com.leonardo.infrastructure.log.ILogger;

import java.io.IOException;
import java.io.StringReader;
import java.util.Map;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import org.w3c.dom.Document;
import org.xml.sax.InputSource;
import org.xml.sax.SAXException;

/**
 * Answer of the CDB to the CPDLC history order (CpdlcHistoryData, order id 3): the last messages
 * of one callsign, as the same Package XML that the live data link carries. Each Package is read
 * by the parser of DataLinkElaboration, and the list is published in the CPDLC_HISTORY window that
 * the history order opened for the callsign (InternalOrderDataBuilder.addHistoryWindow: record id
 * = flight, field CALLSIGN).
 */
public class DataLinkHistoryElaboration {

	private static final ILogger logger = LoggerFactory.CreateLogger(DataLinkHistoryElaboration.class);

	private static final DataLinkHistoryElaboration instance = new DataLinkHistoryElaboration();

	public static DataLinkHistoryElaboration getInstance() {
		return instance;
	}

	private DataLinkHistoryElaboration() {
	}

	/**
	 * Splits the XML into its Package elements, reads each one as DataLinkElaboration reads a live
	 * message (text from MessageTable.xml, free text, MIN/MRN, direction, timestamp) and writes
	 * them, in the order received, as CPDLC_LIST into every CPDLC_HISTORY window whose CALLSIGN is
	 * the callsign of the message. The list replaces the one already shown. Nothing is written
	 * when no window is open for the callsign. Unlike a live message, a history message is neither
	 * stored in CPDLC nor remembered for matching later replies.
	 *
	 * @param msg
	 */
	public void decodeMsgHistory(DataLinkInMessage msg) {

		String loggerCaller = "decodeMsgHistory()";

		if (msg == null) {
			return;
		}

		String callsign = msg.getCallsign().trim();
		String historyXml = msg.getFullXML();
		IRawDataArray historyList = RawDataFactory.createArray();

		if (historyXml != null) {
			DataLinkElaboration parser = DataLinkElaboration.getInstance();
			parser.setCallsign(callsign);
			String[] xmlArr = historyXml.trim().split("<Package");
			for (int i = 1; i < xmlArr.length; i++) {
				String packageXml = Strings.concat("<Package ", xmlArr[i]);
				// formatMessage fills the placeholders from this package
				parser.setCPDLC_XML_for_placeholder(packageXml);
				IRawData jsonItem = RawDataFactory.create();
				try {
					Document doc = parsePackage(packageXml);
					parser.visitRecursivelyCPDLCXmlAndCreateJson(doc, jsonItem, new DLMessageReceived());
					historyList.add(jsonItem);
				} catch (ParserConfigurationException | SAXException | IOException e) {
					logger.logError(loggerCaller, "history package not parsed ---- " + packageXml);
					logger.logError(loggerCaller, e);
				}
			}
		}

		Map<String, IRawData> windows = BlackBoardUtility
				.getSelectedData(BlackBoardConstants_LIS.DataType.CPDLC_HISTORY.name(), "CALLSIGN", callsign);
		if (windows.isEmpty()) {
			logger.logDebug(loggerCaller, "no CPDLC_HISTORY window for " + callsign);
		}
		for (Map.Entry<String, IRawData> window : windows.entrySet()) {
			IRawData history = RawDataFactory.create(window.getValue());
			history.put("CPDLC_LIST", historyList);
			BlackBoardUtility.addData(BlackBoardConstants_LIS.DataType.CPDLC_HISTORY.name(), window.getKey(), history);
		}
	}

	private static Document parsePackage(String packageXml)
			throws ParserConfigurationException, SAXException, IOException {
		DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
		// no external entities or DTDs from received messages
		factory.setFeature("http://xml.org/sax/features/external-general-entities", false);
		factory.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
		factory.setFeature("http://apache.org/xml/features/nonvalidating/load-external-dtd", false);
		factory.setExpandEntityReferences(false);
		DocumentBuilder builder = factory.newDocumentBuilder();
		Document doc = builder.parse(new InputSource(new StringReader(packageXml)));
		doc.getDocumentElement().normalize();
		return doc;
	}
}
