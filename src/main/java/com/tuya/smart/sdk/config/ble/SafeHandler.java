/*
 * Handler that drops messages while disabled and skips dispatch once its weakly held context has
 * been cleared. In non-strict mode it also swallows exceptions thrown while handling. After each
 * dispatch it clears the message's fields.
 */
package com.tuya.smart.sdk.config.ble;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import java.lang.ref.WeakReference;

public class SafeHandler extends Handler {
    private WeakReference<Context> contextRef;
    private boolean enabled = true;
    static boolean strictMode = false;

    public SafeHandler(Looper looper, Callback c) {
        super(looper, c);
    }


    /**
     * Clears the payload, replyTo and target so the message holds no references after dispatch.
     */
    public void recycleMessage(Message msg) {
        msg.what = 0;
        msg.arg1 = 0;
        msg.arg2 = 0;
        msg.obj = null;
        msg.replyTo = null;
        msg.setTarget(null);
    }

    @Override
    public void dispatchMessage(Message msg) {
        if (!enabled) {
            return;
        }
        if (strictMode) {
            // 严格模式下
            if (contextRef == null || contextRef.get() != null) {
                super.dispatchMessage(msg);
            }
        } else {
            // 非严格模式下， 捕获异常
            try {
                if (contextRef == null || contextRef.get() != null) {
                    super.dispatchMessage(msg);
                }
            } catch (Exception ignore) {
            }
        }
        // Runs after a skipped dispatch and after an exception swallowed in non-strict mode; in
        // strict mode an exception skips it.
        recycleMessage(msg);
    }


    @Override
    public boolean sendMessageAtTime(Message msg, long uptimeMillis) {
        // While disabled, messages are refused with false instead of being queued.
        if (!enabled) {
            return false;
        }
        return super.sendMessageAtTime(msg, uptimeMillis);
    }
}
