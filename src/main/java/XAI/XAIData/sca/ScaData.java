/*
 * Decodes one ScaAlarm in the constructor into an operation, a flag bit, a type and subtype
 * nibble, a category (byType), two station targets, an alarm status and an area string. serialize
 * then builds an IRawData record from these decoded fields. It adds descriptor text found in
 * ScaDescriptorAlertManager under a "type_subtype" key and an acknowledgement flag read from the
 * blackboard. Setters change decoded values after construction without recomputing the others, and
 * target1 and target2 are final.
 */
package XAI.XAIData.sca;

import XAI.XAIComponents.ScaController.ScaDescriptorAlertManager;

import applicationLIS.BlackBoardConstants_LIS;

import com.fourflight.WP.ECI.edm.Operation;
import com.gifork.blackboard.BlackBoardUtility;
import com.gifork.commons.data.IRawData;
import com.gifork.commons.data.RawDataFactory;
import com.leonardo.infrastructure.Strings;

import java.nio.charset.StandardCharsets;
import java.text.DecimalFormat;
import java.util.Optional;

public class ScaData {

	/**
	 * Equals the largest unsigned 16-bit value, so a station ID masked with 0xFFFF can itself
	 * equal this marker.
	 */
	public static final int NOCONNECTEDTRACK = 0xFFFF;

	// Mask for get conflict type
    public static final int SCA_CONFLICT_TYPE_MASK  = 15;
    
    // Mask for get conflict sub type
    public static final int SCA_CONFLICT_SUB_TYPE_MASK  = 240;
    /**
     * The subtype is the high nibble: mask 0xF0, then shift by 4. For example, byConflictType 0x35
     * gives type 5 and subtype 3.
     */
    public static final int SCA_CONFLICT_SUB_TYPE_SHIFT = 4;

	// Mask for get conflict flag
    public static final int SCA_CONFLICT_FLAG_MASK  = 128;
    /**
     * The flag is bit 7: mask 0x80, then shift by 7, which yields 0 or 1.
     */
    public static final int SCA_CONFLICT_FLAG_SHIFT = 7;
    
    // Alarm type
    public static final int NOITEM   = 0x0;
    /**
     * Type codes fit in the 4-bit SCA_CONFLICT_TYPE_MASK range; 0xD to 0xF match no constant and
     * fall into category 3 in the constructor.
     */
    public static final int RINC     = 0x1;
    public static final int CRC      = 0x2;
    public static final int RUC      = 0x3;
    public static final int CROC     = 0x4;
    public static final int OPD      = 0x5;
    public static final int SPEL     = 0x6;
    public static final int CLOTA    = 0x7;
    public static final int STCR     = 0x8;
    public static final int WRD      = 0x9;
    public static final int RAV      = 0xA;
    public static final int ICAC     = 0xB;
    public static final int RINC1    = 0xC;
    
    // Conflict Status
    public static final int NEW = 0;
    /**
     * The constructor maps status 0 to INSERT, 1 to UPDATE, 2 to DELETE and 3 to UPDATE.
     */
    public static final int ACTIVE = 1;
    public static final int CLEARED = 2;
    public static final int TERMINATED = 3;
    
    private ScaAlarm scaMsgData;
    private int byType;
    private int conflictFlag;
    private int conflictType;
    private int conflictSubType;
    private Operation oper;
    /**
     * Assigned only in the constructor from byType; no setter exists.
     */
    private final int target1;
    private final int target2;
    private String area;

    private int alarmStatus; 
    
    public ScaData(ScaAlarm toConvert) {
		this.scaMsgData = toConvert;
		// Any status outside 0 to 3 leaves oper null, and serialize passes it to setOperation
		// unchanged.
		if (scaMsgData.getByConflictStatus() == 0)
			this.oper = Operation.INSERT;
		else if (scaMsgData.getByConflictStatus() == 1)
			this.oper = Operation.UPDATE;
		else if (scaMsgData.getByConflictStatus() == 2)
			this.oper = Operation.DELETE;
		else if (scaMsgData.getByConflictStatus() == TERMINATED)
			this.oper = Operation.UPDATE;
		
		this.conflictFlag = (scaMsgData.getByConflictAlarmFlag() & SCA_CONFLICT_FLAG_MASK) >>  SCA_CONFLICT_FLAG_SHIFT ;
		this.conflictType =  scaMsgData.getByConflictType() & SCA_CONFLICT_TYPE_MASK;
		// The getter returns a signed byte, which is sign-extended when masked. The 0xF0 mask
		// still leaves only bits 4 to 7, so a byte of 0xA3 gives 0xA0 and then subtype 10.
		this.conflictSubType = (scaMsgData.getByConflictType() & SCA_CONFLICT_SUB_TYPE_MASK) >> SCA_CONFLICT_SUB_TYPE_SHIFT;
		
		// Groups types by how many stations they involve: 1 for two stations, 2 for one, 0 for
		// NOITEM and 3 for unknown codes.
		switch (conflictType) {
			case (NOITEM):
				this.byType = 0;
				break;
			case (RINC): 
			case (RUC):
			case (CROC):
			case (OPD):
			case (ICAC):
			case (RINC1):
				this.byType = 1;
				break;
			case (CRC):
			case (SPEL):
			case (CLOTA):
			case (STCR):
			case (WRD):
			case (RAV):
				this.byType = 2;
				break;
			default:
				this.byType = 3;
				break;
	    }
		
		// Category 1 takes both station IDs, category 2 only the first, and categories 0 and 3
		// none.
		if (byType == 1) {
			// Station IDs are read as unsigned 16-bit values, so a raw 0xFFFF arrives as
			// NOCONNECTEDTRACK.
			this.target1 = scaMsgData.getwStnModID() & 0xFFFF;
			this.target2 = scaMsgData.getwStnPartnerID() & 0xFFFF;
		}
		else if (byType == 2) {
			this.target1 = scaMsgData.getwStnModID() & 0xFFFF;
			this.target2 = NOCONNECTEDTRACK;
		} else {
			this.target1 = NOCONNECTEDTRACK;
			this.target2 = NOCONNECTEDTRACK;
		}

		// The status is inverted from the flag: a set bit 7 gives 0, a clear bit gives 1.
		if  (conflictFlag == 1 )
			this.alarmStatus = 0;
		else this.alarmStatus = 1;
		
		// Decodes the five area bytes and removes every NUL character, so a padded "AB\0\0\0"
		// becomes "AB".
		this.area = new String(scaMsgData.getByAreaIdentifier(), StandardCharsets.UTF_8);
		area = area.replaceAll("\0", "");
	}
    
	public IRawData serialize() {
		IRawData json = RawDataFactory.create();
		json.setOperation(oper);
		json.put("ALARMTYP", conflictType);
		
		// The lookup key joins type and subtype, so type 5 and subtype 3 give "5_3". When no
		// descriptor is found, the five descriptor fields are left out of the record.
		ScaDescriptorAlertManager.ScaAlertDesc scaNode = ScaDescriptorAlertManager.getInstance().getAlertDesc(Strings.concat(String.valueOf(conflictType), "_", String.valueOf(conflictSubType)));
		if (scaNode != null) {
			json.put("ALARM_TYPE", scaNode.getDesc());
			json.put("LABEL_STR", scaNode.getLabel_string());
			json.put("ALERT_STR", scaNode.getAlert_string());
			json.put("ALERT_PRIORITY", scaNode.getPriority());
			json.put("ALM_CAT", scaNode.getStatus());
			
		}
	
		json.put("ALARM_STATUS", alarmStatus);
		json.put("SUB_TYPE", conflictSubType);

		int stn1, stn2;
		// Orders the stations ascending. Since NOCONNECTEDTRACK is the largest possible value, a
		// missing station always lands in STN_2.
		if(target1 < target2){
			stn1 = target1;
			stn2 = target2;
		} else{
			stn1 = target2;
			stn2 = target1;
		}
		json.put("STN_1", stn1);
		json.put("STN_2", stn2);
		json.put("CONFLICT_NUMBER", scaMsgData.getByConflictNumber());
		json.put("CONFLICT_TIME", convertTime(scaMsgData.getDwFirstDetectionTime()));
		json.put("CONFLICT_TYPE", byType);
		// Taken from the wall clock at serialization time, not from the alarm.
		json.put("LAST_TIME_UPDATE", System.currentTimeMillis());
		json.put("AREA_ID", area);	
		// The key is the conflict number as a decimal string; a negative byte gives a key such as
		// "-5".
		Optional<IRawData> scaAck = BlackBoardUtility.getDataOpt(BlackBoardConstants_LIS.DataType.BB_SCA_ACK.name(), "" + scaMsgData.getByConflictNumber());
		json.put("ACK_SCA", scaAck.isPresent());
		return json;
	}
    	

    /**
     * Method to convert the time expressed in seconds 
     * into a time expressed in hh : mm : ss   
     */
    private static String convertTime(final long time){

        // Hours are not wrapped at 24. For example, 3725 gives "01:02:05" and 90000 gives
        // "25:00:00"; the "00" pattern pads to two digits but keeps longer values.
        final int hour = (int)(time / 3600);
        final long remainingTime = time - (hour * 3600L);

        final int minutes = (int)(remainingTime / 60);
        final int seconds = (int)(remainingTime - (minutes * 60L));

        final DecimalFormat dFormat = new DecimalFormat("00");

        final String convertedTime = dFormat.format(hour) + ":" + dFormat.format(minutes) + ":" + dFormat.format(seconds);

        return convertedTime;
    }

	/**
	 * @return the conflictFlag
	 */
	public int getConflictFlag() {
		return conflictFlag;
	}


	/**
	 * @param conflictFlag the conflictFlag to set
	 */
	public void setConflictFlag(int conflictFlag) {
		this.conflictFlag = conflictFlag;
	}


	/**
	 * @return the conflictType
	 */
	public int getConflictType() {
		return conflictType;
	}


	/**
	 * @param conflictType the conflictType to set
	 */
	public void setConflictType(int conflictType) {
		// Changes ALARMTYP and the descriptor key, but not byType or the targets, which were
		// derived from the original type.
		this.conflictType = conflictType;
	}


	/**
	 * @return the conflictSubType
	 */
	public int getConflictSubType() {
		return conflictSubType;
	}


	/**
	 * @param conflictSubType the conflictSubType to set
	 */
	public void setConflictSubType(int conflictSubType) {
		this.conflictSubType = conflictSubType;
	}


	/**
	 * @return the area
	 */
	public String getArea() {
		return area;
	}


	/**
	 * @param area the area to set
	 */
	public void setArea(String area) {
		this.area = area;
	}


	/**
	 * @return the alarmStatus
	 */
	public int getAlarmStatus() {
		return alarmStatus;
	}


	/**
	 * @param b the alarmStatus to set
	 */
	public void setAlarmStatus(int b) {
		this.alarmStatus = b;
	}
		
	/**
	 * @param scaMsgData the scaMsgData to set
	 */
	public void setScaMsgData(ScaAlarm scaMsgData) {
		// serialize still reads the conflict number and detection time from this object, while the
		// decoded fields keep their old values.
		this.scaMsgData = scaMsgData;
	}


	public int getByType() {
		return byType;
	}

	/**
	 * Only the CONFLICT_TYPE output changes; the targets stay as chosen at construction.
	 */
	public void setByType(int byType) {
		this.byType = byType;
	}

	public ScaAlarm getScaMsgData() {
		return scaMsgData;
	}
}
