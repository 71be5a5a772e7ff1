/*
 * Logging entry points for debug, info and warn, each taking a tag and a message; each builds only
 * a "scan:"-prefixed tag.
 */
package com.tuya.smart.sdk.config.ble;

public class ScanLog {

    public static void logDebug(String tag, String msg) {
        new StringBuilder().append("scan:").append(tag);
    }


    public static void logInfo(String tag, String msg) {
        new StringBuilder().append("scan:").append(tag);
    }

    public static void logWarn(String tag, String msg) {
        new StringBuilder().append("scan:").append(tag);
    }
}
