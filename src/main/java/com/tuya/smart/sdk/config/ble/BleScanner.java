/*
 * Runs a scan for one caller at a time and passes selected parsed devices to the callback given to
 * startScan. Each result is parsed and merged by device UUID into local lists under the class
 * lock. A new unbound device is also written to the shared ScanResultCache and then filtered by
 * category in notifyScanResult. startScan resets the timeout and every list before starting, and
 * stopScan drops the callback before stopping.
 */
package com.tuya.smart.sdk.config.ble;

import android.annotation.TargetApi;
import android.os.Build;

import com.tuya.smart.sdk.config.ble.api.ScanType;
import com.tuya.smart.sdk.config.ble.api.TuyaBleScanCallback;
import com.tuya.smart.sdk.config.ble.api.bean.BLEScanBean;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@TargetApi(Build.VERSION_CODES.JELLY_BEAN_MR2)
public final class BleScanner {

    private static BleScanner instance;
    /**
     * startScan sets this and stopScan clears it; while it is null, found devices are still cached
     * but not delivered.
     */
    private TuyaBleScanCallback scanCallback;
    /**
     * Both lists are synchronized wrappers, and onDeviceFound also holds the BleScanner class
     * lock, so each check-then-add step cannot interleave with another result.
     */
    private List<BLEScanBean> bindDevices;
    private List<BLEScanBean> unbindDevices;

    public static synchronized BleScanner getInstance() {
        if (instance == null) {
            instance = new BleScanner();
        }

        return instance;
    }

    private ConfigOptions scanner;

    private BleScanner() {
        ScanType scanType = ScanType.SINGLE;
        bindDevices = Collections.synchronizedList(new ArrayList<BLEScanBean>());
        unbindDevices = Collections.synchronizedList(new ArrayList<BLEScanBean>());
        scanner = new ConfigOptions.Builder()
                .setMode(ScanMode.ADD).setTimeout(30 * 1000).setListener(new ScanCallback() {
                    @Override public void onScanStopped() {
                        Log.logDebug("tyble_Scanner", "onScanStop() called");
                    }

                    @Override public void onDeviceFound(LeScanResult result) {
                        String name = result.name;
                        String address = result.address;
                        byte[] scanRecord = result.scanRecord;
                        int scanRssi = result.rssi;
                        final BLEScanBean bean =
                            ScanRecordParser.parseScanRecord(name, address, scanRssi, scanRecord);
                        if (bean == null) {
                            return;
                        }
                        synchronized (BleScanner.class) {
                            if (bean.isBind) {
                                if (mergeIntoList(BleScanner.this, bean, getUnbindDevices(BleScanner.this))) {
                                    return;
                                }
                            }
                            if (!bean.isBind) {
                                if (mergeIntoList(BleScanner.this, bean, getBindDevices(BleScanner.this))) {
                                    return;
                                }
                            }
                            // Only an unbound bean that matches no stored UUID gets here, so each
                            // device reaches dispatchScanResult at most once per startScan.
                            if (!bean.isBind) {
                                getBindDevices(BleScanner.this).add(bean);
                                final ScanResultCache cache = ScanResultCache.INSTANCE;
                                cache.addOrUpdate(bean, cache.unbindList);
                                dispatchScanResult(BleScanner.this, bean);
                            }
                        }
                    }

                    @Override public void onScanCancelled() {
                        Log.logDebug("tyble_Scanner", "onScanCancel() called");
                    }

                    @Override public void onScanStarted() {
                        Log.logDebug("tyble_Scanner", "onScanStart() called");
                    }
                }).build();
    }

    /**
     * The callback is cleared before stopping, so results that still arrive are cached but not
     * passed on. The lists are kept until the next startScan.
     */
    public void stopScan() {
        scanCallback = null;
        BleScanHelper.getInstance(AppContext.getContext()).stopScan(scanner);
    }

    /**
     * The lists and the shared ScanResultCache, including BindScanner's entries, are cleared
     * before the scan starts. No device from an earlier scan can then be skipped as already seen.
     */
    public void startScan(final int timeout, TuyaBleScanCallback callback) {
        scanCallback = callback;
        ScanType scanType = ScanType.SINGLE;
        scanner.setTimeout(timeout);
        bindDevices.clear();
        unbindDevices.clear();
        ScanResultCache.INSTANCE.clearAll();
        BleScanHelper.getInstance(AppContext.getContext()).startScan(scanner);
    }

    /**
     * scanCallback is read once into a local, so a concurrent stopScan setting it to null cannot
     * strike between the check and onResult. Only category 200 is delivered; 100 and every other
     * value are dropped.
     */
    private synchronized void notifyScanResult(BLEScanBean bean) {
        TuyaBleScanCallback callback = scanCallback;
        if (callback != null) {
            switch (bean.category) {
                case 100:
                    break;
                case 200:
                    callback.onResult(bean);
                    break;
                default:
                    break;
            }
        }
    }

    private boolean updateExistingDevice(BLEScanBean target, List<BLEScanBean> store) {
        for (BLEScanBean bean : store) {
            if (bean.isDevUUIDEquals(target)) {
                if (!bean.isAddressEquals(target)) {
                    bean.copyObj(target);
                }

                return true;
            }
        }

        return false;
    }

    public static List<BLEScanBean> getUnbindDevices(BleScanner owner) {
        return owner.unbindDevices;
    }

    public static List<BLEScanBean> getBindDevices(BleScanner owner) {
        return owner.bindDevices;
    }

    /**
     * These static helpers take the owner so the anonymous callback can reach private state and
     * methods through BleScanner.this.
     */
    public static boolean mergeIntoList(BleScanner owner, BLEScanBean bean, List<BLEScanBean> list) {
        return owner.updateExistingDevice(bean, list);
    }

    public static void dispatchScanResult(BleScanner owner, BLEScanBean bean) {
        owner.notifyScanResult(bean);
    }
}
