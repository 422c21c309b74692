/*
 * Decodes a sector level list from a CDB payload, logs it at debug level, and publishes each
 * sector's name, ROP and minimum and maximum levels under ENV_HDI_SECTOR_LEVEL. After storing the
 * record, it forces an update of ENV_MYRESPONSIBILITIES with the id "NO_ID". The message object is
 * created once and refilled on every decodeMsg call.
 */
package XAI.XAIComponents.EnvController;

import DormeMex.CDBMessage;

import XAI.XAIData.env.HdiSectorLevelMsg;

import applicationLIS.BlackBoardConstants_LIS;

import com.gifork.blackboard.BlackBoardUtility;
import com.gifork.blackboard.ManagerBlackboard;
import com.gifork.commons.data.IRawData;
import com.gifork.commons.data.IRawDataArray;
import com.gifork.commons.data.IRawDataElement;
import com.gifork.commons.data.RawDataFactory;
import com.gifork.commons.log.LoggerFactory;
import com.leonardo.infrastructure.log.ILogger;

public class HdiSectorLevelElaboration {
    private static final ILogger logger = LoggerFactory.CreateLogger(HdiSectorLevelElaboration.class);
    private static final HdiSectorLevelElaboration instance = new HdiSectorLevelElaboration();

    //HdiSectorLevelMsg object
    private final HdiSectorLevelMsg msg = new HdiSectorLevelMsg();

    public static HdiSectorLevelElaboration getInstance() {
        return instance;
    }

    public void decodeMsg(CDBMessage cdbMessage) throws Exception {
        decodeMsgCDB(cdbMessage);
        sendData();
    }
    private void sendData() {
        encodeMsgToBlackboard();
    }
    private void decodeMsgCDB(CDBMessage cdbMessage) throws Exception {
        // Tags the debug line with the method name. The full decoded message is logged through
        // toString on every decode.
        String loggerCaller = "decodeMsgCDB()";
        msg.init(cdbMessage.getPayload());
        logger.logDebug(loggerCaller, msg.toString());
    }

    private void encodeMsgToBlackboard() {
        // The sector level record is added first and the MYRESPONSIBILITIES forced update is
        // issued second, so the update is requested only after the new levels are in the
        // blackboard.
        IRawData message = encodeToRawData();
        //HDI_SECTOR_LEVEL stored in blackboard
        BlackBoardUtility.addData(BlackBoardConstants_LIS.DataType.ENV_HDI_SECTOR_LEVEL.name(), message);
        //force an update of MYRESPONSIBILITIES
        ManagerBlackboard.forcedUpdate(BlackBoardConstants_LIS.DataType.ENV_MYRESPONSIBILITIES.name(), "NO_ID");
    }

    //HdiSectorLevelMsg -> JSON
    public IRawData encodeToRawData() {
        String loggerCaller = "encodeToRawData()";

        IRawData json = RawDataFactory.create();
        // Despite the key name, SECTOR_LEVEL_LIST holds the sector level count, not a list.
        json.put("SECTOR_LEVEL_LIST", msg.getnSectorLevelDbNum());

        IRawDataArray jArray = RawDataFactory.createArray();

        // When getSectorLevelItem returns null, the SECTOR_ARRAY_LIST key is omitted entirely, not
        // written as an empty array.
        if (msg.getSectorLevelItem() != null) {
            for (HdiSectorLevelMsg.DB_sector_levels sectLevel : msg.getSectorLevelItem()) {
                IRawDataElement jSectLevel = RawDataFactory.createElem();
                jSectLevel.put("SECTOR_NAME", sectLevel.getSectorName());
                jSectLevel.put("ROP", sectLevel.getRop());
                jSectLevel.put("LEVEL_MIN", sectLevel.getLevelMin());
                jSectLevel.put("LEVEL_MAX", sectLevel.getLevelMax());
                jArray.put(jSectLevel);
            }
            json.put("SECTOR_ARRAY_LIST", jArray);
        }
        return json;
    }
}
