package XAI.XAIData.env;

import XAI.XAIUtilities.Utils;

/**
 * <p><b>General Description:</b></p>
 * <p>
 *     This class is used to receive the information for the login.
 * <p>
 */
public class LoginData_Msg {
	// Constants
	public static final short C_MAX_LOGIN_CONSOLE_NUM = 255;
	
	// Class members
	// number of logged in consoles
	private int numOfConsole;
	// new array
	private LoginDataConsole[] newLoginData;

	public LoginData_Msg() {

	}

	public int getNumOfConsole() {
		return numOfConsole;
	}

	public void setNumOfConsole(int numOfConsole) {
		this.numOfConsole = numOfConsole;
	}

	public LoginDataConsole[] getNewLoginData() {
		return newLoginData;
	}

	public void setNewLoginData(LoginDataConsole[] newLoginData) {
		this.newLoginData = newLoginData;
	}

	// Decode the input raw data
	public void init(byte[] data) throws Exception {
		// The message opens with one skipped byte, then the console count, capped at 255. Records
		// follow back to back and share one pos.
		Utils.BytePosition pos = new Utils.BytePosition();

		Utils.getUcharFromByte(pos, data); // dummy
		numOfConsole = Utils.getIntFromByte(pos, data);
		if (numOfConsole > C_MAX_LOGIN_CONSOLE_NUM)
			numOfConsole = C_MAX_LOGIN_CONSOLE_NUM;

		// A zero or negative count leaves newLoginData as it was, which is null on a fresh object.
		if (numOfConsole > 0) {
			newLoginData = new LoginDataConsole[numOfConsole];
			for (int i = 0; i < numOfConsole; i++) {
				LoginDataConsole value = new LoginDataConsole();
				value.init(pos, data);
				newLoginData[i] = value;
			}
		}
	}
}
