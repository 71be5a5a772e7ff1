package com.tuya.smart.sdk.config.ble;

import android.content.Context;

/**
 * The application context the library's Bluetooth helpers use; the host app sets it once.
 */
public class AppContext {
    private static Context context;

    public static void init(Context ctx) {
        context = ctx.getApplicationContext();
    }

    public static Context getContext() {
        return context;
    }
}
