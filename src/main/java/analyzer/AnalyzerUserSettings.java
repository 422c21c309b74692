/*
 * Watches the user-settings generic DB blackboard and passes on settings that belong to the user
 * logged on this console's host. A record's id must match the username found in ENV_LOGIN_DATA for
 * the host named in ENV_OWN. Both are read afresh on every update. For a match, each entry of
 * every USER_SETTINGS array in the payload's DATA array becomes one USER_SETTINGS message on the
 * viewer output list.
 */
package analyzer;

import applicationLIS.BlackBoardConstants_LIS;

import com.fourflight.WP.ECI.edm.DataRoot;
import com.fourflight.WP.ECI.edm.HeaderNode;
import com.gifork.auxiliary.subjectObserverEventEngine.IObserver;
import com.gifork.blackboard.BlackBoardUtility;
import com.gifork.blackboard.ManagerBlackboard;
import com.gifork.blackboard.StorageManager;
import com.gifork.commons.data.IRawData;
import com.gifork.commons.data.IRawDataArray;
import com.gifork.commons.data.IRawDataElement;

import java.util.Optional;

/**
 * ConcreteObserver Class that listens for the User Settings of the user logged on this console and reports this data to the Viewer
 */

public class AnalyzerUserSettings implements IObserver {

/*--------------------------------------------------------------------------------------------
// Constructor
//------------------------------------------------------------------------------------------*/

    /**
     * Basic Constructor
     */
    public AnalyzerUserSettings() {
    }

/*--------------------------------------------------------------------------------------------
// Methods
//------------------------------------------------------------------------------------------*/

    /**
     * Registers the possible DataTypes to listen for
     */
    public void register() {
        StorageManager.register(this, BlackBoardConstants_LIS.DataType.GENERIC_DB_UserSettings.name());
    }

    /**
     * Reacts to an update of the Data
     *
     * @param json the Data Object that caused the Update
     */
    @Override
    public void update(IRawData json) {
        // The record id is compared with the username, so settings records are keyed by user name.
        if (isMyUserSettings(json.getId())) {
            IRawDataElement payload = json.getSafeElement("payload");
            IRawDataArray data = payload.getSafeRawDataArray("DATA");
            data.forEach(userSettingsElement -> {
                IRawDataArray usersettings = userSettingsElement.getSafeRawDataArray("USER_SETTINGS");
                // Elements whose USER_SETTINGS lookup returns null are skipped.
                if (usersettings != null) {
                    for (IRawDataElement iRawDataElement : usersettings) {
                        // One message per settings object, with each of its fields copied as a
                        // string line under its own key.
                        DataRoot rootData = DataRoot.createMsg();
                        HeaderNode serviceNode = rootData.addHeaderOfService("USER_SETTINGS");
                        IRawDataElement usersetting = iRawDataElement;
                        usersetting.getKeys().forEach(key -> {
                            serviceNode.addLine(key, usersetting.getSafeString(key));
                        });
                        ManagerBlackboard.addJVOutputList(rootData);
                    }
                }
            });
        }
    }

    /**
     * True only when ENV_OWN has a non-empty MY_HOSTNAME, ENV_LOGIN_DATA exists, and the first
     * console whose physConsoleName equals that host with logStatus "ON" has a userName equal to
     * the argument.
     */
    private static boolean isMyUserSettings(String myUsername) {
        boolean result = false;
        String username = "";
        Optional<IRawData> envOwn = BlackBoardUtility.getDataOpt(BlackBoardConstants_LIS.DataType.ENV_OWN.name());
        if (envOwn.isPresent()) {
            String myHostname = envOwn.get().getSafeString("MY_HOSTNAME");
            if (!myHostname.isEmpty()) {
                Optional<IRawData> loginData = BlackBoardUtility.getDataOpt(BlackBoardConstants_LIS.DataType.ENV_LOGIN_DATA.name());
                if (loginData.isPresent()) {
                    IRawDataArray pcl = loginData.get().getSafeRawDataArray("physConsoleList");
                    for (IRawDataElement pc : pcl) {
                        if (pc.getSafeString("physConsoleName").equals(myHostname) &&
                                pc.getSafeString("logStatus").equals("ON")) {
                            username = pc.getSafeString("userName");
                            break;
                        }
                    }
                    // If no console matched, username is still "", so only an empty id would
                    // match.
                    result = myUsername.equals(username);
                    return result;
                }
            }
        }
        return result;

    }

}
