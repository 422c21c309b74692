/*
 * Stores per-user settings by sending them as a compressed generic database record through the CDB
 * client. handleOrder reads the host name from the ENV_OWN blackboard entry, finds the logged-on
 * user of the matching physical console in ENV_LOGIN_DATA, and derives a space-padded database id
 * from that user name. The order parameters are then merged into, or removed from, the user's
 * settings held in the GENERIC_DB_UserSettings blackboard entry, and the complete list is wrapped
 * under DATA and sent. The result reports failure when environment data is missing or when sending
 * throws.
 */
package XAI.XAIComponents.OrderController.Adapter.handler.orderHandlers;

import DormeMex.CDBFlowType;
import XAI.XAIComponents.OrderController.CDBLanMessageBuilder;
import XAI.XAIComponents.OrderController.Access.AbstractLeafHandler;
import XAI.XAIComponents.OrderController.Access.OrderControllerCDBAccess;
import XAI.XAIComponents.OrderController.Access.OrderControllerCDBClient;
import XAI.XAIComponents.OrderController.CDBExtLanDispMessage;
import XAI.XAIComponents.OrderController.CDBGenericDBHeader;
import XAI.XAIData.OrderData.result.SimpleOrderResult;
import XAI.XAIInterfaces.order.IOrderParameters;
import XAI.XAIInterfaces.order.IOrderResult;
import XAI.XAIUtilities.Utils;

import applicationLIS.BlackBoardConstants_LIS;

import com.gifork.blackboard.BlackBoardUtility;
import com.gifork.commons.data.IRawData;
import com.gifork.commons.data.IRawDataArray;
import com.gifork.commons.data.IRawDataElement;
import com.gifork.commons.data.RawDataFactory;
import com.gifork.commons.log.LoggerFactory;
import com.leonardo.infrastructure.log.ILogger;

import java.util.Optional;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * An handler for the SUS orders (UserSettings)
 */
public class UserSettingsHandler extends AbstractLeafHandler
{

  // The logger for this class
  private static final ILogger logger = LoggerFactory.CreateLogger(UserSettingsHandler.class);

// CDB class->obj class version number
  static final private short genericDbVersion = 2;
  
  
  
  public static void getInstance() {
  }
  
  
  public void register()
  {
    ordersCode.put("SUS", null);
    registerHandler(getClass().getSimpleName(), this);
  }
  
  @Override
  protected IOrderResult handleOrder(IOrderParameters orderParameters)
  {
    String loggerCaller = "handleOrder()";
    logger.logInfo(loggerCaller, "Handling order " + orderParameters.getOrderName());
    // This SimpleOrderResult is returned as created when the host name is set but ENV_LOGIN_DATA
    // is absent, or when a removal request has no SETTING_NAME; neither path sets Ok or an error.
    IOrderResult orderResult = new SimpleOrderResult();
    
    Optional<IRawData> envOwn = BlackBoardUtility.getDataOpt(BlackBoardConstants_LIS.DataType.ENV_OWN.name());
    if (envOwn.isPresent())
    {
      String myHostname = envOwn.get().getSafeString("MY_HOSTNAME");
      String username = "NUN";// the user is: NUN / Unlogged or Unknown

      if (!myHostname.isEmpty()){
        Optional<IRawData> loginData = BlackBoardUtility.getDataOpt(BlackBoardConstants_LIS.DataType.ENV_LOGIN_DATA.name());
        if (loginData.isPresent())
        {
          IRawDataArray pcl = loginData.get().getSafeRawDataArray("physConsoleList");
          // Only the first console whose physConsoleName equals this host and whose logStatus is
          // ON supplies the user name; if no console matches, the id is built from NUN.
          for (IRawDataElement pc:pcl)
          {
            if(pc.getSafeString("physConsoleName").equals(myHostname) && pc.getSafeString("logStatus").equals("ON")){
              username = pc.getSafeString("userName");
              break;
            }
          }

          // Example: a 20-character user name is cut to 16 characters and left unpadded, while NUN
          // becomes NUN followed by 12 spaces, 15 characters in all.
          String genericDbId = username;
          // db id is userName -> maximum length is 16 characters
          if (genericDbId.length() > 16) {
            genericDbId = genericDbId.substring(0, 16);
          }
          // Pad string with spaces at the end up to a length of 15 characters
          genericDbId = rightPadStringWithSpace(genericDbId);

          IRawDataElement settings  = RawDataFactory.createElem(orderParameters.getParameters());
          IRawDataArray userSettingsArray = settings.getSafeRawDataArray("USER_SETTINGS");
          IRawDataArray fullSettingsForUser;
          // An empty USER_SETTINGS array means delete the named setting, which requires a
          // SETTING_NAME; a non-empty array means add or replace that setting.
          if (userSettingsArray.isEmpty()){
            if (settings.getSafeString("SETTING_NAME").isBlank())
            {
              return orderResult;
            }
            fullSettingsForUser = removeSettingsFromFullSettingsForUser(username, settings);
          } else {
            fullSettingsForUser = addSettingsToFullSettingsForUser(username, settings);
          }

          IRawDataElement msg = RawDataFactory.createElem();
          // DATA holds the whole merged list, not just the changed setting, so the sent record
          // carries the user's full settings list.
          msg.put("DATA", fullSettingsForUser);

          orderResult = createAndSendCustomMsg(msg.toString(), genericDbId);
          return orderResult;
        }
      } else {
        orderResult.setOk(false);
        orderResult.setErrorDescription("ENV_LOGIN_DATA userName NOT PRESENT");
      }
    }
    else
    {
      orderResult.setOk(false);
      orderResult.setErrorDescription("END_OWN MY_LP NOT PRESENT");
    }
    
    return orderResult;
  }
  
  /**
   * Builds the settings list to send. Each stored entry for the user is copied in order, and any
   * entry whose SETTING_NAME equals the incoming one has its USER_SETTINGS swapped for the new
   * array. If no stored entry matched, the incoming element is appended; if nothing was stored,
   * the list holds only the incoming element. A null or empty user name returns an empty list.
   */
  private static IRawDataArray addSettingsToFullSettingsForUser(String username, IRawDataElement settings)
  {
    IRawDataArray fullUserSettingsArray = RawDataFactory.createArray();
    String sSettingName = settings.getSafeString("SETTING_NAME");
    IRawDataArray userSettingsArray = settings.getSafeRawDataArray("USER_SETTINGS");
    // An AtomicBoolean is used because the lambda below can only capture effectively final locals,
    // yet it must record whether a match was found.
    AtomicBoolean settingNameExists = new AtomicBoolean(false);
    if (username == null || username.isEmpty())
    {
      return fullUserSettingsArray;
    }
    else
    {
      Optional<IRawData> genericDbUserSettingsSource = BlackBoardUtility.getDataOpt("GENERIC_DB_UserSettings", username);
      if(genericDbUserSettingsSource.isPresent())
      {
        IRawDataElement payload = genericDbUserSettingsSource.get().getSafeElement("payload");
        IRawDataArray settingsArray = payload.getSafeRawDataArray("DATA");
        settingsArray.forEach((jsonElement) ->
        {
          if (jsonElement != null)
          {
            String elementSettingName = jsonElement.getSafeString("SETTING_NAME");
            // Stored entries without a name never match, even when the incoming SETTING_NAME is
            // also empty.
            if(!elementSettingName.isEmpty() && elementSettingName.equals(sSettingName))
            {
              jsonElement.put("USER_SETTINGS", userSettingsArray);
              settingNameExists.set(true);
            }
            fullUserSettingsArray.put(jsonElement);
          }
        });

        if(!settingNameExists.get())
        {
          fullUserSettingsArray.put(settings);
        }
      }
      if(fullUserSettingsArray.isEmpty())
      {
        fullUserSettingsArray.put(settings);
      }
    }
    return fullUserSettingsArray;
  }

  /**
   * Returns the user's stored entries minus those whose SETTING_NAME equals the given one. A blank
   * name, or no stored settings, gives an empty list, and the message then sends an empty DATA
   * array.
   */
  private static IRawDataArray removeSettingsFromFullSettingsForUser(String username, IRawDataElement settings)
  {
    IRawDataArray fullUserSettingsArray = RawDataFactory.createArray();
    String sSettingName = settings.getSafeString("SETTING_NAME");
    if (sSettingName.isBlank() || sSettingName.isEmpty())
    {
      return fullUserSettingsArray;
    }
    else
    {
      Optional<IRawData> genericDbUserSettingsSource = BlackBoardUtility.getDataOpt("GENERIC_DB_UserSettings", username);
      if(genericDbUserSettingsSource.isPresent())
      {
        IRawDataElement payload = genericDbUserSettingsSource.get().getSafeElement("payload");
        IRawDataArray settingsArray = payload.getSafeRawDataArray("DATA");
        settingsArray.forEach((jsonElement) ->
        {
          if (jsonElement != null)
          {
            String elementSettingName = jsonElement.getSafeString("SETTING_NAME");
            // Null entries are dropped; every other entry is kept unless its name equals the one
            // being removed, so all entries with that name are removed.
            if(!elementSettingName.equals(sSettingName))
            {
              fullUserSettingsArray.add(jsonElement);
            }
          }
        });
      }
    }
    return fullUserSettingsArray;
  }
  
  private IOrderResult createAndSendCustomMsg(String jsonToSend, String genericDbId)
  {
    String loggerCaller = "createAndSendCustomMsg()";
    IOrderResult orderResult = new SimpleOrderResult();

    String GENERIC_DB_NAME = "UserSettings"; 
    orderResult.setOrderName(GENERIC_DB_NAME);
    try
    {
      // Create the ExtLanDispMessage object
      CDBExtLanDispMessage extlanMessage = new CDBExtLanDispMessage(
        (short)0,// wTType (short)
        CDBFlowType.CONFIGURATION_DATA_FLOW, // wTBC BaseCode (short) --> generic class base code
        (byte)-2, // sMDC
        CDBLanMessageBuilder.HD_GENDB, // wTS
        (short)0, // component source
        (byte)-2 // external center number
        );
      

      // The database name is padded to 15 characters like the id: UserSettings has 12 characters
      // and gets three trailing spaces.
      String genericDbName = rightPadStringWithSpace(GENERIC_DB_NAME);

      // Generate database payload
      byte [] compressedPayload = Utils.compressByteArray(jsonToSend.getBytes());
      // Create the CDBGenericDBHeader object
      CDBGenericDBHeader genericHeader = new CDBGenericDBHeader(
        genericDbName, // The name of the database
        genericDbId, // the unique database id  
        compressedPayload.length); // the size of the payload that will be appended after the header
      // Convert the CDBGenericDBHeader object into a byte array in the CDB format
      byte [] genericDBHeaderByteArray = genericHeader.toByte(genericDbVersion);
      // The total message length is the payload plus the fixed header sizes
      short wTBN = (short)(compressedPayload.length + 32 + 4 + 205);
      // For a 100-byte compressed payload, this stores 100 + 32 + 4 + 205 = 341.
      extlanMessage.getExtLanDispHeader().setwTBN(wTBN);
      //sending byteBufferToSend through the CDB client
      OrderControllerCDBClient orderCDBClient = OrderControllerCDBAccess.getCDBSubscriber();
      // toByte serialises the header, so setwTBN has to be called before it for the length to
      // appear in the sent bytes.
      byte [] byteBufferToSend = extlanMessage.toByte(genericDBHeaderByteArray, compressedPayload);
      orderCDBClient.sendMessage(byteBufferToSend);

      //set result
      orderResult.setOk(true);
    }
    catch (Exception e)
    {
      // Any exception from building or sending lands here: the caller gets Ok false with NOT SENT,
      // and only the exception message is logged.
      logger.logInfo(loggerCaller, getClass().getSimpleName() + ":: createAndSendCustomMsg Exception: " + e.getMessage());
      orderResult.setOk(false);
      orderResult.setErrorDescription("NOT SENT");
    }
    return orderResult;
  }
  
  /**
   * Pads with trailing spaces up to 15 characters. Longer input comes back unchanged because the
   * repeat count is clamped at zero, so a 16-character id stays at 16 characters.
   */
  private static String rightPadStringWithSpace(String inputString)
  {
    int cdb_value = 15;
    int lenght = cdb_value - inputString.length();
    StringBuilder sb = new StringBuilder();
    sb.append(" ".repeat(Math.max(0, lenght)));
    String ret = inputString + sb;
    return ret;
  }

}
