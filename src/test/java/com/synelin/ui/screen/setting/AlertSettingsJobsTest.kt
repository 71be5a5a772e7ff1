/*
 * Opens the settings overview, SettingPoolqFragment, inside SideMenuActivity. It follows each
 * alert card into its own activity and checks what each change stores in the backend account's
 * event settings. Every test must call openSettings first: it fills side and overview and returns
 * the smart-siren prompt. Pressing On or Off there sets the state the test starts from. open
 * builds a card's screen from the intent the overview started. returnFrom hands the finished
 * screen's result back, so the overview can refresh. stored reads dotted paths from the account
 * JSON, and saved waits for both the value and the screen's loading dialog.
 */
package com.synelin.ui.screen.setting

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.provider.Settings
import android.view.View
import app.binding.FragmentSettingPoolqBinding
import app.binding.SettingDistressAlarmBinding
import app.binding.SettingHibernationBinding
import app.binding.SettingPersonBinding
import app.binding.SettingPetBinding
import app.binding.SettingSmartAlarmBinding
import app.prefs.AppPreferences
import com.synelin.AppTest
import com.synelin.R
import com.synelin.ui.screen.EMAIL
import com.synelin.ui.screen.PREMIUM
import com.synelin.ui.screen.shownDialogWith
import com.synelin.ui.screen.shownFragment
import com.synelin.ui.screen.sidemenu.activity.SideMenuActivity
import com.synelin.ui.screen.subscription.SubscriptionPlanFragment
import com.synelin.ui.screen.viewBinding
import android.app.DatePickerDialog
import android.content.DialogInterface
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** The alert-settings overview and the screens its cards open. */
@RunWith(RobolectricTestRunner::class)
class AlertSettingsJobsTest : AppTest() {
    /**
     * Set by openSettings. Reading either one before it runs throws, as with any unset lateinit.
     */
    private lateinit var side: SideMenuActivity
    private lateinit var overview: SettingPoolqFragment
    /**
     * A getter, so each read binds the overview's current view afresh.
     */
    private val cards get() = overview.viewBinding<FragmentSettingPoolqBinding>()

    /** The drawer's Settings, as a push opens it; waits for the first-run smart-siren prompt. */
    private fun openSettings(plan: String? = null): View {
        signIn(plan = plan)
        side = Robolectric.buildActivity(SideMenuActivity::class.java).setup().get()
        side.openSettingsMenu()
        // Both the fragment and the prompt must be on screen before the prompt's decor view is
        // returned.
        waitUntil { side.shownFragment() is SettingPoolqFragment && shownDialogWith(R.id.btnOn) != null }
        overview = side.shownFragment() as SettingPoolqFragment
        return shownDialogWith(R.id.btnOn)!!.window!!.decorView
    }

    /**
     * Walks the account's event settings one key at a time: "person.sirens.snooze" reads
     * eventSettings["person"]["sirens"]["snooze"] as a string.
     */
    private fun stored(path: String) = path.split(".").fold(server.account(EMAIL)!!.eventSettings as com.google.gson.JsonElement) { o, k ->
        o.asJsonObject[k] }.asString

    /** Waits until the backend holds [value] at [path] and [screen] has taken the reply. */
    private fun saved(screen: Activity, path: String, value: String) =
        waitUntil { stored(path) == value && screen.viewBinding<android.app.Dialog?>("loadingDialog")?.isShowing != true }

    /**
     * Takes the intent off the queue, so each later call sees only what was started after it.
     */
    private fun next(): Intent = shadowOf(side).nextStartedActivity

    /**
     * Returns the request together with the built screen, so returnFrom can answer that same
     * request.
     */
    private inline fun <reified A : Activity> open(card: View): Pair<Intent, A> {
        card.performClick()
        val request = next()
        assertEquals(A::class.java.name, request.component!!.className)
        return request to Robolectric.buildActivity(A::class.java, request).setup().get()
    }

    /** Hands a finished screen's result back to the overview, as Android does. */
    private fun returnFrom(request: Intent, screen: Activity) {
        assertTrue(screen.isFinishing)
        // Delivers the screen's result code and data to the overview's result handling; the idle
        // then lets that handling run.
        shadowOf(side).receiveResult(request, shadowOf(screen).resultCode, shadowOf(screen).resultIntent)
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun smartSirenOnIsSavedAndLocksTheAlertCards() {
        // Turning the smart siren on stores "on" and opens the smart-alarm screen.
        openSettings().findViewById<View>(R.id.btnOn).performClick()
        waitUntil { stored("smart_siren_mode.status") == "on" }
        waitUntil { shadowOf(side).peekNextStartedActivity() != null }
        assertEquals(SettingSmartAlarmActivity::class.java.name, next().component!!.className)
        assertEquals(app.getString(R.string.on), cards.smartAlarmValue.text)
        // With the smart siren on, these three cards are locked and start no screen.
        listOf(cards.cardPerson, cards.cardPet, cards.cardDistressAlarm).forEach { it.performClick() }
        // next() above already took the smart-alarm intent, so null means the three clicks started
        // nothing.
        assertNull(shadowOf(side).nextStartedActivity)
    }

    @Test
    fun eachCardOpensItsScreen() {
        openSettings().findViewById<View>(R.id.btnOff).performClick()
        // Off leaves every card open. next() takes each intent in turn, so each assertion sees
        // only the screen its own card started.
        mapOf(
            cards.cardPerson to SettingPerson::class.java, cards.cardPet to SettingPet::class.java,
            cards.cardDistressAlarm to SettingDistressAlarmActivity::class.java,
            cards.cardSmartAlarm to SettingSmartAlarmActivity::class.java,
            cards.cardHibernationSetup to SettingHibernationModeActivity::class.java
        ).forEach { (card, screen) ->
            card.performClick()
            assertEquals(screen.name, next().component!!.className)
        }
    }

    @Test
    fun personAlertsAreSavedAndShownAgainOnReturn() {
        openSettings().findViewById<View>(R.id.btnOff).performClick()
        val (request, person) = open<SettingPerson>(cards.cardPerson)
        val b = person.viewBinding<SettingPersonBinding>()
        // Muting for an hour is stored as snooze "1h". The reopened screen later shows it as
        // "Muted until …".
        b.sirenMuteHourCard.performClick()
        saved(person, "person.sirens.snooze", "1h")
        // Setting isChecked from code fires the switch's listener, so this saves just as a user
        // toggle would.
        b.switchNotification.isChecked = false
        saved(person, "person.push_notifications.status", "off")
        person.onBackPressed()
        returnFrom(request, person)
        // A fresh screen, so what it shows comes from the backend and not from the first screen's
        // state.
        val again = open<SettingPerson>(cards.cardPerson).second.viewBinding<SettingPersonBinding>()
        assertFalse(again.switchNotification.isChecked)
        assertEquals(View.VISIBLE, again.ivSirenTrueHour.visibility)
        assertTrue(again.tvSirenMuteHourTime.visibility == View.VISIBLE && again.tvSirenMuteHourTime.text.startsWith("Muted until "))
    }

    @Test
    fun petAlertsAreSavedAndShownAgainOnReturn() {
        openSettings().findViewById<View>(R.id.btnOff).performClick()
        val (request, pet) = open<SettingPet>(cards.cardPet)
        val b = pet.viewBinding<SettingPetBinding>()
        b.switchSiren.isChecked = true
        // Turning the siren on asks for confirmation first. The switch is saved once the dialog's
        // On is pressed.
        shownDialogWith(R.id.btnOn)!!.findViewById<View>(R.id.btnOn).performClick()
        saved(pet, "pet.sirens.status", "on")
        // Muting for today is stored as snooze "1d".
        b.cvNotificationMuteToday.performClick()
        saved(pet, "pet.push_notifications.snooze", "1d")
        pet.onBackPressed()
        returnFrom(request, pet)
        val again = open<SettingPet>(cards.cardPet).second.viewBinding<SettingPetBinding>()
        assertTrue(again.switchSiren.isChecked)
        assertEquals(View.VISIBLE, again.ivNotificationTrueToday.visibility)
    }

    @Test
    fun distressAlarmSavesPushPhoneAndSnoozeAndOpensTheVoiceRowForPremium() {
        openSettings(PREMIUM).findViewById<View>(R.id.btnOff).performClick()
        val distress = open<SettingDistressAlarmActivity>(cards.cardDistressAlarm).second
        val b = distress.viewBinding<SettingDistressAlarmBinding>()
        // The banner stays hidden on the premium plan, unlike on the basic plan in the last test.
        assertEquals(View.GONE, b.premiumBanner.visibility)
        b.switchPhoneCallSms.isChecked = true
        saved(distress, "distress.phone_sms.status", "on")
        // The hour snooze also needs the dialog's On before it is saved.
        b.muteHourOption.performClick()
        shownDialogWith(R.id.btnOn)!!.findViewById<View>(R.id.btnOn).performClick()
        saved(distress, "distress.sirens.snooze", "1h")
        b.switchNotification.isChecked = false
        saved(distress, "distress.push_notifications.status", "off")
        // On premium the voice row opens the phone screen. On the basic plan it leads to the plans
        // instead.
        b.voiceAlertRow.performClick()
        assertEquals(SettingDistressPhoneNewActivity::class.java.name,
            shadowOf(distress).nextStartedActivity.component!!.className)
    }

    @Test
    fun smartSirenScreenSwitchesOffAndOpensTheSystemNotificationSettings() {
        openSettings().findViewById<View>(R.id.btnOn).performClick()
        waitUntil { shadowOf(side).peekNextStartedActivity() != null }
        val request = next()
        // Built from the overview's own request, so returnFrom can pass its result back.
        val smart = Robolectric.buildActivity(SettingSmartAlarmActivity::class.java, request).setup().get()
        val b = smart.viewBinding<SettingSmartAlarmBinding>()
        // The switch starts checked because the prompt's On was just saved.
        assertTrue(b.alarmSwitch.isChecked)
        // Opens the system's per-app notification settings for this package.
        b.phoneSettingLabel.performClick()
        val settings = shadowOf(smart).nextStartedActivity
        assertEquals(Settings.ACTION_APP_NOTIFICATION_SETTINGS, settings.action)
        assertEquals(app.packageName, settings.getStringExtra(Settings.EXTRA_APP_PACKAGE))
        // Switching off saves "off" and finishes the screen.
        b.alarmSwitch.isChecked = false
        waitUntil { stored("smart_siren_mode.status") == "off" && smart.isFinishing }
        returnFrom(request, smart)
        // Once the result is back, the card shows Off again.
        assertEquals(app.getString(R.string.off), cards.smartAlarmValue.text)
    }

    @Test
    fun hibernationIsEnabledForTheChosenDaysThenDisabled() {
        openSettings().findViewById<View>(R.id.btnOff).performClick()
        val (request, screen) = open<SettingHibernationModeActivity>(cards.cardHibernationSetup)
        val b = screen.viewBinding<SettingHibernationBinding>()
        // Days since 1970 in UTC, by whole division by the 86,400,000 ms in a day.
        val today = System.currentTimeMillis() / 86_400_000
        pickDate(b.layoutStartDate, today)
        pickDate(b.layoutEndDate, today + 2)
        // Enabling with both dates set saves the range and finishes the screen.
        b.switchHiber.isChecked = true
        waitUntil { screen.isFinishing }
        // The account keeps the chosen days as an inclusive range, today through today + 2.
        assertEquals(today..today + 2, server.account(EMAIL)!!.hibernation)
        returnFrom(request, screen)
        waitUntil { cards.hibernationValue.text == app.getString(R.string.on) }

        val (_, again) = open<SettingHibernationModeActivity>(cards.cardHibernationSetup)
        val switch = again.viewBinding<SettingHibernationBinding>().switchHiber
        // The reopened screen reads the stored range and shows hibernation as on.
        assertTrue(switch.isChecked)
        switch.isChecked = false
        waitUntil { again.isFinishing }
        // Turning it off removes the range from the account.
        assertNull(server.account(EMAIL)!!.hibernation)
    }

    /** Picks the UTC day [day] (days since 1970) in the date dialog that [field] opens. */
    private fun pickDate(field: View, day: Long) {
        field.performClick()
        val picker = ShadowDialog.getLatestDialog() as DatePickerDialog
        val date = java.time.LocalDate.ofEpochDay(day)
        // DatePickerDialog months run 0 to 11 while LocalDate months run 1 to 12, hence the minus
        // one.
        picker.updateDate(date.year, date.monthValue - 1, date.dayOfMonth)
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // Lets the chosen date reach the screen before the next field is picked.
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** Snooze times: the smart-siren prompt comes back after 14, 30, then 60 days, then never. */
    @Test
    fun smartSirenPromptSnoozesTwoWeeksThenAMonthThenTwoMonths() {
        // This first Off already snoozes the prompt, so the loop's first pass only checks TwoWeek.
        openSettings().findViewById<View>(R.id.btnOff).performClick()
        val prefs = AppPreferences(app)
        // Each later pass reopens the prompt and answers Off again, moving to the next status and
        // delay. After TwoMonth the status becomes Showed and the stored time 0.
        for ((status, days) in listOf("TwoWeek" to 14L, "OneMonth" to 30L, "TwoMonth" to 60L, "Showed" to null)) {
            if (status != "TwoWeek") {
                overview.showSmartSirenDialog()
                shownDialogWith(R.id.btnOff)!!.findViewById<View>(R.id.btnOff).performClick()
            }
            assertEquals(status, prefs.smartSirenShowStatus)
            // The expected time is now plus the delay: 14 days gives now + 1,209,600,000 ms, while
            // Showed expects 0.
            val wait = days?.let { it * 86_400_000 + System.currentTimeMillis() } ?: 0L
            // A minute of slack covers the time between the app storing the value and this check.
            assertTrue(Math.abs(prefs.smartSirenShowTime - wait) < 60_000)
        }
    }

    /** Plan gates: without premium the distress screen shows the banner and its voice row leads to plans. */
    @Test
    fun distressVoiceRowWithoutPremiumGoesToThePlans() {
        openSettings("com.synelin.basicmonthly").findViewById<View>(R.id.btnOff).performClick()
        val (request, distress) = open<SettingDistressAlarmActivity>(cards.cardDistressAlarm)
        val b = distress.viewBinding<SettingDistressAlarmBinding>()
        assertEquals(View.VISIBLE, b.premiumBanner.visibility)
        // Without premium the row finishes the distress screen. Its result, handed back, makes the
        // side activity show the plans fragment.
        b.voiceAlertRow.performClick()
        returnFrom(request, distress)
        waitUntil { side.shownFragment() is SubscriptionPlanFragment }
    }
}
