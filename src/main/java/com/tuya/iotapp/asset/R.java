package com.tuya.iotapp.asset;

public final class R {
    private R() {
    }

}
