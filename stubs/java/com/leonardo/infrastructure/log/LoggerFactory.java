// Stand-in for the host application's logger factory. Loggers write one line per entry on standard
// error: level, class, caller, message; errors and fatals given a Throwable add its stack trace.
// Debug lines are written only when the system property log.debug or the environment variable
// LOG_DEBUG is "true".
package com.leonardo.infrastructure.log;

public final class LoggerFactory {

    private static final boolean DEBUG = Boolean.parseBoolean(System.getProperty("log.debug"))
            || Boolean.parseBoolean(System.getenv("LOG_DEBUG"));

    private LoggerFactory() {
    }

    public static ILogger CreateLogger(Class<?> owner) {
        return new StdErrLogger(owner.getSimpleName());
    }

    private static final class StdErrLogger implements ILogger {

        private final String owner;

        StdErrLogger(String owner) {
            this.owner = owner;
        }

        private void write(String level, String caller, String msg, Throwable t) {
            synchronized (System.err) {
                System.err.println(level + " " + owner + " " + caller + ": " + msg);
                if (t != null) {
                    t.printStackTrace(System.err);
                }
            }
        }

        @Override
        public void logDebug(String caller, String msg) {
            if (DEBUG) {
                write("DEBUG", caller, msg, null);
            }
        }

        @Override
        public void logDebug(String caller, Throwable t) {
            if (DEBUG) {
                write("DEBUG", caller, String.valueOf(t), null);
            }
        }

        @Override
        public void logInfo(String caller, String msg) {
            write("INFO", caller, msg, null);
        }

        @Override
        public void logWarn(String caller, String msg) {
            write("WARN", caller, msg, null);
        }

        @Override
        public void logError(String caller, String msg) {
            write("ERROR", caller, msg, null);
        }

        @Override
        public void logError(String caller, Throwable t) {
            write("ERROR", caller, String.valueOf(t), t);
        }

        @Override
        public void logError(String caller, String msg, String detail) {
            write("ERROR", caller, msg + " " + detail, null);
        }

        @Override
        public void logFatal(String caller, Throwable t) {
            write("FATAL", caller, String.valueOf(t), t);
        }
    }
}
