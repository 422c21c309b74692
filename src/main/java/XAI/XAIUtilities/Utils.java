package XAI.XAIUtilities;

import XAI.XAIInterfaces.order.IOrderParameters;

import com.gifork.auxiliary.ConfigurationFile;
import com.gifork.blackboard.BlackBoardUtility;
import com.gifork.commons.data.IRawData;
import com.gifork.commons.log.LoggerFactory;
import com.leonardo.infrastructure.Strings;
import com.leonardo.infrastructure.log.ILogger;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;
import java.sql.Timestamp;
import java.text.DecimalFormat;
import java.time.DateTimeException;
import java.time.Instant;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.LocalTime;
import java.time.ZoneOffset;
import java.time.format.DateTimeFormatter;
import java.time.format.DateTimeParseException;
import java.util.Calendar;
import java.util.Locale;
import java.util.Optional;
import java.util.zip.DataFormatException;
import java.util.zip.Deflater;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;
import java.util.zip.Inflater;

import usi.MTCTTAParamT;

public class Utils {

    // Logger
    private static final ILogger logger = LoggerFactory.CreateLogger(Utils.class);

    public static final double C_MACH_TO_KNOTS = 666.73866;
    public static final int C_SPEED_DUMMY_VALUE = 65535;
    public static final int C_MAX_SPEED_IN_MACH = 65534;
    public static final int LEVEL_DUMMY_VALUE = 0xFFFF;
    public static final int ARC_DUMMY_VALUE = 0x8000;
    public static final int INVALID_SECTOR_ID = -1;
    public static final char SPACE = 0x20;
    // ONE DAY = 5760 quarters of minute
    public static final int ONEDAYINQUARTEROFMINUTES = 60 * 24 * 4;
    public static final int DUMMY_POINT_INDEX = 0xFF;
    public static final String MAPDBNAME = "DBNAME";
    public static final String MAPKEYID = "KEY_ID";
    public static final String MAPLOCALVISIBILITY = "LOCAL_VISIBILITY";
    public static final String UID = "UID";
    public static final int ADSU_INVALID_VALUE = 0xFFFFFFFF;
    public static final short C_BUFFERSIZE2 = 2;
    public static final short C_BUFFERSIZE3 = 3;
    public static final short C_BUFFERSIZE4 = 4;
    public static final short C_BUFFERSIZE5 = 5;
    public static final short C_BUFFERSIZE6 = 6;
    public static final short C_BUFFERSIZE8 = 8;
    public static final short C_BUFFERSIZE9 = 9;
    public static final short C_BUFFERSIZE16 = 16;
    public static final short C_BUFFERSIZE32 = 32;
    public static final short C_BUFFERSIZE80 = 80;
    public static final double FDP_FLIGHT_PRECISION = 1 / 0.0625;
    public static final int SIM_WORLD = 5;
    public static final int SIM_PLB_WORLD = 6;

    private static final DateTimeFormatter DATETIME_FORMATTER = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");

    public static final String MAXHISTORYWINDOWS = "MAXHISTORYWINDOWS";

    public static String convertQuarterMinutsToHMString(int quarter) {

        StringBuilder str = new StringBuilder();
        if (quarter > 0) {
            int hours = Math.abs(quarter / 4 / 60);
            int minutes = (quarter / 4) - hours * 60;
            str.append(String.format("%2s", hours).replace(" ", "0")).append(String.format("%2s", minutes).replace(" ", "0"));
        }
        return str.toString();
    }

    public static String convertMinutesToHMString(int inpMinutes) {

        StringBuilder str = new StringBuilder();
        int inpMinModDay = inpMinutes % 1440;
        if (inpMinModDay > 0 && inpMinModDay < 16383) {
            int hours = Math.abs(inpMinModDay / 60);
            int minutes = inpMinModDay - hours * 60;
            str.append(String.format("%2s", hours).replace(" ", "0")).append(String.format("%2s", minutes).replace(" ", "0"));
        }
        return str.toString();
    }

    //
    // PRE: time1 and time2 in 1/4 of minutes
    // POST: timeDifference returned in minutes
    // timeDifference = time2 - time1
    // 
    public static int timeMinuteQuartersDifference(int time1, int time2) {

        if (time2 < time1) {
            time2 += ONEDAYINQUARTEROFMINUTES;
        }

        time2 /= 4;
        time1 /= 4;

        int difference = time2 - time1;

        return difference;
    }


    /**
     * The getHHMMNow function.
     *
     * @return a String that contains the current time.
    */
    public static String getHHMMNow() {
        Calendar cal = Calendar.getInstance();
        int hour = cal.get(Calendar.HOUR_OF_DAY);
        int min = cal.get(Calendar.MINUTE);
        String hour_str;
        if (hour < 10) {
            hour_str = Strings.concat("0", String.valueOf(hour));
        } else {
            hour_str = String.valueOf(hour);
        }
        String min_str;
        if (min < 10) {
            min_str = Strings.concat("0", String.valueOf(min));
        } else {
            min_str = String.valueOf(min);
        }

        return Strings.concat(hour_str, min_str);
    }

    
    public static short getShortFromByte(byte[] buffer) {

        short shortMask = (short) 0x00FF;
        short result = (short) ((buffer[1] & shortMask) << 8);
        result |= buffer[0] & shortMask;

        return result;
    }

    public static int getUshortFromByteAsInt(byte[] buffer) {

        short shortVal = getShortFromByte(buffer);
        int intVal = shortVal >= 0 ? (int) shortVal : (0x10000 + shortVal);

        return intVal;

    }

    public static short getUcharFromByte(byte buffer) {
        short shortMask = (short) 0x00FF;
        return (short) (buffer & shortMask);
    }

    
    public static long getUnsignedIntFromByte(byte[] buffer) {

        long LongMask = (long) 0x000000FF;
        long result = (buffer[3] & LongMask) << 24;
        result |= (buffer[2] & LongMask) << 16;
        result |= (buffer[1] & LongMask) << 8;
        result |= buffer[0] & LongMask;

        return result;
    }

    public static class BytePosition {

        private int position;

        public BytePosition() {
            this.position = 0;
        }

        public int getPosition() {
            return this.position;
        }

        public void setPosition(int position) {
            this.position = position;
        }
    }

    
    public static short getShortFromByte(BytePosition src_pos, byte[] src_bytes) {
        final int numBytes = 2;
        return getShortFromByte(copyByte(src_pos, src_bytes, numBytes));
    }

    public static short getUCHARFromByte(BytePosition src_pos, byte[] src_bytes) {
        final int numBytes = 1;
        return getUcharFromByte((copyByte(src_pos, src_bytes, numBytes)[0]));
    }

    public static byte getUcharFromByte(BytePosition src_pos, byte[] src_bytes) {
        final int numBytes = 1;
        return (byte) getUcharFromByte((copyByte(src_pos, src_bytes, numBytes)[0]));
    }

    public static long getUnsignedIntFromByte(BytePosition src_pos, byte[] src_bytes) {
        final int numBytes = 4;
        return getUnsignedIntFromByte(copyByte(src_pos, src_bytes, numBytes));
    }

    public static String byteArrayToStringUTF8(BytePosition src_pos, byte[] src_bytes, int numBytes) {
        byte[] tmp1 = copyByte(src_pos, src_bytes, numBytes);
        return byteArrayToStringUTF8(tmp1);
    }

    public static boolean getBooleanFromByte(BytePosition src_pos, byte[] src_bytes) {
        final int numBytes = 1;
        byte value = (byte) getUcharFromByte((copyByte(src_pos, src_bytes, numBytes)[0]));
        return value == 1;
    }

    public static byte[] copyByte(BytePosition src_pos, byte[] src_bytes, int byteToCopy) {
        byte[] dst_bytes = new byte[byteToCopy];
        if ((src_pos.position + byteToCopy) <= src_bytes.length) {
            dst_bytes = copyByte(src_pos.position, src_bytes, byteToCopy);
            src_pos.position = src_pos.position + byteToCopy;
        }
        return dst_bytes;
    }

    public static float getFloatFromByte(BytePosition src_pos, byte[] src_bytes) {
        final int numBytes = 4;
        return getFloatFromByte(copyByte(src_pos, src_bytes, numBytes));
    }

    private static float getFloatFromByte(byte[] buffer) {
        return ByteBuffer.wrap(buffer).order(ByteOrder.LITTLE_ENDIAN).getFloat();
    }

    public static int getIntFromByte(BytePosition src_pos, byte[] src_bytes) {
        final int numBytes = 4;
        return getIntFromByte(copyByte(src_pos, src_bytes, numBytes));
    }

    private static int getIntFromByte(byte[] buffer) {
        return ByteBuffer.wrap(buffer).order(ByteOrder.LITTLE_ENDIAN).getInt();
    }

    public static String getFormatDateTime(LocalDateTime date, String dateFormat) {

        String formatDateTime = "";
        if (date == null) {
            return formatDateTime;
        }

        DateTimeFormatter formatter = DateTimeFormatter.ofPattern(dateFormat);
        try {
            formatDateTime = date.format(formatter);
        } catch (DateTimeException e) {
            logger.logFatal("Fatal:", e);
        }
        return formatDateTime;

    }

    public static LocalDateTime epochSecondsToLocalDateTime(long epochSeconds) {

        LocalDateTime date;
        try {
            Instant instant = Instant.ofEpochSecond(epochSeconds);
            date = LocalDateTime.ofInstant(instant, ZoneOffset.UTC);
        } catch (DateTimeException e) {
            // return default 1970-01-01T00:00
            date = LocalDateTime.of(1970, 1, 1, 0, 0, 0);
            logger.logFatal("Fatal:", e);
        }
        return date;

    }

    public static LocalDate initLocalDate(BytePosition src_pos, byte[] src_bytes) {

        int year = getShortFromByte(src_pos, src_bytes);
        int month = getUcharFromByte(src_pos, src_bytes);
        int dayOfMonth = getUcharFromByte(src_pos, src_bytes);
        LocalDate date;
        try {
            date = LocalDate.of(year, month, dayOfMonth);
        } catch (DateTimeException e) {
            // return default 1970-01-01
            date = LocalDate.of(1970, 1, 1);
            logger.logFatal("Fatal:", e);
        }
        return date;
    }

    public static LocalTime initLocalTime(BytePosition src_pos, byte[] src_bytes) {

        int hour = getUcharFromByte(src_pos, src_bytes);
        int minute = getUcharFromByte(src_pos, src_bytes);
        int second = getUcharFromByte(src_pos, src_bytes);
        LocalTime time;
        try {
            time = LocalTime.of(hour, minute, second);
        } catch (DateTimeException e) {
            // return default 00:00:00
            time = LocalTime.of(0, 0, 0);
            logger.logFatal("Fatal:", e);
        }
        return time;
    }

    public static LocalDateTime initLocalDateTime(BytePosition src_pos, byte[] src_bytes) {

        LocalDate date = initLocalDate(src_pos, src_bytes);
        LocalTime time = initLocalTime(src_pos, src_bytes);
        return LocalDateTime.of(date, time);
    }

    public static int parteIntera(short qnh) {
        String qnhhex = Integer.toHexString(qnh);
        int parteintera_short = 0;
        if (qnhhex.length() >= 3) {
            String parteintera = qnhhex.substring(0, 3);
            String newparteintera = Strings.concat("0x", parteintera);
            parteintera_short = Integer.decode(newparteintera);
        }
        return parteintera_short;
    }

    public static int parteDecimale(short qnh) {
        String qnhhex = Integer.toHexString(qnh);
        int partedecimale_short = 0;
        if (qnhhex.length() >= 4) {
            String partedecimale = qnhhex.substring(3);
            String newpartedecimale = Strings.concat("0x", partedecimale);
            partedecimale_short = Integer.decode(newpartedecimale);
        }
        return partedecimale_short;
    }

    public static Integer roundToInt(double a) {
        return (a - (int) a) > 0.5 ? ((int) a + 1) : (int) a;
    }

    public static String convertKnotsToMach(Integer spdKnots) {
        if (spdKnots == Utils.C_SPEED_DUMMY_VALUE
                || spdKnots < 0) {
            return "";
        } else if (spdKnots == Utils.C_MAX_SPEED_IN_MACH) {
            return "1+";
        }
        double speedCMach = (spdKnots.doubleValue() / Utils.C_MACH_TO_KNOTS) * 100.0;
        double speedMach = Utils.roundToInt(speedCMach) * 0.01;
        String speedMachStr = String.format(Locale.US, "%.2f", speedMach);
        if (speedMach >= 1.0) {
            speedMachStr = "1+";
        }
        return speedMachStr;
    }

    public static String convertMachToKnots(Integer spdMach) {

        if (spdMach == Utils.C_SPEED_DUMMY_VALUE
                || spdMach < 0) {
            return "";
        } else if (spdMach == Utils.C_MAX_SPEED_IN_MACH) {
            return "640";
        }
        double speedCKnots = ((spdMach.doubleValue() / 100.0) * Utils.C_MACH_TO_KNOTS);
        Integer speedKnots = Utils.roundToInt(speedCKnots);

        return String.valueOf(speedKnots);
    }

    public static String convertCMachToMach(Integer spdCMach) {
        if (spdCMach == Utils.C_SPEED_DUMMY_VALUE
                || spdCMach < 0) {
            return "";
        } else if (spdCMach == Utils.C_MAX_SPEED_IN_MACH) {
            return "1+";
        }

        double speedMach = spdCMach * 0.01;
        return String.format(Locale.US, "%.2f", speedMach);
    }

    public static boolean isPresentInTable(String name, String[] nameTable) {

        if (name == null || nameTable == null) {
            return false;
        }

        for (String element : nameTable) {
            if (name.equals(element)) {
                return true;
            }
        }
        return false;
    }

    public static byte copyByte(int src_pos, byte[] src_bytes) {
        return src_bytes[src_pos];
    }

    public static int getUshortFromShort(short buffer) {

        return (int) buffer & 0xFFFF;
    }

    
    public static String byteArrayToStringUTF8(byte[] bytes) {
        int somma = 0;
        String returnString = "";
        for (byte element : bytes) {
            somma += element;
        }
        if (somma != 0) {
            returnString = new String(bytes, StandardCharsets.UTF_8);
        }
        return returnString;

    }

    public static String byteArrayToString(byte[] bytes, String charsetName) {

        String returnString = "";

        try {
            returnString = new String(bytes, charsetName);
        } catch (Exception e) {
            logger.logError("Error in byteArrayToString: ", e);
        }

        return returnString;

    }

    public static int isDoubleOrInt(String num) {
        try {
            Integer.parseInt(num);
            return 0;
        } catch (Exception e) {
            try {
                Double.parseDouble(num);
                return 1;
            } catch (Exception exception) {
                return -1;
            }
        }
    }

    public static String trimSpaceEndString(String stringToTrim) {

        return stringToTrim.replaceAll("\\s+$", "");

    }

    public static String trimSpaceAndZeroesEndString(String stringToTrim) {
        String appoString = stringToTrim.replaceAll("\\u0000", "");
        return appoString.replaceAll("\\s+$", "");
    }

    public static int getBit(byte[] b, int position) {
        int bytePosition = position / 8;
        int bitPosition = position % 8;
        if (bytePosition < b.length) {
            return b[bytePosition] >> bitPosition & 1;
        } else {
            return 0;
        }
    }

    /**
     * It removes characters not valid from the input string: removes non ASCII
     * characters, symbols and non-printing sequence of control characters
     * (including the various line breaks and tabs)
     *
     * @param str input string
     * @return the input string having non valid characters replaced by space
     */
    public static String removeNotValidChar(String str) {
        String ret = str;
        ret = removeNonAscii(ret);
        ret = removeNonPrintable(ret);
        ret = removeSomeControlChar(ret);
        ret = removeFullControlChar(ret);
        return ret;
    }

    /**
     * It removes non ASCII characters from the input string by replacing them
     * with spaces.
     *
     * @param str input string
     * @return the input string having non ASCII characters replaced by space.
     */
    private static String removeNonAscii(String str) {
        return str.replaceAll("[^\\x00-\\x7F]", " ");

    }

    /**
     * It removes non printable characters from the input string by replacing
     * them with spaces.
     *
     * @param str input string
     * @return the input string having non printable characters replaced by
     * space.
     */
    private static String removeNonPrintable(String str) {
        return str.replaceAll("[\\p{C}]", " ");
    }

    /**
     * It removes control, format, private use and unassigned characters from
     * the input string by replacing them with spaces.
     *
     * @param str input string
     * @return the input string having those characters replaced by space.
     */
    public static String removeSomeControlChar(String str) {
        return str.replaceAll("[\\p{Cntrl}\\p{Cc}\\p{Cf}\\p{Co}\\p{Cn}]", " ");
    }

    /**
     * It removes all control characters from the input string by replacing them
     * with spaces.
     *
     * @param str input string
     * @return the input string having all control characters replaced by space.
     */
    public static String removeFullControlChar(String str) {
        return removeNonPrintable(str).replaceAll("[\\r\\n\\t]", " ");
    }

    public static boolean isValidLevel(int level) {
        return level > 0 && level != LEVEL_DUMMY_VALUE;
    }

    public static boolean isValidArc(int arc) {
        return arc != 0 && arc != ARC_DUMMY_VALUE;
    }

    public static String getHHMMSS(LocalDateTime localDateTime) {
        String hhmmss
                = Utils.get2CHR(localDateTime.getHour())
                + Utils.get2CHR(localDateTime.getMinute())
                + Utils.get2CHR(localDateTime.getSecond());
        return hhmmss;
    }

    public static String get2CHR(int valueInt) {
        String appoResult = String.valueOf(valueInt);
        if (valueInt < 10) {
            appoResult = Strings.concat("0", appoResult);
        }
        return appoResult;
    }

    public static int getHour(String hhmmss) {

        int appoResult = 0;
        if (hhmmss.equals("") || hhmmss.equals("00") || hhmmss.equals("0000") || hhmmss.equals("000000") || hhmmss.length() < 2) {
            return appoResult;
        }

        String appoMin = hhmmss.substring(0, 2);
        if (Utils.isNumeric(appoMin)) {
            appoResult = Integer.parseInt(appoMin);
        }
        return appoResult;
    }

    public static int getMin(String hhmmss) {

        int appoResult = 0;
        if (hhmmss.equals("") || hhmmss.equals("00") || hhmmss.equals("0000") || hhmmss.equals("000000") || hhmmss.length() < 4) {
            return appoResult;
        }

        String appoMin = hhmmss.substring(2, 4);
        if (Utils.isNumeric(appoMin)) {
            appoResult = Integer.parseInt(appoMin);
        }
        return appoResult;

    }

    public static boolean isNumeric(String s) {
        boolean numerico = true;
        char[] sequenza = s.toCharArray();
        for (char element : sequenza) {
            try {
                Integer.parseInt(Character.toString(element));
            } catch (Exception e) {
                numerico = false;
            }
        }
        return numerico;
    }

    public static String getLbl(LocalDateTime appoLocalDateTime) {

        String appoResult = "";
        if (appoLocalDateTime != null) {
            String hhmmss = Utils.getHHMMSS(appoLocalDateTime);
            appoResult = Utils.get2CHR(Utils.getHour(hhmmss));
            appoResult += Utils.get2CHR(Utils.getMin(hhmmss));
        }
        return appoResult;

    }

    public static LocalDateTime getDateTime(MTCTTAParamT appoMTCTTAParamT) {

        LocalDateTime localDateTime = null;
        if (appoMTCTTAParamT != null) {

            short offSetYear = 1988;
            int annoMtdc = appoMTCTTAParamT.getYear() + offSetYear;
            if (appoMTCTTAParamT.getHours() > 0 || appoMTCTTAParamT.getMinutes() > 0 || appoMTCTTAParamT.getSeconds() > 0) {
                String dateTimeVal = Integer.toString(annoMtdc) + "-" + Utils.get2CHR(appoMTCTTAParamT.getMonth()) + "-" + Utils.get2CHR(appoMTCTTAParamT.getDay()) + " " + Utils.get2CHR(appoMTCTTAParamT.getHours()) + ":" + Utils.get2CHR(appoMTCTTAParamT.getMinutes()) + ":" + Utils.get2CHR(appoMTCTTAParamT.getSeconds());
                String dataFormat = "yyyy-MM-dd HH:mm:ss";
                DateTimeFormatter formatter = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
                localDateTime = LocalDateTime.parse(dateTimeVal, formatter);
            }

        }

        return localDateTime;
    }

    public static String getUsiValue(boolean isPresent, String valueString) {

        String valueGet = null;
        if (isPresent) {
            valueGet = valueString;
        }
        return valueGet;
    }

    public static int getUsiValue(boolean isPresent, int valueInt, int absentValue) {

        int valueGet = absentValue;
        if (isPresent) {
            valueGet = valueInt;
        }
        return valueGet;
    }

    public static byte[] getUsiValue(boolean isPresent, byte[] valueByte) {

        byte[] valueGet = null;
        if (isPresent) {
            valueGet = valueByte;
        }
        return valueGet;
    }

    public static byte getUsiValue(boolean isPresent, byte valueByte) {

        byte valueGet = 0;
        if (isPresent) {
            valueGet = valueByte;
        }
        return valueGet;
    }

    public static long getSecondsAtMidNight() {

        Calendar c = Calendar.getInstance();
        long now = c.getTimeInMillis();
        c.set(Calendar.HOUR_OF_DAY, 0);
        c.set(Calendar.MINUTE, 0);
        c.set(Calendar.SECOND, 0);
        c.set(Calendar.MILLISECOND, 0);
        long passed = now - c.getTimeInMillis();
        return passed / 1000;

    }

    public static String getTimestamp() {

        return LocalDateTime.now().format(DATETIME_FORMATTER);
    }

    public static String getTwoDigitCopRange(int range) {

        DecimalFormat twoDigitFormatter = new DecimalFormat("00");
        String rangeDigitCop;
        if (range <= 99) {
            rangeDigitCop = twoDigitFormatter.format(range);
        } else {
            rangeDigitCop = "**";
        }

        return rangeDigitCop;

    }

    public static String padStringRight(String str, int dim) {
        if (str == null) {
            return null;
        }

        String retStr = str;
        if (str.length()
                > dim) {
            retStr = str.substring(0, dim);
        }

        StringBuilder dimStr = new StringBuilder("%1$-").append(String.valueOf(dim)).append("s");
        retStr = String.format(dimStr.toString(), retStr);
        return retStr;
    }

    public static byte[] copyByte(int src_pos, byte[] src_bytes, int byteToCopy) {
        byte[] dst_bytes = new byte[byteToCopy];
        int ii = 0;
        for (int i = src_pos; i < (src_pos + byteToCopy); i++) {
            dst_bytes[ii] = src_bytes[i];
            ii++;
        }

        return dst_bytes;
    }

    public static byte[] addBytesFromInt(BytePosition dst_pos, byte[] dst_bytes, int value) {

        byte[] bytes = getBytesFromInt(value);

        return addBytes(dst_pos, dst_bytes, bytes);
    }

    public static byte[] addBytesFromShortBigEndian(BytePosition dst_pos, byte[] dst_bytes, short value) {

        byte[] bytes = getBytesFromShort(value);

        // swap the two bytes produced by getBytesFromShort
        byte[] bytesSvorticati = ByteBuffer.allocate(2).putShort(value).array();
        bytesSvorticati[0] = bytes[1];
        bytesSvorticati[1] = bytes[0];

        return addBytes(dst_pos, dst_bytes, bytesSvorticati);
    }

    public static byte[] getBytesFromShort(short value) {

        return ByteBuffer.allocate(Short.BYTES).putShort(value).array();

    }

    public static byte[] getBytesFromInt(int value) {

        return ByteBuffer.allocate(Integer.BYTES).putInt(value).array();

    }

    public static byte[] addBytes(BytePosition dst_pos, byte[] dst_bytes, byte[] bytesToCopy) {

        if ((dst_pos.getPosition() + bytesToCopy.length) <= dst_bytes.length) {
            // need copy
            int ii = dst_pos.getPosition();
            for (byte element : bytesToCopy) {
                dst_bytes[ii] = element;
                ii++;
            }
            // update position
            dst_pos.setPosition(dst_pos.getPosition() + bytesToCopy.length);
        }

        return dst_bytes;
    }

    public static byte[] addBytesFromShort(BytePosition dst_pos, byte[] dst_bytes, short value) {

        byte[] bytes = getBytesFromShort(value);

        return addBytes(dst_pos, dst_bytes, bytes);
    }

    public static byte[] addBytes(BytePosition dst_pos, byte[] dst_bytes, byte byteToCopy) {

        byte[] tmp = new byte[1];
        tmp[0] = byteToCopy;

        return addBytes(dst_pos, dst_bytes, tmp);
    }

    public static LocalDateTime getLocalDateTime(String dateTime, String dateFormat) {

        String loggerCaller = "getLocalDateTime()";
        DateTimeFormatter formatter = DateTimeFormatter.ofPattern(dateFormat);
        LocalDateTime localDateTime;
        try {
            localDateTime = LocalDateTime.parse(dateTime, formatter);
        } catch (DateTimeParseException e) {
            // return default 1970-01-01T00:00
            localDateTime = LocalDateTime.of(1970, 1, 1, 0, 0, 0);
            logger.logError(loggerCaller, e);
        }

        return localDateTime;
    }

    public static long localDateTimeToEpochSeconds(LocalDateTime date) {

        String loggerCaller = "localDateTimeToEpochSeconds()";
        long epochSec = 0;
        try {
            epochSec = date.toEpochSecond(ZoneOffset.UTC);
        } catch (DateTimeException e) {
            logger.logError(loggerCaller, e);
        }
        return epochSec;
    }

    public static Short parseShort(String value) {

        String loggerCaller = "parseShort()";
        Short result = null;

        if (checkObject(value)) {
            try {
                result = Short.parseShort(value);
            } catch (NumberFormatException e) {
                logger.logError(loggerCaller, e);
            }
        }
        return result;
    }

    public static Timestamp getTimeStamp(String date) {

        String loggerCaller = "getTimeStamp()";
        Timestamp ts = null;
        try {
            ts = Timestamp.valueOf(date);
        } catch (IllegalArgumentException e) {
            logger.logError(loggerCaller, e);
        }
        return ts;
    }

    public static Integer convertCMachToKnots(Integer spdCMach) {

        if (spdCMach == Utils.C_SPEED_DUMMY_VALUE
                || spdCMach < 0
                || spdCMach == Utils.C_MAX_SPEED_IN_MACH) {
            return null;
        }

        double speedKnots = (spdCMach * 0.01) * Utils.C_MACH_TO_KNOTS;

        // speedKnots is a double and we must output an integer value
        return Utils.roundToInt(speedKnots);
    }

    public static byte[] stringUTF8ToByteArray(String s) {
        return s.getBytes(StandardCharsets.UTF_8);
    }

    public static short[] pairsToShorts(String pairs) {
        if (pairs == null || pairs.equals("") || pairs.length() % 2 != 0) {
            return null;
        }
        short[] ans = new short[pairs.length() / 2];
        try {
            for (int i = 0; i < ans.length; i++) {
                String sub = pairs.substring(i * 2, (i + 1) * 2);
                ans[i] = Short.parseShort(sub);
            }
        } catch (NumberFormatException e) {
            logger.logError("Error: ", e);
            return null;
        }
        return ans;
    }

    public static byte setBit(byte b, int bitPosition, boolean bitIsSet) {
        if (bitIsSet) {
            return setBit(b, bitPosition);
        } else {
            return unsetBit(b, bitPosition);
        }
    }

    public static byte setBit(byte b, int bitPosition) {
        b |= (1 << bitPosition);
        return b;
    }

    public static byte unsetBit(byte b, int bitPosition) {
        b &= ~(1 << bitPosition);
        return b;
    }

    public static boolean checkObject(Object obj) {
        return obj != null;
    }

    public static String openXmlNode(String tagName) {
        StringBuilder str = new StringBuilder("<").append(tagName).append(">");
        return str.toString();
    }

    public static String closeXmlNode(String tagName) {
        StringBuilder str = new StringBuilder("</").append(tagName).append(">");
        return str.toString();
    }

    public static byte int2byte(int c) {

        return (byte) c;
    }

    public static int hhmm2QuarterMinute(String hhmm) {

        int minutes = 0;
        short[] pairs = pairsToShorts(hhmm);
        if (pairs != null && pairs.length == 2) {
            minutes = pairs[0] * 60 + pairs[1];
        }
        return minutes * 4;

    }
    
    /**
     * The convertHHMMtoSeconds function.
     *
     * @param hhmm time in HHMM format
     * @return the number of seconds computed using the hours and minutes, null if hhmm is not valid.
     */
    public static Integer convertHHMMtoSeconds(String hhmm) {

        if(hhmm == null || hhmm.length() != 4) return null;
        
        int hh;
        int mm;
        
        try {
            hh = Integer.parseInt(hhmm.substring(0, 2));
            mm = Integer.parseInt(hhmm.substring(2, 4));
        } catch (NumberFormatException e) {
            return null;
        }
        
        return (hh * 3600 + mm * 60);
        
    }
    
    public static void addAllData(IOrderParameters orderParameters, String dataType, String key, boolean override ) {
        Optional<IRawData> json = BlackBoardUtility.getDataOpt(dataType, key );
        if( json.isEmpty()) return;
        
        for( String paramName: json.get().getKeys() ){
            orderParameters.addParameter(paramName, json.get().getSafeString( paramName ), override);
        }
    }
    
    public static int getMaxHistoryWindows() {
        return ConfigurationFile.getIntegerProperties(MAXHISTORYWINDOWS, 3);
    }

    /**
     * Given a byte array this method compresses that byte array. This does 
     * the whole work of compressing; sets up the GZIPOutputStream, sends the byte array
     * to Deflater, gets the result and copies it to byteOutputStream.
     * If an Exception occurs null is returned.
     *
     * @param bytearray the byte array to compress
     * @return byteOutputStream.toByteArray()
     */
    public static byte[] compressByteArray(byte[] bytearray) {

        String loggerCaller = "compressByteArray()";
        byte[] returnCompressedArray = null;
        
        try (ByteArrayOutputStream byteStream = new ByteArrayOutputStream(bytearray.length);
             GZIPOutputStream zipStream = new GZIPOutputStream(byteStream)    
        ) {
            zipStream.write(bytearray, 0, bytearray.length);
            zipStream.finish();
            returnCompressedArray = byteStream.toByteArray();
        } catch (Exception e) {
            // in case of failure null is returned
            logger.logError(loggerCaller, e);
        }
        return returnCompressedArray;
    }

    /**
     * Given a byte array this method uncompresses that byte array.
     *
     * @param bytearray the gzip compressed byte array
     * @return uncompressedStream.toByteArray() the bytearray decompressed
     */
    public static byte[] uncompressByteArray(byte[] bytearray) {

        String loggerCaller = "uncompressByteArray()";
        byte[] returnUnCompressedArray = null;
        
        byte[] tempBuffer = new byte[1024];

        try (InputStream byteStream = new ByteArrayInputStream(bytearray, 0, bytearray.length);
             GZIPInputStream zipStream = new GZIPInputStream(byteStream);
        ) {
            ByteArrayOutputStream uncompressedStream = new ByteArrayOutputStream();
            int n;
            while ((n = zipStream.read(tempBuffer)) >= 0) {
                uncompressedStream.write(tempBuffer, 0, n);
            }
            returnUnCompressedArray = uncompressedStream.toByteArray();
            uncompressedStream.close();
        } catch (Exception e) {
            logger.logError(loggerCaller, "Error into gzip byteArray");
            logger.logError(loggerCaller, e);            
        }
 
        return returnUnCompressedArray;
        
    }
    
    public static byte[] compressToZlib(byte[] input) {
        byte[] output = new byte[3072];

        Deflater compresser = new Deflater();

        compresser.setInput(input); compresser.finish();
        ByteArrayOutputStream compressedStream = new ByteArrayOutputStream(output.length);
        while (!compresser.finished()) {
            int compressedDataLength = compresser.deflate(output);
            compressedStream.write(output, 0, compressedDataLength);
        }
        compresser.end();
        output = compressedStream.toByteArray();

        return output;
    }
    
    public static byte[] decompressFromZlib(byte[] buffer, int bufferLength) {

        String loggerCaller = "decompressFromZlib()";
        Inflater decompresser = new Inflater();

        decompresser.setInput(buffer, 0, bufferLength);
        final int MAX_DECOMPRESSED_SIZE = 12000;
        byte[] result = new byte[MAX_DECOMPRESSED_SIZE];
        try {
            decompresser.inflate(result);
        } catch (DataFormatException e) {
            logger.logError(loggerCaller, "Error into decompressFromZlib");
            logger.logError(loggerCaller, e);
            return result;
        } finally {
            decompresser.end();
        }
      
        return result;
    }
    
    public static byte[] decompressFromZlibLongMessage(byte[] buffer, int bufferLength, int maxDecompressedSize) {

        String loggerCaller = "decompressFromZlibLongMessage()";
        Inflater decompresser = new Inflater();

        decompresser.setInput(buffer, 0, bufferLength);
        byte[] result = new byte[maxDecompressedSize];

        try {
            int decompressedLength = decompresser.inflate(result);
            if(decompressedLength < maxDecompressedSize) {
                result = copyByte(0, result, decompressedLength);
            }
        } catch (DataFormatException e) {
            logger.logError(loggerCaller, "Error into decompressFromZlibLongMessage");
            logger.logError(loggerCaller, e);
            return null;
        } finally {
            decompresser.end();
        }
      
        return result;
    }

    public static int copyByte(byte[] dstBytes, int destPos, byte[] srcBytes, int byteToCopy) {

        int i = 0;
        for(i = 0; i < byteToCopy; i++) {
            dstBytes[destPos + i] = srcBytes[i];
        }

        return destPos + i;
    }

    public static int bitsValue(byte byteData, int startBitPos, int endBitPos) {
        String straAppoFlag = getBits(byteData);
        String appoValue = "";
        if ((endBitPos + startBitPos) <= straAppoFlag.length()) {
            appoValue = straAppoFlag.substring(startBitPos, endBitPos + startBitPos);
        }
        return Integer.parseInt(appoValue);
    }

    public static char bitsValueAsChar(byte byteData, int startBitPos, int endBitPos) {
        String straAppoFlag = getBits(byteData);
        String appoValue = "";
        if ((endBitPos + startBitPos) <= straAppoFlag.length()) {
            appoValue = straAppoFlag.substring(startBitPos, endBitPos + startBitPos);
        }
        int iValue = 0;
        int pow = appoValue.length() - 1;
        for (int i = 0; i < appoValue.length(); i++) {
            iValue += Integer.parseInt(appoValue.substring(i, i + 1)) * Math.pow(2, pow);
            pow--;
        }
        return (char) iValue;
    }

    private static String getBits(byte inByte) {
        StringBuilder builder = new StringBuilder();
        for (int j = 0; j < 8; j++) {
            byte tmp = (byte) (inByte >> j);
            int expect1 = tmp & 0x01;
            builder.append(expect1);
        }
        return builder.reverse().toString();
    }

    public static int getSec(String hhmmss) {

        int appoResult = 0;
        if (hhmmss.equals("") || hhmmss.equals("00") || hhmmss.equals("0000") || hhmmss.equals("000000") || hhmmss.length() < 6) {
            return appoResult;
        }

        String appoMin = hhmmss.substring(4, 6);
        if (Utils.isNumeric(appoMin)) {
            appoResult = Integer.valueOf(appoMin);
        }
        return appoResult;

    }

    public static String gethhmmss(String hhmmss) {

        String returnValue = "";
        if (!hhmmss.equals("") && hhmmss.length() >= 6) {
            returnValue = Strings.concat(hhmmss.substring(0, 2), ":", hhmmss.substring(2, 4), ":",
                    hhmmss.substring(4, 6));
        }
        return returnValue;
    }

}
