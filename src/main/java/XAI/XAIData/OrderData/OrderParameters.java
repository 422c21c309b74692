/*
 * Holds one order's metadata (name, object id and type, message type, flags, display strings,
 * callsign, error data) and a map of named parameters, and reads those parameters back as typed
 * values. Every typed getter goes through get(name, mandatory), which looks up the name and wraps
 * a single HashMap value in a one-element list. The numeric getters also share getNumber, which
 * parses numeric strings as well. When mandatory is true, a missing or wrongly typed value raises
 * GenericOrderException; otherwise the getter returns null.
 */
package XAI.XAIData.OrderData;

import XAI.XAIComponents.OrderController.MessageIdType;
import XAI.XAIData.OrderData.exception.GenericOrderException;
import XAI.XAIInterfaces.order.IOrderParameters;

import com.gifork.commons.data.IRawDataArray;
import com.gifork.commons.data.IRawDataElement;
import com.gifork.commons.data.RawDataFactory;
import com.leonardo.infrastructure.Strings;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class OrderParameters implements IOrderParameters {
  private static final String TRUE = "TRUE";
  private static final String FALSE = "FALSE";

  private String orderName;
  private boolean isOrderRT = false;
  private boolean isOrderTry = false;
  private String objectId;
  private String hookDataId;
  /**
   * setParameters replaces this map as a whole, and getParameters returns this same map, so a
   * change made through either one is seen by the getters and by addParameter.
   */
  private Map<String, Object> parameters = new HashMap<>();
  private MessageIdType messageIdType =
      MessageIdType.ORDER_EXEC; // imposto a ORDER_EXEC come valore di default
  private String objType;
  private String dataDisplay;
  private String timeDisplay;
  private String callsign = "";
  /**
   * Stays null until the first setErrorData call creates it.
   */
  private IRawDataElement errorData;
  private boolean resultIndiag = true;

  public String getOrderName() {
    return orderName;
  }

  public void setOrderName(String orderName) {
    this.orderName = orderName;
  }

  /** get value */
  public Object get(String name) {
    return get(name, false);
  }

  /**
   * A null parameter map is treated like an absent name. A HashMap value is returned as a new
   * ArrayList holding that map, so a caller that expects a list of records also accepts a single
   * record; getMap reads the map directly to avoid this wrapping.
   */
  public Object get(String name, boolean mandatory) {
    Object ans = null;
    if (parameters != null) {
      ans = parameters.get(name);
      // a single map is returned wrapped in a list
      if (ans instanceof HashMap) {
        ArrayList<Map> appoList = new ArrayList<>();
        HashMap<String, String> appoMap = (HashMap) ans;
        appoList.add(appoMap);
        return appoList;
      }
    }
    // A name that is absent and a name mapped to null both fail here when mandatory is true.
    if (mandatory && ans == null) {
      throw new GenericOrderException(Strings.concat(name, " parameter absent"));
    }
    return ans;
  }

  /** get String value - null if blank string */
  public String getString(String name) {
    String value = getString(name, false);
    // Blank text such as "  " becomes null, whereas getSafeString turns only null into "".
    return Strings.isNullOrBlank(value) ? null : value;
  }

  public String getString(String name, boolean mandatory) {
    Object ans = get(name, mandatory);
    if (ans != null) {
      // Any value that is not a string, even a number, is rejected rather than converted, whether
      // or not it is mandatory.
      if (!(ans instanceof String)) {
        throw new GenericOrderException(Strings.concat(name, " parameter is not a string"));
      }
    } else if (mandatory) {
      throw new GenericOrderException(Strings.concat(name, " parameter absent"));
    }
    return (String) ans;
  }

  public String getSafeString(String key) {
    String value = getString(key, false);
    return value != null ? value : "";
  }

  public String getStringNotEmpty(String name) {
    String value = getString(name, true);
    // The mandatory lookup already rejects null, so this check catches only the empty string.
    if (Strings.isNullOrEmpty(value)) {
      throw new GenericOrderException(Strings.concat(name, " parameter is empty"));
    }
    return value;
  }

  public Character getCharacter(String name) {
    return getCharacter(name, false);
  }

  public Character getCharacter(String name, boolean mandatory) {
    String ans = getString(name, mandatory);
    // Strings of any other length, including the empty string, give null even when mandatory is
    // true.
    if (ans != null && ans.length() == 1) {
      return ans.charAt(0);
    }
    return null;
  }

  /** get Short value */
  public Short getShort(String name) {
    return getShort(name, false);
  }

  public Short getShort(String name, boolean mandatory) {
    Number ans = getNumber(name, mandatory);
    // shortValue narrows without a range check, so 70000 becomes 4464.
    return ans != null ? ans.shortValue() : null;
  }

  /** get Integer value */
  public Integer getInteger(String name) {
    return getInteger(name, false);
  }

  public Integer getInteger(String name, boolean mandatory) {
    Number ans = getNumber(name, mandatory);
    // Fractions are cut toward zero: a stored "7.9" is parsed to 7.9 and returns 7.
    return ans != null ? ans.intValue() : null;
  }

  /** get Long value */
  public Long getLong(String name) {
    return getLong(name, false);
  }

  public Long getLong(String name, boolean mandatory) {
    Number ans = getNumber(name, mandatory);
    return ans != null ? ans.longValue() : null;
  }

  /** get Float value */
  public Float getFloat(String name) {
    return getFloat(name, false);
  }

  public Float getFloat(String name, boolean mandatory) {
    Number ans = getNumber(name, mandatory);
    return ans != null ? Float.valueOf(ans.floatValue()) : null;
  }

  /** get Double value */
  public Double getDouble(String name) {
    return getDouble(name, false);
  }

  public Double getDouble(String name, boolean mandatory) {
    Number ans = getNumber(name, mandatory);
    return ans != null ? Double.valueOf(ans.doubleValue()) : null;
  }

  /** get boolean value */
  public Boolean getBoolean(String name) {
    return getBoolean(name, false);
  }

  public Boolean getBoolean(String name, boolean mandatory) {
    Object ans = get(name, mandatory);
    if (ans != null) {
      if (ans instanceof Boolean) {
        return (Boolean) ans;
      } else if (ans instanceof String
          && (((String) ans).equalsIgnoreCase(TRUE) || ((String) ans).equalsIgnoreCase(FALSE))) {
        return Boolean.parseBoolean((String) ans);
      }
    }
    if (mandatory) {
      throw new GenericOrderException(Strings.concat(name, " parameter is not a boolean"));
    }
    return null;
  }

  /**
   * get List of objects (String, Short, ...)
   *
   * @param name parameter name
   * @return List List
   */
  public List<?> getList(String name) {
    return getList(name, false);
  }

  public List<?> getList(String name, boolean mandatory) {
    Object ans = get(name, mandatory);
    if (ans != null) {
      // A single HashMap value also ends up here, because get has already wrapped it in a list.
      if (ans instanceof ArrayList) {
        return (ArrayList) ans;
      } else if (ans instanceof IRawDataArray) {
        // IRawDataArray is itself a List, so it is returned as it is.
        return (IRawDataArray) ans;
      }
    }
    if (mandatory) {
      throw new GenericOrderException(Strings.concat(name, " parameter is not a list"));
    }
    return null;
  }

  /**
   * get Map of objects (String, Short, ...)
   *
   * @param name parameter name
   * @return Map Map
   */
  public Map getMap(String name) {
    return getMap(name, false);
  }

  public Map getMap(String name, boolean mandatory) {
    // get is called only for its absence check and exception. The value is then read again from
    // the map, because get would have wrapped a HashMap in a list.
    Object ans = get(name, mandatory) != null ? parameters.get(name) : null;
    if (ans != null && ans instanceof Map) {
      return (Map) ans;
    }
    if (mandatory) {
      throw new GenericOrderException(Strings.concat(name, " parameter is not a map"));
    }
    return null;
  }

  private Number getNumber(String name, boolean mandatory) {
    Object ans = get(name, mandatory);
    if (ans != null) {
      if (ans instanceof Number) {
        return (Number) ans;
      }
      // Strings are parsed as Double, so "42" becomes 42.0 and each caller narrows it. Text such
      // as "1e3", "3." or " 5" fails the pattern and counts as not a number.
      if (ans instanceof String && isNumeric((String) ans)) {
        return Double.parseDouble((String) ans);
      }
    }
    if (mandatory) {
      throw new GenericOrderException(Strings.concat(name, " parameter is not a number"));
    }
    return null;
  }

  private static boolean isNumeric(String s) {
    // The pattern is an optional sign, optional digits, an optional point, then at least one
    // digit: "-12", "+.5" and "0.25" match, but "12." does not.
    return s.matches("[-+]?\\d*\\.?\\d+");
  }

  public void setParameters(Map<String, Object> parameters) {
    this.parameters = parameters;
  }

  public Map<String, Object> getParameters() {
    return parameters;
  }

  public void setMessageIdType(MessageIdType value) {
    messageIdType = value;
  }

  public MessageIdType getMessageIdType() {
    return messageIdType;
  }

  /**
   * objectId must be set first; every occurrence of the prefix is removed, not only a leading one.
   */
  public String getObjectId() {
    // strips the "LBL_" prefix from the stored id
    return objectId.replace("LBL_", "");
  }

  public void setObjectId(String objectId) {
    this.objectId = objectId;
  }

  public String getHookDataId() {
    return hookDataId;
  }

  public void setHookDataId(String hookDataId) {
    this.hookDataId = hookDataId;
  }

  public boolean isOrderRT() {
    return isOrderRT;
  }

  public void setOrderRT(boolean isOrderRT) {
    this.isOrderRT = isOrderRT;
  }

  public boolean isOrderTry() {
    return isOrderTry;
  }

  public void setOrderTry(boolean isOrderTry) {
    this.isOrderTry = isOrderTry;
  }

  public void setObjectType(String objType) {
    this.objType = objType;
  }

  public String getObjectType() {
    return objType;
  }

  public void setDataDisplay(String dataDisplay_) {
    dataDisplay = dataDisplay_;
  }

  public void setTimeDisplay(String timeDisplay_) {
    timeDisplay = timeDisplay_;
  }

  public String getDataDisplay() {
    return dataDisplay;
  }

  public String getTimeDisplay() {
    return timeDisplay;
  }

  public void addParameter(String key, Object value, boolean override) {
    // With override true, any existing value is replaced. With override false, an existing
    // non-null value is kept, and Map.putIfAbsent still fills a key that is mapped to null.
    if (override) {
      parameters.put(key, value);
    } else {
      parameters.putIfAbsent(key, value);
    }
  }

  public void removeParameter(String key) {
    parameters.remove(key);
  }

  public void setCallsign(String cs) {
    callsign = cs;
  }

  public String getCallsign() {
    return callsign;
  }

  public void setErrorData(String key, String value) {
    // The element is created on first use, so getErrorData returns null for an order that never
    // recorded an error.
    if (errorData == null) {
      errorData = RawDataFactory.createElem();
    }
    errorData.put(key, value);
  }

  public IRawDataElement getErrorData() {
    return errorData;
  }

  public boolean getResultInDiag() {
    return resultIndiag;
  }

  public void setResultInDiag(boolean resultInDiag) {
    resultIndiag = resultInDiag;
  }
}
