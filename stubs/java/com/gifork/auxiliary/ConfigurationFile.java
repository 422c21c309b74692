// Stand-in for the host application's settings file: a java .properties file loaded once by the
// host start (GiForkMain_LIS). Absent keys give the caller's default, or false / 0 / 0.0.
package com.gifork.auxiliary;

import java.io.IOException;
import java.io.InputStream;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.Properties;

public final class ConfigurationFile {

    private static final Properties properties = new Properties();

    private ConfigurationFile() {
    }

    /** Loads the settings file (called by the host start). */
    public static void load(String file) throws IOException {
        try (InputStream in = Files.newInputStream(Paths.get(file))) {
            properties.load(in);
        }
    }

    public static String getProperties(String key, String def) {
        return properties.getProperty(key, def).trim();
    }

    public static boolean getBoolProperties(String key) {
        return Boolean.parseBoolean(getProperties(key, "false"));
    }

    public static double getDoubleProperties(String key) {
        String value = getProperties(key, "");
        return value.isEmpty() ? 0.0 : Double.parseDouble(value);
    }

    public static int getIntegerProperties(String key, int def) {
        String value = getProperties(key, "");
        return value.isEmpty() ? def : Integer.parseInt(value);
    }

    public static String getCdbAddr() {
        return getProperties("CDB_ADDR", "");
    }

    public static int getCdbPort() {
        return getIntegerProperties("CDB_PORT", 0);
    }

    public static int getHdiPort() {
        return getIntegerProperties("HDI_PORT", 0);
    }

    public static String getScaAddr() {
        return getProperties("SCA_ADDR", "");
    }

    public static int getScaPort() {
        return getIntegerProperties("SCA_PORT", 0);
    }

    public static String getTctAddr() {
        return getProperties("TCT_ADDR", "");
    }

    public static int getTctPort() {
        return getIntegerProperties("TCT_PORT", 0);
    }

    public static String getDbsAddr() {
        return getProperties("DBS_ADDR", "");
    }

    public static int getDbsPort() {
        return getIntegerProperties("DBS_PORT", 0);
    }
}
