// Stand-in for the host application's safe value readers.
package com.gifork.auxiliary;

public final class SafeDataRetriever {

    private SafeDataRetriever() {
    }

    /** The environment variable's value; "" when it is not set. */
    public static String getEnv(String name) {
        String value = System.getenv(name);
        return value == null ? "" : value;
    }

    /** The number in the text; 0.0 when the text is not a number. */
    public static double strToDouble(String s) {
        try {
            return Double.parseDouble(s.trim());
        } catch (NumberFormatException e) {
            return 0.0;
        }
    }
}
