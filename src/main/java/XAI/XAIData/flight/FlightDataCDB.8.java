package XAI.XAIData.flight;

import XAI.XAIUtilities.ConfigurationDataBlackBoard;

import applicationLIS.BlackBoardConstants_LIS;
import com.gifork.blackboard.BlackBoardUtility;
import java.util.ArrayList;

import usi.AlarmFlagStr;
import usi.ExtOldiImeSection;
import usi.ExtOldiOmeSection;
import usi.HDIFlightNotify;
import usi.TrajItemT;

/**
 * Per-flight data held on the display side: trajectory points with their special point marks,
 * sector exit time, safety-net and warning flags, geo marker state, and OLDI sections.
 */
public class FlightDataCDB {
	/*
	 * USIF Flight
	 */
	private int flightRecNum;

	/**
	 * An empty string means no arrival runway, and calculateExitTimeFromSector then yields 0.
	 */
	private String arrRWYStr ="";
	/*
	 * Special Point LIS
	 */
	private String outboundFix ="";
	private String inboundFix ="";
	private String copInBoundFix ="";
	private String copOutBoundFix ="";

	private boolean isSilList;

	private int trajectoryPointNumber = 0;
	/**
	 * Fixed capacity of 300 points. All loops are bounded by trajectoryPointNumber, which must
	 * stay within this size.
	 */
	private final FlightPoint[] point = new FlightPoint[300];
	private int ccs = 0;
	private int vcuds = 0;
	private int vcdds = 0;
	private int scuds = 0;
	private int cmuds = 0;
	private int tcuds = 0;
	private int rmdds = 0;
	private int scdds = 0;
	private int inbRRQLevel;
	private int outRRQLevel;
	private int fts;
	private int infofl = 0;
	private Mts nts = Mts.UNCORRELATE_STATUS;
	private boolean vaw = false; // Ventana Evolutiva
	private byte eppChk = 0; // EPP entry check
	private int assignHDG;

	private int geoMarkerDefaultDistance = 0;
	private int geoMarkerUpdateDistance = 0;
	private int geoMarkerOwnp = 0;
	private short geoMarkerStatus;
	private int geoMarkerAlarm;
	private int geoMarkerFlag;
	private int geoMarkerNotPrior;
	private int geoMarkerConflictId = 0;
	/*
	 * Special Point Item
	 */
	private ArrayList<TrajItemT> sptPointSection = null;
	private byte[] sptPointIndex = null;
	private int sptPointIndexMax = 0;

	/**
	 * Holds the text form of the last value computed by calculateExitTimeFromSector.
	 */
	private String exitTimeFromSector = "";
	ExtOldiImeSection oldiImeSection = null;
	ExtOldiOmeSection oldiOmeSection = null;

	String LOF_OLM = "";
	String LOF_OLS = "";
	String LOF_OIM = "";
	String LOF_OIS = "";

	String NAN_OLM = "";
	String NAN_OLS = "";
	String NAN_OIM = "";
	String NAN_OIS = "";

	private String cdplcNextfrequency = "";

	/**
	 * @param inbRRQLevel
	 *            the inbRRQLevel to set
	 */
	public void setInbRRQLevel(int inbRRQLevel) {
		this.inbRRQLevel = inbRRQLevel;
	}

	/**
	 * @return the outRRQLevel
	 */
	public int getOutRRQLevel() {
		return outRRQLevel;
	}

	/**
	 * @param outRRQLevel
	 *            the outRRQLevel to set
	 */
	public void setOutRRQLevel(int outRRQLevel) {
		this.outRRQLevel = outRRQLevel;
	}

	/**
	 * @return the fts
	 */
	public int getFts() {
		return fts;
	}

	/**
	 * @param fts
	 *            the fts to set
	 */
	public void setFts(int fts) {
		this.fts = fts;
	}

	/**
	 * @return the eppChk
	 */
	public byte getEppChk() {
		return eppChk;
	}

	/**
	 * @param eppChk
	 *            the eppChk to set
	 */
	public void setEppChk(byte eppChk) {
		this.eppChk = eppChk;
	}

	/**
	 * eppChk bits: 0x04 position, 0x08 time, 0x10 level. Each check tests one bit and ignores the
	 * others.
	 */
	public boolean isEppWarningPosition() {
		return ((eppChk & 0x04) == 0x04);
	}

	public boolean isEppWarningLevel() {
		return ((eppChk & 0x10) == 0x10);
	}

	public boolean isEppWarningTime() {
		boolean ret = false;
		if ((eppChk & 0x08) == 0x08) {
			ret = true;
		}
		return ret;
	}

	/**
	 * @param infofl
	 *            the infofl to set
	 */
	public void setInfofl(int infofl) {
		this.infofl = infofl;
	}

	public boolean getHld() {
		// True only when the masked value equals exactly 0x80, so the result depends on HLD
		// including that bit.
		return (infofl & InfoflType.HLD.value()) == 0x80;
	}

	/**
	 * @return the nts
	 */
	public Mts getNts() {
		return nts;
	}

	/**
	 * @param nts
	 *            the nts to set
	 */
	public void setNtsValue(int nts) {
		// The raw value is mapped through Mts.fromValue. Before the first call the status is
		// UNCORRELATE_STATUS.
		this.nts = Mts.fromValue(nts);
	}

	/**
	 * @return whether the CPDLC connection status counts as connected
	 */
	public boolean isCPDLCconnected() {
		// Status values 0, 4, 9 and 10 count as not connected; any other value, including unknown
		// ones, counts as connected.
		return (this.ccs != 0) && (this.ccs != 4) && (this.ccs != 9) && (this.ccs != 10);
	}

	/**
	 * @return the vaw
	 */
	public boolean isVaw() {
		return vaw;
	}

	/**
	 * @param b
	 *            any non-zero value sets the vaw
	 */
	public void setVaw(byte b) {
		this.vaw = !(b == 0);
	}

	/**
	 * Builds a space-separated list of the points not yet overflown: DMS for type G, the name for
	 * F or X. Any other type adds only the separator, so two spaces can appear between entries.
	 * Only the ends are trimmed.
	 */
	public String getToOverflyRoute() {
		StringBuilder toOverflyRoute = new StringBuilder();

		for (int i = 0; i < trajectoryPointNumber; i++) {
			if (point[i] != null) {
				if (!point[i].isOverflownState()) {
					String pointType = (point[i].getPointType()).trim();
					if (pointType.equalsIgnoreCase("G")) {
						toOverflyRoute.append((point[i].getDMS()).trim());
					} else if (pointType.equalsIgnoreCase("F") || pointType.equalsIgnoreCase("X")) {
						toOverflyRoute.append((point[i].getPointName()).trim());
					}
					toOverflyRoute.append(" ");
				}
			}
		}
		return toOverflyRoute.toString().trim();
	}

	/**
	 * @return the assignHDG
	 */
	public int getAssignHDG() {
		return assignHDG;
	}

	/**
	 * @param assignHDG
	 *            the assignHDG to set
	 */
	public void setAssignHDG(int assignHDG) {
		this.assignHDG = assignHDG;
	}

	/**
	 * @return the sptPointSection
	 */
	public ArrayList<TrajItemT> getPointSection() {
		return sptPointSection;
	}

	/**
	 * @param sptPointSection
	 *            the sptPointSection to set
	 */
	public void setPointSection(ArrayList<TrajItemT> sptPointSection) {
		this.sptPointSection = sptPointSection;
	}

	/**
	 * A null array leaves the previous maximum in place. computeSpecialPointType still stops early
	 * because the array itself is null.
	 */
	public void setPointIndex(byte[] sptPointIndex, int sptPointIndexMax) {
		this.sptPointIndex = sptPointIndex;
		if (sptPointIndex != null) {
			this.sptPointIndexMax = sptPointIndexMax;
		}
	}

	/**
	 * Marks each referenced trajectory point with its special point type and copies the point
	 * names into the matching fix fields. It does nothing when no index array is set or its
	 * maximum is zero, and a fix whose index is skipped keeps its earlier name.
	 */
	public void computeSpecialPointType() {

		if ((sptPointIndex == null) || (sptPointIndexMax == 0)) {
			return;
		}
		// The position in sptPointIndex selects the special point type, and the value stored there
		// selects the trajectory point. The whole array is walked; sptPointIndexMax only serves as
		// the zero guard above.
		for (int i = 0; i < sptPointIndex.length; i++) {
			int index = sptPointIndex[i];
			// The byte is read signed, so any raw value above 127, including the 255 missing
			// marker, arrives here as a negative number and is skipped by the negative check. Only
			// indexes below trajectoryPointNumber are kept, so point[index] never goes past the
			// filled part of the array.
			if ((index < 0) || (index >= trajectoryPointNumber) || (index == 255)) {
				continue;
			}
			SpecialPointType spt = SpecialPointType.fromValue(i);
			this.point[index].setSpecialPointType(spt);

			if (spt == SpecialPointType.INB) {
				setInboundFix(this.point[index].getPointName());
			}
			if (spt == SpecialPointType.OUT) {
				setOutboundFix(this.point[index].getPointName());
			}
			if (spt == SpecialPointType.COP_INB) {
				setCopInBoundFix(this.point[index].getPointName());
			}
			if (spt == SpecialPointType.COP_OUT) {
				setCopOutBoundFix(this.point[index].getPointName());
			}
			if (spt == SpecialPointType.FST) {
				setFSTFix(this.point[index].getPointName());
			}
			if (spt == SpecialPointType.SND) {
				setSNDFix(this.point[index].getPointName());
			}
		}
	}

	public String getOutboundFix() {
		return outboundFix;
	}

	public void setOutboundFix(String outboundFix) {
		this.outboundFix = outboundFix;
	}

	public String getInboundFix() {
		return inboundFix;
	}

	public void setInboundFix(String inboundFix) {
		this.inboundFix = inboundFix;
	}

	public void setCopInBoundFix(String fix) {
		this.copInBoundFix = fix;
	}

	public void setCopOutBoundFix(String fix) {
		this.copOutBoundFix = fix;
	}

	public String getSptPointId(SpecialPointType spt) {
		String sptPointId = "";
		int sptPos = spt.value();
		if ((this.sptPointIndex != null) && (this.sptPointIndex.length > sptPos)) {
			// unsigned byte, 255 marks a missing point
			int pointId = this.sptPointIndex[sptPos] & 0xFF;
			if (pointId != 255) {
				sptPointId = String.valueOf(pointId);
			}
		}
		return sptPointId;
	}

	public String getIFixId() {
		return getSptPointId(SpecialPointType.INB);
	}

	public String getIFixCopIn() {
		return getSptPointId(SpecialPointType.COP_INB);
	}

	public String getIFixCopOut() {
		return getSptPointId(SpecialPointType.COP_OUT);
	}

	public String getOFixId() {
		return getSptPointId(SpecialPointType.OUT);
	}

	public String getFSTFixSecId() {
		return getSptPointId(SpecialPointType.FST);
	}

	public String getSNDFixSecId() {
		return getSptPointId(SpecialPointType.SND);
	}

	/**
	 * Only computed when an arrival runway is set; otherwise the exit time is 0 and the stored
	 * string becomes "0". The result is always written to exitTimeFromSector before it is
	 * returned.
	 */
	public int calculateExitTimeFromSector() {

		int appoExitTime = 0;

		if (!this.arrRWYStr.equals("")) {

			boolean endLoop = false;
			int mySop = ConfigurationDataBlackBoard.getOwnp();

			int appoExitElement = -1;
			// Walks the leading points owned by our own sector (getOwnp) and stops at the first
			// non-null point with another owner. Null entries neither stop the walk nor count as
			// owned.
			for (int i = 0; (i < trajectoryPointNumber) && !endLoop; i++) {

				if (point[i] != null) {
					if (point[i].getSop() == mySop) {
						appoExitElement = i;
					} else {
						endLoop = true;
					}
				}
			}

			// The exit time is the time over the first point after the last owned one. Example:
			// owners own, own, other give element 1, so the time of point 2 is used. When every
			// point is owned, the position equals trajectoryPointNumber and the result is 0. When
			// the first point is not owned, the last trajectory point is used instead.
			if (appoExitElement >= 0) {
				appoExitTime = getExtimateTimeOverPoint(appoExitElement + 1);
			} else {
				appoExitTime = getExtimateTimeOverPoint(trajectoryPointNumber - 1);
			}
		}
		setExitTimeFromSector(String.valueOf(appoExitTime));
		return appoExitTime;
	}

	/**
	 * Returns 0 for a position outside the filled trajectory or for a null point, so 0 also means
	 * "unknown".
	 */
	private int getExtimateTimeOverPoint(int pos) {

		int resTime = 0;
		if ((pos >= 0) && (pos < trajectoryPointNumber)) {
			// search the position on the point
			if (point[pos] != null) {
				resTime = point[pos].getExtimateTimeOverPoint();
			}
		}
		return resTime;
	}

	public String getExitTimeFromSector() {
		return exitTimeFromSector;
	}

	public void setExitTimeFromSector(String appoValue) {
		this.exitTimeFromSector = appoValue;
	}

	public int getGeoMarkerDefaultDistance() {
		return geoMarkerDefaultDistance;
	}

	public void setGeoMarkerDefaultDistance(int geoMarkerDefaultDistance) {
		this.geoMarkerDefaultDistance = geoMarkerDefaultDistance;
	}

	public int getGeoMarkerUpdateDistance() {
		return geoMarkerUpdateDistance;
	}

	public void setGeoMarkerUpdateDistance(int geoMarkerUpdateDistance) {
		this.geoMarkerUpdateDistance = geoMarkerUpdateDistance;
	}

	public int getGeoMarkerOwnp() {
		return geoMarkerOwnp;
	}

	public void setGeoMarkerOwnp(int ownpMarker) {
		this.geoMarkerOwnp = ownpMarker;
	}

	public short getGeoMarkerStatus() {
		return geoMarkerStatus;
	}

	public void setGeoMarkerStatus(short geoMarkerStatus) {
		this.geoMarkerStatus = geoMarkerStatus;
	}

	public int getGeoMarkerAlarm() {
		return geoMarkerAlarm;
	}

	public void setGeoMarkerAlarm(int alarm) {
		this.geoMarkerAlarm = alarm;
	}

	public int getGeoMarkerFlag() {
		return geoMarkerFlag;
	}

	public void setGeoMarkerFlag(int geoMarkerFlag) {
		this.geoMarkerFlag = geoMarkerFlag;
	}

	public int getGeoMarkerNotPrior() {
		return geoMarkerNotPrior;
	}

	public void setGeoMarkerNotPrior(int geoMarkerNotPrior) {
		this.geoMarkerNotPrior = geoMarkerNotPrior;
	}

	public int getGeoMarkerConflictId() {
		return geoMarkerConflictId;
	}

	public void setGeoMarkerConflictId(int geoMarkerConflictId) {
		this.geoMarkerConflictId = geoMarkerConflictId;
	}

	private AlarmFlagStr snetMaskSettings = null;

	private boolean isSnetAlarmStcaEnable = false;
	private boolean isSnetAlarmMsawEnable = false;
	private boolean isSnetAlarmDaiwEnable = false;
	private boolean isSnetAlarmApamEnable = false;
	private boolean isNtzAlarmEnable = false;

	private HDIFlightNotify myUsi;
	private HDIFlightNotify flight;
	private short orderId = 0;

	private boolean noApmAlarm = false;

	/*
	 * ADL Message type
	 */
	private int tgo = 0; // Takeoff time
	private String txFDir = "";
	private int bfs = 0;
	private int bfr = 0;
	private int cfr = 0;
	private int cfs = 0;
	private byte tfs = 0;
	private byte tfr = 0;
	private boolean hasPnt = false;
	private int cfd = 0;

	public AlarmFlagStr getSnetMaskSettings() {
		return snetMaskSettings;
	}

	/**
	 * With a non-null setting, only the flags present in the message change, and only a value of 1
	 * enables one. Absent flags keep their previous value, and the NTZ flag is left as it was. A
	 * null setting clears all four flags and NTZ.
	 */
	public void setSnetMaskSettings(AlarmFlagStr alarmFlagStr) {
		this.snetMaskSettings = alarmFlagStr;
		if (alarmFlagStr != null) {
			if (alarmFlagStr.hasStca()) {
				this.isSnetAlarmStcaEnable = (alarmFlagStr.getStca() == 1);
			}
			if (alarmFlagStr.hasMsaw()) {
				this.isSnetAlarmMsawEnable = (alarmFlagStr.getMsaw() == 1);
			}
			if (alarmFlagStr.hasDaiw()) {
				this.isSnetAlarmDaiwEnable = (alarmFlagStr.getDaiw() == 1);
			}
			if (alarmFlagStr.hasApam()) {
				this.isSnetAlarmApamEnable = (alarmFlagStr.getApam() == 1);
			}
		} else {
			this.setIsSnetStca(false);
			this.setIsSnetMsaw(false);
			this.setIsSnetDaiw(false);
			this.setIsSnetApam(false);
			this.setNtzAlarmEnable(false);
		}

	}

	public boolean getIsSnetAlarmStcaEnable() {
		return isSnetAlarmStcaEnable;
	}

	public void setIsSnetStca(boolean isSnetStca) {
		this.isSnetAlarmStcaEnable = isSnetStca;
	}

	public boolean getIsSnetMsaw() {
		return isSnetAlarmMsawEnable;
	}

	public void setIsSnetMsaw(boolean isSnetMsaw) {
		this.isSnetAlarmMsawEnable = isSnetMsaw;
	}

	public boolean getIsSnetDaiw() {
		return isSnetAlarmDaiwEnable;
	}

	public void setIsSnetDaiw(boolean isSnetDaiw) {
		this.isSnetAlarmDaiwEnable = isSnetDaiw;
	}

	public boolean getIsSnetApam() {
		return isSnetAlarmApamEnable;
	}

	public void setIsSnetApam(boolean isSnetApam) {
		this.isSnetAlarmApamEnable = isSnetApam;
	}

	public boolean isNtzAlarmEnable() {
		return isNtzAlarmEnable;
	}

	public void setNtzAlarmEnable(boolean isNtzAlarmEnable) {
		this.isNtzAlarmEnable = isNtzAlarmEnable;
	}

	public void setEime(ExtOldiImeSection oldiIme) {
		oldiImeSection = oldiIme;
	}

	public ExtOldiImeSection getEime() {
		return oldiImeSection;
	}

	public void setEome(ExtOldiOmeSection oldiOme) {
		oldiOmeSection = oldiOme;
	}

	public ExtOldiOmeSection getEome() {
		return oldiOmeSection;
	}

	/**
	 * Returns 0 when the IME section or its BPNT field is absent, so 0 cannot be told apart from a
	 * real value of 0.
	 */
	public long getEime_point_Out_Oldi() {
		if ((getEime() != null) && getEime().hasBPNT()) {
			return getEime().getBPNT();
		} else {
			return 0;
		}
	}

	/**
	 * Returns 0 when the OME section or its BPNT field is absent.
	 */
	public long getEome_point_Out_Oldi() {
		if ((getEome() != null) && getEome().hasBPNT()) {
			return getEome().getBPNT();
		} else {
			return 0;
		}
	}

	/**
	 * True only when BTIP is present and equals 1.
	 */
	public boolean getEome_Tip() {
		if (getEome() != null) {
			return (getEome().hasBTIP() && getEome().getBTIP() == 1);
		} else {
			return false;
		}
	}

	public int getScdds() {
		return scdds;
	}

	public void setScdds(int scdds) {
		this.scdds = scdds;
	}

	public int getVcuds() {
		return vcuds;
	}

	public void setVcuds(int vcuds) {
		this.vcuds = vcuds;
	}

	public int getVcdds() {
		return vcdds;
	}

	public void setVcdds(int vcdds) {
		this.vcdds = vcdds;
	}

	public int getScuds() {
		return scuds;
	}

	public void setScuds(int scuds) {
		this.scuds = scuds;
	}

	public int getCmuds() {
		return cmuds;
	}

	public void setCmuds(int cmuds) {
		this.cmuds = cmuds;
	}

	public int getTcuds() {
		return tcuds;
	}

	public void setTcuds(int tcuds) {
		this.tcuds = tcuds;
	}

	public int getRmdds() {
		return rmdds;
	}

	public void setRmdds(int rmdds) {
		this.rmdds = rmdds;
	}

	/**
	 * @return the LOF_OLM
	 */
	public String getLOF_OLM() {
		return LOF_OLM;
	}

	/**
	 * @param lOF_OLM
	 *            the LOF_OLM to set
	 */
	public void setLOF_OLM(String lOF_OLM) {
		LOF_OLM = lOF_OLM;
	}

	/**
	 * @return the LOF_OLS
	 */
	public String getLOF_OLS() {
		return LOF_OLS;
	}

	/**
	 * @param lOF_OLS
	 *            the LOF_OLS to set
	 */
	public void setLOF_OLS(String lOF_OLS) {
		LOF_OLS = lOF_OLS;
	}

	/**
	 * @return the LOF_OIM
	 */
	public String getLOF_OIM() {
		return LOF_OIM;
	}

	/**
	 * @param lOF_OIM
	 *            the LOF_OIM to set
	 */
	public void setLOF_OIM(String lOF_OIM) {
		LOF_OIM = lOF_OIM;
	}

	/**
	 * @return the LOF_OIS
	 */
	public String getLOF_OIS() {
		return LOF_OIS;
	}

	/**
	 * @param lOF_OIS
	 *            the LOF_OIS to set
	 */
	public void setLOF_OIS(String lOF_OIS) {
		LOF_OIS = lOF_OIS;
	}

	/**
	 * @return the NAN_OLM
	 */
	public String getNAN_OLM() {
		return NAN_OLM;
	}

	/**
	 * @param nAN_OLM
	 *            the NAN_OLM to set
	 */
	public void setNAN_OLM(String nAN_OLM) {
		NAN_OLM = nAN_OLM;
	}

	/**
	 * @return the NAN_OLS
	 */
	public String getNAN_OLS() {
		return NAN_OLS;
	}

	/**
	 * @param nAN_OLS
	 *            the NAN_OLS to set
	 */
	public void setNAN_OLS(String nAN_OLS) {
		NAN_OLS = nAN_OLS;
	}

	/**
	 * @return the NAN_OIM
	 */
	public String getNAN_OIM() {
		return NAN_OIM;
	}

	/**
	 * @param nAN_OIM
	 *            the NAN_OIM to set
	 */
	public void setNAN_OIM(String nAN_OIM) {
		NAN_OIM = nAN_OIM;
	}

	/**
	 * @return the NAN_OIS
	 */
	public String getNAN_OIS() {
		return NAN_OIS;
	}

	/**
	 * @param nAN_OIS
	 *            the NAN_OIS to set
	 */
	public void setNAN_OIS(String nAN_OIS) {
		NAN_OIS = nAN_OIS;
	}

	/**
	 * @return the cdplcNextfrequency
	 */
	public String getCdplcNextfrequency() {
		return cdplcNextfrequency;
	}

	/**
	 * @param cdplcNextfrequency
	 *            the cdplcNextfrequency to set
	 */
	public void setCdplcNextfrequency(String cdplcNextfrequency) {
		this.cdplcNextfrequency = cdplcNextfrequency;
	}

	public void setUsi(HDIFlightNotify flight) {
		myUsi = flight;
	}

	public HDIFlightNotify getUsi() {
		return myUsi;
	}

	/**
	 * @return the isSilList
	 */
	public boolean isSilList() {
		return isSilList;
	}

	/**
	 * @param isSilList
	 *            the isSilList to set
	 */
	public void setSilList(boolean isSilList) {
		this.isSilList = isSilList;
	}

	/**
	 * @return the spX
	 */
	public int getSpX() {
		return spX;
	}

	/**
	 * @param spX
	 *            the spX to set
	 */
	public void setSpX(int spX) {
		this.spX = spX;
	}

	/**
	 * @return the spY
	 */
	public int getSpY() {
		return spY;
	}

	/**
	 * @param spY
	 *            the spY to set
	 */
	public void setSpY(int spY) {
		this.spY = spY;
	}

	/**
	 * @return the dms where the flight is going to leave the sector
	 */
	public String getDmsCoast() {
		return dmsCoast;
	}

	/**
	 * @param dmsCoast
	 *            the dms to set
	 */
	public void setDmsCoast(String dmsCoast) {
		this.dmsCoast = dmsCoast;
	}

	/**
	 * @return the latitude of the coast point where the flight is going to
	 *         leave the sector
	 */
	public double getLatitudeCoast() {
		return latitudeCoast;
	}

	/**
	 * @param latitudeCoast
	 *            the latitude to set
	 */
	public void setLatitudeCoast(double latitudeCoast) {
		this.latitudeCoast = latitudeCoast;
	}

	/**
	 * @return the longitude of the coast point where the flight is going to
	 *         leave the sector
	 */
	public double getLongitudeCoast() {
		return longitudeCoast;
	}

	/**
	 * @param longitudeCoast
	 *            the longitude to set
	 */
	public void setLongitudeCoast(double longitudeCoast) {
		this.longitudeCoast = longitudeCoast;
	}

	/**
	 * @return the cflWarningFlag
	 */
	public boolean getCflWarningFlag() {
		return cflWarningFlag;
	}

	/**
	 * @param cflWarningFlag
	 *            the cflWarningFlag to set
	 */
	public void setCflWarningFlag(boolean cflWarningFlag) {
		this.cflWarningFlag = cflWarningFlag;
	}

	int spX; // Last valid screen position
	int spY;
	private String dmsCoast = ""; // is the final geodetic coordinate (DMS form)
	private double latitudeCoast = 0.0; // is the final geodetic coordinate
	private double longitudeCoast = 0.0; // is the final geodetic coordinate
	private boolean cflWarningFlag = false;
	private boolean missedApproach = false;

	/**
	 * @return the missedApproach, unless it has already been acknowledged
	 */
	public boolean getMissedApproach() {
		// Reported only while the blackboard holds no BB_MIS_ACK entry keyed by this flight's
		// record number as text. Once acknowledged it reads false, even though the stored flag
		// stays set.
		return missedApproach && BlackBoardUtility.getDataOpt(BlackBoardConstants_LIS.DataType.BB_MIS_ACK.name(),
				flightRecNum + "").isEmpty();
	}

	/**
	 * @param missedApproach
	 *            the missedApproach to set
	 */
	public void setMissedApproach(boolean missedApproach) {
		this.missedApproach = missedApproach;
	}

	private boolean headingDeviation = false;

	public boolean getHeadingDeviation() {
		return headingDeviation;
	}

	public void setHeadingDeviation(boolean headingDeviation) {
		this.headingDeviation = headingDeviation;
	}

	private boolean potentialLevelBust = false;
	private int firstPotentialLevelBustThr = 0;
	private int secondPotentialLevelBustThr = 0;
	private int firstRateClimbThr = 0;
	private int secondRateClimbThr = 0;
	private int firstRateDescendThr = 0;
	private int secondRateDescendThr = 0;
	private int cflDeviationThr = 0;

	public boolean isPotentialLevelBust() {
		return potentialLevelBust;
	}

	public void setPotentialLevelBust(boolean potentialLevelBust) {
		this.potentialLevelBust = potentialLevelBust;
	}

	public int getFirstPotentialLevelBustThr() {
		return firstPotentialLevelBustThr;
	}

	public void setFirstPotentialLevelBustThr(int firstPotentialLevelBustThr) {
		this.firstPotentialLevelBustThr = firstPotentialLevelBustThr;
	}

	public int getSecondPotentialLevelBustThr() {
		return secondPotentialLevelBustThr;
	}

	public void setSecondPotentialLevelBustThr(int secondPotentialLevelBustThr) {
		this.secondPotentialLevelBustThr = secondPotentialLevelBustThr;
	}

	public int getFirstRateClimbThr() {
		return firstRateClimbThr;
	}

	public void setFirstRateClimbThr(int firstRateClimbThr) {
		this.firstRateClimbThr = firstRateClimbThr;
	}

	public int getSecondRateClimbThr() {
		return secondRateClimbThr;
	}

	public void setSecondRateClimbThr(int secondRateClimbThr) {
		this.secondRateClimbThr = secondRateClimbThr;
	}

	public int getFirstRateDescendThr() {
		return firstRateDescendThr;
	}

	public void setFirstRateDescendThr(int firstRateDescendThr) {
		this.firstRateDescendThr = firstRateDescendThr;
	}

	public int getSecondRateDescendThr() {
		return secondRateDescendThr;
	}

	public void setSecondRateDescendThr(int secondRateDescendThr) {
		this.secondRateDescendThr = secondRateDescendThr;
	}

	public int getCflDeviationThr() {
		return cflDeviationThr;
	}

	public void setCflDeviationThr(int cflDeviationThr) {
		this.cflDeviationThr = cflDeviationThr;
	}

	private boolean cflDeviationFlag = false;

	public boolean getCflDeviationFlag() {
		return cflDeviationFlag;
	}

}
