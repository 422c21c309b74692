/*
 * Decodes a supervisor text message, logs its contents at debug level, and publishes it as
 * ENV_SUPERVISOR_MESSAGE. There is no received flag, so every decodeMsg call publishes, and init
 * overwrites the one message object each time.
 */
package XAI.XAIComponents.EnvController;

import DormeMex.CDBMessage;

import XAI.XAIData.env.Supervisor_MessageData;
import XAI.XAIUtilities.Utils;

import applicationLIS.BlackBoardConstants_LIS;

import com.gifork.blackboard.BlackBoardUtility;
import com.gifork.commons.data.IRawData;
import com.gifork.commons.data.RawDataFactory;
import com.gifork.commons.log.LoggerFactory;
import com.leonardo.infrastructure.log.ILogger;

public class SupervisorMessageElaboration
{
    /* Logger */
    private static final ILogger logger = LoggerFactory.CreateLogger(SupervisorMessageElaboration.class);

    /* Singleton management */
    private static final SupervisorMessageElaboration instance = new SupervisorMessageElaboration();

    public static SupervisorMessageElaboration getInstance()
    {
        return instance;
    }

    /* CDB Message Management */
    private final Supervisor_MessageData msg = new Supervisor_MessageData();

    public void decodeMsg(CDBMessage cdbMessage) throws Exception
    {
        decodeMsgCDB(cdbMessage);
        sendData();
    }

    private void sendData()
    {
        encodeMsgToBlackboard();
    }

    private void decodeMsgCDB(CDBMessage cdbMessage) throws Exception
    {
        String loggerCaller = "decodeMsgCDB()";
        msg.init(cdbMessage.getPayload());
        // Logs after init so the debug line shows the freshly decoded fields.
        logger.logDebug(loggerCaller, msg.toString());
    }

    private void encodeMsgToBlackboard()
    {
        IRawData message = encodeToRawData();
        BlackBoardUtility.addData(BlackBoardConstants_LIS.DataType.ENV_SUPERVISOR_MESSAGE.name(), message);
    }

    // encode to raw data
    public IRawData encodeToRawData()
    {
        IRawData json = RawDataFactory.create();

        // SVR_MESSAGE carries the text as returned by the message, without trimming.
        json.put("SVR_MESSAGE", this.msg.getSvr_text());
        // TIME comes from Utils.getTimestamp when the record is built, not from the message, so it
        // marks when the record was published.
        json.put("TIME", Utils.getTimestamp());
        return json;
    }
}
