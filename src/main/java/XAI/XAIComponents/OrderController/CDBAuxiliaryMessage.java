/*
 * Serializes an auxiliary message as the bytes of the inherited simple header followed directly by
 * the payload bytes. The payload lives in the inherited list of Byte values, and getPayload
 * flattens it into an array that toByte appends. The header's size field is not computed here;
 * CDBAuxiliaryMessageBuilder.build sets it before the message is handed out.
 */
package XAI.XAIComponents.OrderController;

import DormeMex.CDBMessage;

import com.gifork.commons.log.LoggerFactory;
import com.leonardo.infrastructure.log.ILogger;

public class CDBAuxiliaryMessage extends CDBMessage {

    private static final ILogger logger = LoggerFactory.CreateLogger(CDBAuxiliaryMessage.class);

    public CDBAuxiliaryMessage(short msg_id, short flow_id, short response_code, byte man_out) {
        super(msg_id, flow_id, response_code, man_out);
    }

    // Routines for serialization and deserialization of Objects ---------------
    // ------------------------------------------------------------------------

    /**
     * Esegue la serializzazione del messaggio aux nella struttura dati dati
     * byte[] in maniera compatibile con il resto del software DMI
     * 
     */
    @Override
    public byte[] toByte() {

        String loggerCaller = "toByte()";

        byte[] simpleHeaderArray = getSimpleHeader().toByte();
        byte[] payloadArray = this.getPayload();
        // The result length is header length plus payload length, so a 10-byte payload adds
        // exactly 10 bytes to whatever the header produces.
        int size = simpleHeaderArray.length + payloadArray.length;

        logger.logDebug(loggerCaller, " size = " + size);
        logger.logDebug(loggerCaller, "msgSize: " + this.getSimpleHeader().getMsgSize());

        byte[] returnVector = new byte[size];

        // The header goes at offset 0 and the payload follows at once, with no padding or
        // separator.
        System.arraycopy(simpleHeaderArray, 0, returnVector, 0, simpleHeaderArray.length);
        System.arraycopy(payloadArray, 0, returnVector, simpleHeaderArray.length, payloadArray.length);

        return returnVector;
    }

    /**
     * @return payload in byte[] format
     */
    @Override
    public byte[] getPayload() {
        // Each Byte is unboxed into the array in list order, and an empty list yields an empty
        // array.
        byte[] payload = new byte[this.getPayloadList().size()];

        for (int i = 0; i < this.getPayloadList().size(); i++) {
            payload[i] = this.getPayloadList().get(i);
        }

        return payload;
    }
}
