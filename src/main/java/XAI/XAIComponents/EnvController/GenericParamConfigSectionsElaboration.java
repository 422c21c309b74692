/*
 * Decodes a generic parameter configuration payload into one reused message object and publishes a
 * single boolean, PROBE, under ENV_PROBE. Every decodeMsg call overwrites the previous contents
 * and publishes again.
 */
package XAI.XAIComponents.EnvController;

import DormeMex.CDBMessage;

import XAI.XAIData.env.GenericParamConfigSections_Msg;

import applicationLIS.BlackBoardConstants_LIS;

import com.gifork.blackboard.BlackBoardUtility;
import com.gifork.commons.data.IRawData;
import com.gifork.commons.data.RawDataFactory;

public class GenericParamConfigSectionsElaboration {
    private static final GenericParamConfigSectionsElaboration instance = new GenericParamConfigSectionsElaboration();
    /**
     * Created once in the constructor and refilled by each msg.init, so it always holds the latest
     * payload.
     */
    private final GenericParamConfigSections_Msg msg;

    public static GenericParamConfigSectionsElaboration getInstance() {
        return instance;
    }

    private GenericParamConfigSectionsElaboration() {
        this.msg = new GenericParamConfigSections_Msg();
    }

    public void decodeMsg(CDBMessage cdbMessage) throws Exception {
        decodeMsgCDB(cdbMessage);
        sendData();
    }

    private void sendData() {
        encodeMsgToBlackboard();
    }

    private void encodeMsgToBlackboard() {
        IRawData message = encodeToRawData();
        BlackBoardUtility.addData(BlackBoardConstants_LIS.DataType.ENV_PROBE.name(), message);
    }

    private void decodeMsgCDB(CDBMessage cdbMessage) throws Exception {
        msg.init(cdbMessage.getPayload());
    }

    //conversion CDB <-> Blackboard
    public IRawData encodeToRawData() {
        IRawData json = RawDataFactory.create();

        // Only a probe type of exactly 1 gives true. Zero, 2 or any other value gives false.
        if(msg.getProbeType() == 1){
            json.put("PROBE", true);
        } else {
            json.put("PROBE", false);
        }

        return json;
    }
}
