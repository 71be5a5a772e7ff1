/*
 * Scan modes for a ConfigOptions request; both scanners here use ADD.
 */
package com.tuya.smart.sdk.config.ble;

public enum ScanMode {
    CLEAR,
    ADD,
    CACHE
}
