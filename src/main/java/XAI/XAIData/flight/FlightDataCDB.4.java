package XAI.XAIData.flight;
import XAI.XAIUtilities.Utils;
import com.gifork.auxiliary.ConfigurationFile;
import com.gifork.auxiliary.SafeDataRetriever;
import com.gifork.commons.data.IRawData;
import com.leonardo.infrastructure.Strings;
import usi.FlightPlanStripInfo;

public class FlightDataCDB {
    private String flightRule1 = "";
    private String flightRule2 = "";
    private String destinationAerodrome = "";
    private String departureAerodrome = "";
    private int offBlockTime;
    private FlightTime computedTakeOffTime = new FlightTime(0, true);
    private String aircraftType;
    private String depRWYStr = "";
    private String sidStr = "";
    
    private int rvsmValue;
    private String assr = "";
    private String registrationNumber = "";

    /**
     * Read once when the class loads, so changing IS_RECAT takes effect only after a restart.
     */
    private static final boolean isRECAT = ConfigurationFile.getBoolProperties("IS_RECAT");

    /**
     * Each set bit 0..14 of bitFieldUpdateBV4 marks one changed field. Its JSON value gets a
     * leading "*", and fields whose bit is clear are not written. Bit 15 is never read.
     */
    private void setJsonB4bitField(IRawData json, short bitFieldUpdateBV4) {
        boolean isUpdCallsign = false;

        if (readBV4bitfields(bitFieldUpdateBV4, 0)) {
            json.put("ADEP_BV4", "*" + departureAerodrome);
            isUpdCallsign = true;
        }

        if (readBV4bitfields(bitFieldUpdateBV4, 1)) {
            json.put("ADES_BV4", "*" + destinationAerodrome);
            isUpdCallsign = true;
        }

        if (readBV4bitfields(bitFieldUpdateBV4, 2)) {
            json.put("OBT_BV4", "*" + Utils.convertMinutesToHMString(offBlockTime));
            isUpdCallsign = true;
        }

        if (readBV4bitfields(bitFieldUpdateBV4, 3)) {
            json.put("DATE_BV4", "*" + this.getDateOfFlight());
            isUpdCallsign = true;
        }

        if (readBV4bitfields(bitFieldUpdateBV4, 4)) {
            json.put("CTOT_BV4", "*" + computedTakeOffTime.getHHmm());
            isUpdCallsign = true;
        }

        if (readBV4bitfields(bitFieldUpdateBV4, 5)) {
            json.put("FULLROUTE_BV4", "*" + this.getRoute());
            isUpdCallsign = true;
        }

        if (readBV4bitfields(bitFieldUpdateBV4, 6)) {
            json.put("DEPRWY_BV4", "*" + depRWYStr);
            isUpdCallsign = true;
        }

        if (readBV4bitfields(bitFieldUpdateBV4, 7)) {
            json.put("SID_BV4", "*" + sidStr.trim());
            isUpdCallsign = true;
        }

        if (readBV4bitfields(bitFieldUpdateBV4, 8)) {
            json.put("SSR_CODE_BV4", "*" + assr.trim());
            isUpdCallsign = true;
        }

        if (readBV4bitfields(bitFieldUpdateBV4, 9)) {
            // Bit 9 requires aircraftType to be set, because it has no default and trim() would
            // throw on null.
            json.put("ATY_BV4", "*" + aircraftType.trim());
            isUpdCallsign = true;
        }

        if (readBV4bitfields(bitFieldUpdateBV4, 10)) {
            json.put("FR_BV4", "*" + flightRule1 + flightRule2);
            isUpdCallsign = true;
        }

        if (readBV4bitfields(bitFieldUpdateBV4, 11)) {
            json.put("EQ_833_STATUS_BV4", "*" + eq833StatusStringValue("") + " " + eq833PermStringValue(""));
            isUpdCallsign = true;
        }

        if (readBV4bitfields(bitFieldUpdateBV4, 12)) {
            // rvsmValue is used directly as an index, so it must lie within rvsmApprovedTable or
            // this line throws ArrayIndexOutOfBoundsException.
            json.put("RVSM_BV4", "*" + FlightDefaultDBConstants.rvsmApprovedTable[this.rvsmValue]);
            isUpdCallsign = true;
        }

        if (readBV4bitfields(bitFieldUpdateBV4, 13)) {
            json.put("REG_BV4", "*" + registrationNumber);
            isUpdCallsign = true;
        }

        // The WTC string is built whether or not bit 14 is set, because the choice between RECAT
        // and classic WTC comes only from the configuration flag.
        String wtc = "";

        if (isRECAT) {
            wtc = this.getRecat();
        } else {
            wtc = this.wtcStringValue("");
        }

        if (readBV4bitfields(bitFieldUpdateBV4, 14)) {
            json.put("WTC_BV4", "*" + wtc);
            isUpdCallsign = true;
        }

        // ACK_BV4 is added only when at least one field bit was set, so a zero bitfield leaves the
        // JSON untouched.
        if (isUpdCallsign) {
            json.put("ACK_BV4", "*");
        }
    }

    //GESTIONE DEI BITFIELD PER LA SEZIONE 4 DELLA BROADCAST
    private static boolean readBV4bitfields(short campo, int posizione) {
        // Creiamo una maschera con un 1 nella posizione desiderata
        int mask = 1 << posizione;
        // Il '&' bit a bit restituisce 1 solo se il bit è acceso in ENTRAMBI
        return (campo & mask) != 0;
    }

    /**
     * An empty mainAirp never matches, even when adep or ades is also empty. A null mainAirp would
     * throw.
     */
    private static boolean isAirResponsabily(String mainAirp, String adep, String ades) {
        boolean value = false;

        if (!mainAirp.isEmpty() && (mainAirp.equals(adep) || mainAirp.equals(ades))) {
            value = true;
        }

        return value;
    }

    /**
     * Every key is always written, using an empty string (or 0 for MA_COUNT_INT) when the strip
     * lacks that field, so consumers never see a missing key.
     */
    private static void setFPLStripInfoESB(IRawData json, FlightPlanStripInfo stripInfo) {

        String ATA_ESB = "";
        String CLR_REQ_TIME_ESB = "";
        String CLR_CONF_TIME_ESB = "";
        String MA_FIX_ESB = "";
        String MA_ETO_ESB = "";
        String MA_ATO_ESB = "";
        String IAF_FIX_ESB = "";
        String IAF_ETO_ESB = "";
        String IAF_ATO_ESB = "";
        String FRP_FIX_ESB = "";
        String FRP_ETO_ESB = "";
        String FRP_ATO_ESB = "";
        String CLR_AUTO_TIME_ESB = "";
        String STR_UP_REQ_TIME_ESB = "";
        String STR_UP_AUTO_TIME_ESB = "";
        String STR_UP_CONF_TIME_ESB = "";
        String TXI_REQ_TIME_ESB = "";
        String TXI_AUTO_TIME_ESB = "";
        String TXI_CONF_TIME_ESB = "";
        String ETA_ESB = "";
        String MA_COUNT_ESB = "";
        int MA_COUNT_INT = 0;
        String PRP_NAME1_ESB = "";
        String PRP_ETO1_ESB = "";
        String PRP_ATO1_ESB = "";
        String PRP_NAME2_ESB = "";
        String PRP_ETO2_ESB = "";
        String PRP_ATO2_ESB = "";
        String PRP_NAME3_ESB = "";
        String PRP_ETO3_ESB = "";
        String PRP_ATO3_ESB = "";
        String PRP_NAME4_ESB = "";
        String PRP_ETO4_ESB = "";
        String PRP_ATO4_ESB = "";
        String REMARK_ESB = "";
        String PROCEDURE_ESB = "";

        String REMARK_ALL = "";
        String CLR_AUTO_TIME_ESB_MM = "";
        String STR_UP_AUTO_TIME_ESB_MM = "";
        String TXI_AUTO_TIME_ESB_MM = "";
        String CLR_CONF_TIME_ESB_MM = "";
        String STR_UP_CONF_TIME_ESB_MM = "";
        String TXI_CONF_TIME_ESB_MM = "";

        if (stripInfo.hasAtl()) {
            ATA_ESB = stripInfo.getAtl().trim();
        }

        if (stripInfo.hasClrCdnReqTime()) {
            CLR_REQ_TIME_ESB = stripInfo.getClrCdnReqTime().trim();
        }

        if (stripInfo.hasClrCdnConfTime()) {
            CLR_CONF_TIME_ESB = stripInfo.getClrCdnConfTime().trim();
        }

        if (stripInfo.hasMaName()) {
            MA_FIX_ESB = stripInfo.getMaName().trim();
        }

        if (stripInfo.hasMaEto()) {
            MA_ETO_ESB = stripInfo.getMaEto().trim();
        }

        if (stripInfo.hasMaAto()) {
            MA_ATO_ESB = stripInfo.getMaAto().trim();
        }

        if (stripInfo.hasIafName()) {
            IAF_FIX_ESB = stripInfo.getIafName().trim();
        }

        if (stripInfo.hasIafEto()) {
            IAF_ETO_ESB = stripInfo.getIafEto().trim();
        }

        if (stripInfo.hasIafAto()) {
            IAF_ATO_ESB = stripInfo.getIafAto().trim();
        }

        if (stripInfo.hasFrpName()) {
            FRP_FIX_ESB = stripInfo.getFrpName().trim();
        }

        if (stripInfo.hasFrpEto()) {
            FRP_ETO_ESB = stripInfo.getFrpEto().trim();
        }

        if (stripInfo.hasFrpAto()) {
            FRP_ATO_ESB = stripInfo.getFrpAto().trim();
        }

        if (stripInfo.hasClrCdnAutoTime()) {
            CLR_AUTO_TIME_ESB = stripInfo.getClrCdnAutoTime().trim();
        }

        if (stripInfo.hasStartUpReqTime()) {
            STR_UP_REQ_TIME_ESB = stripInfo.getStartUpReqTime().trim();
        }

        if (stripInfo.hasStartUpAutoTime()) {
            STR_UP_AUTO_TIME_ESB = stripInfo.getStartUpAutoTime().trim();
        }

        if (stripInfo.hasStartUpConfTime()) {
            STR_UP_CONF_TIME_ESB = stripInfo.getStartUpConfTime().trim();
        }

        if (stripInfo.hasTaxiReqTime()) {
            TXI_REQ_TIME_ESB = stripInfo.getTaxiReqTime().trim();
        }

        if (stripInfo.hasTaxiAutoTime()) {
            TXI_AUTO_TIME_ESB = stripInfo.getTaxiAutoTime().trim();
        }

        if (stripInfo.hasTaxiConfTime()) {
            TXI_CONF_TIME_ESB = stripInfo.getTaxiConfTime().trim();
        }

        if (stripInfo.hasEta()) {
            ETA_ESB = stripInfo.getEta().trim();
        }

        if (stripInfo.hasMaCount()) {
            // MA_COUNT_ESB stays empty for zero or negative counts, while MA_COUNT_INT still
            // carries the raw value.
            if (stripInfo.getMaCount() > 0) {
                MA_COUNT_ESB = "" + stripInfo.getMaCount();
            }
            MA_COUNT_INT = stripInfo.getMaCount();
        } else {
            MA_COUNT_INT = 0;
        }

        if (stripInfo.hasPrp1Name()) {
            PRP_NAME1_ESB = stripInfo.getPrp1Name().trim();
        }

        if (stripInfo.hasPrp1Eto()) {
            PRP_ETO1_ESB = stripInfo.getPrp1Eto().trim();
        }

        if (stripInfo.hasPrp1Ato()) {
            PRP_ATO1_ESB = stripInfo.getPrp1Ato().trim();
        }

        if (stripInfo.hasPrp2Name()) {
            PRP_NAME2_ESB = stripInfo.getPrp2Name().trim();
        }

        if (stripInfo.hasPrp2Eto()) {
            PRP_ETO2_ESB = stripInfo.getPrp2Eto().trim();
        }

        if (stripInfo.hasPrp2Ato()) {
            PRP_ATO2_ESB = stripInfo.getPrp2Ato().trim();
        }

        if (stripInfo.hasPrp3Name()) {
            PRP_NAME3_ESB = stripInfo.getPrp3Name().trim();
        }

        if (stripInfo.hasPrp3Eto()) {
            PRP_ETO3_ESB = stripInfo.getPrp3Eto().trim();
        }

        if (stripInfo.hasPrp3Ato()) {
            PRP_ATO3_ESB = stripInfo.getPrp3Ato().trim();
        }

        if (stripInfo.hasPrp4Name()) {
            PRP_NAME4_ESB = stripInfo.getPrp4Name().trim();
        }

        if (stripInfo.hasPrp4Eto()) {
            PRP_ETO4_ESB = stripInfo.getPrp4Eto().trim();
        }

        if (stripInfo.hasPrp4Ato()) {
            PRP_ATO4_ESB = stripInfo.getPrp4Ato().trim();
        }

        if (stripInfo.hasRemark()) {
            // REMARK_ALL keeps the untrimmed text so the 30-character split below follows the
            // original column positions.
            REMARK_ALL = stripInfo.getRemark();
            REMARK_ESB = stripInfo.getRemark().trim();
        }

        if (stripInfo.hasProcedure()) {
            PROCEDURE_ESB = stripInfo.getProcedure().trim();
        }

        //IMPOSTO I PARAMETRI COME PROPRIETA' DEL JSON
        json.put("ATA_ESB", ATA_ESB);
        json.put("CLR_REQ_TIME_ESB", CLR_REQ_TIME_ESB);
        json.put("CLR_CONF_TIME_ESB", CLR_CONF_TIME_ESB);
        json.put("MA_FIX_ESB", MA_FIX_ESB);
        json.put("MA_ETO_ESB", MA_ETO_ESB);
        json.put("MA_ATO_ESB", MA_ATO_ESB);
        json.put("IAF_FIX_ESB", IAF_FIX_ESB);
        json.put("IAF_ETO_ESB", IAF_ETO_ESB);
        json.put("IAF_ATO_ESB", IAF_ATO_ESB);
        json.put("FRP_FIX_ESB", FRP_FIX_ESB);
        json.put("FRP_ETO_ESB", FRP_ETO_ESB);
        json.put("FRP_ATO_ESB", FRP_ATO_ESB);
        json.put("CLR_AUTO_TIME_ESB", CLR_AUTO_TIME_ESB);
        json.put("STR_UP_REQ_TIME_ESB", STR_UP_REQ_TIME_ESB);
        json.put("STR_UP_AUTO_TIME_ESB", STR_UP_AUTO_TIME_ESB);
        json.put("STR_UP_CONF_TIME_ESB", STR_UP_CONF_TIME_ESB);
        json.put("TXI_REQ_TIME_ESB", TXI_REQ_TIME_ESB);
        json.put("TXI_AUTO_TIME_ESB", TXI_AUTO_TIME_ESB);
        json.put("TXI_CONF_TIME_ESB", TXI_CONF_TIME_ESB);
        json.put("ETA_ESB", ETA_ESB);
        json.put("MA_COUNT_ESB", MA_COUNT_ESB);
        json.put("MA_COUNT_INT", MA_COUNT_INT);
        json.put("PRP_NAME1_ESB", PRP_NAME1_ESB);
        json.put("PRP_ETO1_ESB", PRP_ETO1_ESB);
        json.put("PRP_ATO1_ESB", PRP_ATO1_ESB);
        json.put("PRP_NAME2_ESB", PRP_NAME2_ESB);
        json.put("PRP_ETO2_ESB", PRP_ETO2_ESB);
        json.put("PRP_ATO2_ESB", PRP_ATO2_ESB);
        json.put("PRP_NAME3_ESB", PRP_NAME3_ESB);
        json.put("PRP_ETO3_ESB", PRP_ETO3_ESB);
        json.put("PRP_ATO3_ESB", PRP_ATO3_ESB);
        json.put("PRP_NAME4_ESB", PRP_NAME4_ESB);
        json.put("PRP_ETO4_ESB", PRP_ETO4_ESB);
        json.put("PRP_ATO4_ESB", PRP_ATO4_ESB);
        // Backslashes are doubled before the value goes into the JSON.
        json.put("REMARK_ESB", REMARK_ESB.replace("\\", "\\\\"));
        json.put("PROCEDURE_ESB", PROCEDURE_ESB);

        String mark1 = "";
        String mark2 = "";
        String mark3 = "";

        // Split the remark into three 30-character lines, tolerating shorter remarks
        int remarkLen = REMARK_ALL.length();
        mark1 = REMARK_ALL.substring(0, Math.min(30, remarkLen));
        mark2 = REMARK_ALL.substring(Math.min(30, remarkLen), Math.min(60, remarkLen));
        mark3 = REMARK_ALL.substring(Math.min(60, remarkLen), Math.min(90, remarkLen));

        json.put("REMARK_ESB1", mark1.trim().replace("\\", "\\\\"));
        json.put("REMARK_ESB2", mark2.trim().replace("\\", "\\\\"));
        json.put("REMARK_ESB3", mark3.trim().replace("\\", "\\\\"));

        // The value must be at least 4 characters, as in HHMM: "1435" yields "35". A shorter
        // non-empty value throws StringIndexOutOfBoundsException.
        if (!CLR_AUTO_TIME_ESB.isEmpty()) {
            CLR_AUTO_TIME_ESB_MM = CLR_AUTO_TIME_ESB.substring(2, 4);
        }
        if (!STR_UP_AUTO_TIME_ESB.isEmpty()) {
            STR_UP_AUTO_TIME_ESB_MM = STR_UP_AUTO_TIME_ESB.substring(2, 4);
        }
        if (!TXI_AUTO_TIME_ESB.isEmpty()) {
            TXI_AUTO_TIME_ESB_MM = TXI_AUTO_TIME_ESB.substring(2, 4);
        }
        if (!CLR_CONF_TIME_ESB.isEmpty()) {
            CLR_CONF_TIME_ESB_MM = CLR_CONF_TIME_ESB.substring(2, 4);
        }
        if (!STR_UP_CONF_TIME_ESB.isEmpty()) {
            STR_UP_CONF_TIME_ESB_MM = STR_UP_CONF_TIME_ESB.substring(2, 4);
        }
        if (!TXI_CONF_TIME_ESB.isEmpty()) {
            TXI_CONF_TIME_ESB_MM = TXI_CONF_TIME_ESB.substring(2, 4);
        }

        json.put("CLR_AUTO_TIME_ESB_MM", CLR_AUTO_TIME_ESB_MM);
        json.put("STR_UP_AUTO_TIME_ESB_MM", STR_UP_AUTO_TIME_ESB_MM);
        json.put("TXI_AUTO_TIME_ESB_MM", TXI_AUTO_TIME_ESB_MM);
        json.put("CLR_CONF_TIME_ESB_MM", CLR_CONF_TIME_ESB_MM);
        json.put("STR_UP_CONF_TIME_ESB_MM", STR_UP_CONF_TIME_ESB_MM);
        json.put("TXI_CONF_TIME_ESB_MM", TXI_CONF_TIME_ESB_MM);
    }

    private static String getCalculateHeadingDirectionESB(IRawData flight) {
        String ret_direction = "";

        String headingDirection = flight.getSafeString("HEADING_DIRECTION");

        if ((!headingDirection.isEmpty()) && (Strings.isNumeric(headingDirection))) {
            double hdg = SafeDataRetriever.strToDouble(headingDirection);

            // Upper bounds are inclusive, so 90 maps to SE and 270 to NO. Values of 360 or more
            // leave the result empty.
            if (hdg <= 89) {
                ret_direction = "NE";
            } else if (hdg <= 179) {
                ret_direction = "SE";
            } else if (hdg <= 269) {
                ret_direction = "SO";
            } else if (hdg <= 359) {
                ret_direction = "NO";
            }
        }
        return ret_direction;
    }

    private static String getFlightDirESB(String flightDir) {
        String esbDirection = "";
        // N is tested first, so a value containing both letters yields NORD. The match is
        // case-sensitive, and a value with neither letter returns an empty string.
        if (flightDir.contains("N")) {
            esbDirection = "NORD";
        } else if (flightDir.contains("S")) {
            esbDirection = "SUD";
        }
        return esbDirection;
    }
}
