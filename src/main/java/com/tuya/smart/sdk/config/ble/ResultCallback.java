/*
 * Outcome callback for a request; XRequest invokes it on the main thread.
 */
package com.tuya.smart.sdk.config.ble;

public interface ResultCallback {

    void onSuccess();

    void onError(Exception e);

}
