/*
 * Entry points to scan with a timeout, start configuration with parameters, stop it by address and
 * toggle debugging.
 */
package com.tuya.smart.sdk.config.ble.api;

import com.tuya.smart.sdk.config.ble.api.bean.ConfigParams;

public interface ITuyaBleWifiConfig {
    void stopConfig(String address);

    void startScan(int timeout, TuyaBleScanCallback callback);

    void stopScan();

    void startConfig(ConfigParams params, TuyaBleConfigListener listener);

    void debug(boolean debug);


}
