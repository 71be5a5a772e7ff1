/*
 * Stand-in for the Tuya BLE library (com.tuya.sdk.blelib), the link to a Bluetooth LE device. The
 * vendor SDK is not served on Maven Central and needs a real device, so this plain stand-in lets
 * the BLE Wi-Fi config library run against an emulated device (DevicePeer).
 */
package com.tuya.sdk.blelib.connect.options;

/**
 * Retry counts and timeouts for a connect; the emulated link connects at once, so they are not
 * kept.
 */
public class BleConnectOptions {
    public static class Builder {
        public Builder setConnectRetry(int retry) {
            return this;
        }

        public Builder setConnectTimeout(int timeout) {
            return this;
        }

        public Builder setServiceDiscoverRetry(int retry) {
            return this;
        }

        public Builder setServiceDiscoverTimeout(int timeout) {
            return this;
        }

        public BleConnectOptions build() {
            return new BleConnectOptions();
        }
    }
}
