/*
 * Exercises EventFilterActivity and EventDetailQuestionActivity against events placed on the fake
 * backend. It checks the day-grouped list, the day chips, the type filter, and the detail's video,
 * question and feedback paths. The list tests count rows of view type 1 as events and read the
 * visible text for headers and types. The detail tests build the activity from the backend's event
 * JSON and watch the backend for the status, code and feedback the screen writes. The plan passed
 * to hubUser decides between the premium and basic paths.
 */
package com.synelin.ui.screen.event

import android.app.Activity
import android.content.Intent
import android.media.MediaPlayer
import android.os.Looper
import android.view.View
import android.widget.VideoView
import androidx.recyclerview.widget.RecyclerView
import app.adapter.EventAdapter
import app.binding.ActivityEventDetailsBinding
import app.binding.EventBinding
import backend.BackendServer.Companion.DAY
import com.google.gson.Gson
import com.synelin.AppTest
import com.synelin.R
import com.synelin.data.entity.event.Event
import com.synelin.ui.screen.EMAIL
import com.synelin.ui.screen.PREMIUM
import com.synelin.ui.screen.hubUser
import com.synelin.ui.screen.settle
import com.synelin.ui.screen.sidemenu.activity.SideMenuActivity
import com.synelin.ui.screen.subscription.SubscriptionActivity
import com.synelin.ui.screen.texts
import com.synelin.ui.screen.viewBinding
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import java.text.SimpleDateFormat
import java.time.Duration
import java.util.Date
import java.util.Locale
import java.util.TimeZone

/** The event list and the event detail, with the rules they rest on. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "h1600dp") // a tall screen, so the list lays out every row
class EventJobsTest : AppTest() {
    /**
     * Read once per test, so the event times and the expected header days come from the same
     * instant.
     */
    private val now = System.currentTimeMillis()
    /**
     * TimeZone.setDefault changes the zone for the whole JVM, so the zone is kept here and
     * restored after each test.
     */
    private val zone = TimeZone.getDefault()

    @After
    fun restoreZone() = TimeZone.setDefault(zone)

    /**
     * Counts rows of view type 1, the event rows, so the day headers are not counted.
     */
    private fun RecyclerView.eventRows() = (0 until adapter!!.itemCount).count { adapter!!.getItemViewType(it) == 1 }

    /**
     * Keeps the part before " detected at" in each matching text: "Pool Pro detected at …" gives
     * "Pool Pro".
     */
    private fun RecyclerView.shownTypes() = texts().filter { " detected at " in it }.map { it.substringBefore(" detected at") }.toSet()

    private fun detail(id: String): ActivityEventDetailsBinding {
        // Parses the backend's JSON into the app's Event and passes it as the "Event" extra. The
        // list uses the same extra when it opens a row, as the first test checks.
        val event = Gson().fromJson(server.event(id), Event::class.java)
        val intent = Intent(app, EventDetailQuestionActivity::class.java).putExtra("Event", event)
        return Robolectric.buildActivity(EventDetailQuestionActivity::class.java, intent).setup().get().viewBinding()
    }

    @Test
    fun bellOpensTheListGroupedByDayAndATapOpensTheEvent() {
        TimeZone.setDefault(TimeZone.getTimeZone("America/New_York")) // a phone west of UTC
        hubUser("com.synelin.basicmonthly")
        val today = server.addEvent(EMAIL, "person_detected", now)
        server.addEvent(EMAIL, "pet_detected", now - DAY)
        val home = Robolectric.buildActivity(SideMenuActivity::class.java).setup().get()
        home.notificationIcon!!.performClick()
        val activity = Robolectric.buildActivity(EventFilterActivity::class.java, shadowOf(home).nextStartedActivity).setup().get()
        val list = activity.viewBinding<EventBinding>().eventsList
        waitUntil { list.eventRows() == 2 }
        settle()

        // The headers name the server's (UTC) day that groups the events, on any phone zone.
        val day = SimpleDateFormat("EEEE MMMM dd, yyyy", Locale.ENGLISH).apply { timeZone = TimeZone.getTimeZone("UTC") }
        val texts = list.texts()
        // Each part maps to the index of the first text starting with it. The list must therefore
        // show today's header, its person event, yesterday's header and its pet event, in that
        // order.
        val order = listOf(day.format(Date(now)), "Person detected", day.format(Date(now - DAY)), "Pets detected")
            .map { part -> texts.indexOfFirst { it.startsWith(part) } }
        // A list equal to its sorted copy has rising indices. The next line rules out any part
        // being missing, which would show as -1.
        assertEquals(order.sorted(), order)
        assertTrue(order.none { it < 0 })

        (list.findViewHolderForAdapterPosition(1) as EventAdapter.EventViewHolder).binding.container.performClick()
        val opened = shadowOf(activity).nextStartedActivity
        assertEquals(EventDetailQuestionActivity::class.java.name, opened.component!!.className)
        assertEquals(today, opened.getParcelableExtra<Event>("Event")!!.id)
    }

    @Test
    fun dayChipsCoverTodayAndTheDaysBeforeIt() {
        hubUser(PREMIUM)
        // Events 1, 6, 14, 29 and 30 days old. The default view shows only the 1-day one. Choosing
        // 7 days adds 6, 15 days adds 14, and 30 days adds 29 but not 30.
        listOf(1, 6, 14, 29, 30).forEach { server.addEvent(EMAIL, "person_detected", now - it * DAY) }
        val screen = Robolectric.buildActivity(EventFilterActivity::class.java).setup().get().viewBinding<EventBinding>()
        waitUntil { screen.eventsList.eventRows() == 1 }
        screen.sevenDaysChip.performClick()
        waitUntil { screen.eventsList.eventRows() == 2 }
        settle()
        screen.fifteenDaysChip.performClick()
        waitUntil { screen.eventsList.eventRows() == 3 }
        screen.thirtyDaysChip.performClick()
        waitUntil { screen.eventsList.eventRows() == 4 }
    }

    @Test
    fun typeFilterShowsOnlyTheChosenCodes() {
        hubUser(PREMIUM)
        // One event per code. The sheet below picks Pool Pro and Distress Alarm, which should
        // leave pool_pro_selected and drowning_detected.
        listOf("person_detected", "pool_pro_selected", "drowning_detected", "pet_detected").forEach { server.addEvent(EMAIL, it) }
        val screen = Robolectric.buildActivity(EventFilterActivity::class.java).setup().get().viewBinding<EventBinding>()
        waitUntil { screen.eventsList.eventRows() == 4 }
        screen.filterButton.performClick()
        val sheet = ShadowDialog.getLatestDialog()
        sheet.findViewById<View>(R.id.clPoolPro).performClick()
        sheet.findViewById<View>(R.id.clDistressAlarm).performClick()
        sheet.findViewById<View>(R.id.tvDone).performClick()

        waitUntil { screen.eventsList.eventRows() == 2 }
        settle()
        assertEquals(setOf("Pool Pro", "Distress Alarm"), screen.eventsList.shownTypes())
        // The indicator shows while a type filter is in force.
        assertEquals(View.VISIBLE, screen.filterActiveIndicator.visibility)
    }

    @Test
    fun premiumDetailPlaysTheVideoConfirmsTheTypeAndTakesFeedback() {
        hubUser(PREMIUM)
        val id = server.addEvent(EMAIL, "pool_pro_detected")
        val screen = detail(id)
        // Opening the detail alone marks the event acknowledged on the backend.
        waitUntil { server.event(id)!!["status"].asString == "acknowledged" }
        assertEquals(server.event(id)!!["video_link"].asString, shadowOf(screen.eventVideo).videoURIString)
        assertEquals(View.VISIBLE, screen.eventVideo.visibility)
        // The yes/no question appears for a pool_pro_detected candidate, with the video instead of
        // the no-detail text.
        assertEquals(View.VISIBLE, screen.poolQuestionLayout.visibility)
        assertEquals(View.GONE, screen.noEventDetailText.visibility)

        // Yes turns the candidate into pool_pro_selected and flags the change as made by the user.
        screen.yesText.performClick()
        waitUntil { server.event(id)!!["code"].asString == "pool_pro_selected" }
        assertTrue(server.event(id)!!["code_updated_by_user"].asBoolean)

        screen.confirmYesText.performClick()
        // Confirming the type sends "correct" feedback and hides the feedback card.
        waitUntil { server.event(id)!!["feedback"].asString == "correct" && screen.feedbackCard.visibility == View.GONE }
    }

    @Test
    fun answeringNoMakesTheCandidatePoolProAPerson() {
        hubUser(PREMIUM)
        val id = server.addEvent(EMAIL, "pool_pro_detected")
        // No recodes the candidate as person_detected.
        detail(id).noText.performClick()
        waitUntil { server.event(id)!!["code"].asString == "person_detected" }
    }

    @Test
    fun withoutPremiumTheDetailShowsThePictureAndOffersThePlans() {
        hubUser("com.synelin.basicmonthly")
        val screen = detail(server.addEvent(EMAIL, "person_detected"))
        // The player reports that the video started rendering; five seconds later the plan decides.
        val info = VideoView::class.java.getDeclaredField("mOnInfoListener").apply { isAccessible = true }
        (info.get(screen.eventVideo) as MediaPlayer.OnInfoListener).onInfo(MediaPlayer(), MediaPlayer.MEDIA_INFO_VIDEO_RENDERING_START, 0)
        // Six seconds covers that wait with a second to spare, so on the basic plan the picture
        // has replaced the video.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6))
        assertEquals(View.GONE, screen.eventVideo.visibility)
        assertEquals(View.VISIBLE, screen.eventImage.visibility)
        assertEquals(View.GONE, screen.eventSpinnerCard.visibility)

        screen.becomePremiumText.performClick()
        // The binding's root context is the detail activity, so that activity's started intents
        // hold the plans screen.
        val activity = screen.rootView.context as Activity
        assertEquals(SubscriptionActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
    }
}
