/*
 * Reads the EMMR trailing block, two times in a row, only to move the shared position past them;
 * nothing is stored.
 */
package XAI.XAIData.flight;

import XAI.XAIUtilities.Utils;

import java.time.LocalTime;

public class Contract_EMMR {

    public void init(Utils.BytePosition pos, byte[] data)
    {
        LocalTime dayTimestamp = null;

        // Dismount time
        dayTimestamp = Utils.initLocalTime(pos, data);

        // Retry time
        dayTimestamp = Utils.initLocalTime(pos, data);
    }
}
