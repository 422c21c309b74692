package XAI.XAIComponents.EnvController;

import DormeMex.CDBMessage;

import XAI.XAIData.env.QnhAirControl_Msg;

import com.gifork.commons.log.LoggerFactory;
import com.leonardo.infrastructure.log.ILogger;

/** QnhAirpControlSecElaboration :  
 *  Singleton per la gestione dei messaggi QNH ELABORAZIONI SECONDARIA PER LA
 *  PER LA GESTIONE DEL QNH AEROPORTUALE
 * */
public class QnhAirpControlSecElaboration {

    /**
     * ILogger
     */
    private static final ILogger logger = LoggerFactory.CreateLogger(QnhAirpControlSecElaboration.class);

    /**
     * There is a single instance, and the private constructor prevents others.
     */
    private static final QnhAirpControlSecElaboration instance = new QnhAirpControlSecElaboration();

    /**
     *  Oggetto usato per salvare l'informazione ricevuta tramite QnhAirControl_Msg
     */
    private final QnhAirControl_Msg msg = new QnhAirControl_Msg();

    public static QnhAirpControlSecElaboration getInstance() {
        return instance;
    }

    private QnhAirpControlSecElaboration() {
    }

    /** 
     *  Metodo per decodificare il messaggio
     * 
     *  @param cdbMessage  contiene Messaggio ricevuto
     * 
     *  @throws Exception
     * */ 
    public void decodeMsg(CDBMessage cdbMessage) throws Exception {

        // This only decodes. Unlike the other elaborations, nothing is published to the blackboard
        // here.
        decodeMsgCDB(cdbMessage);
    }

    /** 
     *  Metodo per decodificare il messaggio CDB
     * 
     *  @param cdbMessage  contiene Messaggio ricevuto
     * 
     *  @throws Exception
     * */ 
    private void decodeMsgCDB(CDBMessage cdbMessage) throws Exception {

        String loggerCaller = "decodeMsgCDB()";

        // The same final msg object is re-initialised on every call.
        msg.init(cdbMessage.getPayload());
        /** DEBUG **/
        logger.logDebug(loggerCaller, msg.toString());
    }
}
