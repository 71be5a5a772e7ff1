/*
 * Static logging helpers that share one enabled flag. Each level method returns at once on a null
 * key or message, and only while the flag is set does it build the line as the key, a space, then
 * the message.
 */
package com.tuya.smart.sdk.config.ble;

public final class Log {
    private static String TAG = "Tuya";

    /**
     * The flag starts false and is static, so setEnabled switches every level for all callers at
     * once.
     */
    private static boolean enabled = false;

    /**
     * The five level methods share this body and differ only by name; the level itself is not part
     * of the built line.
     */
    public static void logDebug(String key, String msg) {
        if (null == key || null == msg) {
            return;
        }
        if (enabled) {
            StringBuilder log = new StringBuilder();
            log.append(key).append(" ").append(msg);
        }
    }

    public static void setEnabled(boolean enabled) {
        Log.enabled = enabled;
    }

    public static void logInfo(String key, String msg) {
        if (null == key || null == msg) {
            return;
        }
        if (enabled) {
            StringBuilder log = new StringBuilder();
            log.append(key).append(" ").append(msg);
        }
    }

    public static void logWarn(String key, String msg) {
        if (null == key || null == msg) {
            return;
        }
        if (enabled) {
            StringBuilder log = new StringBuilder();
            log.append(key).append(" ").append(msg);
        }
    }

    public static void logError(String key, String msg) {
        if (null == key || null == msg) {
            return;
        }
        if (enabled) {
            StringBuilder log = new StringBuilder();
            log.append(key).append(" ").append(msg);
        }
    }

    public static void logVerbose(String key, String msg) {
        if (null == key || null == msg) {
            return;
        }
        if (enabled) {
            StringBuilder log = new StringBuilder();
            log.append(key).append(" ").append(msg);
        }
    }
}
