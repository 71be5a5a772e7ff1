package com.synelin.ui.customview

import android.app.Dialog
import android.os.Handler
import android.os.Looper
import androidx.appcompat.app.AppCompatActivity

open class BaseActivity : AppCompatActivity() {

    /**
     * Does nothing while progressDialog is null, so a subclass must assign it first; never shows a
     * dialog twice.
     */
    fun showDialog() {
        if (progressDialog != null && !progressDialog!!.isShowing) {
            progressDialog?.show()
        }
    }

    /**
     * Safe to call repeatedly; only a showing dialog is dismissed.
     */
    fun dismissDialog() {
        if (progressDialog != null && progressDialog!!.isShowing) {
            progressDialog?.dismiss()
        }
    }

    var progressDialog: Dialog? = null

    // Create a Handler associated with the main thread's Looper
    protected open val handler = Handler(Looper.getMainLooper())

    // Pending task to be executed after the timeout
    var pendingTask: Runnable = Runnable { /* Default empty function */ }

}
