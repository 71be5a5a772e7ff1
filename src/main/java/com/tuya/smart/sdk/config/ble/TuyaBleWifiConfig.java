/*
 * Single-instance facade implementing ITuyaBleWifiConfig that holds no state of its own. It
 * forwards each call: the logging switch to Log, configuration start and stop to
 * ConnectManager.INSTANCE, and scanning to the BleScanner singleton. The enum form gives exactly
 * one shared instance.
 */
package com.tuya.smart.sdk.config.ble;

import com.tuya.smart.sdk.config.ble.api.ITuyaBleWifiConfig;
import com.tuya.smart.sdk.config.ble.api.TuyaBleConfigListener;
import com.tuya.smart.sdk.config.ble.api.TuyaBleScanCallback;
import com.tuya.smart.sdk.config.ble.api.bean.ConfigParams;

public enum TuyaBleWifiConfig implements ITuyaBleWifiConfig {
    INSTANCE;

    @Override
    public void debug(boolean enable) {
        Log.setEnabled(enable);
    }

    @Override
    public void startConfig(ConfigParams params, TuyaBleConfigListener listener) {
        ConnectManager.INSTANCE.startConfig(params, listener);
    }

    @Override
    public void stopConfig(String uuid) {
        ConnectManager.INSTANCE.stopConfig(uuid);
    }

    @Override
    public void startScan(int mode, TuyaBleScanCallback callback) {
        BleScanner.getInstance().startScan(mode, callback);
    }

    @Override
    public void stopScan() {
        BleScanner.getInstance().stopScan();
    }
}
