package XAI.XAIComponents.OrderController.Access;

import XAI.XAIComponents.OrderController.Adapter.handler.orderHandlers.AmanOrderHandler;
import XAI.XAIComponents.OrderController.Adapter.handler.orderHandlers.AreaContractOrderHandler;
import XAI.XAIComponents.OrderController.Adapter.handler.orderHandlers.CpdlcOrderHandler;
import XAI.XAIComponents.OrderController.Adapter.handler.orderHandlers.DbsOrderHandler;
import XAI.XAIComponents.OrderController.Adapter.handler.orderHandlers.DmanOrderHandler;
import XAI.XAIComponents.OrderController.Adapter.handler.orderHandlers.EnvOrderHandler;
import XAI.XAIComponents.OrderController.Adapter.handler.orderHandlers.FlightManouvreOrderHandler;
import XAI.XAIComponents.OrderController.Adapter.handler.orderHandlers.FlightOrderHandler;
import XAI.XAIComponents.OrderController.Adapter.handler.orderHandlers.GroundOrderHandler;
import XAI.XAIComponents.OrderController.Adapter.handler.orderHandlers.I4DOrderHandler;
import XAI.XAIComponents.OrderController.Adapter.handler.orderHandlers.InterconsoleMessageHandler;
import XAI.XAIComponents.OrderController.Adapter.handler.orderHandlers.InternalOrderHandler;
import XAI.XAIComponents.OrderController.Adapter.handler.orderHandlers.MtcdOrderHandler;
import XAI.XAIComponents.OrderController.Adapter.handler.orderHandlers.UserSettingsHandler;
import XAI.XAIComponents.OrderController.Adapter.handler.orderHandlers.VehicleOrderHandler;
import XAI.XAIComponents.OrderController.MessageIdType;
import XAI.XAIComponents.OrderController.ProbeGroupCont;
import XAI.XAIData.OrderData.OrderParameters;
import XAI.XAIInterfaces.order.IOrderParameters;
import XAI.XAIInterfaces.order.IOrderResult;
import XAI.XAIUtilities.Utils;

import applicationLIS.BlackBoardConstants_LIS;

import com.fourflight.WP.ECI.edm.DataRoot;
import com.fourflight.WP.ECI.edm.HeaderNode;
import com.gifork.blackboard.BlackBoardUtility;
import com.gifork.blackboard.ManagerBlackboard;
import com.gifork.commons.data.IRawData;
import com.gifork.commons.data.IRawDataArray;
import com.gifork.commons.data.IRawDataElement;
import com.gifork.commons.log.LoggerFactory;
import com.leonardo.infrastructure.Strings;
import com.leonardo.infrastructure.log.ILogger;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Optional;

/** This class receive the messages related to the orders and handle them
 * calling the correct component method */
public class OrderHandler
{
    private static final ILogger logger = LoggerFactory.CreateLogger(OrderHandler.class);
    private OrderAdapter orderAdapter;
    private final Map<String, String> sequenceOrderMap = new HashMap<>();



    public void init()
    {
        final String loggerCaller = "init()";
        logger.logInfo(loggerCaller, "Initializing order handler...");

        // orderAdapter is set only here, so init must run before any order is handled.
        orderAdapter = OrderAdapter.getInstance();

        FlightOrderHandler fl = new FlightOrderHandler();
        fl.register();
        FlightManouvreOrderHandler fm = new FlightManouvreOrderHandler();
        fm.register();
        EnvOrderHandler ev = new EnvOrderHandler();
        ev.register();
        I4DOrderHandler i4d = new I4DOrderHandler();
        i4d.register();
        MtcdOrderHandler mtcd = new MtcdOrderHandler();
        mtcd.register();
        CpdlcOrderHandler cpdlc = new CpdlcOrderHandler();
        cpdlc.register();
        DmanOrderHandler dman = new DmanOrderHandler();
        dman.register();
        GroundOrderHandler gr = new GroundOrderHandler();
        gr.register();
        VehicleOrderHandler veh = new VehicleOrderHandler();
        veh.register();
        UserSettingsHandler usr = new UserSettingsHandler();
        usr.register();
        InternalOrderHandler inter = new InternalOrderHandler();
        inter.register();
        InterconsoleMessageHandler ic = new InterconsoleMessageHandler();
        ic.register();
        AreaContractOrderHandler aco = new AreaContractOrderHandler();
        aco.register();
        DbsOrderHandler dbs = new DbsOrderHandler();
        dbs.register();
        AmanOrderHandler aman = new AmanOrderHandler();
        aman.register();

        buildSequenceOrderMap();

        logger.logInfo(loggerCaller, "Order handler initialized");
    }


    private void buildSequenceOrderMap()
    {
        sequenceOrderMap.put("FTX","RCL");
        sequenceOrderMap.put("PCN", "FTX");
        sequenceOrderMap.put("NRCR", "PGD");
    }


    public void manageOrderRequest(final IRawDataElement jsonMsg, final boolean isDataRequest)
    {
        // True routes to the panel data path, which sends no order result.
        if (!isDataRequest)
            this.manageOrderExecRequest(jsonMsg);
        else
            this.manageOrderDataRequest(jsonMsg);
    }


    public void manageOrderExecRequest(final IRawDataElement json)
    {
        // message is ORDER_EXEC from interface

        String orderName = json.getSafeString("ORDER_ID");                         // retrieve ORDER_NAME
        String orderData = json.getSafeString("DATA");
        if (orderName.equals("LGOUT") && !orderData.contains("NO_LDAP") ) { // without NO_LDAP the LDAP status is checked
            // Without NO_LDAP in DATA, a logout is dropped, with no result sent, when ENV_LDAP is
            // absent or its LDAP_LOG_STATUS is "0".
            Optional<IRawData> envldap = BlackBoardUtility.getDataOpt("ENV_LDAP");      // retrieve LDAP_LOG_STATUS
            if (envldap.isEmpty() || envldap.get().getSafeString("LDAP_LOG_STATUS").equals("0")) { //logged out
                return; // interrupts the function
            }
            // send order
        }
        String hookDataId = json.getSafeString("FLIGHT_NUM");
        // Every "LBL_" in OBJECT_ID is removed, e.g. "LBL_A12" becomes "A12"; the data request
        // path keeps OBJECT_ID as sent.
        String objectId = json.getSafeString("OBJECT_ID").replace("LBL_", "");
        String objectType = json.getSafeString("OBJECT_TYPE");
        String dataDisplay = json.getSafeString("DATA_DISPLAY");
        String timeDisplay = json.getSafeString("TIME_DISPLAY");

        // An order with empty DATA still runs, with RTDL and TRY set to false in its parameters.
        if (orderData.equals(""))
        {
            String callsign = "";
            if (!json.getSafeString("DATA").isEmpty() && !json.getSafeString("FLIGHT_NUM").isEmpty())
            {
                Optional<IRawData> flight = BlackBoardUtility.getDataOpt(BlackBoardConstants_LIS.DataType.FLIGHT_EXTFLIGHT.name());
                if (flight.isPresent())
                    callsign = flight.get().getSafeString("CALLSIGN");
                orderData = Strings.concat("{'RTDL':'false' , 'TRY':'false' , 'CALLSIGN':'",callsign,"'}");
            }
            else
                orderData = "{'RTDL':'false' , 'TRY':'false'}";
        }

        final IOrderParameters orderParameters = this.orderAdapter.wrapInputData(orderData);
        orderParameters.setOrderName(orderName);
        orderParameters.setHookDataId(hookDataId);
        orderParameters.setObjectId(objectId);
        orderParameters.setMessageIdType(MessageIdType.ORDER_EXEC);
        orderParameters.setObjectType(objectType);
        orderParameters.setDataDisplay(dataDisplay);
        orderParameters.setTimeDisplay(timeDisplay);

        // adds parameters retrieved by the blackboard/additional parameters needed for the orders (PROBE)
        if(needToAddProbeParamFormBB(orderParameters))
            this.retrieveProbeOrderParameters(orderParameters); // add Probe order parameters by BB

        // TODO add case - if the order is an order with source type external list and the param
        //   "ORDER_FROM_EXT_LIST" is true
        //      * go to the Dlt and get the list from the ORDER_FROM_EXT_LIST dem 
        //      * add the parameter in orderParameters
        //      * obtain an IOrderParameters for every element in the list
        //      * call the order one time for every element in the list



        // send order to the correct order component
        IOrderResult orderResult = this.orderAdapter.handleReceiveOrder(orderParameters);

        // method used to trigger the result order
        OrderHandler.sendOrderResult(orderResult);

        // The probe step may rename the shared parameters to PGD and add parameters before
        // manageNextOrder reuses them; the follow-up logic keys on the local orderName, not on the
        // name inside the parameters.
        this.manageProbeResult(orderParameters, orderResult);
        // Runs once per executed order and does not recurse, so PCN triggers FTX, but the FTX sent
        // from here does not go on to trigger RCL.
        manageNextOrder(orderName, orderParameters, orderResult);
        // Only MET and AIS orders clear their blackboard record on failure.
        if(orderName.equals("MET") || orderName.equals("AIS"))
        {
            manageMetAISData(orderName, orderParameters, orderResult);
        }

        // TODO if the orderParameters are the result of a list, the trigger of the result for each
        //   Order parameters (and msg id) saved in a list must be executed

        // TODO check if it could be a good idea to add a parameter to the orderParameters or to the
        //  result msg id that is automatically set to 1 during init (and is increased every time that we
        //  handle a order parameter
    }

    //This method is used to delete a record in the BlackBoard. In this way, when a MET_AIS
    //order is sent but not successfully executed (result NOK), the button does not remain lit
    //when the LBL is opened.
    private static void manageMetAISData(final String orderName, final IOrderParameters orderParameters, final IOrderResult resultMessage)
    {
        if (resultMessage == null) { // no result processed
            return;
        }

        // Removing the "NO_ID" record on a NOK result keeps the MET/AIS button from staying lit;
        // an OK result leaves the record in place.
        if (!resultMessage.isOk()) { //the result is NOK so the record MUST be deleted
            BlackBoardUtility.removeData(BlackBoardConstants_LIS.DataType.BB_ORDER_METAIS.name(), "NO_ID");
        }
    }


    private static boolean checkSequenceSendingCondition(final String sequenceOrderName, final IOrderParameters sequenceOrderParameters, final String origOrderName, final boolean isOkResult)
    {
        // The order name on the shared parameters is overwritten before the check, so it holds the
        // follow-up name even when false is returned.
        sequenceOrderParameters.setOrderName(sequenceOrderName);
        switch (sequenceOrderName)
        {
            case "RCL":
                String nextOrder = sequenceOrderParameters.getSafeString("NEXT_ORDER");
                // A follow-up goes out only on an OK result whose NEXT_ORDER parameter names that
                // same follow-up; for example, after FTX, RCL is sent only if NEXT_ORDER is "RCL".
                if (isOkResult && !nextOrder.isEmpty() && nextOrder.equals("RCL"))
                    return true;
                break;
            case "PGD":
                nextOrder = sequenceOrderParameters.getSafeString("NEXT_ORDER");
                if (isOkResult && !nextOrder.isEmpty() && nextOrder.equals("PGD"))
                    return true;
                break;
            case "FTX":
                nextOrder = sequenceOrderParameters.getSafeString("NEXT_ORDER");
                if (isOkResult && !nextOrder.isEmpty() && nextOrder.equals("FTX"))
                    return true;
                break;
            // A follow-up name not listed here is never sent.
            default:
                return false;
        }
        return false;
    }


    private void manageNextOrder(final String orderName, final IOrderParameters orderParameters, final IOrderResult resultMessage)
    {
        // A null result means no order was processed, so no follow-up is considered.
        if (resultMessage == null) { // no result processed
            return;
        }

        // TODO improve to add in ExtFlight that it has an order pcn running?
        if(sequenceOrderMap.containsKey(orderName))
        {
            // Keys are the order just run and values its follow-up, e.g. NRCR is followed by PGD.
            final String sequenceOrderName = sequenceOrderMap.get(orderName);
            final boolean isSequenceOrderToSend = checkSequenceSendingCondition(sequenceOrderName, orderParameters, orderName,  resultMessage.isOk());
            if(isSequenceOrderToSend)
            {
                IOrderResult orderResult;
                orderParameters.setOrderName(sequenceOrderName);
                // CALLSIGN is written into the parameters so that the follow-up order carries the
                // flight's callsign.
                orderParameters.addParameter("CALLSIGN", orderParameters.getCallsign(), true);
                orderResult = this.orderAdapter.handleReceiveOrder(orderParameters);
                OrderHandler.sendOrderResult(orderResult);
            }

        }
    }


    /**
     * Probe parameters are fetched only when PROBE_PARAMS_BB is present and true.
     */
    private static boolean needToAddProbeParamFormBB(final IOrderParameters orderParameters)
    {
        return !(orderParameters.getSafeString("PROBE_PARAMS_BB").isEmpty()) && orderParameters.getBoolean("PROBE_PARAMS_BB");

    }

    /**
     * Fills the orderParameters from the blackboard object with type ORDER_PROBE and ID = XXX_PROBE,
     * where XXX is the HookDataID, or uses the PROBE_ID field in orderParameters if present.
     * Array values are added as lists of maps, any other value as it is.
     * @param orderParameters the IOrderParameters used by the order component to perform the order
     */
    public void retrieveProbeOrderParameters(final IOrderParameters orderParameters)
    {
        String probe_id = "";
        // A PROBE_ID parameter wins over the hook id and must hold a String, otherwise the cast
        // fails.
        if(Utils.checkObject(orderParameters.get("PROBE_ID")))
        {
            probe_id = ((String) orderParameters.get("PROBE_ID"));
        } else
        {
            probe_id = orderParameters.getHookDataId(); // [TODO - check] all of these ORDER are on FlightExt so the hookDataId IS the ProbeID
            // The suffix is appended once, e.g. "AZA123" becomes "AZA123_PROBE"; an id already
            // containing "_PROBE" is used as it is.
            if (!probe_id.contains("_PROBE")) { //orders from flight strip
                probe_id = probe_id + "_PROBE"; //assuming it is PROBE the order, if null obj because = null, means the order is not a probe
            }
        }
        Optional<IRawData> bbKsource = BlackBoardUtility.getDataOpt(BlackBoardConstants_LIS.DataType.ORDER_PROBE.name(), probe_id.toString());
        // If no ORDER_PROBE record exists for that key, the parameters stay unchanged.
        if (bbKsource.isPresent())
        {
            IRawData rawData = bbKsource.get();
            for(String key: rawData.getKeys()) {
                    IRawDataArray eleme = rawData.getSafeRawDataArray(key);
                    // Non-empty arrays are passed on as lists of maps, one per element; empty
                    // arrays and all other values go in as stored.
                    if(eleme.size() > 0) {
                        List<Object> list = new ArrayList<>();
                        for (IRawDataElement iRawDataElement : eleme) {
                            list.add(iRawDataElement.toMap());
                        }
                        orderParameters.addParameter( key, list, false);
                    }else {

                        orderParameters.addParameter( key, bbKsource.get().get(key), false);
                    }
                }
        }

    }

    /** It handles all the messages that have messageIdType ORDER_DATA. Such messages are sent by
     * interface components that need to fill a panel and know what information to display. So,
     * when it receives a message of this type, it compose a answer message with the current data on
     * the blackboard and then it sends them back to the interface.
     */
    public void manageOrderDataRequest(final IRawDataElement jsonMsg)
    {
        final String loggerCaller = "manageOrderDataRequest()";
        logger.logDebug(loggerCaller, "nuovo xai");

        String orderName = jsonMsg.getSafeString("ORDER_ID");                    // retrieve ORDER_NAME
        String orderData = jsonMsg.getSafeString("DATA");
        String hookDataId = jsonMsg.getSafeString("FLIGHT_NUM");
        String objectId = jsonMsg.getSafeString("OBJECT_ID");
        String objectType = jsonMsg.getSafeString("OBJECT_TYPE");
        String dataDisplay = "";
        String timeDisplay = "";
        // Display fields default to empty when null in the message, while the exec path reads them
        // unconditionally.
        if(!jsonMsg.isNull("DATA_DISPLAY"))
            dataDisplay = jsonMsg.getSafeString("DATA_DISPLAY");
        if(!jsonMsg.isNull("TIME_DISPLAY"))
            timeDisplay = jsonMsg.getSafeString("TIME_DISPLAY");
        IOrderParameters orderParameters;
        // Empty DATA gives fresh parameters here instead of the RTDL/TRY defaults used for
        // execution orders.
        if(!orderData.equals(""))
            orderParameters = this.orderAdapter.wrapInputData(orderData);
        else
            orderParameters = new OrderParameters();
        orderParameters.setOrderName(orderName);
        orderParameters.setHookDataId(hookDataId);
        orderParameters.setObjectId(objectId);
        orderParameters.setObjectType(objectType);
        // The result of a data request is not passed to sendOrderResult.
        orderParameters.setMessageIdType(MessageIdType.ORDER_DATA);
        orderParameters.setDataDisplay(dataDisplay);
        orderParameters.setTimeDisplay(timeDisplay);



        // route the massage to the correct order component
        this.orderAdapter.handleReceiveOrder(orderParameters);


    }


    /**
     * orderResult is dereferenced at once, so it must not be null.
     */
    private static void sendOrderResult(final IOrderResult orderResult)
    {
        String errorMsg = orderResult.getErrorDescription();
        boolean resultinDiag = orderResult.getResultInDiag();
        if ((errorMsg != null && errorMsg.contains("DATALINK_DATA_STRUCTURE_NOT_")) || resultinDiag == false) {
            // results about a missing DATALINK_DATA_STRUCTURE_NOT_ structure or not meant for the diag are not sent
            return;
        }

        // These two order names never produce a SESAR_ORDER_RESULT message.
        if(orderResult.getOrderName().equals("OPENGIFORKPANEL") || orderResult.getOrderName().equals("CLOSE_METAIS"))
            return;
        // The result is written under a SESAR_ORDER_RESULT service header and queued on the
        // blackboard output list.
        DataRoot rootData = DataRoot.createMsg();
        HeaderNode serviceNode = rootData.addHeaderOfService("SESAR_ORDER_RESULT");

        orderResult.toXml(serviceNode);
        ManagerBlackboard.addJVOutputList(rootData);
    }


    private void manageProbeResult(final IOrderParameters orderParameters, final IOrderResult resultMessage)
    {
        if (resultMessage == null) { // no result processed
            return;
        }
        // Outside a probe group no probe bookkeeping happens at all.
        if(ProbeGroupCont.getInstance().isProbeGroup())
        {
            // An OK trial result records the flight's callsign against the order ID so that a
            // later cancel can find it.
            if(resultMessage.isOk() && resultMessage.isTry())
                ProbeGroupCont.getInstance().addProbeFlight(orderParameters.getCallsign(), resultMessage.getOrderID());
            if (resultMessage.isOk() && !resultMessage.isTry())
            {
                // An OK non-trial result for a cancel-probe order sends PGD with RESET_TRY "2",
                // but only for a flight previously recorded by a trial.
                if(ProbeGroupCont.getInstance().isCancelProbeOrder(resultMessage.getOrderID()))
                {
                    if (ProbeGroupCont.getInstance().isProbeFlightPresent(orderParameters.getCallsign()))
                    {
                        orderParameters.setOrderName("PGD");
                        orderParameters.addParameter("CALLSIGN", orderParameters.getCallsign(), true);
                        orderParameters.addParameter("RESET_TRY", "2", true);
                        IOrderResult orderResult = this.orderAdapter.handleReceiveOrder(orderParameters);
                        OrderHandler.sendOrderResult(orderResult);
                    }
                }
            }
        }

    }






}
