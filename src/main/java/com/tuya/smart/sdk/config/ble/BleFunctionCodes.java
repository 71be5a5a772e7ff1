/*
 * Integer function codes for BLE messages, plus a lookup that turns a code into its constant's
 * name for logging. Codes sent to the device fit in one byte, while most codes received from it
 * are above 0x8000.
 */
package com.tuya.smart.sdk.config.ble;

public class BleFunctionCodes {
    /**
     * The values need not be in numeric order, but each must stay distinct, because
     * describeFunction switches on them and a repeated case label will not compile.
     */
    public static final int FUN_SENDER_DPS = 0x02;
    public static final int FUN_SENDER_DEVICE_INFO = 0x00;
    public static final int FUN_SENDER_PAIR = 0x01;

    // ble reset
    public static final int FUN_SENDER_DEVICE_RESET = 0x06;

    public static final int FUN_SENDER_UNBIND = 0x05;

    // force unbind
    public static final int FUN_SENDER_FORCE_UNBIND = 0x14;

    public static final int FUN_SENDER_DEVICE_STATUS = 0x3;

    public static final int FUN_SENDER_WIFI_INFO = 0x21;

    public static final int FUN_SENDER_OTA_START = 0x0c;
    public static final int FUN_SENDER_OTA_FILE = 0x0d;
    public static final int FUN_SENDER_OTA_OFFSET = 0x0e;
    public static final int FUN_SENDER_OTA_UPGRADE = 0x0f;
    public static final int FUN_SENDER_OTA_OVER = 0x10;

    /**
     * The received codes below share the numbering space with the sender codes and are listed in
     * the same switch.
     */
    public static final int FUN_RECEIVE_CONFIG_RESULT = 0x22; //配网结果

    /**
     * Values from 0x8000 up cannot be stored in a single byte, so code that reads them needs at
     * least two bytes per code.
     */
    public static final int FUN_RECEIVE_DP = 0x8001; //收到DP命令

    public static final int FUN_RECEIVE_TIME_DP = 0x8003; //收到下发时间请求

    public static final int FUN_RECEIVE_TIME1_REQ = 0x8011; //校时一型

    public static final int FUN_RECEIVE_TIME2_REQ = 0x8012; //校时二型


    /**
     * Returns the constant's own name for a known code, for example 0x21 gives
     * "FUN_SENDER_WIFI_INFO". Any other value falls to the default and is echoed in decimal, for
     * example 99 gives "unknown code = 99", so the method never returns null.
     */
    public static String describeFunction(int function) {
        switch (function) {
            case FUN_SENDER_DPS:
                return "FUN_SENDER_DPS";
            case FUN_SENDER_DEVICE_INFO:
                return "FUN_SENDER_DEVICE_INFO";
            case FUN_SENDER_PAIR:
                return "FUN_SENDER_PAIR";
            case FUN_SENDER_DEVICE_RESET:
                return "FUN_SENDER_DEVICE_RESET";
            case FUN_SENDER_UNBIND:
                return "FUN_SENDER_UNBIND";
            case FUN_SENDER_FORCE_UNBIND:
                return "FUN_SENDER_FORCE_UNBIND";
            case FUN_SENDER_DEVICE_STATUS:
                return "FUN_SENDER_DEVICE_STATUS";
            case FUN_SENDER_WIFI_INFO:
                return "FUN_SENDER_WIFI_INFO";
            case FUN_SENDER_OTA_START:
                return "FUN_SENDER_OTA_START";
            case FUN_SENDER_OTA_FILE:
                return "FUN_SENDER_OTA_FILE";
            case FUN_SENDER_OTA_OFFSET:
                return "FUN_SENDER_OTA_OFFSET";
            case FUN_SENDER_OTA_UPGRADE:
                return "FUN_SENDER_OTA_UPGRADE";
            case FUN_SENDER_OTA_OVER:
                return "FUN_SENDER_OTA_OVER";
            case FUN_RECEIVE_CONFIG_RESULT:
                return "FUN_RECEIVE_CONFIG_RESULT";
            case FUN_RECEIVE_DP:
                return "FUN_RECEIVE_DP";
            case FUN_RECEIVE_TIME_DP:
                return "FUN_RECEIVE_TIME_DP";
            case FUN_RECEIVE_TIME1_REQ:
                return "FUN_RECEIVE_TIME1_REQ";
            case FUN_RECEIVE_TIME2_REQ:
                return "FUN_RECEIVE_TIME2_REQ";
            default:
                return "unknown code = " + function;
        }
    }
}
