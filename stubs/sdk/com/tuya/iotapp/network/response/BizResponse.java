// Stand-in for the Tuya IoT App SDK's response envelope (not served on Maven Central). Java, as
// callers read it both as properties (result, t) and through getters (getResult(), getT()).
// As parsed by JsonParser, result holds the raw JSON element of the "result" field.
package com.tuya.iotapp.network.response;

public class BizResponse {
    private int code;
    private String msg;
    private boolean success;
    private Object result;
    private long t;

    public BizResponse(int code, String msg, boolean success, Object result, long t) {
        this.code = code;
        this.msg = msg;
        this.success = success;
        this.result = result;
        this.t = t;
    }

    public int getCode() { return code; }

    public String getMsg() { return msg; }

    public boolean getSuccess() { return success; }

    public Object getResult() { return result; }

    public void setResult(Object result) { this.result = result; }

    public long getT() { return t; }
}
