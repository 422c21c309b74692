/*
 * Represents the outcome of one processed order and writes it out as named lines through a
 * HeaderNode in toXml. Callers fill the success flag, error text and identifiers (ack id,
 * callsign, callback, object type, order id) through the setters, then call toXml. Extra error
 * details build up in a raw data element that is created on first use by setErrorData or
 * addErrorDataIfAbsent. getErrorData renders that element as a string, and toXml writes it under
 * ORDER_RESULT_DATA.
 */
package XAI.XAIData.OrderData.result;

import XAI.XAIInterfaces.order.IOrderResult;

import com.fourflight.WP.ECI.edm.HeaderNode;
import com.gifork.commons.data.IRawDataElement;
import com.gifork.commons.data.RawDataFactory;

/**
 * The class implements base functionality of IOrderResult interface, and several more specific functions not described in other interfaces.
 */
public abstract class AbstractOrderResult implements IOrderResult
{
	private boolean   ok;	
	private String    errorDescription;
	private boolean   resultIndiag = true;  		// true --> il risultato dell'esecuzione del comando va indicato nella lista delle queued orders del diag
	
	private long   timestamp;
	private String orderName;
	private String ackId     = "";
	private String callsign  = "";
	private String callback  = "";
	private String objType   = "";
	private boolean isTry = false;
	private short orderID	= 0;
	
	// utilizzato per salvare informazioni riguardanti l ordine processato
	private IRawDataElement errorData;
	
	@Override
    public  void setAckId( String _ackId )
    {
    	ackId = _ackId;
    }

	@Override
    public  String getAckId()
    {
    	return ackId;
    }

	@Override
	public boolean isOk()
	{
		return ok;
	}

	@Override
	public void setOk( boolean _ok )
	{
		this.ok = _ok;
	}

	@Override
	public String getErrorDescription()
	{
		return errorDescription;
	}

	@Override
	public void setErrorDescription( String _errorDescription )
	{
		this.errorDescription = _errorDescription;
	}

	@Override
	public boolean getResultInDiag()
	{
		return resultIndiag;
	}

	@Override
	public void setResultInDiag( boolean _result ) 
	{
		resultIndiag = _result;
	}

	@Override
	public long getTimestamp()
	{
		return timestamp;
	}

	@Override
	public void setTimestamp( long _timestamp )
	{
		this.timestamp = _timestamp;
	}

	@Override
	public String getOrderName()
	{
		return orderName;
	}

	@Override
	public void setOrderName( String _orderName )
	{
		this.orderName = _orderName;
	}
	
	@Override
    public String getCallsign()
    {
    	return callsign;
    }
	
	@Override
	public void setCallsign( String _callsign )
    {
		// A null callsign is stored as an empty string, so toXml writes "" rather than null for
		// CALLSIGN; setCallback does the same for CALLBACK.
		if( _callsign == null )
		{
			_callsign = "";
		}
		this.callsign =  _callsign;
    }
	
	@Override
	public void toXml( HeaderNode _xmlCreator )
	{
		String result;
		
		// toXml overwrites the errorDescription field, so getErrorDescription returns the cleaned
		// text after this call. Both kinds of quote are removed, the text is cut at the first NUL
		// character, and then it is trimmed. Example: Bad "fix" followed by two NULs becomes Bad
		// fix.
		if( errorDescription != null )
		{
			errorDescription = errorDescription.replace("\"", "");
			errorDescription = errorDescription.replace("'", "");
			
			if( errorDescription.contains("\0") )
			{
				int padNullIndex = errorDescription.indexOf("\0");
				errorDescription = errorDescription.substring(0, padNullIndex);
			}	
		
			errorDescription = errorDescription.trim();
		}
		else
		{
			errorDescription = "";
		}
		result = (isOk() ? "OK" : "NOK");
		// A failed result with no usable text gets "UNKNOWN Error". A successful result always
		// gets "OK", replacing whatever description was set.
		if( !isOk() )
		{
			if( errorDescription.isEmpty() )
				errorDescription = "UNKNOWN Error";
		}
		if( isOk() )
		{
			errorDescription = "OK";
		}

		_xmlCreator.addLine( "ORDER_ID",         orderName );
		_xmlCreator.addLine( "OBJECT_TYPE",      objType + "" );
		_xmlCreator.addLine( "RESULT",           result  );
		_xmlCreator.addLine( "ERROR_DESCRIPTION", errorDescription );
		_xmlCreator.addLine( "ORDER_RESULT_DATA", getErrorData() );
		_xmlCreator.addLine( "ACK_ID",           ackId           );
		_xmlCreator.addLine( "CALLSIGN",         callsign        );
		boolean resultInDiagList = resultIndiag;
		_xmlCreator.addLine( "RESULT_IN_DIAG_LIST", String.valueOf( resultInDiagList ) );
		// CALLBACK is written only for successful results; failed results carry no callback line.
		if( isOk() )
		{
			_xmlCreator.addLine( "CALLBACK",     callback        );
		}
	}

	@Override
	public String getCallback()
	{
		return callback;
	}


	@Override
	public void setCallback( String _callback )
	{
		if( _callback == null )
		{
			_callback = "";
		}
		this.callback = _callback;
	}

	@Override
	public void setObjectType(String _objType)
	{
		this.objType = _objType;
	}
	
	@Override
	public boolean isTry()
	{
		return isTry;
	}
	
	@Override
	public void setTry( boolean _isTry )
	{
		this.isTry = _isTry;
	}

	@Override
	public short getOrderID()
	{
		return orderID;
	}

	@Override
	public void setOrderID(short _orderID)
	{
		this.orderID = _orderID;
	}

	@Override
	public void setErrorData(String _key, String _data)
	{
		// A null key or a null value is ignored without raising an error.
		if( _key == null || _data == null )
		{
			return;
		}
		
		if( errorData == null )
		{
			errorData = RawDataFactory.createElem();
		}
		
		errorData.put( _key, _data );
	}
	
	@Override
	public void setErrorData( IRawDataElement _data )
	{
		if( _data == null )
		{
			return;
		}
		
		if( errorData == null )
		{
			errorData = RawDataFactory.createElem();
		}
		
		// Each key with a non-null value is copied, and values already held under the same key are
		// replaced. An exception on one key is printed and the loop goes on with the next key.
		for( String key: _data.getKeys() )
		{
			try
			{
				if( key != null )
				{
					Object valueOfKey = _data.get( key ); 
					if( valueOfKey != null )
					{
						errorData.put( key, _data.get( key ) );
					}
				}
			}
			catch( Exception exc )
			{
				exc.printStackTrace();
			}
		}
	}
	
	@Override
	public void addErrorDataIfAbsent( IRawDataElement _data )
	{
		if( _data == null )
		{
			return;
		}
		
		if( errorData == null )
		{
			errorData = RawDataFactory.createElem();
		}
		
		for( String key: _data.getKeys() )
		{
			try
			{
				// Unlike setErrorData, keys already present keep their current values, and only
				// new keys with non-null values are added.
				if( key != null && !errorData.getKeys().contains( key ) )
				{
					Object valueOfKey = _data.get( key ); 
					if( valueOfKey != null )
					{
						errorData.put( key, _data.get( key ) );
					}
				}
			}
			catch( Exception exc )
			{
				exc.printStackTrace();
			}
		}
	}

	@Override
	public String getErrorData()
	{
		if( errorData == null )
		{
			return "";
		}
		
		// Returns "" when no error data was ever added. Double quotes become single quotes, which
		// keeps the text consistent with the quote stripping that toXml applies to the
		// description.
		return errorData.toString().replace( "\"", "'" );
	}
	
}
