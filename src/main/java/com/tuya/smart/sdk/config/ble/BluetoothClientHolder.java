/*
 * Lazily creates a single BluetoothClient from the application context on the first getInstance
 * call and hands that same client to every caller. getInstance is synchronized, so two concurrent
 * first calls cannot build two clients.
 */
package com.tuya.smart.sdk.config.ble;

import android.annotation.TargetApi;
import android.os.Build;

import com.tuya.sdk.blelib.BluetoothClient;

@TargetApi(Build.VERSION_CODES.JELLY_BEAN_MR2)
public final class BluetoothClientHolder {
    private static BluetoothClientHolder instance;

    public static synchronized BluetoothClientHolder getInstance() {
        if (instance == null) {
            instance = new BluetoothClientHolder();
        }

        return instance;
    }

    private BluetoothClient client;

    private BluetoothClientHolder() {
        client = new BluetoothClient(AppContext.getContext());
    }

    public BluetoothClient getClient() {
        return client;
    }
}
