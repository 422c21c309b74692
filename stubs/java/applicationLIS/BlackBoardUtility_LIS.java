// Stand-in for the host application's blackboard lookups about this working position: sectors from the
// ENV_SECTOR_TABLE record (SECTOR_TABLE: SECTOR_ID, SECTOR_NAME), the family and standby state from the
// ENV_OWN record (FAMILY_TYPE, MY_ATSU), and two settings (IS_REMOTE_TOWER, SECT_TWR_ID).
package applicationLIS;

import java.util.Optional;

import com.gifork.auxiliary.ConfigurationFile;
import com.gifork.blackboard.BlackBoardUtility;
import com.gifork.commons.data.IRawData;
import com.gifork.commons.data.IRawDataElement;

public final class BlackBoardUtility_LIS {

    private BlackBoardUtility_LIS() {
    }

    /** The id of the sector named sectorName, 0 when unknown. */
    public static int searchSECTOR_ID(String sectorName) {
        Optional<IRawData> table = BlackBoardUtility.getDataOpt(BlackBoardConstants_LIS.DataType.ENV_SECTOR_TABLE.name());
        if (table.isPresent()) {
            for (IRawDataElement sector : table.get().getSafeRawDataArray("SECTOR_TABLE")) {
                if (sector.getSafeString("SECTOR_NAME").trim().equals(sectorName.trim())) {
                    return sector.getSafeInt("SECTOR_ID", -1);
                }
            }
        }
        return 0;
    }

    /** The name of the sector with id sectorId, "" when unknown. */
    public static String searchSECTOR_NAME(String sectorId) {
        Optional<IRawData> table = BlackBoardUtility.getDataOpt(BlackBoardConstants_LIS.DataType.ENV_SECTOR_TABLE.name());
        if (table.isPresent()) {
            for (IRawDataElement sector : table.get().getSafeRawDataArray("SECTOR_TABLE")) {
                if (sector.getSafeString("SECTOR_ID").equals(sectorId.trim())) {
                    return sector.getSafeString("SECTOR_NAME").trim();
                }
            }
        }
        return "";
    }

    /** The own family is the ground one (GND). */
    public static boolean isGroundFamily() {
        return familyType().equals("GND");
    }

    /** The own family handles ground and air traffic (a tower). */
    public static boolean isMixGroundAirFamily() {
        String family = familyType();
        return family.equals("TWR") || family.equals("TWRMIL") || family.equals("APPTWR");
    }

    /** Setting IS_REMOTE_TOWER. */
    public static boolean isRemoteTower() {
        return ConfigurationFile.getBoolProperties("IS_REMOTE_TOWER");
    }

    /** The own ATSU is the standby one ("SBY"). */
    public static boolean isWPStandBy() {
        return BlackBoardUtility.getDataOpt(BlackBoardConstants_LIS.DataType.ENV_OWN.name())
                .map(own -> own.getSafeString("MY_ATSU").equals("SBY"))
                .orElse(false);
    }

    /** The tower sector (setting SECT_TWR_ID), -1 when none. */
    public static int getSectorIndexTWR() {
        return ConfigurationFile.getIntegerProperties("SECT_TWR_ID", -1);
    }

    private static String familyType() {
        return BlackBoardUtility.getDataOpt(BlackBoardConstants_LIS.DataType.ENV_OWN.name())
                .map(own -> own.getSafeString("FAMILY_TYPE"))
                .orElse("");
    }
}
