package XAI.XAIComponents.OrderController;

import DormeMex.CDBMessage;
import DormeMex.CDBSimpleHeader;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * Message made of a simple header, a 92-byte auxiliary header and a payload list.
 */
public class CDBOrderAuxiliaryMessage extends CDBMessage{
    
    private CDBOrderAuxiliaryHeader auxiliaryHeader;
    //generico
    public CDBOrderAuxiliaryMessage(short msg_id, short flow_id, short response_code, byte man_out) {
        super(msg_id, flow_id, response_code, man_out);
    }

    /**
     * The first 92 bytes of the parsed payload become the auxiliary header and the rest become the
     * payload. Arrays.copyOf pads with zeros, so the header always gets 92 bytes. A 100-byte
     * payload leaves 8 payload bytes.
     */
    public CDBOrderAuxiliaryMessage(CDBMessage message){
        this.setSimpleHeader(message.getSimpleHeader());
        // A message already split by the byte[] constructor keeps its header and payload.
        if (message instanceof CDBOrderAuxiliaryMessage) {
            this.setAuxiliaryHeader(((CDBOrderAuxiliaryMessage) message).getAuxiliaryHeader());
            this.setPayloadList(message.getPayloadList());
            return;
        }
        byte[] payload = message.getPayload();
        this.setAuxiliaryHeader(new CDBOrderAuxiliaryHeader(Arrays.copyOf(payload, 92)));
        this.setPayloadList(new ArrayList<Byte>());
        for(int i = 92; i < payload.length; i++){
            this.getPayloadList().add(Byte.valueOf(payload[i]));
        }
    }

    /**
     * The 92 bytes after the 30-byte simple header become the auxiliary header and everything
     * after them goes into the payload list, e.g. a 130-byte packet gives 8 bytes. A packet
     * shorter than 122 bytes gives an empty list.
     */
    public CDBOrderAuxiliaryMessage(byte[] pktRcv){
        //creo un simpleheader
        CDBSimpleHeader simpleHead = new CDBSimpleHeader(pktRcv);

        this.setSimpleHeader(simpleHead);
        //creo un auxiliary header passandone l'array di byte grezzo
        int auxStart = Math.min(CDBSimpleHeader.SIMPLE_HEADER_FULL_LENGTH, pktRcv.length);
        this.setAuxiliaryHeader(new CDBOrderAuxiliaryHeader(Arrays.copyOfRange(pktRcv, auxStart, auxStart + CDBOrderAuxiliaryHeader.AUX_HEADER_SIZE)));

        // lista del payload senza simpleHead (30B) e auxiliaryHeader (92B)
        int payloadStart = CDBSimpleHeader.SIMPLE_HEADER_FULL_LENGTH + CDBOrderAuxiliaryHeader.AUX_HEADER_SIZE;
        this.setPayloadList(new ArrayList<Byte>());
        for (int i = payloadStart; i < pktRcv.length; i++){
            this.getPayloadList().add(Byte.valueOf(pktRcv[i]));
        }
    }
    
    //metodi utilizzati per la conversione da Objects Message a array di byte
    @Override
    public byte[] toByte() {
        
        //legge l'array di byte del simpleHeader
        byte[] simpleHeaderArray = getSimpleHeader().toByte();
        //legge l'array di byte dell'auxHeader
        byte[] auxiliaryHeader = getAuxiliaryHeader().toByte();
        //legge l'array di byte del PayLoadList
        byte[] payloadArray = getPayload();
        //creo il risultato unendo i tre array
        int size = simpleHeaderArray.length + auxiliaryHeader.length + payloadArray.length;
        // The output order is simple header, auxiliary header, then payload.
        byte[] returnVector = new byte[size];
        System.arraycopy(simpleHeaderArray, 0, returnVector, 0, simpleHeaderArray.length);
        System.arraycopy(auxiliaryHeader, 0, returnVector, simpleHeaderArray.length, auxiliaryHeader.length);
        System.arraycopy(payloadArray, 0, returnVector, simpleHeaderArray.length + auxiliaryHeader.length, payloadArray.length);
        return returnVector;
    }
    
    @Override
    public byte[] getPayload(){
        byte[] payload = new byte[this.getPayloadList().size()];
        for(int i=0; i< this.getPayloadList().size(); i++){
            // Unboxing throws NullPointerException if the list holds a null.
            payload[i]= this.getPayloadList().get(i);
        }
        return payload;
    }
    
    /*************SETER GETTER******************/
    public CDBOrderAuxiliaryHeader getAuxiliaryHeader() {
        return auxiliaryHeader;
    }
    public void setAuxiliaryHeader(CDBOrderAuxiliaryHeader auxiliaryHeader) {
        this.auxiliaryHeader = auxiliaryHeader;
    }
}
