/*
 * Runs a BLE configuration handshake with one device and reports the outcome to registered
 * callbacks. The steps are: connect, check the GATT profile, enable notifications, send the secret
 * command, read device info, send the auth command, then read the pair result. Each step hands
 * control to the next by posting a numeric message to a main-looper handler; handleMessage then
 * runs the next step or sends the error to disconnect-and-report. Outgoing requests queue on a
 * BleWriteWorker that writes through writeData/writeDataWithAck. Incoming frames go through
 * PacketProviderWrapper, which asks getPacket for the key of each security type. setConnectParams
 * must run before addConnectCallback.
 */
package com.tuya.smart.sdk.config.ble;

import android.annotation.TargetApi;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;

import com.tuya.sdk.blelib.connect.listener.BleConnectStatusListener;
import com.tuya.sdk.blelib.connect.options.BleConnectOptions;
import com.tuya.sdk.blelib.connect.response.BleConnectResponse;
import com.tuya.sdk.blelib.connect.response.BleNotifyResponse;
import com.tuya.sdk.blelib.connect.response.BleWriteResponse;
import com.tuya.sdk.blelib.model.BleGattCharacter;
import com.tuya.sdk.blelib.model.BleGattProfile;
import com.tuya.sdk.blelib.model.BleGattService;
import com.tuya.smart.sdk.config.ble.api.bean.ConfigParams;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicInteger;

@TargetApi(18)
public abstract class BaseBleConfig implements Handler.Callback, BleGattWriter, PacketProvider {

    private static final String TAG = "tyble_V2WIFIBaseConnect";

    /**
     * Each callback is notified at most once per registration, because both success and error
     * reporting empty the list after notifying.
     */
    private final List<ConnectCallback> callbacks = new CopyOnWriteArrayList<>();

    /**
     * Every step message runs on the main thread, in the order it was posted.
     */
    protected SafeHandler handler = new SafeHandler(Looper.getMainLooper(), this);

    long lastConnectTime = 0;
    /**
     * True from the start of connectToGatt until its response arrives. While it is true, a
     * status-32 event does not post the lost-connection error, so drops during connect retries do
     * not end the flow.
     */
    private boolean connecting = false;

    /**
     * Set to 1 while connecting, 2 after success, and 3 after an error, a lost connection, release
     * or destroy. addConnectCallback reads it to decide whether to wait, succeed at once or
     * connect.
     */
    private AtomicInteger configStatus = new AtomicInteger(0);

    private final BleConnectStatusListener connectStatusListener = new BleConnectStatusListener() {
        @Override
        public void onConnectStatusChanged(String address, int status) {
            logMessage("onConnectStatusChanged mac " + address + " mStatus " + status + ", mStatus = " + configStatus.get() + ", this " + this);
            // Status 32 is the lost-connection case. If the flow had already succeeded, the state
            // moves to 3 and the subclass hears of it through onConnectLost. Outside a connect
            // attempt, 208 is also posted, so any waiting callbacks get an error.
            if (status == 32) {
                if (configStatus.get() == 2) {
                    configStatus.set(3);
                    onConnectLost();
                }
                if (!connecting) {
                    //连接丢失
                    handler.sendEmptyMessage(208);
                }
            }
        }
    };

    private BleNotifyResponse notifyResponse = new BleNotifyResponse() {
        @Override
        public void onNotify(UUID service, UUID character, byte[] value) {
            onReceived(value);
        }

        @Override
        public void onResponse(int code) {
            // Code 0 means notifications are on, and 204 then starts pairing; any other code posts
            // 203, which takes the error path.
            if (code == 0) {
                handler.sendEmptyMessage(204);
            } else {
                handler.sendEmptyMessage(203);
            }
        }
    };
    /**
     * The worker is started in the constructor and is released after each write by the
     * interruptWrite calls in the write responses.
     */
    private BleWriteWorker sender = new BleWriteWorker(this);


    ConfigInfo config;

    private PacketProviderWrapper parser;

    public BaseBleConfig() {
        sender.start();
        config = new ConfigInfo();
        parser = new PacketProviderWrapper(this);
    }

    /**
     * Disconnects first, so the device link is closed before callbacks hear of the error.
     */
    private void onConnectError2(int errorCode) {
        Log.logDebug(TAG, "onConnectError() called with: code = [" + errorCode + "], disconnect address = " + config.getAddress());
        BluetoothClientHolder.getInstance().getClient().disconnect(config.getAddress());
        //退出配网流程
        notifyConnectError2(errorCode);
    }

    private void notifyConnectError2(int value) {
        logMessage("notifyConnectError() called with: code = [" + value + "], msg = [" + ConfigErrorMessages.toErrorName(value) + "], disconnect address = " + config.getAddress());

        // The state is set before notifying, so addConnectCallback calls made from inside onError
        // will start a new connection instead of waiting.
        configStatus.set(3);

        synchronized (callbacks) {
            List<ConnectCallback> list = new ArrayList<>(callbacks);
            for (ConnectCallback listener : list) {
                // The raw message code is converted into the callback's string code and
                // description.
                listener.onError(ConfigErrorMessages.toErrorCode(value), ConfigErrorMessages.describe(value));
            }
            list.clear();
            callbacks.clear();
        }
    }


    public void sendRequest(XRequest request) {
        // A request without a service UUID gets the pairing service and write characteristic; one
        // that already has a service keeps both of its UUIDs.
        if (request.getServiceUuid() == null) {
            request.setServiceUuid(BleUuids.pairingServiceUuid);
            request.setCharacteristicUuid(BleUuids.writeCharUuid);
        }
        sender.addRequest(request);
    }

    @Override
    public boolean writeDataWithAck(UUID serviceUuid, UUID characterUuid, final byte[] value) {
        Log.logError(TAG, "writeFrame frame =[" + HexUtils.toHexString(value) + "],character = " + characterUuid);
        // Returns false without writing when the address or a UUID is missing or the device is not
        // connected; otherwise returns true, and the worker learns the outcome later through
        // interruptWrite(code == 0).
        if (TextUtils.isEmpty(config.getAddress()) || serviceUuid == null || characterUuid == null) {
            return false;
        }
        if (!isConnected2()) {
            return false;
        }
        BluetoothClientHolder.getInstance().getClient().writeNoRsp(config.getAddress(), serviceUuid, characterUuid, value, new BleWriteResponse() {
            @Override
            public void onResponse(int code) {
                Log.logWarn(TAG, "onResponse: code = " + code);
                sender.interruptWrite(code == 0);
            }
        });
        return true;
    }

    private void onReceived(byte[] data) {
        logMessage("received: " + HexUtils.toHexString(data));
        BusinessResult result = parser.parse(data);
        // A null parse result is dropped; only complete results reach dealWithResponse.
        if (result != null) {
            logMessage("[parsed] " + result);
            dealWithResponse(result);
        }
    }

    @Override
    public boolean writeData(UUID serviceUuid, UUID characterUuid, final byte[] value) {
        // Same preconditions as writeDataWithAck, but this uses a write that waits for a response.
        if (TextUtils.isEmpty(config.getAddress()) || serviceUuid == null || characterUuid == null) {
            return false;
        }
        if (!isConnected2()) {
            return false;
        }
        BluetoothClientHolder.getInstance().getClient().write(config.getAddress(), serviceUuid, characterUuid, value, new BleWriteResponse() {
            @Override
            public void onResponse(int code) {
                logMessage("writeFrame frame =[" + HexUtils.toHexString(value) + "] response code = " + code);
                sender.interruptWrite(code == 0);
            }
        });
        return true;
    }

    public void logMessage(String message) {
        Log.logWarn(TAG, "Log[" + message + "]");
    }

    public abstract void onDataParsed(BusinessResult result);

    private void dealWithResponse(BusinessResult result) {
        int code = result.getStatus();
        // Status 1 carries the pair result, status 0 carries device info, and every other status
        // goes to the subclass.
        switch (code) {
            case 1:
                // FUN_SENDER_PAIR
                if (!result.getResponse().isValid()) {
                    Log.logInfo(TAG, "dealWithResponse:FUN_SENDER_PAIR parse error " + result);
                    return;
                }
                BaseResponse baseResponse = result.getResponse();

                if (!(baseResponse instanceof ConfigStatusResponse)) return;
                ConfigStatusResponse response = (ConfigStatusResponse) baseResponse;
                // A configured device marks the config secure and posts 108, which reports
                // success; otherwise 107 reports an error.
                if (response.configured) {
                    Log.logDebug(TAG, "dealWithResponse:FUN_SENDER_PAIR  bind success");
                    //绑定成功
                    config.isSecure = true;
                    handler.sendEmptyMessage(108);
                } else {
                    Log.logInfo(TAG, "dealWithResponse:FUN_SENDER_PAIR bind fail");
                    //绑定失败
                    handler.sendEmptyMessage(107);
                }
                break;
            case 0:
                // device info
                if (result.getResponse().isValid()) {
                    BaseResponse resp = result.getResponse();
                    if (resp instanceof DeviceInfoResponse) {
                        DeviceInfoResponse response2 = (DeviceInfoResponse) resp;
                        // Device-info fields are copied into config slots with different names.
                        // payload feeds keys 2 and 5, productKey feeds key 2, and isBound chooses
                        // how key 2 is built.
                        config.pwd = response2.protocolVersion;
                        config.ssid = response2.firmwareVersion;
                        config.payload = response2.address;
                        config.productKey = response2.uuid;
                        config.deviceName = response2.productId;
                        config.isBound = response2.hasExtendedInfo;
                        if (config.isParamsMissing()) {
                            //缺少参数
                        }
                        // 117 triggers sendAuthCommand. An invalid reply, or one of the wrong
                        // type, falls through to 101 and the error path.
                        handler.sendEmptyMessage(117);
                        break;
                    }
                }
                handler.sendEmptyMessage(101);
                break;
            default:
                // other results are handled by the subclass
                onDataParsed(result);
                break;
        }
    }

    @Override
    public boolean handleMessage(Message msg) {
        logMessage("handleMessage:base msg.what = " + msg.what + ", codeMsg = " + ConfigErrorMessages.toErrorName(msg.what));
        // Success path: 202 enables notify, 204 sends the secret command, the device-info reply
        // posts 117 to send auth, and the pair reply posts 108 to report success. Every code in
        // the error group disconnects and notifies the callbacks.
        switch (msg.what) {
            case 117:
                sendAuthCommand();
                break;
            case 108:
                notifyConnectSuccess();
                break;
            case 208:
                notifyConnectError2(msg.what);
                break;
            case 202:
                enableNotify();
                break;
            case 204:
                // notify enabled, start pairing
                sendPairCommand();
                break;
            case 101:
            case 107:
            case 110:
            case 114:
            case 200:
            case 201:
            case 203:
            case 207:
                // errors: disconnect and report
                onConnectError2(msg.what);
                break;
            default:
                break;
        }
        return false;
    }

    private void sendSecretCommand(byte[] iv, byte[] payload, int encryptType) {
        // Carries an empty payload; the iv and key fields hold the secret material, and the
        // security flag chooses the encryption type. A failure is only logged, so the flow
        // continues only if the device replies.
        sendRequest(new X2Request.Builder()
                .setAckSn(0)
                .setCode(0)
                .setPayload(new byte[0])
                .setSequence(0)
                .setIv(iv)
                .setKey(payload)
                .setSecurityFlag(encryptType)
                .setListener(new ResultCallback() {
                    @Override
                    public void onSuccess() {
                        Log.logDebug(TAG, "onCommandSuccess() called");
                    }

                    @Override
                    public void onError(Exception e) {
                        Log.logInfo(TAG, "onError: " + e.getMessage());
                    }
                }).build());
    }

    private void sendPairCommand() {
        // The command is sent only when isParamsMissing() holds. authKey is stored as
        // config.secret so getSecretKey1 can supply it as the iv.
        if (config.isParamsMissing()) {
            ConfigParams params = config.params;
            config.secret = params.authKey;
            sendSecretCommand(getSecretKey1(), HexUtils.hexToBytes(params.random), 1);
        }
    }


    private byte[] getSecretKey1() {
        logMessage("getSecretKey1() called");
        byte[] result = new byte[0];
        // Hex-decodes the stored secret, and returns an empty array when no secret is set.
        if (!TextUtils.isEmpty(config.secret)) {
            result = HexUtils.hexToBytes(config.secret);
        }
        return result;
    }

    private byte[] getSecretKey2() {
        logMessage("getSecretKey2() called");
        // Builds MD5(base + payload), where base is key 1 for a bound device or MD5 of the
        // productKey bytes otherwise. It returns an empty array when payload or productKey is
        // null.
        if (config.payload == null || config.productKey == null) {
            return new byte[0];
        }
        byte[] result;
        if (config.isBound) {
            result = getSecretKey1();
        } else {
            result = CryptoUtils.md5Safe(config.productKey.getBytes());
        }
        return CryptoUtils.md5Safe(ByteUtils.concatBytes(result, config.payload));
    }

    private byte[] getSecretKey3() {
        logMessage("[secretKey]getSecretKey3");
        return new byte[0];
    }

    private byte[] getSecretKey4() {
        logMessage("[secretKey]getSecretKey4");
        // MD5 of the UTF-8 bytes of uid, or an empty array when uid is empty.
        if (TextUtils.isEmpty(config.uid)) {
            return new byte[0];
        }
        return CryptoUtils.md5Safe(HexUtils.utf8StringToBytes(config.uid));
    }

    public byte[] getSecretKey5() {
        logMessage("[secretKey]getSecretKey5");
        // MD5 of the UTF-8 uid bytes followed by payload, or an empty array when either is
        // missing.
        if (TextUtils.isEmpty(config.uid) || config.payload == null) {
            return new byte[0];
        }
        byte[] r1 = HexUtils.utf8StringToBytes(config.uid);
        return CryptoUtils.md5Safe(ByteUtils.concatBytes(r1, config.payload));
    }

    @Override
    public byte[] getPacket(int type) {
        byte[] key = null;
        // Maps the security type to its key: types 1–5 go to the matching getter, and any other
        // type returns null.
        switch (type) {
            case 1:
                key = getSecretKey1();
                break;
            case 2:
                key = getSecretKey2();
                break;
            case 3:
                key = getSecretKey3();
                break;
            case 4:
                key = getSecretKey4();
                break;
            case 5:
                key = getSecretKey5();
                break;
            default:
                break;
        }
        return key;
    }

    public void addConnectCallback(final ConnectCallback callback) {
        logMessage("connectDevicePhy() called " + this + ",address = " + config.getAddress() + ",callbacks size = " + callbacks.size());
        // Duplicate callbacks are ignored. An empty address posts 200, which reports an error to
        // every waiting callback, this one included.
        if (!callbacks.contains(callback))
            callbacks.add(callback);
        if (TextUtils.isEmpty(config.getAddress())) {
            handler.sendEmptyMessage(200);
            return;
        }
        // While a connect is in progress the callback simply waits for that result. If the flow
        // has already succeeded and the link is still up, success is reported right away without
        // reconnecting.
        if (configStatus.get() == 1) {
            logMessage("connectDevice: already for STATUS_CONFIG_ING");
            return;
        } else if (configStatus.get() == 2 && isConnected2()) {
            notifyConnectSuccess();
            return;
        }
        connectToGatt();
    }

    private void connectToGatt() {
        logMessage("connectToGatt: ");
        //1. connect
        configStatus.set(1);
        connecting = true;
        lastConnectTime = System.currentTimeMillis();

        // Up to 3 connect retries with a 10 s timeout, and up to 3 service-discovery retries with
        // a 3 s timeout.
        BleConnectOptions options = new BleConnectOptions.Builder()
                .setConnectRetry(3)
                .setConnectTimeout(10000)
                .setServiceDiscoverRetry(3)
                .setServiceDiscoverTimeout(3000)
                .build();

        BluetoothClientHolder.getInstance().getClient().connect(config.getAddress(), options, new BleConnectResponse() {
            @Override
            public void onResponse(int code, BleGattProfile data) {
                Log.logDebug(TAG, "connect onResponse code " + code);
                // The write queue is emptied before the new session, so requests queued for an
                // earlier connection are never written to this one.
                sender.reset();//清除即将要发送的指令，可能是之前的旧指令
                lastConnectTime = System.currentTimeMillis();
                connecting = false;
                // A null profile means the connect failed, so 200 is posted.
                if (data == null) {
                    handler.sendEmptyMessage(200);
                } else {
                    initRemoteDeviceData(data.getServices());
                }
            }
        });
    }

    public boolean isConnected2() {
        // The client's status value 2 is treated as connected.
        return BluetoothClientHolder.getInstance().getClient().getConnectStatus(config.getAddress()) == 2;
    }

    private void enableNotify() {
        // Notifications are enabled on configServiceUuid, which is not the pairingServiceUuid used
        // as the default for writes.
        BluetoothClientHolder.getInstance().getClient().notify(config.getAddress(), BleUuids.configServiceUuid, BleUuids.notifyCharUuid, notifyResponse);
    }

    private void initRemoteDeviceData(List<BleGattService> data) {
        int status = 0;
        // Searches every service. Bit 0x01 is set when the notify characteristic is found and 0x02
        // when the write characteristic is found; both are required. For example, notify alone
        // gives 0x01, and 0x01 & 0x03 = 0x01 leads to 201.
        for (BleGattService s : data) {
            for (BleGattCharacter character : s.getCharacters()) {
                if (character.getUuid().equals(BleUuids.notifyCharUuid)) {
                    status |= 0x01;
                } else if (character.getUuid().equals(BleUuids.writeCharUuid)) {
                    status |= 0x02;
                }
            }
        }
        if ((status & 0x03) == 0x03) {
            Log.logDebug(TAG, "initRemoteDeviceData ... send CONNECT_DISCOVER_SERVICE");
            // Notifications are enabled 200 ms after discovery, not straight away.
            handler.sendEmptyMessageDelayed(202, 200);
        } else {
            Log.logDebug(TAG, "initRemoteDeviceData ... data error.");
            handler.sendEmptyMessage(201);
        }
    }

    private void notifyConnectSuccess() {
        logMessage("notifyConnectSuccess , connectCallbacks size = " + callbacks.size());
        //连接成功，修改状态，通知连接成功
        lastConnectTime = System.currentTimeMillis();
        // State 2 is what lets a later addConnectCallback report success at once.
        configStatus.set(2);

        synchronized (callbacks) {
            List<ConnectCallback> list = new ArrayList<>(callbacks);
            for (ConnectCallback listener : list) {
                listener.onSuccess();
            }
            list.clear();
            callbacks.clear();
        }
    }

    public void setConnectParams(String address, int timeout, String uid, String productId, String token,
                                 String subdeviceId, String remoteId, ConfigParams params) {
        // The timeout argument is stored with setErrorCode and the token with setHomeId;
        // sendAuthCommand later builds its auth key from homeId. The config counts as secure
        // whenever a productId is given.
        config.setAddress(address);
        config.setErrorCode(timeout);
        config.setUid(uid);
        config.setProductId(productId);
        config.isSecure = !TextUtils.isEmpty(productId);
        config.setHomeId(token);
        config.setDeviceId(subdeviceId);
        config.setRemoteId(remoteId);
        config.params = params;

        // Registers the status listener for this address; destroy is the only method that
        // unregisters it.
        BluetoothClientHolder.getInstance().getClient().registerConnectStatusListener(config.getAddress(), connectStatusListener);
    }

    public void clearCallbacks() {
        // Drops the callbacks without notifying them.
        callbacks.clear();
    }

    private void sendAuthCommand() {
        byte[] authKey;
        // A 20-character homeId is Base62-decoded and padded with 0xff up to 16 bytes. For
        // example, a 14-byte decode gets two 0xff bytes, while 16 or more bytes are kept as they
        // are. Any other length uses the UTF-8 bytes.
        if (config.getHomeId().length() == 20) {
            authKey = Base62Codec.decodeBase62(config.getHomeId());
            int lack = 16 - authKey.length;
            if (lack > 0) {
                byte[] lackBytes = new byte[lack];
                Arrays.fill(lackBytes, (byte) 0xff);
                authKey = ByteUtils.concatBytes(authKey, lackBytes);
            }
        } else {
            authKey = HexUtils.utf8StringToBytes(config.getHomeId());
        }
        byte[] uidBytes, productIdBytes;
        if (config.isParamsMissing()) {
            //缺少参数
            uidBytes = new byte[6];
            productIdBytes = new byte[22];
            Arrays.fill(uidBytes, (byte) 0x00);
            Arrays.fill(productIdBytes, (byte) 0x00);
        } else {
            uidBytes = HexUtils.utf8StringToBytes(config.getUid());
            productIdBytes = HexUtils.utf8StringToBytes(config.getProductId());
        }

        List<byte[]> bytes = new ArrayList<>();
        bytes.add(authKey);
        bytes.add(uidBytes);
        bytes.add(productIdBytes);
        byte[] payload = ByteUtils.concatList(bytes);
        // When concatenation returns null, nothing is sent.
        if (payload == null) {
            return;
        }
        X2Request.Builder builder;
        // Missing parameters use key 2 with flag 2; otherwise key 5 with flag 5 is used. In both
        // cases the sequence field holds the payload length, and a send failure posts 107, which
        // ends the flow with an error.
        if (config.isParamsMissing()) {
            //缺少参数
            builder = new X2Request.Builder().setAckSn(0)
                    .setCode(1)
                    .setPayload(payload)
                    .setSequence(payload.length)
                    .setIv(getSecretKey2())
                    .setSecurityFlag(2)
                    .setListener(new ResultCallback() {
                        @Override
                        public void onSuccess() {
                            Log.logDebug(TAG, "onCommandSuccess() called");
                        }

                        @Override
                        public void onError(Exception e) {
                            Log.logInfo(TAG, "onError: " + e.getMessage());
                            handler.sendEmptyMessage(107);
                        }
                    });
        } else {
            builder = new X2Request.Builder().setAckSn(0)
                    .setCode(1)
                    .setPayload(payload)
                    .setSequence(payload.length)
                    .setIv(getSecretKey5())
                    .setSecurityFlag(5)
                    .setListener(new ResultCallback() {
                        @Override
                        public void onSuccess() {
                            Log.logDebug(TAG, "onCommandSuccess() called");
                        }

                        @Override
                        public void onError(Exception e) {
                            Log.logInfo(TAG, "onError: " + e.getMessage());
                            handler.sendEmptyMessage(107);
                        }
                    });
        }
        sendRequest(builder.build());
    }

    @Override
    public void prepareWrite() {
        // Only logs the connection state; it never blocks or rejects a write.
        boolean release = isConnected2();
        Log.logDebug(TAG, "checkStateLock: isConnected = " + release);
    }

    public abstract void onConnectLost();

    public void release() {
        // Pending step messages are removed so that no queued step runs after release. The status
        // listener stays registered, while destroy also unregisters it.
        configStatus.set(3);

        handler.removeCallbacksAndMessages(null);
        BluetoothClientHolder.getInstance().getClient().disconnect(config.getAddress());
    }

    public void destroy() {
        configStatus.set(3);

        handler.removeCallbacksAndMessages(null);
        BluetoothClientHolder.getInstance().getClient().disconnect(config.getAddress());
        BluetoothClientHolder.getInstance().getClient().unregisterConnectStatusListener(config.getAddress(), connectStatusListener);
    }

    /**
     * After the current attempt, exactly one of these methods is called for each registration, and
     * the callback is then removed.
     */
    public interface ConnectCallback {
        void onSuccess();

        void onError(String code, String msg);
    }
}
