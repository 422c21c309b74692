/*
 * Collects the key strings used for login data as static constants inside an enum that declares no
 * values, so the type serves only as a holder and has no instances.
 */
package XAI.XAIData.env;

public enum LoginDataBlackboardTags {
	;
	public static final String LOGIN_DATA_NUM = "physConsoleNum";
	public static final String LOGIN_DATA_LIST = "physConsoleList";
	public static final String LOGIN_PHYS_CONSOLE_NAME = "physConsoleName";
	public static final String LOGIN_USERNAME = "userName";
	public static final String LOGIN_SECTOR = "sector";
	public static final String LOGIN_STATUS = "logStatus";
	public static final String LOGIN_TIME = "loginTime";
	public static final String LOGOUT_TIME = "logoutTime";
	public static final String LOGIN_TUBETIME = "tubeTime";
}
