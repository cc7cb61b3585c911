package com.zaltelor.mobile.util;

/**
 * Class for logging
 */
public class Logger {

    /**
     * log info message
     */
    public static void logInfo(String tag, String message) {
    }

    /**
     * log debug message
     */
    public static void logDebug(String tag, String message) {
    }

    /**
     * log error message
     */
    public static void logError(String tag, String message, Throwable throwable) {
    }

}
