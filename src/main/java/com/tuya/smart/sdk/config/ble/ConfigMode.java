/*
 * Two configuration modes, NORMAL and FORCE, with no attached behavior.
 */
package com.tuya.smart.sdk.config.ble;

public enum ConfigMode {
    NORMAL, FORCE
}
