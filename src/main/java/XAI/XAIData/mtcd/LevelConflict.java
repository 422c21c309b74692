/*
 * Advances pos past a level conflict record of four shorts without keeping any of the values.
 */
package XAI.XAIData.mtcd;

import XAI.XAIUtilities.Utils;

public class LevelConflict {
     
    public void init(Utils.BytePosition pos, byte[] data)
    {
        Utils.getShortFromByte(pos, data);
        Utils.getShortFromByte(pos, data);
        Utils.getShortFromByte(pos, data);
        Utils.getShortFromByte(pos, data);
    }
}
