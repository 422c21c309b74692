/*
 * Decodes one failed-logon record from a byte buffer and turns its numeric codes into display
 * text. init reads the fields in a fixed order from a position shared with the caller. It then
 * passes the 24-bit address through setAdsu, which resolves it to an ICAO country mark and code
 * using ICAOCodeTableManager. The static tables translate reason, logon type and qualifier codes,
 * and each lookup falls back to a default when the code is outside its table.
 */
package XAI.XAIData.env;

import XAI.XAIUtilities.ICAOCodeTableManager;
import XAI.XAIUtilities.Utils;

public class CPCFailedLogonItem
{
	/**
	 * Indexed by the reason code: 0 gives "CS not found" and 7 gives "RegNumber Error", while 8 or
	 * more falls back to the caller's default.
	 */
	public static final String[] reasonTable = new String[] {
			"CS not found",
			"Departure airport error",
			"Destination airport error",
			"Icao 24bit error",
			"CM address error",
			"CPDLC version error",
			"Equipment Error",
			"RegNumber Error",
			};

	public static final String[] lgnTypeTable = new String[] {
			"No Logon type",
			"FANS1/ACARS",
			"ATN",
			};

	public static final String[] qualifierTable = new String[] {
			"STD",
			"PRO",
			};
	/**
	 * Lengths passed to byteArrayToStringUTF8 for the fixed-width string fields read by init.
	 */
	static public final short C_CALLSIGN_LENGTH = 8;
	static public final short PAS_DEP_LENGTH = 4;
	static public final short PAS_ARR_LENGTH = 4;
	public static final short REG_LENGTH = 8;
	static public final short CMDADDR = 38;
	static public final short CPDLCADDR = 40;

	private short reason;
	private String callsign;
	private String dep;
	private String des;
	private short logonType;
	private long adsu;
	private String reg;
	private String cmAddress;
	private String cpdlcAddress;
	private short cpdlcVersion;
	private short cpdlcQualifier;
	private long eobt;

	/**
	 * Derived from adsu by setAdsu; both are empty when there is no address or the lookup fails.
	 */
	private String icaoCountry;
	private String icaoCode;

	public CPCFailedLogonItem()
	{

	}
	public short getReason()
	{
		return reason;
	}
	public void setReason(short reason)
	{
		this.reason = reason;
	}
	public String getCallsign()
	{
		return callsign;
	}
	public void setCallsign(String callsign)
	{
		this.callsign = callsign;
	}
	public String getDep()
	{
		return dep;
	}
	public void setDep(String dep)
	{
		this.dep = dep;
	}
	public String getDes()
	{
		return des;
	}
	public void setDes(String des)
	{
		this.des = des;
	}
	public short getLogonType()
	{
		return logonType;
	}
	public void setLogonType(short logonType)
	{
		this.logonType = logonType;
	}
	public String getReg()
	{
		return reg;
	}
	public void setReg(String reg)
	{
		this.reg = reg;
	}
	public String getCmAddress()
	{
		return cmAddress;
	}
	public void setCmAddress(String cmAddress)
	{
		this.cmAddress = cmAddress;
	}
	public String getCpdlcAddress()
	{
		return cpdlcAddress;
	}
	public void setCpdlcAddress(String cpdlcAddress)
	{
		this.cpdlcAddress = cpdlcAddress;
	}
	public short getCpdlcVersion()
	{
		return cpdlcVersion;
	}
	public void setCpdlcVersion(short cpdlcVersion)
	{
		this.cpdlcVersion = cpdlcVersion;
	}
	public short getCpdlcQualifier()
	{
		return cpdlcQualifier;
	}
	public void setCpdlcQualifier(short cpdlcQualifier)
	{
		this.cpdlcQualifier = cpdlcQualifier;
	}
	public long getEobt()
	{
		return eobt;
	}
	public void setEobt(long eobt)
	{
		this.eobt = eobt;
	}
	public static String[] getReasontable()
	{
		return reasonTable;
	}
	public static String[] getLgntypetable()
	{
		return lgnTypeTable;
	}
	public static String[] getQualifiertable()
	{
		return qualifierTable;
	}
	public long getAdsu()
	{
		return adsu;
	}
	public void setIcaoCountry(String icaoCountry)
	{
		this.icaoCountry = icaoCountry;
	}
	public void setIcaoCode(String icaoCode)
	{
		this.icaoCode = icaoCode;
	}

	public void init(Utils.BytePosition pos, byte[] data)
	{
		// Each read advances pos, so the field order here is the record layout; strings are
		// trimmed of padding.
		reason = (short)(Utils.getUcharFromByte(pos, data));
		callsign = Utils.byteArrayToStringUTF8(pos, data, C_CALLSIGN_LENGTH).trim();
		dep = Utils.byteArrayToStringUTF8(pos, data, PAS_DEP_LENGTH).trim();
		des = Utils.byteArrayToStringUTF8(pos, data, PAS_ARR_LENGTH).trim();
		logonType = (short)(Utils.getUcharFromByte(pos, data));
		adsu = Utils.getUnsignedIntFromByte(pos, data);
		reg = Utils.byteArrayToStringUTF8(pos, data, REG_LENGTH).trim();
		cmAddress = Utils.byteArrayToStringUTF8(pos, data, CMDADDR).trim();
		cpdlcAddress = Utils.byteArrayToStringUTF8(pos, data, CPDLCADDR).trim();
		cpdlcVersion = Utils.getShortFromByte(pos, data);
		cpdlcQualifier = (short)(Utils.getUcharFromByte(pos, data));
		// EOBT is read as a short and widened to long; getEobtHHMM formats it.
		eobt = Utils.getShortFromByte(pos, data);

		// The stored address is run again through setAdsu so that the sentinel check and the ICAO
		// lookup apply to the decoded value.
		setAdsu(adsu);
	}

	public void setAdsu(long _adsu)
	{
		// 0xFFFFFFFF marks no address: adsu becomes 0 and both ICAO strings are empty.
		if (_adsu == 0xFFFFFFFFL)
		{
			adsu = 0;
			icaoCountry = "";
			icaoCode = "";
		}
		else
		{
			try
			{
				// Stored before the lookup, so adsu keeps the value even when the lookup throws.
				adsu = _adsu;
				ICAOCodeTableManager.ICAOInput input = ICAOCodeTableManager.getInstance().getInput(adsu);
				icaoCountry = input.getMark();
				icaoCode = input.getCode();
			}
			catch (Exception e)
			{
				// Any failure, including a null result from getInput being dereferenced, leaves
				// both ICAO strings empty; it is printed, not rethrown.
				icaoCountry = "";
				icaoCode = "";
				e.printStackTrace();
			}
		}
	}

	public String getIcaoCountry()
	{
		return icaoCountry;
	}
	public String getIcaoCode()
	{
		return icaoCode;
	}

	public String getReasonType(String defaultValue)
	{
		String reasonType = defaultValue;
		// Example: reason 3 returns "Icao 24bit error", and reason 8 returns defaultValue.
		int reasonIntValue = reason;
		if (reasonIntValue >= 0 && reasonIntValue < reasonTable.length)
		{
			reasonType = reasonTable[reasonIntValue];
		}
		return reasonType;
	}

	public String getLogonTypeStr(String defaultValue)
	{
		String logonType = defaultValue;
		// Example: 1 gives "FANS1/ACARS", and 3 gives defaultValue.
		int logonTypeIntValue = this.logonType;
		if (logonTypeIntValue >= 0 && logonTypeIntValue < lgnTypeTable.length)
		{
			logonType = lgnTypeTable[logonTypeIntValue];
		}
		return logonType;
	}

	/**
	 * Static, and takes the code as an argument: 0 gives "STD", 1 gives "PRO", and anything else
	 * gives an empty string.
	 */
	public static String getQualifierTypeStr(short cpdlcQualifier)
	{
		String qyualifier = "";
		if (cpdlcQualifier >= 0 && cpdlcQualifier < qualifierTable.length)
		{
			qyualifier = qualifierTable[cpdlcQualifier];
		}
		return qyualifier;
	}

	/**
	 * Zero yields an empty string without calling the formatter; an exception from the formatter
	 * is printed and also yields an empty string.
	 */
	public static String getEobtHHMM(long _eobt)
	{
		String eobtHHMM = "";
		try
		{
			if (_eobt != 0)
				eobtHHMM = Utils.convertMinutesToHMString((int)_eobt);
		} catch (Exception e)
		{
			e.printStackTrace();
		}
		return eobtHHMM;
	}
}
