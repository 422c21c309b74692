/*
 * Decodes a whole message into a fixed table of MAX_RWY_TABLE_AIRP control items. One cursor
 * starts at the beginning of the buffer and is passed to each RwyAirpSectControlItem.init in turn.
 */
package XAI.XAIData.env;

import XAI.XAIUtilities.Utils.BytePosition;

public class RwyAirpSector_Msg {
    public static final short MAX_RWY_TABLE_AIRP = 100;

    private RwyAirpSectControlItem[] rwyAirpControlSec;

    public RwyAirpSectControlItem[] getRwyAirpControlSec() {
        return this.rwyAirpControlSec;
    }

    public void setRwyAirpControlSec(RwyAirpSectControlItem[] rwyAirpControlSec) {
        this.rwyAirpControlSec = rwyAirpControlSec;
    }

    public void init(byte[] data) throws Exception {
        BytePosition pos = new BytePosition();

        // No count is read, so all 100 entries are always decoded and stored, including blank
        // trailing ones.
        this.rwyAirpControlSec = new RwyAirpSectControlItem[MAX_RWY_TABLE_AIRP];

        for (int i = 0; i<MAX_RWY_TABLE_AIRP; i++ ) {
            RwyAirpSectControlItem tmp = new RwyAirpSectControlItem();
            tmp.init(pos,data);
            this.rwyAirpControlSec[i] = tmp;
        }
    }
}
