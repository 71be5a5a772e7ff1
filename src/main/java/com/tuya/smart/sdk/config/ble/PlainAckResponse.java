package com.tuya.smart.sdk.config.ble;

/**
 * this class is for acknowledgement only, meaning it is blank, no other response data expected
 * if the response is acknowledged, you get data, otherwise, it fails
 */
public class PlainAckResponse extends BaseResponse {

    /**
     * Any payload, including empty or null, counts as parsed, because the arrival of a response is
     * itself the acknowledgement.
     */
    @Override
    public void parse(byte[] bytes) {
        this.parsed = true;
    }
}
