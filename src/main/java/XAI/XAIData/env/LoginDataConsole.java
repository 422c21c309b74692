/*
 * Decodes one console's login record from a binary buffer and turns its login time into text. init
 * reads fixed-width fields from a position passed in by the caller, so several records can be read
 * one after another from one buffer. getDateAccessTime turns the stored day, month, year and time
 * parts into a Date. getStringFormatTubeTime compares that Date with the current environment time
 * taken from the blackboard to report how long the console has been logged in.
 */
package XAI.XAIData.env;

import XAI.XAIUtilities.Utils;

import applicationLIS.BlackBoardConstants_LIS;

import com.gifork.blackboard.BlackBoardUtility;
import com.gifork.commons.data.IRawData;
import com.gifork.commons.log.LoggerFactory;
import com.leonardo.infrastructure.log.ILogger;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Optional;
import java.util.concurrent.TimeUnit;

/**
 * <p><b>General Description:</b></p>
 * <p>
 *     This class is used to store the login data of a single console.
 * </p>
 *
 */
public class LoginDataConsole {
    private static final ILogger logger = LoggerFactory.CreateLogger(LoginDataConsole.class);

    /**
     * Byte widths of the fixed-length text fields read by init; C_NAME_LENGTH is used only for two
     * fields that are read and thrown away.
     */
    public static final short C_CONSOLE_LENGTH = 3;
    public static final short C_USERNAME_LENGTH = 20;
    public static final short C_NAME_LENGTH = 21;
    public static final short C_SECTOR_LENGTH = 3;

    public String getPhysConsoleName() {
        return physConsoleName;
    }

    public void setPhysConsoleName(String physConsoleName) {
        this.physConsoleName = physConsoleName;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getSector() {
        return sector;
    }

    public void setSector(String sector) {
        this.sector = sector;
    }

    public boolean isLoginStatus() {
        return loginStatus;
    }

    public void setLoginStatus(boolean loginStatus) {
        this.loginStatus = loginStatus;
    }

    public short getLoginDay() {
        return loginDay;
    }

    public void setLoginDay(short loginDay) {
        this.loginDay = loginDay;
    }

    public short getLoginMonth() {
        return loginMonth;
    }

    public void setLoginMonth(short loginMonth) {
        this.loginMonth = loginMonth;
    }

    public short getLoginYear() {
        return loginYear;
    }

    public void setLoginYear(short loginYear) {
        this.loginYear = loginYear;
    }

    public short getLoginHour() {
        return loginHour;
    }

    public void setLoginHour(short loginHour) {
        this.loginHour = loginHour;
    }

    public short getLoginMinutes() {
        return loginMinutes;
    }

    public void setLoginMinutes(short loginMinutes) {
        this.loginMinutes = loginMinutes;
    }

    public short getLoginSeconds() {
        return loginSeconds;
    }

    public void setLoginSeconds(short loginSeconds) {
        this.loginSeconds = loginSeconds;
    }

    public static ILogger getLogger() {
        return logger;
    }

    public LoginDataConsole() {
        super();
    }

    /**
     * These defaults stay until init runs; a zero day, month or year makes the time methods treat
     * the login time as unset.
     */
    private String physConsoleName = "";
    private String username = "";
    private String sector = "";
    private boolean loginStatus = false;
    private short loginDay = 0;
    private short loginMonth = 0;
    private short loginYear = 0;
    private short loginHour = 0;
    private short loginMinutes = 0;
    private short loginSeconds = 0;

    /**
     * Reads fields in wire order, so the order of these calls is the record layout and must not
     * change; the year is read as a short while the other date parts are single bytes.
     */
    public void init(Utils.BytePosition pos, byte[] data){

        physConsoleName = Utils.byteArrayToStringUTF8(pos, data, C_CONSOLE_LENGTH).trim();
        username = Utils.byteArrayToStringUTF8(pos, data, C_USERNAME_LENGTH).trim();
        sector = Utils.byteArrayToStringUTF8 (pos, data, C_SECTOR_LENGTH).trim();
        loginStatus = Utils.getBooleanFromByte(pos, data);
        loginDay = ((short)Utils.getUcharFromByte(pos, data));
        loginMonth = ((short)Utils.getUcharFromByte(pos, data));
        loginYear = Utils.getShortFromByte(pos, data);
        loginHour = ((short)Utils.getUcharFromByte(pos, data));
        loginMinutes = ((short)Utils.getUcharFromByte(pos, data));
        loginSeconds = ((short)Utils.getUcharFromByte(pos, data));

        // The values read below are discarded, but the reads still move pos past the rest of the
        // record, so a caller looping over consoles with the same position starts the next read at
        // the next record.
        Utils.getUcharFromByte(pos, data); //dummy
        Utils.getUcharFromByte(pos, data); //dummy
        Utils.getShortFromByte(pos, data); //dummy
        Utils.getUcharFromByte(pos, data); //dummy
        Utils.getUcharFromByte(pos, data); //dummy
        Utils.getUcharFromByte(pos, data); //dummy
        Utils.byteArrayToStringUTF8(pos, data, C_NAME_LENGTH).trim(); //dummy
        Utils.byteArrayToStringUTF8(pos, data, C_NAME_LENGTH).trim(); //dummy
        Utils.getUcharFromByte(pos, data); //dummy
    }

    /**
     * Returns only the HH:mm:ss part of the login time, or an empty string when any date part is
     * zero or the text fails to parse. Unpadded parts still parse under the padded pattern, and
     * formatting pads them: day 5, month 3, year 2024 and 9:7:4 give 05/03/2024 09:07:04, and
     * substring from index 11 keeps 09:07:04.
     */
    public String getStringFormatLoginTime(){
        SimpleDateFormat dateFormat  = new SimpleDateFormat("dd/MM/yyyy HH:mm:ss");
        String result = "";
        if (loginYear > 0 && loginMonth > 0 && loginDay > 0) {
            try {
                String date = loginDay + "/" + loginMonth + "/" + loginYear;
                String time = loginHour + ":" + loginMinutes + ":" + loginSeconds;
                Date parsedDate = dateFormat.parse(date + " " + time);
                String loginTime = dateFormat.format(parsedDate);
                result = loginTime.substring(11);
            } catch (ParseException e) {
                logger.logError("Error: ", e);
            }
        }
        return result;
    }

    public String getStringFormatTubeTime() {
        final String loggerCaller = "getStringFormatTubeTime()";

        String tubeTime = "";

        // This pattern puts the month first, unlike the day-first pattern used for the login
        // fields, so the blackboard DATE string is read as month/day/year.
        SimpleDateFormat dateFormat = new SimpleDateFormat("MM/dd/yyyy HH:mm:ss");
        // get Data Opt
        Optional<IRawData> bbKsource =  BlackBoardUtility.getDataOpt(BlackBoardConstants_LIS.DataType.ENV_TIME.name());
        // try to extract date/time from json
        String currentTimeString;
        String currentDateString;
        // With no ENV_TIME data on the blackboard the method returns an empty string.
        if(bbKsource.isPresent())
        {
            IRawData json = bbKsource.get();
            currentTimeString = json.getSafeString("TIME");
            currentDateString = json.getSafeString("DATE");

            try {
                // parse current date
                Date currentDate = dateFormat.parse(currentDateString + " " + currentTimeString);
                // get login date
                Date loginDate = getDateAccessTime();

                // The absolute difference gives the same result whichever time is later. Hours are
                // not wrapped at 24 and no part is zero-padded: 3,725,000 ms gives 1 hour, 2
                // minutes and 5 seconds, shown as 1:2:5. When the login date is unset,
                // getDateAccessTime returns the time of the call, so the difference is measured
                // from now.
                long diffInMillies = Math.abs(currentDate.getTime() - loginDate.getTime());
                long seconds = TimeUnit.SECONDS.convert(diffInMillies, TimeUnit.MILLISECONDS) % 60;
                long minutes = TimeUnit.MINUTES.convert(diffInMillies, TimeUnit.MILLISECONDS) % 60;
                long hours = TimeUnit.HOURS.convert(diffInMillies, TimeUnit.MILLISECONDS);
                tubeTime = hours+":"+minutes+":"+seconds;
            } catch (ParseException e) {
                logger.logFatal(loggerCaller, e);
            }
        }
        return tubeTime;
    }

    /**
     * Builds a Date from the stored day-first login parts; when any date part is zero or parsing
     * fails, it returns the moment of the call instead of null.
     */
    public Date getDateAccessTime(){
        final String loggerCaller = "getDateAccessTime()";

        SimpleDateFormat dateFormat  = new SimpleDateFormat("dd/MM/yyyy HH:mm:ss");
        Date parsedDate = new Date();
        if (loginYear > 0 && loginMonth > 0 && loginDay > 0) {
            try {
                String date = loginDay + "/" + loginMonth + "/" + loginYear;
                String time = loginHour + ":" + loginMinutes + ":" + loginSeconds;
                parsedDate = dateFormat.parse(date + " " + time);
            } catch (ParseException e) {
                logger.logFatal(loggerCaller, e);
            }
        }
        return parsedDate;
    }
}
