/*
 * Reports when a scan starts or stops, handing back the ConfigOptions request it concerns.
 */
package com.tuya.smart.sdk.config.ble;

public interface ScanStateListener {
    /**
     * Called when scan started.
     *
     * @param options scan request
     */
    void onScanStarted(ConfigOptions options);

    /**
     * Called when scan stopped.
     *
     * @param options scan request
     */
    void onScanStopped(ConfigOptions options);
}
