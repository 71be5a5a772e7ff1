/*
 * Drives one Wi-Fi provisioning run over BLE. startConfig stores the device's identifiers, passes
 * the connect parameters to the base class and adds a connect callback; when that callback reports
 * success, sendWifiInfo packs the SSID, password and token as a UTF-8 JSON payload and queues it
 * as an X2Request. The device's replies come back through onDataParsed: a refused or invalid Wi-Fi
 * write reports an error, and the first valid config result marks the run completed and reports
 * success. The completed flag is shared with onConnectLost and cancel, so neither of them reports
 * a disconnect or a cancel once success has been reported.
 */
package com.tuya.smart.sdk.config.ble;

import com.tuya.smart.sdk.config.ble.api.bean.ConfigParams;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Config controller for Wi-Fi devices that advertise the encrypted-B category: connects and pairs
 * through BaseBleConfig, then sends the Wi-Fi settings (FUN_SENDER_WIFI_INFO) and waits for the
 * device's config result (FUN_RECEIVE_CONFIG_RESULT).
 */
public class WifiV2Controller extends BaseBleConfig implements ConfigDevice {
    private static final String TAG = "tyble_WifiV2Controller";

    private ConfigListener callback;
    private ConfigParams params;
    private String address;
    private String devId;
    private String deviceName;
    private int statusCode;
    /**
     * Set by the first valid config result and read by onConnectLost, cancel and isCompleted;
     * volatile, so a write made on one thread is seen by a read on any other.
     */
    private volatile boolean completed;

    /**
     * Once added through addConnectCallback, onSuccess sends the Wi-Fi settings and onError passes
     * the code and message to the listener unchanged.
     */
    private final ConnectCallback connectCallback = new ConnectCallback() {
        @Override
        public void onSuccess() {
            sendWifiInfo();
        }

        @Override
        public void onError(String code, String msg) {
            reportError(code, msg);
        }
    };

    /**
     * ConnectManager passes the device address as uuid, the scan category as mode, the device uuid
     * as name, the product id as token and the advertised name as geoName.
     */
    @Override
    public void startConfig(boolean isBluetooth, boolean isCheckToken, String uuid, int mode, String ssid,
                            String pwd, String name, String token, String geoName, ConfigParams configHomeBean) {
        // These fields are kept for later error and disconnect reports; completed is cleared, so a
        // controller that is started again can report success and errors again.
        this.address = uuid;
        this.statusCode = mode;
        this.devId = name;
        this.deviceName = geoName;
        this.params = configHomeBean;
        this.completed = false;
        setConnectParams(uuid, mode, ssid, pwd, token, name, geoName, configHomeBean);
        addConnectCallback(connectCallback);
    }

    private void sendWifiInfo() {
        byte[] payload;
        try {
            // The JSON keys ssid, pwd and token take ConfigParams' ssid, password and token. A
            // JSONException is reported as WIFI_PARAM_ERROR, and in that case nothing is sent.
            JSONObject json = new JSONObject();
            json.put("ssid", params.ssid);
            json.put("pwd", params.password);
            json.put("token", params.token);
            payload = HexUtils.utf8StringToBytes(json.toString());
        } catch (JSONException e) {
            reportError(ConfigErrorMessages.WIFI_PARAM_ERROR);
            return;
        }
        // The flag is 2 when the uid or product id is missing (the keys then come from
        // ConfigParams) and 5 otherwise. The same flag picks the IV through getPacket and is also
        // set on the frame.
        int securityFlag = config.isParamsMissing() ? 2 : 5;
        // The sequence is the payload length, so a 40-byte JSON gives sequence 40. A successful
        // write is only logged, because the outcome arrives later in onDataParsed; a failed write
        // reports WIFI_CONFIG_INFO_SENDER_FAIL.
        sendRequest(new X2Request.Builder().setAckSn(0)
                .setCode(BleFunctionCodes.FUN_SENDER_WIFI_INFO)
                .setPayload(payload)
                .setSequence(payload.length)
                .setIv(getPacket(securityFlag))
                .setSecurityFlag(securityFlag)
                .setListener(new ResultCallback() {
                    @Override
                    public void onSuccess() {
                        Log.logDebug(TAG, "wifi info written");
                    }

                    @Override
                    public void onError(Exception e) {
                        reportError(ConfigErrorMessages.WIFI_CONFIG_INFO_SENDER_FAIL);
                    }
                }).build());
    }

    @Override
    public void onDataParsed(BusinessResult result) {
        BaseResponse response = result.getResponse();
        switch (result.getStatus()) {
            case BleFunctionCodes.FUN_SENDER_WIFI_INFO:
                // the device took the settings (or refused them); its config result follows
                if (!response.isValid() || !((StatusResponse) response).succeeded) {
                    reportError(ConfigErrorMessages.WIFI_CONFIG_INFO_SENDER_FAIL);
                }
                break;
            case BleFunctionCodes.FUN_RECEIVE_CONFIG_RESULT:
                // Only the first valid result calls onSuccess. Repeats and invalid results are
                // ignored and report nothing.
                if (response.isValid() && !completed) {
                    completed = true;
                    logMessage("config success " + devId);
                    if (callback != null) {
                        callback.onSuccess(devId);
                    }
                }
                break;
            default:
                break;
        }
    }

    private void reportError(int internalCode) {
        // Turns an internal code into the listener's error code and message, then reports them
        // like the connect errors are reported.
        reportError(ConfigErrorMessages.toErrorCode(internalCode), ConfigErrorMessages.describe(internalCode));
    }

    private void reportError(String code, String msg) {
        // With no listener set, errors are dropped without any notice.
        if (callback != null) {
            callback.onError(address, devId, deviceName, false, code, msg);
        }
    }

    @Override
    public void onConnectLost() {
        if (!completed && callback != null) {
            callback.onDisconnect(devId, address, deviceName, false);
        }
    }

    @Override
    public void cancel() {
        // The connection is released first; the cancel error is reported only if success was not
        // reported before.
        release();
        if (!completed) {
            reportError(ConfigErrorMessages.CONFIG_CANCEL);
        }
    }

    @Override
    public boolean isCompleted() {
        return completed;
    }

    @Override
    public int getStatusCode() {
        return statusCode;
    }

    @Override
    public String getSsid() {
        // Returns null until startConfig has stored the params.
        return params == null ? null : params.ssid;
    }

    @Override
    public String getPassword() {
        return params == null ? null : params.password;
    }

    /**
     * The device is found and being connected: the bind scan stops, keeping what it found.
     */
    @Override
    public void stop() {
        BindScanner.getInstance().stopWithoutClearingCache();
    }

    @Override
    public boolean isConnected() {
        return isConnected2();
    }

    /**
     * The time of the last connect attempt, which ConnectManager orders controllers by.
     */
    @Override
    public long getTimeout() {
        return lastConnectTime;
    }

    @Override
    public void setCallback(ConfigListener callback) {
        this.callback = callback;
    }
}
