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
import com.gifork.commons.data.IRawDataElement;
import com.gifork.commons.data.RawDataFactory;
import com.gifork.commons.log.LoggerFactory;
import com.leonardo.infrastructure.log.ILogger;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Optional;

/**
 * An handler for the GENERIC_ICM orders
 */
public class InterconsoleMessageHandler extends AbstractLeafHandler
{
  // The logger for this class
  private static final ILogger logger = LoggerFactory.CreateLogger(InterconsoleMessageHandler.class);

  // CDB class->obj class version number
  static final private short genericDbVersion = 2;
  
  public void register()
  {
    // GENERIC_ICM maps to null because handleOrder builds and sends the message itself and never
    // reads the map value.
    ordersCode.put("GENERIC_ICM", null);
    registerHandler(getClass().getSimpleName(), this);
  }

  @Override
  protected IOrderResult handleOrder(IOrderParameters orderParameters)
  {
    String loggerCaller = "handleOrder()";
    logger.logInfo(loggerCaller, "Handling order " + orderParameters.getOrderName());
    IOrderResult orderResult = new SimpleOrderResult();
    
    // The sender is this position's MY_LP from the ENV_OWN blackboard data. Without ENV_OWN the
    // order fails and nothing is sent.
    Optional<IRawData> bb = BlackBoardUtility.getDataOpt(BlackBoardConstants_LIS.DataType.ENV_OWN.name());
    if (bb.isPresent())
    {
      String sender = bb.get().getSafeString("MY_LP");
      IRawDataElement icm = RawDataFactory.createElem(orderParameters.getParameters());
      // The sender field is added to the element built from the order parameters, and the whole
      // element is serialized as the message text.
      icm.put("sender", sender);
      // This result, with order name InterconsoleMsg, replaces the one created above.
      orderResult = createAndSendCustomMsg(icm.toString());
    }
    else
    {
      orderResult.setOk(false);
      orderResult.setErrorDescription("END_OWN MY_LP NOT PRESENT");
    }
    
    return orderResult;
  }
  
  /**
   * Wraps the JSON text in a generic-database header and an ExtLanDisp message, then sends it
   * through the CDB subscriber client. getBytes uses the platform default charset.
   */
  private IOrderResult createAndSendCustomMsg(String jsonToSend)
  {
    String loggerCaller = "createAndSendCustomMsg()";
    IOrderResult orderResult = new SimpleOrderResult();

    String GENERIC_DB_NAME = "InterconsoleMsg"; 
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
      // Generate database payload
      byte [] compressedPayload = Utils.compressByteArray(jsonToSend.getBytes());
      // Generate the unique database id
      //get current date time with Date()
      DateFormat simpleDate = new SimpleDateFormat("ddMMyyHHmmssSSS");
      // The id is always 15 characters (six date digits, six time digits, three millisecond
      // digits). Two messages built in the same millisecond therefore get the same id.
      String genericDbId = simpleDate.format(new Date());
      // Create the CDBGenericDBHeader object
      CDBGenericDBHeader genericHeader = new CDBGenericDBHeader(
        GENERIC_DB_NAME, // The name of the database
        genericDbId, // the unique database id  
        compressedPayload.length); // the size of the payload that will be appended after the header
      // Convert the CDBGenericDBHeader object into a byte array in the CDB format
      byte [] genericDBHeaderByteArray = genericHeader.toByte(genericDbVersion);
      // The total message length is the payload plus the fixed header sizes
      short wTBN = (short)(compressedPayload.length + 32 + 4 + 205);
      // wTBN is the compressed payload plus 241 (32 + 4 + 205), so a 1000-byte payload gives 1241.
      // It is set before toByte so the serialized header carries it.
      extlanMessage.getExtLanDispHeader().setwTBN(wTBN);

      byte [] byteBufferToSend = extlanMessage.toByte(genericDBHeaderByteArray, compressedPayload);

      //sending byteBufferToSend through the CDB client
      OrderControllerCDBClient orderCDBClient = OrderControllerCDBAccess.getCDBSubscriber();
      orderCDBClient.sendMessage(byteBufferToSend);

      //set result
      orderResult.setOk(true);
    }
    catch (Exception e)
    {
      // Any failure while compressing, building or sending ends here. The order reports NOT SENT
      // instead of throwing.
      logger.logInfo(loggerCaller, getClass().getSimpleName() + ":: createAndSendCustomMsg Exception: " + e.getMessage());
      orderResult.setOk(false);
      orderResult.setErrorDescription("NOT SENT");
    }
    return orderResult;
  }
}
