/*
 * Parses a config-status reply: configured is true when the first byte is 0 or 2, false for any
 * other value; an empty payload leaves success unset.
 */
package com.tuya.smart.sdk.config.ble;

public class ConfigStatusResponse extends BaseResponse {

    public boolean configured;

    @Override
    public void parse(byte[] data) {

        try {
            configured = (data[0] & 0xff) == 0x00 || (data[0] & 0xff) == 0x02;

            success = true;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
