/*
 * Robolectric tests that drive each account screen against the BackendServer that AppTest starts
 * for every test. Activities are built with setup(), their fields are filled and their buttons
 * clicked, and navigation is checked through the next started activity read from the activity's
 * shadow. The private helpers wrap these steps. waitStart polls until some activity has been
 * started. shows idles the main looper and compares every visible text in the window. home signs
 * up a verified user, logs in on the login screen and opens the side menu with the intent that
 * screen started. The later tests check the validator messages, the staging label, the drawer icon
 * and an expired session.
 */
package com.synelin.ui.screen.account

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.text.Spanned
import android.text.method.PasswordTransformationMethod
import android.text.style.ClickableSpan
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.view.GravityCompat
import androidx.drawerlayout.widget.DrawerLayout
import androidx.viewpager.widget.ViewPager
import app.network.CameyeApi
import com.google.android.material.navigation.NavigationView
import com.synelin.AppTest
import com.synelin.R
import com.synelin.ui.screen.EMAIL
import com.synelin.ui.screen.confirm
import com.synelin.ui.screen.settle
import com.synelin.ui.screen.snackbarTimedOut
import com.synelin.ui.screen.texts
import com.synelin.data.entity.APIResult
import com.synelin.data.respository.AccountRepository
import com.synelin.data.respository.BaseStationRepository
import com.synelin.data.respository.SettingsRepository
import com.synelin.ui.other.SplashActivity
import com.synelin.ui.screen.sidemenu.activity.SideMenuActivity
import config.ApiConfig
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.time.Duration

/** The account jobs, each from its screen against the backend stand-in, then their rules. */
@RunWith(RobolectricTestRunner::class)
class AccountJobsTest : AppTest() {
    /**
     * Each read builds a new SettingsRepository, so an assertion sees whatever is stored at that
     * moment.
     */
    private val prefs get() = SettingsRepository(app)

    private fun <T : Activity> open(type: Class<T>, intent: Intent? = null): T = Robolectric.buildActivity(type, intent).setup().get()
    /**
     * nextStartedActivity takes the intent off the shadow's queue, so a second call returns the
     * intent started after it, or null if there is none.
     */
    private fun next(a: Activity): Intent? = shadowOf(a).nextStartedActivity
    private fun nextClass(a: Activity): String? = next(a)?.component?.className
    private fun idle(seconds: Long = 0) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds))
    private fun Activity.type(id: Int, text: String) = findViewById<TextView>(id).setText(text)
    /**
     * It peeks rather than takes, so the intent is still there for next or nextClass afterwards.
     */
    private fun waitStart(a: Activity) = waitUntil { shadowOf(a).peekNextStartedActivity() != null }
    private fun Activity.click(id: Int) = findViewById<View>(id).performClick()
    /**
     * idle() with zero seconds runs the tasks that are due now before the texts are read; a text
     * must match in full.
     */
    private fun shows(a: Activity, text: String): Boolean { idle(); return a.window.decorView.texts().any { it == text } }
    /**
     * The terms box is set directly instead of clicked, and confirm defaults to password, so only
     * the mismatch case passes a different value.
     */
    private fun accountForm(a: Activity, mail: String, password: String, confirm: String = password, terms: Boolean = true) {
        a.type(R.id.edtFirstName, "Ann"); a.type(R.id.edtLastName, "Lee"); a.type(R.id.edtEmail, mail)
        a.type(R.id.edtPassword, password); a.type(R.id.edtConfirmPassword, confirm)
        a.findViewById<android.widget.CompoundButton>(R.id.rbTerm).isChecked = terms
        a.click(R.id.btnContinue)
    }
    /**
     * Signs up without verifying, which leaves the account in the unverified state that the login
     * test expects.
     */
    private fun signUp(mail: String = EMAIL) = runBlocking { AccountRepository(app).signUp(mail, "Secret#123", "Secret#123", "Ann", "Lee") {} }
    private fun verify(mail: String = EMAIL) = runBlocking { AccountRepository(app).emailVerification(mail, server.lastCode(mail)!!) {} }
    private fun logIn(a: LoginActivity, mail: String = EMAIL) {
        a.type(R.id.edtEmail, mail); a.type(R.id.edtPassword, "Secret#123"); a.click(R.id.btnLogin)
    }
    /** Signed up and verified through the repository, logged in on the login screen, home. */
    private fun home(mail: String = EMAIL): SideMenuActivity {
        verifiedUser(mail)
        val login = open(LoginActivity::class.java)
        logIn(login, mail)
        waitStart(login)
        // The login screen's own started intent opens the side menu, so the side menu gets every
        // extra that the login screen put on it.
        return open(SideMenuActivity::class.java, next(login))
    }
    /**
     * Fires the menu item as if it were tapped, without opening the drawer.
     */
    private fun drawer(a: SideMenuActivity, item: Int) = a.findViewById<NavigationView>(R.id.navView).menu.performIdentifierAction(item, 0)

    // ---- 1-3: splash, welcome, choose ----

    @Test
    fun splashShowsWelcomeByStoredModeAndCountsAfterFiveTime() {
        // Each call builds a new splash screen, idles 3 s and returns the class of the activity it
        // started.
        fun splash(): String? = open(SplashActivity::class.java).let { idle(3); nextClass(it) }
        val account = AccountViewModel(app)
        account.setAccessToken("NoShow")
        assertEquals(WelcomeActivity::class.java.name, splash())
        // With AfterFiveTime and a count of 4, the first splash still shows the welcome screen and
        // the second goes to account choice. The count ends at 6, so each splash adds one.
        account.setAccessToken("AfterFiveTime"); account.setCountWelcomeShow(4)
        assertEquals(WelcomeActivity::class.java.name, splash())
        assertEquals(SelectAccountActivity::class.java.name, splash())
        assertEquals(6, account.countWelcomeShow)
    }

    @Test
    fun welcomePagesThenSkip() {
        val a = open(WelcomeActivity::class.java)
        val pager = a.findViewById<ViewPager>(R.id.vpIntroSlider)
        // The pager has one page per welcome_slides entry; after idle, the first child of
        // dotIndicator holds one dot per page.
        assertEquals(a.resources.getStringArray(R.array.welcome_slides).size, pager.adapter!!.count)
        idle()
        assertEquals(pager.adapter!!.count, (a.findViewById<ViewGroup>(R.id.dotIndicator).getChildAt(0) as ViewGroup).childCount)
        a.click(R.id.btnNext)
        assertEquals(1, pager.currentItem)
        a.click(R.id.tvNotNow)
        assertEquals(SelectAccountActivity::class.java.name, nextClass(a))
    }

    @Test
    fun chooseLogInOrCreateAccount() {
        val a = open(SelectAccountActivity::class.java)
        // nextClass takes each intent off the queue, so the second click is checked on its own.
        a.click(R.id.btnLogin)
        assertEquals(LoginActivity::class.java.name, nextClass(a))
        a.click(R.id.btnCreateAccount)
        assertEquals(CreateAccountActivity::class.java.name, nextClass(a))
    }

    // ---- 4-8: create, verify, log in, forgot/reset ----

    @Test
    fun createAccountThenExistingUserGoesToLogInAndLinksOpenWeb() {
        val a = open(CreateAccountActivity::class.java)
        // The first submit creates the account and passes the email on to the next screen.
        accountForm(a, EMAIL, "Secret#123")
        waitStart(a)
        assertEquals(EMAIL, next(a)!!.getStringExtra("email"))

        // The same email again gets the server's duplicate message, and 3 s later the screen moves
        // on to log-in.
        accountForm(a, EMAIL, "Secret#123")
        waitUntil { shows(a, "A user with that username already exists.") }
        idle(3)
        assertEquals(LoginActivity::class.java.name, nextClass(a))

        val terms = a.findViewById<TextView>(R.id.rbTerm)
        (terms.text as Spanned).let { it.getSpans(0, it.length, ClickableSpan::class.java)[0].onClick(terms) }
        val web = next(a)!!
        assertEquals(WebActivity::class.java.name, web.component!!.className)
        assertEquals("https://vendor.example/terms-of-service/", web.getStringExtra("link"))
    }

    @Test
    fun verifyEmailAfterTheResendLock() {
        signUp()
        val a = open(EmailVerificationActivity::class.java, Intent(app, EmailVerificationActivity::class.java).putExtra("email", EMAIL))
        val sent = a.getString(R.string.send_code_sucess)
        // A resend right after opening is held by the lock and shows no message; after another 31
        // s of idle time the resend goes through.
        a.click(R.id.tvResendCodeBtn)
        idle(1)
        assertFalse(shows(a, sent))
        idle(30)
        a.click(R.id.tvResendCodeBtn)
        waitUntil { shows(a, sent) }

        // The code is typed with a trailing space and the test still expects verification to
        // succeed.
        a.type(R.id.edtVerificationCode, server.lastCode(EMAIL)!! + " ")
        a.click(R.id.btnContinue)
        waitStart(a)
        assertEquals(LoginActivity::class.java.name, nextClass(a))
        assertTrue(server.user(EMAIL)!!["verified"].asBoolean)
    }

    @Test
    fun logInWrongPasswordUnverifiedThenHome() {
        signUp()
        val a = open(LoginActivity::class.java)
        val password = a.findViewById<TextView>(R.id.edtPassword)
        assertTrue(password.transformationMethod is PasswordTransformationMethod)
        // ivPass turns the password mask off.
        a.click(R.id.ivPass)
        assertFalse(password.transformationMethod is PasswordTransformationMethod)
        a.type(R.id.edtEmail, EMAIL); a.type(R.id.edtPassword, "Wrong#123"); a.click(R.id.btnLogin)
        waitUntil { shows(a, "Unable to log in with provided credentials.") }
        // The first snackbar is waited out, so the next message is not queued behind it.
        snackbarTimedOut()
        logIn(a)
        // An unverified account gets this message and, 3 s later, the verification screen.
        waitUntil { shows(a, "User account not verified. Verification was already code sent to email") }
        idle(3)
        assertEquals(EmailVerificationActivity::class.java.name, nextClass(a))

        // After verifying, the same screen logs in, goes home and stores the email and the login
        // flag.
        verify(); logIn(a)
        waitStart(a)
        assertEquals(SideMenuActivity::class.java.name, nextClass(a))
        assertEquals(EMAIL, prefs.email)
        assertTrue(prefs.isLogin)
    }

    @Test
    fun forgotAndResetPasswordThenLogInWithTheNewOne() {
        signIn()
        val forgot = open(ForgotPasswordActivity::class.java)
        forgot.type(R.id.edtEmail, EMAIL); forgot.click(R.id.btnSubmit)
        waitStart(forgot)
        val reset = open(ResetPasswordActivity::class.java, next(forgot))
        // The reset code comes from the server, typed with a trailing space like on the
        // verification screen.
        reset.type(R.id.edtCode, server.lastCode(EMAIL)!! + " ")
        reset.type(R.id.edtPassword, "Fresh#456"); reset.type(R.id.edtConfirmPassword, "Fresh#456")
        reset.click(R.id.btnResetPassContinue)
        waitStart(reset)
        assertEquals(LoginActivity::class.java.name, nextClass(reset))
        var result: APIResult<String>? = null
        // Logging in with the new password through the repository shows that the reset reached the
        // backend.
        runBlocking { AccountRepository(app).login(EMAIL, "fcm", "Fresh#456") { result = it } }
        assertTrue(result is APIResult.Success)
    }

    // ---- 9-11: the drawer ----

    @Test
    fun logOutFromTheDrawer() {
        val a = home()
        // Logging out needs a confirmation; afterwards the login flag is cleared.
        drawer(a, R.id.nav_logout); confirm()
        waitStart(a)
        assertEquals(LoginActivity::class.java.name, nextClass(a))
        assertFalse(prefs.isLogin)
    }

    @Test
    fun deleteAccountRefusedWhileAHubIsLinked() {
        // The hub exists on the server before log-in and is linked after home opens, so the first
        // delete runs while it is linked and is refused.
        server.addBaseStation("BS-1", "Hub-1")
        val a = home()
        val hubs = BaseStationRepository(app)
        runBlocking { hubs.linkUserToBs(false, arrayListOf("Hub-1")) {} }
        drawer(a, R.id.nav_delete_user); confirm()
        assertTrue(shows(a, a.getString(R.string.unlink_all_error)))

        // Once unlinked, deleting removes the user record on the server and goes to account
        // choice.
        runBlocking { hubs.unLinkUserToBs {} }
        drawer(a, R.id.nav_delete_user); confirm()
        waitUntil { server.user(EMAIL) == null }
        waitStart(a)
        assertEquals(SelectAccountActivity::class.java.name, nextClass(a))
    }

    @Test
    fun hiddenServerSwitchByATestEmailLogsOut() {
        // A test email account; three taps on the drawer header, then a confirmation, switch the
        // server.
        val a = home("tester@example.com")
        val header = a.findViewById<NavigationView>(R.id.navView).getHeaderView(0).findViewById<View>(R.id.constraintLayout)
        repeat(3) { header.performClick() }
        confirm()
        waitStart(a)
        // The URL is read and the test server's URL put back before asserting, so later tests
        // still reach the test server even if an assert fails.
        val url = ApiConfig.getBaseUrl()
        ApiConfig.setBaseUrl(server.baseUrl)
        assertEquals("https://prod-v1.api.example", url)
        assertEquals(LoginActivity::class.java.name, nextClass(a))
        assertFalse(prefs.isLogin)
        assertEquals(a.getString(R.string.you_are_in_live), ShadowToast.getTextOfLatestToast())
    }

    // ---- rules ----

    @Test
    fun createAccountValidatorMessages() {
        val a = open(CreateAccountActivity::class.java)
        // An empty form gives the all-required message.
        a.click(R.id.btnContinue)
        assertTrue(shows(a, a.getString(R.string.err_all_required)))
        // Each row holds the email, the password, the confirmation and a terms marker, where a
        // non-empty marker means the box is checked.
        mapOf(
            R.string.err_invalid_email to listOf("ann@", "Secret#123", "Secret#123", "y"),
            R.string.err_strong_password to listOf(EMAIL, "secret123", "secret123", "y"),
            R.string.err_password_not_match to listOf(EMAIL, "Secret#123", "Secret#124", "y"),
            R.string.err_term_and_condition to listOf(EMAIL, "Secret#123", "Secret#123", "")
        ).forEach { (message, f) ->
            snackbarTimedOut()
            accountForm(a, f[0], f[1], f[2], f[3].isNotEmpty())
            assertTrue(a.getString(message), shows(a, a.getString(message)))
        }
        // None of the refused forms reached the server.
        assertNull(server.user(EMAIL))
    }

    @Test
    fun stagingLabelAndDrawerIcon() {
        ApiConfig.setBaseUrl("http://staging.api.example:8080")
        val staging = open(LoginActivity::class.java).findViewById<View>(R.id.tvStaging).visibility
        // Restored before asserting, for the same reason as in the server-switch test.
        ApiConfig.setBaseUrl(server.baseUrl)
        assertEquals(View.VISIBLE, staging)

        val a = home()
        val drawer = a.findViewById<DrawerLayout>(R.id.navDrawer)
        // Drawing runs the drawer's slide, as the screen's frames do.
        val frame = Canvas(Bitmap.createBitmap(drawer.width, drawer.height, Bitmap.Config.ARGB_8888))
        // Each tap is followed by five draws of the window, each with half a second of idle time,
        // so the drawer's slide can finish.
        fun tapMenu() { a.menuIcon!!.performClick(); repeat(5) { a.window.decorView.draw(frame); settle() } }
        tapMenu()
        assertTrue(drawer.isDrawerOpen(GravityCompat.START))
        tapMenu()
        assertFalse(drawer.isDrawerOpen(GravityCompat.START))
    }

    @Test
    fun expiredSessionSendsTheUserToLogIn() {
        signIn()
        // With sessions expired and a stored date, a direct GET user call from any screen sends
        // the user to log-in and clears the login flag.
        server.expireSessions()
        prefs.setDate("Mon, 01 Jan 2024 00:00:00 GMT")
        val a = open(SelectAccountActivity::class.java)
        runBlocking { CameyeApi.createApi(a).getUser() }
        idle()
        assertEquals(LoginActivity::class.java.name, nextClass(a))
        assertFalse(prefs.isLogin)
    }
}
