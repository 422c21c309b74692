/*
 * Reads a short user notification: a username of length 20 followed by two unsigned bytes, role
 * and then log status.
 */
package XAI.XAIData.env;

import XAI.XAIUtilities.Utils;

public class LDAPC2Notify_Msg {

    public static final short MAX_USER_NAME = 20;
    private String username;
    private short role;
    private short log_status;

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public short getRole() {
        return role;
    }

    public void setRole(short role) {
        this.role = role;
    }

    public short getLog_status() {
        return log_status;
    }

    public void setLog_status(short log_status) {
        this.log_status = log_status;
    }

    public void init(byte[] data) {
        Utils.BytePosition chunk = new Utils.BytePosition();
        // Reading starts at a fresh position, so the buffer must begin with this message and not
        // with a header.
        username = Utils.byteArrayToStringUTF8(chunk, data, MAX_USER_NAME);
        role = (short) Utils.getUcharFromByte(chunk, data);
        log_status = (short) Utils.getUcharFromByte(chunk, data);
    }
}
