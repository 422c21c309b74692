package XAI.XAIComponents.EnvController;

import DormeMex.CDBMessage;

import XAI.XAIData.env.GenericDBMsg;

import application.pluginService.ServiceExecuter.IFunctionalService;
import application.pluginService.ServiceExecuter.ServiceExecuter;

import com.gifork.blackboard.BlackBoardUtility;
import com.gifork.commons.data.IRawData;
import com.gifork.commons.data.RawDataFactory;
import com.gifork.commons.log.LoggerFactory;
import com.leonardo.infrastructure.log.ILogger;

import java.util.ArrayList;
import java.util.List;
import java.util.Optional;

/**
 * HDI_GENERIC_DB_NOTIFY (149). Decodes the 205-byte generic-DB header and publishes one record of
 * the database on the blackboard type GENERIC_DB_<db name>, keyed by the db id, whose "payload" is
 * what the service registered under GENERIC_DB_<db name> makes of the data (for UserSettings the
 * gunzipped JSON). Databases without a registered service are not published. The AMAN and DMAN
 * databases are decoded by CDBClientEx itself and are left alone here.
 */
public class GenericDbDataElaboration {
    private static final ILogger LOGGER = LoggerFactory.CreateLogger(GenericDbDataElaboration.class);

    private static final GenericDbDataElaboration instance = new GenericDbDataElaboration();

    private static final String GENERIC_DB_PREFIX = "GENERIC_DB_";
    // db names decoded by CDBClientEx (AmanConstraintPoint_Msg, DmanGenericDbTable_Msg)
    private static final String AMAN_DB_NAME = "AMAN_CONF_";
    private static final String DMAN_DB_NAME = "DMAN_LIST______";

    /**
     * A new message is decoded for each notification: GenericDBMsg keeps the previous data when a
     * message carries none.
     */
    private GenericDBMsg msg = new GenericDBMsg();

    public static GenericDbDataElaboration getInstance() {
        return instance;
    }

    private GenericDbDataElaboration() {
    }

    /**
     * Errors are logged, not thrown: CDBClientEx decodes the AMAN and DMAN databases after this call,
     * in the same try block.
     */
    public void decodeMsgCDB(CDBMessage cdbMessage) {
        final String loggerCaller = "decodeMsgCDB()";
        try {
            msg = new GenericDBMsg();
            msg.init(cdbMessage.getPayload());

            if (msg.getDbNameString().contains(AMAN_DB_NAME) || msg.getDbNameString().equals(DMAN_DB_NAME)) {
                return;
            }
            sendData();
        } catch (Exception e) {
            LOGGER.logError(loggerCaller, e);
        }
    }

    private void sendData() {
        encodeMsgToBlackboard();
    }

    private void encodeMsgToBlackboard() {
        final String loggerCaller = "encodeMsgToBlackboard()";
        // The 15-character name and id are padded with '_' (CDBGenericDBHeader) or spaces
        // (UserSettingsHandler).
        String type = GENERIC_DB_PREFIX + trimPadding(msg.getDbNameString());
        String id = trimPadding(msg.getDbIdString());

        Optional<IFunctionalService> service = ServiceExecuter.getInstance().GetService(type);
        if (service.isEmpty()) {
            LOGGER.logDebug(loggerCaller, "no service for " + type + ", db id " + id);
            return;
        }

        IRawData json = RawDataFactory.create();
        json.put("payload", service.get().execute(encodeToRawData()));
        BlackBoardUtility.addData(type, id, json);
    }

    /**
     * The service request: "payload" is the db data as a List<Byte>.
     */
    public IRawData encodeToRawData() {
        IRawData json = RawDataFactory.create();
        List<Byte> payload = new ArrayList<>();
        if (msg.getDbData() != null) {
            for (byte b : msg.getDbData()) {
                payload.add(b);
            }
        }
        json.put("payload", payload);
        return json;
    }

    private static String trimPadding(String field) {
        return field.replaceAll("[_ \\u0000]+$", "");
    }
}
