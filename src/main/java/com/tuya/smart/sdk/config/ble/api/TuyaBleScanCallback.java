/*
 * Receives each device found during a scan as a BLEScanBean.
 */
package com.tuya.smart.sdk.config.ble.api;

import com.tuya.smart.sdk.config.ble.api.bean.BLEScanBean;

public interface TuyaBleScanCallback {
    void onResult(BLEScanBean bean);
}
