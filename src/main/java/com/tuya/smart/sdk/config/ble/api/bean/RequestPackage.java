/*
 * Byte array paired with a stored length. setLen and setData are independent, so after either call
 * len may no longer match data.length.
 */
package com.tuya.smart.sdk.config.ble.api.bean;

import com.tuya.smart.sdk.config.ble.HexUtils;

public class RequestPackage {
    int len;
    byte[] data;
    public byte[] getData() {
        return data;
    }

    public int getLen() {
        return len;
    }

    public void setData(byte[] data) {
        this.data = data;
    }

    public void setLen(int len) {
        this.len = len;
    }

    /**
     * Allocates a zero-filled array of the given size; a negative len throws
     * NegativeArraySizeException.
     */
    public RequestPackage(int len) {
        this.len = len;
        this.data = new byte[len];
    }

    /**
     * Keeps the caller's array without copying it, so later changes to that array show through
     * getData. A null array throws when its length is read.
     */
    public RequestPackage(byte[] datas) {
        this.len = datas.length;
        this.data = datas;
    }

    @Override
    public String toString() {
        return "RequestPackage{" +
                "len=" + len +
                ", data=" + HexUtils.toHexString(data) +
                '}';
    }
}
