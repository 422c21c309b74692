/*
 * Converts IOrderParameters into USI order structures for MTCD conflict, encounter and interaction
 * commands, with one static builder per order code noted above it. Most builders copy conflict,
 * sector, flight or encounter IDs and set each one only when Utils.checkObject accepts it. The
 * warning acknowledgement builder also reads the conflict's notification from the blackboard to
 * decide which mask to send. Date strings in ddMMyy HH:mm:ss form become an MTCTTAParamT whose
 * year is stored as an offset from 1988. The interaction builders take single bytes from string
 * parameters and narrow numeric IDs to short.
 */
package XAI.XAIComponents.OrderController.Adapter.builder.mtcd;

import XAI.XAIComponents.OrderController.Adapter.builder.AbstractBuillder;
import XAI.XAIInterfaces.order.IOrderParameters;
import XAI.XAIUtilities.Utils;

import applicationLIS.BlackBoardConstants_LIS;

import com.gifork.blackboard.BlackBoardUtility;
import com.gifork.commons.data.IRawData;
import com.gifork.commons.data.IRawDataArray;
import com.gifork.commons.data.IRawDataElement;

import java.time.LocalDateTime;
import java.util.Optional;

import usi.MTCDeleteEncounterOrderT;
import usi.MTCInteractionChgSectParOrdT;
import usi.MTCInteractionChgStsOrdT;
import usi.MTCInteractionCreateOrdT;
import usi.MTCInteractionUpdateOrdT;
import usi.MTCModifyOxfOrderT;
import usi.MTCModifyTTAOrderT;
import usi.MTCNewEncounterOrderT;
import usi.MTCSetConsultationStatusOrderT;
import usi.MTCSetOxfFlagOrderT;
import usi.MTCSetWarningAckOrderT;
import usi.MTCTTAParamT;

public class MtcdOrderBuilder extends AbstractBuillder {

	// EWACK
	public static MTCSetWarningAckOrderT buildEwaOrder(IOrderParameters orderParameter) {
		MTCSetWarningAckOrderT usiData = new MTCSetWarningAckOrderT();
		Short conflictId = getConflictId(orderParameter);
		if (Utils.checkObject(conflictId)) {
			usiData.setConflictID(conflictId);
		}
		Short sectorId = getSectorId(orderParameter);
		if (Utils.checkObject(sectorId)) {
			usiData.setSectorID(sectorId);
		}
		
		short ackWarningMask = 0;
		// The blackboard entry is keyed by the conflict ID as text; a null ID gives the key
		// "null".
		Optional<IRawData> jsonMtcd = BlackBoardUtility.getDataOpt(BlackBoardConstants_LIS.DataType.MTCD_ITEM_NOTIFY.name(),
				conflictId+"");
		if (jsonMtcd.isPresent()) {
			IRawDataArray sectorList = jsonMtcd.get()
					.getSafeRawDataArray("DISTRIBUTION_LIST_SECTORS");
			// Scans the distribution sectors for the one whose SOP equals the order's sector and
			// reads its stored mask; with no match or no entry the mask stays 0.
			for (IRawDataElement jsonSector : sectorList) {
				int sop = jsonSector.getSafeInt("SOP");
				// The null check comes first because the comparison unboxes sectorId.
				if (sectorId != null && sop == sectorId) {
					ackWarningMask = (short) jsonSector
							.getSafeInt("ACK_WARNING_MASK");
					break;
				}

			}
		}
		
		// The sent mask inverts the stored one: a stored 0 sends 1, and any nonzero stored value
		// sends 0.
		if(ackWarningMask ==0) {
			usiData.setAckWarningMask(1);
		}else {
			usiData.setAckWarningMask(0);
		}

		return usiData;
	}

	// ETRRQ
	public static MTCSetOxfFlagOrderT buildEtrOrder(IOrderParameters orderParameter) {
		MTCSetOxfFlagOrderT usiData = new MTCSetOxfFlagOrderT();
		Short conflictId = getConflictId(orderParameter);
		if (Utils.checkObject(conflictId)) {
			usiData.setConflictID(conflictId);
		}
		Short sectorId = getSectorId(orderParameter);
		if (Utils.checkObject(sectorId)) {
			usiData.setSectorID(sectorId);
		}
		return usiData;
	}

	// MODOXF
	public static MTCModifyOxfOrderT buildEttOrder(IOrderParameters orderParameter) {
		MTCModifyOxfOrderT usiData = new MTCModifyOxfOrderT();
		// MODOXF carries a TTE value and the sector, but no conflict ID.
		Short TTE = getTTE(orderParameter);

		if (Utils.checkObject(TTE)) {
			usiData.setTTE(TTE);
		}
		Short sectorId = getSectorId(orderParameter);
		if (Utils.checkObject(sectorId)) {
			usiData.setSectorID(sectorId);
		}
		return usiData;
	}

	// SETCS
	public static MTCSetConsultationStatusOrderT buildScsOrder(IOrderParameters orderParameter) {
		MTCSetConsultationStatusOrderT usiData = new MTCSetConsultationStatusOrderT();
		Short conflictId = getConflictId(orderParameter);
		if (Utils.checkObject(conflictId)) {
			usiData.setConflictID(conflictId);
		}
		Short sectorId = getSectorId(orderParameter);
		if (Utils.checkObject(sectorId)) {
			usiData.setSectorID(sectorId);
		}
		return usiData;
	}

	// DELENC
	public static MTCDeleteEncounterOrderT buildDdeOrder(IOrderParameters orderParameter) {
		MTCDeleteEncounterOrderT usiData = new MTCDeleteEncounterOrderT();
		Short conflictId = getConflictId(orderParameter);
		if (Utils.checkObject(conflictId)) {
			usiData.setConflictID(conflictId);
		}
		Short sectorId = getSectorId(orderParameter);
		if (Utils.checkObject(sectorId)) {
			usiData.setSectorID(sectorId);
		}
		return usiData;
	}

	// NEWENC
	public static MTCNewEncounterOrderT buildImeOrder(IOrderParameters orderParameter) {
		MTCNewEncounterOrderT usiData = new MTCNewEncounterOrderT();
		// Both flight IDs and the sector are copied independently, so an absent one is left at the
		// structure's default.
		String flightId1 = getFlightId1(orderParameter);
		if (Utils.checkObject(flightId1)) {
			usiData.setFlightID1(flightId1);
		}
		String flightId2 = getFlightId2(orderParameter);
		if (Utils.checkObject(flightId2)) {
			usiData.setFlightID2(flightId2);
		}
		Short sectorId = getSectorId(orderParameter);
		if (Utils.checkObject(sectorId)) {
			usiData.setSectorID(sectorId);
		}
		return usiData;
	}

	// MODTTA
	public static MTCModifyTTAOrderT buildTtaOrder(IOrderParameters orderParameter) {
		MTCModifyTTAOrderT usiData = new MTCModifyTTAOrderT();

		Short conflictId = getConflictId(orderParameter);
		if (Utils.checkObject(conflictId)) {
			usiData.setConflictID(conflictId);
		}

		MTCTTAParamT tta = new MTCTTAParamT();
		// The TTA structure is attached even when DATE is absent, and in that case putDate leaves
		// it untouched.
		putDate(orderParameter, tta);
		usiData.setNewTTA(tta);

		Short sectorId = getSectorId(orderParameter);
		if (Utils.checkObject(sectorId)) {
			usiData.setSectorID(sectorId);
		}
		return usiData;
	}

	/**
	 * Fills tta from the DATE parameter parsed with the pattern ddMMyy HH:mm:ss; with no DATE it
	 * writes nothing.
	 */
	public static void putDate(IOrderParameters orderParameter, MTCTTAParamT tta) {
		String date = orderParameter.getString("DATE");
		short offSetYear = 1988;
		if (Utils.checkObject(date)) {
			String dateFormat = "ddMMyy' 'HH:mm:ss";
			LocalDateTime localDateTime = Utils.getLocalDateTime(date, dateFormat);
			int actualYear = localDateTime.getYear();
			// The year is sent as an offset from 1988 in one byte, so a parsed year of 2024 gives
			// 36.
			int annoMtdc = actualYear - offSetYear;
			tta.setHours(localDateTime.getHour());
			tta.setMinutes(localDateTime.getMinute());
			tta.setSeconds(localDateTime.getSecond());
			tta.setYear((byte) annoMtdc);
			// Month and day come 1-based from LocalDateTime, so a date parsed as 15 March gives
			// month 3 and day 15.
			tta.setMonth(localDateTime.getMonthValue());
			tta.setDay(localDateTime.getDayOfMonth());
			tta.setSpare(0);
		}
	}

	// ICR
	public static MTCInteractionCreateOrdT buildIcrOrder(IOrderParameters orderParameter) {
		MTCInteractionCreateOrdT usiData = new MTCInteractionCreateOrdT();
		// subDes and sop are the first byte of their strings in the platform charset; an empty
		// string throws ArrayIndexOutOfBoundsException and a null one throws NullPointerException.
		byte subDes = getSubDes(orderParameter).getBytes()[0];
		usiData.setSubDes(subDes);
		byte sop = getSop(orderParameter).getBytes()[0];
		usiData.setSop(sop);
		// IDs are narrowed to short and then widened back to int, so 40000 becomes -25536; a
		// missing value throws on shortValue.
		int encounetrId = getEncounter1(orderParameter).shortValue();
		usiData.setEncounterId1(encounetrId);

		encounetrId = getEncounter2(orderParameter).shortValue();
		if (Utils.checkObject(encounetrId)) {
			usiData.setEncounterId2(encounetrId);
		}

		String cs = getCs(orderParameter);
		if (Utils.checkObject(cs)) {
			usiData.setCs(cs);
		}

		return usiData;
	}

	// ECS
	public static MTCInteractionChgStsOrdT buildIcsOrder(IOrderParameters orderParameter) {
		MTCInteractionChgStsOrdT usiData = new MTCInteractionChgStsOrdT();
		byte subDes = getSubDes(orderParameter).getBytes()[0];
		usiData.setSubDes(subDes);
		byte sop = getSop(orderParameter).getBytes()[0];
		usiData.setSop(sop);
		// ECS sends only subDes, sop and the interaction ID.
		int interactionId = getInteractionId(orderParameter).shortValue();
		usiData.setInteractionId(interactionId);
		return usiData;
	}

	// IUP
	public static MTCInteractionUpdateOrdT buildIupOrder(IOrderParameters orderParameter) {
		MTCInteractionUpdateOrdT usiData = new MTCInteractionUpdateOrdT();
		byte subDes = getSubDes(orderParameter).getBytes()[0];
		usiData.setSubDes(subDes);
		byte sop = getSop(orderParameter).getBytes()[0];
		usiData.setSop(sop);
		int interactionId = getInteractionId(orderParameter).shortValue();
		usiData.setInteractionId(interactionId);

		// The second interaction ID is set with no presence check, so it must be present or
		// shortValue throws.
		int interactionId2 = getInteraction2(orderParameter).shortValue();
		usiData.setInteractionId2(interactionId2);
		
		int encounetrId = getEncounterId(orderParameter).shortValue();
		if (Utils.checkObject(encounetrId)) {
			usiData.setEncounterId(encounetrId);
		}

		String cs = getCs(orderParameter);
		if (Utils.checkObject(cs)) {
			usiData.setCs(cs);
		}

		return usiData;
	}

	// EPS
	public static MTCInteractionChgSectParOrdT buildIspOrder(IOrderParameters orderParameter) {
		MTCInteractionChgSectParOrdT usiData = new MTCInteractionChgSectParOrdT();
		byte subDes = getSubDes(orderParameter).getBytes()[0];
		usiData.setSubDes(subDes);
		byte sop = getSop(orderParameter).getBytes()[0];
		usiData.setSop(sop);
		int interactionId = getInteractionId(orderParameter).shortValue();
		usiData.setInteractionId(interactionId);
		
		// This is the same 1988-offset conversion as putDate, but here the TTA is attached only
		// when the parameter is present.
		String date = getTta(orderParameter);
		short offSetYear = 1988;
		if (Utils.checkObject(date)) {
			String dateFormat = "ddMMyy' 'HH:mm:ss";
			LocalDateTime localDateTime = Utils.getLocalDateTime(date, dateFormat);
			int actualYear = localDateTime.getYear();
			int annoMtdc = actualYear - offSetYear;
			MTCTTAParamT tta = new  MTCTTAParamT();
			tta.setHours(localDateTime.getHour());
			tta.setMinutes(localDateTime.getMinute());
			tta.setSeconds(localDateTime.getSecond());
			tta.setYear((byte) annoMtdc);
			tta.setMonth(localDateTime.getMonthValue());
			tta.setDay(localDateTime.getDayOfMonth());
			tta.setSpare(0);
			
			usiData.setTta(tta);
		}

		return usiData;
	}
	
	
}
