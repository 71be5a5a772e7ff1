/*
 * Shows a popup that the user can only close: onCreate inflates the view binding, makes it the
 * content and wires the close icon to finish the activity, and onResume logs a screen view under
 * "FindSerialNumberOnSmarthubPopup" each time the popup returns to the foreground.
 */
package com.synelin.ui.screen.camera

import android.os.Bundle
import android.view.View
import app.binding.ActivityFindSerialNumberBinding
import com.synelin.ui.customview.BaseActivity
import util.PoolUtils

class FindSerialNumberActivity : BaseActivity() {

    lateinit var findSerialNumberBinding: ActivityFindSerialNumberBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        findSerialNumberBinding = ActivityFindSerialNumberBinding.inflate(layoutInflater)
        setContentView(findSerialNumberBinding.root)

        findSerialNumberBinding.ivClose.setOnClickListener {
            finish()
        }


    }

    override fun onResume() {
        PoolUtils.logScreenView("FindSerialNumberOnSmarthubPopup",this)
        super.onResume()
    }
}
