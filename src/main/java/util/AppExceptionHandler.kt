/*
 * Logs an uncaught exception with the activity's class name, then passes it on to the handler that
 * was the default when this one was built.
 */
package util

import android.app.Activity
import android.util.Log

/**
 * Installed as the default handler: logs a crash with the screen it happened on, then hands it to
 * the handler that was in place before.
 */
class AppExceptionHandler(private val activity: Activity) : Thread.UncaughtExceptionHandler {
    /**
     * Captured at construction, so installing this instance as the default afterwards keeps the
     * earlier handler in the chain.
     */
    private val previous: Thread.UncaughtExceptionHandler? = Thread.getDefaultUncaughtExceptionHandler()

    override fun uncaughtException(thread: Thread, throwable: Throwable) {
        Log.e("AppExceptionHandler", "Uncaught exception in ${activity.localClassName}", throwable)
        previous?.uncaughtException(thread, throwable)
    }
}
