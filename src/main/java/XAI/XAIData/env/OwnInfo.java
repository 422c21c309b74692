/*
 * Holds the settings of the local position, such as position names, flight level limits, roles,
 * family, centre coordinates and a monitoring flag, through plain getters and setters. The
 * constructor sets the text fields to NA, the numbers to zero and the boxed Short fields to zero.
 * familyType starts empty and stateInfoWpSubSys starts null, so these defaults are the only sign
 * that a value was never set.
 */
package XAI.XAIData.env;

public class OwnInfo {

	private boolean cpdlcEnabled;
	private String myLogicalPosition;
	private String myHostName;
	private String defaultComResp;
	private String flMin;
	private String flMax;
	private String myRoles;
	private String myResponsibilityList;
	private String qnhStartType;
	private String playbackMode;
	/**
	 * The constructor leaves this null, so getStateInfoWpSubSys returns null until a value is set.
	 */
	private StateInfo stateInfoWpSubSys;
	private String myAtsuName;
	private String exeSim;
	/**
	 * family starts at 0 and familyType at an empty string; together these are the untouched
	 * defaults.
	 */
	private int family;
	private String familyType;
	private String suite;
	/**
	 * ownP, clFunc and ownSectorType are boxed Shorts, so their setters accept null and the
	 * getters then return null.
	 */
	private Short ownP;
	private String ownPName;
	/**
	 * The centre coordinates and the conformance radius are stored as primitives; the radius is
	 * read through getConformaceRadius and written through setConformanceRadius.
	 */
	private double sys_center_lat;
	private double sys_center_lon;
	private double radius;
	private Short clFunc;
	private Short ownSectorType;

	private boolean isMonitoring;

	public OwnInfo() {
		super();
		cpdlcEnabled = false;
		myLogicalPosition = "NA";
		myHostName = "NA";
		defaultComResp = "NA";
		flMin = "NA";
		flMax = "NA";
		myRoles = "NA";
		myResponsibilityList = "NA";
		qnhStartType = "NA";
		playbackMode = "NA";
		myAtsuName = "NA";
		exeSim = "NA";
		family = 0;
		familyType = "";
		suite = "NA";
		ownP = (short) 0;
		ownPName = "NA";
		sys_center_lat = 0;
		sys_center_lon = 0;
		radius = 0;
		clFunc = (short) 0;
		ownSectorType = (short) 0;
		isMonitoring = false;
	}

	public boolean isCpdlcEnabled() {
		return cpdlcEnabled;
	}

	public String getMyLogicalPosition() {
		return myLogicalPosition;
	}

	public String getDefaultComResp() {
		return defaultComResp;
	}

	public void setCpdlcEnabled(boolean cpdlcEnabled) {
		this.cpdlcEnabled = cpdlcEnabled;
	}

	public void setMyLogicalPosition(String myLogicalPosition) {
		this.myLogicalPosition = myLogicalPosition;
	}

	public void setDefaultComResp(String defaultComResp) {
		this.defaultComResp = defaultComResp;
	}

	public String getMyHostName() {
		return myHostName;
	}

	public void setMyHostName(String myHostName) {
		this.myHostName = myHostName;
	}

	public String getFlMin() {
		return flMin;
	}

	public void setFlMin(String flMin) {
		this.flMin = flMin;
	}

	public String getFlMax() {
		return flMax;
	}

	public void setFlMax(String flMax) {
		this.flMax = flMax;
	}

	public String getMyRoles() {
		return myRoles;
	}

	public void setMyRoles(String myRole) {
		myRoles = myRole;
	}

	public String getMyResponsibilityList() {
		return myResponsibilityList;
	}

	public void setMyResponsibilityList(String myResponsibilityList) {
		this.myResponsibilityList = myResponsibilityList;
	}

	public String getQnhStartType() {
		return qnhStartType;
	}

	public void setQnhStartType(String qnhStartType) {
		this.qnhStartType = qnhStartType;
	}

	public String getMyAtsuName() {
		return myAtsuName;
	}

	public void setMyAtsuName(String myAtsuName) {
		this.myAtsuName = myAtsuName;
	}

	public Short getOwnP() {
		return ownP;
	}

	public void setOwnP(Short ownP) {
		this.ownP = ownP;
	}

	public String getPlaybackMode() {
		return playbackMode;
	}

	public void setPlaybackMode(String playbackMode) {
		this.playbackMode = playbackMode;
	}

	public StateInfo getStateInfoWpSubSys() {
		return stateInfoWpSubSys;
	}

	public void setStateInfoWpSubSys(StateInfo stateInfoWpSubSys) {
		this.stateInfoWpSubSys = stateInfoWpSubSys;
	}

	public String getExeSim() {
		return exeSim;
	}

	public void setExeSim(String value) {
		exeSim = value;
	}

	public int getFamily() {
		return family;
	}

	public void setFamily(int value) {
		family = value;
	}

	public String getFamilyType() {
		return familyType;
	}

	public void setFamilyType(String familyType) {
		this.familyType = familyType;
	}

	public String getSuite() {
		return suite;
	}

	public void setSuite(String value) {
		suite = value;
	}

	public double getSys_center_lat() {
		return sys_center_lat;
	}

	public double getConformaceRadius() {
		return radius;
	}

	/**
	 * Takes a boxed Double that is unboxed into the primitive field, so passing null throws
	 * NullPointerException; setSys_center_lon behaves the same way.
	 */
	public void setSys_center_lat(Double value) {
		this.sys_center_lat = value;
	}

	public double getSys_center_lon() {
		return sys_center_lon;
	}

	public void setSys_center_lon(Double value) {
		this.sys_center_lon = value;
	}

	public void setConformanceRadius(double radius) {
		this.radius = radius;
	}

	public Short getClFunc() {
		return clFunc;
	}

	public void setClFunc(Short clFunc) {
		this.clFunc = clFunc;
	}

	public String getOwnPName() {
		return ownPName;
	}

	public void setOwnPName(String ownPName) {
		this.ownPName = ownPName;
	}

	public void setOwnSectorType(Short value) {
		this.ownSectorType = value;
	}

	public Short getOwnSectorType() {
		return ownSectorType;
	}

	public boolean isMonitoring() {
		return isMonitoring;
	}

	public void setMonitoring(boolean _isMonitoring) {
		this.isMonitoring = _isMonitoring;
	}
}
