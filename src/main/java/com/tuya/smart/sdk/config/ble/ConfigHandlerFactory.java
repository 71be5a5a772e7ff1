/*
 * Gives a WifiV2Controller for CATEGORY_ENCRYPTED_B; any other mode returns null.
 */
package com.tuya.smart.sdk.config.ble;

public class ConfigHandlerFactory {
    public static ConfigDevice create(int mode) {
        if (mode == ScanCategory.CATEGORY_ENCRYPTED_B) {
            return new WifiV2Controller();
        }
        return null;
    }
}
