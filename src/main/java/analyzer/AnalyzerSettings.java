/*
 * Turns each WP_SETTINGS update into outgoing messages on the CDB subscriber. It acts only once
 * the environment has been seen operative and while the own world is not playback. The settings
 * JSON is parsed into GlobalSettings and sent as four fixed-size EGRPMG messages, one per viewer
 * settings index 0 to 3. The whole settings, serialized again and compressed, then go out as a
 * generic DB message. Static state is shared across calls: m_isEnvOperative latches true, and
 * m_version selects the id and header version of the generic DB message.
 */
package analyzer;

import DormeMex.CDBFlowType;
import XAI.XAIComponents.OrderController.CDBLanMessageBuilder;
import XAI.XAIComponents.OrderController.Access.OrderControllerCDBAccess;
import XAI.XAIComponents.OrderController.Access.OrderControllerCDBClient;
import XAI.XAIComponents.OrderController.CDBExtLanDispMessage;
import XAI.XAIComponents.OrderController.CDBGenericDBHeader;
import XAI.XAIComponents.OrderController.CDBLanDispMessage;
import XAI.XAIUtilities.Utils;

import applicationLIS.BlackBoardConstants_LIS;

import com.fourflight.WP.ECI.edmplayback.GlobalSettings;
import com.fourflight.WP.ECI.edmplayback.SUP_dpsmg_offc;
import com.gifork.auxiliary.subjectObserverEventEngine.IObserver;
import com.gifork.blackboard.BlackBoardUtility;
import com.gifork.blackboard.StorageManager;
import com.gifork.commons.data.IRawData;
import com.google.gson.Gson;

import java.nio.ByteBuffer;
import java.util.Optional;

/**
 * Analyzer for Settings retrieval.
 * <p>
 * The analyzer listens for the WP_SETTINGS BB. When the environment is operative and not in playback,
 * it sends an EGRPMG message for each of the four viewer settings and the whole settings
 * as a compressed generic DB message.
 * </p>
 */

public class AnalyzerSettings implements IObserver {


    /**
     * OWN_WORLD value that isOnPlayBack treats as playback.
     */
    public static final int PLB_WORLD = 4;

    /**
     * Latches: once XAI_STATE has reported XAI_ENV_STATE 2, the blackboard is no longer read.
     */
    private static boolean m_isEnvOperative=false;

    /**
     * Starts at 0 and becomes 1 during the first send in update; nothing here raises it further,
     * so it is only ever 0 or 1.
     */
    private static short m_version=0;

    private static final Gson M_GSON = new Gson();

    public AnalyzerSettings() {
    }

    public void register() {
        StorageManager.register(this, BlackBoardConstants_LIS.DataType.WP_SETTINGS.name());
    }

    @Override
    public void update(IRawData jsonMainViewer) {


        if (isEnvOperative()) {
            if(!isOnPlayBack()){
                // A missing DATA field falls back to "{}", which is parsed as an empty object.
                GlobalSettings set0= M_GSON.fromJson(jsonMainViewer.getSafeString("DATA","{}"),
                        GlobalSettings.class);
                createAndSendEGRPMG(set0,(byte)0);
                createAndSendEGRPMG(set0,(byte)1);
                createAndSendEGRPMG(set0,(byte)2);
                createAndSendEGRPMG(set0,(byte)3);
                String omniJson= M_GSON.toJson(set0);
                // the first time the settings are sent to all, then with the own id
                if(m_version==0) {
                    // With m_version at 0 the message goes out under the fixed id chosen in
                    // createAndSendCustomMsg with header version 0. After the increment the same
                    // JSON is sent again under MY_LP with version 1. If ENV_OWN is absent, both
                    // sends return early but m_version still becomes 1.
                    createAndSendCustomMsg(omniJson);
                    m_version++;
                    createAndSendCustomMsg(omniJson);
                }else createAndSendCustomMsg(omniJson);
            }
        }
    }

    /**
     *  join all the phases to create and send the EGRPMG msg
     * @param globalSettings the settings to send
     * @param index the index of the viewer settings
     */
    private static void createAndSendEGRPMG(GlobalSettings globalSettings,byte index){

        byte orderId=-2;
        byte messageId=CDBLanMessageBuilder.HD_EGRPMG;
        // Header for the configuration data flow with message id HD_EGRPMG; the remaining fields
        // are fixed constants.
        CDBLanDispMessage lanMessage = new CDBLanDispMessage(
                (short)0,
                CDBFlowType.CONFIGURATION_DATA_FLOW,
                (byte)-2,
                messageId,
                (short)0,
                (byte)0);
        byte[] egprmgPayload = createEGRPMG(globalSettings,index);
        // wTBN is set to the payload length, 868 bytes, before toByte serializes header and
        // payload together.
        lanMessage.getLanDispHeader().setwTBN((short) egprmgPayload.length);

        byte[]  egrpmgAllByteBuffer = lanMessage.toByte(egprmgPayload);
        OrderControllerCDBClient orderCDBClient=OrderControllerCDBAccess.getCDBSubscriber();
        orderCDBClient.sendMessage(egrpmgAllByteBuffer);
    }

    private static void createAndSendCustomMsg(String jsonToSend){
        CDBExtLanDispMessage extlanMessage = new CDBExtLanDispMessage(
                (short) 0,
                CDBFlowType.CONFIGURATION_DATA_FLOW,
                (byte) -2,
                CDBLanMessageBuilder.HD_GENDB,
                (short) 0,
                (byte) -2
        );



        // Without ENV_OWN nothing is sent, because MY_LP is needed as the id.
        Optional<IRawData> bbks = BlackBoardUtility.getDataOpt(BlackBoardConstants_LIS.DataType.ENV_OWN.name());
        if (bbks.isEmpty())
            return;
        String id = bbks.get().getSafeString("MY_LP");
        if(m_version==0)
            id="ALL_DB______000";
        // getBytes uses the platform default charset. The compressed length feeds both the generic
        // header and wTBN.
        byte[] compressedPayload=Utils.compressByteArray(jsonToSend.getBytes());
        CDBGenericDBHeader genericHeader=new CDBGenericDBHeader(BlackBoardConstants_LIS.DataType.WP_SETTINGS.name(), id, compressedPayload.length);
        byte[] genericDBHeaderByteArray=genericHeader.toByte(m_version);
        // ext header size + payload + generic DB header size + 4
        extlanMessage.getExtLanDispHeader().setwTBN((short)(205+compressedPayload.length+32+4));
        byte[] byteBufferToSend=extlanMessage.toByte(genericDBHeaderByteArray,compressedPayload);
        OrderControllerCDBClient orderCDBClient = OrderControllerCDBAccess.getCDBSubscriber();
        orderCDBClient.sendMessage(byteBufferToSend);
    }


    /**
     * Returns a zero-filled payload of msgSize + 2 = 868 bytes with fields of the selected viewer
     * settings at fixed offsets. The index is at 2 and the selected radius byte at 3. Offset X and
     * Y are shorts at 8 and 10, and the radius again as a short at 12. Three status bytes sit at
     * 82, 162 and 176; every other byte stays 0.
     */
    private static byte[] createEGRPMG(GlobalSettings globalSettings,byte viewerSettingsIndex){

        long msgSize=866;

        byte[] payload = new byte[(int)msgSize+2];


        payload[2] = viewerSettingsIndex;
        payload[3] = globalSettings.getSettings(viewerSettingsIndex).getSel_rad();

        SUP_dpsmg_offc offc = globalSettings.getSettings(viewerSettingsIndex).getActual_offc();

        Utils.BytePosition position = new Utils.BytePosition();
        // Each write sets its position explicitly, so the offsets do not depend on how addBytes
        // moves the position.
        position.setPosition(8);
        //Setup Dpf Main Panel Information
        //EGRPMG_SUPD_GRF_DTA_OFFC :  DP VIEW OFFSET
        byte[] tmpByteBuffer = ByteBuffer.allocate(2).putShort(offc.getX()).array();

        Utils.addBytes(position, payload, tmpByteBuffer);
        position.setPosition(10);

        tmpByteBuffer = ByteBuffer.allocate(2).putShort(offc.getY()).array();
        Utils.addBytes(position, payload, tmpByteBuffer);

        position.setPosition(12);
        // The radius byte is sign-extended to a short, so byte -1 is written as two 0xFF bytes.
        tmpByteBuffer = ByteBuffer.allocate(2).putShort((short) globalSettings.getSettings(viewerSettingsIndex).getSel_rad()).array();
        Utils.addBytes(position, payload, tmpByteBuffer);

        payload[82] = globalSettings.getSettings(viewerSettingsIndex).getByp_status();
        payload[162] = globalSettings.getSettings(viewerSettingsIndex).getSel_met_rad();
        payload[176] = globalSettings.getSettings(viewerSettingsIndex).getMbyp_flag();

        return payload;
    }

    /**
     * Reads XAI_STATE only until it first reports state 2, then returns the cached true.
     */
    private static boolean isEnvOperative() {
        if (!m_isEnvOperative) {
            Optional<IRawData> json = BlackBoardUtility.getDataOpt(BlackBoardConstants_LIS.DataType.XAI_STATE.name());
            if (json.isPresent() && json.get().getSafeInt("XAI_ENV_STATE") == 2) {
                m_isEnvOperative = true;
            }
        }
        return m_isEnvOperative;
    }

    /**
     * False when ENV_OWN is absent or its OWN_WORLD differs from PLB_WORLD.
     */
    private static boolean isOnPlayBack(){
        Optional<IRawData> bbKsource =  BlackBoardUtility.getDataOpt(BlackBoardConstants_LIS.DataType.ENV_OWN.name());
        return bbKsource.filter(iRawData -> iRawData.getSafeInt("OWN_WORLD") == PLB_WORLD).isPresent();
    }
}
