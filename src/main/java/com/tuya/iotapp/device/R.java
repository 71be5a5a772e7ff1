package com.tuya.iotapp.device;

public final class R {
    private R() {
    }

}
