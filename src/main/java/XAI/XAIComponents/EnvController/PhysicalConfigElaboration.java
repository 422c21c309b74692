package XAI.XAIComponents.EnvController;

import DormeMex.CDBMessage;

import XAI.XAIData.env.PhysicalConfig_Msg;

/** 
 *  PhysicalConfigElaboration :  
 *  Singleton per la gestione dei messaggi PUN e CI
 * */
public class PhysicalConfigElaboration {
    
    private boolean msgReceived = false;
    private PhysicalConfig_Msg msg = new PhysicalConfig_Msg();
    private static final PhysicalConfigElaboration instance = new PhysicalConfigElaboration();

    public static PhysicalConfigElaboration getInstance() {
        return instance;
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
        // The flag only ever goes from false to true. If init throws, the flag is left unchanged.
        if (!msgReceived) {
            msgReceived = true;
        }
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
    
    /*****************************************************
     *  Metodo per ritornare il valore PUN 
     *****************************************************/
    public  String getPun()
    {
        // This returns an empty string until a message has been decoded or injected, instead of
        // msg's default.
        String data="";
        if(msgReceived)
        {
            data = msg.getPun();
        }
        return data;
    }

    /*****************************************************
     *  Metodo per ritornare lo stato del CI 
     *****************************************************/
    public  boolean isCiStatus()
    {
        // This is true only after a message has arrived and ciStatus is exactly 1. Every other
        // value gives false.
        boolean isMonitoring = false;
        if(msgReceived)
        {
            if(msg.getCiStatus() == (short)1)
            {
                isMonitoring = true;
            }
        }
        return isMonitoring;
    }
    
    
    
    /**
     * Metodo provvisotio di test utilizzato per impostare come attributi interni 
     * della classe una istanza di un oggetto msg da utiliaizzare per i test (TestCdb*)
     */
    public void  setMsg_Test(PhysicalConfig_Msg _msg) {
        this.msg =_msg;
        this.msgReceived = true;
    }

}
