/*
 * A process-wide pair of synchronized lists holding unbound and bound parsed beans. BindScanner
 * and BleScanner both write to it, so clearAll from either empties it for both.
 */
package com.tuya.smart.sdk.config.ble;

import com.tuya.smart.sdk.config.ble.api.bean.BLEScanBean;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public enum ScanResultCache {
    INSTANCE;

    public List<BLEScanBean> unbindList;
    public List<BLEScanBean> bindList;

    ScanResultCache() {
        unbindList = Collections.synchronizedList(new ArrayList<BLEScanBean>());
        bindList = Collections.synchronizedList(new ArrayList<BLEScanBean>());
    }

    public void clearAll() {
        unbindList.clear();
        bindList.clear();
    }

    /**
     * Appends target only if no bean in incoming shares its device UUID; a matching bean instead
     * takes target's data when the addresses differ. This method therefore never adds a second
     * entry for a UUID.
     */
    public void addOrUpdate(BLEScanBean target, List<BLEScanBean> incoming) {
        for (BLEScanBean bean : incoming) {
            if (bean.isDevUUIDEquals(target)) {
                if (!bean.isAddressEquals(target)) {
                    bean.copyObj(target);
                }
                return;
            }
        }
        incoming.add(target);
    }

}
