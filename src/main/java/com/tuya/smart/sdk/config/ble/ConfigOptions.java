/*
 * Options for a BLE scan that can only be created through the nested Builder, because the
 * constructor is private. The Builder holds defaults: timeout 10 * 1000 and mode ADD. build copies
 * the Builder's fields into a fresh instance. getListener substitutes a do-nothing callback when
 * none was set, so callers can invoke it without checking for null.
 */
package com.tuya.smart.sdk.config.ble;

public class ConfigOptions {
    private ScanCallback listener;
    private long timeout;
    private ScanMode mode;
    private ScanFilter observer;

    private ConfigOptions() {
    }

    public long getTimeout() {
        return timeout;
    }

    public void setTimeout(long timeout) {
        this.timeout = timeout;
    }

    /**
     * Lazily creates and caches a callback whose four methods do nothing, so the returned value is
     * never null. It is synchronized so two threads cannot each create their own.
     */
    public synchronized ScanCallback getListener() {
        if (listener == null) {
            listener = new ScanCallback() {
                @Override
                public void onScanStarted() {

                }

                @Override
                public void onDeviceFound(LeScanResult result) {

                }

                @Override
                public void onScanStopped() {

                }

                @Override
                public void onScanCancelled() {

                }
            };
        }
        return listener;
    }

    public ScanFilter getObserver() {
        return observer;
    }

    public ScanMode getMode() {
        return mode;
    }

    public static class Builder {

        private ScanCallback listener;
        /**
         * Default timeout used when setTimeout is not called: 10 * 1000 = 10000.
         */
        private long timeout = 10 * 1000;
        private ScanMode mode = ScanMode.ADD;
        private ScanFilter observer;

        public Builder setTimeout(long timeout) {
            this.timeout = timeout;
            return this;
        }

        public Builder setMode(ScanMode mode) {
            this.mode = mode;
            return this;
        }

        public Builder setListener(ScanCallback listener) {
            this.listener = listener;
            return this;
        }

        /**
         * Each call returns a new ConfigOptions, so later setter calls on this Builder do not
         * change options that were already built.
         */
        public synchronized ConfigOptions build() {
            ConfigOptions bleShareOptions = new ConfigOptions();
            bleShareOptions.setTimeout(timeout);
            bleShareOptions.mode = mode;
            bleShareOptions.listener = listener;
            bleShareOptions.observer = observer;
            return bleShareOptions;
        }
    }
}
