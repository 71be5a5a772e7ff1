/*
 * Signals a frame write that failed, which ends the link.
 */
package com.tuya.smart.sdk.config.ble;

/**
 * A frame could not be written; the link is taken as broken.
 */
public class SendException extends Exception {
    public SendException(String message) {
        super(message);
    }
}
