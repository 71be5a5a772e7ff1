/*
 * Thrown for a request the write queue refuses in its current mode.
 */
package com.tuya.smart.sdk.config.ble;

/**
 * A request the write queue does not accept in its current mode.
 */
public class ProtocolException extends Exception {
    public ProtocolException(String message) {
        super(message);
    }
}
