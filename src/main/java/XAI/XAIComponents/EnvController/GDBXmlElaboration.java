/*
 * Reloads the ground database when a file is configured and then publishes a timestamp under
 * ENV_GDB_LOAD. The incoming CDB message is never read; it only triggers the reload and the
 * notification.
 */
package XAI.XAIComponents.EnvController;

import DormeMex.CDBMessage;
import DormeMex.GroundDataBase;

import applicationLIS.BlackBoardConstants_LIS;

import com.gifork.auxiliary.ConfigurationFile;
import com.gifork.blackboard.BlackBoardUtility;
import com.gifork.commons.data.IRawData;
import com.gifork.commons.data.RawDataFactory;

public class GDBXmlElaboration {
    private static final GDBXmlElaboration instance = new GDBXmlElaboration();

    public static GDBXmlElaboration getInstance() {
        return instance;
    }

    private GDBXmlElaboration() {
    }

    public void decodeMsg(CDBMessage cdbMessage) throws Exception {
        // An empty or missing property skips the load, but the notification below is still sent.
        String gdbFile = ConfigurationFile.getProperties("LOAD_GROUND_DATABASE", "");
        if (!gdbFile.isEmpty()) {
            GroundDataBase.load(gdbFile);
        }

        encodeMsgToBlackboard();
    }


    //notifies the blackboard once the GDB loading has been performed
    private static void encodeMsgToBlackboard() {
        IRawData json = RawDataFactory.create();
        // The current time in milliseconds is the only payload, so each notification carries a
        // distinct value.
        json.put("STATE", System.currentTimeMillis());
        BlackBoardUtility.addData(BlackBoardConstants_LIS.DataType.ENV_GDB_LOAD.name(), json);
    }
}
