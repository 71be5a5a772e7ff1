package com.tuya.smart.sdk.config.ble;

/**
 * this class is for common acknowledgement, meaning the response has data inside telling you if
 * this reqeust was successful or not, not like {@link com.tuya.smart.sdk.config.ble.PlainAckResponse}
 * which is a blank response just to tell you it got packets
 */
public class ExtendedStatusResponse extends StatusResponse {

}
