package com.tuya.smart.sdk.config.ble;

import android.text.TextUtils;

import com.tuya.smart.sdk.config.ble.api.bean.ConfigParams;

/**
 * State of one connection: what the caller passed in, and what the device reported about itself.
 */
public class ConfigInfo {
    public boolean isSecure;
    public String pwd;
    public String ssid;
    public byte[] payload;
    public String productKey;
    public String deviceName;
    public boolean isBound;
    public String secret;
    public String uid;
    public ConfigParams params;

    private String address;
    private int errorCode;
    private String productId;
    private String homeId;
    private String deviceId;
    private String remoteId;

    /**
     * True when no user id or product id was given, so the keys come from the ConfigParams
     * (authKey, random) instead.
     */
    public boolean isParamsMissing() {
        return TextUtils.isEmpty(uid) || TextUtils.isEmpty(productId);
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setErrorCode(int errorCode) {
        this.errorCode = errorCode;
    }

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getProductId() {
        return productId;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public String getHomeId() {
        return homeId;
    }

    public void setHomeId(String homeId) {
        this.homeId = homeId;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public void setRemoteId(String remoteId) {
        this.remoteId = remoteId;
    }
}
