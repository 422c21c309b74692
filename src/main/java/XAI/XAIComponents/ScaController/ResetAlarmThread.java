package XAI.XAIComponents.ScaController;

import applicationLIS.BlackBoardConstants_LIS;

import com.gifork.auxiliary.ConfigurationFile;
import com.gifork.blackboard.BlackBoardUtility;
import com.gifork.commons.data.IRawData;
import com.leonardo.infrastructure.collections.IReadOnlyMap;
import com.leonardo.infrastructure.threads.Threads;

import java.util.Collection;

public class ResetAlarmThread {
    /**
     * SCA_TIME_TO_RESET is in seconds; the default 60 gives 60000 ms.
     */
    private static final int timeToReset = ConfigurationFile.getIntegerProperties("SCA_TIME_TO_RESET", 60) * 1000;

    /**
     * Starts the thread ResetAlarmThread.
     */
    public void start() {
        // Each call starts another endless thread. Checks run every 5 s after a 5 s delay, so an
        // alarm is dropped between timeToReset and about 5 s after that.
        Thread threadOfRecord = new Thread(() -> {
            Threads.Sleep(5000L);
            while (true) {
                checkAlarm();
                Threads.Sleep(5000L);
            }
        }, "ResetAlarmThread");
        threadOfRecord.start();
    }

    /**
     * Iterates on the alarm list in the blackboard and removes alarms that have exceeded the reset time.
     * <p>
     * The timeToReset var defines how long an alarm may go without updates 
     * before it is removed.
     */
    private static void checkAlarm() {
        IReadOnlyMap<String, IRawData> items = BlackBoardUtility.getAllData(BlackBoardConstants_LIS.DataType.SCA.name());
        Collection<IRawData> values = items.values();
        for (IRawData value : values) {
            long lastTimeUpdate = value.getSafeLong("LAST_TIME_UPDATE");
            long diffTime = System.currentTimeMillis() - lastTimeUpdate;
            if (diffTime >= timeToReset) {
                // An expired alarm is removed from both the SCA and RWY_ALARM data.
                BlackBoardUtility.removeData(BlackBoardConstants_LIS.DataType.SCA.name(), value);
                BlackBoardUtility.removeData(BlackBoardConstants_LIS.DataType.RWY_ALARM.name(), value);
            }
        }
    }
}
