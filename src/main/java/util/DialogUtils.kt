package util

import android.app.Dialog

object DialogUtils {

    /**
     * Dismiss the given dialog if it is showing.
     * @param dialog The dialog to be dismissed.
     */
    @JvmStatic
    fun dismissDialog(dialog: Dialog?) {
        // Null and already dismissed dialogs are ignored, so repeated calls do nothing.
        if (dialog != null && dialog.isShowing) {
            dialog.dismiss()
        }
    }

    /**
     * Show the given dialog if it is not already showing.
     * @param dialog The dialog to be shown.
     */
    @JvmStatic
    fun showDialog(dialog: Dialog?) {
        // Calling again while the dialog is showing does nothing.
        if (dialog != null && !dialog.isShowing) {
            dialog.show()
        }
    }
}
