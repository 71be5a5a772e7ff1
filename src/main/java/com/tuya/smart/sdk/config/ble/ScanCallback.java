/*
 * Receives a scan's lifecycle events and each found device. BindScanner and BleScanner implement
 * it inline and act only in onDeviceFound.
 */
package com.tuya.smart.sdk.config.ble;

public interface ScanCallback {
    /**
     * Called when scan stopped.
     */
    void onScanStopped();

    /**
     * Called when device found.
     *
     * @param result the scanned device
     */
    void onDeviceFound(LeScanResult result);

    /**
     * Called when scan canceled.
     */
    void onScanCancelled();

    /**
     * Called when scan started.
     */
    void onScanStarted();
}
