/*
 * Loads an XML table of code, mask and mark entries once into a singleton, then converts between
 * an address value and a mark-plus-code input in both directions. parse must run before getAdsu or
 * getInput, since both scan the list it fills and find nothing while it is empty. getAdsu merges a
 * table code with the input bits outside the mask, and getInput reverses this by finding the first
 * entry whose masked bits match.
 */
package XAI.XAIUtilities;

import com.gifork.commons.log.LoggerFactory;
import com.leonardo.infrastructure.log.ILogger;
import com.view.manager.ResourceManager;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import org.w3c.dom.DOMException;
import org.w3c.dom.Document;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.xml.sax.SAXException;

public class ICAOCodeTableManager {

    private static final ILogger logger = LoggerFactory.CreateLogger(ICAOCodeTableManager.class);

    /**
     * One table row; its three strings are copied from the XML element attributes of the same
     * names.
     */
    public static class ICAONode {

        private String code;
        private String mask;
        private String mark;

        public String getCode() {
            return code;
        }

        public void setCode(String code) {
            this.code = code;
        }

        public String getMask() {
            return mask;
        }

        public void setMask(String mask) {
            this.mask = mask;
        }

        public String getMark() {
            return mark;
        }

        public void setMark(String mark) {
            this.mark = mark;
        }
    }

    /**
     * A mark plus an address code; the no-argument form leaves both null, which is what getInput
     * returns when no entry matches.
     */
    public static class ICAOInput {

        private String mark;
        private String code;
        public ICAOInput(String mark, String code) {
            setMark(mark);
            setCode(code);
        }

        public ICAOInput() {
            setMark(null);
            setCode(null);
        }

        public String getMark() {
            return mark;
        }

        public void setMark(String mark) {
            this.mark = mark;
        }

        public String getCode() {
            return code;
        }

        public void setCode(String code) {
            this.code = code;
        }
    }

    /**
     * Created eagerly at class load; the constructor does no work, so the table stays empty until
     * parse is called.
     */
    private static final ICAOCodeTableManager instance = new ICAOCodeTableManager();

    public static ICAOCodeTableManager getInstance() {
        return instance;
    }

    private ICAOCodeTableManager() {
    }

    /**
     * Built once at class load from the resources path reported by ResourceManager.
     */
    public static final String XML_PATH = ResourceManager.getResourcesPath() + "Plugins" + File.separator
            + "/PluginXAI/ICAOCodeTable.xml";

    /**
     * Kept in file order; both lookups return the first match, and a second parse call appends the
     * entries again behind the first set.
     */
    private final ArrayList<ICAONode> ICAONodes = new ArrayList<>();

    private final String CODE = "code";
    private final String MASK = "mask";
    private final String MARK = "mark";

    public void parse() {
        final String loggerCaller = "parse()";

        File configurationFile = new File(XML_PATH);
        DocumentBuilderFactory dbFactory;
        dbFactory = DocumentBuilderFactory.newInstance();
        DocumentBuilder dBuilder;
        try {
            // Do not resolve external entities from the configuration file
            dbFactory.setFeature("http://xml.org/sax/features/external-general-entities", false);
            dbFactory.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
            dbFactory.setXIncludeAware(false);
            dbFactory.setExpandEntityReferences(false);
            dBuilder = dbFactory.newDocumentBuilder();
            // A missing file is only logged, leaving the list unchanged.
            if (configurationFile.exists()) {
                Document doc = dBuilder.parse(configurationFile);
                // normalize merges adjacent text nodes before the children are walked.
                doc.getDocumentElement().normalize();
                Node root = doc.getDocumentElement();
                NodeList child = root.getChildNodes();
                for (int i = 0; i < child.getLength(); i++) {
                    Node childNode = child.item(i);
                    // Only element children of the root become entries; whitespace text and
                    // comment nodes are skipped.
                    if (childNode.getNodeType() == Node.ELEMENT_NODE) {
                        ICAONodes.add(buildNode(childNode));
                    }
                }
            }
            else {
                logger.logError(loggerCaller,
                        "Errore nella lettura del file di configurazione: " + XML_PATH);
            }
        }
        catch (ParserConfigurationException | SAXException | IOException e) {
            logger.logFatal(loggerCaller, e);
        }

    }

    /**
     * Only the code, mask and mark attributes are read; other attributes are ignored, and an
     * absent one leaves its field null.
     */
    private ICAONode buildNode(Node node) throws DOMException {
        ICAONode icaoNode = new ICAONode();

        NamedNodeMap attributes = node.getAttributes();
        for (int i = 0; i < attributes.getLength(); i++) {
            Node attribute = attributes.item(i);
            switch (attribute.getNodeName()) {
                case CODE:
                    icaoNode.setCode(attribute.getTextContent());
                    break;
                case MASK:
                    icaoNode.setMask(attribute.getTextContent());
                    break;
                case MARK:
                    icaoNode.setMark(attribute.getTextContent());
                    break;
                default:
                    break;

            }
        }
        return icaoNode;
    }

    /**
     * Finds the first entry whose mark equals the input mark and returns -1 when none matches or
     * any value fails to decode.
     */
    public Long getAdsu(ICAOInput icaoInput) {
        ICAONode ICAONode = null;
        for (ICAONode node : ICAONodes) {
            if (node.getMark().equals(icaoInput.getMark())) {
                ICAONode = node;
                break;
            }
        }
        long code = -1;
        if (ICAONode != null) {
            // Only the input code is trimmed; Long.decode accepts decimal, 0x or # hexadecimal,
            // and a leading 0 as octal, so "012" decodes as 10.
            String inputCode = icaoInput.getCode().trim();
            try {
                // Table code combined with the input address bits outside the mask
                code = Long.decode(ICAONode.getCode());
                // code is assigned before this line. If the mask or the input then fails to
                // decode, the catch below resets it to -1.
                Long mask = Long.decode(ICAONode.getMask());
                Long inAddress = Long.decode(inputCode);
                // Example: code 0x3C0000, mask 0xFC0000 and input 0x1234 give 0x1234 & ~0xFC0000 =
                // 0x1234, so the result is 0x3C1234.
                long outAddress = inAddress & ~mask;
                code |= outAddress;
            }
            catch (NumberFormatException e) {
                logger.logError( "Error: ", e);
                code = -1;
            }



        }

        return code;
    }

    /**
     * Walks the entries in order and stops at the first whose masked bits equal its code; a table
     * mask or code that fails Long.decode throws NumberFormatException out of this method, unlike
     * getAdsu.
     */
    public ICAOInput getInput(Long adsu) {
        ICAOInput icaoInput = new ICAOInput();

        long code;
        for (ICAONode node : ICAONodes) {
            code = adsu & Long.decode(node.getMask());
            if (code == Long.decode(node.getCode())) {
                icaoInput.setMark(node.getMark().trim());

                // Example: 0x3C1234 & 0xFC0000 = 0x3C0000 matches code 0x3C0000, and the remaining
                // bits 0x1234 are stored as decimal "4660", which getAdsu decodes back to 0x1234.
                long cod = adsu & ~Long.decode(node.getMask());
                icaoInput.setCode(String.valueOf(cod));
                break;
            }
        }

        return icaoInput;
    }
}
