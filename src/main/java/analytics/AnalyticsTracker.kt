/*
 * Turns a name and a map into a Firebase Analytics event, with every value sent as text. It also
 * sets and clears FLAG_NOT_TOUCHABLE on a window; each lockWindow needs a matching unlockWindow or
 * the window stays untouchable.
 */
package analytics

import android.os.Bundle
import android.view.Window
import android.view.WindowManager
import com.google.firebase.FirebaseApp
import com.google.firebase.analytics.FirebaseAnalytics

/**
 * Analytics events for API calls (Firebase Analytics, once the app has initialised Firebase), and
 * the window touch block that screens hold while a message shows before they move on.
 */
object AnalyticsTracker {

    /**
     * Sends [name] (made a valid event name) with the map's entries as text parameters.
     */
    fun logEvent(name: String, data: Map<String, Any?>) {
        // Without an initialised Firebase (no google-services set-up) nothing is sent.
        val app = try { FirebaseApp.getInstance() } catch (e: IllegalStateException) { return }
        val params = Bundle()
        // Keys are cleaned the same way as event names, and a null value is put as a null string.
        data.forEach { (key, value) -> params.putString(eventName(key), value?.toString()) }
        FirebaseAnalytics.getInstance(app.applicationContext).logEvent(eventName(name), params)
    }

    /**
     * Trims, turns every character outside letters, digits and underscore into an underscore,
     * drops leading underscores and caps the result at 40 characters. For example, " pool-visit
     * list " becomes "pool_visit_list", and "!!" ends up empty and becomes "event".
     */
    private fun eventName(text: String): String =
        text.trim().replace(Regex("[^A-Za-z0-9_]"), "_").trimStart('_').ifEmpty { "event" }.take(40)

    /** Blocks touches on [window] until [unlockWindow]. */
    fun lockWindow(window: Window) {
        window.setFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE, WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE)
    }

    fun unlockWindow(window: Window) {
        window.clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE)
    }
}
