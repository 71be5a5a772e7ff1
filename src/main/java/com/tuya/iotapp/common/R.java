package com.tuya.iotapp.common;

public final class R {
    private R() {
    }

}
