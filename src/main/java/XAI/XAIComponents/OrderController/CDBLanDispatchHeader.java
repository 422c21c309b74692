/*
 * Builds the 56-byte LAN dispatch header shared by the plain and extended dispatch messages. The
 * bytes of a CDBSimpleHeader come first, and the dispatch words follow at offsets 30–55, each two
 * bytes wide and low byte first. The constructor creates the simple header and, if blackboard data
 * for ENV_OWN is present, takes wISN from its OWN_NODE_INDEX entry. toByte stores the size it is
 * given in both this header and the simple header before serializing, so the caller must pass the
 * length it wants encoded. wTBN, wISN and wSLN are the only words that can change; the other
 * dispatch words are final constants.
 */
package XAI.XAIComponents.OrderController;

import DormeMex.CDBSimpleHeader;

import applicationLIS.BlackBoardConstants_LIS;

import com.gifork.blackboard.BlackBoardUtility;
import com.gifork.commons.data.IRawData;

import java.util.Optional;

public class CDBLanDispatchHeader {

    public static final int MSG_SIZE = 4;
    public static final int LAN_DISP_HEADER_SIZE = 30;
    /**
     * The first 30 bytes (LAN_DISP_HEADER_SIZE) belong to the simple header and the remaining 26
     * to the dispatch words.
     */
    public static final int LAN_DISP_HEADER_FULL_SIZE = 56;

    public static final short DEFAULT_FLOW_ID = 0;

    public static final short RCDORDERDISPATCH = 0; // Order Dispatch
    public static final short DM2TY = 9; // Controller designator
    public static final short SEQUENCE = 1; // messaggio sequenziale
    public static final short LANMAIN = 0; // routing loop: not in primary lan
    public static final int LAN_SPARE_SIZE = 6;

    public static final short DP = 1;
    public static final short LANDPSID = 34;

    private long msgSize;

    public CDBSimpleHeader cdbSimpleHeader;

    /**
     * Offsets are 30 for wLdsmg, 32 flowId, 34 wTBN, 36 wMsgType, 38 wSTY, 40 wLSL, 48 wSCO, 50
     * wISF, 52 wISN and 54 wSLN, with 42–47 zero.
     */
    public final short wLdsmg = RCDORDERDISPATCH; // (2)
    /**
     * This word is always 0; the constructor's flowId parameter goes only into the simple header.
     */
    public final short flowId = DEFAULT_FLOW_ID; // (2)
    public short wTBN; // (2) // numero di applicazioni destinatarie da definire
    public final short wMsgType = DM2TY; // (2)
    public final short wSTY = SEQUENCE; // (2)
    public final short wLSL = LANMAIN; // (2)
    public final short wSCO = DP; // (2)
    public final short wISF = LANDPSID; // (2)

    public short wISN; // (2)
    public short wSLN; // (2)

    public CDBLanDispatchHeader( long msgSize, short msgId, short flowId, short responseCode, byte manAut,
            short wSLN ){
        this.msgSize = msgSize;
        // The simple header gets the initial size here, and toByte later replaces it.
        this.cdbSimpleHeader = new CDBSimpleHeader( this.msgSize, msgId, flowId, responseCode, manAut);
        this.wSLN = wSLN;

        Optional<IRawData> bb = BlackBoardUtility.getDataOpt(BlackBoardConstants_LIS.DataType.ENV_OWN.name());
        // OWN_NODE_INDEX is read with 0 as the fallback and narrowed to short. If no ENV_OWN data
        // exists, wISN keeps Java's default of 0.
        bb.ifPresent( iRawData -> wISN = (short) iRawData.getSafeInt("OWN_NODE_INDEX", 0));
    }

    public byte[] toByte(long msgSize ) {

        this.msgSize = msgSize;
        // The size is pushed into the simple header before it is serialized, so its bytes carry
        // the new length.
        this.cdbSimpleHeader.setMsgSize(this.msgSize);

        byte[] returnVector = new byte[LAN_DISP_HEADER_FULL_SIZE];

        byte[] simpleHeaderArray = this.cdbSimpleHeader.toByte();
        System.arraycopy( simpleHeaderArray, 0, returnVector, 0, simpleHeaderArray.length );

        // Words are written low byte first, so wMsgType 9 gives 0x09, 0x00 at 36–37 and wISF 34
        // gives 0x22, 0x00 at 50–51.
        returnVector[30] = (byte) ( ( wLdsmg ) & 0xFF );
        returnVector[31] = (byte) ( ( wLdsmg >> 8 ) & 0xFF );
        returnVector[32] = (byte) ( ( flowId ) & 0xFF );
        returnVector[33] = (byte) ( ( flowId >> 8 ) & 0xFF );
        returnVector[34] = (byte) ( ( wTBN ) & 0xFF );
        returnVector[35] = (byte) ( ( wTBN >> 8 ) & 0xFF );

        returnVector[36] = (byte) ( ( wMsgType ) & 0xFF );
        returnVector[37] = (byte) ( ( wMsgType >> 8 ) & 0xFF );
        returnVector[38] = (byte) ( ( wSTY ) & 0xFF );
        returnVector[39] = (byte) ( ( wSTY >> 8 ) & 0xFF );
        returnVector[40] = (byte) ( ( wLSL ) & 0xFF );
        returnVector[41] = (byte) ( ( wLSL >> 8 ) & 0xFF );

        // spare 6 byte
        for( int i = 42 ; i < 48 ; i++ ) {
            returnVector[i] = 0;
        }

        returnVector[48] = (byte) ( ( wSCO ) & 0xFF );
        returnVector[49] = (byte) ( ( wSCO >> 8 ) & 0xFF );
        returnVector[50] = (byte) ( ( wISF ) & 0xFF );
        returnVector[51] = (byte) ( ( wISF >> 8 ) & 0xFF );

        // wISN comes from the blackboard; wSLN is 0xFF for extended messages and 0 for plain ones.
        returnVector[52] = (byte) ( ( wISN ) & 0xFF );
        returnVector[53] = (byte) ( ( wISN >> 8 ) & 0xFF );
        returnVector[54] = (byte) ( ( wSLN ) & 0xFF );
        returnVector[55] = (byte) ( ( wSLN >> 8 ) & 0xFF );

        return returnVector;
    }

    public short getwTBN() {
        return wTBN;
    }

    public void setwTBN( short wTBN ) {
        this.wTBN = wTBN;
    }

    public long getMsgSize() {
        return msgSize;
    }

    public void setMsgSize( long msgSize ) {
        // Only stores the value; the simple header is not updated, and the next toByte call
        // overwrites it with its own argument.
        this.msgSize = msgSize;
    }


}
