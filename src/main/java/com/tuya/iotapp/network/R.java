package com.tuya.iotapp.network;

public final class R {
    private R() {
    }

}
