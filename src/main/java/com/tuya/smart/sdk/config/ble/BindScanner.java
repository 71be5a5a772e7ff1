/*
 * Feeds parsed advertisements from an ADD-mode scan into the shared ScanResultCache, keeping bound
 * and unbound devices in separate lists. An optional BindScanListener hears when either list
 * grows. onDeviceFound refreshes an entry that already has the same device UUID, or else appends a
 * new one, and only appending raises a listener event. stopScan also empties the cache while
 * stopWithoutClearingCache keeps it, and updateCacheAfterBind drops a device from the unbound list
 * once it is bound.
 */
package com.tuya.smart.sdk.config.ble;

import android.annotation.TargetApi;
import android.os.Build;
import android.text.TextUtils;

import com.tuya.smart.sdk.config.ble.api.bean.BLEScanBean;

import java.util.List;

@TargetApi(Build.VERSION_CODES.JELLY_BEAN_MR2)
public final class BindScanner {

    private static BindScanner instance;
    /**
     * This is read through getBindListener and checked for null before every call, so scanning
     * works with no listener.
     */
    private BindScanListener bindListener;

    public static synchronized BindScanner getInstance() {
        if (instance == null) {
            instance = new BindScanner();
        }

        return instance;
    }

    private BindScanner() {
    }

    private ConfigOptions scanner = new ConfigOptions.Builder()
            .setMode(ScanMode.ADD).setTimeout(30 * 1000).setListener(new ScanCallback() {
                @Override public void onScanStopped() {
                    Log.logDebug("tyble_Scanner", "onScanStop() called");
                }

                @Override public void onDeviceFound(LeScanResult result) {
                    String name = result.name;
                    String address = result.address;
                    final byte[] scanRecord = result.scanRecord;
                    int scanRssi = result.rssi;
                    BLEScanBean bean =
                        ScanRecordParser.parseScanRecord(name, address, scanRssi, scanRecord);
                    // A null bean means the record matched none of the layouts ScanRecordParser
                    // accepts, so nothing is cached or reported.
                    if (bean == null) {
                        return;
                    }
                    Log.logWarn("tyble_Scanner",
                        "address = " + address + ", name = " + name
                            + "，category = " + bean.category + ",deviceType = " + bean.deviceType
                    );
                    // A device already listed under its UUID only has its data refreshed, and the
                    // callback returns before any listener call. Each device therefore raises one
                    // found event until the cache is cleared or the device is removed.
                    if (bean.isBind) {
                        if (mergeIntoList(BindScanner.this, bean, ScanResultCache.INSTANCE.bindList)) {
                            return;
                        }
                    }
                    if (!bean.isBind) {
                        if (mergeIntoList(BindScanner.this, bean, ScanResultCache.INSTANCE.unbindList)) {
                            return;
                        }
                    }
                    // Reaching here means no bean in the matching list shares this UUID, so
                    // addOrUpdate always appends. Unbound devices raise onCacheUpdated and bound
                    // ones raise onBindDeviceFound.
                    if (!bean.isBind) {
                        final ScanResultCache cache = ScanResultCache.INSTANCE;
                        cache.addOrUpdate(bean, cache.unbindList);
                        Log.logDebug("tyble_Scanner", "foundDevice to unbind list." + bean.toString());
                        if (getBindListener(BindScanner.this) != null) {
                            getBindListener(BindScanner.this).onCacheUpdated();
                        }
                    } else {
                        final ScanResultCache cache = ScanResultCache.INSTANCE;
                        cache.addOrUpdate(bean, cache.bindList);
                        Log.logDebug("tyble_Scanner", "foundDevice to bind list." + bean.toString());
                        if (getBindListener(BindScanner.this) != null) {
                            getBindListener(BindScanner.this).onBindDeviceFound();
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

    /**
     * This also clears both lists in the shared ScanResultCache, which BleScanner writes to as
     * well.
     */
    public void stopScan() {
        Log.logDebug("tyble_Scanner", "stop.....");
        BleScanHelper.getInstance(AppContext.getContext()).stopScan(scanner);
        ScanResultCache.INSTANCE.clearAll();
    }

    public void stopWithoutClearingCache() {
        Log.logDebug("tyble_Scanner", "stopWithNoneClearCache.....");
        BleScanHelper.getInstance(AppContext.getContext()).stopScan(scanner);
    }

    /**
     * Removes the device with the given uuid from the unbound cache.
     *
     * @param uuid device uuid
     */
    public void updateCacheAfterBind(String uuid) {
        Log.logDebug("tyble_Scanner", "updateCacheDataForBindSuccessDev " + uuid);
        final ScanResultCache cache = ScanResultCache.INSTANCE;
        // TextUtils.equals treats two nulls as equal, so a null uuid matches a bean whose devUuId
        // is null. Only the first match is removed, and the bound list is left alone.
        BLEScanBean bean = findDeviceByUuid(uuid, cache.unbindList);
        if (bean != null) {
            cache.unbindList.remove(bean);
            Log.logDebug("tyble_Scanner", "remove... ");
            if (bindListener != null) {
                bindListener.onCacheUpdated();
            }
        } else {
            Log.logDebug("tyble_Scanner", "updateCacheDataForBindSuccessDev ... none find.");
        }
    }

    private BLEScanBean findDeviceByUuid(String uuid, List<BLEScanBean> list) {
        for (BLEScanBean bleScanBean : list) {
            if (TextUtils.equals(bleScanBean.devUuId, uuid)) {
                return bleScanBean;
            }
        }

        return null;
    }

    /**
     * Returns true on the first bean with the same device UUID; that bean takes target's data
     * through copyObj only when the addresses differ. Example: with bean U at address X stored, U
     * at X returns true without copying, U at Y copies, and V returns false.
     */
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

    /**
     * These static accessors take the owner so the anonymous scan callback can reach the private
     * listener and merge routine through BindScanner.this.
     */
    public static BindScanListener getBindListener(BindScanner owner) {
        return owner.bindListener;
    }

    public static boolean mergeIntoList(BindScanner owner, BLEScanBean bean, List<BLEScanBean> list) {
        return owner.updateExistingDevice(bean, list);
    }

    public interface BindScanListener {
        void onBindDeviceFound();

        void onCacheUpdated();
    }
}
