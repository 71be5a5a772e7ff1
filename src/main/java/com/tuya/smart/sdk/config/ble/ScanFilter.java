/*
 * A per-result test that can accept or reject a raw scan result.
 */
package com.tuya.smart.sdk.config.ble;

public interface ScanFilter {
    boolean accept(LeScanResult result);

    boolean reject(LeScanResult result);
}
