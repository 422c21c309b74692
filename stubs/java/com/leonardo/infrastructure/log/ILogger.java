// Stand-in for the host application's logger interface; the first argument is the caller (method) name.
package com.leonardo.infrastructure.log;

public interface ILogger {

    void logDebug(String caller, String msg);

    void logDebug(String caller, Throwable t);

    void logInfo(String caller, String msg);

    void logWarn(String caller, String msg);

    void logError(String caller, String msg);

    void logError(String caller, Throwable t);

    void logError(String caller, String msg, String detail);

    void logFatal(String caller, Throwable t);
}
