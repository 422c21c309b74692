package DormeMex;

import com.gifork.commons.log.LoggerFactory;
import com.leonardo.infrastructure.log.ILogger;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.xml.sax.SAXException;

/**
 * Airport ground database, loaded from the XML file named by the setting LOAD_GROUND_DATABASE.
 * It holds the own airport, the runways of each airport, and the segment links, holding points
 * and parking bays, each keyed by its id. X and Y are NM on the system plane around the system
 * centre (x east, y north).
 *
 * File shape (element and attribute names as read below; every attribute is text):
 * <pre>
 * &lt;GroundDataBase myAirport="XAAA"&gt;
 *   &lt;Airport name="XAAA"&gt;
 *     &lt;Runway alias="07/25"/&gt;                       one per runway alias of the airport
 *   &lt;/Airport&gt;
 *   &lt;SegmentLink id="S01" alias="A" sector="GND"&gt;     taxiway segment or link
 *     &lt;Vertex fixName="V102" x="-0.40" y="0.30"/&gt;   vertexes in path order
 *   &lt;/SegmentLink&gt;
 *   &lt;HoldingPoint id="HP07" x="-1.20" y="0.12"/&gt;
 *   &lt;ParkingBay id="12" x="-0.40" y="0.60" exitType="Self_Manouvre"/&gt;
 * &lt;/GroundDataBase&gt;
 * </pre>
 * Parking bays are keyed by their id without "PB" (a route element "PB12" is bay "12").
 * exitType "Self_Manouvre" marks a bay left without push-back. Each load replaces the whole
 * content; if the file cannot be read, the previous content stays.
 */
public class GroundDataBase {

	private static final ILogger logger = LoggerFactory.CreateLogger(GroundDataBase.class);

	private static String my_AIRPORT = "";
	private static Map<String, Set<String>> runways = new HashMap<>();
	private static Map<String, SegmentLinkSection> segmentlinks = new HashMap<>();
	private static Map<String, HoldingPointSection> holdingpoints = new HashMap<>();
	private static Map<String, ParkingBaySection> parkingbays = new HashMap<>();

	private GroundDataBase() {
	}

	/**
	 * A segment or link of the taxiway graph: its vertexes in path order, its alias (taxiway or
	 * runway name) and the sector it belongs to.
	 */
	public static class SegmentLinkSection {
		private final String alias;
		private final String belongingSectId;
		private final List<SensitiveVertexSection> vertexes = new ArrayList<>();

		SegmentLinkSection(String alias, String belongingSectId) {
			this.alias = alias;
			this.belongingSectId = belongingSectId;
		}

		public List<SensitiveVertexSection> getVertexes() {
			return vertexes;
		}

		public String getAlias() {
			return alias;
		}

		public String getBelongingSectId() {
			return belongingSectId;
		}
	}

	/**
	 * A vertex of a segment link: its fix name and plane position in NM.
	 */
	public static class SensitiveVertexSection {
		private final String fixName;
		private final double x;
		private final double y;

		SensitiveVertexSection(String fixName, double x, double y) {
			this.fixName = fixName;
			this.x = x;
			this.y = y;
		}

		public String getFixName() {
			return fixName;
		}

		public double getX() {
			return x;
		}

		public double getY() {
			return y;
		}
	}

	/**
	 * A holding point: plane position in NM.
	 */
	public static class HoldingPointSection {
		private final double x;
		private final double y;

		HoldingPointSection(double x, double y) {
			this.x = x;
			this.y = y;
		}

		public double getX() {
			return x;
		}

		public double getY() {
			return y;
		}
	}

	/**
	 * A parking bay: plane position in NM and exit type.
	 */
	public static class ParkingBaySection {
		private final double x;
		private final double y;
		private final String exitType;

		ParkingBaySection(double x, double y, String exitType) {
			this.x = x;
			this.y = y;
			this.exitType = exitType;
		}

		public double getX() {
			return x;
		}

		public double getY() {
			return y;
		}

		public String getExitType() {
			return exitType;
		}
	}

	/**
	 * Reads the ground database file and replaces the whole content.
	 *
	 * @param file path of the XML file
	 */
	public static void load(String file) {
		final String loggerCaller = "load()";

		DocumentBuilderFactory dbFactory = DocumentBuilderFactory.newInstance();
		try {
			// Do not resolve external entities or DTDs
			dbFactory.setFeature("http://xml.org/sax/features/external-general-entities", false);
			dbFactory.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
			dbFactory.setFeature("http://apache.org/xml/features/nonvalidating/load-external-dtd", false);
			dbFactory.setExpandEntityReferences(false);

			DocumentBuilder dBuilder = dbFactory.newDocumentBuilder();
			Document doc = dBuilder.parse(new File(file));
			doc.getDocumentElement().normalize();
			Element root = doc.getDocumentElement();

			Map<String, Set<String>> newRunways = new HashMap<>();
			Map<String, SegmentLinkSection> newSegmentlinks = new HashMap<>();
			Map<String, HoldingPointSection> newHoldingpoints = new HashMap<>();
			Map<String, ParkingBaySection> newParkingbays = new HashMap<>();

			for (Element airport : getChildElements(root, "Airport")) {
				Set<String> aliases = newRunways.computeIfAbsent(airport.getAttribute("name"), k -> new HashSet<>());
				for (Element runway : getChildElements(airport, "Runway")) {
					aliases.add(runway.getAttribute("alias"));
				}
			}

			for (Element segment : getChildElements(root, "SegmentLink")) {
				SegmentLinkSection s = new SegmentLinkSection(segment.getAttribute("alias"), segment.getAttribute("sector"));
				for (Element vertex : getChildElements(segment, "Vertex")) {
					s.getVertexes().add(new SensitiveVertexSection(vertex.getAttribute("fixName"),
							Double.parseDouble(vertex.getAttribute("x")), Double.parseDouble(vertex.getAttribute("y"))));
				}
				newSegmentlinks.put(segment.getAttribute("id"), s);
			}

			for (Element holding : getChildElements(root, "HoldingPoint")) {
				newHoldingpoints.put(holding.getAttribute("id"), new HoldingPointSection(
						Double.parseDouble(holding.getAttribute("x")), Double.parseDouble(holding.getAttribute("y"))));
			}

			for (Element parking : getChildElements(root, "ParkingBay")) {
				newParkingbays.put(parking.getAttribute("id"), new ParkingBaySection(
						Double.parseDouble(parking.getAttribute("x")), Double.parseDouble(parking.getAttribute("y")),
						parking.getAttribute("exitType")));
			}

			my_AIRPORT = root.getAttribute("myAirport");
			runways = newRunways;
			segmentlinks = newSegmentlinks;
			holdingpoints = newHoldingpoints;
			parkingbays = newParkingbays;

			logger.logInfo(loggerCaller, "Ground database " + file + " loaded: airport " + my_AIRPORT + ", "
					+ segmentlinks.size() + " segment links, " + holdingpoints.size() + " holding points, "
					+ parkingbays.size() + " parking bays");
		} catch (ParserConfigurationException | SAXException | IOException | NumberFormatException e) {
			logger.logError(loggerCaller, "Ground database " + file + " not loaded: " + e);
		}
	}

	private static List<Element> getChildElements(Element parent, String name) {
		List<Element> elements = new ArrayList<>();
		NodeList child = parent.getChildNodes();
		for (int i = 0; i < child.getLength(); i++) {
			Node childNode = child.item(i);
			if (childNode.getNodeType() == Node.ELEMENT_NODE && childNode.getNodeName().equals(name)) {
				elements.add((Element) childNode);
			}
		}
		return elements;
	}

	/**
	 * The own airport, "" until a database is loaded.
	 */
	public static String getMy_AIRPORT() {
		return my_AIRPORT;
	}

	/**
	 * True when alias names a runway of the airport.
	 */
	public static boolean isRunway(String airport, String alias) {
		Set<String> aliases = runways.get(airport);
		return aliases != null && aliases.contains(alias);
	}

	public static Map<String, SegmentLinkSection> getSegmentlinks() {
		return segmentlinks;
	}

	public static Map<String, HoldingPointSection> getHoldingpoints() {
		return holdingpoints;
	}

	public static Map<String, ParkingBaySection> getParkingbays() {
		return parkingbays;
	}
}
