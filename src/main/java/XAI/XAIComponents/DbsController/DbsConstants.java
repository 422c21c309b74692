/*
 * Defines the string keys under which DBS records are stored on the blackboard. It also defines an
 * enum that ranks a leader–follower pair's separation state into a colour index, used to look up
 * display colours.
 */
package XAI.XAIComponents.DbsController;

public class DbsConstants {

    public static final String PREFIX = "PREFIX";
    public static final String RWY_KEY = "RWY_KEY";

    public static final String ID = "DBS_ID";
    public static final String LEADER = "LEADER";
    public static final String LEADER_TEMPLATE_COLOR = "LEADER_TEMPLATE_COLOR";
    public static final String FOLLOWER = "FOLLOWER";
    public static final String FOLLOWER_TEMPLATE_COLOR = "FOLLOWER_TEMPLATE_COLOR";
    public static final String MIN_SEP = "MIN_SEP";
    public static final String DIST = "DIST";
    public static final String DELTA_DIST = "DELTA_DIST";
    public static final String DIST_RWY = "DIST_RWY";
    public static final String STATUS = "STATUS";
    public static final String TIME_DIST = "TIME_DIST";
    public static final String RQ_SEP = "RQ_SEP";
    public static final String IPO = "IPO";
    public static final String DPO = "DPO";
    public static final String STATE = "STATE";
     
    public static final String RN_DIST = "DBS_RN_DIST";
    public static final String DTL = "DBS_DTL";
    public static final String DBS_SEP_COLOR = "DBS_COLOR";

    public static final String LAT = "DBS_BRK_LAT";
    public static final String LON = "DBS_BRK_LON";
    public static final String RWY_ANGLE = "DBS_BRK_ANGLE";

    public enum RequestedSeparationType {

        //The separation between the aircraft is at least the rq sep
        SEPARATION_RESPECTED(0),
        //Some separation requested by the user is violated
        ORDER_SEPARATION_VIOLATED(1),
        //the wake turbulence proximity separation is violated
        WTC_SEPARATION_VIOLATED(2);

        /**
         * Turned into a string and used as the key into the DBS colour map, so these values have
         * to match the keys of that preloaded set.
         */
        private int colorType;

        private RequestedSeparationType(int colourType) {
            this.colorType = colourType;
        }

        int getColorType() {
            return colorType;
        }

        /**
         * A distance to go of zero or less means respected whatever the status. Otherwise status 0
         * to 2 gives ORDER_SEPARATION_VIOLATED, and any other status (3 to 7, negatives or values
         * above 7) stays at the WTC default. Example: dtlg 1.2 with status 5 gives
         * WTC_SEPARATION_VIOLATED; with status 1 it gives ORDER_SEPARATION_VIOLATED.
         */
        public static RequestedSeparationType getRequestedSeparationType(float dtlg, int status) {
            RequestedSeparationType res = RequestedSeparationType.WTC_SEPARATION_VIOLATED;
            if (dtlg <= 0) {
                res = RequestedSeparationType.SEPARATION_RESPECTED;
            } else {
                if (status >= 0 && status <= 2) {
                    res = RequestedSeparationType.ORDER_SEPARATION_VIOLATED;
                } else {
                    if (status >= 3 && status <= 7) {
                        res = RequestedSeparationType.WTC_SEPARATION_VIOLATED;
                    }
                }
            }
            return res;
        }
    }
}
