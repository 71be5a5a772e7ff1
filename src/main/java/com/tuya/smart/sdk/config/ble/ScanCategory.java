/*
 * Integer codes that ScanRecordParser passes as device types to setBLEDevBeanInfo; the categories
 * there are bare literals such as 100 and 200.
 */
package com.tuya.smart.sdk.config.ble;

public class ScanCategory {
    public static int CATEGORY_DEFAULT = 100;
    public static int CATEGORY_BOUND = 102;
    public static int CATEGORY_UNBOUND = 101;
    public static int CATEGORY_BEACON = 200;
    public static int CATEGORY_ENCRYPTED_A = 300;
    public static int CATEGORY_ENCRYPTED_B = 301;
    public static int CATEGORY_ENCRYPTED_C = 302;
}
