/*
 * Turns an incoming order into a complete result. wrapInputData parses JSON text into an
 * OrderParameters map, and handleReceiveOrder passes it to ManagerOrderHandler. Any exception, or
 * a null result, becomes a failed SimpleOrderResult. The result is then stamped with a timestamp,
 * the order name, callsign, ack and callback ids, object type, error data and the diagnostic flag
 * taken from the parameters. The single instance is created lazily through a nested holder class.
 */
package XAI.XAIComponents.OrderController.Access;

import XAI.XAIComponents.OrderController.Adapter.handler.ManagerOrderHandler;
import XAI.XAIData.OrderData.OrderParameters;
import XAI.XAIData.OrderData.exception.GenericOrderException;
import XAI.XAIData.OrderData.result.SimpleOrderResult;
import XAI.XAIInterfaces.order.IOrderParameters;
import XAI.XAIInterfaces.order.IOrderResult;

import applicationLIS.BlackBoardConstants_LIS;

import com.gifork.blackboard.BlackBoardUtility;
import com.gifork.commons.data.IRawData;
import com.gifork.commons.data.IRawDataElement;
import com.gifork.commons.data.RawDataFactory;
import com.gifork.commons.log.LoggerFactory;
import com.leonardo.infrastructure.log.ILogger;

import java.util.Optional;

public class OrderAdapter {

	private static final ILogger logger = LoggerFactory.CreateLogger(OrderAdapter.class);
	
	/**
	 * The JVM initialises this holder the first time getInstance reads it, giving lazy,
	 * thread-safe creation without locking.
	 */
	private static class SingletonLoader  {
        private static final OrderAdapter instance = new OrderAdapter();
    }
	
	/**
	 * While the holder's initialiser runs this, instance is still null and the check passes; any
	 * later call finds it set and throws.
	 */
	private OrderAdapter() {
		if (SingletonLoader.instance != null) {
            throw new IllegalStateException("A Singleton cannot be instantiated twice!");
        }
    }
	
	public static OrderAdapter getInstance() {
        return SingletonLoader.instance;
    }
	
	/**
	 * @param orderParameters
	 * @return IOrderResult
	 */
	
	public IOrderResult handleReceiveOrder(IOrderParameters orderParameters)
	{
		@SuppressWarnings("unused")
		final String loggerCaller = "handleReceiveOrder()";
		
		IOrderResult orderResult ;
		// GenericOrderException messages go straight into the error result without logging; any
		// other exception is logged first.
		try {
			orderResult = ManagerOrderHandler.getInstance().HandleOrder(orderParameters);
		} catch (GenericOrderException e) {
			orderResult = createError(e.getMessage());
		} catch (Exception e) {
			logger.logError("handleReceiveOrder()", e);
			orderResult = createError(e.getMessage());
		}
		
		// A null result means no handler accepted the order name, so it is reported as an unknown
		// code.
		if (orderResult == null) {
			orderResult = createError("Unknown order code");
		}
		
		// Build the result data in order to populate the Result Message
		long timestamp = System.currentTimeMillis();
		orderResult.setTimestamp(timestamp);
        
        // Keeps only the text before the first underscore, e.g. "F12_PROBE" becomes "F12". This
        // changes the caller's parameters and runs before getCallSign, which looks up the flight
        // by the shortened id.
        if(orderParameters.getHookDataId().contains("_")) {
        	String p = orderParameters.getHookDataId();
        	String[] arrayStr = p.split("_");
        	orderParameters.setHookDataId(arrayStr[0]);
        }
        
		orderResult.setOrderName(orderParameters.getOrderName());
		
		// Check if we need to add a callsign
    	String callSign = getCallSign(orderParameters);
    	// A null or empty callsign leaves the result's callsign unset; otherwise surrounding
    	// whitespace is trimmed.
    	if(callSign != null && !callSign.isEmpty()) {
    		orderResult.setCallsign(callSign.trim());
    	}

    	// Check if we need to add an ack id        
    	orderResult.setAckId(orderParameters.getSafeString("ACK_ID"));
    	
    	// Check if we need to add a callback id        
    	orderResult.setCallback(orderParameters.getSafeString("CALLBACK"));
    	
    	// Check object type
    	orderResult.setObjectType(orderParameters.getObjectType());
    	
    	// Check for error data
    	orderResult.addErrorDataIfAbsent(orderParameters.getErrorData());
    	
    	//Check if the result must be included into the result
    	orderResult.setResultInDiag(orderParameters.getResultInDiag());
        
		return orderResult;
	}
	
	/**
	 * The message may be null when the caught exception carries none.
	 */
	private static IOrderResult createError(String message)
	{
		IOrderResult orderResult =  new SimpleOrderResult();
		orderResult.setOk(false);
		orderResult.setErrorDescription(message);;
		return orderResult;
	}
	
	/**
	 * The JSON text must parse to an element with a map form; that map becomes the parameter set.
	 */
	public IOrderParameters wrapInputData(String orderData)
	{
		IRawDataElement jsonObj = RawDataFactory.createElemFromJson( orderData);
		IOrderParameters orderParameters = new OrderParameters();
		orderParameters.setParameters(jsonObj.toMap());
		
		return  orderParameters;
	}
	
	/**
	 * An explicit CALLSIGN parameter wins. Otherwise the callsign is read from the
	 * FLIGHT_EXTFLIGHT blackboard entry keyed by the hook data id. It stays null when there is
	 * neither a parameter nor a flight entry.
	 */
	public static String getCallSign(IOrderParameters orderParameter) {
		String returnString = orderParameter.getString("CALLSIGN");
		if (returnString == null) {
			Optional<IRawData> flight = BlackBoardUtility.getDataOpt(BlackBoardConstants_LIS.DataType.FLIGHT_EXTFLIGHT.name() , orderParameter.getHookDataId());
			if (orderParameter.getHookDataId() != null && flight.isPresent()) {
				returnString = flight.get().getSafeString("CALLSIGN");
			}
		}
		return returnString;
	}
}
