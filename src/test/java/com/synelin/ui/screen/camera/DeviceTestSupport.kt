package com.synelin.ui.screen.camera

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.synelin.AppTest
import com.synelin.data.entity.APIResult
import com.synelin.data.respository.AccountRepository
import com.synelin.data.respository.EzvizRepository
import kotlinx.coroutines.runBlocking

/** The fragment the add flow shows now (AddCameraActivity keeps one in its container). */
fun FragmentActivity.shown(): Fragment? = supportFragmentManager.fragments.lastOrNull()

/** Every text shown under [view] (snackbars are views in the decor). */
fun texts(view: View): List<String> = when (view) {
    is TextView -> listOf(view.text.toString())
    is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
    else -> emptyList()
}

/** Gets an Ezviz token through the app's repository and stores it as the home screen does. */
fun AppTest.ezvizToken() = runBlocking {
    EzvizRepository(app).getToken { if (it is APIResult.Success) AccountRepository(app).setAccessToken(it.data.token.accessToken) }
}
