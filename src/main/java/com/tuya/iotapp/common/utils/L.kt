/*
 * Keeps one process-wide logging switch in a companion object and offers level-named entry points
 * d, e, i, v and w that Java can call statically. Each entry point checks both arguments for null
 * and then reads the shared isLogOn flag, which setLogSwitcher writes and logStatus reads.
 */
package com.tuya.iotapp.common.utils

import android.annotation.SuppressLint

class L {
    
    companion object {

        const val TUYA_TAG = "Tuya"
        /**
         * Starts false, and being a public var it can also be set directly, bypassing
         * setLogSwitcher.
         */
        var isLogOn = false

        @SuppressLint("TuyaLogUse")
        @JvmStatic
        fun d(tag: String?, msg: String?) {
            // A null tag or message ends the call before the flag is read, so d("A", null) does
            // nothing even with logging on.
            tag?.let {
                msg?.let {
                    if (isLogOn) {
                        "$tag $msg"
                    }
                }
            }

        }

        @SuppressLint("TuyaLogUse")
        @JvmStatic
        fun e(tag: String?, msg: String?) {
            tag?.let {
                msg?.let {
                    if (isLogOn) {
                        "$tag $msg"
                    }
                }
            }

        }

        @SuppressLint("TuyaLogUse")
        @JvmStatic
        fun i(tag: String?, msg: String?) {
            tag?.let {
                msg?.let {
                    if (isLogOn) {
                        "$tag $msg"
                    }
                }
            }

        }

        @SuppressLint("TuyaLogUse")
        @JvmStatic
        fun v(tag: String?, msg: String?) {
            tag?.let {
                msg?.let {
                    if (isLogOn) {
                        "$tag $msg"
                    }
                }
            }

        }

        @SuppressLint("TuyaLogUse")
        @JvmStatic
        fun w(tag: String?, msg: String?) {
            tag?.let {
                msg?.let {
                    if (isLogOn) {
                        "$tag $msg"
                    }
                }
            }

        }

        /**
         * JvmStatic lets Java read this as L.getLogStatus() without going through Companion.
         */
        @JvmStatic
        val logStatus: Boolean
            get() = isLogOn

        @JvmStatic
        fun setLogSwitcher(logOn: Boolean) {
            isLogOn = logOn
        }

    }


    
}
