/*
 * Turns one DBS sequence item into a blackboard record. It copies the item's fields under
 * DbsConstants keys and adds template colours for the leader and follower. It then derives display
 * values: a sphere distance between the two tracks, the requested separation, the distance to go
 * against it, and a colour. The colour is chosen from that distance and the item status through a
 * preloaded colour set.
 */
package XAI.XAIComponents.DbsController;

import applicationLIS.BlackBoardConstants_LIS;
import applicationLIS.Utils_LIS;

import com.gifork.blackboard.BlackBoardUtility;
import com.gifork.commons.coordinate.ConversionFunction;
import com.gifork.commons.data.IRawData;
import com.gifork.commons.data.IRawDataElement;
import com.gifork.commons.data.RawDataFactory;

import java.util.Optional;

import usi.DBSSequenceItem;

public class DBSItemData {

    IRawData jsonData = null;
    DBSSequenceItem item = null;
    
    public DBSItemData(DBSSequenceItem item) {
        this.item = item;
    }

    /**
     * Compute and return the spherical distance in nautical miles between the
     * leader and follower aircraft tracks.
     *
     * @param leader leader aircraft
     * @param follower follower aircraft
     * @return distance between leader and follower aircraft, 0 if a track is missing.
     */
    private static double computeRNDist(String leader, String follower) {

        Optional<IRawData> trkLeader = Utils_LIS.getTrkFromCs(leader);
        Optional<IRawData> trkFollower = Utils_LIS.getTrkFromCs(follower);
        if (trkLeader.isPresent() && trkFollower.isPresent()) {
            double lat1 = trkLeader.get().getSafeDouble("LATITUDE");
            double lon1 = trkLeader.get().getSafeDouble("LONGITUDE");
            double lat2 = trkFollower.get().getSafeDouble("LATITUDE");
            double lon2 = trkFollower.get().getSafeDouble("LONGITUDE");
            return ConversionFunction.calculateDistanceSphere(lat1, lon1, lat2, lon2).toNauticalMiles();
        }

        return 0.0;
    }

    private static String getComputedColor(DbsConstants.RequestedSeparationType type) {

        // Stays empty when the preloaded colour set is absent, so the record then carries an empty
        // colour string.
        String returnValue = "";
        Optional<IRawData> listColorGeneric = BlackBoardUtility.getDataOpt(BlackBoardConstants_LIS.DataType.PRELOADED_COLOR_SET.name(), "LIST_COLOR_GENERIC");
        if (listColorGeneric.isPresent()) {

            // The enum's colour index, as a string, keys the entry inside DBS_COLOR; for example
            // ORDER_SEPARATION_VIOLATED looks up "1" and returns its COLOR value.
            IRawDataElement colorMap = listColorGeneric.get().getSafeElement("DBS_COLOR");
            String colorType = String.valueOf(type.getColorType());
            returnValue = colorMap.getSafeElement(colorType).getSafeString("COLOR");
        }

        return returnValue;
    }
    
    public IRawData toJson () {
        IRawData data = RawDataFactory.create();
              
        
        data.put(DbsConstants.ID, item.getId());
        data.put(DbsConstants.LAT, item.getLatitude());
        data.put(DbsConstants.LON, item.getLongitude());
        data.put(DbsConstants.LEADER, item.getLeader());
        data.put(DbsConstants.LEADER_TEMPLATE_COLOR, Utils_LIS.getTemplateColorFromCs(item.getLeader()));
        data.put(DbsConstants.FOLLOWER, item.getFollower());
        data.put(DbsConstants.FOLLOWER_TEMPLATE_COLOR, Utils_LIS.getTemplateColorFromCs(item.getFollower()));
        data.put(DbsConstants.MIN_SEP, item.getMinSeparationNM());
        data.put(DbsConstants.DIST, item.getDistanceNM());
        data.put(DbsConstants.DELTA_DIST, item.getDeltaDistanceNM());
        data.put(DbsConstants.TIME_DIST, item.getTimeDistanceSEC());
        data.put(DbsConstants.DIST_RWY, item.getDistanceToRwy());
        data.put(DbsConstants.STATUS, item.getStatus());
        double rnDist = computeRNDist(item.getLeader(), item.getFollower());
        // One decimal in a field at least four wide, so 3.5 becomes " 3.5"; the decimal separator
        // follows the default locale.
        data.put(DbsConstants.RN_DIST, String.format("%4.1f", rnDist));
        // Advisory separation is the minimum plus the delta, and the distance to go is advisory
        // minus current distance, positive when the current distance is below the advisory.
        // Example: min 3.0, delta 0.5, distance 4.0 give advisory 3.5 and dtl -0.5, classed as
        // respected.
        float advisory = item.getMinSeparationNM() + item.getDeltaDistanceNM();
        float dtl = advisory - item.getDistanceNM();
        int status = item.getStatus();
        String rqSepColor = DBSItemData.getComputedColor(DbsConstants.RequestedSeparationType.getRequestedSeparationType(dtl, status));
        data.put(DbsConstants.RQ_SEP, String.format("%4.1f", advisory));
        // The plus flag always prints a sign, so a zero distance to go shows as "+0.0".
        data.put(DbsConstants.DTL, String.format("%+4.1f", dtl));
        data.put(DbsConstants.DBS_SEP_COLOR, rqSepColor);
                        
        return data;
    }        
}
