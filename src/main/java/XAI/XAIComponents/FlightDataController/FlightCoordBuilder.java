/*
 * Builds a coordination record (FlightCoordData) for one kind of coordination from an incoming
 * flight notification (HDIFlightNotify) and the cached flight data (FlightDataCDB). Each builder
 * fills in this position's upstream or downstream role, whether it initiated the coordination, the
 * partner sector id and name, the coordination time, a status, and proposed and original value
 * strings. A reject reminder id already on the record switches a builder to its REJECTED branch,
 * and a non-rejected status is chosen from the send/receive direction, the initiator flag and the
 * upstream role, all of which must already be set when they are read. Where no usable status
 * results, the builders that check for it mark the record for DELETE. The DCT, graphic-edit and
 * heading builders also write the resulting status back into the flight data, and the OLDI
 * wrappers set direction flags before calling a shared builder.
 */
package XAI.XAIComponents.FlightDataController;

import XAI.XAIData.flight.CoordRejectId;
import XAI.XAIData.flight.CoordStatus;
import XAI.XAIData.flight.FlightCoordData;
import XAI.XAIData.flight.FlightDataCDB;
import XAI.XAIData.flight.FlightDbItem;
import XAI.XAIData.flight.HeadingStatus;
import XAI.XAIData.flight.Lch;
import XAI.XAIData.flight.Lci;
import XAI.XAIData.flight.ManouvreDctStatus;
import XAI.XAIData.flight.Mts;
import XAI.XAIData.flight.PelDrawing;
import XAI.XAIData.flight.SectorType;
import XAI.XAIData.flight.SendRecSector;
import XAI.XAIData.flight.SpeedStatus;
import XAI.XAIData.flight.TacEvent;
import XAI.XAIData.flight.XflDrawing;
import XAI.XAIData.flight.XrqStatus;
import XAI.XAIUtilities.ConfigurationDataBlackBoard;
import XAI.XAIUtilities.Utils;

import com.fourflight.WP.ECI.edm.Operation;
import com.gifork.commons.log.LoggerFactory;
import com.leonardo.infrastructure.log.ILogger;

import usi.HDIFlightNotify;

/**
 * An enum with no constants serves as a holder for static builders: it can never be instantiated,
 * so every member is reached through the type itself.
 */
public enum FlightCoordBuilder {

   /**
    * This lone semicolon closes the empty constant list, which Java requires before any fields or
    * methods can follow in an enum body.
    */
   ;

   /**
    * The one logger shared by all builders; it reports only proposed values that fail validation,
    * each tagged with the caller name held in the builder's local string.
    */
   private static final ILogger logger = LoggerFactory.CreateLogger(FlightCoordBuilder.class);

   // XFL builder
   public static void buildXfl(FlightCoordData flightCoordData, HDIFlightNotify flight, FlightDataCDB flightData) {
      // Caller tag passed to logError so that an invalid-value error can be traced to the XFL
      // builder.
      String loggerCaller = "buildXfl()";

      // An XFL coordination is always seen from the upstream side, whatever the flight's control
      // status.
      flightCoordData.setMySectorType(SectorType.UPSTREAM);

      /* AXPAR */
      flightCoordData.setAxpar(false);
      // Only a result of exactly 1 raises AXPAR. Any other result, including the 0 passed as the
      // third argument, leaves the false written just above, so the flag is reset on every build.
      int valueAckAlarm = Utils.getUsiValue(flight.getTxHeadHdiNotify().hasSpareAckAlarm(), flight.getTxHeadHdiNotify().getSpareAckAlarm(), 0);
      if (valueAckAlarm == 1) {
         flightCoordData.setAxpar(true);
      }
      /* TXPAR */
      flightCoordData.setTxpar(false);
      // TXPAR follows the same rule as AXPAR, driven by the arm-timer alarm field instead of the
      // acknowledge alarm field.
      int valueArmTimerAlarm = Utils.getUsiValue(flight.getTxHeadHdiNotify().hasSpareArmTimerAlarm(), flight.getTxHeadHdiNotify().getSpareArmTimerAlarm(), 0);
      if (valueArmTimerAlarm == 1) {
         flightCoordData.setTxpar(true);
      }
      /* .INITIATOR */
      flightCoordData.setInitCoordSector(flight.getTxHeadHdiNotify().getUdx());
      // The initiator flag is set only to true here and is never cleared, so when the header names
      // the downstream side, the flag keeps whatever value the record already held.
      if (flightCoordData.getInitCoordSector() == SectorType.UPSTREAM) {
         flightCoordData.setMeAsInitCoordSector(true);
      }
      /* .PARTNER */
      flightCoordData.setPartnerSectorId(flight.getTxHeadHdiNotify().getExtpart());
      // The partner's display name comes from the configuration blackboard, keyed by the partner
      // id that was just stored.
      String partnerSectorName = ConfigurationDataBlackBoard.getSectorName(flightCoordData.getPartnerSectorId());
      flightCoordData.setPartnerSectorName(partnerSectorName);
      /* .COORDTIME */
      flightCoordData.setCoordTime((int) flight.getTxHeadHdiNotify().getExttime(), false);
      /* Proposed and original values */
      int xfl = flightData.getXflLevel();
      // The exit old level from the notification header pairs with the cached XFL level as the two
      // values shown in the coordination.
      int exitOldLevel = flight.getTxHeadHdiNotify().getExtoldlev();
      // In a rejection the two values trade places: the old level becomes the proposed value and
      // the current XFL becomes the original. Example: XFL 350 and old level 310 give proposed
      // "310" and original "350" when rejected, and proposed "350" and original "310" otherwise.
      if (flightCoordData.getCoordReminderId() == CoordRejectId.XFL_COORD_ID) {
         /* .PROPOSEDVALUE / ORIGINALVALUE */
         flightCoordData.setCoordStatus(CoordStatus.REJECTED);
         flightCoordData.setProposedValue(Integer.toString(exitOldLevel));
         flightCoordData.setOriginalValue(Integer.toString(xfl));
      } else { // case NOT REJECTED
         /* .COORDSTATUS */
         XflDrawing xflDrawing = flightData.getXflDrawing();
         // NOT-ACK and READY drawings give the initiator PROPOSED and the partner COUNTERPROPOSED,
         // and a MODIFY drawing reverses this. Any other drawing leaves the status the record
         // already had.
         if (xflDrawing == XflDrawing.XFL_NOTACK_CASE || xflDrawing == XflDrawing.XFL_READYLAM_CASE) {
            if (flightCoordData.iAmInitCoordSector()) {
               flightCoordData.setCoordStatus(CoordStatus.PROPOSED);
            } else {
               flightCoordData.setCoordStatus(CoordStatus.COUNTERPROPOSED);
            }
         }
         if (xflDrawing == XflDrawing.XFL_MODIFY_CASE) {
            if (flightCoordData.iAmInitCoordSector()) {
               flightCoordData.setCoordStatus(CoordStatus.COUNTERPROPOSED);
            } else {
               flightCoordData.setCoordStatus(CoordStatus.PROPOSED);
            }
         }
         /* .PROPOSEDVALUE / ORIGINALVALUE */
         if (!Utils.isValidLevel(xfl)) {
            // Invalidity is only logged and flagged. The out-of-range level is still written as
            // the proposed value below, so consumers must check validity rather than the value.
            logger.logError(loggerCaller, "Flight Coordination Error: coordType = " + flightCoordData.getType().toString() + "has invalid proposed value");
            flightCoordData.setValidity(false);
         }
         // In the non-rejected case the current XFL is proposed against the old exit level.
         flightCoordData.setProposedValue(Integer.toString(xfl));
         flightCoordData.setOriginalValue(Integer.toString(exitOldLevel));
      }

   }

   // PEL builder
   public static void buildPel(FlightCoordData flightCoordData, HDIFlightNotify flight, FlightDataCDB flightData) {
      // Caller tag for PEL validation errors.
      String loggerCaller = "buildPel()";

      // A PEL coordination is always seen from the downstream side.
      flightCoordData.setMySectorType(SectorType.DOWNSTREAM);

      /* AXPAR */
      flightCoordData.setAxpar(false);
      // The same alarm fields as in the XFL builder drive AXPAR and TXPAR: a value of exactly 1
      // sets each flag and anything else leaves it false.
      int valueAckAlarm = Utils.getUsiValue(flight.getTxHeadHdiNotify().hasSpareAckAlarm(), flight.getTxHeadHdiNotify().getSpareAckAlarm(), 0);
      if (valueAckAlarm == 1) {
         flightCoordData.setAxpar(true);
      }
      /* TXPAR */
      flightCoordData.setTxpar(false);
      int valueArmTimerAlarm = Utils.getUsiValue(flight.getTxHeadHdiNotify().hasSpareArmTimerAlarm(), flight.getTxHeadHdiNotify().getSpareArmTimerAlarm(), 0);
      if (valueArmTimerAlarm == 1) {
         flightCoordData.setTxpar(true);
      }
      /* .INITIATOR */
      flightCoordData.setInitCoordSector(flight.getTxHeadHdiNotify().getUde());
      // The initiator side is read from a different header field than for XFL and counts as this
      // position only when it is DOWNSTREAM. As with XFL, a false flag is never written.
      if (flightCoordData.getInitCoordSector() == SectorType.DOWNSTREAM) {
         flightCoordData.setMeAsInitCoordSector(true);
      }
      /* .PARTNER */
      flightCoordData.setPartnerSectorId(flight.getTxHeadHdiNotify().getEntpart());
      // The partner id comes from the entry-side header field, and its name is resolved through
      // the configuration blackboard.
      String partnerSectorName = ConfigurationDataBlackBoard.getSectorName(flightCoordData.getPartnerSectorId());
      flightCoordData.setPartnerSectorName(partnerSectorName);
      /* .COORDTIME */
      flightCoordData.setCoordTime((int) flight.getTxHeadHdiNotify().getEnttime(), false);
      /* Proposed and original values */
      int pel = flightData.getPelLevel();
      // The entry old level pairs with the cached PEL level, mirroring the exit fields used for
      // XFL.
      int entryOldLevel = flight.getTxHeadHdiNotify().getEntoldlev();
      // On rejection the old entry level is proposed and the current PEL becomes the original, the
      // same swap as for XFL.
      if (flightCoordData.getCoordReminderId() == CoordRejectId.PEL_COORD_ID) {
         /* .PROPOSEDVALUE / ORIGINALVALUE */
         flightCoordData.setCoordStatus(CoordStatus.REJECTED);
         flightCoordData.setProposedValue(Integer.toString(entryOldLevel));
         flightCoordData.setOriginalValue(Integer.toString(pel));
      } else { // case NOT REJECTED
         /* .COORDSTATUS */
         PelDrawing pelDrawing = flightData.getPelDrawing();
         // The PEL mapping is the mirror of XFL: NOT-ACK gives the initiator COUNTERPROPOSED and
         // the partner PROPOSED, and MODIFY gives the initiator PROPOSED. Any other drawing leaves
         // the status untouched.
         if (pelDrawing == PelDrawing.PEL_NOTACK_CASE) {
            if (flightCoordData.iAmInitCoordSector()) {
               flightCoordData.setCoordStatus(CoordStatus.COUNTERPROPOSED);
            } else {
               flightCoordData.setCoordStatus(CoordStatus.PROPOSED);
            }
         }
         // MODIFY gives the initiator PROPOSED and the partner COUNTERPROPOSED.
         if (pelDrawing == PelDrawing.PEL_MODIFY_CASE) {
            if (flightCoordData.iAmInitCoordSector()) {
               flightCoordData.setCoordStatus(CoordStatus.PROPOSED);
            } else {
               flightCoordData.setCoordStatus(CoordStatus.COUNTERPROPOSED);
            }
         }
         /* .PROPOSEDVALUE / ORIGINALVALUE */
         if (!Utils.isValidLevel(pel)) {
            // An invalid PEL level marks the record invalid but is still written as the proposed
            // value.
            logger.logError(loggerCaller, "Flight Coordination Error: coordType = " + flightCoordData.getType().toString() + "has invalid proposed value");
            flightCoordData.setValidity(false);
         }
         flightCoordData.setProposedValue(Integer.toString(pel));
         flightCoordData.setOriginalValue(Integer.toString(entryOldLevel));
      }
   }

   // FLCHG builder
   public static void buildFlchg(FlightCoordData flightCoordData, HDIFlightNotify flight, FlightDataCDB flightData) {
      /* .INITIATOR */
      if ((flightData.getMts() == Mts.CONTROLLED_STATUS) && (flightData.getLci() == Lci.LCI_OWNER)) {
         // This position initiates in two cases. When controlled and owning the flight it is the
         // upstream initiator, and in AIS status with the next-sector indicator it is the
         // downstream initiator. Otherwise it is not the initiator, and the stored initiator side
         // is left unchanged.
         flightCoordData.setMeAsInitCoordSector(true);
         flightCoordData.setInitCoordSector(SectorType.UPSTREAM);
      } else if (flightData.getMts() == Mts.AIS_STATUS && flightData.getLci() == Lci.LCI_NEXT) {
         flightCoordData.setMeAsInitCoordSector(true);
         flightCoordData.setInitCoordSector(SectorType.DOWNSTREAM);
      } else {
         flightCoordData.setMeAsInitCoordSector(false);
      }
      /* SECTOR TYPE */
      if (flightData.getMts() == Mts.CONTROLLED_STATUS) {
         // Only CONTROLLED status makes this position upstream. AIS and every other status count
         // as downstream.
         flightCoordData.setMySectorType(SectorType.UPSTREAM);
      } else {
         flightCoordData.setMySectorType(SectorType.DOWNSTREAM);
      }
      /* .PARTNER */
      if (flightData.getMts() == Mts.CONTROLLED_STATUS) {
         // A controlled flight takes its partner and time from the exit-side header fields.
         flightCoordData.setPartnerSectorId(flight.getTxHeadHdiNotify().getExtpart());
         /* .COORDTIME */
         flightCoordData.setCoordTime((int) flight.getTxHeadHdiNotify().getExttime(), false);
      } else if (flightData.getMts() == Mts.AIS_STATUS) {
         // An AIS flight takes its partner and time from the entry-side header fields. For any
         // other status both are left as they were, yet the name lookup below still runs on
         // whatever partner id the record holds.
         flightCoordData.setPartnerSectorId(flight.getTxHeadHdiNotify().getEntpart());
         /* .COORDTIME */
         flightCoordData.setCoordTime((int) flight.getTxHeadHdiNotify().getEnttime(), false);
      }
      // The name is always looked up again after the partner branch, even when neither branch ran.
      String partnerSectorName = ConfigurationDataBlackBoard.getSectorName(flightCoordData.getPartnerSectorId());
      flightCoordData.setPartnerSectorName(partnerSectorName);
      /* .COORDSTATUS */
      if (flightCoordData.getCoordReminderId() == CoordRejectId.FLCHG_COORD_ID) {
         // A FLCHG reject reminder overrides the proposal indicator.
         flightCoordData.setCoordStatus(CoordStatus.REJECTED);
      } else {
         // Only a level-change proposal keeps the record. Any other indicator turns it into a
         // DELETE and leaves the status untouched.
         if (flightData.getLch() == Lch.LCH_PROPOSAL) {
            flightCoordData.setCoordStatus(CoordStatus.PROPOSED);
         } else {
            // Deletion is expressed through the operation only; later code that checks for DELETE
            // is what drops the record.
            flightCoordData.setOperation(Operation.DELETE);
         }
      }

      /* .PROPOSEDVALUE / ORIGINALVALUE */
      flightCoordData.resetProposedValue();
      // An FLCHG record never carries values: both are cleared on every build, including rejected
      // and deleted ones.
      flightCoordData.resetOriginalValue();
   }

   // LUS builder
   public static void buildLus(FlightCoordData flightCoordData, HDIFlightNotify flight) {

      /* .COORDSTATUS */
      if (flightCoordData.getCoordReminderId() == CoordRejectId.LUS_COORD_ID) {
         // A LUS rejection keeps the record. Without a rejection, a TAC state of 1 means a
         // proposal and any other state deletes it.
         flightCoordData.setCoordStatus(CoordStatus.REJECTED);
      } else {
         if (flight.getP1().getTac().getTacState() == 1) {
            flightCoordData.setCoordStatus(CoordStatus.PROPOSED);
         } else {
            flightCoordData.setOperation(Operation.DELETE);
         }
      }

      // For a DELETE the builder stops here, so the partner, time and values from any earlier
      // build stay on the record untouched.
      if (flightCoordData.getOperation() != Operation.DELETE) {
         /* .PROPOSEDVALUE / ORIGINALVALUE */
         flightCoordData.resetProposedValue();
         // Values are cleared first, so events other than ST and LN_PB leave both values empty.
         flightCoordData.resetOriginalValue();

         // Only a proposal sent by this sector makes it the upstream initiator. A rejection, or a
         // received proposal, keeps the initiator fields already on the record.
         if (flightCoordData.getCoordStatus() == CoordStatus.PROPOSED && flightCoordData.getSendRecSector() == SendRecSector.SENDING_SECTOR) {
            /* .INITIATOR */
            flightCoordData.setMeAsInitCoordSector(true);
            flightCoordData.setInitCoordSector(SectorType.UPSTREAM);
         }
         /* .PARTNER */
         if (flightCoordData.iAmInitCoordSector()) {
            // The initiator's partner is taken from the P1 field getNow, and otherwise from
            // getRop.
            flightCoordData.setPartnerSectorId(flight.getP1().getNow());
         } else {
            flightCoordData.setPartnerSectorId(flight.getP1().getRop());
         }
         String partnerSectorName = ConfigurationDataBlackBoard.getSectorName(flightCoordData.getPartnerSectorId());
         // The partner name is resolved from the configuration blackboard after the id is chosen.
         flightCoordData.setPartnerSectorName(partnerSectorName);
         /* .COORDTTIME */
         int tacEventValue = Utils.getUsiValue(flight.getP1().getTac().hasTacEvent(), flight.getP1().getTac().getTacEvent(),
                 FlightDbItem.ABSENT_INT.intValue());
         // A missing TAC event falls back to the flight database absent marker before conversion
         // to an event type.
         TacEvent tacEvent = TacEvent.fromValue(tacEventValue);
         if (tacEvent == TacEvent.LN_PB) {
            // LN_PB takes the coordination time from the taxi time, and ST takes it from the P2
            // field getRsc. Other events leave the coordination time unchanged.
            flightCoordData.setCoordTime(flight.getP1().getTaxitime(), true);
         } else if (tacEvent == TacEvent.ST) {
            flightCoordData.setCoordTime(flight.getP2().getRsc(), true);
         }
         /* .PROPOSEDVALUE / ORIGINALVALUE */
         if (tacEvent == TacEvent.ST || tacEvent == TacEvent.LN_PB) {
            // The proposed value is the coordination time just set, formatted by getHHmm, so it
            // exists only for the two events that set a time.
            flightCoordData.setProposedValue(flightCoordData.getCoordTime().getHHmm());
         }
      }
   }

   // DCT builder
   public static void buildDct(FlightCoordData flightCoordData, HDIFlightNotify flight, FlightDataCDB flightData) {
      // Caller tag for DCT validation errors.
      String loggerCaller = "buildDct()";

      /* .INITIATOR */
      flightCoordData.setInitCoordSector(flight.getP2().getMnv().getMaskUds());
      // This position initiates when the manoeuvre mask names the upstream side while the flight
      // is controlled, or the downstream side while it is in AIS status. Every other combination
      // writes false.
      if (flightCoordData.getInitCoordSector() == SectorType.UPSTREAM && flightData.getMts() == Mts.CONTROLLED_STATUS) {
         flightCoordData.setMeAsInitCoordSector(true);
      } else {
         flightCoordData.setMeAsInitCoordSector(flightCoordData.getInitCoordSector() == SectorType.DOWNSTREAM && flightData.getMts() == Mts.AIS_STATUS);
      }

      // The initiator flag is captured once so that the status mapping below works from a fixed
      // value.
      boolean iAmInitCoordSector = flightCoordData.iAmInitCoordSector();

      /* MY SECTOR TYPE */
      boolean iAmUpstream = false;
      // Downstream is written first as the default and replaced by upstream only for a controlled
      // flight.
      flightCoordData.setMySectorType(SectorType.DOWNSTREAM);
      if (flightData.getMts() == Mts.CONTROLLED_STATUS) {
         iAmUpstream = true;
         flightCoordData.setMySectorType(SectorType.UPSTREAM);
      }

      /* .PARTNER */
      if (iAmUpstream) {
         // An upstream position's partner is the direct route's downstream sector, and a
         // downstream position's partner is the route's upstream sector.
         flightCoordData.setPartnerSectorId(flightData.getManouvreDirectRouteDownstreamSector());
      } else {
         flightCoordData.setPartnerSectorId(flightData.getManouvreDirectRouteUpstreamSector());
      }
      String partnerSectorName = ConfigurationDataBlackBoard.getSectorName(flightCoordData.getPartnerSectorId());
      // The partner name comes from the configuration blackboard, keyed by the chosen sector id.
      flightCoordData.setPartnerSectorName(partnerSectorName);
      /* .COORDTIME */
      flightCoordData.setCoordTime(flightData.getManouvreTime(), false);
      /* Proposed and original values */
      String dpn = flightData.getManouvreDestinationPointName();
      // The new and old direct-to destination point names are the two values shown in the
      // coordination.
      String oldDpn = flightData.getManouvreOLDDestinationPointName();
      /* .COORDSTATUS*/
      flightCoordData.setCoordStatus(CoordStatus.NO_COORDINATION);
      // NO_COORDINATION is set first so that any route status other than PROPOSED or MODIFIED ends
      // in a DELETE. A DCT reject reminder instead gives REJECTED, with the old point proposed and
      // the new point as the original.
      if (flightCoordData.getCoordReminderId() == CoordRejectId.DCT_REJECT) {
         flightCoordData.setCoordStatus(CoordStatus.REJECTED);

         /* .PROPOSEDVALUE / ORIGINALVALUE */
         flightCoordData.setProposedValue(oldDpn);
         // In a rejection the new destination point becomes the original value, the reverse of the
         // non-rejected case.
         flightCoordData.setOriginalValue(dpn);
      } else {                  // case NOT REJECTED
         /* .COORDSTATUS*/
         ManouvreDctStatus dctStatus = flightData.getManouvreDirectRouteStatus();
         // For a proposed route the result is COUNTERPROPOSED in two cases: receiving while
         // downstream and initiating, or sending while upstream and not initiating. Every other
         // case gives PROPOSED. Example: a receiving, AIS-status initiator gets COUNTERPROPOSED.
         if (dctStatus == ManouvreDctStatus.PROPOSED) {
            if (flightCoordData.getSendRecSector() == SendRecSector.RECEIVING_SECTOR && !iAmUpstream && iAmInitCoordSector) {
               flightCoordData.setCoordStatus(CoordStatus.COUNTERPROPOSED);
            } else if (flightCoordData.getSendRecSector() == SendRecSector.SENDING_SECTOR && iAmUpstream && !iAmInitCoordSector) {
               flightCoordData.setCoordStatus(CoordStatus.COUNTERPROPOSED);
            } else {
               flightCoordData.setCoordStatus(CoordStatus.PROPOSED);
            }
         }
         // For a modified route the result is PROPOSED in two cases: receiving while upstream and
         // not initiating, or sending while downstream and initiating. Every other case gives
         // COUNTERPROPOSED.
         if (dctStatus == ManouvreDctStatus.MODIFIED) {
            if (flightCoordData.getSendRecSector() == SendRecSector.RECEIVING_SECTOR && iAmUpstream && !iAmInitCoordSector) {
               flightCoordData.setCoordStatus(CoordStatus.PROPOSED);
            } else if (flightCoordData.getSendRecSector() == SendRecSector.SENDING_SECTOR && !iAmUpstream && iAmInitCoordSector) {
               flightCoordData.setCoordStatus(CoordStatus.PROPOSED);
            } else {
               flightCoordData.setCoordStatus(CoordStatus.COUNTERPROPOSED);
            }
         }
         /* .PROPOSEDVALUE / ORIGINALVALUE */
         if (dpn.isEmpty()) {
            // An empty new point name marks the record invalid, but the empty value is still
            // written as the proposed value.
            logger.logError(loggerCaller, "Flight Coordination Error: coordType = " + flightCoordData.getType().toString() + "has invalid proposed value");
            flightCoordData.setValidity(false);
         }
         flightCoordData.setProposedValue(dpn);
         flightCoordData.setOriginalValue(oldDpn);
      }
      // A status that is still NO_COORDINATION, because the route status was neither PROPOSED nor
      // MODIFIED, turns the record into a DELETE.
      if (flightCoordData.getCoordStatus() == CoordStatus.NO_COORDINATION) {
         flightCoordData.setOperation(Operation.DELETE);
      }

      // The flight data receives the coordination status and the coordination-in flag only when
      // the record is kept and valid. Otherwise both are reset, so a stale manoeuvre status does
      // not survive an invalid or deleted coordination.
      if ((flightCoordData.getOperation() != Operation.DELETE) && (flightCoordData.isValid())) {
         /* set manouvre data */
         flightData.setManouvreCoordStatus(flightCoordData.getCoordStatus());
         flightData.setManouvreIsCoordIn(flightCoordData.isCoordIn());
      } else {
         /* reset manouvre data */
         flightData.setManouvreCoordStatus(CoordStatus.NO_COORDINATION);
         flightData.setManouvreIsCoordIn(false);
      }
   }

   // GraphicEdit builder
   public static void buildGraphicEdit(FlightCoordData flightCoordData, HDIFlightNotify flight, FlightDataCDB flightData) {
      // Caller tag declared like the other builders; this builder never logs.
      String loggerCaller = "buildGraphicEdit()";

      /* .INITIATOR */
      flightCoordData.setInitCoordSector(flight.getP2().getMnv().getMaskUds());
      // The initiator rule is the same as for DCT: the mask side must match the flight's status,
      // upstream with controlled or downstream with AIS.
      if (flightCoordData.getInitCoordSector() == SectorType.UPSTREAM && flightData.getMts() == Mts.CONTROLLED_STATUS) {
         flightCoordData.setMeAsInitCoordSector(true);
      } else {
         flightCoordData.setMeAsInitCoordSector(flightCoordData.getInitCoordSector() == SectorType.DOWNSTREAM && flightData.getMts() == Mts.AIS_STATUS);
      }

      // The initiator flag is captured once for the status mapping.
      boolean iAmInitCoordSector = flightCoordData.iAmInitCoordSector();

      /* MY SECTOR TYPE */
      boolean iAmUpstream = false;
      // Downstream is the default and is replaced by upstream only for a controlled flight.
      flightCoordData.setMySectorType(SectorType.DOWNSTREAM);
      if (flightData.getMts() == Mts.CONTROLLED_STATUS) {
         iAmUpstream = true;
         flightCoordData.setMySectorType(SectorType.UPSTREAM);
      }

      /* .PARTNER */
      if (iAmUpstream) {
         // The partner is chosen from the direct-route upstream and downstream sectors, the same
         // way as for DCT.
         flightCoordData.setPartnerSectorId(flightData.getManouvreDirectRouteDownstreamSector());
      } else {
         flightCoordData.setPartnerSectorId(flightData.getManouvreDirectRouteUpstreamSector());
      }
      String partnerSectorName = ConfigurationDataBlackBoard.getSectorName(flightCoordData.getPartnerSectorId());
      // The partner name is looked up from the configuration blackboard.
      flightCoordData.setPartnerSectorName(partnerSectorName);
      /* .COORDTIME */
      flightCoordData.setCoordTime(flightData.getManouvreTime(), false);
      /* Proposed and original values */
      /* .COORDSTATUS*/
      flightCoordData.setCoordStatus(CoordStatus.NO_COORDINATION);
      // A graphic-edit reject reminder gives REJECTED, and any route status other than PROPOSED or
      // MODIFIED keeps NO_COORDINATION and later a DELETE.
      if (flightCoordData.getCoordReminderId() == CoordRejectId.GEC_REJECT) {
         flightCoordData.setCoordStatus(CoordStatus.REJECTED);

         /* .PROPOSEDVALUE / ORIGINALVALUE */
         flightCoordData.setProposedValue(flightData.getRoute());
         // A graphic edit has no original value: the original is always empty, and the proposed
         // value is the cached route in both branches.
         flightCoordData.setOriginalValue("");
      } else {                  // case NOT REJECTED
         /* .COORDSTATUS*/
         ManouvreDctStatus dctStatus = flightData.getManouvreDirectRouteStatus();
         // The PROPOSED mapping is identical to DCT: COUNTERPROPOSED only for a receiving
         // downstream initiator or a sending upstream non-initiator.
         if (dctStatus == ManouvreDctStatus.PROPOSED) {
            if (flightCoordData.getSendRecSector() == SendRecSector.RECEIVING_SECTOR && !iAmUpstream && iAmInitCoordSector) {
               flightCoordData.setCoordStatus(CoordStatus.COUNTERPROPOSED);
            } else if (flightCoordData.getSendRecSector() == SendRecSector.SENDING_SECTOR && iAmUpstream && !iAmInitCoordSector) {
               flightCoordData.setCoordStatus(CoordStatus.COUNTERPROPOSED);
            } else {
               flightCoordData.setCoordStatus(CoordStatus.PROPOSED);
            }
         }
         // The MODIFIED mapping is identical to DCT: PROPOSED only for a receiving upstream
         // non-initiator or a sending downstream initiator.
         if (dctStatus == ManouvreDctStatus.MODIFIED) {
            if (flightCoordData.getSendRecSector() == SendRecSector.RECEIVING_SECTOR && iAmUpstream && !iAmInitCoordSector) {
               flightCoordData.setCoordStatus(CoordStatus.PROPOSED);
            } else if (flightCoordData.getSendRecSector() == SendRecSector.SENDING_SECTOR && !iAmUpstream && iAmInitCoordSector) {
               flightCoordData.setCoordStatus(CoordStatus.PROPOSED);
            } else {
               flightCoordData.setCoordStatus(CoordStatus.COUNTERPROPOSED);
            }
         }

         /* .PROPOSEDVALUE / ORIGINALVALUE */
         flightCoordData.setProposedValue(flightData.getRoute());
         // No validity check is made on the route, so the record stays valid even if the route is
         // empty.
         flightCoordData.setOriginalValue("");
      }
      if (flightCoordData.getCoordStatus() == CoordStatus.NO_COORDINATION) {
         // A status still at NO_COORDINATION turns the record into a DELETE.
         flightCoordData.setOperation(Operation.DELETE);
      }

      // Unlike DCT and HDC, the write-back here depends only on the DELETE operation and not on
      // validity.
      if (flightCoordData.getOperation() == Operation.DELETE) {
         /* reset manouvre data */
         flightData.setManouvreCoordStatus(CoordStatus.NO_COORDINATION);
         flightData.setManouvreIsCoordIn(false);
      } else {
         /* set manouvre data */
         flightData.setManouvreCoordStatus(flightCoordData.getCoordStatus());
         flightData.setManouvreIsCoordIn(flightCoordData.isCoordIn());
      }
   }

   // CSP builder
   public static void buildCsp(FlightCoordData flightCoordData, HDIFlightNotify flight, FlightDataCDB flightData) {
      // Caller tag for speed validation errors.
      String loggerCaller = "buildCsp()";

      // Proposed and original values
      int oldSpd = flight.getP1().getOldspd();
      // The old speed and its unit from the notification form the original side of the
      // coordination.
      int oldSun = flight.getP2().getOldsun();
      // Each value and unit string starts empty, and an empty string later means the value is
      // missing.
      String speed = ""; String speedType = ""; String oldSpeed = ""; String oldSpeedType = "";
      // Unit 1 with a valid knots value gives knots, and unit 2 with a valid Mach value gives
      // Mach. Any other combination leaves the speed empty, which marks the record invalid in the
      // non-rejected branch. The type labels carry a leading space so they can be appended to the
      // value.
      if (flightData.getSpeedUnit() == 1 && flightData.isSpdKnotsValid()) {
         speed = flightData.getSpdKnots();
         speedType = " Knots";
      } else if (flightData.getSpeedUnit() == 2 && flightData.isSpdMachValid()) {
         speed = flightData.getSpdMach();
         speedType = " Mach";
      }
      // 65535 marks an absent old speed
      if (oldSpd != 65535) {
         // The old speed is kept only when it is not the absent marker. Unit 1 is shown as is, and
         // unit 2 is converted from Mach, with both labelled Knots. Any other unit leaves the old
         // speed empty.
         if (oldSun == 1) {
            oldSpeed = Integer.toString(oldSpd);
            oldSpeedType = " Knots";
         } else if (oldSun == 2) {
            oldSpeed = Utils.convertMachToKnots(oldSpd);
            oldSpeedType = " Knots";
         }

      }

      // .INITIATOR
      int ownp = ConfigurationDataBlackBoard.getOwnp();
      // This position initiates only when the P2 speed initiating-sector id equals its own
      // position id from configuration.
      int initSecId = flight.getP2().getDwnSecSpd();
      boolean iAmInitCoordSector = (initSecId == ownp);
      flightCoordData.setMeAsInitCoordSector(iAmInitCoordSector);
      // MY SECTOR TYPE
      boolean iAmUpstream = false;
      // Downstream is the default and is replaced by upstream only for a controlled flight.
      flightCoordData.setMySectorType(SectorType.DOWNSTREAM);
      if (flightData.getMts() == Mts.CONTROLLED_STATUS) {
         iAmUpstream = true;
         flightCoordData.setMySectorType(SectorType.UPSTREAM);
      }

      // The initiator side is UPSTREAM only when this position both initiates and is upstream. All
      // other cases record DOWNSTREAM, including a non-initiating upstream position. Example: an
      // upstream position that does not initiate stores DOWNSTREAM.
      if(iAmInitCoordSector && iAmUpstream) {
         flightCoordData.setInitCoordSector(SectorType.UPSTREAM);
      } else {
         flightCoordData.setInitCoordSector(SectorType.DOWNSTREAM);
      }

      // .PARTNER
      if(iAmUpstream) {
         // An upstream position's partner comes from the P1 field getNow, and a downstream
         // position's partner from getOwn.
         flightCoordData.setPartnerSectorId(flight.getP1().getNow());
      } else {
         flightCoordData.setPartnerSectorId(flight.getP1().getOwn());
      }
      String partnerSectorName = ConfigurationDataBlackBoard.getSectorName(flightCoordData.getPartnerSectorId());
      // The partner name is resolved through the configuration blackboard.
      flightCoordData.setPartnerSectorName(partnerSectorName);
      // .COORDTIME
      flightCoordData.setCoordTime(flightData.getTimespd(), false);
      // .COORDSTATUS
      SpeedStatus speedStatus = SpeedStatus.fromValue(flight.getP1().getSpdsct().getSps());

      // NO_COORDINATION is the default, so a speed status other than PROPOSED or MODIFIED ends in
      // a DELETE.
      flightCoordData.setCoordStatus(CoordStatus.NO_COORDINATION);
      // A rejection proposes the old speed and shows the current speed as the original. Each side
      // is written only when non-empty, so a missing side keeps whatever value the record already
      // held.
      if (flightCoordData.getCoordReminderId() == CoordRejectId.CSP_REJECT) {
         flightCoordData.setCoordStatus(CoordStatus.REJECTED);

         // The old speed and its unit label are set together so that a value never appears with
         // another unit's label.
         if(!oldSpeed.isEmpty()) {
            // .PROPOSEDVALUE / .PROPOSEDVALUE_TYPE
            flightCoordData.setProposedValue(oldSpeed);
            flightCoordData.setProposedValueType(oldSpeedType);
         }

         // The current speed and its label are set together as the original.
         if(!speed.isEmpty()) {
            // .ORIGINALVALUE / .ORIGINALVALUE_TYPE
            flightCoordData.setOriginalValue(speed);
            flightCoordData.setOriginalValueType(speedType);
         }

      } else {                  // case NOT REJECTED
         // .COORDSTATUS
         if (speedStatus == SpeedStatus.PROPOSED) {
            // The same PROPOSED mapping as DCT, driven by the speed status from the notification.
            if (flightCoordData.getSendRecSector() == SendRecSector.RECEIVING_SECTOR && !iAmUpstream && iAmInitCoordSector) {
               flightCoordData.setCoordStatus(CoordStatus.COUNTERPROPOSED);
            } else if (flightCoordData.getSendRecSector() == SendRecSector.SENDING_SECTOR && iAmUpstream && !iAmInitCoordSector) {
               flightCoordData.setCoordStatus(CoordStatus.COUNTERPROPOSED);
            } else {
               flightCoordData.setCoordStatus(CoordStatus.PROPOSED);
            }
         }

         // The same MODIFIED mapping as DCT.
         if (speedStatus == SpeedStatus.MODIFIED) {
            if (flightCoordData.getSendRecSector() == SendRecSector.RECEIVING_SECTOR && iAmUpstream && !iAmInitCoordSector) {
               flightCoordData.setCoordStatus(CoordStatus.PROPOSED);
            } else if (flightCoordData.getSendRecSector() == SendRecSector.SENDING_SECTOR && !iAmUpstream && iAmInitCoordSector) {
               flightCoordData.setCoordStatus(CoordStatus.PROPOSED);
            } else {
               flightCoordData.setCoordStatus(CoordStatus.COUNTERPROPOSED);
            }
         }

         // A missing current speed marks the record invalid. Unlike the other builders, the empty
         // value is not written, so the earlier proposed value remains.
         if(speed.isEmpty()) {
            logger.logError(loggerCaller, "Flight Coordination Error: coordType = " + flightCoordData.getType().toString() + "has invalid proposed value");
            flightCoordData.setValidity(false);
         }

         // Proposed value and label are written only when a speed exists.
         if(!speed.isEmpty()) {
            // .PROPOSEDVALUE / .PROPOSEDVALUE_TYPE
            flightCoordData.setProposedValue(speed);
            flightCoordData.setProposedValueType(speedType);
         }

         // The old speed becomes the original only when it was present and in a known unit.
         if(!oldSpeed.isEmpty()) {
            // .ORIGINALVALUE / .ORIGINALVALUE_TYPE
            flightCoordData.setOriginalValue(oldSpeed);
            flightCoordData.setOriginalValueType(oldSpeedType);
         }
      }

      // CHECK IF DELETING COORD OR NOT
      if (flightCoordData.getCoordStatus() == CoordStatus.NO_COORDINATION) {
         // A status still at NO_COORDINATION turns the record into a DELETE. This builder writes
         // nothing back to the flight data.
         flightCoordData.setOperation(Operation.DELETE);
      }
   }

   // HDC builder
   public static void buildHdc(FlightCoordData flightCoordData, HDIFlightNotify flight, FlightDataCDB flightData) {
      // Caller tag for heading validation errors.
      String loggerCaller = "buildHdc()";

      // .INITIATOR
      int ownp = ConfigurationDataBlackBoard.getOwnp();
      // This position initiates when the P2 heading initiating-sector id equals its own position
      // id.
      int initSecId = flight.getP2().getDwnSecHdc();
      boolean iAmInitCoordSector = (initSecId == ownp);
      flightCoordData.setMeAsInitCoordSector(iAmInitCoordSector);
      // MY SECTOR TYPE
      boolean iAmUpstream = false;
      // Downstream is the default and is replaced by upstream only for a controlled flight.
      flightCoordData.setMySectorType(SectorType.DOWNSTREAM);
      if (flightData.getMts() == Mts.CONTROLLED_STATUS) {
         iAmUpstream = true;
         flightCoordData.setMySectorType(SectorType.UPSTREAM);
      }

      // The initiator side follows the CSP rule: UPSTREAM only when this position both initiates
      // and is upstream.
      if(iAmInitCoordSector && iAmUpstream) {
         flightCoordData.setInitCoordSector(SectorType.UPSTREAM);
      } else {
         flightCoordData.setInitCoordSector(SectorType.DOWNSTREAM);
      }

      // .PARTNER
      if(iAmUpstream) {
         // The partner comes from getNow when upstream and from getOwn otherwise.
         flightCoordData.setPartnerSectorId(flight.getP1().getNow());
      } else {
         flightCoordData.setPartnerSectorId(flight.getP1().getOwn());
      }
      String partnerSectorName = ConfigurationDataBlackBoard.getSectorName(flightCoordData.getPartnerSectorId());
      // The partner name is looked up from the configuration blackboard.
      flightCoordData.setPartnerSectorName(partnerSectorName);
      // .COORDTIME
      flightCoordData.setCoordTime(flight.getP2().getTimeHdc(), false);
      // .COORDSTATUS
      int hdg = flightData.getAssignHDG();
      int oldHdg = flight.getP2().getOldhdg();
      // The heading status from the notification drives the status choice, together with the
      // reject reminder.
      HeadingStatus hds = HeadingStatus.fromValue(flight.getP2().getHdgsct().getHds());

      // 65535 marks an absent heading
      flightCoordData.setCoordStatus(CoordStatus.NO_COORDINATION);
      // Either a heading reject reminder or a REJECTED heading status gives REJECTED. The old
      // heading is proposed, or empty when it carries the absent marker, and the assigned heading
      // is always written as the original.
      if ((flightCoordData.getCoordReminderId() == CoordRejectId.CHE_REJECT) || (hds == HeadingStatus.REJECTED)) {
         flightCoordData.setCoordStatus(CoordStatus.REJECTED);

         // .PROPOSEDVALUE / ORIGINALVALUE
         if(oldHdg != 65535)
            flightCoordData.setProposedValue(Integer.toString(oldHdg));
         else flightCoordData.setProposedValue("");
         // The original value is written without checking for the absent marker.
         flightCoordData.setOriginalValue(Integer.toString(hdg));

      } else {                  // case NOT REJECTED
         // .COORDSTATUS
         if (hds == HeadingStatus.PROPOSED) {
            // The same PROPOSED mapping as DCT, driven by the heading status.
            if (flightCoordData.getSendRecSector() == SendRecSector.RECEIVING_SECTOR && !iAmUpstream && iAmInitCoordSector) {
               flightCoordData.setCoordStatus(CoordStatus.COUNTERPROPOSED);
            } else if (flightCoordData.getSendRecSector() == SendRecSector.SENDING_SECTOR && iAmUpstream && !iAmInitCoordSector) {
               flightCoordData.setCoordStatus(CoordStatus.COUNTERPROPOSED);
            } else {
               flightCoordData.setCoordStatus(CoordStatus.PROPOSED);
            }
         }

         // The same MODIFIED mapping as DCT.
         if (hds == HeadingStatus.MODIFIED) {
            if (flightCoordData.getSendRecSector() == SendRecSector.RECEIVING_SECTOR && iAmUpstream && !iAmInitCoordSector) {
               flightCoordData.setCoordStatus(CoordStatus.PROPOSED);
            } else if (flightCoordData.getSendRecSector() == SendRecSector.SENDING_SECTOR && !iAmUpstream && iAmInitCoordSector) {
               flightCoordData.setCoordStatus(CoordStatus.PROPOSED);
            } else {
               flightCoordData.setCoordStatus(CoordStatus.COUNTERPROPOSED);
            }
         }

         // .PROPOSEDVALUE / ORIGINALVALUE
         if(hdg == 65535) {
            // An absent assigned heading marks the record invalid, yet it is still written below
            // as the text "65535". Example: heading 270 with an absent old heading gives proposed
            // "270" and original "".
            logger.logError(loggerCaller, "Flight Coordination Error: coordType = " + flightCoordData.getType().toString() + "has invalid proposed value");
            flightCoordData.setValidity(false);
         }
         flightCoordData.setProposedValue(Integer.toString(hdg));
         if(oldHdg != 65535)
            flightCoordData.setOriginalValue(Integer.toString(oldHdg));
         else flightCoordData.setOriginalValue("");
      }

      // CHECK IF DELETING COORD OR NOT
      if (flightCoordData.getCoordStatus() == CoordStatus.NO_COORDINATION) {
         // A status still at NO_COORDINATION turns the record into a DELETE.
         flightCoordData.setOperation(Operation.DELETE);
      }

      // The manoeuvre status and coordination-in flag are written back only for a kept, valid
      // record. Otherwise both are reset.
      if ((flightCoordData.getOperation() != Operation.DELETE) && (flightCoordData.isValid())) {
         // SET CHE COORD STATUS AND CHE SPL DATA VALID
         flightData.setManouvreCoordStatus(flightCoordData.getCoordStatus());
         flightData.setManouvreIsCoordIn(flightCoordData.isCoordIn());
      } else {
         // RESET CHE COORD STATUS AND CHE SPL DATA VALID
         flightData.setManouvreCoordStatus(CoordStatus.NO_COORDINATION);
         flightData.setManouvreIsCoordIn(false);
      }
   }

   // OLDI_XFL builder
   public static void buildOldiXfl(FlightCoordData flightCoordData, HDIFlightNotify flight, FlightDataCDB flightData) {
      // Caller tag for OLDI XFL validation errors.
      String loggerCaller = "buildOldiXfl()";

      // OLDI XFL is seen from the upstream side, as for XFL.
      flightCoordData.setMySectorType(SectorType.UPSTREAM);

      /* .INITIATOR */
      flightCoordData.setInitCoordSector(flight.getTxHeadHdiNotify().getUdx());
      // As for XFL, the flag is set only to true when the header names the upstream side.
      if (flightCoordData.getInitCoordSector() == SectorType.UPSTREAM) {
         flightCoordData.setMeAsInitCoordSector(true);
      }
      /* .PARTNER */
      flightCoordData.setPartnerSectorId(-1);
      // OLDI partners have no configured sector, so the id is -1 and the name is the UTF-8 text of
      // the P1 byte field getNfr, with surrounding whitespace trimmed.
      byte[] nfr = flight.getP1().getNfr();
      String partnerSectorName = Utils.byteArrayToStringUTF8(nfr).trim();
      flightCoordData.setPartnerSectorName(partnerSectorName);
      /* .COORDTIME */
      flightCoordData.setCoordTime(flight.getP2().getExitordertime(), false);

      /* Proposed and original values */
      int xfl = flightData.getXflLevel();
      // The cached XFL level is the proposed value and the exit old level from the header is the
      // original.
      int exitOldLevel = flight.getTxHeadHdiNotify().getExtoldlev();
      /* .COORDSTATUS */
      if(flightData.isOldiXflCout()) {
         // Outgoing coordination gives the OLDI-specific proposed status and marks the record as
         // sent, and incoming coordination gives COUNTERPROPOSED and marks it as received. If
         // neither flag is set, the status and direction already on the record are kept.
         flightCoordData.setCoordStatus((CoordStatus.PROPOSED_OLDI_XFL));
         flightCoordData.setCoordOut(true);
         flightCoordData.setSendRecSector(SendRecSector.SENDING_SECTOR);
      } else if(flightData.isOldiXflCin()) {
         flightCoordData.setCoordStatus((CoordStatus.COUNTERPROPOSED));
         flightCoordData.setCoordIn(true);
         flightCoordData.setSendRecSector(SendRecSector.RECEIVING_SECTOR);
      }
      // Only PROPOSED, COUNTERPROPOSED or the OLDI XFL proposal survive. Any other status,
      // including one kept when neither direction flag was set, gives a DELETE.
      if ((flightCoordData.getCoordStatus() != CoordStatus.PROPOSED) && (flightCoordData.getCoordStatus() != CoordStatus.COUNTERPROPOSED) &&
              (flightCoordData.getCoordStatus() != CoordStatus.PROPOSED_OLDI_XFL)) {
         flightCoordData.setOperation((Operation.DELETE));
      } else {
         // Both values are cleared first so that an invalid level leaves an empty string instead
         // of a stale value.
         flightCoordData.setProposedValue("");
         flightCoordData.setOriginalValue("");
         /* .PROPOSEDVALUE / .ORIGINALVALUE */
         if (Utils.isValidLevel(xfl)) {
            // A valid level is written as plain digits, for example 350 becomes "350". An invalid
            // level only logs the error and marks the record invalid.
            flightCoordData.setProposedValue(Integer.toString(xfl));
         } else {
            logger.logError(loggerCaller, "Flight Coordination Error: coordType = OLDI_XFLhas invalid proposed value");
            flightCoordData.setValidity(false);
         }
         if (Utils.isValidLevel(exitOldLevel)) {
            // The old level is shown only when valid, and otherwise the original stays empty
            // without affecting validity.
            flightCoordData.setOriginalValue(Integer.toString(exitOldLevel));
         }
      }
   }

   // OLDI_PEL builder
   public static void buildOldiPel(FlightCoordData flightCoordData, HDIFlightNotify flight, FlightDataCDB flightData) {
      // Caller tag for OLDI PEL validation errors.
      String loggerCaller = "buildOldiPel()";

      // OLDI PEL is seen from the downstream side.
      flightCoordData.setMySectorType(SectorType.DOWNSTREAM);

      /* .INITIATOR */
      flightCoordData.setInitCoordSector(flight.getTxHeadHdiNotify().getUdx());
      // The initiator side is read from the same header field as OLDI XFL and counts as this
      // position only when it is DOWNSTREAM.
      if (flightCoordData.getInitCoordSector() == SectorType.DOWNSTREAM) {
         flightCoordData.setMeAsInitCoordSector(true);
      }
      /* .PARTNER */
      flightCoordData.setPartnerSectorId(-1);
      // The partner name is the trimmed UTF-8 text of the P2 byte field getPfir, with the id fixed
      // at -1.
      byte[] pfir = flight.getP2().getPfir();
      String partnerSectorName = Utils.byteArrayToStringUTF8(pfir).trim();
      flightCoordData.setPartnerSectorName(partnerSectorName);
      /* .COORDTIME */
      flightCoordData.setCoordTime(flight.getP2().getEntryordertime(), false);

      /* Proposed and original values */
      int pel = flightData.getPelLevel();
      // The cached PEL level is proposed against the entry old level from the header.
      int entryOldLevel = flight.getTxHeadHdiNotify().getEntoldlev();
      /* .COORDSTATUS */
      if(flightData.isOldiPelCout()) {
         // Outgoing gives the OLDI PEL proposal, while incoming gives plain PROPOSED rather than
         // COUNTERPROPOSED as in OLDI XFL.
         flightCoordData.setCoordStatus((CoordStatus.PROPOSED_OLDI_PEL));
         flightCoordData.setCoordOut(true);
         flightCoordData.setSendRecSector(SendRecSector.SENDING_SECTOR);
      } else if(flightData.isOldiPelCin()) {
         flightCoordData.setCoordStatus((CoordStatus.PROPOSED));
         flightCoordData.setCoordIn(true);
         flightCoordData.setSendRecSector(SendRecSector.RECEIVING_SECTOR);
      }
      // Only PROPOSED or the OLDI PEL proposal survive, so a COUNTERPROPOSED status deletes the
      // record here, unlike in OLDI XFL.
      if ((flightCoordData.getCoordStatus() != CoordStatus.PROPOSED) && (flightCoordData.getCoordStatus() != CoordStatus.PROPOSED_OLDI_PEL)) {
         flightCoordData.setOperation((Operation.DELETE));
      } else {
         // Values are cleared first, so only valid levels are shown.
         flightCoordData.setProposedValue("");
         flightCoordData.setOriginalValue("");
         /* .PROPOSEDVALUE / .ORIGINALVALUE */
         if (Utils.isValidLevel(pel)) {
            flightCoordData.setProposedValue(Integer.toString(pel));
         } else {
            logger.logError(loggerCaller, "Flight Coordination Error: coordType = OLDI_PELhas invalid proposed value");
            // An invalid proposed level leaves an empty proposed value and marks the record
            // invalid.
            flightCoordData.setValidity(false);
         }
         if (Utils.isValidLevel(entryOldLevel)) {
            // The old entry level is shown only when valid.
            flightCoordData.setOriginalValue(Integer.toString(entryOldLevel));
         }
      }
   }

   // XRQ builder
   public static void buildXrq(FlightCoordData flightCoordData, FlightDataCDB flightData, boolean isOldi) {
      // Caller tag for XRQ validation errors.
      String loggerCaller = "buildXrq()";

      // The flight data is marked as having an XRQ coordination in force before anything else,
      // whatever status or operation the record ends with.
      flightData.setXrqCoordInForce(true);

      /* MY SECTOR TYPE */
      boolean iAmUpstream = false;
      // The sector role comes from the cached XRQ data rather than from the control status.
      flightCoordData.setMySectorType(flightData.getXrqSectorType());
      if (flightCoordData.getMySectorType() == SectorType.UPSTREAM) {
         iAmUpstream = true;
      }

      /* .INITIATOR */
      flightCoordData.setInitCoordSector(flightData.getXrqMaskUds().intValue());
      // This position initiates when the mask side matches its own role: upstream with UPSTREAM,
      // or downstream with DOWNSTREAM.
      flightCoordData.setMeAsInitCoordSector((iAmUpstream && flightCoordData.getInitCoordSector() == SectorType.UPSTREAM) ||
              (!iAmUpstream && flightCoordData.getInitCoordSector() == SectorType.DOWNSTREAM));

      // The initiator flag is captured once for the status mapping.
      boolean iAmInitCoordSector = flightCoordData.iAmInitCoordSector();

      // Regular XRQ resolves the partner from the XRQ downstream or upstream sector id, while the
      // OLDI variant has no configured partner: id -1 and an empty name.
      if(!isOldi) {
         /* .PARTNER */
         if (iAmUpstream) {
            flightCoordData.setPartnerSectorId(flightData.getXrqXds());
         } else {
            flightCoordData.setPartnerSectorId(flightData.getXrqXus());
         }
         String partnerSectorName = ConfigurationDataBlackBoard.getSectorName(flightCoordData.getPartnerSectorId());
         flightCoordData.setPartnerSectorName(partnerSectorName);
      } else {
         flightCoordData.setPartnerSectorId(-1);
         flightCoordData.setPartnerSectorName("");
      }

      /* .COORDTIME */
      flightCoordData.setCoordTime(flightData.getXrqTime().intValue(), false);

      /* Proposed and original values */
      String lev1 = flightData.getXrqLev1();
      // Each XRQ carries up to two requested levels plus their previous values, all held as
      // strings.
      String oldLev1 = flightData.getXrqOldLev1();
      String lev2 = flightData.getXrqLev2();
      String oldLev2 = flightData.getXrqOldLev2();

      // A second level equal to the first is dropped, so the same level is never shown twice.
      // Example: "350" and "350" become "350" and "".
      if(lev1.equals(lev2)) lev2 = "";
      if(oldLev1.equals(oldLev2)) oldLev2 = "";

      /* set proposedValue/originalValue FIRST LEVEL VALUES smaller than THE SECOND ONE IF ANY */
      try {
         // The lower level is placed first. Example: "370" and "330" become "330" and "370". If
         // either string is not a number, NumberFormatException is caught, its stack trace
         // printed, and the order left as is.
         if(!lev1.isEmpty() && !lev2.isEmpty() && Integer.parseInt(lev1) > Integer.parseInt(lev2)) {
            String tempLev1 = lev2;

            lev2 = lev1;
            lev1 = tempLev1;
         }
      } catch (NumberFormatException e) {
         // The parse failure is printed rather than logged, and building continues with the levels
         // unordered.
         e.printStackTrace();
      }

      try {
         // The same ordering is applied to the two old levels.
         if(!oldLev1.isEmpty() && !oldLev2.isEmpty() &&  Integer.parseInt(oldLev1) > Integer.parseInt(oldLev2)) {
            String tempoldLev1 = oldLev2;

            oldLev2 = oldLev1;
            oldLev1 = tempoldLev1;
         }
      } catch (NumberFormatException e) {
         // A non-numeric old level prints the stack trace and keeps the original order.
         e.printStackTrace();
      }

      /* .COORDSTATUS */
      flightCoordData.setCoordStatus(CoordStatus.NO_COORDINATION);
      // NO_COORDINATION is the default. An XRQ reject reminder gives REJECTED with old and new
      // levels swapped on both the first and second pair.
      if (flightCoordData.getCoordReminderId() == CoordRejectId.XRQ_REJECT) {
         flightCoordData.setCoordStatus(CoordStatus.REJECTED);

         /* .PROPOSEDVALUE / ORIGINALVALUE (first and second level) */
         flightCoordData.setProposedValue(oldLev1);
         flightCoordData.setOriginalValue(lev1);
         flightCoordData.setSecondProposedValue(oldLev2);
         flightCoordData.setSecondOriginalValue(lev2);
      } else {                  // case NOT REJECTED
         /* .COORDSTATUS*/
         XrqStatus xrqStatus = flightData.getXrqStatus();
         // The same PROPOSED mapping as DCT, driven by the cached XRQ status.
         if (xrqStatus == XrqStatus.PROPOSED) {
            if (flightCoordData.getSendRecSector() == SendRecSector.RECEIVING_SECTOR && !iAmUpstream && iAmInitCoordSector) {
               flightCoordData.setCoordStatus(CoordStatus.COUNTERPROPOSED);
            } else if (flightCoordData.getSendRecSector() == SendRecSector.SENDING_SECTOR && iAmUpstream && !iAmInitCoordSector) {
               flightCoordData.setCoordStatus(CoordStatus.COUNTERPROPOSED);
            } else {
               flightCoordData.setCoordStatus(CoordStatus.PROPOSED);
            }
         }

         // The same MODIFIED mapping as DCT.
         if (xrqStatus == XrqStatus.MODIFIED) {
            if (flightCoordData.getSendRecSector() == SendRecSector.RECEIVING_SECTOR && iAmUpstream && !iAmInitCoordSector) {
               flightCoordData.setCoordStatus(CoordStatus.PROPOSED);
            } else if (flightCoordData.getSendRecSector() == SendRecSector.SENDING_SECTOR && !iAmUpstream && iAmInitCoordSector) {
               flightCoordData.setCoordStatus(CoordStatus.PROPOSED);
            } else {
               flightCoordData.setCoordStatus(CoordStatus.COUNTERPROPOSED);
            }
         }

         /* .PROPOSEDVALUE / ORIGINALVALUE (first and second level) */
         if (lev1.isEmpty()) {
            // Only the first level is required. An empty first level marks the record invalid but
            // is still written, and an empty second level is normal.
            logger.logError(loggerCaller, "Flight Coordination Error: coordType = " + flightCoordData.getType().toString() + "has invalid proposed value");
            flightCoordData.setValidity(false);
         }
         // New levels are proposed against the old ones, on both the first and second pair.
         flightCoordData.setProposedValue(lev1);
         flightCoordData.setOriginalValue(oldLev1);
         flightCoordData.setSecondProposedValue(lev2);
         flightCoordData.setSecondOriginalValue(oldLev2);

      }

      // CHECK IF DELETING COORD OR NOT
      if (flightCoordData.getCoordStatus() == CoordStatus.NO_COORDINATION) {
         // A status still at NO_COORDINATION, meaning the XRQ status was neither PROPOSED nor
         // MODIFIED, gives a DELETE.
         flightCoordData.setOperation(Operation.DELETE);
      }
   }

   // OLDI_XRQ builder
   public static void buildOldiXrq(FlightCoordData flightCoordData, FlightDataCDB flightData) {

      // The direction must be set before buildXrq runs, because its status mapping reads the
      // send/receive sector. If neither flag is set, the direction already on the record is used.
      if(flightData.isOldiXrqCout()) {
         flightCoordData.setCoordOut(true);
         flightCoordData.setSendRecSector(SendRecSector.SENDING_SECTOR);
      } else if(flightData.isOldiXrqCin()) {
         flightCoordData.setCoordIn(true);
         flightCoordData.setSendRecSector(SendRecSector.RECEIVING_SECTOR);
      }
      // Delegation with isOldi set to true gives the record the OLDI partner values: id -1 and an
      // empty name.
      buildXrq(flightCoordData, flightData, true);
   }

   // OLDI_RTI builder
   public static void buildOldiRti(FlightCoordData flightCoordData, HDIFlightNotify flight, FlightDataCDB flightData) {

      // For RTI, outgoing coordination makes this position downstream and incoming makes it
      // upstream. If neither flag is set, the existing sector type stays.
      if(flightData.isOldiRtiCout()) {
         flightCoordData.setCoordOut(true);
         flightCoordData.setSendRecSector(SendRecSector.SENDING_SECTOR);
         flightCoordData.setMySectorType(SectorType.DOWNSTREAM);
      } else if(flightData.isOldiRtiCin()) {
         flightCoordData.setCoordIn(true);
         flightCoordData.setSendRecSector(SendRecSector.RECEIVING_SECTOR);
         flightCoordData.setMySectorType(SectorType.UPSTREAM);
      }
      // The shared builder reads the sector type just set, so these settings must come before the
      // call.
      buildOldiRtiTip(flightCoordData, flight, flightData);
   }

   // OLDI_TIP builder
   public static void buildOldiTip(FlightCoordData flightCoordData, HDIFlightNotify flight, FlightDataCDB flightData) {

      // For TIP the roles are the reverse of RTI: outgoing is upstream and incoming is downstream.
      if(flightData.isOldiTipCout()) {
         flightCoordData.setCoordOut(true);
         flightCoordData.setSendRecSector(SendRecSector.SENDING_SECTOR);
         flightCoordData.setMySectorType(SectorType.UPSTREAM);
      } else if(flightData.isOldiTipCin()) {
         flightCoordData.setCoordIn(true);
         flightCoordData.setSendRecSector(SendRecSector.RECEIVING_SECTOR);
         flightCoordData.setMySectorType(SectorType.DOWNSTREAM);
      }
      // The same shared builder finishes the TIP record.
      buildOldiRtiTip(flightCoordData, flight, flightData);
   }

   // same builder for OLDI_RTI and OLDI_TIP
   private static void buildOldiRtiTip(FlightCoordData flightCoordData, HDIFlightNotify flight, FlightDataCDB flightData) {

      /* .INITIATOR */
      flightCoordData.setInitCoordSector(flight.getTxHeadHdiNotify().getUdx());
      // The initiator flag is set only to true, when the header side equals this position's sector
      // type as set by the calling wrapper.
      if(flightCoordData.getInitCoordSector() == flightCoordData.getMySectorType()) {
         flightCoordData.setMeAsInitCoordSector(true);
      }
      /* .PARTNER */
      flightCoordData.setPartnerSectorId(-1);
      // A downstream position takes its partner name from the P2 byte field getPfir, and an
      // upstream one from the P1 byte field getNfr, each decoded as UTF-8 and trimmed.
      if(flightCoordData.getMySectorType() == SectorType.DOWNSTREAM) {
         byte[] pfir = flight.getP2().getPfir();
         String partnerSectorName = Utils.byteArrayToStringUTF8(pfir).trim();
         flightCoordData.setPartnerSectorName(partnerSectorName);
      } else {
         byte[] nfr = flight.getP1().getNfr();
         String partnerSectorName = Utils.byteArrayToStringUTF8(nfr).trim();
         flightCoordData.setPartnerSectorName(partnerSectorName);
      }
      /* .COORDTIME */
      flightCoordData.setCoordTime(flight.getP2().getExitordertime(), false);

      /* .COORDSTATUS */
      flightCoordData.setCoordStatus(CoordStatus.PROPOSED);

      /* .PROPOSEDVALUE / ORIGINALVALUE reset */
      flightCoordData.setProposedValue("");
      // The status is always PROPOSED and the original always empty. Only the proposed value
      // carries content.
      flightCoordData.setOriginalValue("");

      // The proposed value starts from the cached getPdc text, and each valid element appends a
      // labelled token.
      String proposedValue = flightData.getPdc();

      if(Utils.isValidLevel(flightData.getPfl())) {
         // Each token is added only when its value passes validation. Example: FL 350 valid and
         // SFL, AS and HD invalid append " FL350".
         proposedValue += " FL" + flightData.getPfl();
      }
      if(Utils.isValidLevel(flightData.getPsfl())) {
         proposedValue += " SFL" + flightData.getPsfl();
      }
      if(Utils.isValidLevel(flightData.getPas())) {
         proposedValue += " AS" + flightData.getPas();
      }
      if(Utils.isValidLevel(flightData.getPhd())) {
         proposedValue += " HD" + flightData.getPhd();
      }
      // The arc token carries an explicit sign. Example: a value of -15 appends " AR-15", +20
      // appends " AR+20", and 0, if accepted as valid, appends " AR0" with no sign.
      if(Utils.isValidArc(flightData.getPrt())) {

         proposedValue += " AR";
         if(flightData.getPrt() > 0) {
            proposedValue += "+";
         }
         else if(flightData.getPrt() < 0) {
            proposedValue += "-";
         }
         // The magnitude is printed through Math.abs because the sign has already been added
         // separately.
         proposedValue += String.valueOf(Math.abs(flightData.getPrt()));
      }

      /* .PROPOSEDVALUE / ORIGINALVALUE */
      flightCoordData.setProposedValue(proposedValue);

   }

   // OLDI_RRQ builder
   public static void buildOldiRrq(FlightCoordData flightCoordData, HDIFlightNotify flight, FlightDataCDB flightData) {
      // RRQ uses the same roles as RTI: outgoing is downstream and incoming is upstream. If
      // neither flag is set, the existing roles stay.
      if(flightData.isOldiRrqCout()) {
         flightCoordData.setCoordOut(true);
         flightCoordData.setSendRecSector(SendRecSector.SENDING_SECTOR);
         flightCoordData.setMySectorType(SectorType.DOWNSTREAM);
      } else if(flightData.isOldiRrqCin()) {
         flightCoordData.setCoordIn(true);
         flightCoordData.setSendRecSector(SendRecSector.RECEIVING_SECTOR);
         flightCoordData.setMySectorType(SectorType.UPSTREAM);
      }

      /* .INITIATOR */
      flightCoordData.setInitCoordSector(flight.getTxHeadHdiNotify().getUdx());
      // The flag is set only to true, when the header side matches this position's sector type.
      if(flightCoordData.getInitCoordSector() == flightCoordData.getMySectorType()) {
         flightCoordData.setMeAsInitCoordSector(true);
      }
      /* .PARTNER */
      flightCoordData.setPartnerSectorId(-1);
      String rrqRiExt;
      int rrqLev;
      // A downstream position uses the P2 field getPfir for the partner name, with the inbound
      // extension text and inbound RRQ level. An upstream position uses the P1 field getNfr with
      // the outbound text and level.
      if(flightCoordData.getMySectorType() == SectorType.DOWNSTREAM) {
         byte[] pfir = flight.getP2().getPfir();
         String partnerSectorName = Utils.byteArrayToStringUTF8(pfir).trim();
         flightCoordData.setPartnerSectorName(partnerSectorName);
         rrqRiExt = flightData.getRiifExt();
         rrqLev = flightData.getInbRRQLevel();
      } else {
         byte[] nfr = flight.getP1().getNfr();
         String partnerSectorName = Utils.byteArrayToStringUTF8(nfr).trim();
         flightCoordData.setPartnerSectorName(partnerSectorName);
         rrqRiExt = flightData.getRiofExt();
         rrqLev = flightData.getOutRRQLevel();
      }
      /* .COORDTIME */
      flightCoordData.setCoordTime(flight.getP2().getExitordertime(), false);

      /* .COORDSTATUS */
      flightCoordData.setCoordStatus(CoordStatus.PROPOSED);

      /* .PROPOSEDVALUE / ORIGINALVALUE reset */
      flightCoordData.setProposedValue("");
      // The status is always PROPOSED, and the values are cleared before the proposed value is
      // rebuilt.
      flightCoordData.setOriginalValue("");

      // The proposed value is the extension text, with the level appended only when valid.
      // Example: level 240 appends " LEV240", and an invalid level leaves the text alone.
      String proposedValue = rrqRiExt;

      if(Utils.isValidLevel(rrqLev)) {
         proposedValue += " LEV" + rrqLev;
      }

      /* .PROPOSEDVALUE / ORIGINALVALUE */
      flightCoordData.setProposedValue(proposedValue);
   }

}
