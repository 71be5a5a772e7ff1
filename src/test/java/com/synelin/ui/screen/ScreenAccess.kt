package com.synelin.ui.screen

import android.app.Dialog
import android.content.Context
import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.google.firebase.FirebaseApp
import com.google.firebase.FirebaseOptions
import com.synelin.AppTest
import com.synelin.R
import com.synelin.data.respository.AccountRepository
import kotlinx.coroutines.runBlocking
import com.synelin.ui.screen.sidemenu.activity.SideMenuActivity
import org.robolectric.shadows.ShadowDialog

/** A screen's view binding, which the screens keep in a private field. */
@Suppress("UNCHECKED_CAST")
fun <T> Any.viewBinding(field: String = "binding"): T {
    var type: Class<*>? = javaClass
    while (type != null) {
        runCatching { return type!!.getDeclaredField(field).apply { isAccessible = true }.get(this) as T }
        type = type.superclass
    }
    error("no $field in ${javaClass.name}")
}

/** The showing dialog that holds a view with this id, or null. */
fun shownDialogWith(id: Int): Dialog? =
    ShadowDialog.getShownDialogs().lastOrNull { it.isShowing && it.findViewById<View>(id) != null }

/** The fragment the drawer's NavHost shows. */
fun SideMenuActivity.shownFragment(): Fragment? =
    supportFragmentManager.findFragmentById(R.id.nav_host_fragment)?.childFragmentManager?.primaryNavigationFragment

/** Like AppTest.signIn, with [plan] given in the backend before the app's first GET user stores it. */
fun AppTest.signInWithPlan(plan: String, email: String = "ann@example.com", password: String = "Secret#123") = runBlocking {
    val account = AccountRepository(app)
    account.signUp(email, password, password, "Ann", "Lee") {}
    account.emailVerification(email, server.lastCode(email)!!.toInt()) {}
    server.setPlan(email, plan)
    account.login(email, "fcm-token", password) {}
    account.getUserDetails {}
}

/**
 * What a fresh process gives each test: androidx's AndroidViewModelFactory keeps the first test's
 * Application in a static (view models would read that test's preferences and cookies), and
 * FirebaseApp is initialised as FirebaseInitProvider does at launch from the google-services
 * values, which this build has none of (no real app id, so Analytics stays disabled, sends nothing).
 */
fun freshProcess(context: Context) {
    ViewModelProvider.AndroidViewModelFactory::class.java.getDeclaredField("sInstance").apply { isAccessible = true }.set(null, null)
    FirebaseApp.clearInstancesForTest()
    FirebaseApp.initializeApp(
        context, FirebaseOptions.Builder().setApplicationId("no-app-id").setProjectId("synelin-test").setApiKey("none").build()
    )
}
