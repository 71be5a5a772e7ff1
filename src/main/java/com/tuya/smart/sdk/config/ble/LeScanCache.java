/*
 * Keeps one process-wide list of raw scan results, oldest first, trimmed in batches.
 */
package com.tuya.smart.sdk.config.ble;

import java.util.ArrayList;
import java.util.List;

public enum LeScanCache {
    INSTANCE;

    private List<LeScanResult> results;

    LeScanCache() {
        results = new ArrayList<>();
    }

    public List<LeScanResult> getResults() {
        return results;
    }

    public void addResult(LeScanResult bean) {
        results.add(bean);
        trimResults();
    }

    /**
     * When an add brings the size to 40, the 10 oldest entries go, leaving 30 until the list
     * refills.
     */
    private void trimResults() {
        final int length = results.size();
        final int max = 40;
        final int remove = 10;
        if (length >= max) {
            results.subList(0, remove).clear();
        }
    }
}
