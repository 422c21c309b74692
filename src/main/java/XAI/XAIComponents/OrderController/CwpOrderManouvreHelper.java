/*
 * Fills one CwpOrderManouvre record from caller values. Most numeric fields that fall outside
 * their accepted range are replaced by fixed defaults instead of throwing. The callsign is the
 * exception: it is mandatory and is read through the shared order parameters. Route points are
 * built as MnvPoint records whose positions pass through ConversionFunction.getCDBLatLon. Callers
 * call the setters they need and then read the record with getCwpOrderManouvre.
 */
package XAI.XAIComponents.OrderController;

import XAI.XAIComponents.OrderController.Adapter.builder.AbstractBuillder;
import XAI.XAIData.OrderData.exception.GenericOrderException;
import XAI.XAIInterfaces.order.IOrderParameters;
import XAI.XAIUtilities.Utils;

import applicationLIS.BlackBoardConstants_LIS;

import com.gifork.commons.coordinate.ConversionFunction;
import com.gifork.commons.coordinate.LatLon;

import usi.CwpOrderManouvre;
import usi.MnvPoint;

public class CwpOrderManouvreHelper {
    private final CwpOrderManouvre m_CwpOrderManouvre = new CwpOrderManouvre();
    private final IOrderParameters m_orderParameters;

    public CwpOrderManouvreHelper(final IOrderParameters orderParameters) {
        m_orderParameters = orderParameters;
    }

    public CwpOrderManouvre getCwpOrderManouvre() {
        return m_CwpOrderManouvre;
    }

    /**
     * Same lookup as the flight helper's setCs(). It trims the shared hook data id to the text
     * before the first '_', reads the callsign, pads it to 8 characters, and throws
     * GenericOrderException when none is found.
     */
    public void setCs() {
        if(m_orderParameters.getHookDataId().contains("_")) {
            final String p = m_orderParameters.getHookDataId();
            final String[] arrayStr = p.split("_");
            m_orderParameters.setHookDataId(arrayStr[0]);
        }
        final String callSign = AbstractBuillder.getStringFromOrderParametersOrBlackboard(m_orderParameters,
                BlackBoardConstants_LIS.DataType.FLIGHT_EXTFLIGHT.name(),
                "CALLSIGN");

        if(callSign != null) {
            m_CwpOrderManouvre.setCs(Utils.padStringRight(callSign, 8));
        }
        else {
            throw new GenericOrderException("callsign is mandatory");
        }
    }

    public void setLevel(final Integer value) {
        if(value != null) {
            m_CwpOrderManouvre.setLevel(value);
        }
    }

    public void setLevel2(final Integer value) {
        if(value != null) {
            m_CwpOrderManouvre.setLevel2(value);
        }
    }

    public void setMaskUds(final Integer value) {
        if(value != null) {
            m_CwpOrderManouvre.setMaskUds(value.byteValue());
        }
    }

    /**
     * Only the name is checked for null; a null name leaves point 1 unchanged even when
     * coordinates are given.
     */
    public void setPoint1(final String value, final Double latitude, final Double longitude, final Character pointType) {
        if(value != null) {
            m_CwpOrderManouvre.setPoint1(buildPoint(value, latitude, longitude, pointType));
        }
    }

    public void setPoint2(final String value, final Double latitude, final Double longitude, final Character pointType) {
        if(value != null) {
            m_CwpOrderManouvre.setPoint2(buildPoint(value, latitude, longitude, pointType));
        }
    }

    /**
     * A null heading, or one outside 0..360, is stored as 0xFFFF (65535) rather than rejected; 0
     * and 360 themselves are kept.
     */
    public void setHdg(final Integer value) {
        if (value != null) {
            int hdg = value;
            if (value < 0 || value > 360) {
                hdg = 0xFFFF;
            }
            m_CwpOrderManouvre.setHdg(hdg);
        }
        else {
            m_CwpOrderManouvre.setHdg(0xFFFF);
        }
    }

    /**
     * The range check runs after narrowing to a byte; any result outside 0..5 is stored as 0, e.g.
     * 7 becomes 0.
     */
    public void setHdm(final Integer value) {
        if (value != null) {
            byte hdm = value.byteValue();
            if (hdm < 0 || hdm > 5) {
                hdm = 0;
            }
            m_CwpOrderManouvre.setHdm(hdm);
        }
    }

    /**
     * Combines the name, the converted position and the point type into a new MnvPoint for
     * setPoint1 or setPoint2.
     */
    private MnvPoint buildPoint(final String name, final Double latitude, final Double longitude, final Character pointType) {
        final MnvPoint point = new MnvPoint();
        point.setPn(name);
        final LatLon pos = new LatLon(latitude, longitude);
        point.setLatLong(ConversionFunction.getCDBLatLon(pos));
        point.setPt(pointType);
        return point;
    }

    /**
     * Byte codes for the manoeuvre type; in this class only Null is used, by clearMvt, which
     * writes code 0.
     */
    public enum ManouvreType {
        Null((byte)0),
        DCT((byte)1),
        OHD((byte)2),
        CHD((byte)3),
        RHD((byte)4);

        private final Byte value;

        ManouvreType(final Byte value) {
            this.value = value;
        }

        public byte toByte() {
            return this.value;
        }
    }

    public void clearMvt() {
        m_CwpOrderManouvre.setMvt(ManouvreType.Null.toByte());
    }

    /**
     * Values outside 0..5 are stored as 0, and null leaves the field unchanged.
     */
    public void setHds(final Byte value) {
        if (value != null) {
            byte hds = value;
            if (value < 0 || value > 5) {
                hds = 0;
            }
            m_CwpOrderManouvre.setHds(hds);
        }
    }

    /**
     * Only 0 or 1 is kept; any other value, e.g. 2 or -1, is stored as 0.
     */
    public void setHru(final Byte value) {
        if (value != null) {
            byte hru = value;
            if (value < 0 || value > 1) {
                hru = 0;
            }
            m_CwpOrderManouvre.setHru(hru);
        }
    }

    /**
     * Same 0-or-1 rule as setHru.
     */
    public void setHrd(final Byte value) {
        if (value != null) {
            byte hrd = value;
            if (value < 0 || value > 1) {
                hrd = 0;
            }
            m_CwpOrderManouvre.setHrd(hrd);
        }
    }

    /**
     * Same 0-or-1 rule as setHru.
     */
    public void setHdc(final Byte value) {
        if (value != null) {
            byte hdc = value;
            if (value < 0 || value > 1) {
                hdc = 0;
            }
            m_CwpOrderManouvre.setHdc(hdc);
        }
    }
}
