// Stand-in for the host application's command-line argument manager: the flags given to the host
// start (GiForkMain_LIS) after the settings file, each "-name" or "-name=value".
package com.leonardo.infrastructure;

import java.util.HashMap;
import java.util.Map;

public final class ArgumentManager {

    private static final Map<String, String> arguments = new HashMap<>();

    private ArgumentManager() {
    }

    /** Called by the host start with its flags; "-name" is stored with value "true". */
    public static void setArguments(String[] args) {
        for (String arg : args) {
            String flag = arg.startsWith("-") ? arg.substring(1) : arg;
            int eq = flag.indexOf('=');
            if (eq < 0) {
                arguments.put(flag, "true");
            } else {
                arguments.put(flag.substring(0, eq), flag.substring(eq + 1));
            }
        }
    }

    /** True when the flag was given as "-name" or "-name=true". */
    public static boolean getBooleanOf(String name) {
        return Boolean.parseBoolean(arguments.get(name));
    }

    /** The value of "-name=value"; "" when the flag is absent. */
    public static String getArgument(String name) {
        return arguments.getOrDefault(name, "");
    }
}
