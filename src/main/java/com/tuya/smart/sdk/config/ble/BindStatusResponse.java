/*
 * Parses a bind-status reply: bound is true only when the first payload byte is 0; an empty
 * payload throws inside the try, so success is not set.
 */
package com.tuya.smart.sdk.config.ble;

public class BindStatusResponse extends BaseResponse {

    public boolean bound;

    @Override
    public void parse(byte[] data) {

        try {
            bound = (data[0] & 0xff) == 0x0;

            success = true;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
