package com.tuya.smart.sdk.config.ble;

/**
 * The BLE link broke while requests were queued.
 */
public class ConfigException extends Exception {
    public ConfigException(String message) {
        super(message);
    }
}
