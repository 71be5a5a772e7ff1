/*
 * Holds the values needed to configure a device over BLE: the network credentials, the server
 * token values and the target scan bean. The public constructors check nothing;
 * ConfigParamsBuilder is the path that rejects empty values.
 */
package com.tuya.smart.sdk.config.ble.api.bean;

public class ConfigParams {
    public String ssid;
    public String password;
    public String token;
    public String random;
    public String authKey;
    public BLEScanBean scanBean;


    public ConfigParams(String ssid, String password, String token, String random, String authKey, BLEScanBean scanBean) {
        this.ssid = ssid;
        this.password = password;
        this.token = token;
        this.random = random;
        this.authKey = authKey;
        this.scanBean = scanBean;
    }


    /**
     * Leaves every field null, for callers that set the public fields directly.
     */
    public ConfigParams() {
    }


    @Override
    public String toString() {
        // Every field, including password and authKey, appears here as plain text.
        return "ConfigParams{" +
                "ssid='" + ssid + '\'' +
                ", password='" + password + '\'' +
                ", token='" + token + '\'' +
                ", random='" + random + '\'' +
                ", authKey='" + authKey + '\'' +
                ", scanBean=" + scanBean +
                '}';
    }
}
