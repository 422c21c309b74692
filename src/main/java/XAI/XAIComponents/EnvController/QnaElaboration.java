package XAI.XAIComponents.EnvController;

import DormeMex.CDBMessage;

import XAI.XAIData.env.Qna_Msg;
import XAI.XAIData.env.QnhData;
import XAI.XAIData.env.Qnhbyairp;
import XAI.XAIUtilities.Utils;

import applicationLIS.BlackBoardConstants_LIS;

import com.gifork.blackboard.BlackBoardUtility;
import com.gifork.blackboard.ManagerBlackboard;
import com.gifork.commons.data.IRawData;
import com.gifork.commons.data.RawDataFactory;
import com.gifork.commons.log.LoggerFactory;
import com.leonardo.infrastructure.log.ILogger;

import java.util.Optional;

/** 
 *  QnaElaboration :  
 *  Singleton per la gestione dei messaggi QNH AEROPORTUALE
 * */
public class QnaElaboration {


    private static final QnaElaboration instance = new QnaElaboration();
    private static final ILogger logger = LoggerFactory.CreateLogger(QnaElaboration.class);
        /**
     *  Oggetto usato per salvare l'informazione ricevuta tramite Qna_Msg
     */
    private Qna_Msg msg = new Qna_Msg();

    /**
     *  Oggetto usato per la gestione delle info del qnh da lavagna
     */
    private QnhData qnhInfo;

    public static QnaElaboration getInstance() {
        return instance;
    }
   
    private QnaElaboration() {
    	
    }
    
    /** 
     *  Metodo per decodificare il messaggio
     *  e elaborarlo
     * 
     *  @param  cdbMessage  Messaggio ricevuto
     * 
     *  @throws Exception
     * */ 
    public void decodeMsg(CDBMessage cdbMessage) throws Exception {
    	
    	logger.logError("QnaElaboration:decodeMsg ", " QNH AREODROME");

        decodeMsgCDB(cdbMessage);
        int indexSelItem =  msg.getSelitem();

        // An out-of-range selection is logged and dropped. qnhInfo and the blackboard keep the
        // data from the last accepted message.
        if(indexSelItem >= msg.getItem_qnh().length)
        {
            logger.logError("QnaElaboration:decodeMsg ", "selexIndex RX :=" + indexSelItem);
            logger.logError("QnaElaboration:decodeMsg ", "numRec     RX :=" + msg.getRecnum());
            return;
        }
        // This must run before sendData, because encodeToRawData reads qnhInfo. qnhInfo stays null
        // until the first accepted message.
        initQnhInfo();
        MyAerodromesElaboration.getInstance().elaborateMyAerodromes(msg);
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

   
    public void initQnhInfo()
    {
        qnhInfo = new QnhData();
        /* Posizionamento sull'indice dell'item ricevuto(Comandato da K)*/
        int indiceselezionato = msg.getSelitem();

        // This depends on the bounds check in decodeMsg. If this public method is called directly
        // with a selitem of at least the array length, it throws ArrayIndexOutOfBoundsException.
        Qnhbyairp item = msg.getItem_qnh()[indiceselezionato];
        qnhInfo.setQnhValue(item.getQnh());
        qnhInfo.setQnhIntValue(item.getQnhIntValue());
        qnhInfo.setQnhDecValue(item.getQnhDecValue());
        qnhInfo.setQnhValueProposed(item.getQnh_proposed());
        qnhInfo.setQnhIntValueProposed(item.getQnhProposedIntValue());
        qnhInfo.setQnhDecValueProposed(item.getQnhProposedDecValue());
        qnhInfo.setQnhState(item.getQnh_state());
        // The correction uses the range table that QnhElaboration loads from its XML file when its
        // singleton is first created.
        QnhData.AltitudeCorrection correzione =QnhElaboration.getInstance().CheckCorrection(item.getQnh());
        qnhInfo.setAltitudeCorrection(correzione);
        qnhInfo.setTemperature(item.getTemperature());
        qnhInfo.setTransitionLevel(item.getTlv());
        qnhInfo.setQnhType(QnhData.QnhType.AERODROME);
        qnhInfo.setAirp(item.getAirp().trim());
        qnhInfo.setQnhfl(item.isQnhfl());
        qnhInfo.setTlvfl(item.isTlvfl());
        qnhInfo.setTempfl(item.isTempfl());
    }



    /** 
     *  Metodo per preparare i dati da mandare su b.b.
     * */ 
    private void encodeMsgToBlackboard() {
        IRawData message = encodeToRawData();

        // The entry is added first and then an update is forced on that same data type.
        BlackBoardUtility.addData(BlackBoardConstants_LIS.DataType.ENV_QNAINFO.name(), message);
        // Forza l'aggiornamento del dato in lavagna
        ManagerBlackboard.forcedAllUpdate(BlackBoardConstants_LIS.DataType.ENV_QNAINFO.name());

    }
    
    /**
     * Metodo provvisotio di test utilizzato per impostare come attributi interni 
     * della classe una istanza di un oggetto msg da utiliaizzare per i test (TestCdb*)
     */
    public void  setMsg_Test(Qna_Msg _msg) {
        // Only msg is replaced here. initQnhInfo must still run before encodeToRawData, because
        // that method dereferences qnhInfo.
        this.msg =_msg;

    }

    /** 
     * Metodo x inviare le informazioni di leggenda del QNH nella lavagna
     * */
    private IRawData encodeToRawData() {
        IRawData json = RawDataFactory.create();

        // In this message QNH_TYPE carries the airport code, not the QnhType enum that
        // QnhElaboration sends.
        json.put("QNH_TYPE", qnhInfo.getAirp());

        /************Imposto il valore string corretto********************/

        int  qnhInt = Utils.parteIntera((short) (int) qnhInfo.getQnhValue());
        // The value is truncated to int and then narrowed to short before Utils splits it. The
        // result is sent as an "int.dec" string.
        int  qnhDec = Utils.parteDecimale((short) (int) qnhInfo.getQnhValue());
        json.put("QNH", qnhInt +"."+qnhDec);

        /************Imposto il valore string corretto********************/
        int  qnhIntProposed = Utils.parteIntera((short) (int) qnhInfo.getQnhValueProposed());
        int  qnhDecProposed = Utils.parteDecimale((short) (int) qnhInfo.getQnhValueProposed());

        json.put("QNH_PROPOSED", qnhIntProposed+"."+qnhDecProposed);
        
        json.put("QNH_STATE", qnhInfo.getQnhState());
        json.put("TRANS_LEVEL", qnhInfo.getTransitionLevel());
        json.put("ALT_CORR", qnhInfo.getAltitudeCorrection());
        json.put("TEMPERATURE", qnhInfo.getTemperature());
        
        /************Impostare il SYMBOL del qnh da mostrarare********************/
        byte state = qnhInfo.getQnhState();
		String warning_Symbol = "NO_SYMBOL";
		boolean isProposedGen = false;
		boolean isRefreshGen = false;
		// Every airport item is scanned, not just the selected one. A state of 3, 8 or 13 wins and
		// stops the scan. State 16 gives REFRESH_GEN only when no such state is found. For
		// example, states {16, 8} give PROPOSED_GEN.
		for(Qnhbyairp qnhAirp: msg.getItem_qnh())
		{
			short stateQnhAirp = (short)qnhAirp.getQnh_state();
			if(stateQnhAirp == (short)3 || stateQnhAirp == (short)8 || stateQnhAirp == (short)13)
			{
				isProposedGen = true;
				break;
				
			}else if(stateQnhAirp ==(short)16)
			{
				isRefreshGen = true;
		    }
		}
		/* Se è presente almeno un qnh con stato proposed imposto 
		 * lo stato a proposed altrimenti controllo se almeno 
		 * viene visualizato un qnh proposed refreh(x enbale come simbolo)
		 * */
		if(isProposedGen)
		{
		   warning_Symbol = "PROPOSED_GEN";
		}else if(isRefreshGen)
		{
			warning_Symbol = "REFRESH_GEN";
		}
		json.put("QNH_SYMBOL", warning_Symbol);
		
		json.put("QNHFL", qnhInfo.isQnhfl());
		json.put("TLVFL", qnhInfo.isTlvfl());
		json.put("TEMPFL", qnhInfo.isTempfl());

		/************ Definisco il tempo di visualizzazione del qnh********************/
        if(state == (short)4
                || state == (short)5
                || state == (short)9
                || state == (short)10
                || state == (short)14
                || state == (short)15
                )
        {/*Se lo stato è 

             1. Qnh  View                    (4)
             2. Qnh  View Modify ok          (5) 
             3. Qnh_proposed_view            (9)  
             4. Qnh_proposed_view_modify_ok  (10)
             5. Qnh_refresh_view_modify_ok   (14)

           si impostare il tempo corrente nel campo SYSTEM_CURRENT_MILLSec
           ec si risetta lo stato
           */
            Optional<IRawData> jsonQN = 
                    BlackBoardUtility.getDataOpt(BlackBoardConstants_LIS.DataType.ENV_QNAINFO.name());
            // This reads ENV_QNAINFO. When that entry is absent, the timestamp starts at the
            // current time and STATUS_RESET is false.
            jsonQN.ifPresent(jsonQNA -> {
                /* Flag boolean che indica se è stato modificato il tempo in quanto il
                 * dato preso dalla black board ha un valore di stato diverso
                 * */
                boolean stateAlreadyActivated = false;
                if(!jsonQNA.isEmpty())
                {
                    /*Se lo stato x la visualizzazione del qnh di default è lo stesso 
                     * della black board non devo modificare il tempo
                     * 
                     * NB: se i due statti sono differenti il tempo da me generato 
                     * deve andare in "SYSTEM_CURRENT_MILLSec" ma poi il flag
                     * "stateAlreadyActivated" sarà false così verrà comuque
                     * impostato il messaggio
                     * */
                    short tmpState = (short)jsonQNA.getSafeInt("QNH_STATE");
                    // If the state is unchanged, the stored timestamp is kept so the display time
                    // does not restart. STATUS_RESET is still copied from the stored entry, and
                    // when it is true the symbol is forced back to NO_SYMBOL.
                    if(tmpState == state )
                    {
                        stateAlreadyActivated = true;
                        json.put("SYSTEM_CURRENT_MILLSec", 
                                jsonQNA.getSafeString("SYSTEM_CURRENT_MILLSec"));

                    }

                    /*Lo stato di reset del qnh lo inserisco sempre il valore 
                     * che prendo da lavagna
                     * */
                    json.put("STATUS_RESET", jsonQNA.getSafeBoolean("STATUS_RESET"));
                    /* Se lo stato è in reset reimposto il simbolo a no symbol */
                    if(jsonQNA.getSafeBoolean("STATUS_RESET"))
                        json.put("QNH_SYMBOL", "NO_SYMBOL");
                }

                // A new state or an empty stored entry restarts the timestamp at the current time.
                // STATUS_RESET is then overwritten with false.
                if(!stateAlreadyActivated)
                {
                    /**Se lo stato non è già stato impstato setto il tempo a quello 
                     * corrente
                     */
                    json.put("SYSTEM_CURRENT_MILLSec", System.currentTimeMillis());
                    json.put("STATUS_RESET", stateAlreadyActivated);
                }
            });
            if(!jsonQN.isPresent())
            {
                json.put("SYSTEM_CURRENT_MILLSec", System.currentTimeMillis());
                json.put("STATUS_RESET", false);
            }

        }else
        {
            //Nel caso in cui non ci sia un messaggio di allarme
            //Non devo invire il tempo di visualizzzaione
            json.put("STATUS_RESET", true);
        }
        return json;

    }

}
