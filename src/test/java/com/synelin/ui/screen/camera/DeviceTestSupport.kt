/*
 * Small helpers for the camera-flow tests: finding the step fragment on screen, clicking inside it
 * and the main-looper idle that follows, and getting an Ezviz token.
 */
package com.synelin.ui.screen.camera

import android.os.Looper
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.synelin.AppTest
import com.synelin.data.entity.APIResult
import com.synelin.data.respository.AccountRepository
import com.synelin.data.respository.EzvizRepository
import kotlinx.coroutines.runBlocking
import org.robolectric.Shadows.shadowOf

/** The fragment the add flow shows now (AddCameraActivity keeps one in its container). */
fun FragmentActivity.shown(): Fragment? = supportFragmentManager.fragments.lastOrNull()

/** Clicks the view [id] of the shown step and lets the app answer. */
fun AddCameraActivity.click(id: Int) {
    // Both !! and requireView throw when no fragment, or no fragment view, is shown. A click on a
    // step that never appeared therefore fails at once.
    shown()!!.requireView().findViewById<View>(id).performClick()
    // Runs the main-looper tasks the click posted, before the caller checks the result.
    shadowOf(Looper.getMainLooper()).idle()
}

/** Gets an Ezviz token through the app's repository and stores it as the home screen does. */
fun AppTest.ezvizToken() = runBlocking {
    // Stores the token only on APIResult.Success; any other result leaves the stored token as it
    // was.
    EzvizRepository(app).getToken { if (it is APIResult.Success) AccountRepository(app).setAccessToken(it.data.token.accessToken) }
}
