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
 * Analyzer for users' information retrieval.
 *
 * The analyzer receives from the ENV_LDAP BB the name and log status of the user.
 * If the user is logged in, the settings of that user are searched in the UserSettings BB,
 * otherwise the settings of "DefaultUser" are used.
 * The found settings are sent to the viewer.
 *
 */

public class AnalyzerLdap implements IObserver{

    public AnalyzerLdap(){}

    public void register()
    {
        StorageManager.register(this, BlackBoardConstants_LIS.DataType.ENV_LDAP.name());
    }

    @Override
    public void update(IRawData jsonObjectLdap){

        String username = jsonObjectLdap.getSafeString("LDAP_USERNAME");
        // The user's settings are used only when the status is exactly 1 and a name is present.
        // Any other case falls back to "DefaultUser".
        int logStatus = jsonObjectLdap.getSafeInt("LDAP_LOG_STATUS");

        if(logStatus == 1 && !username.isEmpty())
            searchAndApplySettingsForUser(username);
        else
            searchAndApplySettingsForUser("DefaultUser");
    }

    /* searchAndApplySettingsForUser(username)
    * a. searches in the UserSettings BB the Data according to the userName
    * b. if it finds some, then the 'DATA' key in the payload stores a JArray
    * c. for each element in the Array, extracts the corresponding "USER_SETTINGS" (key) data
    * d. instantiates a Root Data, fills it with a Node (same name as the key) and each of its fields
    */

    private void searchAndApplySettingsForUser(String username) {

        // When no record exists for the name, nothing is sent, and there is no fallback to
        // DefaultUser here.
        Optional<IRawData> jsonObject = BlackBoardUtility.getDataOpt(BlackBoardConstants_LIS.DataType.GENERIC_DB_UserSettings.name(), username);
        if(jsonObject.isPresent()){
            IRawDataElement payload = jsonObject.get().getSafeElement("payload");
            IRawDataArray data = payload.getSafeRawDataArray("DATA");
            data.forEach(userSettingElement -> {
                IRawDataArray usersettings = userSettingElement.getSafeRawDataArray("USER_SETTINGS");
                // Elements without a USER_SETTINGS array are skipped.
                if(usersettings!=null)
                {
                    for(IRawDataElement iRawDataElement: usersettings) {
                        // Each settings element becomes a separate message with one USER_SETTINGS
                        // header, and every value is sent as a string.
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
}
