/*
 * Reads a user notification in a fixed field order: a username of length 20, four unsigned bytes
 * for local setting, role, group and log status, and two LogTime stamps for access and exit. These
 * are followed by a name and a surname of length 21 each and a final unsigned byte. One
 * BytePosition is passed through every read, including both LogTime.init calls, so each field
 * starts where the previous one ended.
 */
package XAI.XAIData.env;

import XAI.XAIUtilities.Utils;

public class LDAPNotify_Msg {

    public static final short C_MAX_USER_NAME = 20;
    /**
     * Name and surname use 21 while the username uses 20; changing either length shifts every
     * later field.
     */
    public static final short C_MAX_NAME = 21;
    private String username;
    private short local_setting;
    private short role;
    private short group_belonging;
    private short log_status;
    private LogTime access_time;
    private LogTime exit_time;
    private String name;
    private String surname;
    private short civ_mil_supervisor;

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public short getLocal_setting() {
        return local_setting;
    }

    public void setLocal_setting(short local_setting) {
        this.local_setting = local_setting;
    }

    public short getRole() {
        return role;
    }

    public void setRole(short role) {
        this.role = role;
    }

    public short getGroup_belonging() {
        return group_belonging;
    }

    public void setGroup_belonging(short group_belonging) {
        this.group_belonging = group_belonging;
    }

    public short getLog_status() {
        return log_status;
    }

    public void setLog_status(short log_status) {
        this.log_status = log_status;
    }

    public LogTime getAccess_time() {
        return access_time;
    }

    public void setAccess_time(LogTime access_time) {
        this.access_time = access_time;
    }

    public LogTime getExit_time() {
        return exit_time;
    }

    public void setExit_time(LogTime exit_time) {
        this.exit_time = exit_time;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getSurname() {
        return surname;
    }

    public void setSurname(String surname) {
        this.surname = surname;
    }

    public short getCiv_mil_supervisor() {
        return civ_mil_supervisor;
    }

    public void setCiv_mil_supervisor(short civ_mil_supervisor) {
        this.civ_mil_supervisor = civ_mil_supervisor;
    }

    public void init(byte[] data) throws Exception {
        Utils.BytePosition chunk = new Utils.BytePosition();
        username = Utils.byteArrayToStringUTF8(chunk, data, C_MAX_USER_NAME);
        local_setting = (short) Utils.getUcharFromByte(chunk, data);
        role = (short) Utils.getUcharFromByte(chunk, data);
        group_belonging = (short) Utils.getUcharFromByte(chunk, data);
        log_status = (short) Utils.getUcharFromByte(chunk, data);
        // Fresh LogTime objects are built on each init, so stamps returned from an earlier call
        // are not changed by this one.
        access_time = new LogTime();
        access_time.init(chunk, data);
        exit_time = new LogTime();
        // The exit time follows the access time directly, and swapping these two calls would swap
        // the two stamps.
        exit_time.init(chunk, data);
        name = Utils.byteArrayToStringUTF8(chunk, data, C_MAX_NAME);
        surname = Utils.byteArrayToStringUTF8(chunk, data, C_MAX_NAME);
        // This is the last field; any bytes after it in the buffer are ignored.
        civ_mil_supervisor = (short) Utils.getUcharFromByte(chunk, data);
    }
}
