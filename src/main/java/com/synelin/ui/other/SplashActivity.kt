/*
 * Shows a splash screen for a fixed delay and then routes to the next screen. onCreate reads
 * notification extras from the launching intent, bumps the welcome counter when the stored
 * accessToken is "AfterFiveTime", and posts navigateNext on the main-thread handler from
 * BaseActivity. onDestroy removes that Runnable, so a splash that is closed early launches
 * nothing. A notification launch with a stored base station opens a screen chosen from title or
 * eventId and passes all extras along. Otherwise accessToken and the welcome count choose between
 * the welcome, account selection and side menu screens.
 */
package com.synelin.ui.other

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import androidx.appcompat.app.AppCompatDelegate
import androidx.lifecycle.ViewModelProvider
import app.binding.ActivitySplashBinding
import com.synelin.data.respository.SettingsRepository
import com.synelin.ui.customview.BaseActivity
import com.synelin.ui.screen.account.AccountViewModel
import com.synelin.ui.screen.account.SelectAccountActivity
import com.synelin.ui.screen.account.WelcomeActivity
import com.synelin.ui.screen.event.EventDetailQuestionActivity
import com.synelin.ui.screen.sidemenu.activity.SideMenuActivity
import util.PoolUtils

class SplashActivity : BaseActivity() {
    // Define your timeout duration in milliseconds
    private val splashDelayMs = 2000L
    lateinit var preferenceRepository: SettingsRepository
    lateinit var accountViewModel: AccountViewModel
    lateinit var binding: ActivitySplashBinding

    var eventType: String = ""
    private var eventId: String = ""
    var title: String = ""
    var body: String = ""
    var uri: String = ""

    /**
     * Set only when an eventType extra is present; id, title, body or uri alone do not count as a
     * notification launch.
     */
    private var fromNotification: Boolean = false
    override fun onCreate(savedInstanceState: Bundle?) {
        // Set before super.onCreate so the activity is created with the light theme.
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO)
        super.onCreate(savedInstanceState)
        setTransparentStatusBar()
        binding = ActivitySplashBinding.inflate(layoutInflater)
        preferenceRepository = SettingsRepository(this@SplashActivity)

        setContentView(binding.root)

        // Missing extras leave the fields as "", while a key present with a null value becomes the
        // text "null" through toString or the string template.
        if (intent != null) {
            if (intent.hasExtra("id")) {
                eventId = intent.getStringExtra("id").toString()
            }
            if (intent.hasExtra("eventType")) {
                eventType = intent.getStringExtra("eventType").toString()
                fromNotification = true
            }
            if (intent.hasExtra("title")) {
                title = intent.getStringExtra("title").toString()
            }
            if (intent.hasExtra("body")) {
                body = intent.getStringExtra("body").toString()
            }
            if (intent.hasExtra("uri")) {
                uri = "${intent.getStringExtra("uri")}"
            }
        }


        accountViewModel = ViewModelProvider(this)[AccountViewModel::class.java]

        // Counts splash launches for this token value; navigateNext tests the count against
        // exactly 5.
        if (accountViewModel.accessToken == "AfterFiveTime") {
            accountViewModel.setCountWelcomeShow(accountViewModel.countWelcomeShow + 1)

        }
        // Create the task to navigate to the next activity
        pendingTask = Runnable { navigateNext(this) }
        scheduleNavigation()
    }

    // Schedule the navigation after a timeout
    private fun scheduleNavigation() {
        handler.postDelayed(pendingTask, splashDelayMs)
    }

    override fun onDestroy() {
        super.onDestroy()
        // removeCallbacks matches by instance, so a pending navigation is cancelled once the
        // activity is gone.
        handler.removeCallbacks(pendingTask)
    }
    companion object {
        // Function to navigate to the next activity
        private fun navigateNext(activity: SplashActivity) {
            if (activity.fromNotification) {
                // A notification launch without a stored base station falls through to normal
                // routing below.
                if (activity.preferenceRepository.hasBaseStationId()) {
                    // Two title values and one eventId value lead to SideMenuActivity; any other
                    // notification opens EventDetailQuestionActivity.
                    val intent = when {
                        activity.title == "toddler detected" -> {
                            Intent(activity, SideMenuActivity::class.java)
                        }

                        activity.title == "pool pro detected" -> {
                            Intent(activity, SideMenuActivity::class.java)
                        }

                        activity.eventId == "smart_siren_mode_trigger" -> {
                            Intent(activity, SideMenuActivity::class.java)
                        }

                        else -> {
                            Intent(activity, EventDetailQuestionActivity::class.java)
                        }
                    }
                    // All five values are forwarded, as "" when the notification did not supply
                    // them.
                    intent.putExtra("eventType", activity.eventType)
                    intent.putExtra("id", activity.eventId)
                    intent.putExtra("title", activity.title)
                    intent.putExtra("body", activity.body)
                    intent.putExtra("uri", activity.uri)
                    activity.startActivity(intent)
                    // finishAffinity closes the splash and the activities below it in the task, so
                    // Back cannot return to them.
                    activity.finishAffinity()
                    return
                }
            }

            // Example: with "AfterFiveTime" and a count raised from 4 to 5 in onCreate, the
            // welcome screen shows; at 6 the base-station check runs instead.
            if (activity.accountViewModel.accessToken != "NoShow" &&
                activity.accountViewModel.accessToken != "OneTime" &&
                !(activity.accountViewModel.accessToken == "AfterFiveTime" &&
                        activity.accountViewModel.countWelcomeShow == 5)
            ) {
                if (activity.preferenceRepository.hasBaseStationId()) {
                    val intent = Intent(activity, SideMenuActivity::class.java)
                    activity.startActivity(intent)
                    activity.finishAffinity()
                } else {
                    val intent = Intent(activity, SelectAccountActivity::class.java)
                    activity.startActivity(intent)
                    // Only the splash is closed here, unlike the side-menu path above.
                    activity.finish()
                }
            } else {
                val intent = Intent(activity, WelcomeActivity::class.java)
                activity.startActivity(intent)
                activity.finish()
            }
        }
    }

    /**
     * Clears the translucent flag and lets the window draw a transparent status bar with content
     * laid out behind it.
     */
    private fun setTransparentStatusBar() {
        window.apply {
            // Clear translucent status bar flag to ensure it's set to transparent
            clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
            // Add default drawn flag to allows your app to draw the system bar backgrounds.
            addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)

            // Let the layout extend behind the status bar
            decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
            statusBarColor = Color.TRANSPARENT
        }
    }

    private val screenName: String = "Splash"
    override fun onResume() {
        // Logs a screen view on every resume, not just the first.
        PoolUtils.logScreenView(screenName,this)
        super.onResume()
    }
}
