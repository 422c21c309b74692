package XAI.XAIComponents.FlightDataController;
import XAI.XAIData.flight.CoordId;
import XAI.XAIData.flight.CoordStatus;
import XAI.XAIData.flight.CoordType;
import XAI.XAIData.flight.FlightCoordData;
import XAI.XAIData.flight.FlightDataCDB;
import XAI.XAIData.flight.Mts;
import XAI.XAIData.flight.SendRecSector;
import XAI.XAIUtilities.Utils;

import applicationLIS.BlackBoardConstants_LIS;
import applicationLIS.BlackBoardUtility_LIS;

import com.fourflight.WP.ECI.edm.Operation;
import com.gifork.auxiliary.ConfigurationFile;
import com.gifork.blackboard.BlackBoardUtility;
import com.gifork.commons.data.IRawData;
import com.leonardo.infrastructure.Pair;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.Optional;
import usi.CoordInfoItemT;
import usi.HDIFlightNotify;

/**
 * This turns an HDIFlightNotify into flags and coordination entries on FlightDataCDB. It keeps one
 * coordination list per flight record number across calls.
 */
public class FlightDataElaboration {

    // XAI VARIABLEs
    private HDIFlightNotify item;
    private FlightDataCDB flightData;
    private FlightCoordData flightCoordData;
    private final Map<Integer, ArrayList<FlightCoordData>> flightsCoordMap = new HashMap<>();

    private boolean isTermInIsArrival = false;

    // CONFIGURATION DATA
    private static final boolean visDEPARR_BV4 = ConfigurationFile.getBoolProperties("DEPARR_BV4");

    /**
     * This derives every list-membership flag of flightData from the current notify item, its
     * template, its category and the blackboard environment. It expects item and flightData to be
     * set already.
     */
    private void fillFlagList() {

        // ----- Local Variables -----
        HDIFlightNotify flight = item;
        String flightRule = flightData.getFlightRule1();
        int flightCategory = Utils.getUsiValue(flight.getP1().hasFlc(), flight.getP1().getFlc());
        Mts flightTemplate = flightData.getTemplate();
        boolean sectorOwner;
        // Only rules "I" and "V" count, and getFlightRule1() must not be null.
        boolean instrumentalOrVisualWithValidRoute = (flightRule.equals("I") || flightRule.equals("V"));

        // ---- Compute List Boolean Status ----
        sectorOwner = (flightTemplate == Mts.CONTROLLED_STATUS) || (flightTemplate == Mts.HAND_SEN_STATUS)
                || (flightTemplate == Mts.HAND_REC_STATUS);
        if (instrumentalOrVisualWithValidRoute
                && ((flightTemplate == Mts.AIS_STATUS) || (sectorOwner) || (flightTemplate == Mts.TENTATIVE_STATUS))) {
            flightData.setSectorList(true);
        } else {
            flightData.setSectorList(false);
        }

        // Most flags are reset to false before being set, so every call recomputes them from the
        // current notify and the flight data.
        flightData.setTacticalList(false);
        if ((instrumentalOrVisualWithValidRoute && (sectorOwner))) {
            flightData.setTacticalList(true);
        }

        boolean isDespListSect = isAIRP_SectControl(flightData.getDepartureAerodrome());
        boolean isArrListSect = isAIRP_SectControl(flightData.getDestinationAerodrome());
        flightData.setDepartureList(false);
        flightData.setDepartureListSector(false);
        // Category 2 qualifies in any state, and categories 3 and 4 only while active or pending.
        // NOTIFIED and NEARBY templates keep the flight off the departure list but still set its
        // sector flag.
        if (((flightCategory == 2) || ((flightCategory == 3 || flightCategory == 4)
                && (flightData.isActive() || flightData.isPending())))) {

            if ((((flightTemplate != Mts.NOTIFIED_STATUS)
                    && (flightTemplate != Mts.NEARBY_STATUS)))) {
                    flightData.setDepartureList(true);
            }
            flightData.setDepartureListSector(isDespListSect);
        }

        flightData.setDepartureLabel(false);
        if (((flightCategory == 2) || ((flightCategory == 3 || flightCategory == 4)
                && (flightData.isActive() || flightData.isPending())))) {

            flightData.setDepartureLabel(true);
        }

        flightData.setArrivalList(false);
        flightData.setArrivalListSector(false);
        // && binds tighter than ||. A category 3 or 4 flight therefore qualifies when it is live,
        // or when it is terminated and isTermInIsArrival is set.
        if (flightCategory == 1
                || ((flightCategory == 3 || flightCategory == 4)
                && (flightData.isLive() || (flightData.isTerminated()) && isTermInIsArrival))) {
                flightData.setArrivalList(true);
                flightData.setArrivalListSector(isArrListSect);
        }

        // On a remote tower, a category 3 flight has both its list and sector flags for departure
        // and arrival replaced by the sector-control result. This overrides the values set above.
        if (BlackBoardUtility_LIS.isRemoteTower()) {
            if (flightCategory == 3) {
                flightData.setDepartureListSector(isDespListSect);
                flightData.setDepartureList(isDespListSect);
            }
            if (flightCategory == 3) {
                flightData.setArrivalListSector(isArrListSect);
                flightData.setArrivalList(isArrListSect);
            }
        }

        flightData.setFlightDirList(true);
        flightData.setPreActivationList(false);
        if (flightData.isPending()) {
            flightData.setPreActivationList(true);
        }

        flightData.setVFRList(false);
        if (flightData.isActiveVisual() || flightData.isLiveVisual()) {
            flightData.setVFRList(true);
        }

        flightData.setSpecialEntryList(false);
        if ((!flightData.isCheckedFlight()) || (flightData.isAbiNoRoute())) {
            flightData.setSpecialEntryList(true);
        }

        flightData.setTaxiList(false);
        flightData.setStartupList(false);
        flightData.setFIRExitList(false);
        flightData.setFIREntryList(false);

        if (BlackBoardUtility_LIS.isWPStandBy()) {
            if (((flightCategory == 2) || (flightCategory == 0))
                    && ((flightData.isActive()) || flightData.isLive())) {
                flightData.setFIRExitList(true);
            }

            if (((flightCategory == 1) || (flightCategory == 0))
                    && ((flightData.isActive()) || flightData.isLive())) {
                flightData.setFIREntryList(true);
            }
        }

        String holdingFix = "";
        boolean sectorHoldingFixOwner = false;
        flightData.setHoldingInProgress(false);
        if (flight.getP1().getDev().hasHlr() && flight.getP1().getDev().getHlr() == 1) {
            flightData.setHoldingInProgress(true);
        }
        if (flight.getP1().hasInfofl()) {
            holdingFix = searchHoldingFix(item, sectorOwner);
            if (!holdingFix.isEmpty()) {
                sectorHoldingFixOwner = true;
            }
        }
        flightData.setHoldingFix(holdingFix);
        if (instrumentalOrVisualWithValidRoute && sectorHoldingFixOwner) {
            flightData.setHoldingList(true);
        }

        // Taxi is only considered for pending or active flights outside categories 0 and 2, or for
        // terminated flights outside categories 0 and 1. It also needs Ntc equal to 1, with 0 used
        // when Ntc is absent.
        if ((((flightData.isPending() || flightData.isActive()) && (flightCategory != 0 && flightCategory != 2)
                || (flightData.isTerminated()) && (flightCategory != 0 && flightCategory != 1)))) {
            if (Utils.getUsiValue(flight.getP2().hasNtc(), flight.getP2().getNtc(), 0) == 1) {
                flightData.setTaxiList(true);
            }
        }

        if ((flightData.isPending()) && (Utils.getUsiValue(flight.getP2().hasNsc(), flight.getP2().getNsc(), 0) == 1)) {
            flightData.setStartupList(true);
        }

        // Only bit 3 of Vcc is kept, so Fts is always 0 or 8. For example, Vcc 13 gives 8 and Vcc
        // 5 gives 0.
        flightData.setFts(Utils.getUsiValue(flight.getP2().hasVcc(), flight.getP2().getVcc(), 0) & 8);

        flightData.setSilList(false);

        boolean isControlled = (flightTemplate == Mts.CONTROLLED_STATUS);
        flightData.isActive();

        if (!isControlled && flightData.isActive()) {
            // An IFix id of "-1", " ", "" or "null" counts as no fix. The id must not be null, or
            // equals() throws.
            flightData.setSilList(!flightData.getIFixId().equals("-1") && !flightData.getIFixId().equals(" ") && !flightData.getIFixId().equals("") && !flightData.getIFixId().equals("null"));
        } else {
            flightData.setSilList(false);
        }

        flightData.setTransitList(false);
        flightData.setNoTransitList(false);
        boolean isStandyBy = false;
        // Standby means the own SUITE maps to a sector id below 3. Without ENV_OWN on the
        // blackboard the flight is never standby.
        Optional<IRawData> bbksOwn = BlackBoardUtility.getDataOpt(BlackBoardConstants_LIS.DataType.ENV_OWN.name());
        if (bbksOwn.isPresent()) {
            String sctName = bbksOwn.get().getSafeString("SUITE");
            int sctNum = BlackBoardUtility_LIS.searchSECTOR_ID(sctName);
            isStandyBy = (sctNum < 3);
        }
        if (isStandyBy && flightData.getFlightCategory() == 0
                && !(flightData.isTerminated()) && !flightData.isFlightIsOnlyAOI()) {
            flightData.setTransitList(true);
        }

        if ((isStandyBy
                && ((flightData.getFlightCategory() != 0)
                && !(flightData.isTerminated())))) {
            flightData.setNoTransitList(true);
        }

        flightData.setDepartureListBulgaria(false);
        flightData.setDepartureListPendingBulgaria(false);
        // These lists need the DEPARR_BV4 setting, an ACC or TWR family and departure-sector
        // control. A pending flight without the DCL flag goes to the pending list, and with it to
        // the departure list. An active flight always goes to the departure list.
        if (visDEPARR_BV4 && ((flightCategory == 2) || ((flightCategory == 3) || (flightCategory == 4)))) {
            if (flightData.isPending() && ((flightTemplate != Mts.NOTIFIED_STATUS))
                    && ((flightTemplate != Mts.NEARBY_STATUS)) && isDespListSect && isAPPTWR()) {
                if (!flightData.isFlag_DCL()) {
                    flightData.setDepartureListPendingBulgaria(true);
                } else {
                    flightData.setDepartureListBulgaria(true);
                }
            }
            if (flightData.isActive() && ((flightTemplate != Mts.NOTIFIED_STATUS))
                    && ((flightTemplate != Mts.NEARBY_STATUS)) && isDespListSect && isAPPTWR()) {
                flightData.setDepartureListBulgaria(true);
            }
        }

        flightData.setArrivalListBulgaria(false);
        flightData.setLandingListBulgaria(false);
        // This reads as category 1, or category 3 or 4 while live, and in both cases
        // arrival-sector control and an ACC or TWR family. The landing list below is the same with
        // terminated in place of live.
        if (visDEPARR_BV4 && (((flightCategory == 1)
                || ((flightCategory == 3) || (flightCategory == 4)) && (flightData.isLive()))
                && isArrListSect) && isAPPTWR()) {
            flightData.setArrivalListBulgaria(true);
        }

        if (visDEPARR_BV4 && (((flightCategory == 1)
                || ((flightCategory == 3) || (flightCategory == 4)) && (flightData.isTerminated()))
                && isArrListSect) && isAPPTWR()) {
            flightData.setLandingListBulgaria(true);
        }

    }

    /**
     * This is true only when ENV_OWN exists and its FAMILY_TYPE is "ACC" or "TWR". Comparing from
     * the literal side keeps a null family type from throwing.
     */
    private static boolean isAPPTWR() {
        boolean isFamilyAPPTWR = false;

        Optional<IRawData> bbksOwn = BlackBoardUtility.getDataOpt(BlackBoardConstants_LIS.DataType.ENV_OWN.name());
        if (bbksOwn.isPresent()) {
            String familyType = bbksOwn.get().getSafeString("FAMILY_TYPE");

            if ("ACC".equals(familyType)
                    || "TWR".equals(familyType)) {
                isFamilyAPPTWR = true;
            }
        }

        return isFamilyAPPTWR;
    }

    /**
     * This rebuilds the flight's coordination list in flightsCoordMap, keyed by flight record
     * number, from the notify's coordination items and the OLDI coordinations in force. When
     * nothing is left, it also clears the flight's coordination rows from the blackboard.
     */
    private void fillFlightCoordData() {
        HDIFlightNotify flight = item;
        ArrayList<CoordInfoItemT> coordInfoSection = flight.getTxHeadHdiNotify().getCoordInfo().getCoordItem();
        boolean isOldiCoordInForce = flightData.checkOldiCoordInForce();        
        int flightRecNum = flightData.getFlightRecNum();
        
        ArrayList<FlightCoordData> coordList = flightsCoordMap.get(flightRecNum);
        
        // generare solo se ho valori validi
        if (coordList == null && (!coordInfoSection.isEmpty() || isOldiCoordInForce)) {
            coordList = new ArrayList<>();
            flightsCoordMap.put(flightRecNum, coordList);
        }
        
        // This is a mark-and-sweep across calls. Entries still marked DELETE from the previous
        // call are dropped first, then every survivor is marked DELETE. An entry that stays DELETE
        // through this call is removed at the start of the next call.
        if (coordList != null && coordList.size() > 0) {
            // The loop walks backwards so that removing index j does not shift entries that are
            // still to be visited.
            for (int j = coordList.size() - 1; j >= 0; j--) {
                if (coordList.get(j).getOperation() == Operation.DELETE) {
                    coordList.remove(j);
                }
            }
            for (FlightCoordData element : coordList) {
                element.setOperation(Operation.DELETE);
            }
        }
        
        // The map entry is dropped, but the local list still refers to it. That keeps the
        // blackboard cleanup at the end of the method reachable.
        if (coordList != null && coordList.isEmpty() && coordInfoSection.isEmpty() && !isOldiCoordInForce) {
            flightsCoordMap.remove(flightRecNum);
        }

        flightData.setManouvreCoordStatus(CoordStatus.NO_COORDINATION);
        flightData.setManouvreIsCoordIn(false);

        for (CoordInfoItemT coordination : coordInfoSection) {

            // Compute Coordination UniqueId/Type
            CoordId receivedUniqueCoordId = FlightCoordData.computeUniqueCoordId(coordination.getCoordId(), coordination.getCoordRmnd());
            int tcr = Utils.getUsiValue(coordination.hasCoordRmnd(), coordination.getCoordRmnd());
            if (tcr == 8) {
                flightData.FLAG_IS_COORD_TCR = true;
            }

            // Skip coordinations of sectors not involved, except for the listed coordination types
            if (SendRecSector.fromValue(coordination.getSendrecSect()) == SendRecSector.NOT_INVOLVED_SECTOR
                && receivedUniqueCoordId != CoordId.XFL_COORD_ID
                && receivedUniqueCoordId != CoordId.PEL_COORD_ID
                && receivedUniqueCoordId != CoordId.FLCHG_COORD_ID
                && receivedUniqueCoordId != CoordId.LUS_COORD_ID
                && receivedUniqueCoordId != CoordId.DCT_COORD_ID
                && receivedUniqueCoordId != CoordId.CSP_COORD_ID
                && receivedUniqueCoordId != CoordId.CHE_COORD_ID
                && receivedUniqueCoordId != CoordId.XRQ_COORD_ID) {
                continue;
            }

            flightCoordData = retriveOrCreateCoordination(coordList, receivedUniqueCoordId);
            // Send/Receiving Sector List
            flightCoordData.setCallsign(flightData.getCallsignStr());
            flightCoordData.setFlightRecNum(flightRecNum);
            flightCoordData.setCoordId(coordination.getCoordId());
            flightCoordData.setCoordReminderId(coordination.getCoordRmnd());
            flightCoordData.setType(CoordType.fromValue(receivedUniqueCoordId.value()));
            flightCoordData.setSendRecSector(coordination.getSendrecSect());
            flightCoordData.setReminderDrw(coordination.getRmndDrw());
            flightCoordData.setPwn(coordination.getPwn());
            flightCoordData.setXwn(coordination.getXwn());
            // CoordIn and CoordOut are only set to true, and only while the flight is not
            // terminated. Neither is reset to false here.
            if (flightCoordData.getSendRecSector() == SendRecSector.RECEIVING_SECTOR && !flightData.isTerminated()) {
                flightCoordData.setCoordIn(true);
            } else if (flightCoordData.getSendRecSector() == SendRecSector.SENDING_SECTOR && !flightData.isTerminated()) {
                flightCoordData.setCoordOut(true);
            }
            if (flightCoordData.getType() == CoordType.XFL) {
                FlightCoordBuilder.buildXfl(flightCoordData, flight, flightData);
                // The FLAG_IS_COORD_* fields are only ever set to true in this method and are
                // never cleared here.
                flightData.FLAG_IS_COORD_XFL = true;
            }
            if (flightCoordData.getType() == CoordType.PEL) {
                FlightCoordBuilder.buildPel(flightCoordData, flight, flightData);
                flightData.FLAG_IS_COORD_PEL = true;
            }
            if (flightCoordData.getType() == CoordType.LCH) {
                FlightCoordBuilder.buildFlchg(flightCoordData, flight, flightData);
                flightData.FLAG_IS_COORD_LCH = true;
            }
            if (flightCoordData.getType() == CoordType.TAC) {
                FlightCoordBuilder.buildLus(flightCoordData, flight);
                flightData.FLAG_IS_COORD_TAC = true;
            }
            if (flightCoordData.getType() == CoordType.DCT) {
                FlightCoordBuilder.buildDct(flightCoordData, flight, flightData);
                flightData.FLAG_IS_COORD_DCT = true;
            }
            if (flightCoordData.getType() == CoordType.CSP) {
                FlightCoordBuilder.buildCsp(flightCoordData, flight, flightData);
                flightData.FLAG_IS_COORD_CSP = true;
            }
            if (flightCoordData.getType() == CoordType.CHE) {
                FlightCoordBuilder.buildHdc(flightCoordData, flight, flightData);
                flightData.FLAG_IS_COORD_CHE = true;
            }
            if (flightCoordData.getType() == CoordType.XRQ) {
                FlightCoordBuilder.buildXrq(flightCoordData, flightData, false);
                flightData.FLAG_IS_COORD_XRQ = true;
            }
            if (flightCoordData.getType() == CoordType.GEC) {
                FlightCoordBuilder.buildGraphicEdit(flightCoordData, flight, flightData);
                flightData.FLAG_IS_COORD_GEC = true;
            }
        }
        
  
        if (isOldiCoordInForce) {
            ArrayList<CoordId> oldiCoordInForce = flightData.getOldiCoordInForce();
            for(CoordId oldiCoordId: oldiCoordInForce) {
                FlightCoordData flightCoordData = retriveOrCreateCoordination(coordList, oldiCoordId);
                // Send/Receiving Sector List
                flightCoordData.setCallsign(flightData.getCallsignStr());
                flightCoordData.setFlightRecNum(flightRecNum);
                switch (oldiCoordId) {
                case OLDI_XFL_COORD_ID:
                    flightCoordData.setType(CoordType.XFL);
                    FlightCoordBuilder.buildOldiXfl(flightCoordData, flight, flightData);
                    flightData.FLAG_IS_COORD_OLDI_XFL = true;
                    break;
                case OLDI_PEL_COORD_ID:
                    flightCoordData.setType(CoordType.PEL);
                    FlightCoordBuilder.buildOldiPel(flightCoordData, flight, flightData);
                    flightData.FLAG_IS_COORD_OLDI_PEL = true;
                    break;
                case XRQ_COORD_ID:
                    flightCoordData.setType(CoordType.XRQ);
                    FlightCoordBuilder.buildOldiXrq(flightCoordData, flightData);
                    flightData.FLAG_IS_COORD_XRQ = true;
                    break;
                case OLDI_RTI_COORD_ID:
                    flightCoordData.setType(CoordType.RTI);
                    FlightCoordBuilder.buildOldiRti(flightCoordData, flight, flightData);
                    flightData.FLAG_IS_COORD_RTI = true;
                    break;
                case OLDI_TIP_COORD_ID:
                    flightCoordData.setType(CoordType.TIP);
                    FlightCoordBuilder.buildOldiTip(flightCoordData, flight, flightData);
                    flightData.FLAG_IS_COORD_TIP = true;
                    break;
                case OLDI_RRQ_COORD_ID:
                    flightCoordData.setType(CoordType.RRQ);
                    FlightCoordBuilder.buildOldiRrq(flightCoordData, flight, flightData);
                    flightData.FLAG_IS_COORD_RRQ = true;
                    break;                    
                }
            }
        }
        
        // This stores the field set in the first loop, i.e. the last coordination that loop did
        // not skip. The loop over coordinations in force declares a local of the same name, so it
        // never changes what is stored here. If the first loop processes nothing, the value left
        // from an earlier call is kept.
        flightData.flightCoordData = flightCoordData;
        
        // This is the second backwards sweep. It drops entries whose isValid() is false after this
        // call's builders have run.
        if (coordList != null && coordList.size() > 0) {
            for (int j = coordList.size() - 1; j >= 0; j--) {
                FlightCoordData tmp = coordList.get(j);
                if (!tmp.isValid()) {
                    coordList.remove(j);
                }
            }
        }

        // No coordination left: remove the flight's coordinations from the blackboard
        if (coordList != null && coordList.isEmpty() && !isOldiCoordInForce) {

            // This selects the blackboard rows whose FLIGHT_NUM equals the record number as a
            // decimal string, e.g. 42 becomes "42".
            Map<String, IRawData> selectedList = BlackBoardUtility.getSelectedData(BlackBoardConstants_LIS.DataType.FLIGHT_COORDINATION.name(), new Pair("FLIGHT_NUM", String.valueOf(flightData.getFlightRecNum())));
            for (Map.Entry<String, IRawData> entry : selectedList.entrySet()) {
                IRawData json = entry.getValue();
                BlackBoardUtility.removeData(BlackBoardConstants_LIS.DataType.FLIGHT_COORDINATION.name(), json.getId());
            }
        }

    }
    
}
