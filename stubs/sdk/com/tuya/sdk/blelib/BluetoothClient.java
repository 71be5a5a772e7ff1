/*
 * Stand-in for the Tuya BLE library (com.tuya.sdk.blelib), the link to a Bluetooth LE device. The
 * vendor SDK is not served on Maven Central and needs a real device, so this plain stand-in lets
 * the BLE Wi-Fi config library run against an emulated device (DevicePeer).
 */
package com.tuya.sdk.blelib;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.tuya.sdk.blelib.connect.listener.BleConnectStatusListener;
import com.tuya.sdk.blelib.connect.options.BleConnectOptions;
import com.tuya.sdk.blelib.connect.response.BleConnectResponse;
import com.tuya.sdk.blelib.connect.response.BleNotifyResponse;
import com.tuya.sdk.blelib.connect.response.BleWriteResponse;
import com.tuya.sdk.blelib.model.BleGattCharacter;
import com.tuya.sdk.blelib.model.BleGattService;

import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * GATT client over emulated links: a device is reachable when a DevicePeer is in range at its
 * address. Results and notifications are delivered on the main thread, in the order they happen.
 */
public class BluetoothClient {
    public static final int REQUEST_SUCCESS = 0;
    public static final int REQUEST_FAILED = -1;
    /** getConnectStatus values. */
    public static final int STATUS_DEVICE_DISCONNECTED = 0;
    public static final int STATUS_DEVICE_CONNECTED = 2;
    /** BleConnectStatusListener values. */
    public static final int STATUS_CONNECTED = 0x10;
    public static final int STATUS_DISCONNECTED = 0x20;

    private final Handler main = new Handler(Looper.getMainLooper());
    private final Set<String> connected = ConcurrentHashMap.newKeySet();
    private final Map<String, BleNotifyResponse> notifying = new ConcurrentHashMap<>();
    private final Map<String, List<BleConnectStatusListener>> listeners = new ConcurrentHashMap<>();

    public BluetoothClient(Context context) {
    }

    public void connect(final String mac, BleConnectOptions options, final BleConnectResponse response) {
        final DevicePeer peer = DevicePeer.at(mac);
        if (peer == null) {
            main.post(() -> response.onResponse(REQUEST_FAILED, null));
            return;
        }
        connected.add(mac);
        peer.reset();
        main.post(() -> {
            response.onResponse(REQUEST_SUCCESS, peer.profile());
            changeStatus(mac, STATUS_CONNECTED);
        });
    }

    public int getConnectStatus(String mac) {
        return connected.contains(mac) ? STATUS_DEVICE_CONNECTED : STATUS_DEVICE_DISCONNECTED;
    }

    public void notify(String mac, UUID service, UUID character, BleNotifyResponse response) {
        DevicePeer peer = DevicePeer.at(mac);
        boolean ok = connected.contains(mac) && peer != null && hasCharacter(peer, service, character)
                && character.equals(DevicePeer.NOTIFY_CHARACTER);
        if (ok) {
            notifying.put(mac, response);
        }
        main.post(() -> response.onResponse(ok ? REQUEST_SUCCESS : REQUEST_FAILED));
    }

    public void write(String mac, UUID service, UUID character, byte[] value, BleWriteResponse response) {
        DevicePeer peer = DevicePeer.at(mac);
        if (!connected.contains(mac) || peer == null || !hasCharacter(peer, service, character)) {
            main.post(() -> response.onResponse(REQUEST_FAILED));
            return;
        }
        List<byte[]> replies = peer.receive(value);
        main.post(() -> response.onResponse(REQUEST_SUCCESS));
        for (final byte[] reply : replies) {
            main.post(() -> {
                BleNotifyResponse notify = notifying.get(mac);
                if (notify != null && connected.contains(mac)) {
                    notify.onNotify(DevicePeer.SERVICE, DevicePeer.NOTIFY_CHARACTER, reply);
                }
            });
        }
    }

    /** Same as write: the emulated link has no separate unacknowledged path. */
    public void writeNoRsp(String mac, UUID service, UUID character, byte[] value, BleWriteResponse response) {
        write(mac, service, character, value, response);
    }

    public void disconnect(String mac) {
        if (connected.remove(mac)) {
            notifying.remove(mac);
            main.post(() -> changeStatus(mac, STATUS_DISCONNECTED));
        }
    }

    public void registerConnectStatusListener(String mac, BleConnectStatusListener listener) {
        List<BleConnectStatusListener> list = listeners.computeIfAbsent(mac, k -> new CopyOnWriteArrayList<>());
        if (!list.contains(listener)) {
            list.add(listener);
        }
    }

    public void unregisterConnectStatusListener(String mac, BleConnectStatusListener listener) {
        List<BleConnectStatusListener> list = listeners.get(mac);
        if (list != null) {
            list.remove(listener);
        }
    }

    private void changeStatus(String mac, int status) {
        List<BleConnectStatusListener> list = listeners.get(mac);
        if (list != null) {
            for (BleConnectStatusListener listener : list) {
                listener.onConnectStatusChanged(mac, status);
            }
        }
    }

    private static boolean hasCharacter(DevicePeer peer, UUID service, UUID character) {
        for (BleGattService s : peer.profile().getServices()) {
            if (s.getUuid().equals(service)) {
                for (BleGattCharacter c : s.getCharacters()) {
                    if (c.getUuid().equals(character)) {
                        return true;
                    }
                }
            }
        }
        return false;
    }
}
