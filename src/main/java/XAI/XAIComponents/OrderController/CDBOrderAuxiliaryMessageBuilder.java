/*
 * Builds a CDBOrderAuxiliaryMessage step by step. init creates a configuration request on the
 * configuration data flow and attaches an empty auxiliary header. setAuxHeader fills in the dialog
 * id, order id and continue flag. A setPayload overload turns a string, a byte array or a
 * serialized data object into the payload list. build stamps the total size into the simple header
 * and returns the message. Each setPayload replaces the earlier list. build reads the list size
 * when it is called, so it comes last in the chain.
 */
package XAI.XAIComponents.OrderController;

import DormeMex.CDBFlowType;
import DormeMex.CDBToXAIDescriptors;
import XAI.XAIData.OrderData.env.LoginData;
import XAI.XAIData.OrderData.env.QNHData;
import XAI.XAIData.OrderData.env.SnetDeleteMap;
import XAI.XAIData.OrderData.env.SnetMap;

import java.util.ArrayList;

/**
 * classe per costruire l'OrderMessage indicato
 */
public class CDBOrderAuxiliaryMessageBuilder {

    /**
     * This stays null until init runs, and subclasses can reach it directly.
     */
    protected CDBOrderAuxiliaryMessage message;

    public static CDBOrderAuxiliaryMessageBuilder init() {
        CDBOrderAuxiliaryMessageBuilder builder = new CDBOrderAuxiliaryMessageBuilder();
        // The arguments map to the message's constructor as msg_id, flow_id, response_code 0 and
        // man_out 0.
        builder.message = new CDBOrderAuxiliaryMessage(CDBToXAIDescriptors.CDB_CONF_REQUEST,CDBFlowType.CONFIGURATION_DATA_FLOW,(short) 0,(byte) 0);
        // That constructor leaves the auxiliary header null. Attaching a fresh one here gives
        // setAuxHeader and toByte an object to use.
        builder.message.setAuxiliaryHeader(new CDBOrderAuxiliaryHeader());
        return builder;
    }

    //metodo per settare l'auxHeader aggiungendo il dialogID 
    public CDBOrderAuxiliaryMessageBuilder setAuxHeader(CDBOrderId orderID, String continueFlag) {
        CDBOrderAuxiliaryHeader orderHeader = message.getAuxiliaryHeader();
        // Math.random() is in [0,1), so multiplying by 32767 and truncating gives 0 to 32766 and
        // never a negative id. A second call overwrites the id with a new draw.
        short dialogId = (short)(Math.random() * Short.MAX_VALUE);
        orderHeader.setDialogID(dialogId);
        // Only the dialog id, order id and continue flag change. The diag string length, the diag
        // area, ref and refIDX keep their current values.
        orderHeader.setOrderID(orderID.getId());
        // continueFlag must be a decimal short: "1" gives 1, while "x" or "40000" throws
        // NumberFormatException after the dialog and order ids are already set.
        orderHeader.setContinueFlag(Short.parseShort(continueFlag));
        return this;
    }   
   
    
    //metodo per settare l'auxHeader aggiungendo il dialogID 
    public CDBOrderAuxiliaryMessageBuilder setAuxHeader(short orderID, String continueFlag) {
        // This does the same as the overload above, but takes the order id as a plain short.
        CDBOrderAuxiliaryHeader orderHeader = message.getAuxiliaryHeader();
        short dialogId = (short)(Math.random() * Short.MAX_VALUE);
        orderHeader.setDialogID(dialogId);
        orderHeader.setOrderID(orderID);
        orderHeader.setContinueFlag(Short.parseShort(continueFlag));
        return this;
    }   

    //metodi per settare payload di tipo stringa
    public CDBOrderAuxiliaryMessageBuilder setPayload(String data){	 
        // The bytes come from the platform default charset, so the payload length is a byte count,
        // not a character count.
        byte[] payload =  data.getBytes();
        ArrayList<Byte> arrayPayload =  new ArrayList<>();
        for ( byte b: payload){
            arrayPayload.add(Byte.valueOf(b));
        }
        message.setPayloadList(arrayPayload);
        return this;
    }
    
    //metodi per settare payload di tipo stringa, con '@' sostituito da byte 0
    public CDBOrderAuxiliaryMessageBuilder setPayload(String data, String type){	
        // Each byte equal to '@' becomes 0 and all others are kept. For example, "A@B" gives the
        // bytes A, 0, B, with the same length as the input.
        byte[] payload =  data.getBytes();
        ArrayList<Byte> arrayPayload =  new ArrayList<>();
        for ( byte b: payload){	
			char cspecial = (char)b;
			if(Character.toString(cspecial).equals("@")) {
				arrayPayload.add((byte)0);
				continue;
			}			
            arrayPayload.add(Byte.valueOf(b));
        }
        message.setPayloadList(arrayPayload);
       return this;
    }
	
     //metodi per settare payload di tipo SnetMap
    public CDBOrderAuxiliaryMessageBuilder setPayload(SnetMap data) {
        // The serialized bytes are boxed into a new list. A null argument throws
        // NullPointerException.
        byte[] payload =  data.serialize();
        ArrayList<Byte> arrayPayload =  new ArrayList<>();
        for ( byte b: payload){
            arrayPayload.add(Byte.valueOf(b));
        }
        message.setPayloadList(arrayPayload);
        return this;
    }
    
    //metodo per settare il payload di tipo LoginData
    public CDBOrderAuxiliaryMessageBuilder setPayload(LoginData data) {
        byte[] payload =  data.serialize();
        ArrayList<Byte> arrayPayload =  new ArrayList<>();
        for ( byte b: payload){
            arrayPayload.add(Byte.valueOf(b));
        }
        message.setPayloadList(arrayPayload);
        return this;
    }

    //metodi per settare payload di tipo QNHData
    public CDBOrderAuxiliaryMessageBuilder setPayload(QNHData data) {
        byte[] payload =  data.serialize();
        ArrayList<Byte> arrayPayload =  new ArrayList<>();
        for ( byte b: payload){
            arrayPayload.add(Byte.valueOf(b));
        }
        message.setPayloadList(arrayPayload);
        return this;
    }
    //metodi per settare payload di tipo SnetDeleteMap
    public CDBOrderAuxiliaryMessageBuilder setPayload(SnetDeleteMap data){
        byte[] payload =  data.serialize();
        ArrayList<Byte> arrayPayload =  new ArrayList<>();
        for ( byte b: payload){
            arrayPayload.add(Byte.valueOf(b));
        }
        message.setPayloadList(arrayPayload);
        return this;
    }
    
    public CDBOrderAuxiliaryMessageBuilder setPayload(){
        // Setting an empty list makes build report 118 as the size.
        byte[] payload =  new byte[0];
        ArrayList<Byte> arrayPayload =  new ArrayList<>();
        for ( byte b: payload){
            arrayPayload.add(Byte.valueOf(b));
        }
        message.setPayloadList(arrayPayload);
        return this;
    }
    
    //metodo per restituire messaggio ordine
    public CDBOrderAuxiliaryMessage build(){
        // 118 byte fissi + payload
        message.getSimpleHeader().setMsgSize(118 + message.getPayloadList().size());
        // The size was set just above from the current payload list. For example, a 10-byte
        // payload gives 118 + 10 = 128.
        return message;
    }
	
    //metodi per settare payload di tipo byte
    public CDBOrderAuxiliaryMessageBuilder setPayload(byte[] payload){	 
        // The values are copied into a new list, so later changes to the caller's array do not
        // reach the message.
        ArrayList<Byte> arrayPayload =  new ArrayList<>();
        for ( byte b: payload){
            arrayPayload.add(Byte.valueOf(b));
        }
        message.setPayloadList(arrayPayload);
        return this;
    }
}
