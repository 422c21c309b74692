/*
 * Holds the state of one coordination for one flight record and turns it into an IRawData JSON
 * record. Fields are filled through setters, and the int overloads convert raw values to enums,
 * some of them logging instead of throwing on failure. init restores every field to its default
 * and the constructor calls it. toJson builds the record keyed by flight number and coordination
 * type, and setOperation(DELETE) clears the in/out flags and status so a delete record reports no
 * coordination. getUniqueCoordId picks the coordination id, falling back to one derived from the
 * reminder id.
 */
package XAI.XAIData.flight;

import com.fourflight.WP.ECI.edm.Operation;
import com.gifork.commons.data.IRawData;
import com.gifork.commons.data.RawDataFactory;
import com.gifork.commons.log.LoggerFactory;
import com.leonardo.infrastructure.log.ILogger;

public class FlightCoordData {
	/**
	 * Shared by all instances; the guarded int setters report conversion failures through it at
	 * fatal level.
	 */
	static final private ILogger logger = LoggerFactory.CreateLogger(FlightCoordData.class);
	public static final int DUMMY_VALUE = 65535;

	private Boolean validity;
	private Operation operation;
	private CoordType type;
	private CoordId coordId;
	private CoordRejectId coordReminderId;
	private String callsign;
	private Integer flightRecNum;
	private SectorType initCoordSector;
	private Boolean iAmInitCoordSector;
	private SectorType mySectorType;
	private SendRecSector sendRecSector;
	private Integer partnerSectorId;
	private String partnerSectorName;
	private Boolean isCoordIn;
	private Boolean isCoordOut;
	private FlightTime coordTime;
	private String proposedValue;
	/**
	 * Empty at declaration and in init; toJson appends it after the value with plain
	 * concatenation, so a null here would show up as the text null.
	 */
	private String proposedValueType = "";
	private String originalValue;
	private String originalValueType = "";
	private String secondProposedValue;
	private String secondOriginalValue;
	private CoordStatus coordStatus;
	private Integer reminderDrw;
	private Integer pwn;
	private Integer xwn;


	/**
	 * Plain booleans set through setAxpar and setTxpar; together they decide COORDTRANS in toJson.
	 */
	private boolean isCoordAix = false;
	private boolean isCoordTix = false;

	/**
	 * Every field starts from the defaults in init.
	 */
	public FlightCoordData() {
		this.init();
	}

	/**
	 * Resets all fields to neutral values: empty strings, zero numbers, NULL or NO enum constants
	 * and a zero FlightTime; calling it lets the object be reused for another coordination.
	 */
	public void init() {
		this.validity = Boolean.valueOf(true);
		this.operation = Operation.NONE;
		this.type = CoordType.NULL_COORD;
		this.coordId = CoordId.NULL_COORD_ID;
		this.coordReminderId = CoordRejectId.NULL_COORD_ID;
		this.callsign = "";
		this.flightRecNum = 0;
		this.initCoordSector = SectorType.NO_SECTOR_RULE;
		this.iAmInitCoordSector = Boolean.valueOf(false);
		this.mySectorType = SectorType.NO_SECTOR_RULE;
		this.sendRecSector = SendRecSector.NOT_INVOLVED_SECTOR;
		this.partnerSectorId = 0;
		this.partnerSectorName = "";
		this.isCoordIn = false;
		this.isCoordOut = false;
		this.coordTime = new FlightTime(0, false);
		this.proposedValue = "";
		this.proposedValueType = "";
		this.originalValue = "";
		this.originalValueType = "";
		this.secondProposedValue = "";
		this.secondOriginalValue = "";
		this.coordStatus = CoordStatus.NO_COORDINATION;
		this.reminderDrw = 0;
		this.pwn = 0;
		this.xwn = 0;
		this.isCoordAix = false;
		this.isCoordTix = false;
	}

	public Operation getOperation() {
		return this.operation;
	}

	/**
	 * The operation is stored first; for DELETE the in/out flags and status are also reset, and a
	 * later call with another operation does not bring them back.
	 */
	public void setOperation(Operation operation) {
		this.operation = operation;
		if (this.operation == Operation.DELETE) {
			this.isCoordIn = Boolean.valueOf(false);
			this.isCoordOut = Boolean.valueOf(false);
			this.coordStatus = CoordStatus.NO_COORDINATION;
		}

	}

	public CoordType getType() {
		return this.type;
	}

	public void setType(CoordType type) {
		this.type = type;
	}

	public String getCallsign() {
		return this.callsign;
	}

	/**
	 * Trims surrounding spaces; a null callsign throws NullPointerException from trim.
	 */
	public void setCallsign(String callsign) {
		this.callsign = callsign.trim();
	}

	public Integer getFlightRecNum() {
		return this.flightRecNum;
	}

	public void setFlightRecNum(Integer flightRecNum) {
		this.flightRecNum = flightRecNum;
	}

	public CoordId getCoordId() {
		return this.coordId;
	}

	public void setCoordId(CoordId coordId) {
		this.coordId = coordId;
	}

	/**
	 * Converts the raw id through CoordId.fromValue; if that throws, the exception is logged at
	 * fatal level and the previous coordId is kept.
	 */
	public void setCoordId(int coordId) {
		String loggerCaller = "setCoordId()";
		try {
			this.coordId = CoordId.fromValue(coordId);
		} catch (Exception e) {
			logger.logFatal("setCoordId()", e);
		}

	}

	public CoordRejectId getCoordReminderId() {
		return this.coordReminderId;
	}

	public void setCoordReminderId(CoordRejectId value) {
		this.coordReminderId = value;
	}

	/**
	 * Same pattern as setCoordId(int): a failed conversion is logged and leaves coordReminderId
	 * unchanged.
	 */
	public void setCoordReminderId(int coordReminderId) {
		String loggerCaller = "setCoordReminderId()";
		try {
			this.coordReminderId = CoordRejectId.fromValue(coordReminderId);
		} catch (Exception e) {
			logger.logFatal("setCoordReminderId()", e);
		}

	}

	/**
	 * Derived on each call and never stored; toJson sends this value as COORD_ID.
	 */
	public CoordId getUniqueCoordId() {
		return computeUniqueCoordId(this.coordId, this.coordReminderId);
	}

	/**
	 * A set coordId always wins; only when it is NULL_COORD_ID is the reminder id mapped to a
	 * coordination id. Example: coordId NULL_COORD_ID with reminder DCT_REJECT gives DCT_COORD_ID,
	 * and a reminder not listed gives NULL_COORD_ID.
	 */
	private static CoordId computeUniqueCoordId(CoordId nCoordId, CoordRejectId nCoordReminderId) {
		if (nCoordId != CoordId.NULL_COORD_ID) {
			return nCoordId;
		} else {
			switch (nCoordReminderId) {
			case XFL_COORD_ID:
				return CoordId.XFL_COORD_ID;
			case PEL_COORD_ID:
				return CoordId.PEL_COORD_ID;
			case DCT_REJECT:
				return CoordId.DCT_COORD_ID;
			case FLCHG_COORD_ID:
				return CoordId.FLCHG_COORD_ID;
			case LUS_COORD_ID:
				return CoordId.LUS_COORD_ID;
			case CSP_REJECT:
				return CoordId.CSP_COORD_ID;
			case CHE_REJECT:
				return CoordId.CHE_COORD_ID;
			default:
				return CoordId.NULL_COORD_ID;
			}
		}
	}

	/**
	 * Converts both ints with fromValue before mapping; unlike the guarded int setters it catches
	 * nothing, so a conversion exception reaches the caller.
	 */
	public static CoordId computeUniqueCoordId(int nCoordId, int nCoordReminderId) {
		return computeUniqueCoordId(CoordId.fromValue(nCoordId), CoordRejectId.fromValue(nCoordReminderId));
	}

	public SectorType getInitCoordSector() {
		return this.initCoordSector;
	}

	public void setInitCoordSector(SectorType initCoordSector) {
		this.initCoordSector = initCoordSector;
	}

	/**
	 * No try/catch here: an exception from SectorType.fromValue propagates and the field keeps its
	 * old value.
	 */
	public void setInitCoordSector(int initCoordSector) {
		this.initCoordSector = SectorType.fromValue(initCoordSector);
	}

	public Boolean iAmInitCoordSector() {
		return this.iAmInitCoordSector;
	}

	public void setMeAsInitCoordSector(Boolean value) {
		this.iAmInitCoordSector = value;
	}

	public SectorType getMySectorType() {
		return this.mySectorType;
	}

	public void setMySectorType(SectorType mySectorType) {
		this.mySectorType = mySectorType;
	}

	public FlightTime getCoordTime() {
		return this.coordTime;
	}

	/**
	 * Narrows the long to int, keeping only the low 32 bits, so values outside int range do not
	 * survive as given; each call replaces coordTime with a new FlightTime.
	 */
	public void setCoordTime(long fTime, boolean isMinuteQuarters) {
		this.coordTime = new FlightTime((int) fTime, isMinuteQuarters);
	}

	public SendRecSector getSendRecSector() {
		return this.sendRecSector;
	}

	public void setSendRecSector(SendRecSector sendRecSector) {
		this.sendRecSector = sendRecSector;
	}

	public void setSendRecSector(int sendRecSector) {
		String loggerCaller = "setSendRecSector()";
		try {
			this.sendRecSector = SendRecSector.fromValue(sendRecSector);
		} catch (Exception e) {
			logger.logFatal("setSendRecSector()", e);
		}

	}

	public Integer getPartnerSectorId() {
		return this.partnerSectorId;
	}

	public void setPartnerSectorId(int partnerSectorId) {
		this.partnerSectorId = partnerSectorId;
	}

	public String getPartnerSectorName() {
		return this.partnerSectorName;
	}

	/**
	 * A null name is stored as empty, so the getter and toJson never see null.
	 */
	public void setPartnerSectorName(String partnerSectorName) {
		if (partnerSectorName == null) {
			partnerSectorName = "";
		}

		this.partnerSectorName = partnerSectorName;
	}

	public Boolean isCoordIn() {
		return this.isCoordIn;
	}

	public void setCoordIn(Boolean isCoordIn) {
		this.isCoordIn = isCoordIn;
	}

	public Boolean isCoordOut() {
		return this.isCoordOut;
	}

	public void setCoordOut(Boolean isCoordOut) {
		this.isCoordOut = isCoordOut;
	}

	public String getProposedValue() {
		return this.proposedValue;
	}

	/**
	 * toJson calls isEmpty on this field, so it must hold a non-null string; use
	 * resetProposedValue to clear it.
	 */
	public void setProposedValue(String proposedValue) {
		this.proposedValue = proposedValue;
	}

	/**
	 * Clears value and type together, so toJson then omits PROPOSEDVALUE.
	 */
	public void resetProposedValue() {
		this.proposedValue = "";
		this.proposedValueType = "";
	}

	public String getProposedValueType() {
		return this.proposedValueType;
	}

	public void setProposedValueType(String value) {
		this.proposedValueType = value;
	}

	public String getOriginalValue() {
		return this.originalValue;
	}

	public void setOriginalValue(String originalValue) {
		this.originalValue = originalValue;
	}

	/**
	 * Clears value and type together, so toJson then omits ORIGINALVALUE.
	 */
	public void resetOriginalValue() {
		this.originalValue = "";
		this.originalValueType = "";
	}

	public String getOriginalValueType() {
		return this.originalValueType;
	}

	public void setOriginalValueType(String value) {
		this.originalValueType = value;
	}

	public String getSecondProposedValue() {
		return this.secondProposedValue;
	}

	public void setSecondProposedValue(String secondProposedValue) {
		this.secondProposedValue = secondProposedValue;
	}

	public String getSecondOriginalValue() {
		return this.secondOriginalValue;
	}

	public void setSecondOriginalValue(String secondOriginalValue) {
		this.secondOriginalValue = secondOriginalValue;
	}

	public CoordStatus getCoordStatus() {
		return this.coordStatus;
	}

	public void setCoordStatus(CoordStatus coordStatus) {
		this.coordStatus = coordStatus;
	}

	public Integer getReminderDrw() {
		return this.reminderDrw;
	}

	public void setReminderDrw(int reminderDrw) {
		this.reminderDrw = reminderDrw;
	}

	public Integer getPwn() {
		return this.pwn;
	}

	public void setPwn(int pwn) {
		this.pwn = pwn;
	}

	public Integer getXwn() {
		return this.xwn;
	}

	public void setXwn(int xwn) {
		this.xwn = xwn;
	}

	/**
	 * Same record as toJson, built fresh on each call.
	 */
	public IRawData serialize() {
		return this.toJson();
	}

	@Override
	public String toString() {
		IRawData json = this.toJson();
		return json.toString();
	}

	/**
	 * The record id and COORDINATION_ID are both the flight number, an underscore and the type
	 * name, e.g. flight 1234 with type T gives 1234_T, so there is one record per flight and
	 * coordination type.
	 */
	public IRawData toJson() {
		IRawData json = RawDataFactory.create();
		json.setOperation(this.operation);
		json.put("FLIGHT_NUM", this.flightRecNum);
		json.put("CALLSIGN", this.callsign.trim());
		json.put("COORDTYPE", this.type.toString());
		json.put("COORD_ID", this.getUniqueCoordId().value());
		json.put("ISCIN", this.isCoordIn);
		json.put("ISCOUT", this.isCoordOut);
		json.put("COORDINATION_ID", this.flightRecNum + "_" + this.type.toString());
		json.put("COORDSTATE", this.coordStatus.value());
		json.setId(this.flightRecNum + "_" + this.type.toString());
		// A DELETE record carries only identity, flags and status; sector, time and value fields
		// are added only for other operations.
		if (this.operation != Operation.DELETE) {
			json.put("INITCOORDSECTOR", this.initCoordSector.toString());
			json.put("IS_INITCOORDSECTOR", this.iAmInitCoordSector);
			json.put("SENDREC_SECTOR", this.sendRecSector.toString());
			json.put("PARTNER_SECTOR_ID", this.partnerSectorId);
			json.put("PARTNER_SECTOR_NAME", this.getPartnerSectorName());
			json.put("MY_SECTOR_TYPE", this.getMySectorType().toString());
			json.put("TIME", this.getCoordTime().getHHmm());
			// Value and type are joined by a space and trimmed, e.g. value 350 with an empty type
			// gives 350; an empty value omits the key even when a type is set.
			if (!this.proposedValue.isEmpty()) {
				json.put("PROPOSEDVALUE", (this.proposedValue + " " + this.proposedValueType).trim());
			}

			if (!this.originalValue.isEmpty()) {
				json.put("ORIGINALVALUE", (this.originalValue + " " + this.originalValueType).trim());
			}

			// Second values are sent as given, without a type suffix.
			if (!this.secondProposedValue.isEmpty()) {
				json.put("SECONDPROPOSEDVALUE", this.secondProposedValue);
			}

			if (!this.secondOriginalValue.isEmpty()) {
				json.put("SECONDORIGINALVALUE", this.secondOriginalValue);
			}
			json.put("COORDTRANS", false); // default value
			// transfer coordination only when TXPAR is set without AXPAR
			if (!isCoordAix && isCoordTix) {
				json.put("COORDTRANS", true);
			}
			
		}

	
		return json;
	}

	/**
	 * True after init; being a Boolean, it returns whatever object setValidity was given,
	 * including null.
	 */
	public Boolean isValid() {
		return this.validity;
	}

	public void setValidity(Boolean validity) {
		this.validity = validity;
	}

	public boolean isCoordAix() {
		return isCoordAix;
	}

	/**
	 * Sets the flag read back by isCoordAix; the setter and getter names differ, as with setTxpar
	 * and isCoordTix.
	 */
	public void setAxpar(boolean isCoordAix) {
		this.isCoordAix = isCoordAix;
	}

	public boolean isCoordTix() {
		return isCoordTix;
	}

	public void setTxpar(boolean isCoordTix) {
		this.isCoordTix = isCoordTix;
	}
}
