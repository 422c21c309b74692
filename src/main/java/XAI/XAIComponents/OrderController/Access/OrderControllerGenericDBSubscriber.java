/*
 * Reads the generic DB names stored on the blackboard under PRELOADED_GENERICDB_SUBSCRIPTIONS /
 * SUBSCRIPTIONS. For each name it builds one subscription message and sends it through the client
 * returned by OrderControllerCDBAccess.getCDBSubscriber(). Each message is an ExtLanDisp message
 * on the configuration data flow, carrying a generic DB header that names the DB, followed by a
 * compressed payload. The enum has no constants and only static members, so it serves purely as a
 * holder of static methods.
 */
package XAI.XAIComponents.OrderController.Access;

import DormeMex.CDBFlowType;
import XAI.XAIComponents.OrderController.CDBLanMessageBuilder;
import XAI.XAIComponents.OrderController.CDBExtLanDispMessage;
import XAI.XAIComponents.OrderController.CDBGenericDBHeader;
import XAI.XAIData.OrderData.result.SimpleOrderResult;
import XAI.XAIInterfaces.order.IOrderResult;
import XAI.XAIUtilities.Utils;

import com.gifork.blackboard.BlackBoardUtility;
import com.gifork.commons.data.IRawData;
import com.gifork.commons.log.LoggerFactory;
import com.leonardo.infrastructure.log.ILogger;

import java.util.Optional;

public enum OrderControllerGenericDBSubscriber {
    /**
     * The empty constant list leaves the enum with no instances; everything is reached statically.
     */
    ;

    // LOGGER
    private static final ILogger logger = LoggerFactory.CreateLogger(OrderControllerGenericDBSubscriber.class);
    /**
     * Blackboard area and entry id read by subscribeToGenericDb; the keys of that entry are the DB
     * names to subscribe to.
     */
    public static final String SUB_BB = "PRELOADED_GENERICDB_SUBSCRIPTIONS";
    public static final String SUB_BB_ID = "SUBSCRIPTIONS";


    /**
     *
     * Method that subscribes to all the GenericDBs listed in the blackboard
     * (PRELOADED_GENERICDB_SUBSCRIPTIONS / SUBSCRIPTIONS)
     */
public static void subscribeToGenericDb() {

    String loggerCaller = "subscribeToGenericDb()";

    logger.logInfo(loggerCaller, "INIZIO RICHIESTA SOTTOSCRIZIONE GENERIC_DB => CDB");

    // An absent entry gives an empty Optional, which ends the method with an error log and no
    // messages sent.
    Optional<IRawData> json = BlackBoardUtility.getDataOpt(SUB_BB, SUB_BB_ID);
    if(json.isEmpty()){
        logger.logError(loggerCaller, "BB " + SUB_BB + " NON TROVATA");
        return;
    } else {
        logger.logInfo(loggerCaller, "GENERIC_DB => " + json.get());

        // Only the keys of the raw data are used, not their values, so each key produces one
        // subscription. The per-key try/catch keeps one failing name from stopping the rest of the
        // loop.
        json.get().getKeys().forEach((dbName) -> {
            try {
                createAndSendGenericDBSubscription(dbName);
            } catch (Exception e) {
                logger.logDebug(loggerCaller, "Exception in createAndSendGenericDBSubscription for: GENERIC_DB_" + dbName);
                logger.logDebug(loggerCaller, e);
            }
        });
    }
}

    /**
     * Method to create and send a Generic DB Subscription
     *
     * @param genericDbName The name of the GenericDB
     */
    public static void createAndSendGenericDBSubscription(String genericDbName) {

        String loggerCaller = "createAndSendGenericDBSubscription()";
        // - Compose and Send the activation message to the CDB (if without errors)

        IOrderResult orderResult = new SimpleOrderResult();
        orderResult.setOrderName(genericDbName);
        // The same version value 0 is passed both to the ExtLanDisp message and to the generic DB
        // header serialisation.
        short genericDbVersion = 0;
        try
        {
            CDBExtLanDispMessage extlanMessage = new CDBExtLanDispMessage((short) 0, CDBFlowType.CONFIGURATION_DATA_FLOW, (byte) -2
                    , CDBLanMessageBuilder.HD_GENDB, genericDbVersion, (byte) -2);
            // the generic DB Header follows the extLanDisp header
            byte[] payloadMessage = "".getBytes();
            // compress
            byte[] compressedPayloadMessage = Utils.compressByteArray(payloadMessage);
            String localDbName = "ALL_DB______000"; // Name of the table on which we want to subscribe
            // The header is given the compressed payload length, so compression has to happen
            // before the header is built.
            CDBGenericDBHeader genericHeader = new CDBGenericDBHeader(genericDbName, localDbName, compressedPayloadMessage.length);
            byte[] genericDBHeaderByteArray = genericHeader.toByte(genericDbVersion);
            short wTBN = 241;
            // wTBN is set on the ExtLanDisp header before toByte serialises the message, so the
            // value is part of the bytes sent.
            extlanMessage.getExtLanDispHeader().setwTBN(wTBN);
            // toByte receives the serialised generic header and the compressed payload as separate
            // arrays and returns the single buffer that is sent.
            byte[] byteBufferToSend = extlanMessage.toByte(genericDBHeaderByteArray, compressedPayloadMessage);
            // - Get the OrderController Sender client
            OrderControllerCDBClient orderCDBClient = OrderControllerCDBAccess.getCDBSubscriber();
            // - Send the activation message to the CDB
            orderCDBClient.sendMessage(byteBufferToSend);
            orderResult.setOk(true);
            logger.logInfo(loggerCaller, "> GENERIC_DB_" + orderResult.getOrderName() + " -> ESITO: OK");
        } catch (Exception e) {
            // Any exception while building or sending is caught here and only logged, so callers
            // such as subscribeToGenericDb never see it; the result is marked not OK only on this
            // path.
            orderResult.setOk(false);
            orderResult.setErrorDescription("NOT SENT");
            logger.logError(loggerCaller, "Send Error Description: ");
            logger.logError(loggerCaller, e);
        }

    }

}
