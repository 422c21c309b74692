package XAI.XAIData.sca;

/**
 * Raw fields of one alarm. The byte and short fields are signed, so raw values above 127 or 32767
 * read back negative unless masked, as ScaData does for the type and flag.
 */
public class ScaAlarm {
	private byte byConflictNumber;
	private byte byConflictStatus;
	/**
	 * ScaData reads the low nibble as the conflict type and the high nibble as the sub-type.
	 */
	private byte byConflictType;
	private byte byConflictPriority;
	private long dwDetectionTime;
	/**
	 * ScaData formats this value as seconds into hh:mm:ss.
	 */
	private long dwFirstDetectionTime;
	private short wStnModID;
	private short wLntMobID;
	private short wRdiMob;
	private short wStnPartnerID;
	private short wLtnPartnerID;
	private short wRdiParnet;
	/**
	 * Defaults to five zero bytes. The setter keeps the caller's array and the getter hands back
	 * the same array, so changes made outside show up here.
	 */
	private byte byAreaIdentifier[] = new byte[5];
	/**
	 * ScaData uses only bit 7 of this value as the conflict flag.
	 */
	private short byConflictAlarmFlag;
	private long dwPredictedDetectionTime;
	private short wPrePosX;
	private short wPrePosXLow;
	private short wPrePosY;
	private short wPrePosYLow;
	
	/**
	 * @return the byConflictNumber
	 */
	public byte getByConflictNumber() {
		return byConflictNumber;
	}
	/**
	 * @param byConflictNumber the byConflictNumber to set
	 */
	public void setByConflictNumber(byte byConflictNumber) {
		this.byConflictNumber = byConflictNumber;
	}
	/**
	 * @return the byConflictStatus
	 */
	public byte getByConflictStatus() {
		return byConflictStatus;
	}
	/**
	 * @param byConflictStatus the byConflictStatus to set
	 */
	public void setByConflictStatus(byte byConflictStatus) {
		this.byConflictStatus = byConflictStatus;
	}
	/**
	 * @return the byConflictType
	 */
	public byte getByConflictType() {
		return byConflictType;
	}
	/**
	 * @param byConflictType the byConflictType to set
	 */
	public void setByConflictType(byte byConflictType) {
		this.byConflictType = byConflictType;
	}
	/**
	 * @return the byConflictPriority
	 */
	public byte getByConflictPriority() {
		return byConflictPriority;
	}
	/**
	 * @param byConflictPriority the byConflictPriority to set
	 */
	public void setByConflictPriority(byte byConflictPriority) {
		this.byConflictPriority = byConflictPriority;
	}
	/**
	 * @return the dwDetectionTime
	 */
	public long getDwDetectionTime() {
		return dwDetectionTime;
	}
	/**
	 * @param dwDetectionTime the dwDetectionTime to set
	 */
	public void setDwDetectionTime(long dwDetectionTime) {
		this.dwDetectionTime = dwDetectionTime;
	}
	/**
	 * @return the dwFirstDetectionTime
	 */
	public long getDwFirstDetectionTime() {
		return dwFirstDetectionTime;
	}
	/**
	 * @param dwFirstDetectionTime the dwFirstDetectionTime to set
	 */
	public void setDwFirstDetectionTime(long dwFirstDetectionTime) {
		this.dwFirstDetectionTime = dwFirstDetectionTime;
	}
	
	/**
	 * @return the wStnModID
	 */
	public short getwStnModID() {
		return wStnModID;
	}
	/**
	 * @param wStnModID the wStnModID to set
	 */
	public void setwStnModID(short wStnModID) {
		this.wStnModID = wStnModID;
	}
	/**
	 * @param wLntMobID the wLntMobID to set
	 */
	public void setwLntMobID(short wLntMobID) {
		this.wLntMobID = wLntMobID;
	}
	/**
	 * @return the wRdiMob
	 */
	public short getwRdiMob() {
		return wRdiMob;
	}
	/**
	 * @param wRdiMob the wRdiMob to set
	 */
	public void setwRdiMob(short wRdiMob) {
		this.wRdiMob = wRdiMob;
	}
	/**
	 * @return the wStnPartnerID
	 */
	public short getwStnPartnerID() {
		return wStnPartnerID;
	}
	/**
	 * @param wStnPartnerID the wStnPartnerID to set
	 */
	public void setwStnPartnerID(short wStnPartnerID) {
		this.wStnPartnerID = wStnPartnerID;
	}
	/**
	 * @param wLtnPartnerID the wLtnPartnerID to set
	 */
	public void setwLtnPartnerID(short wLtnPartnerID) {
		this.wLtnPartnerID = wLtnPartnerID;
	}
	/**
	 * @return the wRdiParnet
	 */
	public short getwRdiParnet() {
		return wRdiParnet;
	}
	/**
	 * @param wRdiParnet the wRdiParnet to set
	 */
	public void setwRdiParnet(short wRdiParnet) {
		this.wRdiParnet = wRdiParnet;
	}
	/**
	 * @return the byAreaIdentifier
	 */
	public byte[] getByAreaIdentifier() {
		return byAreaIdentifier;
	}
	/**
	 * @param byAreaIdentifier the byAreaIdentifier to set
	 */
	public void setByAreaIdentifier(byte[] byAreaIdentifier) {
		this.byAreaIdentifier = byAreaIdentifier;
	}
	/**
	 * @return the byConflictAlarmFlag
	 */
	public short getByConflictAlarmFlag() {
		return byConflictAlarmFlag;
	}
	/**
	 * @param byConflictAlarmFlag the byConflictAlarmFlag to set
	 */
	public void setByConflictAlarmFlag(short byConflictAlarmFlag) {
		this.byConflictAlarmFlag = byConflictAlarmFlag;
	}
	/**
	 * @return the dwPredictedDetectionTime
	 */
	public long getDwPredictedDetectionTime() {
		return dwPredictedDetectionTime;
	}
	/**
	 * @param dwPredictedDetectionTime the dwPredictedDetectionTime to set
	 */
	public void setDwPredictedDetectionTime(long dwPredictedDetectionTime) {
		this.dwPredictedDetectionTime = dwPredictedDetectionTime;
	}
	/**
	 * @param wPrePosX the wPrePosX to set
	 */
	public void setwPrePosX(short wPrePosX) {
		this.wPrePosX = wPrePosX;
	}
	/**
	 * @param wPrePosXLow the wPrePosXLow to set
	 */
	public void setwPrePosXLow(short wPrePosXLow) {
		this.wPrePosXLow = wPrePosXLow;
	}
	/**
	 * @param wPrePosY the wPrePosY to set
	 */
	public void setwPrePosY(short wPrePosY) {
		this.wPrePosY = wPrePosY;
	}
	/**
	 * @param wPrePosYLow the wPrePosYLow to set
	 */
	public void setwPrePosYLow(short wPrePosYLow) {
		this.wPrePosYLow = wPrePosYLow;
	}
	/**
	 * Hash and equality use only byConflictNumber. Two alarms with the same number are equal
	 * whatever their other fields, so a hash set keeps only one of them.
	 */
	@Override
	public int hashCode() {
		final int prime = 31;
		int result = 1;
		result = prime * result + byConflictNumber;
		return result;
	}
	@Override
	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		if (obj == null)
			return false;
		if (getClass() != obj.getClass())
			return false;
		ScaAlarm other = (ScaAlarm) obj;
		return byConflictNumber == other.byConflictNumber;
	}
}
