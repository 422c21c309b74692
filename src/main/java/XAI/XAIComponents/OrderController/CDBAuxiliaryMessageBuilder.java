/*
 * Creates auxiliary messages in three steps: init makes the message, one setPayload overload fills
 * its payload, and build stamps the size into the header. Call init first, because the message
 * field stays null on a builder made any other way. Each setPayload overload turns a string, a
 * serialized data object or nothing into a list of Byte values and replaces whatever payload was
 * set before, so the last call wins.
 */
package XAI.XAIComponents.OrderController;

import XAI.XAIData.OrderData.env.FilterData;
import XAI.XAIData.OrderData.env.LoginData;
import XAI.XAIData.OrderData.env.StopBarDataOrder;

import java.util.ArrayList;

public class CDBAuxiliaryMessageBuilder {

    protected CDBAuxiliaryMessage message;

    public static CDBAuxiliaryMessageBuilder init(short msgId) {
        CDBAuxiliaryMessageBuilder builder = new CDBAuxiliaryMessageBuilder();
        // Every auxiliary message gets flow id 510, response code 0 and man_out 0; only the
        // message id varies.
        builder.message = new CDBAuxiliaryMessage(msgId, (short)510, (short)0, (byte)0);
        return builder;
    }

    public CDBAuxiliaryMessageBuilder setPayload(String data) {
        // String.getBytes uses the platform default charset, so the payload length for non-ASCII
        // text depends on that charset.
        byte[] payload = data.getBytes();
        ArrayList<Byte> arrayPayload = new ArrayList<>();
        for (byte b : payload)
            arrayPayload.add(b);

        message.setPayloadList(arrayPayload);
        return this;
    }

    public CDBAuxiliaryMessageBuilder setPayload(LoginData data) {
        byte[] payload = data.serialize();
        ArrayList<Byte> arrayPayload = new ArrayList<>();
        for (byte b : payload)
            arrayPayload.add(b);

        message.setPayloadList(arrayPayload);

        return this;
    }

    public CDBAuxiliaryMessageBuilder setPayload(FilterData data) {
        byte[] payload = data.serialize();
        ArrayList<Byte> arrayPayload = new ArrayList<>();
        for (byte b : payload)
            arrayPayload.add(b);

        message.setPayloadList(arrayPayload);

        return this;
    }

    public CDBAuxiliaryMessageBuilder setPayload(StopBarDataOrder data) {
        byte[] payload = data.serialize();
        ArrayList<Byte> arrayPayload = new ArrayList<>();
        for (byte b : payload)
            arrayPayload.add(b);

        message.setPayloadList(arrayPayload);
        return this;
    }

    /**
     * Leaves an empty payload, so build sets the size to exactly 26.
     */
    public CDBAuxiliaryMessageBuilder setPayload() {
        byte[] payload = new byte[] {};
        ArrayList<Byte> arrayPayload = new ArrayList<>();
        for (byte b : payload)
            arrayPayload.add(b);

        message.setPayloadList(arrayPayload);

        return this;
    }

    public CDBAuxiliaryMessage build() {
        // Size is 26 plus the payload byte count, so a 10-byte payload gives 36. It is computed
        // only here, so a payload changed after build is not reflected in the header.
        message.getSimpleHeader().setMsgSize(26 + message.getPayloadList().size());
        return message;
    }

}
