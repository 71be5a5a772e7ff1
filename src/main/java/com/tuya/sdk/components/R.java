package com.tuya.sdk.components;

public final class R {

    public static final class string {
        public static final int app_name = com.tuya.iotapp.componet.R.string.app_name;
    }

}
