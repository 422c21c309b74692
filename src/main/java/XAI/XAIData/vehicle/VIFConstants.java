/*
 * Groups the string keys, tag names, dialog labels and numeric message ids used when handling VIF
 * messages; VIFMessage maps the numeric ids to the label strings declared here.
 */
package XAI.XAIData.vehicle;

/**
 * Constants required by the VIF Interface
 */
public enum VIFConstants {
	/**
	 * The lone semicolon declares an enum with no values, so the type can never be instantiated
	 * and serves only as a holder of static constants.
	 */
	;
	/**
	 * CLASS_ID and CLASS_ID_ATT_KEY hold the same "ClassId" value, so either name yields the same
	 * key.
	 */
	public static final String STATUS_DIALOG = "STATUS_DIALOG";
	public static final String LAST_TIME_UPDATE = "LAST_TIME_UPDATE";
	public static final String UPLINK = "uplink";
	public static final String DOWNLINK = "downlink";
	public static final String ISLISCPDLCOUT = "ISLISCPDLCOUT";
	public static final String CLASS_ID = "ClassId";
	public static final String TIMESTAMP_ATT_KEY = "timestamp";
	public static final String ISLISCPDLCIN = "ISLISCPDLCIN";
	public static final String STATUS_DIALOG_CLOSE = "CLOSE";
	public static final String VIF_ID = "VIF_ID";
	public static final String LAST_DIALOG_DIRECTION = "LAST_DIRECTION";
	public static final String PACKAGE_TAG = "Package";
	public static final String NETMESSAGE_TAG = "NetMessage";
	public static final String ID_ATT_KEY = "Id";
	public static final String CLASS_ID_ATT_KEY = "ClassId";
	public static final String DIRECTION_ATT_KEY = "DirectionID";
	public static final String MIN_ATT_KEY = "MIN";
	public static final String MRN_ATT_KEY = "MRN";
	public static final String POINT_NAME_TAG = "PointName";
	public static final String LOCATION_DESIGNATOR_TAG = "LocationDesignator";
	
	/**
	 * These are the label strings returned by VIFMessage.getHumanReadbleMessageId; UNABLE has no
	 * id of its own and is picked there by direction.
	 */
	public static final String TOW = "TOW";
	public static final String PROCEED_TO = "PROCEED TO";
	public static final String REQUEST_TOW = "REQUEST TOW";
	public static final String REQUEST_PROCEED_TO = "REQUEST PROCEED TO";
	public static final String HOLD = "HOLD";
	public static final String UNABLE = "UNABLE";
	public static final String STANDBY = "STANDBY";
	public static final String WILCO = "WILCO";

		/**
		 * These ids are compile-time constants, so they can serve as case labels in VIFMessage's
		 * switch; giving two of them the same value would make that switch fail to compile.
		 */
		public static final int TOW_MESSAGE_ID = 420;
		public static final int PROCEED_TO_MESSAGE_ID = 419;
	public static final int HOLD_MESSAGE_ID = 311;
	public static final int STANDBY_MESSAGE_ID = 1;
	public static final int REQUEST_TOW_MESSAGE_ID = 138;
	public static final int REQUEST_PROCEED_TO_MESSAGE_ID = 181;
	public static final int VEHICLE_WILCO_MESSAGE_ID = 0;
	public static final int VEHICLE_STANDBY_MESSAGE_ID = 2;

	
}
