/*
 * Fills one CwpOrderFlight record field by field. Values come either directly from callers or from
 * the order parameters the helper was built with. Optional fields are skipped when null. A few
 * fields are range- or length-checked and throw GenericOrderException, while some text fields get
 * padded or filled defaults. Two nested helpers build the IcaoEquipReq and OldiSection
 * sub-records, which are attached through setIcaoEquip and setOldi. A caller builds the helper,
 * calls the setters it needs, then reads the record with getCwpOrderFlight.
 */
package XAI.XAIComponents.OrderController;

import XAI.XAIComponents.OrderController.Adapter.builder.AbstractBuillder;
import XAI.XAIData.OrderData.OrderUtils;
import XAI.XAIData.OrderData.exception.GenericOrderException;
import XAI.XAIInterfaces.order.IOrderParameters;
import XAI.XAIUtilities.Utils;

import applicationLIS.BlackBoardConstants_LIS;

import com.leonardo.infrastructure.Generics;
import com.leonardo.infrastructure.Strings;

import usi.CwpOrderFlight;
import usi.IcaoEquipReq;
import usi.OldiSection;
import usi.XflPel;

public class CwpOrderFlightHelper
{
    /**
     * Created with the helper and filled in place; getCwpOrderFlight returns this same instance
     * rather than a new one.
     */
    private final CwpOrderFlight m_CwpOrderFlight = new CwpOrderFlight();
    /**
     * Read by setCs() and the setters ending in Ex; setCs() also rewrites the hook data id held
     * here.
     */
    private final IOrderParameters m_orderParameters;

    public CwpOrderFlightHelper(final IOrderParameters orderParameters)
    {
        m_orderParameters = orderParameters;
    }

    public CwpOrderFlight getCwpOrderFlight()
    {
        return m_CwpOrderFlight;
    }

    public void setOldi(final OldiSectionHelper value)
    {
        if (value != null)
        {
            m_CwpOrderFlight.setOldi(value.getOldiSection());
        }
    }

    public void setIcaoEquip(final IcaoEquipReqHelper value)
    {
        if (value != null)
        {
            m_CwpOrderFlight.setIcaoEquip(value.getIcaoEquipReq());
        }
    }

    /**
     * Reads the callsign from the order parameters or the blackboard FLIGHT_EXTFLIGHT entry and
     * stores it padded on the right to 8 characters. A missing callsign throws
     * GenericOrderException. Trimming the hook data id changes the shared parameters object, so
     * for example "ABC_12" stays "ABC" for every later user of those parameters.
     */
    public void setCs()
    {
        // keep only the part of the hook data id before the first '_'
        if(m_orderParameters.getHookDataId().contains("_"))
        {
            final String p = m_orderParameters.getHookDataId();
            final String[] arrayStr = p.split("_");
            m_orderParameters.setHookDataId(arrayStr[0]);
        }
        final String callSign = AbstractBuillder.getStringFromOrderParametersOrBlackboard(m_orderParameters,
                BlackBoardConstants_LIS.DataType.FLIGHT_EXTFLIGHT.name(),
                "CALLSIGN");

        if (callSign != null)
        {
            m_CwpOrderFlight.setCs(Utils.padStringRight(callSign, 8));
        }
        else
        {
            throw new GenericOrderException("callsign is mandatory");
        }
    }

    /**
     * Same padding and mandatory check as setCs(), but it takes the callsign directly and leaves
     * the hook data id untouched.
     */
    public void setCs(final String cs)
    {
        if (cs != null)
        {
            m_CwpOrderFlight.setCs(Utils.padStringRight(cs, 8));
        }
        else
        {
            throw new GenericOrderException("callsign is mandatory");
        }
    }

    /**
     * A null value leaves the flight's current field as it is; most Integer and String setters
     * below follow this rule.
     */
    public void setFr(final String value)
    {
        if (value != null)
        {
            m_CwpOrderFlight.setFr(value);
        }
    }

    public void setDep(final String value)
    {
        if (value != null)
        {
            m_CwpOrderFlight.setDep(value);
        }
    }

    /**
     * Get FR value from Order parameters and set this into OrderFlight
     * through {@link CwpOrderFlightHelper#setFr}.
     *
     * @param key parameter key of the FR value
     */
    public void setFrEx(final String key)
    {
        setFr(this.m_orderParameters.getString(key));
    }

    /**
     * Get DEP value from Order parameters and set this into OrderFlight
     * through {@link CwpOrderFlightHelper#setDep}.
     *
     * @param key parameter key of the DEP value
     * @param checkIsMandatory whether the parameter is mandatory
     */
    public void setDepEx(final String key, final boolean checkIsMandatory)
    {
        setDep(this.m_orderParameters.getString(key, checkIsMandatory));
    }

    /**
     * Narrowed with byteValue, so values outside -128..127 wrap, e.g. 300 is stored as 44.
     */
    public void setGns(final Integer value)
    {
        if (value != null)
        {
            m_CwpOrderFlight.setGns(value.byteValue());
        }
    }

    /**
     * Get GNS value from Order parameters and set this into OrderFlight.
     *
     * @param key parameter key of the GNS value
     */
    public void setGnsEx(final String key)
    {
        setGns(this.m_orderParameters.getInteger(key));
    }

    public void setArc(final Integer value)
    {
        if (value != null)
        {
            m_CwpOrderFlight.setArc(value);
        }
    }

    public void setAmm(final Byte value)
    {
        if (value != null)
        {
            m_CwpOrderFlight.setAmm(value);
        }
    }

    /**
     * Takes a primitive, so there is no null skip and the value is written on every call.
     */
    public void setRateClimInd(final byte value)
    {
        m_CwpOrderFlight.setRateClimInd(value);
    }

    public void setCf(final String value)
    {
        if (value != null)
        {
            m_CwpOrderFlight.setCf(value);
        }
    }

    /**
     * The boolean is stored as byte 1 for true and 0 for false.
     */
    public void setRCF(final boolean value)
    {
        if (value)
        {
            m_CwpOrderFlight.setRateCancellationFlag((byte) 1);
        }
        else
        {
            m_CwpOrderFlight.setRateCancellationFlag((byte) 0);
        }
    }

    /**
     * An out-of-range value throws instead of being clamped. The check runs before byteValue, so a
     * wrapped value is never stored.
     */
    public void setRnp(final Integer value)
    {
        if (value != null)
        {
            if (Generics.inRange(value, 0, 4))
            {
                m_CwpOrderFlight.setRnp(value.byteValue());
            }
            else
            {
                throw new GenericOrderException("Rnp invalid range... ( from '0' to '4' )");
            }
        }
    }

    public void setPsr(final Integer value)
    {
        if (value != null)
        {
            m_CwpOrderFlight.setPsr(value);
        }
    }

    public void setPhd(final Integer value)
    {
        if (value != null)
        {
            m_CwpOrderFlight.setPhd(value);
        }
    }

    /**
     * Only negative speeds throw; zero is accepted and stored.
     */
    public void setPas(final Integer value)
    {
        if (value != null)
        {
            final int valueInt = value;
            if (valueInt < 0)
            {
                throw new GenericOrderException("Negative 'Proposed Assigned Speed'");
            }
            else
            {
                m_CwpOrderFlight.setPas(valueInt);
            }
        }
    }

    public void setSun(final byte value)
    {
        m_CwpOrderFlight.setSun(value);
    }

    public void setPfl(final Integer value)
    {
        if (value != null)
        {
            m_CwpOrderFlight.setPfl(value);
        }
    }

    /**
     * At most 5 characters are accepted, so "ABCDE" is stored and "ABCDEF" throws
     * GenericOrderException. An empty string passes the check.
     */
    public void setPdc(final String value)
    {
        if (value != null)
        {
            if (value.length() > 5)
            {
                throw new GenericOrderException("'Proposed Direct Clearence' lenght > 5 characters");
            }
            else
            {
                m_CwpOrderFlight.setPdc(value);
            }
        }
    }

    public void setPrt(final Integer value)
    {
        if (value != null)
        {
            m_CwpOrderFlight.setPrt(value);
        }
    }

    public void setPsfl(final Integer value)
    {
        if (value != null)
        {
            m_CwpOrderFlight.setPsfl(value);
        }
    }

    public void setExpediteFlag(final boolean value)
    {
    }

    /**
     * The fill is appended before cutting to 4 characters, so short values reach full width. For
     * example, "AB" keeps "AB" followed by fill characters, and "ABCDEF" becomes "ABCD". Null or
     * empty input stores the fill alone.
     */
    public void setEpb(final String value)
    {
        final String epb_string = (!Strings.isNullOrEmpty(value)) ? value + Strings.getAsciiFilled(0, 4) : Strings.getAsciiFilled(0, 8);
        final String epb4Chars = epb_string.substring(0,4);
        m_CwpOrderFlight.setEpb(epb4Chars);
    }

    /**
     * A non-empty value is stored unchanged, with no length check here; only null or empty is
     * replaced by the filled default.
     */
    public void setStx(final String value)
    {
        final String stx_string = !Strings.isNullOrEmpty(value) ? value: Strings.getAsciiFilled(0, 16);
        m_CwpOrderFlight.setStx(stx_string);
    }

    /**
     * Returns a fresh, unattached XflPel on each call; it reaches the flight only when passed to
     * setXflPel, which stores it as the coord field.
     */
    public XflPel getXflPel()
    {
        return new XflPel();
    }

    public void setXflPel(final XflPel value)
    {
        getCwpOrderFlight().setCoord(value);
    }

    public void setInbRRQLevel(final Integer value)
    {
        if(value != null)
        {
            m_CwpOrderFlight.setInbRRQLevel(value);
        }
    }

    public void setOutRRQLevel(final Integer value)
    {
        if(value != null)
        {
            m_CwpOrderFlight.setOutRRQLevel(value);
        }
    }

    /**
     * The character is cast to a byte, keeping its low 8 bits, so 'Y' is stored as 89.
     */
    public void setRiif(final Character value)
    {
        if(value != null)
        {
            m_CwpOrderFlight.setRiif((byte) value.charValue());
        }
    }

    public void setRiof(final Character value)
    {
        if(value != null)
        {
            m_CwpOrderFlight.setRiof((byte) value.charValue());
        }
    }

    /**
     * Builds one IcaoEquipReq; fill it, then pass this helper to setIcaoEquip on the flight
     * helper.
     */
    public static class IcaoEquipReqHelper
    {
        private final IcaoEquipReq m_IcaoEquipReq;

        public IcaoEquipReqHelper()
        {
            m_IcaoEquipReq = new IcaoEquipReq();
        }

        public IcaoEquipReq getIcaoEquipReq()
        {
            return m_IcaoEquipReq;
        }

        public void setRcnEquip(final String value)
        {
            if (value != null)
            {
                m_IcaoEquipReq.setRcnEquip(value);
            }
        }

        public void setSsrEquip(final String value)
        {
            if (value != null)
            {
                m_IcaoEquipReq.setSsrEquip(value);
            }
        }

        public void setPbn(final String value)
        {
            if (value != null)
            {
                m_IcaoEquipReq.setPbn(value);
            }
        }

        public void setCom(final String value)
        {
            if (value != null)
            {
                m_IcaoEquipReq.setCom(value);
            }
        }

        /**
         * Unlike the other setters here, null or empty is not skipped. It is replaced by a
         * 50-character right-padded empty string, so the field is set on every call.
         */
        public void setDat(final String value)
        {
            if (!Strings.isNullOrEmpty(value))
            {
                m_IcaoEquipReq.setDat(value);
            }
            else
            {
                final String dat = Utils.padStringRight("", 50);
                m_IcaoEquipReq.setDat(dat);
            }
        }

        public void setNav(final String value)
        {
            if (value != null)
            {
                m_IcaoEquipReq.setNav(value);
            }
        }

        /**
         * Same default as setDat, but 86 characters wide.
         */
        public void setSts(final String value)
        {
            if (!Strings.isNullOrEmpty(value))
            {
                m_IcaoEquipReq.setSts(value);
            }
            else
            {
                final String sts = Utils.padStringRight("", 86);
                m_IcaoEquipReq.setSts(sts);
            }
        }
    }

    /**
     * Builds one OldiSection; fill it, then pass this helper to setOldi on the flight helper.
     */
    public static class OldiSectionHelper
    {
        private final OldiSection m_OldiSection;

        public OldiSectionHelper()
        {
            m_OldiSection = new OldiSection();
        }

        public OldiSection getOldiSection()
        {
            return m_OldiSection;
        }

        /**
         * The hhmm string is converted to quarter minutes by OrderUtils.hhmm2QuarterMinute before
         * storing; malformed input is handled by that method.
         */
        public void setEto(final String value)
        {
            if (value != null)
            {
                final int quarterMinute = OrderUtils.hhmm2QuarterMinute(value);
                m_OldiSection.setEto(quarterMinute);
            }
        }

        public void setXfl(final Integer value)
        {
            if (value != null)
            {
                m_OldiSection.setXfl(value);
            }
        }

        public void setSpl(final Integer value)
        {
            if (value != null)
            {
                m_OldiSection.setSpl(value);
            }
        }

        /**
         * Null becomes a space, so the field is written on every call. The character is then
         * narrowed to a byte, e.g. 'A' is stored as 65.
         */
        public void setCrc(Character value)
        {
            if (value == null)
            {
                value = ' ';
            }
            final int asciiValue = value;
            m_OldiSection.setCrc((byte) asciiValue);
        }

        /**
         * Same null-to-space default and byte narrowing as setCrc.
         */
        public void setEst(Character value)
        {
            if (value == null)
            {
                value = ' ';
            }
            final int asciiValue = value;
            m_OldiSection.setEst((byte) asciiValue);
        }
    }
}
