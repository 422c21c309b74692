package XAI.XAIComponents.EnvController;

import DormeMex.CDBMessage;

import XAI.XAIData.env.LDAPNotify_Msg;
import XAI.XAIUtilities.Utils;

import applicationLIS.BlackBoardConstants_LIS;

import com.gifork.blackboard.BlackBoardUtility;
import com.gifork.commons.data.IRawData;
import com.gifork.commons.data.RawDataFactory;
import com.gifork.commons.log.LoggerFactory;
import com.leonardo.infrastructure.Strings;
import com.leonardo.infrastructure.log.ILogger;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * LDAPElaboration is designed to handle the storage, decoding, and encoding of
 * LDAP (Lightweight Directory Access Protocol) messages. This class processes
 * LDAP notification messages, decodes them, and encodes them to the Blackboard
 * system for further use.
 */
public class LDAPElaboration {

	private static final ILogger logger = LoggerFactory.CreateLogger(LDAPElaboration.class);

	/**
	 * The singleton instance of LDAPElaboration.
	 */
	private static final LDAPElaboration instance = new LDAPElaboration();

	/**
	 * Flag to indicate if an LDAP message has been received.
	 */
	private boolean msgReceived = false;

	/**
	 * Instance of the LDAP notification message (LDAPNotify_Msg).
	 */
	private LDAPNotify_Msg msg = new LDAPNotify_Msg();

	/**
	 * Returns the singleton instance of LDAPElaboration.
	 *
	 * @return the instance of LDAPElaboration.
	 */
	public static LDAPElaboration getInstance() {
		return instance;
	}

	/**
	 * Decodes the CDB message and processes the LDAP data.
	 *
	 * @param cdbMessage the CDB message containing the LDAP data.
	 * @throws Exception if any error occurs during the decoding process.
	 */
	public void decodeMsg(final CDBMessage cdbMessage) throws Exception {
		// decode LDAP message from CDB message, update the message attribute
		decodeMsgCDB(cdbMessage);
		// initialize the message received flag
		if (!msgReceived) {
			msgReceived = true;
		}

		sendData();
	}

	/**
	 * Sends the LDAP data to the Blackboard after encoding it.
	 */
	private void sendData() {
		if (!msgReceived) {
			return;
		}

		encodeMsgToBlackboard();
	}

	/**
	 * Decodes the LDAP message from a CDB message.
	 *
	 * @param cdbMessage the CDB message containing the LDAP data.
	 * @throws Exception if any error occurs during the decoding process.
	 */
	private void decodeMsgCDB(final CDBMessage cdbMessage) throws Exception {
		// initialize the message attribute
		msg.init(cdbMessage.getPayload());
	}

	/**
	 * Adds the encoded LDAP data to the Blackboard.
	 */
	private void encodeMsgToBlackboard() {
		// put LDAP data message encoded to Blackboard
		IRawData message = encodeToRawData();
		BlackBoardUtility.addData(BlackBoardConstants_LIS.DataType.ENV_LDAP.name(), message);
	}

	/**
	 * Sets the LDAP message for testing purposes.
	 *
	 * @param msg_test the LDAP notification message to be set for testing.
	 */
	public void setMsg_Test(final LDAPNotify_Msg msg_test) {
		msg = msg_test;
		msgReceived = true;
	}

	/**
	 * Encodes the LDAP message into a raw data format for storing in the Blackboard.
	 *
	 * @return the encoded LDAP data as IRawData.
	 */
	public IRawData encodeToRawData() {
		String appoResult = "";
		String appoFixed = "";

		IRawData json = RawDataFactory.create();

		appoResult = "";
		appoFixed = msg.getUsername().replaceAll("[^\\u0000-\\uFFFF]", "");
		try {
			appoResult = Utils.trimSpaceAndZeroesEndString(appoFixed);
		} catch (Exception e) {
			logger.logError("encodeToRawData", e);
		}
		if (msg.getLog_status() == 1) {
			json.put("LDAP_USERNAME", appoResult.trim());
			json.put("LDAP_ACCESS_TIME_DAY", msg.getAccess_time().day);
			json.put("LDAP_ACCESS_TIME_MONTH", msg.getAccess_time().month);
			json.put("LDAP_ACCESS_TIME_YEAR", msg.getAccess_time().year);
			json.put("LDAP_ACCESS_TIME_HOUR", msg.getAccess_time().hour);
			json.put("LDAP_ACCESS_TIME_MINUTE", msg.getAccess_time().minutes);
			json.put("LDAP_ACCESS_TIME_SECOND", msg.getAccess_time().seconds);
		} else {
			json.put("LDAP_USERNAME", "");
			json.put("LDAP_ACCESS_TIME_DAY", "");
			json.put("LDAP_ACCESS_TIME_MONTH", "");
			json.put("LDAP_ACCESS_TIME_YEAR", "");
			json.put("LDAP_ACCESS_TIME_HOUR", "");
			json.put("LDAP_ACCESS_TIME_MINUTE", "");
			json.put("LDAP_ACCESS_TIME_SECOND", "");
		}
		json.put("LDAP_LOCALSETTING", msg.getLocal_setting());
		json.put("LDAP_ROLE", msg.getRole());
		json.put("LDAP_GROUP_BELONGING", msg.getGroup_belonging());
		json.put("LDAP_LOG_STATUS", msg.getLog_status());
		appoResult = "";
		appoFixed = msg.getName().replaceAll("[^\\u0000-\\uFFFF]", "");
		try {
			appoResult = Utils.trimSpaceAndZeroesEndString(appoFixed);
		} catch (Exception e) {
			logger.logError("encodeToRawData", e);
		}
		json.put("LDAP_NAME", appoResult.trim());
		appoResult = "";
		appoFixed = msg.getSurname().replaceAll("[^\\u0000-\\uFFFF]", "");
		try {
			appoResult = Utils.trimSpaceAndZeroesEndString(appoFixed);
		} catch (Exception e) {
			logger.logError("encodeToRawData", e);
		}
		json.put("LDAP_SURNAME", appoResult.trim());
		json.put("LDAP_CIV_MIL_SUPERVISOR", msg.getCiv_mil_supervisor());

		json.put("LDAP_ROLE", msg.getRole());
		json.put("LDAP_GROUP_BELONGING", msg.getGroup_belonging());
		json.put("LDAP_LOCALSETTING", msg.getLocal_setting());

		// log exit data
		json.put("LDAP_EXIT_TIME_DAY", msg.getExit_time().day);
		json.put("LDAP_EXIT_TIME_MONTH", msg.getExit_time().month);
		json.put("LDAP_EXIT_TIME_YEAR", msg.getExit_time().year);
		json.put("LDAP_EXIT_TIME_HOUR", msg.getExit_time().hour);
		json.put("LDAP_EXIT_TIME_MINUTE", msg.getExit_time().minutes);
		json.put("LDAP_EXIT_TIME_SECOND", msg.getExit_time().seconds);

		// string formats
		json.put("LDAP_ACCESS_TIME", getStringFormatAccessTime());
		json.put("LDAP_EXIT_TIME", "");
		return json;

	}

	/**
	 * Returns the access time of the user as a formatted string.
	 * The format is "dd/MM/yyyy HH:mm:ss".
	 *
	 * @return The access time as a formatted string. If the access time is invalid
	 * (i.e., year, month, or day is not positive), an empty string is returned.
	 */
	public String getStringFormatAccessTime() {

		final String loggerCaller = "getStringFormatAccessTime()";

		SimpleDateFormat dateFormat = new SimpleDateFormat("dd/MM/yyyy HH:mm:ss");
		String accessTime = "";
		if (msg.getAccess_time().year > 0 && msg.getAccess_time().month > 0 && msg.getAccess_time().day > 0) {

			try {
				String date = Strings.concat(String.valueOf(msg.getAccess_time().day), "/", String.valueOf(msg.getAccess_time().month), "/", String.valueOf(msg.getAccess_time().year));
				String time = Strings.concat(String.valueOf(msg.getAccess_time().hour), ":", String.valueOf(msg.getAccess_time().minutes), ":", String.valueOf(msg.getAccess_time().seconds));
				Date parsedDate = dateFormat.parse(Strings.concat(date, " ", time));
				accessTime = dateFormat.format(parsedDate);
			} catch (ParseException e) {
				logger.logError(loggerCaller, e);
			}
		}
		return accessTime;
	}
}
