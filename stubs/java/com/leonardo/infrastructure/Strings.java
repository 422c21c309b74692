// Stand-in for the host application's string helpers.
package com.leonardo.infrastructure;

public final class Strings {

    private Strings() {
    }

    /** Joins the parts; a null part adds nothing. */
    public static String concat(String... parts) {
        StringBuilder sb = new StringBuilder();
        for (String part : parts) {
            if (part != null) {
                sb.append(part);
            }
        }
        return sb.toString();
    }

    public static boolean isNullOrEmpty(String s) {
        return s == null || s.isEmpty();
    }

    public static boolean isNullOrBlank(String s) {
        return s == null || s.isBlank();
    }

    /** True when the text holds at least one character that is not white space. */
    public static boolean hasRelevantChars(String s) {
        return !isNullOrBlank(s);
    }

    /** Left-pads with '0' up to len characters; longer text is returned as it is. */
    public static String padLeftWithZero(String s, int len) {
        StringBuilder sb = new StringBuilder();
        for (int i = s.length(); i < len; i++) {
            sb.append('0');
        }
        return sb.append(s).toString();
    }

    /** Drops the last n characters. */
    public static String removeEnd(String s, int n) {
        return s.substring(0, Math.max(0, s.length() - n));
    }

    /** n copies of the character with code ch. */
    public static String getAsciiFilled(int ch, int n) {
        return String.valueOf((char) ch).repeat(n);
    }

    /** A decimal number: optional sign, digits, optional fraction ("45", "-3.5"). */
    public static boolean isNumeric(String s) {
        return s != null && s.matches("[-+]?\\d+(\\.\\d+)?");
    }
}
