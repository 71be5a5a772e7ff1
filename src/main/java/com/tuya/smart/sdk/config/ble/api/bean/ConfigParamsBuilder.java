/*
 * Fluent builder for ConfigParams. Each setter stores its value and returns the builder itself, so
 * calls can be chained, and a later call overwrites an earlier one. Validation happens only in
 * build.
 */
package com.tuya.smart.sdk.config.ble.api.bean;

import android.text.TextUtils;

public class ConfigParamsBuilder {

    private String ssid;
    private String password;
    private String token;
    private String random;
    private String authKey;
    private BLEScanBean scanBean;

    public ConfigParamsBuilder ssid(String ssid) {
        this.ssid = ssid;
        return this;
    }

    public ConfigParamsBuilder password(String password) {
        this.password = password;
        return this;
    }

    public ConfigParamsBuilder token(String token) {
        this.token = token;
        return this;
    }

    public ConfigParamsBuilder random(String random) {
        this.random = random;
        return this;
    }

    public ConfigParamsBuilder authKey(String authKey) {
        this.authKey = authKey;
        return this;
    }

    public ConfigParamsBuilder scanBean(BLEScanBean scanBean) {
        this.scanBean = scanBean;
        return this;
    }


    /**
     * Each of the five strings must be non-null and non-empty, and scanBean must be non-null.
     * Otherwise the call throws IllegalArgumentException, for example when password is "". The
     * builder is not cleared, so it can be reused to build another object.
     */
    public ConfigParams build() {

        if (TextUtils.isEmpty(this.authKey) || TextUtils.isEmpty(this.random) || TextUtils.isEmpty(this.token) || TextUtils.isEmpty(this.password) || TextUtils.isEmpty(this.ssid) || this.scanBean == null) {
            throw new IllegalArgumentException("Parameters should not null!!");
        }
        return new ConfigParams(this.ssid,
                this.password,
                this.token,
                this.random,
                this.authKey,
                this.scanBean);
    }

}
