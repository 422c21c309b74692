/*
 * Decodes standard QNH messages, copies their flagged fields into a shared QnhData and publishes
 * the result to the blackboard under ENV_QNHINFO. The constructor loads a correction table from an
 * XML file into a list of QNH ranges, and CheckCorrection maps a QNH value to an altitude
 * correction through that list; QnaElaboration also calls it for aerodrome QNH. decodeMsg must
 * decode first, then fill qnhInfo, then send, because the encoding reads msg and qnhInfo as the
 * earlier steps leave them. The singleton keeps msg and qnhInfo across messages.
 */
package XAI.XAIComponents.EnvController;

import DormeMex.CDBMessage;

import XAI.XAIData.env.QnhData;
import XAI.XAIData.env.QnhRange;
import XAI.XAIData.env.Qnh_Msg;

import applicationLIS.BlackBoardConstants_LIS;

import com.gifork.blackboard.BlackBoardUtility;
import com.gifork.commons.data.IRawData;
import com.gifork.commons.data.RawDataFactory;
import com.gifork.commons.log.LoggerFactory;
import com.leonardo.infrastructure.log.ILogger;
import com.view.manager.ResourceManager;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.ArrayList;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.xml.sax.SAXException;

/** 
 *  QnhElaboration :  
 *  Singleton per la gestione dei messaggi QNH STANDARD
 * */
public class QnhElaboration {

    
    private static final ILogger logger = LoggerFactory.CreateLogger(QnhElaboration.class);

    /**
     * Declared after the logger so the logger is already set when this constructor runs and
     * readFromConfFile logs a parse failure.
     */
    private static final QnhElaboration instance = new QnhElaboration();
    
    /** Messaggio ricevuto */
    private final Qnh_Msg msg = new Qnh_Msg();
    
    
    /**
     * Reused for every message, so a field whose flag is off keeps the value from an earlier
     * message.
     */
    private final QnhData qnhInfo = new QnhData();
    
    /**
     *  Oggetto che viene utilizzato per inserire il range di valori  per la correzione del qnh
     */
    private QnhRange qnhrange;
    /**
     *  Lista di oggetti che viene utilizzato per contenere i range di valori  per la correzione del qnh
     */
    private final ArrayList<QnhRange> qnhrangeList = new ArrayList<>();

   

    
    public static QnhElaboration getInstance() {
        return instance;
    }
    
    private QnhElaboration() {
        // The table is read once, when the singleton is created; later edits to the file have no
        // effect until the class is loaded again.
        final String CONFIG_FILE_PATH = ResourceManager.getResourcesPath() 
                + File.separator + "Plugins" + File.separator  + "/PluginXAI/CorrectionTable.xml";  
        readFromConfFile(CONFIG_FILE_PATH);
    }
    
    /** 
     *  Metodo per decodificare il messaggio
     * 
     *  @param  cdbMessage  Messaggio ricevuto
     * 
     *  @throws Exception
     * */ 
    public void decodeMsg(CDBMessage cdbMessage) throws Exception {
        decodeMsgCDB(cdbMessage);
        initQnhInfo();
        sendData();
    }
    
    /** 
     *  Metodo per inviare il messaggio decodificato
     * */ 
    private void sendData() {
         
        // Invio le info su b.b.
        encodeMsgToBlackboard();
    }
    
    /** 
     *  Metodo per decodificare il messaggio CDB
     * 
     *  @param  cdbMessage  Messaggio ricevuto
     * 
     *  @throws Exception
     * */ 
    private void decodeMsgCDB(CDBMessage cdbMessage) throws Exception {
       
        msg.init(cdbMessage.getPayload());
    }

        public void  readFromConfFile(String filePath) {
        final String loggerCaller = "readFromConfFile()";
        final DocumentBuilderFactory dbf = DocumentBuilderFactory.newInstance();
        dbf.setValidating(false);
        DocumentBuilder db;
        Document doc = null;
        // If the file is missing or cannot be parsed, the error is logged and doc stays null, so
        // the range list stays empty and CheckCorrection returns PLUS_0 for every value.
        try (FileInputStream fs = new FileInputStream(filePath)) {
            // Disabilita la risoluzione delle entità esterne
            dbf.setFeature("http://xml.org/sax/features/external-general-entities", false);
            dbf.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
            dbf.setFeature("http://apache.org/xml/features/nonvalidating/load-external-dtd", false);
            dbf.setExpandEntityReferences(false);
            db = dbf.newDocumentBuilder();
            doc = db.parse(fs);
        } catch (ParserConfigurationException | SAXException | IOException e) {
            logger.logFatal(loggerCaller, e);
        }
        if (doc != null) {
            visitRecursively(doc);
        }
    }

        /**
         * Walks the tree depth first, in document order. Each Range element creates a range, reads
         * its id and appends it to the list. Each later Attributes element fills the most recently
         * created range.
         */
        public void visitRecursively(Node node) {
            final NodeList list = node.getChildNodes();

            for (int i = 0; i < list.getLength(); i++) {
                Node childNode = list.item(i);

                if (childNode.getNodeName().equals("Range")) {
                    qnhrange = new QnhRange();
                    qnhrange.setId(Integer.parseInt(((Element) childNode).getAttribute("id")));
                    qnhrangeList.add(qnhrange);
                }
                if (childNode.getNodeName().equals("Attributes")) {
                    // qnhrange persists between calls, so an Attributes element attaches to the
                    // last Range seen, and one that appears before any Range is ignored.
                    if(qnhrange != null) {
                        qnhrange.setQnh_min(Integer.parseInt(((Element) childNode).getAttribute("qnh_min")));
                        qnhrange.setQnh_max(Integer.parseInt(((Element) childNode).getAttribute("qnh_max")));
                        qnhrange.setCorrection(Integer.parseInt(((Element) childNode).getAttribute("correction")));
                    }
                }
                visitRecursively(childNode);
            }
        }
    
    
    public void initQnhInfo()
    {
        // The QNH fields and the correction change only when the message flags the QNH as valid;
        // temperature and transition level follow their own flags below.
        if(msg.isQnhfl())
        {
            qnhInfo.setQnhValue(msg.getQnh());
            qnhInfo.setQnhIntValue(msg.getQnh_int());
            qnhInfo.setQnhDecValue(msg.getQnh_dec());
            qnhInfo.setQnhValueProposed(msg.getQnh());
            qnhInfo.setQnhIntValueProposed(msg.getQnh_int_proposed());
            qnhInfo.setQnhDecValueProposed(msg.getQnh_dec_proposed());
            qnhInfo.setQnhState(msg.getQnh_State());
            QnhData.AltitudeCorrection correzione =CheckCorrection(msg.getQnh());
            qnhInfo.setAltitudeCorrection(correzione);
            
        }
        if(msg.isTempfl())
        {
            qnhInfo.setTemperature(msg.getTemperature());
        }
        if(msg.isTlvfl())
        {
            qnhInfo.setTransitionLevel(msg.getTlv());
        }
        qnhInfo.setQnhType(QnhData.QnhType.STANDARD);

    }

    /**
     * Every range in the list is tested: min is inclusive and max exclusive, and a later matching
     * range overrides an earlier one. Example: with a range of id 2, min 1000 and max 1013, a
     * value of 1005 gives PLUS_20 and 1013 does not match it. With no match, or with an id other
     * than 1 to 3, the result is PLUS_0.
     */
    public QnhData.AltitudeCorrection CheckCorrection( short qnhValue )
    {
        QnhData.AltitudeCorrection correzione = QnhData.AltitudeCorrection.PLUS_0;
        for (QnhRange qnhRange : qnhrangeList) 
        {
            if( qnhValue >= qnhRange.getQnh_min() 
                    && qnhValue <qnhRange.getQnh_max() )
            {
                switch(qnhRange.getId())
                {
                    case 1:{
                      correzione = QnhData.AltitudeCorrection.PLUS_10;
                        break;
                    }
                    case 2:{
                        correzione = QnhData.AltitudeCorrection.PLUS_20;
                        break;
                    }
                    case 3:
                    {
                        correzione = QnhData.AltitudeCorrection.PLUS_10_FL_100_FL_180;
                        break;
                    }
                    default:{
                        correzione = QnhData.AltitudeCorrection.PLUS_0;
                        break;
                    }

                }
            }
        }
        return correzione;
    }



    /** 
     * Metodo x inviare le informazioni di leggenda del QNH nella lavagna
     * */ 
    private void encodeMsgToBlackboard() {
        IRawData message = encodeToRawData();
        BlackBoardUtility.addData(BlackBoardConstants_LIS.DataType.ENV_QNHINFO.name(), message);
    }

    private IRawData encodeToRawData() {
        IRawData json = RawDataFactory.create();
       
        // initQnhInfo always sets the type to STANDARD, so this value is the same for every
        // message.
        json.put("QNH_TYPE", qnhInfo.getQnhType());
        // Built from the message's integer and decimal parts rather than from qnhInfo, so it
        // changes even when the QNH flag is off; parts 1013 and 2 give "1013.2".
        json.put("QNH", msg.getQnh_int() + "." + msg.getQnh_dec() ); 
        json.put("TRANS_LEVEL", qnhInfo.getTransitionLevel());
        json.put("ALT_CORR", qnhInfo.getAltitudeCorrection());
        json.put("TEMPERATURE", qnhInfo.getTemperature());
        return json; 
    }
    
}
