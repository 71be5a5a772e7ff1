/*
 * Hosts the add-camera flow in a single fragment container. onCreate installs a crash handler,
 * inflates the layout and calls initialize, which reads the START and directlyAddSiren extras to
 * pick the first fragment. The public mutable fields are shared state that any hosted fragment can
 * reach through its activity. Back presses are swallowed, so leaving the screen goes through
 * callSuperOnBackPressed.
 */
package com.synelin.ui.screen.camera

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.synelin.R
import com.synelin.ui.customview.BaseActivity
import com.synelin.ui.screen.account.AccountViewModel
import com.synelin.ui.screen.camera.fragment.AddCameraStepFiveFragment
import com.synelin.ui.screen.camera.fragment.SetupInformationFragment
import com.synelin.ui.screen.camera.fragment.WifiCredentialFragment2
import app.binding.ActivityAddCameraBinding
import util.AppExceptionHandler

class AddCameraActivity : BaseActivity() {
    var ssid = ""

    var password = ""
    /**
     * Nothing in this class assigns these lateinit fields, so reading one before other code sets
     * it throws UninitializedPropertyAccessException.
     */
    lateinit var deviceType: String

    lateinit var VerificationCode: String

    lateinit var cameraID: String

    var directlyAddSiren = false
    var wifiSsid = ""
    var serialNumber = ""

    lateinit var accountViewModel: AccountViewModel
    lateinit var cameraViewModel: CameraViewModel
    lateinit var activityAddCameraBinding: ActivityAddCameraBinding
    private val TAG = "AddCameraActivity"

    lateinit var start: String

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        Thread.setDefaultUncaughtExceptionHandler(AppExceptionHandler(this))
        activityAddCameraBinding = ActivityAddCameraBinding.inflate(layoutInflater)
        setContentView(activityAddCameraBinding.root)

        initialize()
    }

    private fun initialize() {
        // A missing extra (home's add-siren route) yields the text "null", so start is always
        // initialised and never equals "5" unless the caller passed it.
        start = "${intent.getStringExtra("START")}"

        // Initialize ViewModels
        cameraViewModel = ViewModelProvider(this).get(CameraViewModel::class.java)
        accountViewModel = ViewModelProvider(this).get(AccountViewModel::class.java)

        // Show appropriate fragment based on intent
        if (intent.hasExtra("directlyAddSiren")) {
            showFragment(WifiCredentialFragment2())
        } else {
            val fragment = if (start == "5") AddCameraStepFiveFragment() else SetupInformationFragment()
            showFragment(fragment)
        }

        initViews()
    }

    private fun initViews() {
        activityAddCameraBinding.apply { }
    }

    /**
     * replace leaves only the new fragment in the container, and because nothing adds a back stack
     * entry, earlier steps cannot be popped back to; commit runs asynchronously.
     */
    fun showFragment(fragment: Fragment) {
        val fragmentTransaction = supportFragmentManager.beginTransaction()
        fragmentTransaction.replace(R.id.fragmentContainerView, fragment)
        fragmentTransaction.commit()
    }

    /**
     * This is the only route to the platform's default back handling, because onBackPressed below
     * does nothing.
     */
    fun callSuperOnBackPressed() {
        super.onBackPressed()
    }

    override fun onBackPressed() {
        // Prevent the default back button behavior
    }

    override fun onResume() {
        super.onResume()
    }
}
