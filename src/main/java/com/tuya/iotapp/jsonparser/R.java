package com.tuya.iotapp.jsonparser;

public final class R {
    private R() {
    }

}
