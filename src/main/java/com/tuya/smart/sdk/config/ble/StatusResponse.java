package com.tuya.smart.sdk.config.ble;

/**
 * this class is for common acknowledgement, meaning the response has data inside telling you if
 * this reqeust was successful or not.
 */
public class StatusResponse extends BaseResponse {

    /**
     * Only meaningful once parsed is true, and defaults to false.
     */
    public boolean succeeded;

    @Override
    public void parse(byte[] bytes) {
        try {
            // Status byte 0 means success and anything else means failure; an empty array leaves
            // both succeeded and parsed false.
            succeeded = ((bytes[0]) & 0xff) == 00;
            this.parsed = true;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
