/*
 * Parameters of one order: a String-keyed map of Objects plus fixed attributes such as object and
 * hook-data ids, order name, message id type, real-time and try flags, object type, data and time
 * display strings, callsign, error data and a resultInDiag flag. Typed getters come in pairs, one
 * taking only the key and one adding a mandatory flag; how a missing or mistyped key is handled is
 * left to each implementation. setParameters and getParameters work on the whole map, while
 * addParameter and removeParameter edit single entries.
 */
package XAI.XAIInterfaces.order;

import XAI.XAIComponents.OrderController.MessageIdType;

import com.gifork.commons.data.IRawDataElement;

import java.util.List;
import java.util.Map;

public interface IOrderParameters {

	public String getObjectId();

	public String getHookDataId();

	public void setObjectId(String objId);

	public void setHookDataId(String hookDataId);

	public String getOrderName();

	public void setOrderName(String orderName);

	public Object get(String key);

	public Object get(String key, boolean mandatory);

	public String getString(String key);

	public String getString(String key, boolean mandatory);

	public String getSafeString(String key);

	public String getStringNotEmpty(String key);

	public Character getCharacter(String key);

	public Character getCharacter(String key, boolean mandatory);

	public Short getShort(String key);

	public Short getShort(String key, boolean mandatory);

	public Integer getInteger(String key);

	public Integer getInteger(String key, boolean mandatory);

	public Long getLong(String key);

	public Long getLong(String key, boolean mandatory);

	public Float getFloat(String key);

	public Float getFloat(String key, boolean mandatory);

	public Double getDouble(String key);

	public Double getDouble(String key, boolean mandatory);

	public Boolean getBoolean(String key);

	public Boolean getBoolean(String key, boolean mandatory);

	public List<?> getList(String key);

	public List<?> getList(String key, boolean mandatory);

	/**
	 * Both getMap overloads return a raw Map, hence the rawtypes suppression.
	 */
	@SuppressWarnings("rawtypes")
	public Map getMap(String key);

	@SuppressWarnings("rawtypes")
	public Map getMap(String key, boolean mandatory);

	public void setParameters(Map<String, Object> parameters);

	public Map<String, Object> getParameters();

	public void setMessageIdType(MessageIdType msgIdType);

	public void setOrderRT(boolean orderRT);

	public boolean isOrderRT();


	public void setOrderTry(boolean value);

	public boolean isOrderTry();

	public MessageIdType getMessageIdType();

	public void setObjectType(String objectType);

	public String getObjectType();

	public void setDataDisplay(String dataDisplay);

	public void setTimeDisplay(String timeDisplay);

	public String getDataDisplay();

	public String getTimeDisplay();

	/**
	 * The override flag is passed per call, so one caller can keep an existing value under the key
	 * while another replaces it.
	 */
	public void addParameter(String key, Object value, boolean override);

	public void setCallsign(String callsign);

	public String getCallsign();


	public void removeParameter(String key);

	/**
	 * Error data goes in as a code and description string pair but is read back as an
	 * IRawDataElement.
	 */
	public void setErrorData(String errorCode, String errorDesc);

	public IRawDataElement getErrorData();

	public boolean getResultInDiag();

	public void setResultInDiag(boolean resultInDiag);
}
