/*
 * Converts order text fields into packed numeric codes: characters and ints to bytes, "hhmm" times
 * to quarter-minutes, runway designators to one byte, and an SSR mode plus code to an int. It also
 * checks whether a unit-test flag is set.
 */
package XAI.XAIData.OrderData;

import XAI.XAIUtilities.Utils;

import com.gifork.auxiliary.ConfigurationFile;
import com.gifork.commons.log.LoggerFactory;
import com.leonardo.infrastructure.ArgumentManager;
import com.leonardo.infrastructure.log.ILogger;

/**
 * The enum has no constants, so it only groups static helpers and cannot be instantiated.
 */
public enum OrderUtils {
  ;

  private static final ILogger logger = LoggerFactory.CreateLogger(Utils.class);

  public static byte character2byte(Character c) {
    // Returns the first byte of the string in the platform default charset, which equals the
    // character code for ASCII characters.
    return c.toString().getBytes()[0];
  }

  public static byte int2byte(int c) {
    return (byte) c;
  }

  public static int hhmm2QuarterMinute(String hhmm) {
    int minutes = 0;
    short[] pairs = pairsToShorts(hhmm);
    if (pairs != null && pairs.length >= 2) {
      minutes = (pairs[0] * 60) + pairs[1];
    }
    // "0930" splits into 9 and 30, giving 570 minutes and so 2280 quarter-minutes; null,
    // odd-length or unparsable input gives 0.
    return minutes * 4;
  }

  public static short[] pairsToShorts(String pairs) {
    // Only non-empty, even-length strings are split, e.g. "0930" into {9, 30}; any other input, or
    // a pair that fails to parse (which is logged), returns null.
    if (pairs != null && !pairs.equals("") && pairs.length() % 2 == 0) {
      short[] ans = new short[pairs.length() / 2];
      try {
        for (int i = 0; i < ans.length; i++) {
          String sub = pairs.substring(i * 2, (i + 1) * 2);
          ans[i] = Short.parseShort(sub);
        }
        return ans;
      } catch (NumberFormatException e) {
        logger.logError("Error: ", e);
      }
    }
    return null;
  }

  public static int minute2QuarterMinute(int minute) {
    return minute * 4;
  }

  public static byte convertRWY(String rwy) {
    byte byteResult;
    if (rwy.trim().isEmpty()) {
      byteResult = (byte) -1;
    } else {
      int value = 0;
      // L is checked first, so a string containing both letters counts as L. L sets direction 2, R
      // sets 1, and neither leaves 0.
      if (rwy.contains("L")) {
        value = 0b10;
      } else if (rwy.contains("R")) {
        value = 0b01;
      }

      // The first two characters must be digits. For "27L", direction 2 goes into the top two bits
      // and 27 into the low six: 128 | 27 = 155, stored as byte -101.
      int rwyValue = Integer.parseInt(rwy.substring(0, 2));
      byte bytedir = (byte) ((value << 6) & 0b11000000);
      byte byteRwy = (byte) (rwyValue & 0b00111111);
      byteResult = (byte) (byteRwy | bytedir);
    }
    return byteResult;
  }

  public static int convertSSR(String modeMY, String codeMY) {
    int mac;
    int i, code;
    boolean russian_mode;
    final int RUSSIAN_MODE = 7;
    final int MODE_START_BIT = 21;
    final int CODE_DIGIT_LEN = 4;
    final int SSR_TEXT_LENGTH = 5;

    int mac_out = 0;
    mac = 0;
    russian_mode = false;

    final String bmode = "P12ABD N";
    String mac_field = modeMY + codeMY;

    // When the combined length is not 5, parsing is skipped and the result is 0.
    if (mac_field.length() == SSR_TEXT_LENGTH) {
      // a numeric mode character selects the Russian mode
      if (mac_field.getBytes()[0] >= '0' && mac_field.getBytes()[0] <= '9') {
        // update mac
        mac = RUSSIAN_MODE;
        // Mode 7 goes into bits 21-23 and the digit itself into bits 16-19.
        mac = (mac << MODE_START_BIT) + ((mac_field.getBytes()[0] - '0') << 16);
        russian_mode = true;
      } else {
        // fill in Mode value:
        for (i = 0; i < RUSSIAN_MODE; i++) {
          // The letter's index among the first seven characters sets bits 21-23; a letter that
          // matches nothing leaves mode 0, the same as P.
          if (bmode.getBytes()[i] == mac_field.getBytes()[0]) {
            mac = i << MODE_START_BIT;
            // Setting i here ends the loop after the first match.
            i = RUSSIAN_MODE;
            russian_mode = false;
          }
        }
      }

      for (i = 1; i < SSR_TEXT_LENGTH; i++) {
        code = mac_field.getBytes()[i] - '0';
        if (code < 0 || code > 9) {
          return mac_out;
        }

        if (!russian_mode) {
          // Codes outside Russian mode are octal, so a digit of 8 or 9 returns 0.
          if (code > RUSSIAN_MODE) {
            return mac_out;
          }
        }
        // update mac
        code = code << (CODE_DIGIT_LEN * (CODE_DIGIT_LEN - i));
        // Each of the four code digits fills one 4-bit nibble, first digit highest, so "1234" adds
        // 0x1234.
        mac += code;
      }
    }

    if (!russian_mode) {
      // fixing of GS SSR field octal presentation
      int appomac = (mac & 0xE00000) >> 8;

      // Moves the mode from bits 21-23 to bits 13-15 and packs each nibble's low three bits into
      // 12 octal bits: mode A (index 3) with code "1234" becomes 0x6000 | 0x29C = 25244.
      for (i = 1; i < CODE_DIGIT_LEN + 1; i++) {
        appomac |= (mac & 0x7000) >> (3 * i);
        mac = mac << CODE_DIGIT_LEN;
      }
      mac = appomac;
    }

    // In Russian mode the nibble layout is kept, so "5" + "1289" gives 0xE51289.
    mac_out = mac;
    return mac_out;
  }

  public static boolean isUnitTest() {
    // True when either the configuration file or the program arguments set IS_UNIT_TEST.
    return ConfigurationFile.getBoolProperties("IS_UNIT_TEST")
        || ArgumentManager.getBooleanOf("IS_UNIT_TEST");
  }
}
