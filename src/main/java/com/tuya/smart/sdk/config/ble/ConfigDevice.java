/*
 * Contract for a Wi-Fi configuration handler that ConfigHandlerFactory can create. startConfig
 * receives the connection flags, device uuid, mode, network credentials, name, token and
 * ConfigParams, and a ConfigListener is registered through setCallback.
 */
package com.tuya.smart.sdk.config.ble;

import com.tuya.smart.sdk.config.ble.api.bean.ConfigParams;

public interface ConfigDevice {

    void startConfig(boolean isBluetooth, boolean isCheckToken, String uuid, int mode, String ssid,
                     String pwd, String name, String token, String geoName, ConfigParams configHomeBean);

    void cancel();

    boolean isCompleted();

    int getStatusCode();

    String getSsid();

    String getPassword();

    void stop();

    void release();

    boolean isConnected();

    long getTimeout();

    void setCallback(ConfigListener callback);

}
