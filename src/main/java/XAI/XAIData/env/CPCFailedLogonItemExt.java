/*
 * Decodes the extended form of a failed-logon record, which carries five CPDLC
 * address/version/qualifier triples instead of one, and turns its codes into display text. init
 * reads all fields in a fixed order from a position shared with the caller, so a caller reading
 * records back to back relies on pos ending right after this one. The 24-bit address then goes
 * through setAdsu, which resolves an ICAO country mark and code using ICAOCodeTableManager.
 * Reason, logon type and qualifier codes map to text through bounds-checked tables.
 */
package XAI.XAIData.env;

import XAI.XAIUtilities.ICAOCodeTableManager;
import XAI.XAIUtilities.Utils;

public class CPCFailedLogonItemExt
{
    /**
     * Same reason texts as the non-extended record: indexes 0 to 7 map to text, and anything else
     * yields the caller's default.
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

    /**
     * Qualifier codes here name an application: 0 "ADS" through 4 "PMCPDLC", 5 and 6 "not used",
     * and 7 "APPLICATION NOT SET"; this table differs from the STD/PRO table of the non-extended
     * record.
     */
    public static final String[] qualifierTable = new String[] {
            "ADS",
            "CMA",
            "CPDLC",
            "AIDC",
            "PMCPDLC",
            "not used",
            "not used",
            "APPLICATION NOT SET",
    };
    /**
     * Lengths passed to byteArrayToStringUTF8 for the fixed-width strings; CPDLCADDR is used for
     * all five CPDLC addresses.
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
    /**
     * Kept in a long so that an unsigned 32-bit address stays non-negative.
     */
    private long adsu;
    private String reg;
    private String cmAddress;
    private String cpdlcAddress;
    private short cpdlcVersion;
    /**
     * The first triple has no suffix; triples 1 to 4 follow it in the record in that order.
     */
    private short cpdlcQualifier;
    private String cpdlcAddress1;
    private short cpdlcVersion1;
    private short cpdlcQualifier1;
    private String cpdlcAddress2;
    private short cpdlcVersion2;
    private short cpdlcQualifier2;
    private String cpdlcAddress3;
    private short cpdlcVersion3;
    private short cpdlcQualifier3;
    private String cpdlcAddress4;
    private short cpdlcVersion4;
    private short cpdlcQualifier4;
    /**
     * Read after the fifth triple, as a signed short widened to long.
     */
    private long eobt;

    /**
     * Set by setAdsu from adsu; both are empty for the no-address sentinel or a failed lookup.
     */
    private String icaoCountry;
    private String icaoCode;

    public CPCFailedLogonItemExt()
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
    public String getCpdlcAddress1()
    {
        return cpdlcAddress1;
    }
    public void setCpdlcAddress1(String cpdlcAddress1)
    {
        this.cpdlcAddress1 = cpdlcAddress1;
    }
    public short getCpdlcVersion1()
    {
        return cpdlcVersion1;
    }
    public void setCpdlcVersion1(short cpdlcVersion1)
    {
        this.cpdlcVersion1 = cpdlcVersion1;
    }
    public short getCpdlcQualifier1()
    {
        return cpdlcQualifier1;
    }
    public void setCpdlcQualifier1(short cpdlcQualifier1)
    {
        this.cpdlcQualifier1 = cpdlcQualifier1;
    }
    public String getCpdlcAddress2()
    {
        return cpdlcAddress2;
    }
    public void setCpdlcAddress2(String cpdlcAddress2)
    {
        this.cpdlcAddress2 = cpdlcAddress2;
    }
    public short getCpdlcVersion2()
    {
        return cpdlcVersion2;
    }
    public void setCpdlcVersion2(short cpdlcVersion2)
    {
        this.cpdlcVersion2 = cpdlcVersion2;
    }
    public short getCpdlcQualifier2()
    {
        return cpdlcQualifier2;
    }
    public void setCpdlcQualifier2(short cpdlcQualifier2)
    {
        this.cpdlcQualifier2 = cpdlcQualifier2;
    }
    public String getCpdlcAddress3()
    {
        return cpdlcAddress3;
    }
    public void setCpdlcAddress3(String cpdlcAddress3)
    {
        this.cpdlcAddress3 = cpdlcAddress3;
    }
    public short getCpdlcVersion3()
    {
        return cpdlcVersion3;
    }
    public void setCpdlcVersion3(short cpdlcVersion3)
    {
        this.cpdlcVersion3 = cpdlcVersion3;
    }
    public short getCpdlcQualifier3()
    {
        return cpdlcQualifier3;
    }
    public void setCpdlcQualifier3(short cpdlcQualifier3)
    {
        this.cpdlcQualifier3 = cpdlcQualifier3;
    }
    public String getCpdlcAddress4()
    {
        return cpdlcAddress4;
    }
    public void setCpdlcAddress4(String cpdlcAddress4)
    {
        this.cpdlcAddress4 = cpdlcAddress4;
    }
    public short getCpdlcVersion4()
    {
        return cpdlcVersion4;
    }
    public void setCpdlcVersion4(short cpdlcVersion4)
    {
        this.cpdlcVersion4 = cpdlcVersion4;
    }
    public short getCpdlcQualifier4()
    {
        return cpdlcQualifier4;
    }
    public void setCpdlcQualifier4(short cpdlcQualifier4)
    {
        this.cpdlcQualifier4 = cpdlcQualifier4;
    }
    public long getEobt()
    {
        return eobt;
    }
    public void setEobt(long eobt)
    {
        this.eobt = eobt;
    }
    /**
     * Returns 0 after the no-address sentinel, because setAdsu replaces it.
     */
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
        // Each read advances pos, so reordering any line shifts every later field; strings are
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
        // Each additional triple repeats the layout of the first: an address string, a version
        // short and a qualifier byte.
        cpdlcAddress1 = Utils.byteArrayToStringUTF8(pos, data, CPDLCADDR).trim();
        cpdlcVersion1 = Utils.getShortFromByte(pos, data);
        cpdlcQualifier1 = (short)(Utils.getUcharFromByte(pos, data));
        cpdlcAddress2 = Utils.byteArrayToStringUTF8(pos, data, CPDLCADDR).trim();
        cpdlcVersion2 = Utils.getShortFromByte(pos, data);
        cpdlcQualifier2 = (short)(Utils.getUcharFromByte(pos, data));
        cpdlcAddress3 = Utils.byteArrayToStringUTF8(pos, data, CPDLCADDR).trim();
        cpdlcVersion3 = Utils.getShortFromByte(pos, data);
        cpdlcQualifier3 = (short)(Utils.getUcharFromByte(pos, data));
        cpdlcAddress4 = Utils.byteArrayToStringUTF8(pos, data, CPDLCADDR).trim();
        cpdlcVersion4 = Utils.getShortFromByte(pos, data);
        cpdlcQualifier4 = (short)(Utils.getUcharFromByte(pos, data));
        // EOBT closes the record, and pos now points past it.
        eobt = Utils.getShortFromByte(pos, data);

        // The decoded address is passed through setAdsu so that the sentinel check and the ICAO
        // lookup run on it.
        setAdsu(adsu);
    }

    public void setAdsu(long _adsu)
    {
        // 0xFFFFFFFF marks no address; adsu is stored as 0 and both ICAO strings are empty.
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
                // Assigned before the lookup, so adsu keeps the decoded value even if the lookup
                // throws.
                adsu = _adsu;
                ICAOCodeTableManager.ICAOInput input = ICAOCodeTableManager.getInstance().getInput(adsu);
                icaoCountry = input.getMark();
                icaoCode = input.getCode();
            }
            catch (Exception e)
            {
                // Any exception from the lookup, including a null result dereferenced here, leaves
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
        // Example: reason 0 gives "CS not found", while a negative value or one of 8 and above
        // returns defaultValue.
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
        // Reads the field, not the local of the same name: 2 gives "ATN", and 3 or more gives
        // defaultValue.
        int logonTypeIntValue = this.logonType;
        if (logonTypeIntValue >= 0 && logonTypeIntValue < lgnTypeTable.length)
        {
            logonType = lgnTypeTable[logonTypeIntValue];
        }
        return logonType;
    }

    /**
     * Unlike in the non-extended record this is an instance method, but it reads only its
     * argument, so it can decode any of the five qualifiers: 2 gives "CPDLC", and 8 gives an empty
     * string.
     */
    public String getQualifierTypeStr(short cpdlcQualifier)
    {
        String qyualifier = "";
        if (cpdlcQualifier >= 0 && cpdlcQualifier < qualifierTable.length)
        {
            qyualifier = qualifierTable[cpdlcQualifier];
        }
        return qyualifier;
    }

    /**
     * Zero means no EOBT and returns an empty string; other values go to
     * Utils.convertMinutesToHMString, and an exception there is printed and also returns an empty
     * string.
     */
    public String getEobtHHMM(long _eobt)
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
