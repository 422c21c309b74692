package XAI.XAIUtilities.UtilityMap;

/*
 * XML of one SNET map record (the body of a 109/136 message), in the form read here:
 *
 *   <map>
 *     <type>SUA</type>
 *     <status>ON</status>
 *     <shape>38:11.78N 015:32.10E 38:12.00N 015:40.00E 38:05.00N 015:40.00E</shape>
 *   </map>
 *
 * The root element's name does not matter. Every child element of the root becomes one field of
 * the record, named after its tag, with its trimmed text as value; attributes and deeper nesting
 * are not read, and a repeated tag keeps its last value. MapSnetElaboration reads "type" (in
 * daiwdb/suadb "8" or anything containing "UTM" marks a UTM area), "status" ("ON" = locally
 * visible) and "shape" (passed on unchanged as text); any other child is copied as it is.
 */

import com.gifork.commons.data.IRawData;
import com.gifork.commons.data.RawDataFactory;
import com.gifork.commons.log.LoggerFactory;
import com.leonardo.infrastructure.log.ILogger;

import java.io.IOException;
import java.io.StringReader;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import org.w3c.dom.Document;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.xml.sax.InputSource;
import org.xml.sax.SAXException;

public class MapSnetXMLUtility {

	private static final ILogger logger = LoggerFactory.CreateLogger(MapSnetXMLUtility.class);

	private MapSnetXMLUtility() {
	}

	/**
	 * Turns the map XML into a flat record, one field per child element of the root.
	 *
	 * @param geoXml         the map XML
	 * @param upperCaseNames true gives the field names in upper case; false keeps the tag names as
	 *                       they are, as MapSnetElaboration reads them ("type", "status", "shape")
	 * @return the record; empty or partly filled when the XML does not parse
	 */
	public static IRawData formatGeoXmlToJson(String geoXml, boolean upperCaseNames) {

		String loggerCaller = "formatGeoXmlToJson()";

		IRawData jsonToReturn = RawDataFactory.create();

		DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
		try {
			// no external entities or DTDs from received messages
			factory.setFeature("http://xml.org/sax/features/external-general-entities", false);
			factory.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
			factory.setFeature("http://apache.org/xml/features/nonvalidating/load-external-dtd", false);
			factory.setExpandEntityReferences(false);
			DocumentBuilder builder = factory.newDocumentBuilder();
			Document doc = builder.parse(new InputSource(new StringReader(geoXml)));
			doc.getDocumentElement().normalize();

			NodeList fields = doc.getDocumentElement().getChildNodes();
			for (int i = 0; i < fields.getLength(); i++) {
				Node field = fields.item(i);
				if (field.getNodeType() == Node.ELEMENT_NODE) {
					String name = upperCaseNames ? field.getNodeName().toUpperCase() : field.getNodeName();
					jsonToReturn.put(name, field.getTextContent().trim());
				}
			}

		} catch (ParserConfigurationException | SAXException | IOException e) {
			logger.logError(loggerCaller, "map XML not parsed ---- " + geoXml);
			logger.logError(loggerCaller, e);
		}

		return jsonToReturn;
	}
}
