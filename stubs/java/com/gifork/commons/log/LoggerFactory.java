// Stand-in for the host application's logger factory of the commons package: the same standard-error
// loggers as com.leonardo.infrastructure.log.LoggerFactory.
package com.gifork.commons.log;

import com.leonardo.infrastructure.log.ILogger;

public final class LoggerFactory {

    private LoggerFactory() {
    }

    public static ILogger CreateLogger(Class<?> owner) {
        return com.leonardo.infrastructure.log.LoggerFactory.CreateLogger(owner);
    }
}
