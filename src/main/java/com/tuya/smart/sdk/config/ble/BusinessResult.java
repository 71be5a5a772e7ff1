package com.tuya.smart.sdk.config.ble;

/**
 * One decoded device reply: its function code (see BleFunctionCodes) and the parsed payload.
 */
public class BusinessResult {
    private final int status;
    private final BaseResponse response;

    public BusinessResult(int status, BaseResponse response) {
        this.status = status;
        this.response = response;
    }

    public int getStatus() {
        return status;
    }

    public BaseResponse getResponse() {
        return response;
    }

    @Override
    public String toString() {
        return "BusinessResult{status=" + BleFunctionCodes.describeFunction(status)
                + ", response=" + response.getClass().getSimpleName() + ", valid=" + response.isValid() + '}';
    }
}
