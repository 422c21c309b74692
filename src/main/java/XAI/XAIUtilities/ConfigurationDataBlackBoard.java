/*
 * Reads values from the ENV_OWN and ENV_MYRESPONSIBILITIES blackboard entries through static
 * helpers, and keeps a role string and an upper and lower Snet level as per-instance state. Each
 * static getter looks up a blackboard entry by its DataType name and falls back to a fixed default
 * (0, -1 or an empty string) when the entry is absent. Sector names come from
 * BlackBoardUtility_LIS instead.
 */
package XAI.XAIUtilities;

import applicationLIS.BlackBoardConstants_LIS;
import applicationLIS.BlackBoardUtility_LIS;

import com.gifork.blackboard.BlackBoardUtility;
import com.gifork.commons.data.IRawData;
import com.gifork.commons.data.IRawDataArray;
import com.gifork.commons.data.IRawDataElement;

import java.util.Optional;

public class ConfigurationDataBlackBoard {

	/**
	 * Holds a single role string, read and written through getRole and setRole.
	 */
	private String roles = null;



	public static int getOwnp() {
		// Defaults to 0 when no ENV_OWN entry exists.
		return BlackBoardUtility.getDataOpt(BlackBoardConstants_LIS.DataType.ENV_OWN.name())
				.map(b -> b.getSafeInt("OWNP"))
				.orElse(0);
	}

	public static int getOwnWorld() {
		// Yields -1 both when ENV_OWN is missing and as the getSafeInt default for a missing
		// OWN_WORLD key.
		return BlackBoardUtility.getDataOpt(BlackBoardConstants_LIS.DataType.ENV_OWN.name())
				.map(b -> b.getSafeInt("OWN_WORLD", -1))
				.orElse(-1);
	}

	public static String getMyRespList() {
		return BlackBoardUtility.getDataOpt(BlackBoardConstants_LIS.DataType.ENV_OWN.name())
				.map(rd -> rd.getSafeString("MY_RESPLIST"))
				.orElse("");
	}

	/**
	 * Scans ATSULIST for the first element whose SECTOR_ID equals the parsed id and returns its
	 * FREQINUSE, otherwise an empty string.
	 */
	public static String getSectorFreq(String freqId) {
		String freqInUse = "";

		Optional<IRawData> bbKsource = BlackBoardUtility.getDataOpt(BlackBoardConstants_LIS.DataType.ENV_MYRESPONSIBILITIES.name());
		if (bbKsource.isPresent()) {
			IRawData json = bbKsource.get();
			IRawDataArray jsonTable = json.getSafeRawDataArray("ATSULIST");
			for (IRawDataElement jsonElement : jsonTable) {
				// Integer.parseInt throws NumberFormatException for a non-numeric freqId, and
				// equals on the boxed Integer matches only if SECTOR_ID is stored as an Integer,
				// so a Long 5 never equals Integer 5.
				if (jsonElement.get("SECTOR_ID").equals(Integer.parseInt(freqId))) {
					return jsonElement.getSafeString("FREQINUSE");
				}
			}
		}
		return "";
	}

	public static String getSectorName(Integer id) {
		// -1 short-circuits to an empty name without a blackboard search.
		if (id.intValue() == -1) {
			return "";
		}
		return BlackBoardUtility_LIS.searchSECTOR_NAME(id.toString());
	}

	public String getRole() {
		return roles;
	}

	public void setRole(String role) {
		this.roles = role;
	}


	/**
	 * Instance defaults of 65600 and 0 hold until the setters change them; they are separate from
	 * the static blackboard reads.
	 */
	private int mySnetLevelMax = 65600;

	private int mySnetLevelMin = 0;

	public int getMySnetLevelMax() {
		return mySnetLevelMax;
	}

	public void setMySnetLevelMax(int mySnetLevelMax) {
		this.mySnetLevelMax = mySnetLevelMax;
	}

	public int getMySnetLevelMin() {
		return mySnetLevelMin;
	}

	public void setMySnetLevelMin(int mySnetLevelMin) {
		this.mySnetLevelMin = mySnetLevelMin;
	}
}
