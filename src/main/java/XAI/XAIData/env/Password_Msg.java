/*
 * Decodes a password message from a byte array into three short fields and a password string,
 * reading them in a fixed order through one Utils.BytePosition cursor. The getters and setters
 * expose or replace the decoded values.
 */
package XAI.XAIData.env;

import XAI.XAIUtilities.Utils;

public class Password_Msg {

	public final static short C_PASS_TEXT_LENGTH = 10;

	private short passw_action;
	private short spv_type;
	private short spv_enable;
	private String password;

	public short getPassw_action() {
		return passw_action;
	}

	public void setPassw_action(short passw_action) {
		this.passw_action = passw_action;
	}

	public short getSpv_type() {
		return spv_type;
	}

	public void setSpv_type(short spv_type) {
		this.spv_type = spv_type;
	}

	public short getSpv_enable() {
		return spv_enable;
	}

	public void setSpv_enable(short spv_enable) {
		this.spv_enable = spv_enable;
	}

	public String getPassword() {
		return password;
	}

	public void setPassword(String password) {
		this.password = password;
	}

	/**
	 * Field order must match the message layout. Each read continues from where the previous one
	 * left pos, so reordering these lines shifts every later field.
	 */
	public void init(byte[] data) {
		Utils.BytePosition pos = new Utils.BytePosition();
		this.passw_action = Utils.getShortFromByte(pos, data);
		this.spv_type = Utils.getShortFromByte(pos, data);
		this.spv_enable = Utils.getShortFromByte(pos, data);
		this.password = Utils.byteArrayToStringUTF8(pos, data, C_PASS_TEXT_LENGTH);
	}

}
