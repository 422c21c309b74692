/*
 * Outcome of an executed order: success flag, error description and error data, timestamp, order
 * name, callsign, ack id, callback, try flag, short order id and resultInDiag flag, with toXml
 * writing the result under a HeaderNode.
 */
package XAI.XAIInterfaces.order;

import com.fourflight.WP.ECI.edm.HeaderNode;
import com.gifork.commons.data.IRawDataElement;

public interface IOrderResult {

	public boolean isOk();

	public void setOk(boolean val);

	public String getErrorDescription();

	public void setErrorDescription(String errorDescription);

	public long getTimestamp();

	public void setTimestamp(long timestamp);

	public String getOrderName();

	public void setOrderName(String orderName);

	public void setCallsign(String callsign);

	public String getCallsign();

	public void setAckId(String ackId);

	public String getAckId();

	public String getCallback();

	public void setCallback(String callback);

	public void toXml(HeaderNode node);

	public void setObjectType(String objectType);

	public boolean isTry();

	public void setTry(boolean isTry);

	public short getOrderID();

	public void setOrderID(short orderID);

	public String getErrorData();

	/**
	 * Error data can be set from a code and description, from a raw element, or added only if
	 * absent, but getErrorData returns it as a String.
	 */
	public void setErrorData(String errorCode, String errorDescritpion);

	public void setErrorData(IRawDataElement errorDataElement);

	public void addErrorDataIfAbsent(IRawDataElement errorDataElement);

	public boolean getResultInDiag();

	public void setResultInDiag(boolean resultInDiag);
}
