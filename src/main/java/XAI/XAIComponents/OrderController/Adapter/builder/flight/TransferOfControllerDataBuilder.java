/*
 * Builds CwpOrderFlight payloads for flight transfer, skip, coordination, tactical-instruction and
 * release orders, using values from IOrderParameters, from a flight element and from blackboard
 * environment data. Most builders fill only the callsign from getCS, and some also add a ROP byte.
 * buildTransfer and buildTransferToTower turn a sector id into its position in the
 * ENV_MYRESPONSIBILITIES ATSULIST and send that position as the contact sector index. The
 * coordination, exit-level, tactical and release builders fill their fields through a
 * CwpOrderFlightHelper built on the same parameters. Every method is static and holds no shared
 * state; a missing or ambiguous required value raises GenericOrderException.
 */
package XAI.XAIComponents.OrderController.Adapter.builder.flight;

import XAI.XAIComponents.OrderController.Adapter.builder.AbstractBuillder;
import XAI.XAIComponents.OrderController.CwpOrderFlightHelper;
import XAI.XAIData.OrderData.OrderUtils;
import XAI.XAIData.OrderData.exception.GenericOrderException;
import XAI.XAIInterfaces.order.IOrderParameters;
import XAI.XAIUtilities.Utils;

import applicationLIS.BlackBoardConstants_LIS;
import applicationLIS.BlackBoardConstants_LIS.DataType;

import com.gifork.auxiliary.ConfigurationFile;
import com.gifork.blackboard.BlackBoardUtility;
import com.gifork.commons.data.IRawData;
import com.gifork.commons.data.IRawDataArray;
import com.gifork.commons.data.IRawDataElement;
import com.leonardo.infrastructure.Generics;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.stream.Collectors;

import usi.CwpOrderFlight;
import usi.XflPel;

public class TransferOfControllerDataBuilder extends AbstractBuillder {

    /**
     * Produces a payload that holds only the callsign from getCS. Several builders below, such as
     * buildReclaimFlight, buildRequestOnFreq and buildUndoSkip, follow the same one-field shape.
     */
    public static CwpOrderFlight buildAssumeFlight(IOrderParameters orderParameter) {
        CwpOrderFlight cwpOrderFlight = new CwpOrderFlight();

        cwpOrderFlight.setCs(getCS(orderParameter));

        return cwpOrderFlight;
    }

    public static CwpOrderFlight buildDelegateControl(IOrderParameters orderParameter) {
        CwpOrderFlight cwpOrderFlight = new CwpOrderFlight();

        cwpOrderFlight.setCs(getCS(orderParameter));
        
        // ROP is set only when Utils.checkObject accepts the value from getRop, and it is narrowed
        // to a byte by OrderUtils.int2byte; otherwise the payload keeps its default ROP.
        if (Utils.checkObject(getRop(orderParameter))) {
            cwpOrderFlight.setRop(OrderUtils.int2byte(getRop(orderParameter)));
        }

        return cwpOrderFlight;
    }

    public static CwpOrderFlight buildReclaimFlight(IOrderParameters orderParameter) {
        CwpOrderFlight cwpOrderFlight = new CwpOrderFlight();

        cwpOrderFlight.setCs(getCS(orderParameter));

        return cwpOrderFlight;
    }

    /**
     * Fills the contact fields in one of two layouts. For a non-last sector the sector index is a
     * list position and the FIR index is 65535. For the last sector the sector index is 65535 and
     * the FIR index is 65534, or -1 when a given SECT_FREQ cannot be parsed.
     */
    public static CwpOrderFlight buildTransfer(IOrderParameters orderParameter, IRawDataElement flight) {
        CwpOrderFlight cwpOrderFlight = new CwpOrderFlight();

        cwpOrderFlight.setCs(getCS(orderParameter));

        // The flight's IAMLASTSECTOR is only the default. Any non-null LAST_SECTOR parameter
        // replaces it, so an explicit false in the order wins over a true on the flight.
        boolean iAmLastSector = flight.getSafeBoolean("IAMLASTSECTOR");
        String sect_freq = orderParameter.getSafeString("SECT_FREQ");
        String freq = "";
        // sectorId starts at -1. It stays -1 when NXS is absent (the getSafeInt default) or when
        // SECT_FREQ does not split into exactly two tokens, and the index search below then looks
        // for -1.
        Integer sectorId = -1;


        // Last sector flag from order parameters overrides the flight's one
        Boolean last_sector = orderParameter.getBoolean("LAST_SECTOR");
        if (last_sector != null) {
        	iAmLastSector = last_sector;
        }


        if (!iAmLastSector) {	//not last sector

            // Sector frequency selected by user
            if (sect_freq.isEmpty()) {
                // Not selected by HMI
                sectorId = flight.getSafeInt("NXS", sectorId);
                // NXS is passed as a string because getSectorFrequency compares it with SECTOR_ID
                // strings. When no entry matches, freq stays empty and the order still goes on.
                freq = getSectorFrequency(sectorId.toString());
            } else {
                // Selected by an HMI widget
                String[] sct_freq_Arr = sect_freq.split(" ");
                // SECT_FREQ is read as "id frequency". For example, "12 128.500" gives sectorId 12
                // and freq "128.500". Any other token count leaves -1 and "", and a non-numeric
                // first token makes Integer.valueOf throw NumberFormatException.
                if (sct_freq_Arr.length == 2 && sct_freq_Arr[0] != null) {
                    // In the first position we have the id
                    sectorId = Integer.valueOf(sct_freq_Arr[0]);
                    freq = sct_freq_Arr[1];
                }
            }

            // The value sent is the sector's position in ATSULIST, not its id. If no entry has
            // this id, the order is rejected here before any contact field is set.
            Integer secFreqIndex = searchIndexSecFrequency(sectorId);
            if (secFreqIndex == null) {
                throw new GenericOrderException("Sector frequency not found");
            }
            cwpOrderFlight.setCtcSectIdx(secFreqIndex);
            // In the sector layout the ROP also carries the sector id, narrowed to a byte by
            // int2byte.
            cwpOrderFlight.setCtcFirIdx(65535);
            cwpOrderFlight.setCfreq(freq);
            cwpOrderFlight.setRop(OrderUtils.int2byte(sectorId));
        } else {	//last sector

            /**
             By default the command is for ATSU tab.
             sectorIndex = [Acc] frequency to be passed to the SYS for CWP command was
             broadcasted.
             */

            // Last sector is selected by user
            if (sect_freq.isEmpty()) {
                // Not selected by the HMI
                sectorId = 65534;// The (selected) Acc is the neighbor tab
                // Without an HMI choice, the frequency comes straight from the flight's
                // NEXT_FIR_FRQ.
                freq = flight.getSafeString("NEXT_FIR_FRQ");
            } else {
                // Selected by the HMI
                String[] sct_freq_Arr = sect_freq.split(" ");
                // The last-sector selection must have three space-separated tokens, and only the
                // third is used as the frequency. For example, "A B 127.350" gives "127.350". Any
                // other count leaves sectorId at -1 and freq empty, and both are still sent.
                if (sct_freq_Arr.length == 3) {
                    sectorId = 65534;  // The (selected) Acc is the neighbor tab
                    freq = sct_freq_Arr[2];
                }
            }

            // No ROP is set in the last-sector layout.
            cwpOrderFlight.setCtcSectIdx(65535);
            cwpOrderFlight.setCtcFirIdx(sectorId);
            cwpOrderFlight.setCfreq(freq);
        }



        return cwpOrderFlight;
    }

    public static CwpOrderFlight buildTransferStandard(IOrderParameters orderParameter) {
        CwpOrderFlight cwpOrderFlight = new CwpOrderFlight();

        cwpOrderFlight.setCs(getCS(orderParameter));

        // ROP here comes from getNXS and is set only when Utils.checkObject accepts it.
        if (Utils.checkObject(getNXS(orderParameter))) {
            cwpOrderFlight.setRop(OrderUtils.int2byte(getNXS(orderParameter)));
        }

        return cwpOrderFlight;
    }

    public static CwpOrderFlight buildRequestOnFreq(IOrderParameters orderParameter) {
        CwpOrderFlight cwpOrderFlight = new CwpOrderFlight();

        cwpOrderFlight.setCs(getCS(orderParameter));

        return cwpOrderFlight;
    }

    public static CwpOrderFlight buildSkip(IOrderParameters orderParameter) {
        CwpOrderFlight cwpOrderFlight = new CwpOrderFlight();

        cwpOrderFlight.setCs(getCS(orderParameter));

        // The next-sector value is looked up by key NXS under the FLIGHT_EXTFLIGHT data type. ROP
        // is written only if Utils.checkObject accepts it; buildTransferOfController uses the same
        // steps.
        Integer rop = getIntegerFromOrderParametersOrBlackboard(orderParameter, DataType.FLIGHT_EXTFLIGHT.name(), "NXS");
        if (Utils.checkObject(rop)) {
            cwpOrderFlight.setRop(OrderUtils.int2byte(rop));
        }

        return cwpOrderFlight;
    }

    public static CwpOrderFlight buildUndoSkip(IOrderParameters orderParameter) {
        CwpOrderFlight cwpOrderFlight = new CwpOrderFlight();

        cwpOrderFlight.setCs(getCS(orderParameter));

        return cwpOrderFlight;
    }

    public static CwpOrderFlight buildHandoverProposalData(IOrderParameters orderParameter) {
        CwpOrderFlight cwpOrderFlight = new CwpOrderFlight();

        cwpOrderFlight.setCs(getCS(orderParameter));

        return cwpOrderFlight;
    }

    public static CwpOrderFlight buildSupplementaryData(IOrderParameters orderParameter) {
        CwpOrderFlight cwpOrderFlight = new CwpOrderFlight();

        cwpOrderFlight.setCs(getCS(orderParameter));

        return cwpOrderFlight;
    }

    public static CwpOrderFlight buildAssumeOfControlData(IOrderParameters orderParameter) {
        CwpOrderFlight cwpOrderFlight = new CwpOrderFlight();

        cwpOrderFlight.setCs(getCS(orderParameter));

        return cwpOrderFlight;
    }

    public static CwpOrderFlight buildTransferOfControlData(IOrderParameters orderParameter) {
        CwpOrderFlight cwpOrderFlight = new CwpOrderFlight();

        cwpOrderFlight.setCs(getCS(orderParameter));

        return cwpOrderFlight;
    }

    public static CwpOrderFlight buildCoordinationFIRData(IOrderParameters orderParameters) {
        return buildBaseCoordinationData(orderParameters);
    }

    public static CwpOrderFlight buildPhoneCoordinationData(IOrderParameters orderParameters) {
        return buildBaseCoordinationData(orderParameters);
    }
    
    public static CwpOrderFlight buildPhoneCoordinationChoiceData(IOrderParameters orderParameters) {
        return buildBaseCoordinationData(orderParameters);
    }

    /**
     * Shared body of the three coordination builders, so they produce identical payloads. CF and
     * the five OLDI values are looked up under FLIGHT_EXTFLIGHT, and the OLDI section is attached
     * only after all of its fields have been set. Any of these values may be null and is passed on
     * as is.
     */
    private static CwpOrderFlight buildBaseCoordinationData(IOrderParameters orderParameters) {
        CwpOrderFlightHelper cwpOrderFlightHelper = new CwpOrderFlightHelper(orderParameters);
        CwpOrderFlightHelper.OldiSectionHelper oldiSectionHelper = new CwpOrderFlightHelper.OldiSectionHelper();
        
        String cf = getStringFromOrderParametersOrBlackboard(orderParameters, DataType.FLIGHT_EXTFLIGHT.name(), "CF");
        
        String oldi_eto = getStringFromOrderParametersOrBlackboard(orderParameters, DataType.FLIGHT_EXTFLIGHT.name(), "OLDI_ETO");
        Integer oldi_xfl = getIntegerFromOrderParametersOrBlackboard(orderParameters, DataType.FLIGHT_EXTFLIGHT.name(), "OLDI_XFL");
        Integer oldi_spl = getIntegerFromOrderParametersOrBlackboard(orderParameters, DataType.FLIGHT_EXTFLIGHT.name(), "OLDI_SPL");
        Character oldi_crc = getCharacterFromOrderParametersOrBlackboard(orderParameters, DataType.FLIGHT_EXTFLIGHT.name(), "OLDI_CRC");
        Character oldi_est = getCharacterFromOrderParametersOrBlackboard(orderParameters, DataType.FLIGHT_EXTFLIGHT.name(), "OLDI_EST");

        
        cwpOrderFlightHelper.setCs();
        cwpOrderFlightHelper.setCf(cf);
        
        oldiSectionHelper.setEto(oldi_eto);
        
        oldiSectionHelper.setXfl(oldi_xfl);
        oldiSectionHelper.setSpl(oldi_spl);
        oldiSectionHelper.setCrc(oldi_crc);
        oldiSectionHelper.setEst(oldi_est);
        
        cwpOrderFlightHelper.setOldi(oldiSectionHelper);
        
        return cwpOrderFlightHelper.getCwpOrderFlight();
    }

    public static CwpOrderFlight buildFIRExitLevelData(IOrderParameters orderParameters) {
        CwpOrderFlightHelper cwpOrderFlightHelper = new CwpOrderFlightHelper(orderParameters);
        // These three values are read only from the order parameters, with no blackboard lookup.
        // Each must be present, because byteValue unboxes it, and only the low 8 bits are kept;
        // for example, 300 becomes 44.
        Integer xfl_pel = orderParameters.getInteger("XFL_PEL");
        Integer exs = orderParameters.getInteger("EXS");
        Integer ens = orderParameters.getInteger("ENS");

        cwpOrderFlightHelper.setCs();

        // The XflPel is taken from the helper, changed, and then set back, so the helper's payload
        // carries the new values.
        XflPel xflPel = cwpOrderFlightHelper.getXflPel();
        xflPel.setXflPel(xfl_pel.byteValue());
        xflPel.setExs(exs.byteValue());
        xflPel.setEns(ens.byteValue());

        cwpOrderFlightHelper.setXflPel(xflPel);

        return cwpOrderFlightHelper.getCwpOrderFlight();
    }

    public static CwpOrderFlight buildSSRRequestData(IOrderParameters orderParameters) {
        CwpOrderFlightHelper cwpOrderFlightHelper = new CwpOrderFlightHelper(orderParameters);
        // Unlike the no-argument setCs used elsewhere, this helper-based builder passes the
        // callsign from getCS explicitly.
        cwpOrderFlightHelper.setCs(getCS(orderParameters));

        return cwpOrderFlightHelper.getCwpOrderFlight();
    }

    public static CwpOrderFlight buildSkipCommunicationOrderData(IOrderParameters orderParameters) {
        CwpOrderFlightHelper cwpOrderFlightHelper = new CwpOrderFlightHelper(orderParameters);
        cwpOrderFlightHelper.setCs(getCS(orderParameters));

        return cwpOrderFlightHelper.getCwpOrderFlight();
    }

    public static CwpOrderFlight buildSkipCancellationOrderData(IOrderParameters orderParameters) {
        CwpOrderFlightHelper cwpOrderFlightHelper = new CwpOrderFlightHelper(orderParameters);
        cwpOrderFlightHelper.setCs(getCS(orderParameters));

        return cwpOrderFlightHelper.getCwpOrderFlight();
    }


    public static CwpOrderFlight buildTacticalInstructionData(IOrderParameters orderParameters) {
        CwpOrderFlightHelper cwpOrderFlightHelper = new CwpOrderFlightHelper(orderParameters);


        cwpOrderFlightHelper.setCs();

        Integer rnp = getIntegerFromOrderParametersOrBlackboard(orderParameters, DataType.FLIGHT_EXTFLIGHT.name(), "RNP");
        getIntegerFromOrderParametersOrBlackboard(orderParameters, DataType.FLIGHT_EXTFLIGHT.name(), "PSR");
        Integer phd = getIntegerFromOrderParametersOrBlackboard(orderParameters, DataType.FLIGHT_EXTFLIGHT.name(), "PHD");
        Integer pas = getIntegerFromOrderParametersOrBlackboard(orderParameters, DataType.FLIGHT_EXTFLIGHT.name(), "PAS");
        Integer sun = getIntegerFromOrderParametersOrBlackboard(orderParameters, DataType.FLIGHT_EXTFLIGHT.name(), "SUN");
        Integer pfl = getIntegerFromOrderParametersOrBlackboard(orderParameters, DataType.FLIGHT_EXTFLIGHT.name(), "PFL");
        String pdc = getStringFromOrderParametersOrBlackboard(orderParameters, DataType.FLIGHT_EXTFLIGHT.name(), "PDC");
        // A null or empty PDC is replaced by five spaces, so the field is never sent empty.
        pdc = pdc != null && !pdc.isEmpty() ? pdc : "     ";
        Integer prt = getIntegerFromOrderParametersOrBlackboard(orderParameters, DataType.FLIGHT_EXTFLIGHT.name(), "PRT");
        Integer psfl = getIntegerFromOrderParametersOrBlackboard(orderParameters, DataType.FLIGHT_EXTFLIGHT.name(), "PSFL");


        Integer lev = getIntegerFromOrderParametersOrBlackboard(orderParameters, DataType.TRACK.name(), "LEV");

        // A missing or zero PSFL is sent as 65535. For example, null becomes 0 and then 65535,
        // while 240 stays 240.
        psfl = Generics.nvl(psfl, 0);
        psfl = psfl == 0 ? 65535 : psfl;

        // LEV is looked up under the TRACK data type, not FLIGHT_EXTFLIGHT, and a missing value
        // counts as 0.
        lev = Generics.nvl(lev, 0);

        // Rate sign follows the direction from the current level to the planned one
        if (prt != null) {
            // Only the magnitude of PRT is kept. It becomes positive when PFL is above LEV and
            // negative otherwise; for example, with PRT -15 and LEV 250, PFL 300 gives 15 and PFL
            // 200 or 250 gives -15. PFL must be present whenever PRT is.
            prt = Math.abs(prt) * ((pfl > lev) ? 1 : -1);
        }

        cwpOrderFlightHelper.setRnp(rnp);
        // PSR is always sent as the fixed value 65535.
        cwpOrderFlightHelper.setPsr(65535);
        cwpOrderFlightHelper.setPhd(phd);
        cwpOrderFlightHelper.setPas(pas);
        // SUN must be present because byteValue unboxes it, and it keeps only the low 8 bits.
        cwpOrderFlightHelper.setSun(sun.byteValue());
        cwpOrderFlightHelper.setPfl(pfl);
        cwpOrderFlightHelper.setPdc(pdc);
        cwpOrderFlightHelper.setPrt(prt);
        cwpOrderFlightHelper.setPsfl(psfl);

        return cwpOrderFlightHelper.getCwpOrderFlight();
    }

    public static CwpOrderFlight buildAcceptInstructionData(IOrderParameters orderParameters) {
        CwpOrderFlight cwpOrderFlight = new CwpOrderFlight();

        String callsign = getCS(orderParameters);
        // The callsign and XFLPELSTS are each optional here. The coordination section is always
        // replaced by a new, empty XflPel.
        if (Utils.checkObject(callsign)) {
            cwpOrderFlight.setCs(callsign);
        }

        Integer xflpelstsCode = orderParameters.getInteger("RESPONSE_CODE");
        if (xflpelstsCode != null) {
            cwpOrderFlight.setXflpelsts(OrderUtils.int2byte(xflpelstsCode));
        }

        XflPel xflPel = new XflPel();
        cwpOrderFlight.setCoord(xflPel);

        return cwpOrderFlight;
    }

    public static CwpOrderFlight buildTransferOfController(IOrderParameters orderParameter) {
        CwpOrderFlight cwpOrderFlight = new CwpOrderFlight();

        cwpOrderFlight.setCs(getCS(orderParameter));

        Integer rop = getIntegerFromOrderParametersOrBlackboard(orderParameter, DataType.FLIGHT_EXTFLIGHT.name(), "NXS");
        if (Utils.checkObject(rop)) {
            cwpOrderFlight.setRop(OrderUtils.int2byte(rop));
        }

        return cwpOrderFlight;
    }

    public static CwpOrderFlight buildRequestReleaseOrderData(IOrderParameters orderParameters) {
        CwpOrderFlightHelper cwpOrderFlightHelper = new CwpOrderFlightHelper(orderParameters);

        Integer inbRRQLevel = orderParameters.getInteger("INBRRQLEVEL", true);
        Map<Character, Boolean> indicators = new HashMap<>();
        indicators.put('F', orderParameters.getBoolean("FULL"));
        indicators.put('C', orderParameters.getBoolean("CLIMB"));
        indicators.put('D', orderParameters.getBoolean("DESCEND"));
        indicators.put('T', orderParameters.getBoolean("TURN"));

        // Exactly one of FULL, CLIMB, DESCEND and TURN must be true; null and false flags are
        // ignored. For example, only CLIMB true gives 'C', while CLIMB and TURN both true, or no
        // flag true, throws. The callsign is set only on the success path.
        List<Character> trueIndicators = indicators.keySet().stream().filter(x -> indicators.get(x) != null && indicators.get(x)).collect(Collectors.toList());
        if (trueIndicators.size() == 1) {
            Character riif = trueIndicators.get(0);

            cwpOrderFlightHelper.setCs();

            cwpOrderFlightHelper.setInbRRQLevel(inbRRQLevel);
            cwpOrderFlightHelper.setRiif(riif);

            return cwpOrderFlightHelper.getCwpOrderFlight();
        }

        throw new GenericOrderException("NO VALID INDICATOR OR MORE THAN ONE PRESENT");
    }

    public static CwpOrderFlight buildReleaseOrderData(IOrderParameters orderParameters) {
        CwpOrderFlightHelper cwpOrderFlightHelper = new CwpOrderFlightHelper(orderParameters);

        cwpOrderFlightHelper.setCs();

        Integer outRRQLevel = getIntegerFromOrderParametersOrBlackboard(orderParameters, DataType.FLIGHT_EXTFLIGHT.name(), "OUTRRQLEVEL");
        Character riof;

        // For ACPRLS the indicator comes from the RIOF lookup and must be present. Every other
        // order name uses the same one-true-flag rule as buildRequestReleaseOrderData.
        if (orderParameters.getOrderName().equals("ACPRLS")) {
            riof = getCharacterFromOrderParametersOrBlackboard(orderParameters, DataType.FLIGHT_EXTFLIGHT.name(), "RIOF");
            if (riof == null) {
                throw new GenericOrderException("NO VALID INDICATOR PRESENT");
            }
        } else {
            Map<Character, Boolean> indicators = new HashMap<>();
            indicators.put('F', orderParameters.getBoolean("FULL"));
            indicators.put('C', orderParameters.getBoolean("CLIMB"));
            indicators.put('D', orderParameters.getBoolean("DESCEND"));
            indicators.put('T', orderParameters.getBoolean("TURN"));

            List<Character> trueIndicators = indicators.keySet().stream().filter(x -> indicators.get(x) != null && indicators.get(x)).collect(Collectors.toList());
            if (trueIndicators.size() == 1) {
                riof = trueIndicators.get(0);
            } else {
                throw new GenericOrderException("NO VALID INDICATOR OR MORE THAN ONE PRESENT");
            }
        }

        // OUTRRQLEVEL is passed on even when the lookup returns null.
        cwpOrderFlightHelper.setOutRRQLevel(outRRQLevel);
        cwpOrderFlightHelper.setRiof(riof);

        return cwpOrderFlightHelper.getCwpOrderFlight();
    }

    /**
     * Get the selected sector frequency from blackboard
     */
    private static String getSectorFrequency(String selectedSectorId) {
        // A null or empty id returns "" without reading the blackboard.
        if (selectedSectorId == null || selectedSectorId.isEmpty()) {
            return "";
        }

        Optional<IRawData> json = BlackBoardUtility.getDataOpt(BlackBoardConstants_LIS.DataType.ENV_MYRESPONSIBILITIES.name());
        if (json.isPresent()) {
            IRawDataArray jArray = json.get().getSafeRawDataArray("ATSULIST");
            // Returns FREQINUSE of the first entry whose SECTOR_ID equals the given id, skipping
            // entries with an empty SECTOR_ID. With no blackboard data or no match, the result is
            // "".
            for (IRawDataElement sector : jArray) {
                String sectorId = sector.getSafeString("SECTOR_ID");

                if (!sectorId.isEmpty()) {
                    if (selectedSectorId.equals(sectorId)) {
                        return sector.getSafeString("FREQINUSE");
                    }
                }

            }
        }

        return "";
    }

    /**
     * Get the index of neighbor FIR. The ATSULIST has as key ATSU_NAME
     *
     * @param selectedFirId : selected neighbor FIR id
     * @param nextFirAoi    : next FIR AOI sector id
     */
    private static Integer getFirTabIndex(String selectedFirId, String nextFirAoi) {

        // Returns -1 for an empty FIR id or AOI, when ENV_ATSO_COP is absent, or when no entry
        // matches. An entry must match both ATSU_NAME and SECTOR_ID, and a matching entry without
        // FIR_TAB_INDEX also gives -1.
        if (selectedFirId == null || selectedFirId.isEmpty() || nextFirAoi.isEmpty()) {
            return -1;
        }

        Optional<IRawData> json = BlackBoardUtility.getDataOpt(BlackBoardConstants_LIS.DataType.ENV_ATSO_COP.name());
        if (json.isPresent()) {
            IRawDataArray jArray = json.get().getSafeRawDataArray("ATSULIST");
            for (IRawDataElement fir : jArray) {
                if (fir.getSafeString("ATSU_NAME").equals(selectedFirId)
                        && fir.getSafeString("SECTOR_ID").equals(nextFirAoi)) {
                    return fir.getSafeInt("FIR_TAB_INDEX", -1);
                }

            }
        }

        return -1;
    }

    private static Integer searchIndexSecFrequency(int selectedSectorId) {
        Integer sectorIdFreq = null;

        Optional<IRawData> json = BlackBoardUtility.getDataOpt(BlackBoardConstants_LIS.DataType.ENV_MYRESPONSIBILITIES.name());
        if (json.isPresent()) {
            IRawDataArray jArray = json.get().getSafeRawDataArray("ATSULIST");
            // The result is the zero-based list position of the first matching entry. For example,
            // with SECTOR_IDs 5, 12, 7 and a search for 12, it returns 1; with no data or no match
            // it returns null.
            for (int i = 0; i < jArray.size(); i++) {
                IRawDataElement sector = jArray.get(i);

                int sectID = sector.getSafeInt("SECTOR_ID");

                if (sectID == selectedSectorId) {

                    sectorIdFreq = i;
                    break;
                }
            }
        }
        return sectorIdFreq;
    }

    
    public static CwpOrderFlight buildTransferToTower(IOrderParameters orderParameter) {
        CwpOrderFlight cwpOrderFlight = new CwpOrderFlight();

        cwpOrderFlight.setCs(getCS(orderParameter));

        /******************************Only for common file two with tower --> SECT*****************************************/
        String freq = "";
        // The tower sector id comes from the SECT_TWR_ID configuration property, defaulting to -1.
        // It is resolved to its ATSULIST position, the frequency is sent empty, and the id also
        // goes into ROP; if there is no entry, the order is rejected.
        int sectorId = ConfigurationFile.getIntegerProperties("SECT_TWR_ID", -1);

        Integer secFreqIndex = searchIndexSecFrequency(sectorId);
        if (secFreqIndex != null) {
            cwpOrderFlight.setCtcSectIdx(secFreqIndex);
            cwpOrderFlight.setCtcFirIdx(65535);
            cwpOrderFlight.setCfreq("");
            cwpOrderFlight.setRop(OrderUtils.int2byte(sectorId));
        } else {
            throw new GenericOrderException("Sector frequency not found");
        }

        return cwpOrderFlight;
    }
}
