/*
 * Opens the swims and pool-health activities directly, with the intents the home cards would send,
 * after seeding the server with swims, events and health scores. It then checks the counts,
 * durations and calendars on their pages. The swims tabs are fragments tagged f0 and f1, found
 * through page. rows lays a list out at 1000 by 3000 px so its children exist without a real
 * screen, and events reads the event names from those rows. Each test waits for loaded values,
 * then widens the range with the seven-day chip and follows a row or the filter to the activity it
 * starts.
 */
package com.synelin.ui.screen.swimpool

import android.content.Intent
import android.view.View
import android.widget.SeekBar
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.tabs.TabLayout
import com.synelin.AppTest
import com.synelin.R
import backend.BackendServer.Companion.DAY
import com.synelin.ui.screen.EMAIL
import com.synelin.ui.screen.PREMIUM
import com.synelin.data.entity.event.Event
import com.synelin.ui.screen.event.EventDetailQuestionActivity
import com.synelin.ui.screen.event.EventFilterActivity
import com.synelin.ui.screen.texts
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/**
 * The swims and pool-health screens, started with the intents of the home screen's
 * premium cards (HomeFragment.openSwimsFirstTab / openPoolHealth) for a user whose plan the app's
 * GET user stored.
 */
@RunWith(RobolectricTestRunner::class)
class SwimPoolJobsTest : AppTest() {
    /**
     * One timestamp serves all the seeding in a test, so items marked now fall on the same day.
     */
    private val now = System.currentTimeMillis()

    private fun View.text(id: Int) = findViewById<TextView>(id)?.text?.toString()

    /** The list's rows, laid out as on a phone screen. */
    private fun View.rows(id: Int): List<View> {
        val list = findViewById<RecyclerView>(id)
        // The exact specs force a measure and layout here; until then the list may have no child
        // views.
        list.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(3000, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1000, 3000)
        return (0 until list.childCount).map { list.getChildAt(it) }
    }

    private fun View.events() = rows(R.id.ryEvents).mapNotNull { it.text(R.id.tvEventName) }

    /**
     * This is null until the fragment with that tag has a view, which is what the waits poll for.
     */
    private fun page(activity: FragmentActivity, tag: String) = activity.supportFragmentManager.findFragmentByTag(tag)?.view

    @Test
    fun swimsShowPeopleAndPetsAndOpenAnEvent() {
        signIn(plan = PREMIUM)
        // The person swims of 30 and 20 minutes make 2 swims and 0:50. The pet's 15 minutes shows
        // on the second tab.
        server.addSwim(EMAIL, "person", now - 60_000, 30)
        server.addSwim(EMAIL, "person", now, 20)
        server.addSwim(EMAIL, "pet", now, 15)
        // addEvent returns the event id, which is kept to check which event the detail screen
        // opens.
        val latest = server.addEvent(EMAIL, "person_detected", now)
        server.addEvent(EMAIL, "person_detected", now - 4 * DAY)
        server.addEvent(EMAIL, "pet_detected", now)

        val intent = Intent(app, SwimsPoolActivity::class.java).putExtra("currentTab", 0)
        val swims = Robolectric.buildActivity(SwimsPoolActivity::class.java, intent).setup().get()
        // At first only today's person event is listed. The four-day-old one appears after the
        // seven-day chip.
        waitUntil { page(swims, "f0")?.text(R.id.tvSwimCount) == "2" && page(swims, "f0")!!.events().size == 1 }
        val people = page(swims, "f0")!!
        assertEquals("0:50", people.text(R.id.tvSwimDuration))
        assertEquals("2 swims · 0:50", people.rows(R.id.rvSwim).first().text(R.id.tvSwimTotalHour))
        assertEquals("2", people.rows(R.id.rvMonthlyCal).first().text(R.id.textViewTotalSwims))
        // The month's calendar numbers its days; only a swim day shows a dot instead.
        assertTrue(people.rows(R.id.rvMonthlyCal).first().texts().count { it.toIntOrNull() in 1..31 } >= 27)

        people.findViewById<View>(R.id.chipSevenDays).performClick()
        waitUntil { people.events().size == 2 }
        // Row 1 must be the newer event, the one kept as latest.
        people.rows(R.id.ryEvents)[1].performClick()
        val detail = shadowOf(swims).nextStartedActivity
        assertEquals(EventDetailQuestionActivity::class.java.name, detail.component!!.className)
        assertEquals(latest, (detail.getParcelableExtra<Event>("Event"))!!.id)

        // Tab 1 holds pets: one 15-minute swim and the single pet event.
        swims.findViewById<TabLayout>(R.id.tabLayout).getTabAt(1)!!.select()
        waitUntil { page(swims, "f1")?.text(R.id.tvSwimCount) == "1" && page(swims, "f1")!!.events().size == 1 }
        assertEquals("0:15", page(swims, "f1")!!.text(R.id.tvSwimDuration))
    }

    @Test
    fun poolHealthShowsScoreVisitsAndFilters() {
        signIn(plan = PREMIUM)
        // The score of 80 must move the seek bar to 80.
        server.addPoolHealth(EMAIL, 80.0, now)
        server.addSwim(EMAIL, "person", now, 20)
        server.addEvent(EMAIL, "pool_pro_selected", now)
        server.addEvent(EMAIL, "pool_pro_selected", now - 60_000)
        server.addEvent(EMAIL, "pool_pro_detected", now - 3 * DAY)

        val health = Robolectric.buildActivity(PoolHealthActivity::class.java, Intent(app, PoolHealthActivity::class.java)).setup().get()
        val root = health.window.decorView
        // The two events from today show by default. The three-day-old detected one needs the
        // seven-day range.
        waitUntil { health.findViewById<SeekBar>(R.id.colorSeekBar).progress == 80 && root.events().size == 2 }
        assertEquals(View.GONE, health.findViewById<View>(R.id.tvEvent).visibility)
        assertEquals(1, root.rows(R.id.rvPool).size)
        // Summed over every calendar row, the visit totals must come to 3.
        assertEquals(3, root.rows(R.id.rvMonthlyCal).sumOf { it.text(R.id.textViewTotalSwims)!!.toInt() })

        health.findViewById<View>(R.id.chipSevenDays).performClick()
        waitUntil { root.events().size == 3 }
        health.findViewById<View>(R.id.imFilter).performClick()
        // Done with no changes must pass both pool-pro codes as extras, along with the seven-day
        // range.
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.tvDone).performClick()
        val filter = shadowOf(health).nextStartedActivity
        assertEquals(EventFilterActivity::class.java.name, filter.component!!.className)
        assertEquals(7, filter.getIntExtra("Days", 0))
        assertEquals(listOf("pool_pro_detected", "pool_pro_selected"), filter.extras!!.keySet().filter { it.startsWith("pool_pro") }.sorted())
    }
}
