/*
 * Stand-in for androidx.core:core-splashscreen's SplashScreen, with only the condition interface
 * that FunctionBooleanAdapter implements. The served AAR (1.0.0) cannot be linked here: its
 * values-v31 resources use API 31 splash-screen attributes that aapt 1 cannot link against the
 * API 29 framework.
 */
package androidx.core.splashscreen

class SplashScreen {
    /** Keeps the splash screen shown while it answers true. */
    fun interface KeepOnScreenCondition {
        fun shouldKeepOnScreen(): Boolean
    }
}
