/*
 * Creates extended LAN dispatch messages: init builds the message with message id 0 and response
 * code 0, a setPayload overload stores either raw string bytes or a generic DB header followed by
 * a serialized supervisor map, and build sets the dispatch header size. A later setPayload
 * replaces an earlier one.
 */
package XAI.XAIComponents.OrderController;

import XAI.XAIData.OrderData.env.SupervisorMapData;

public class CDBExtLanMessageBuilder {

    private CDBExtLanDispMessage message;

    public static CDBExtLanMessageBuilder init( short flowId, byte orderId, byte messageId, byte manAut) {
        CDBExtLanMessageBuilder builder = new CDBExtLanMessageBuilder();
        builder.message = new CDBExtLanDispMessage((short) 0,
                flowId,
                orderId,
                messageId,
                (short) 0,
                manAut);
        return builder;
    }

    public CDBExtLanMessageBuilder setPayload(String data) {
        message.setPayload(data.getBytes());
        return this;
    }

    
    public CDBExtLanMessageBuilder setPayload( SupervisorMapData data ) {

        byte[] mapArray = data.serialize();

        // The 14-character name is padded to 15 with '_' by CDBGenericDBHeader. The size recorded
        // in the header is the map length alone, without the header's 205 bytes.
        CDBGenericDBHeader genericHeader = new CDBGenericDBHeader( "SUPERVISOR_MAP",
                                                                    data.getMapDbId(), 
                                                                    mapArray.length );
        // The map's version ends up in bytes 18–19 of the 205-byte generic header.
        byte[] genericDBHeaderByteArray = genericHeader.toByte( data.getVersion() );

        byte[] arrayPayload = new byte[genericDBHeaderByteArray.length + mapArray.length];

        System.arraycopy(genericDBHeaderByteArray, 0, arrayPayload, 0, genericDBHeaderByteArray.length);

        // The map bytes follow the 205-byte header directly, so a 100-byte map makes a 305-byte
        // payload.
        System.arraycopy( mapArray, 0, arrayPayload, genericDBHeaderByteArray.length,  mapArray.length);

        this.message.setPayload( arrayPayload );

        return this;
    }

    public CDBExtLanDispMessage build() {
        // Sets 30 plus the payload length, so a 305-byte payload gives 335.
        // CDBExtLanDispMessage.toByte overwrites this value with its own computed length when it
        // serializes.
        message.getExtLanDispHeader().setMsgSize(30 + message.getPayloadSize());
        return message;
    }

}
