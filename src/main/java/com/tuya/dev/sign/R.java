package com.tuya.dev.sign;

public final class R {
    private R() {
    }

}
