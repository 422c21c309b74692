package XAI.XAIComponents.EnvController;

import DormeMex.CDBMessage;

import XAI.XAIData.env.Password_Msg;
import XAI.XAIUtilities.Utils;

import applicationLIS.BlackBoardConstants_LIS;

import com.fourflight.WP.ECI.edm.Operation;
import com.gifork.blackboard.BlackBoardUtility;
import com.gifork.commons.data.IRawData;
import com.gifork.commons.data.RawDataFactory;

import java.util.Optional;

/** 
 *  PasswordElaboration :  
 *  Singleton per la gestione dei messaggi PASSWORD
 * */
public class PasswordElaboration {

    /**
     * The only instance, created when the class loads. Every caller shares its msg, msgReceived
     * and operation.
     */
    private static final PasswordElaboration instance = new PasswordElaboration();
    
    /* Flag di ricezione del messaggio */
    private boolean msgReceived = false;
    
    private Password_Msg msg = new Password_Msg();

    
    /** Operazione da effettuare (inserimento o update) */
    private Operation operation = Operation.INSERT;
    
    public static PasswordElaboration getInstance() {
        return instance;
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
        decodeMsgCDB(cdbMessage);
        // Only the first decoded message is an INSERT. msgReceived is never cleared, so every
        // later message is handled as an UPDATE.
        operation = Operation.UPDATE;
        if (!msgReceived) {
            operation = Operation.INSERT;
            msgReceived = true;
        }
        sendData();
    }
    
    /** 
     *  Metodo per inviare il messaggio decodificato
     * */ 
    private void sendData() {
        if (!msgReceived)
            return;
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
    
    /** 
     * Metodo x inviare le informazioni di password nella lavagna
     * */ 
    private void encodeMsgToBlackboard() {
        IRawData message = encodeToRawData();
        BlackBoardUtility.addData(BlackBoardConstants_LIS.DataType.ENV_PASSWORD.name(), message);
    }
    /**
     * Metodo di test utilizzato per impostare come attributi interni 
     * della classe una istanza di un oggetto msg da utilizzare per i test di integrazione (TestCdb*)
     */
    public void  setMsg_Test(Password_Msg msg) {
        // This also sets msgReceived, so the next decodeMsg call is treated as an UPDATE.
        this.msg =msg;
        this.msgReceived = true;
    }

	/** 
     *  Metodo che trasforma i dati 
     *  in un oggetto IRawData
     * */ 
    public IRawData encodeToRawData() {
        IRawData json = RawDataFactory.create();
       
        json.put("PASSWORD_ACTION", msg.getPassw_action());
        json.put("SPV_TYPE", msg.getSpv_type());
        // Both flags start false and at most one becomes true. That happens only when spv_enable
        // is 1: spv_type 0 selects civil, and any other type selects military.
        json.put("MIL_SPV_ENABLE",false );
        json.put("CIVIL_SPV_ENABLE",false );
        if(msg.getSpv_enable() ==1)
        {
            if(msg.getSpv_type() ==0)
            {
                json.put("CIVIL_SPV_ENABLE",true );
            }else
            {
                json.put("MIL_SPV_ENABLE",true ); 
            }
        }
        
        String appoFixed = msg.getPassword();
        String appoResult = Utils.removeNotValidChar(appoFixed);
        // INSERT always publishes the message password. On UPDATE, only action 2 does so. Any
        // other action re-publishes the PASSWORD already stored, or an empty string when there is
        // no ENV_PASSWORD entry.
        if( operation == Operation.INSERT )
        {
            json.put("PASSWORD", appoResult);
            
        }else
        {
            String pwdBlack = "";
            // This is read before addData replaces the entry, so it holds the previously published
            // password.
            Optional<IRawData>  jsonPwd = 
                    BlackBoardUtility.getDataOpt(BlackBoardConstants_LIS.DataType.ENV_PASSWORD.name());
            if(jsonPwd.isPresent())
            {
                pwdBlack = jsonPwd.get().getSafeString("PASSWORD");
            }
            /**** In caso di operazione UPDATE bisogna capire l'azione da intraprendere *****/
            if( msg.getPassw_action() == (short)2)
            {
                /* Se l'azione è un nuovo inserimento allora devo prendere i
                 * i valori del mesaggio*/
                json.put("PASSWORD", appoResult);
            }else
            {
                /* Se l'azione è l'abilitazione oppure un errore devo mantenere i vecchi dati */
                json.put("PASSWORD", pwdBlack);  
            }
        }
        return json;
    }
    
}
