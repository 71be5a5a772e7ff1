package com.tuya.smart.sdk.config.ble;

/**
 * Base of the parsed device replies. Acknowledgement-style replies set parsed, the status and
 * info replies set success; either makes the reply valid.
 */
public abstract class BaseResponse {
    protected boolean parsed;
    protected boolean success;

    public void parse(byte[] data) {
    }

    /**
     * Takes the reply's payload (the bytes after the header, checksum removed).
     */
    public void parseResponse(byte[] payload) {
        parse(payload);
    }

    public boolean isValid() {
        return parsed || success;
    }
}
