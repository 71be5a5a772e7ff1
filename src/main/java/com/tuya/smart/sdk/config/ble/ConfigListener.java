/*
 * The three outcomes a config controller reports for one device: success, a lost link, or an error
 * with its code and message.
 */
package com.tuya.smart.sdk.config.ble;

/**
 * What a config controller reports to ConnectManager.
 */
public interface ConfigListener {
    void onSuccess(String s);

    void onDisconnect(String uuid, String mac, String devId, boolean hasEnterSchedule);

    void onError(String mac, String uuid, String devId, boolean hasEnterSchedule, String code, String errorMsg);
}
