package XAI.XAIComponents.OrderController.Adapter.executor;

import DormeMex.CDBFlowType;
import DormeMex.ResultCode;

import XAI.XAIComponents.OrderController.Access.OrderControllerCDBAccess;
import XAI.XAIComponents.OrderController.Access.OrderControllerCDBClient;
import XAI.XAIComponents.OrderController.Adapter.command.I4D.CocCtaOrderCommand;
import XAI.XAIComponents.OrderController.Adapter.command.I4D.Ni2CtaOrderCommand;
import XAI.XAIComponents.OrderController.Adapter.command.I4D.RasCtaOrderCommand;
import XAI.XAIComponents.OrderController.Adapter.command.aman.CDBCommandAman;
import XAI.XAIComponents.OrderController.Adapter.command.cpdlc.CpdlcFailedLogonCommand;
import XAI.XAIComponents.OrderController.Adapter.command.cpdlc.CpdlcHistoryByCallsignCommand;
import XAI.XAIComponents.OrderController.Adapter.command.cpdlc.CpdlcHistoryCloseNewCommand;
import XAI.XAIComponents.OrderController.Adapter.command.cpdlc.CpdlcStandbyCommand;
import XAI.XAIComponents.OrderController.Adapter.command.cpdlc.CpdlcUnableCommand;
import XAI.XAIComponents.OrderController.Adapter.command.dbs.GseOrderCommand;
import XAI.XAIComponents.OrderController.Adapter.command.dbs.MmsOrderCommand;
import XAI.XAIComponents.OrderController.Adapter.command.dman.CDBCommandDman;
import XAI.XAIComponents.OrderController.Adapter.command.env.CDBCommandEnv;
import XAI.XAIComponents.OrderController.Adapter.command.env.CwpOpenCloseStopbarCommand;
import XAI.XAIComponents.OrderController.Adapter.command.env.EryOrderCommand;
import XAI.XAIComponents.OrderController.Adapter.command.env.FilterRequestCommand;
import XAI.XAIComponents.OrderController.Adapter.command.env.LoginCommand;
import XAI.XAIComponents.OrderController.Adapter.command.env.LoginDataCommand;
import XAI.XAIComponents.OrderController.Adapter.command.env.LogoutCommand;
import XAI.XAIComponents.OrderController.Adapter.command.env.MapCommand;
import XAI.XAIComponents.OrderController.Adapter.command.env.MapDeleteCommand;
import XAI.XAIComponents.OrderController.Adapter.command.env.QNHOrderCommand;
import XAI.XAIComponents.OrderController.Adapter.command.env.SupervisorMapByGENDBCommand;
import XAI.XAIComponents.OrderController.Adapter.command.env.SupervisorPrivilegeCommand;
import XAI.XAIComponents.OrderController.Adapter.command.flight.CDBCommandFlight;
import XAI.XAIComponents.OrderController.Adapter.command.flight.ConflictGeoMarkerCommand;
import XAI.XAIComponents.OrderController.Adapter.command.flight.RwaOrderCommand;
import XAI.XAIComponents.OrderController.Adapter.command.flight.manouvre.CDBCommandFlightManouvre;
import XAI.XAIComponents.OrderController.Adapter.command.mtcd.DdeOrderCommand;
import XAI.XAIComponents.OrderController.Adapter.command.mtcd.EtrOrderCommand;
import XAI.XAIComponents.OrderController.Adapter.command.mtcd.EttOrderCommand;
import XAI.XAIComponents.OrderController.Adapter.command.mtcd.EwaOrderCommand;
import XAI.XAIComponents.OrderController.Adapter.command.mtcd.IcrOrderCommand;
import XAI.XAIComponents.OrderController.Adapter.command.mtcd.IcsOrderCommand;
import XAI.XAIComponents.OrderController.Adapter.command.mtcd.ImeOrderCommand;
import XAI.XAIComponents.OrderController.Adapter.command.mtcd.IspOrderCommand;
import XAI.XAIComponents.OrderController.Adapter.command.mtcd.IupOrderCommand;
import XAI.XAIComponents.OrderController.Adapter.command.mtcd.ScsOrderCommand;
import XAI.XAIComponents.OrderController.Adapter.command.mtcd.TtaOrderCommand;
import XAI.XAIComponents.OrderController.Adapter.command.vehicle.CDBCommandToRP;
import XAI.XAIComponents.OrderController.Adapter.command.vehicle.CDBCommandVehicleToRP;
import XAI.XAIComponents.OrderController.CDBAuxiliaryMessage;
import XAI.XAIComponents.OrderController.CDBAuxiliaryMessageBuilder;
import XAI.XAIComponents.OrderController.CDBExtLanDispMessage;
import XAI.XAIComponents.OrderController.CDBExtLanMessageBuilder;
import XAI.XAIComponents.OrderController.CDBLanDispMessage;
import XAI.XAIComponents.OrderController.CDBLanMessageBuilder;
import XAI.XAIComponents.OrderController.CDBOrderAuxiliaryMessage;
import XAI.XAIComponents.OrderController.CDBOrderAuxiliaryMessageBuilder;
import XAI.XAIComponents.OrderController.CDBOrderId;
import XAI.XAIComponents.OrderController.CDBOrderMessage;
import XAI.XAIComponents.OrderController.CDBOrderMessageBuilder;
import XAI.XAIComponents.OrderController.MessageIdType;
import XAI.XAIComponents.OrderController.Probe_Flag;
import XAI.XAIComponents.OrderController.ResultCodeConfResponse;
import XAI.XAIData.OrderData.result.SimpleOrderResult;
import XAI.XAIInterfaces.order.ICommandExecutor;
import XAI.XAIInterfaces.order.IOrderResult;

import com.fourflight.WP.ECI.edm.DataRoot;
import com.fourflight.WP.ECI.edm.HeaderNode;
import com.gifork.blackboard.ManagerBlackboard;
import com.gifork.commons.log.LoggerFactory;
import com.google.protobuf.InvalidProtocolBufferException;
import com.leonardo.infrastructure.ArgumentManager;
import com.leonardo.infrastructure.Strings;
import com.leonardo.infrastructure.log.ILogger;

import java.util.function.Consumer;

import usi.StringMsg;

public class CDBOrderExecutor implements ICommandExecutor {

    private final static ILogger logger = LoggerFactory.CreateLogger(CDBOrderExecutor.class);

    protected OrderControllerCDBClient orderCDBClient;
    protected CDBOrderMessage order;
    protected CDBOrderAuxiliaryMessage orderAux;
    protected CDBAuxiliaryMessage messageAux;
    protected CDBLanDispMessage messageLan;
    protected CDBExtLanDispMessage messageExtLan;
    public static final String MESSAGE_TIMER_EXPIRED = "TIMER EXPIRED";

    public CDBOrderExecutor(ConflictGeoMarkerCommand command) {
        final String loggerCaller = "<init>(ConflictGeoMarkerCommand)";
        logger.logInfo(loggerCaller, "CDBOrderExecutor ConflictGeoMarkerCommand");

        CDBOrderId orderId = GenericXai2CDBOrderIdTranslator.translateTriliteral(command.getOrderTriliteral());
        this.order = CDBOrderMessageBuilder.init(command.getResponseCode())
                .setOrderHeader(orderId, command.getOrder_type(), command.getDialogueId(), command.getProbe_flag())
                .setPayload(command.getDataCgm())
                .build();
        this.orderCDBClient = OrderControllerCDBAccess.getCDBSubscriber();
    }


    @Override
    public IOrderResult executeCommand() {
        return (executeCommand(null, null));
    }

    public IOrderResult executeAuxOrderCommand() {
        final String loggerCaller = "executeAuxOrderCommand()";
        logger.logInfo(loggerCaller, "CDBOrderExecutor executeCommand()");

        CDBOrderAuxiliaryMessage responseMessage = this.orderCDBClient.sendOrder(this.orderAux);
        IOrderResult resultMessage = buildAuxiliaryOrderResult(responseMessage);

        return (resultMessage);
    }


    private static IOrderResult buildAuxiliaryOrderResult(CDBOrderAuxiliaryMessage orderMessage) {
        IOrderResult result = new SimpleOrderResult();

        if (orderMessage == null) {
            if (ArgumentManager.getBooleanOf("usetestid")) {
                result.setOk(true);
            } else {
                result.setOk(false);
                result.setErrorDescription(MESSAGE_TIMER_EXPIRED);
            }
            return result;
        }

        short responseCode = orderMessage.getSimpleHeader().getResponseCode();
        if (responseCode == ResultCode.ORDER_OK.getCode()) {
            result.setOk(true);
        } else if (responseCode == ResultCode.DESTINATION_FUNCTION_NOT_MANAGED.getCode()) {
            result.setOk(false);
            result.setErrorDescription(orderMessage.getAuxiliaryHeader().getDiagStringID() + "  not Managed");

        } else if (responseCode == ResultCode.DESTINATION_FUNCTION_NOT_PRESENT.getCode()) {
            result.setOk(false);
            result.setErrorDescription(orderMessage.getAuxiliaryHeader().getDiagStringID() + "  not Present");
        } else {
            result.setOk(false);
            StringMsg stringMsg = new StringMsg();
            byte[] message = orderMessage.getPayload();
            // an all-zero payload carries no message text
            boolean flag = true;
            for (byte b : message) {
                if (b != 0x00) {
                    flag = false;
                    break;
                }
            }

            try {
                if (flag == false)
                    stringMsg.parse(message, message.length);
            } catch (InvalidProtocolBufferException e) {
                logger.logError("Error: ", e);
            }
            if (!stringMsg.getMessage().isEmpty()) {
                result.setErrorDescription(stringMsg.getMessage()+ " respCode:= "+responseCode);
            } else {
                ResultCodeConfResponse respCode = ResultCodeConfResponse.fromValue(responseCode);
                if (respCode != null)
                    result.setErrorDescription(respCode.name());
            }
        }

        return (result);
    }

    public CDBOrderExecutor(CDBCommandEnv command) {
        CDBOrderId orderId = GenericXai2CDBOrderIdTranslator.translateTriliteral(command.getOrderTriliteral());
        this.orderAux = CDBOrderAuxiliaryMessageBuilder.init()
                .setAuxHeader(orderId, command.getContinueFlag())
                .setPayload(command.getData())
                .build();
        this.orderCDBClient = OrderControllerCDBAccess.getCDBSubscriber();
    }


    public CDBOrderExecutor(CDBCommandEnv command, String type) {
        final String loggerCaller = "<init>(CDBCommandEnv)";
        logger.logInfo(loggerCaller, "CDBOrderExecutor CDBCommandEnv");

        CDBOrderId orderId = GenericXai2CDBOrderIdTranslator.translateTriliteral(command.getOrderTriliteral());
        this.orderAux = CDBOrderAuxiliaryMessageBuilder.init()
                .setAuxHeader(orderId, command.getContinueFlag())
                .setPayload(command.getData(), type)
                .build();
        this.orderCDBClient = OrderControllerCDBAccess.getCDBSubscriber();
    }

    public CDBOrderExecutor(MapCommand command) {
        final String loggerCaller = "<init>(MapCommand)";
        logger.logInfo(loggerCaller, "CDBOrderExecutor MapCommand");

        CDBOrderId orderId = GenericXai2CDBOrderIdTranslator.translateTriliteral(command.getOrderTriliteral());
        this.orderAux = CDBOrderAuxiliaryMessageBuilder.init()
                .setAuxHeader(orderId, command.getContinueFlag())
                .setPayload(command.getSnetData())
                .build();
        this.orderCDBClient = OrderControllerCDBAccess.getCDBSubscriber();
    }

    public CDBOrderExecutor(QNHOrderCommand command) {
        final String loggerCaller = "<init>(QNHOrderCommand)";
        logger.logInfo(loggerCaller, "CDBOrderExecutor QNHOrderCommand");

        CDBOrderId orderId = GenericXai2CDBOrderIdTranslator.translateTriliteral(command.getOrderTriliteral());
        this.orderAux = CDBOrderAuxiliaryMessageBuilder.init()
                .setAuxHeader(orderId, command.getContinueFlag())
                .setPayload(command.getQNHData())
                .build();
        this.orderCDBClient = OrderControllerCDBAccess.getCDBSubscriber();
    }

    public CDBOrderExecutor(MapDeleteCommand command) {
        final String loggerCaller = "<init>(MapDeleteCommand)";
        logger.logInfo(loggerCaller, "CDBOrderExecutor MapDeleteCommand");


        CDBOrderId orderId = GenericXai2CDBOrderIdTranslator.translateTriliteral(command.getOrderTriliteral());
        this.orderAux = CDBOrderAuxiliaryMessageBuilder.init()
                .setAuxHeader(orderId, command.getContinueFlag())
                .setPayload(command.getSnetDeleteMap())
                .build();
        this.orderCDBClient = OrderControllerCDBAccess.getCDBSubscriber();
    }

    public IOrderResult executeMessageAuxiliaryCommand() {
        final String loggerCaller = "executeMessageAuxiliaryCommand()";
        logger.logInfo(loggerCaller, "CDBOrderExecutor executeMessageAuxiliaryCommand()");

        this.orderCDBClient.sendMessage(messageAux);

        return (buildAuxiliaryMessageResult());
    }

    private static IOrderResult buildAuxiliaryMessageResult() {
        IOrderResult result = new SimpleOrderResult();
        result.setOk(true);

        return (result);
    }

    public CDBOrderExecutor(LoginCommand command) {
        final String loggerCaller = "<init>(LoginCommand)";
        logger.logInfo(loggerCaller, "CDBOrderExecutor LoginCommand");

        this.messageAux = CDBAuxiliaryMessageBuilder.init((short) 17)
                .setPayload(command.getLoginData())
                .build();
        this.orderCDBClient = OrderControllerCDBAccess.getCDBSubscriber();
    }

    public CDBOrderExecutor(LoginDataCommand command) {
        final String loggerCaller = "<init>(LoginDataCommand)";
        logger.logInfo(loggerCaller, "CDBOrderExecutor LoginDataCommand");

        this.messageAux = CDBAuxiliaryMessageBuilder.init((short) 19)
                .setPayload("")
                .build();
        this.orderCDBClient = OrderControllerCDBAccess.getCDBSubscriber();
    }

    public CDBOrderExecutor(FilterRequestCommand command) {
        final String loggerCaller = "<init>(FilterRequestCommand)";
        logger.logInfo(loggerCaller, "CDBOrderExecutor FilterRequestCommand");

        this.messageAux = CDBAuxiliaryMessageBuilder.init((short) 26)
                .setPayload(command.getFilterData())
                .build();
        this.orderCDBClient = OrderControllerCDBAccess.getCDBSubscriber();
    }

    public CDBOrderExecutor(CwpOpenCloseStopbarCommand command) {
        final String loggerCaller = "<init>(CwpOpenCloseStopbarCommand)";
        logger.logInfo(loggerCaller, "CDBOrderExecutor CwpOpenCloseStopbarCommand");

        this.messageAux = CDBAuxiliaryMessageBuilder.init((short) 27)
                .setPayload(command.getStopBarData())
                .build();
        this.orderCDBClient = OrderControllerCDBAccess.getCDBSubscriber();
    }

    public CDBOrderExecutor(LogoutCommand command) {
        final String loggerCaller = "<init>(LogoutCommand)";
        logger.logInfo(loggerCaller, "CDBOrderExecutor LogoutCommand");

        this.messageAux = CDBAuxiliaryMessageBuilder.init((short) 17)
                .setPayload(command.getLoginData())
                .build();
        this.orderCDBClient = OrderControllerCDBAccess.getCDBSubscriber();
    }

    public IOrderResult executeLanMessageCommand() {
        final String loggerCaller = "executeLanMessageCommand()";
        logger.logInfo(loggerCaller, "CDBOrderExecutor executeLanMessageCommand()");

        this.orderCDBClient.sendLanMessage(messageLan);

        return (buildLanMessageResult());
    }

    private static IOrderResult buildLanMessageResult() {
        IOrderResult result = new SimpleOrderResult();
        result.setOk(true);

        return (result);
    }

    public CDBOrderExecutor(SupervisorPrivilegeCommand command) {
        final String loggerCaller = "<init>(SupervisorPrivilegeCommand)";
        logger.logInfo(loggerCaller, "CDBOrderExecutor SupervisorPrivilegeCommand");

        byte orderId = 0;
        byte messageId = 0;
        short flowId = CDBFlowType.CONFIGURATION_DATA_FLOW;

        CDBOrderId cdbOrderId = GenericXai2CDBOrderIdTranslator.translateTriliteral(command.getOrderTriliteral());

        orderId = (byte) cdbOrderId.getId();
        this.messageLan = CDBLanMessageBuilder.init(flowId, orderId, messageId)
                .setPayload(command.getSupervisorPrivilegeData())
                .build();

        this.messageLan.getLanDispHeader().setwTBN((short) this.messageLan.getPayload().size());
        this.orderCDBClient = OrderControllerCDBAccess.getCDBSubscriber();
    }

    public CDBOrderExecutor(CpdlcHistoryCloseNewCommand command) {
        final String loggerCaller = "<init>(CpdlcHistoryCloseNewCommand)";
        logger.logInfo(loggerCaller, "CDBOrderExecutor CpdlcHistoryCloseNewCommand");

        byte orderId = -2;
        byte messageId = 119;
        short flowId = CDBFlowType.ADS_DATA_FLOW;

        this.messageLan = CDBLanMessageBuilder.init(flowId, orderId, messageId)
                .setPayload(command.getCpdlcCloseHistoryData())
                .build();

        this.messageLan.getLanDispHeader().setwTBN((short) (this.messageLan.getPayload().size() + 2));
        this.orderCDBClient = OrderControllerCDBAccess.getCDBSubscriber();
    }

    public CDBOrderExecutor(CpdlcHistoryByCallsignCommand command) {
        final String loggerCaller = "<init>(CpdlcHistoryByCallsignCommand)";
        logger.logInfo(loggerCaller, "CDBOrderExecutor CpdlcHistoryByCallsignCommand");

        byte orderId = -1;
        byte messageId = 31;
        short flowId = CDBFlowType.ADS_DATA_FLOW;

        this.messageLan = CDBLanMessageBuilder.init(flowId, orderId, messageId)
                .setPayload(command.getHistoryData())
                .build();

        this.messageLan.getLanDispHeader().setwTBN((short) (this.messageLan.getPayload().size() + 2));
        this.orderCDBClient = OrderControllerCDBAccess.getCDBSubscriber();
    }

    public CDBOrderExecutor(CpdlcFailedLogonCommand command) {
        final String loggerCaller = "<init>(CpdlcFailedLogonCommand)";
        logger.logInfo(loggerCaller, "CDBOrderExecutor CpdlcFailedLogonCommand");

        byte orderId = -1;
        byte messageId = 31;
        short flowId = CDBFlowType.ADS_DATA_FLOW;

        this.messageLan = CDBLanMessageBuilder.init(flowId, orderId, messageId)
                .setPayload(command.getFailedLogonData())
                .build();

        this.messageLan.getLanDispHeader().setwTBN((short) (this.messageLan.getPayload().size()));
        this.orderCDBClient = OrderControllerCDBAccess.getCDBSubscriber();
    }

    public CDBOrderExecutor(CpdlcUnableCommand command) {
        final String loggerCaller = "<init>(CpdlcUnableCommand)";
        logger.logInfo(loggerCaller, "CDBOrderExecutor CpdlcUnableCommand");

        byte orderId = -1;
        byte messageId = 31;
        short flowId = CDBFlowType.ADS_DATA_FLOW;

        this.messageLan = CDBLanMessageBuilder.init(flowId, orderId, messageId)
                .setPayload(command.getResponseData())
                .build();

        this.messageLan.getLanDispHeader().setwTBN((short) (this.messageLan.getPayload().size() + 2));
        this.orderCDBClient = OrderControllerCDBAccess.getCDBSubscriber();
    }

    public CDBOrderExecutor(CpdlcStandbyCommand command) {
        final String loggerCaller = "<init>(CpdlcStandbyCommand)";
        logger.logInfo(loggerCaller, "CDBOrderExecutor CpdlcUnableCommand");

        byte orderId = -1;
        byte messageId = 31;
        short flowId = CDBFlowType.ADS_DATA_FLOW;

        this.messageLan = CDBLanMessageBuilder.init(flowId, orderId, messageId)
                .setPayload(command.getResponseData())
                .build();

        this.messageLan.getLanDispHeader().setwTBN((short) (this.messageLan.getPayload().size() + 2));
        this.orderCDBClient = OrderControllerCDBAccess.getCDBSubscriber();
    }

    public IOrderResult executeExtLanMessageCommand() {
        final String loggerCaller = "executeExtLanMessageCommand()";
        logger.logInfo(loggerCaller, "CDBOrderExecutor executeLanMessageCommand()");

        this.orderCDBClient.sendExtLanMessage(messageExtLan);

        return (buildExtLanMessageResult());
    }

    private static IOrderResult buildExtLanMessageResult() {
        IOrderResult result = new SimpleOrderResult();
        result.setOk(true);

        return (result);
    }

    public CDBOrderExecutor(SupervisorMapByGENDBCommand command) {
        final String loggerCaller = "<init>(SupervisorMapByGENDBCommand)";
        logger.logInfo(loggerCaller, "CDBOrderExecutor SupervisorMapByGENDBCommand");

        byte orderId = -2;
        byte messageId = CDBLanMessageBuilder.HD_GENDB;
        short flowId = CDBFlowType.CONFIGURATION_DATA_FLOW;
        byte manAut = -2;

        this.messageExtLan = CDBExtLanMessageBuilder.init(flowId, orderId, messageId, manAut)
                .setPayload(command.getSupervisorMapData())
                .build();

        this.messageExtLan.getExtLanDispHeader().setwTBN(this.messageExtLan.getExtLanTotalPayloadSize());
        this.orderCDBClient = OrderControllerCDBAccess.getCDBSubscriber();
    }

    @Override
    public IOrderResult executeCommand(Consumer<CDBOrderMessage> responseMessageEvaluator, String objType) {
        final String loggerCaller = "executeCommand()";
        logger.logInfo(loggerCaller, "CDBOrderExecutor executeCommand()");

        CDBOrderMessage responseMessage = this.orderCDBClient.sendOrder(this.order);
        IOrderResult resultMessage = buildOrderResult(responseMessage);
        if (responseMessageEvaluator != null) {
            if (resultMessage.isOk()) {
                responseMessageEvaluator.accept(responseMessage);
                return (resultMessage);
            } else {
                DataRoot rootData = DataRoot.createMsg();
                HeaderNode serviceNode = rootData.addHeaderOfService("SERVICE_ORDER_DATA_RESPONSE");
                IOrderResult orderResult = new SimpleOrderResult();
                orderResult.setOk(false);
                orderResult.setErrorDescription(resultMessage.getErrorDescription());
                orderResult.setObjectType(objType);
                orderResult.setAckId(objType);
                orderResult.toXml(serviceNode);
                ManagerBlackboard.addJVOutputList(rootData);
            }
        }

        if (resultMessage != null) {
            resultMessage.setTry(this.order.getOrderHeader().getProbeFlag() == Probe_Flag.TRY.toBinary());
            resultMessage.setOrderID(this.order.getOrderHeader().getOrderID());
        }

        return (resultMessage);
    }

    private static IOrderResult buildOrderResult(CDBOrderMessage orderMessage) {
        IOrderResult result = new SimpleOrderResult();

        if (orderMessage == null) {
            if (ArgumentManager.getBooleanOf("usetestid")) {
                result.setOk(true);
            } else {
                result.setOk(false);
                result.setErrorDescription(MESSAGE_TIMER_EXPIRED);
            }
            return result;
        }

        short responseCode = orderMessage.getSimpleHeader().getResponseCode();
        if (responseCode == ResultCode.ORDER_OK.getCode()) {
            result.setOk(true);
        } else if (responseCode == ResultCode.DESTINATION_FUNCTION_NOT_MANAGED.getCode()) {
            result.setOk(false);
            result.setErrorDescription(Strings.concat(
                    String.valueOf(orderMessage.getOrderHeader().getFUNC_DEST()), "  not Managed"));
        } else if (responseCode == ResultCode.DESTINATION_FUNCTION_NOT_PRESENT.getCode()) {
            result.setOk(false);
            result.setErrorDescription(Strings.concat(
                    String.valueOf(orderMessage.getOrderHeader().getFUNC_DEST()), "  not Present"));
        } else {
            result.setOk(false);
            StringMsg stringMsg = new StringMsg();
            byte[] message = orderMessage.getPayload();
            String messageText = "";
            try {
                stringMsg.parse(message, message.length);
                messageText = stringMsg.getMessage();
                if (messageText.contains("\u0000")) {
                    int index = messageText.indexOf("\u0000");

                    messageText = messageText.substring(0, index);
                }
            } catch (InvalidProtocolBufferException e) {
                logger.logError("Error: ", e);
            }
            if (!messageText.isEmpty()) {
                String msgError = messageText.trim();
                msgError = msgError.replace("\"", "");
                if (msgError.toUpperCase().contains("SUA VIOLATED")) {
                    result.setErrorData("FLAG_SUA_VIOLATED", "false");
                    result.setErrorData("DISABLE_MASK_FIELDS", "true");
                }
                result.setErrorDescription(msgError);
            } else {
                for (ResultCode code : ResultCode.values()) {
                    if (code.getCode() == responseCode) {
                        result.setErrorDescription(code.name());
                        break;
                    }
                }
            }
        }

        return (result);
    }

    public CDBOrderExecutor(CDBCommandFlight command) {
        final String loggerCaller = "<init>(CDBCommandFlight)";
        logger.logInfo(loggerCaller, "CDBOrderExecutor CDBCommandFlight");

        CDBOrderId orderId = GenericXai2CDBOrderIdTranslator.translateTriliteral(command.getOrderTriliteral());
        if (command.getData() != null) {
            this.order = CDBOrderMessageBuilder.init(command.getResponseCode())
                    .setOrderHeader(orderId, command.getOrder_type(), command.getDialogueId(), command.getProbe_flag())
                    .setPayload(command.getData())
                    .build();
        } else {
            this.order = CDBOrderMessageBuilder.init()
                    .setOrderHeader(orderId, command.getOrder_type(), command.getDialogueId())
                    .setPayload(command.getData())
                    .build();
        }
        if (command.getMessageIdType() == MessageIdType.ORDER_DATA)
            this.order.setAsDataRequest();

        this.orderCDBClient = OrderControllerCDBAccess.getCDBSubscriber();
    }

    public CDBOrderExecutor(CDBCommandFlightManouvre command) {
        final String loggerCaller = "<init>(CDBCommandFlightManouvre)";
        logger.logInfo(loggerCaller, "CDBOrderExecutor CDBCommandFlightManouvre ");

        CDBOrderId orderId = GenericXai2CDBOrderIdTranslator.translateTriliteral(command.getOrderTriliteral());
        this.order = CDBOrderMessageBuilder.init(command.getResponseCode())
                .setOrderHeader(orderId, command.getOrder_type(), command.getDialogueId(), command.getProbe_flag())
                .setPayload(command.getData())
                .build();
        this.orderCDBClient = OrderControllerCDBAccess.getCDBSubscriber();
    }

    public CDBOrderExecutor(CocCtaOrderCommand command) {
        final String loggerCaller = "<init>(CocCtaOrderCommand)";
        logger.logInfo(loggerCaller, "CDBOrderExecutor CocCtaOrderCommand ");

        CDBOrderId orderId = GenericXai2CDBOrderIdTranslator.translateTriliteral(command.getOrderTriliteral());
        this.order = CDBOrderMessageBuilder.init(command.getResponseCode())
                .setOrderHeader(orderId, command.getOrder_type(), command.getDialogueId())
                .setPayload(command.getData())
                .build();
        this.orderCDBClient = OrderControllerCDBAccess.getCDBSubscriber();
    }

    public CDBOrderExecutor(Ni2CtaOrderCommand command) {
        final String loggerCaller = "<init>(Ni2CtaOrderCommand)";
        logger.logInfo(loggerCaller, "CDBOrderExecutor Ni2CtaOrderCommand ");

        CDBOrderId orderId = GenericXai2CDBOrderIdTranslator.translateTriliteral(command.getOrderTriliteral());
        this.order = CDBOrderMessageBuilder.init(command.getResponseCode())
                .setOrderHeader(orderId, command.getOrder_type(), command.getDialogueId())
                .setPayload(command.getData())
                .build();
        this.orderCDBClient = OrderControllerCDBAccess.getCDBSubscriber();
    }

    public CDBOrderExecutor(RasCtaOrderCommand command) {
        final String loggerCaller = "<init>(RasCtaOrderCommand)";
        logger.logInfo(loggerCaller, "CDBOrderExecutor RasCtaOrderCommand ");

        CDBOrderId orderId = GenericXai2CDBOrderIdTranslator.translateTriliteral(command.getOrderTriliteral());
        this.order = CDBOrderMessageBuilder.init(command.getResponseCode())
                .setOrderHeader(orderId, command.getOrder_type(), command.getDialogueId())
                .setPayload(command.getData())
                .build();
        this.orderCDBClient = OrderControllerCDBAccess.getCDBSubscriber();
    }

    public CDBOrderExecutor(EryOrderCommand command) {
        final String loggerCaller = "<init>(EryOrderCommand)";
        logger.logInfo(loggerCaller, "CDBOrderExecutor EryOrderCommand ");

        CDBOrderId orderId = GenericXai2CDBOrderIdTranslator.translateTriliteral(command.getOrderTriliteral());
        this.order = CDBOrderMessageBuilder.init(command.getResponseCode())
                .setOrderHeader(orderId, command.getOrder_type(), command.getDialogueId())
                .setPayload(command.getDataRwy())
                .build();
        this.orderCDBClient = OrderControllerCDBAccess.getCDBSubscriber();
    }

    public CDBOrderExecutor(RwaOrderCommand command) {
        final String loggerCaller = "<init>(RwaOrderCommand)";
        logger.logInfo(loggerCaller, "CDBOrderExecutor RwaOrderCommand ");

        CDBOrderId orderId = GenericXai2CDBOrderIdTranslator.translateTriliteral(command.getOrderTriliteral());
        this.order = CDBOrderMessageBuilder.init(command.getResponseCode())
                .setOrderHeader(orderId, command.getOrder_type(), command.getDialogueId())
                .setPayload(command.getDataRwy())
                .build();
        this.orderCDBClient = OrderControllerCDBAccess.getCDBSubscriber();
    }

    public CDBOrderExecutor(EwaOrderCommand command) {
        final String loggerCaller = "<init>(EwaOrderCommand)";
        logger.logInfo(loggerCaller, "CDBOrderExecutor EwaOrderCommand ");

        CDBOrderId orderId = GenericXai2CDBOrderIdTranslator.translateTriliteral(command.getOrderTriliteral());
        this.order = CDBOrderMessageBuilder.init(command.getResponseCode())
                .setOrderHeader(orderId, command.getOrder_type(), command.getDialogueId())
                .setPayload(command.getData())
                .build();
        this.orderCDBClient = OrderControllerCDBAccess.getCDBSubscriber();
    }

    public CDBOrderExecutor(EtrOrderCommand command) {
        final String loggerCaller = "<init>(EtrOrderCommand)";
        logger.logInfo(loggerCaller, "CDBOrderExecutor EtrOrderCommand ");

        CDBOrderId orderId = GenericXai2CDBOrderIdTranslator.translateTriliteral(command.getOrderTriliteral());
        this.order = CDBOrderMessageBuilder.init(command.getResponseCode())
                .setOrderHeader(orderId, command.getOrder_type(), command.getDialogueId())
                .setPayload(command.getData())
                .build();
        this.orderCDBClient = OrderControllerCDBAccess.getCDBSubscriber();
    }

    public CDBOrderExecutor(EttOrderCommand command) {
        final String loggerCaller = "<init>(EttOrderCommand)";
        logger.logInfo(loggerCaller, "CDBOrderExecutor EttOrderCommand ");

        CDBOrderId orderId = GenericXai2CDBOrderIdTranslator.translateTriliteral(command.getOrderTriliteral());
        this.order = CDBOrderMessageBuilder.init(command.getResponseCode())
                .setOrderHeader(orderId, command.getOrder_type(), command.getDialogueId())
                .setPayload(command.getData())
                .build();
        this.orderCDBClient = OrderControllerCDBAccess.getCDBSubscriber();
    }

    public CDBOrderExecutor(ScsOrderCommand command) {
        final String loggerCaller = "<init>(ScsOrderCommand)";
        logger.logInfo(loggerCaller, "CDBOrderExecutor ScsOrderCommand ");

        CDBOrderId orderId = GenericXai2CDBOrderIdTranslator.translateTriliteral(command.getOrderTriliteral());
        this.order = CDBOrderMessageBuilder.init()
                .setOrderHeader(orderId, command.getOrder_type(), command.getDialogueId())
                .setPayload(command.getData())
                .build();
        this.orderCDBClient = OrderControllerCDBAccess.getCDBSubscriber();
    }

    public CDBOrderExecutor(DdeOrderCommand command) {
        final String loggerCaller = "<init>(DdeOrderCommand)";
        logger.logInfo(loggerCaller, "CDBOrderExecutor DdeOrderCommand ");

        CDBOrderId orderId = GenericXai2CDBOrderIdTranslator.translateTriliteral(command.getOrderTriliteral());
        this.order = CDBOrderMessageBuilder.init(command.getResponseCode())
                .setOrderHeader(orderId, command.getOrder_type(), command.getDialogueId())
                .setPayload(command.getData())
                .build();
        this.orderCDBClient = OrderControllerCDBAccess.getCDBSubscriber();
    }

    public CDBOrderExecutor(ImeOrderCommand command) {
        final String loggerCaller = "<init>(ImeOrderCommand)";
        logger.logInfo(loggerCaller, "CDBOrderExecutor ImeOrderCommand ");

        CDBOrderId orderId = GenericXai2CDBOrderIdTranslator.translateTriliteral(command.getOrderTriliteral());
        this.order = CDBOrderMessageBuilder.init(command.getResponseCode())
                .setOrderHeader(orderId, command.getOrder_type(), command.getDialogueId())
                .setPayload(command.getData())
                .build();
        this.orderCDBClient = OrderControllerCDBAccess.getCDBSubscriber();
    }

    public CDBOrderExecutor(TtaOrderCommand command) {
        final String loggerCaller = "<init>(TtaOrderCommand)";
        logger.logInfo(loggerCaller, "CDBOrderExecutor TtaOrderCommand ");

        CDBOrderId orderId = GenericXai2CDBOrderIdTranslator.translateTriliteral(command.getOrderTriliteral());
        this.order = CDBOrderMessageBuilder.init(command.getResponseCode())
                .setOrderHeader(orderId, command.getOrder_type(), command.getDialogueId())
                .setPayload(command.getData())
                .build();
        this.orderCDBClient = OrderControllerCDBAccess.getCDBSubscriber();
    }

    public CDBOrderExecutor(IcrOrderCommand command) {
        final String loggerCaller = "<init>(IcrOrderCommand)";
        logger.logInfo(loggerCaller, "CDBOrderExecutor IcrOrderCommand ");

        CDBOrderId orderId = GenericXai2CDBOrderIdTranslator.translateTriliteral(command.getOrderTriliteral());
        this.order = CDBOrderMessageBuilder.init(command.getResponseCode())
                .setOrderHeader(orderId, command.getOrder_type(), command.getDialogueId())
                .setPayload(command.getData())
                .build();
        this.orderCDBClient = OrderControllerCDBAccess.getCDBSubscriber();
    }

    public CDBOrderExecutor(IcsOrderCommand command) {
        final String loggerCaller = "<init>(IcsOrderCommand)";
        logger.logInfo(loggerCaller, "CDBOrderExecutor IcsOrderCommand ");

        CDBOrderId orderId = GenericXai2CDBOrderIdTranslator.translateTriliteral(command.getOrderTriliteral());
        this.order = CDBOrderMessageBuilder.init(command.getResponseCode())
                .setOrderHeader(orderId, command.getOrder_type(), command.getDialogueId())
                .setPayload(command.getData())
                .build();
        this.orderCDBClient = OrderControllerCDBAccess.getCDBSubscriber();
    }

    public CDBOrderExecutor(IupOrderCommand command) {
        final String loggerCaller = "<init>(IupOrderCommand)";
        logger.logInfo(loggerCaller, "CDBOrderExecutor IupOrderCommand ");

        CDBOrderId orderId = GenericXai2CDBOrderIdTranslator.translateTriliteral(command.getOrderTriliteral());
        this.order = CDBOrderMessageBuilder.init(command.getResponseCode())
                .setOrderHeader(orderId, command.getOrder_type(), command.getDialogueId())
                .setPayload(command.getData())
                .build();
        this.orderCDBClient = OrderControllerCDBAccess.getCDBSubscriber();
    }

    public CDBOrderExecutor(IspOrderCommand command) {
        final String loggerCaller = "<init>(IspOrderCommand)";
        logger.logInfo(loggerCaller, "CDBOrderExecutor IspOrderCommand ");

        CDBOrderId orderId = GenericXai2CDBOrderIdTranslator.translateTriliteral(command.getOrderTriliteral());
        this.order = CDBOrderMessageBuilder.init(command.getResponseCode())
                .setOrderHeader(orderId, command.getOrder_type(), command.getDialogueId())
                .setPayload(command.getData())
                .build();
        this.orderCDBClient = OrderControllerCDBAccess.getCDBSubscriber();
    }

    public CDBOrderExecutor(MmsOrderCommand command) {
        final String loggerCaller = "<init>(MmsOrderCommand)";
        logger.logInfo(loggerCaller, "CDBOrderExecutor MmsOrderCommand ");

        CDBOrderId orderId = GenericXai2CDBOrderIdTranslator.translateTriliteral(command.getOrderTriliteral());
        this.order = CDBOrderMessageBuilder.init(command.getResponseCode())
                .setOrderHeader(orderId, command.getOrder_type(), command.getDialogueId())
                .setPayload(command.getData())
                .build();
        this.orderCDBClient = OrderControllerCDBAccess.getCDBSubscriber();
    }

    public CDBOrderExecutor(GseOrderCommand command) {
        final String loggerCaller = "<init>(GseOrderCommand)";
        logger.logInfo(loggerCaller, "CDBOrderExecutor GseOrderCommand ");

        CDBOrderId orderId = GenericXai2CDBOrderIdTranslator.translateTriliteral(command.getOrderTriliteral());
        this.order = CDBOrderMessageBuilder.init(command.getResponseCode())
                .setOrderHeader(orderId, command.getOrder_type(), command.getDialogueId())
                .setPayload(command.getData())
                .build();
        this.orderCDBClient = OrderControllerCDBAccess.getCDBSubscriber();
    }

    public CDBOrderExecutor(CDBCommandAman command) {
        CDBOrderId orderId = GenericXai2CDBOrderIdTranslator.translateTriliteral(command.getOrderTriliteral());
        if (command.getData() != null) {
            this.order = CDBOrderMessageBuilder.init(command.getResponseCode())
                    .setOrderHeader(orderId, command.getOrder_type(), command.getDialogueId())
                    .setPayload(command.getData())
                    .build();
        } else {
            this.order = CDBOrderMessageBuilder.init(command.getResponseCode())
                    .setOrderHeader(orderId, command.getOrder_type(), command.getDialogueId())
                    .setPayload(command.getDataDS())
                    .build();
        }
        this.orderCDBClient = OrderControllerCDBAccess.getCDBSubscriber();
    }

    public CDBOrderExecutor(CDBCommandDman command) {
        final String loggerCaller = "<init>(CDBCommandDman)";
        logger.logInfo(loggerCaller, "CDBOrderExecutor CDBCommandDman ");

        CDBOrderId orderId = GenericXai2CDBOrderIdTranslator.translateTriliteral(command.getOrderTriliteral());
        if (command.getData() != null) {
            this.order = CDBOrderMessageBuilder.init(command.getResponseCode())
                    .setOrderHeader(orderId, command.getOrder_type(), command.getDialogueId())
                    .setPayload(command.getData())
                    .build();
        }
        this.orderCDBClient = OrderControllerCDBAccess.getCDBSubscriber();
    }

    public CDBOrderExecutor(CDBCommandToRP command) {
        final String loggerCaller = "<init>(CDBCommandToRP)";
        logger.logInfo(loggerCaller, "CDBOrderExecutor CDBCommandToRP ");

        CDBOrderId orderId = GenericXai2CDBOrderIdTranslator.translateTriliteral(command.getOrderTriliteral());

        this.order = CDBOrderMessageBuilder.init(command.getResponseCode())
                .setOrderHeader(orderId, command.getOrder_type(), command.getDialogueId())
                .setPayload(command.getData())
                .build();

        this.orderCDBClient = OrderControllerCDBAccess.getCDBSubscriber();
    }

    public CDBOrderExecutor(CDBCommandVehicleToRP command) {
        final String loggerCaller = "<init>(CDBCommandVehicleToRP)";
        logger.logInfo(loggerCaller, "CDBOrderExecutor CDBCommandVehicleToRP ");

        CDBOrderId orderId = GenericXai2CDBOrderIdTranslator.translateTriliteral(command.getOrderTriliteral());


        if (command.getData() != null) {
            this.order = CDBOrderMessageBuilder.init(command.getResponseCode())
                    .setOrderHeader(orderId, command.getOrder_type(), command.getDialogueId())
                    .setPayload(command.getData())
                    .build();
        } else {
            this.order = CDBOrderMessageBuilder.init(command.getResponseCode())
                    .setOrderHeader(orderId, command.getOrder_type(), command.getDialogueId())
                    .setPayload(command.getVifResponseData())
                    .build();
        }

        this.orderCDBClient = OrderControllerCDBAccess.getCDBSubscriber();
    }

}
