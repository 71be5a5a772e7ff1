package com.tuya.smart.sdk.config.ble;

/**
 * this class is for common acknowledgement, meaning the response has data inside telling you if
 * this reqeust was successful or not.
 */
public class SimpleAckResponse extends BaseResponse {

    @Override
    public void parse(byte[] bytes) {
        try {
            // The status byte is read but not used; the only effect is failing on an empty array.
            byte statusCode = bytes[0];
            this.parsed = true;
        } catch (Exception e) {
            // An empty array leaves parsed false instead of throwing to the caller.
            e.printStackTrace();
        }
    }
}
