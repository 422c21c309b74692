/*
 * Builds a CDBLanDispMessage through a chained set of calls. init creates the message with mode 0,
 * the given flow, order and message ids, and zero for the last two arguments. One setPayload
 * overload turns a string or a serialized data object into a list of bytes and stores it on the
 * message. build writes the size into the LAN display header and returns the message. Each
 * setPayload replaces the payload set before it, so only the last call counts. build belongs after
 * the payload call, because it reads the payload size at that moment.
 */
package XAI.XAIComponents.OrderController;

import XAI.XAIData.OrderData.cpdlc.CpdlcCloseHistoryData;
import XAI.XAIData.OrderData.cpdlc.CpdlcFailedLogonData;
import XAI.XAIData.OrderData.cpdlc.CpdlcHistoryData;
import XAI.XAIData.OrderData.cpdlc.CpdlcResponseData;
import XAI.XAIData.OrderData.env.SupervisorPrivilegeData;

import java.util.ArrayList;

public class CDBLanMessageBuilder {

    public static final byte DEFAULT_MODE=0;
    /**
     * These byte codes are public for callers; the builder itself reads only DEFAULT_MODE.
     */
    public static final byte OTAMG=0x1f;
    public static final byte HLC=0x77;//(CPDLC-ANSW
    /**
     * The casts store -2 and -1, which are the bytes 0xFE and 0xFF.
     */
    public static final byte D_GENMG2=(byte)-2;//(CPDLC-enable
    public static final byte D_GENMG=(byte)-1;//(CPDLC-MES)
    public static final byte HD_GENDB=(byte) 0x55;//(env
    public static final byte HD_EGRPMG=7;//(old env

    /**
     * This stays null until init fills it. A builder made with the implicit constructor would
     * throw NullPointerException on any setPayload or build.
     */
    private CDBLanDispMessage message;

    public static CDBLanMessageBuilder init(short flowId, byte orderId, byte messageId){
        CDBLanMessageBuilder builder = new CDBLanMessageBuilder();
        // The arguments are mode, flow id, order id, message id, then a zero short and a zero
        // byte.
        builder.message = new CDBLanDispMessage(DEFAULT_MODE, flowId,orderId,messageId,(short)0,(byte)0);
        return builder;
    }

    //metodi per settare payload di tipo stringa
    public CDBLanMessageBuilder setPayload(String data){
        // getBytes uses the platform default charset, so the payload length counts bytes rather
        // than characters: "AB" gives 2 bytes, but a non-ASCII character can give several.
        byte[] payload =  data.getBytes();
        ArrayList<Byte> arrayPayload =  new ArrayList<>();
        for ( byte b: payload){
            arrayPayload.add(Byte.valueOf(b));
        }
        message.setPayload(arrayPayload);
        return this;
    }

    //metodi per settare payload di tipo CpdlcCloseHistoryData

    public CDBLanMessageBuilder setPayload(CpdlcCloseHistoryData data) {
        // Each serialized byte is boxed one by one into a new list. A null data argument throws
        // NullPointerException here.
        byte[] payload =  data.serialize();
        ArrayList<Byte> arrayPayload =  new ArrayList<>();
        for ( byte b: payload){
            arrayPayload.add(Byte.valueOf(b));
        }
        message.setPayload(arrayPayload);
        return this;
    }

    //metodi per settare payload di tipo SupervisorPrivilegeData

    public CDBLanMessageBuilder setPayload(SupervisorPrivilegeData data) {
        byte[] payload =  data.serialize();
        ArrayList<Byte> arrayPayload =  new ArrayList<>();
        for ( byte b: payload){
            arrayPayload.add(Byte.valueOf(b));
        }
        message.setPayload(arrayPayload);
        return this;
    }


    //metodi per settare payload di tipo CpdlcHistoryData

    public CDBLanMessageBuilder setPayload(CpdlcHistoryData data) {
        byte[] payload =  data.serialize();
        ArrayList<Byte> arrayPayload =  new ArrayList<>();
        for ( byte b: payload){
            arrayPayload.add(Byte.valueOf(b));
        }
        message.setPayload(arrayPayload);
        return this;
    }



    //metodi per settare payload di tipo CpdlcFailedLogonData
    public CDBLanMessageBuilder setPayload(CpdlcFailedLogonData data) {
        byte[] payload =  data.serialize();
        ArrayList<Byte> arrayPayload =  new ArrayList<>();
        for ( byte b: payload){
            arrayPayload.add(Byte.valueOf(b));
        }
        message.setPayload(arrayPayload);
        return this;
    }

    //metodi per settare payload nullo
    public CDBLanMessageBuilder setPayload() {
        // The empty array gives an empty list, so build then sets the size to 30.
        byte[] payload =  new byte[0];
        ArrayList<Byte> arrayPayload =  new ArrayList<>();
        for ( byte b: payload){
            arrayPayload.add(Byte.valueOf(b));
        }
        message.setPayload(arrayPayload);
        return this;
    }

    //metodi per settare payload di tipo CpdlcResponseData
    public CDBLanMessageBuilder setPayload(CpdlcResponseData data) {
        byte[] payload =  data.serialize();
        ArrayList<Byte> arrayPayload =  new ArrayList<>();
        for ( byte b: payload){
            arrayPayload.add(Byte.valueOf(b));
        }
        message.setPayload(arrayPayload);
        return this;
    }

    //metodo per restituire messaggio ordine
    public CDBLanDispMessage build(){
        // The size is 30 fixed bytes plus the payload length, e.g. a 12-byte payload gives 42.
        // Payload changes made after build are not counted.
        message.getLanDispHeader().setMsgSize(30 + message.getPayload().size());
        return message;
    }
}
