/*
 * Base BLE write request that carries the target service and characteristic UUIDs, the byte chunks
 * to write, a send mode and a listener. Subclasses override onAttempt to refill the chunks before
 * each try. notifySuccess and notifyError report the outcome on the Android main thread.
 */
package com.tuya.smart.sdk.config.ble;

import android.os.Handler;
import android.os.Looper;

import java.util.UUID;

public class XRequest {

    private UUID serviceUuid;
    private UUID characteristicUuid;
    private Handler handler;
    private ResultCallback listener;
    private byte[][] chunks;
    private TransmitMode sendMode = TransmitMode.NORMAL;
    private boolean blocked = false;

    public XRequest() {
        // Binding to the main looper lets a request be built on any thread while its callbacks
        // still run on the main thread.
        handler = new Handler(Looper.getMainLooper());
    }

    public void onAttempt(int attempt) {
    }

    public void notifySuccess() {
        if (listener == null) return;
        // Captured before posting, so the callback that runs is the one set at call time; with no
        // listener, the result is dropped.
        final ResultCallback callback = listener;
        handler.post(new Runnable() {
            @Override
            public void run() {
                callback.onSuccess();
            }
        });
    }

    public void notifyError(final Exception error) {
        if (listener == null) return;
        final ResultCallback callback = this.listener;
        handler.post(new Runnable() {
            @Override
            public void run() {
                callback.onError(error);
            }
        });
    }

    public UUID getServiceUuid() {
        return serviceUuid;
    }

    public void setServiceUuid(UUID serviceUuid) {
        this.serviceUuid = serviceUuid;
    }

    public UUID getCharacteristicUuid() {
        return characteristicUuid;
    }

    public void setCharacteristicUuid(UUID characteristicUuid) {
        this.characteristicUuid = characteristicUuid;
    }

    public TransmitMode getSendMode() {
        return sendMode;
    }

    public void setListener(ResultCallback listener) {
        this.listener = listener;
    }

    public byte[][] getChunks() {
        return chunks;
    }

    public void setChunks(byte[][] chunks) {
        this.chunks = chunks;
    }

    public boolean isBlocked() {
        return blocked;
    }

    @Override
    public String toString() {
        return "XRequest{" + "}";
    }

    /**
     * Every request starts in NORMAL.
     */
    public enum TransmitMode {
        NORMAL, BLOCK
    }

}
