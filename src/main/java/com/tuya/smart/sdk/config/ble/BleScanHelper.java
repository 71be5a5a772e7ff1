package com.tuya.smart.sdk.config.ble;

import android.annotation.TargetApi;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothManager;
import android.content.Context;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;

/**
 * Runs one LE scan per ConfigOptions on the system Bluetooth adapter, reports each advertisement to
 * the options' listener and stops it when the options' timeout runs out.
 */
@TargetApi(Build.VERSION_CODES.JELLY_BEAN_MR2)
public final class BleScanHelper {
    private static final String TAG = "tyble_ScanHelper";
    private static BleScanHelper instance;

    private final BluetoothAdapter adapter;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private ConfigOptions current;
    private BluetoothAdapter.LeScanCallback leScanCallback;
    private Runnable timeoutTask;

    public static synchronized BleScanHelper getInstance(Context context) {
        if (instance == null) {
            instance = new BleScanHelper(context);
        }
        return instance;
    }

    private BleScanHelper(Context context) {
        BluetoothManager manager = (BluetoothManager) context.getSystemService(Context.BLUETOOTH_SERVICE);
        adapter = manager == null ? null : manager.getAdapter();
    }

    public synchronized void startScan(final ConfigOptions options) {
        if (adapter == null) {
            Log.logInfo(TAG, "no bluetooth adapter");
            return;
        }
        if (current != null) {
            stopScan(current);
        }
        current = options;
        leScanCallback = new BluetoothAdapter.LeScanCallback() {
            @Override
            public void onLeScan(BluetoothDevice device, int rssi, byte[] scanRecord) {
                LeScanResult result = new LeScanResult();
                result.name = device.getName();
                result.address = device.getAddress();
                result.rssi = rssi;
                result.scanRecord = scanRecord;
                options.getListener().onDeviceFound(result);
            }
        };
        timeoutTask = new Runnable() {
            @Override
            public void run() {
                finish(options, false);
            }
        };
        adapter.startLeScan(leScanCallback);
        options.getListener().onScanStarted();
        handler.postDelayed(timeoutTask, options.getTimeout());
    }

    /**
     * Cancels the scan if these options are the ones scanning; otherwise nothing happens.
     */
    public synchronized void stopScan(ConfigOptions options) {
        finish(options, true);
    }

    private synchronized void finish(ConfigOptions options, boolean cancelled) {
        if (options == null || options != current) {
            return;
        }
        adapter.stopLeScan(leScanCallback);
        handler.removeCallbacks(timeoutTask);
        current = null;
        leScanCallback = null;
        if (cancelled) {
            options.getListener().onScanCancelled();
        } else {
            options.getListener().onScanStopped();
        }
    }
}
