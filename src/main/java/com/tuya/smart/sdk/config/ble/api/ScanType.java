/*
 * Two scan modes, SINGLE and NORMAL, with no behavior attached here.
 */
package com.tuya.smart.sdk.config.ble.api;

public enum ScanType {
    SINGLE, NORMAL;
}
