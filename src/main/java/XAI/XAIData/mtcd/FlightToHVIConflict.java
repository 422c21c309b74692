/*
 * Decodes a conflict object followed by a conflict circle object from the same buffer position, in
 * that order, and exposes both as public fields.
 */
package XAI.XAIData.mtcd;

import XAI.XAIUtilities.Utils;

public class FlightToHVIConflict {
    public final ConflictObject firstObject = new ConflictObject();
    public final ConflictCircleObject secondObject = new ConflictCircleObject();

    public void init(Utils.BytePosition pos, byte[] data) throws Exception {
        firstObject.init(pos, data);
        secondObject.init(pos, data);
    }
}
