/*
 * Serializes a plain LAN dispatch message: a 56-byte dispatch header, the mode at 56, the
 * designator at 57, and the payload from 58. The payload is a list of Byte values that starts
 * empty, so toByte works even if no payload was set. Each toByte call recomputes msgSize and
 * passes msgSize minus 4 to the header, which stores it as its own length. The array overload of
 * toByte serializes the given bytes in place of the list and leaves the list unchanged.
 */
package XAI.XAIComponents.OrderController;

import java.util.ArrayList;

public class CDBLanDispMessage {

    private CDBLanDispatchHeader lanDispHeader;
    /**
     * Counts the mode and designator bytes that sit between the header and the payload.
     */
    public static final short LAN_DISP_MESSAGE_SIZE = 2;
    private byte mode; // (1)
    private byte designator; // (1)
    private ArrayList<Byte> payload; // il messaggio generico

    
    private long msgSize = CDBLanDispatchHeader.LAN_DISP_HEADER_FULL_SIZE;

    public CDBLanDispMessage(short msg_id, short flow_id, byte orderId, byte messageId, short response_code, byte man_out) {
        // The byte arguments select the byte overloads. orderId becomes the designator and
        // messageId the mode.
        this.setDesignator( orderId );
        this.setMode( messageId );
        // Plain messages use wSLN 0, while extended ones use 0xFF.
        short wSLN = 0x0;
        this.lanDispHeader = new CDBLanDispatchHeader( this.msgSize, msg_id, flow_id, response_code, man_out, wSLN);

        // With this empty list, toByte yields 58 bytes and gives the header a size of 54.
        this.setPayload( new ArrayList<>() );
    }

    public byte[] toByte() {
        // For example, a 10-byte payload gives 56 + 2 + 10 = 68, and the header receives 64.
        this.msgSize = CDBLanDispatchHeader.LAN_DISP_HEADER_FULL_SIZE
                + LAN_DISP_MESSAGE_SIZE
                + this.getPayload().size();

        byte[] returnVector = new byte[(int)this.msgSize];

        byte[] lanDispHeader = this.lanDispHeader.toByte( this.msgSize - 4 );
        System.arraycopy( lanDispHeader, 0, returnVector, 0, lanDispHeader.length);

        returnVector[56] = this.getMode();
        returnVector[57] = this.getDesignator();

        byte[] payloadArray = this.getPayloadByte();
        System.arraycopy( payloadArray, 0, returnVector, 58, payloadArray.length );

        return returnVector;
    }
    
    public byte[] toByte(byte[] payloadArray ) {
        // The size comes from the given array, so a 10-byte array also yields 68 bytes.
        this.msgSize = CDBLanDispatchHeader.LAN_DISP_HEADER_FULL_SIZE
                + LAN_DISP_MESSAGE_SIZE
                + payloadArray.length;

        byte[] returnVector = new byte[(int)this.msgSize];

        byte[] lanDispHeader = this.lanDispHeader.toByte( this.msgSize - 4 );
        System.arraycopy( lanDispHeader, 0, returnVector, 0, lanDispHeader.length);

        returnVector[56] = this.getMode();
        returnVector[57] = this.getDesignator();

        System.arraycopy( payloadArray, 0, returnVector, 58, payloadArray.length );

        return returnVector;
    }


    /**
     * @return payload in byte[] format
     */
    public byte[] getPayloadByte() {
        // Each Byte is unboxed into the array in list order.
        byte[] MsgReduced = new byte[this.getPayload().size()];

        for( int i = 0  ; i < this.getPayload().size() ; i++ ){
            MsgReduced[ i ] = this.getPayload().get(i);
        }

        return MsgReduced;
    }

    public byte getMode() {
        return mode;
    }

    public void setMode( short mode ) {
        // Only the low 8 bits are kept, so 0x0102 becomes 0x02.
        this.mode = (byte) ( mode & 0xFF );
    }

    public byte getDesignator() {
        return designator;
    }

    public void setDesignator( short designator ) {
        this.designator = (byte) ( designator & 0xFF );
    }

    public CDBLanDispatchHeader getLanDispHeader() {
        return lanDispHeader;
    }

    public void setLanDispHeader( CDBLanDispatchHeader lanDispHeader ) {
        this.lanDispHeader = lanDispHeader;
    }

    public void setMode( byte mode ) {
        this.mode = mode;
    }

    public void setDesignator( byte designator ) {
        this.designator = designator;
    }

    public ArrayList<Byte> getPayload() {
        return payload;
    }

    public void setPayload( ArrayList<Byte> payload ) {
        this.payload = payload;
    }
    
}
