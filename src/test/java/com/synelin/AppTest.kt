package com.synelin

import android.app.Application
import android.os.Looper
import androidx.lifecycle.ViewModelProvider
import backend.BackendServer
import com.synelin.data.respository.AccountRepository
import com.synelin.ui.screen.EMAIL
import com.synelin.ui.screen.PASSWORD
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Before
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * What the job tests share: a fresh backend stand-in per test (config.ApiConfig points at it), the
 * main looper driven until the app's calls have answered, and a signed-in user made through the
 * app's own AccountRepository.
 */
abstract class AppTest {
    lateinit var server: BackendServer
    val app: Application get() = RuntimeEnvironment.getApplication()

    @Before
    fun startBackend() {
        server = BackendServer.start()
        // lifecycle keeps one AndroidViewModelFactory built with the first test's Application.
        ViewModelProvider.AndroidViewModelFactory::class.java.getDeclaredField("sInstance")
            .apply { isAccessible = true }.set(null, null)
    }

    @After
    fun stopBackend() = server.stop()

    /** Runs the main looper until [done] holds (at most 10 s), then 200 ms more. */
    fun waitUntil(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!done() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        assertTrue("the app did not get there in time", done())
        // The stand-in changes its state before it answers: let the app's callbacks for that reply land.
        val settled = System.currentTimeMillis() + 200
        while (System.currentTimeMillis() < settled) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
    }

    /** Signs up and verifies [email] through the app's repository; the [plan] (if any) is given before log-in reads it. */
    fun verifiedUser(email: String = EMAIL, password: String = PASSWORD, plan: String? = null) = runBlocking {
        val account = AccountRepository(app)
        account.signUp(email, password, password, "Ann", "Lee") {}
        account.emailVerification(email, server.lastCode(email)!!) {}
        if (plan != null) server.setPlan(email, plan)
    }

    /**
     * A [verifiedUser] logged in through the app's repository, as the account screens do; a [plan]
     * is given in the backend before the app's first GET user stores it.
     */
    fun signIn(email: String = EMAIL, password: String = PASSWORD, plan: String? = null) = runBlocking {
        verifiedUser(email, password, plan)
        val account = AccountRepository(app)
        account.login(email, "fcm-token", password) {}
        account.getUserDetails {}
    }
}
