/*
 * Loads alert descriptions from an XML file under the resources path into a map that is looked up
 * by a "value_id" key. The single instance is built lazily through a holder class, and its
 * constructor parses the file once. parse can be called again; it adds or replaces entries but
 * never removes them. Only direct children of the root element named alert are read, and each
 * becomes a ScaAlertDesc with six text attributes. A missing file leaves the map empty without
 * logging, while parser and I/O errors are logged as fatal.
 */
package XAI.XAIComponents.ScaController;

import com.gifork.commons.log.LoggerFactory;
import com.leonardo.infrastructure.Strings;
import com.leonardo.infrastructure.log.ILogger;
import com.view.manager.ResourceManager;

import java.io.File;
import java.io.IOException;
import java.util.HashMap;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import org.w3c.dom.DOMException;
import org.w3c.dom.Document;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.xml.sax.SAXException;

public class ScaDescriptorAlertManager {

  private static final ILogger logger = LoggerFactory.CreateLogger(ScaDescriptorAlertManager.class);

  public static final String scaAlertDescFile = ResourceManager.getResourcesPath() + File.separator + "Plugins"
      + File.separator + "PluginXAI" + File.separator + "scaAlertDesc.xml";

  private final HashMap<String, ScaAlertDesc> scaAlertsDesc = new HashMap<>();

  private static class SingletonLoader {
      private static final ScaDescriptorAlertManager instance = new ScaDescriptorAlertManager();
  }

  /**
   * Method that returns the unique instance of the class
   * 
   * @return instance
   */
  public static ScaDescriptorAlertManager getInstance() {
      return SingletonLoader.instance;
  }
  
  public void parse() {
    String loggerCaller = "parse()";
    
    File configurationFile = new File(scaAlertDescFile);
    DocumentBuilderFactory dbFactory = DocumentBuilderFactory.newInstance();
    try {
      // Do not resolve external entities or DTDs
      dbFactory.setFeature("http://xml.org/sax/features/external-general-entities", false);
      dbFactory.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
      dbFactory.setFeature("http://apache.org/xml/features/nonvalidating/load-external-dtd", false);
      dbFactory.setExpandEntityReferences(false);

      DocumentBuilder dBuilder = null;
      dBuilder = dbFactory.newDocumentBuilder();

      // When the file is absent nothing is parsed, and lookups return null.
      if (configurationFile.exists()) {
        Document doc = dBuilder.parse(configurationFile);
        // Normalizing merges adjacent text nodes so the element tree is consistent before it is
        // walked.
        doc.getDocumentElement().normalize();

        Node root = doc.getDocumentElement();
        NodeList child = root.getChildNodes();
        // getChildNodes also returns text and comment nodes, which is why each node's name is
        // checked.
        for (int i = 0; i < child.getLength(); i++) {
          Node childNode = child.item(i);
          if (childNode.getNodeName().equals("alert")) {
            
            this.buildNode(childNode);

          }
        }
      }

    } catch (ParserConfigurationException | SAXException | IOException e) {
      logger.logFatal(loggerCaller, e);
    }
  }

  /**
   * Constructor
   */
  private ScaDescriptorAlertManager() {
    // The holder's field is still null while the holder initializes, so this check passes the
    // first time and throws only on a later construction.
    if (SingletonLoader.instance != null) {
      throw new IllegalStateException("A Singleton cannot be instantiated twice!");
    }

    this.parse();
  }
  
  /**
   * An element with value "3" and id "2" is stored under "3_2". A later element with the same pair
   * replaces it, and a missing attribute leaves its part empty, as in "3_".
   */
  private void buildNode(Node node) throws DOMException {

    ScaAlertDesc scaNode = new ScaAlertDesc();
    scaNode.setName(getAttribute(node, "name"));
    scaNode.setDesc(getAttribute(node, "desc"));
    scaNode.setStatus(getAttribute(node, "status"));
    scaNode.setPriority( getAttribute(node, "priority"));
    scaNode.setLabel_string(getAttribute(node, "label_string"));
    scaNode.setAlert_string( getAttribute(node, "alert_string"));

    String id = getAttribute(node, "id");
    String value = getAttribute(node, "value");
 

    this.scaAlertsDesc.put(Strings.concat(value, "_", id), scaNode);

  }


  /**
   * Returns the first attribute with the given name. It returns an empty string when no such
   * attribute exists or its text cannot be read; a DOMException is printed and the loop goes on.
   */
  private static String getAttribute(Node node, String attributeName) {
    NamedNodeMap attributes = node.getAttributes();
    for (int i = 0; i < attributes.getLength(); i++) {
      Node attribute = attributes.item(i);
      if (attribute.getNodeName().equals(attributeName)) {
        try {
          return attribute.getTextContent();
        } catch (DOMException e) {
          e.printStackTrace();
        }
      }
    }
    return "";
  }

  public static class ScaAlertDesc {
    private String name;
    private String label_string;
    private String desc;
    private String status;
    private String priority;
    private String alert_string;

    public String getName() {
      return name;
    }

    public void setName(String name) {
      this.name = name;
    }

    public String getLabel_string() {
      return label_string;
    }

    public void setLabel_string(String label_string) {
      this.label_string = label_string;
    }

    public String getDesc() {
      return desc;
    }

    public void setDesc(String desc) {
      this.desc = desc;
    }

    public String getStatus() {
      return status;
    }

    public void setStatus(String status) {
      this.status = status;
    }

    public String getPriority() {
      return priority;
    }

    public void setPriority(String priority) {
      this.priority = priority;
    }

    public String getAlert_string() {
      return alert_string;
    }

    public void setAlert_string(String alert_string) {
      this.alert_string = alert_string;
    }
  }

  /**
   * Returns null for a key that no alert element produced.
   */
  public ScaAlertDesc getAlertDesc(String key) {
    return this.scaAlertsDesc.get(key);
  }
}
