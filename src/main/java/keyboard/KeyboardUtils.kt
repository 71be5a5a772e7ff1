/*
 * Shows and hides the soft keyboard through the activity's InputMethodManager, and can make a
 * touch on the content root dismiss it.
 */
package keyboard

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.view.MotionEvent
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EditText

object KeyboardUtils {
    private fun inputManager(activity: Activity) =
        activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager

    /** Focuses [editText] and opens the soft keyboard on it. */
    fun showKeyboard(activity: Activity, editText: EditText) {
        editText.requestFocus()
        inputManager(activity).showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT)
    }

    /** Closes the soft keyboard of the focused view (or of the window). */
    fun hideKeyboard(activity: Activity) {
        // With no focused view, the decor view's window token is used, so the call still targets
        // this window.
        val view = activity.currentFocus ?: activity.window.decorView
        inputManager(activity).hideSoftInputFromWindow(view.windowToken, 0)
    }

    /** A touch anywhere on the screen outside the field closes the keyboard and clears its focus. */
    @SuppressLint("ClickableViewAccessibility")
    fun setupDismissOnTouch(activity: Activity, editText: EditText) {
        val root = activity.findViewById<View>(android.R.id.content)
        // Only touches that reach the content root run this. A child that consumes the touch, such
        // as the field itself, does not trigger it.
        root.setOnTouchListener { _, event ->
            if (event.action == MotionEvent.ACTION_DOWN) {
                hideKeyboard(activity)
                editText.clearFocus()
            }
            // Returning false leaves the touch unconsumed, so normal handling goes on.
            false
        }
    }
}
