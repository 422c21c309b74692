package XAI.XAIComponents.RPController;

import DormeMex.GroundDataBase;

import XAI.XAIData.rp.GroundTrajectoryData;
import XAI.XAIUtilities.ConfigurationDataBlackBoard;

import applicationLIS.BlackBoardConstants_LIS;

import com.gifork.blackboard.BlackBoardUtility;
import com.gifork.commons.data.IRawData;

import java.util.List;
import java.util.Optional;

import usi.HDIFlightNotify;

/**
 * An enum with no constants cannot be instantiated, so it only holds static helpers.
 */
public enum Utils {
    ;

    private static String resp = "";

    /**
     * The indexes the sector helpers below assign to TWR, GND and every other sector.
     */
    public static final int GROUND_TWR_INDEX = 6;
    public static final int GROUND_GND_INDEX = 7;
    public static final int GROUND_CDC_INDEX = 8;

    /**
     * Reads MY_RESPLIST from the ENV_OWN blackboard entry; when the entry is absent the value from
     * the last read is kept and returned.
     */
    private static String getMyRespLis() {
        Optional<IRawData> jsonEnvOwn = BlackBoardUtility.getDataOpt(BlackBoardConstants_LIS.DataType.ENV_OWN.name());
        jsonEnvOwn.ifPresent(js -> resp = js.getSafeString("MY_RESPLIST"));
        return resp;
    }

    /**
     * Substring tests, so a list naming several roles can satisfy more than one of these checks.
     */
    public static boolean isGNDPosition() {
        return getMyRespLis().contains("GND");
    }

    public static boolean isTWRPosition() {
        return getMyRespLis().contains("TWR");
    }

    public static boolean isCDCPosition() {
        return getMyRespLis().contains("CDC");
    }

    /**
     * The inbound test runs last and overrides: flc 1 is never a departure, 2 always is, 3 and 4
     * need a pending or active Ffs state. Example: flc 3 with "VT" gives true, with "TL" false.
     * Other flc values give false; never returns null.
     */
    public static Boolean isDep(HDIFlightNotify item) {
        boolean flgDep = false;
        String state = XAI.XAIUtilities.Utils.byteArrayToStringUTF8(item.getP1().getFfs());
        if (isOutbound(item.getP1().getFlc())) {
            flgDep = true;
        } else if (isDomestic(item.getP1().getFlc()) || isLocal(item.getP1().getFlc())) {
            if (isPending(state) || isActive(state)) {
                flgDep = true;
            }
        }
        if (isInbound(item.getP1().getFlc())) {
            flgDep = false;
        } else if (isDomestic(item.getP1().getFlc()) || isLocal(item.getP1().getFlc())) {
            if (isLive(state) || isTerminate(state)) {
                flgDep = false;
            }
        }

        return flgDep;
    }

    public static boolean isPending(String state) {
        return "VT".equals(state) || "VE".equals(state);
    }

    public static boolean isTimeDummy(int timeRequest) {
        return timeRequest == 0xFFFF;
    }

    public static boolean isActive(String state) {
        return "VV".equals(state) || "PR".equals(state) || "PA".equals(state);
    }

    public static boolean isLive(String state) {
        return "DR".equals(state) || "DA".equals(state) || "TP".equals(state) || "TA".equals(state) || "DV".equals(state);
    }

    public static boolean isTerminate(String state) {
        return "TL".equals(state) || "TE".equals(state);
    }

    public static boolean isOutbound(int flc) {
        return flc == 2;
    }

    public static boolean isInbound(int flc) {
        return flc == 1;
    }

    public static boolean isDomestic(int flc) {
        return flc == 3;
    }

    public static boolean isLocal(int flc) {
        return flc == 4;
    }

    public static boolean isOWNPosition(int positionId) {
        return positionId == ConfigurationDataBlackBoard.getOwnp();
    }

    /**
     * Unknown bays give false; the exit type must match exactly, case included.
     */
    public static boolean isSelfManouvre(String pkBay) {
        if (GroundDataBase.getParkingbays().get(pkBay) != null) {
            return "Self_Manouvre".equals(GroundDataBase.getParkingbays().get(pkBay).getExitType());
        }
        return false;
    }

    /**
     * Type 2 or 5 in any sector; an empty list also gives null.
     */
    public static GroundTrajectoryData getNextHldpOrPKBToBeCleared(List<GroundTrajectoryData> trajectories) {
        //traverses the trajectories for a not cleared "HLDP" or "PKB" elements. As soon as such an
        //element is found, returns it. if none was found returns null
        boolean found = false;

        for (GroundTrajectoryData traj : trajectories) {
            if (((traj.getType() == 2) || (traj.getType() == 5)) && !traj.isCleared()) {
                found = true;
            }
            if (found) {
                return traj;
            }
        }
        return null;
    }

    public static boolean hasBeenTaxiCleared(List<GroundTrajectoryData> trajectories) {
        //traverses the trajectories for a cleared "HP" ground element. As soon as such an
        //element is found, returns true. if none was found returns false
        boolean found = false;

        for (GroundTrajectoryData traj : trajectories) {
            if ((traj.getType() == 2) && (traj.isCleared())) {
                found = true;
                break;
            }
        }
        return found;
    }

    public static boolean hasNotBeenTaxiCleared_withSector(List<GroundTrajectoryData> trajectories, int own_position) {
        //traverses the trajectories for a not cleared "HP" element of the given sector. As soon as such an
        //element is found, returns true. if none was found returns false
        boolean found = false;
        int id_position;
        for (GroundTrajectoryData traj : trajectories) {

            // Sector names compare case-insensitively; anything but TWR or GND, CDC included, maps
            // to 8, so own_position 8 matches every other sector.
            if (traj.getSector().equalsIgnoreCase("TWR")) id_position = GROUND_TWR_INDEX;
            else if (traj.getSector().equalsIgnoreCase("GND")) id_position = GROUND_GND_INDEX;
            else id_position = GROUND_CDC_INDEX;

            if ((traj.getType() == 2) && !traj.isCleared() && (id_position == own_position)) {
                found = true;
                break;
            }
        }
        return found;
    }

    public static boolean hasNotBeenTaxiClearedUpToPKB_withSector(List<GroundTrajectoryData> trajectories, int own_position) {
        //traverses the trajectories for a not cleared "HP" or "PKB" element of the given sector. As soon as such an
        //element is found, returns true. if none was found returns false
        boolean found = false;
        int id_position;

        for (GroundTrajectoryData traj : trajectories) {
            // Same sector mapping as above; here type 5 elements count as well.
            if (traj.getSector().equalsIgnoreCase("TWR")) id_position = GROUND_TWR_INDEX;
            else if (traj.getSector().equalsIgnoreCase("GND")) id_position = GROUND_GND_INDEX;
            else id_position = GROUND_CDC_INDEX;

            if (((traj.getType() == 2) || (traj.getType() == 5)) && !traj.isCleared() && (id_position == own_position)) {
                found = true;
                break;
            }
        }
        return found;
    }

    public static boolean hasNotBeenCompletelyTaxiCleared(List<GroundTrajectoryData> trajectories) {
        //traverses the trajectories for any not cleared element. As soon as such an
        //element is found, returns true. if none was found returns false
        boolean found = false;

        for (GroundTrajectoryData traj : trajectories) {
            if (!traj.isCleared()) {
                found = true;
                break;
            }
        }
        return found;
    }

    /**
     * Returns the cleared type 2 element nearest the end, or null when there is none or the list
     * is empty.
     */
    private static GroundTrajectoryData getLastClearedHP(List<GroundTrajectoryData> trajectories) {
        // traverses the trajectories from the last element up to the first
        // one
        boolean found = false;


        int trajSize = trajectories.size();
        for (int i = trajSize - 1; i >= 0; --i) {
            if ((trajectories.get(i).getType() == 2) && (trajectories.get(i).isCleared())) {
                found = true;
            }
            if (found) {

                return trajectories.get(i);
            }
        }
        return null;
    }

    /**
     * Example: [A, HP cleared, R] gives true when R's alias is a runway of airportName. A cleared
     * HP in last place has no successor and gives false. Only the last cleared type 2 element is
     * tested.
     */
    public static boolean needToCrossRunway(List<GroundTrajectoryData> trajectories, String airportName) {
        // checks whether the HP element (if any) is cleared and if it is followed by a runway
        // alias or not
        GroundTrajectoryData hp = getLastClearedHP(trajectories);

        if (hp != null) {
            for (int i = 0; i < trajectories.size(); ++i) {
                GroundTrajectoryData currentTrajData = trajectories.get(i);
                // Matching uses equals, so every element equal to the last cleared one is checked
                // against its successor.
                if ((currentTrajData.equals(hp)) && (i < (trajectories.size() - 1))) {
                    if (isAliasRwy(trajectories.get(i + 1).getAlias(), airportName)) {
                        return true;
                    }

                }
            }
        }

        return false;

    }

    public static GroundTrajectoryData get_HP_hasNotBeenTaxiCleared_withSector(List<GroundTrajectoryData> trajectories, int own_position) {
        //traverses the trajectories for a not cleared "HP" element of the given sector. As soon as such an
        //element is found, returns it. if none was found returns null
        boolean found = false;
        int id_position;
        for (GroundTrajectoryData traj : trajectories) {

            // Same sector mapping as hasNotBeenTaxiCleared_withSector; this returns the element
            // that method only reports.
            if (traj.getSector().equalsIgnoreCase("TWR")) id_position = GROUND_TWR_INDEX;
            else if (traj.getSector().equalsIgnoreCase("GND")) id_position = GROUND_GND_INDEX;
            else id_position = GROUND_CDC_INDEX;

            if ((traj.getType() == 2) && !traj.isCleared() && (id_position == own_position)) {
                found = true;
            }
            if (found) {
                return traj;
            }
        }
        return null;
    }

    /**
     * The list must not be empty, or get(size - 1) throws IndexOutOfBoundsException. Example with
     * types [2 cleared, 1, 2 uncleared, 1 uncleared]: an uncleared type 2 follows the last cleared
     * one, so false; [2 cleared, 1, 1 uncleared] gives true. With no cleared type 2 at all, an
     * uncleared last element gives true.
     */
    public static boolean isMissingOnlyLastClearance(List<GroundTrajectoryData> trajectories) {
        //If the last element is already cleared, then return false
        boolean islastTrajElemCleared = trajectories.get(trajectories.size() - 1).isCleared();
        if (islastTrajElemCleared) {
            return false;
        }

        // if after the last cleared HP there is other HP to be cleared, then
        // return false
        boolean areOtherHPToBeCleared = false;
        GroundTrajectoryData lastClearedHP = getLastClearedHP(trajectories);
        if (lastClearedHP != null) {
            // indexOf returns the first element equal to it, which may come before the one
            // getLastClearedHP found.
            int lastClearedHPIndex = trajectories.indexOf(lastClearedHP);
            if (lastClearedHPIndex < (trajectories.size() - 1)) {
                for (int j = lastClearedHPIndex + 1; j < trajectories.size(); ++j) {
                    if ((trajectories.get(j).getType() == 2) && !trajectories.get(j).isCleared()) {
                        areOtherHPToBeCleared = true;
                        break;
                    }
                }
            }
        }
        // return true if the last element is not cleared and if there is no other
        // HP to be cleared after the last cleared HP
        return !islastTrajElemCleared && !(areOtherHPToBeCleared);
    }

    /**
     * GroundDataBase.isRunway takes the airport first and the alias second.
     */
    public static boolean isAliasRwy(String alias, String airportName) {
        return GroundDataBase.isRunway(airportName, alias);
    }
}
