/*
 * Atomic counter whose next returns 1, 2, 3 and so on; after reset, next returns 1 again.
 */
package com.tuya.smart.sdk.config.ble;

import java.util.concurrent.atomic.AtomicInteger;

public class SequenceCounter {

    private AtomicInteger counter = new AtomicInteger(0);

    public int next() {
        return counter.incrementAndGet();
    }

    public void reset() {
        counter.set(0);
    }
}
