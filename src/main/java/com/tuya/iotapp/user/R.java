package com.tuya.iotapp.user;

public final class R {
    private R() {
    }

}
