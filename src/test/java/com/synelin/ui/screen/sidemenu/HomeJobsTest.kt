/*
 * Exercises the side-menu activity's home dashboard against the test server. Each test seeds the
 * server with devices, swims and events, opens the activity, and waits until the home fragment
 * shows them. It then checks views or the intents the screen starts. homeBinding is rebuilt from
 * whichever fragment is shown, so it must be taken after setup. pullDown stands in for the user's
 * refresh gesture. The later tests drive drawer menu items and read the fragment that replaces
 * home.
 */
package com.synelin.ui.screen.sidemenu

import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.webkit.WebView
import android.widget.ImageView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.binding.EventBinding
import app.binding.FragmentContactSupportBinding
import app.binding.FragmentHomeBinding
import backend.BackendServer.Companion.DAY
import com.synelin.AppTest
import com.synelin.R
import app.network.CameyeApi
import com.synelin.data.entity.camera.EzvizPayload
import com.synelin.data.entity.camera.PostCamera
import com.synelin.data.respository.SirenRepository
import com.synelin.ui.screen.EMAIL
import com.synelin.ui.screen.PREMIUM
import com.synelin.ui.screen.event.EventFilterActivity
import com.synelin.ui.screen.hubUser
import com.synelin.ui.screen.settle
import com.synelin.ui.screen.shownFragment
import com.synelin.ui.screen.sidemenu.activity.SideMenuActivity
import com.synelin.ui.screen.texts
import com.synelin.ui.screen.viewBinding
import com.tuya.iotapp.activator.bean.SuccessDeviceBean
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog

/** The home dashboard, its event filter, the drawer's web pages, contact support. */
@RunWith(RobolectricTestRunner::class)
class HomeJobsTest : AppTest() {
    private fun openHome() = Robolectric.buildActivity(SideMenuActivity::class.java).setup().get()

    /**
     * shownFragment must be non-null here. Binding its view gives typed access to the home layout.
     */
    private fun SideMenuActivity.homeBinding() = FragmentHomeBinding.bind(shownFragment()!!.requireView())

    /**
     * A finger's pull from the top of [v] down by 600 px. Robolectric draws no frames, so the end of
     * the spinner's animation, where the layout calls its refresh listener, is given as a frame would.
     */
    private fun pullDown(v: SwipeRefreshLayout) {
        // Every touch event shares one timestamp; only the action and the y position drive the
        // layout's drag.
        val t = SystemClock.uptimeMillis()
        fun touch(action: Int, y: Float) = v.dispatchTouchEvent(MotionEvent.obtain(t, t, action, v.width / 2f, y, 0))
        touch(MotionEvent.ACTION_DOWN, 10f)
        // Ten moves of 60 px carry the finger from y 10 to 610, a 600 px pull.
        for (i in 1..10) touch(MotionEvent.ACTION_MOVE, 10f + 60 * i)
        touch(MotionEvent.ACTION_UP, 610f)
        // The spinner is taken as the first ImageView child. Its onAnimationEnd is invoked by
        // reflection because no frame ever reaches it.
        val spinner = (0 until v.childCount).map(v::getChildAt).first { it is ImageView }
        View::class.java.getDeclaredMethod("onAnimationEnd").apply { isAccessible = true }.invoke(spinner)
    }

    @Test
    fun dashboardShowsTheHubsDevicesSwimsAndEventsAndRefreshes() {
        hubUser(PREMIUM)
        val now = System.currentTimeMillis()
        server.addEzvizDevice("C1", "Pool camera")
        // The camera and the siren are registered synchronously through the app's own API and
        // repository, so they exist before the activity loads.
        runBlocking {
            // The app's own POST cameras call (BaseStationRepository.postCamera cannot read the reply's message).
            CameyeApi.createApi(app).addCamera(PostCamera("ABCDEF", EzvizPayload("Pool camera", "1", "C1")))
            SirenRepository(app).linkedToSirenApi(SuccessDeviceBean("S1", "Back siren")) {}
        }
        // A 45-minute person swim and a pet swim from a day ago should read 1 swims · 0:45 and a
        // pet count of 1.
        server.addSwim(EMAIL, "person", now - DAY, 45)
        server.addSwim(EMAIL, "pet", now - DAY, 5)
        server.addEvent(EMAIL, "pool_pro_selected", now - 60_000)

        val activity = openHome()
        val home = activity.homeBinding()
        // The wait ends only when both the event list and the siren list are filled; every later
        // check relies on that.
        waitUntil { home.rvEvents.texts().any { it.startsWith("Pool Pro detected") } && "Back siren" in home.rvSirens.texts() }

        assertTrue(activity.accountViewModel.accessToken in server.ezvizTokens)
        assertTrue("Pool camera" in home.rvCameras.texts())
        assertEquals(View.VISIBLE, home.clSmartHub.visibility)
        assertEquals("online", activity.sideMenuBinding.appBar.tvStatus.text.toString())
        // 45 minutes is shown as hours:minutes, 0:45.
        assertEquals("1 swims · 0:45", home.tvSwimHours.text.toString())
        assertEquals("1", home.tvPetSwimCount.text.toString())
        assertEquals("1", home.tvVisitCount.text.toString())

        // This event is added after the first load, so it can only appear if the pull fetches
        // again. The wait also needs the spinner to stop.
        server.addEvent(EMAIL, "person_detected")
        pullDown(home.swipeRefresh)
        waitUntil { home.rvEvents.texts().any { it.startsWith("Person detected") } && !home.swipeRefresh.isRefreshing }
    }

    @Test
    @Config(qualifiers = "h1600dp") // a tall screen, so the list lays out every row
    fun filterByDaysAndTypeOpensTheEventListWithThatFilter() {
        hubUser(PREMIUM)
        val now = System.currentTimeMillis()
        // Two events five days old fall inside seven days; the pet event ten days old falls
        // outside.
        server.addEvent(EMAIL, "pet_detected", now - 5 * DAY)
        server.addEvent(EMAIL, "person_detected", now - 5 * DAY)
        server.addEvent(EMAIL, "pet_detected", now - 10 * DAY)
        val activity = openHome()
        val home = activity.homeBinding()
        // The default range shows none of these events, so the list is empty until a wider range
        // is chosen.
        waitUntil { home.tvNoEvents.visibility == View.VISIBLE }
        home.chipSevenDays.performClick()
        home.ivFilter.performClick()
        val sheet = ShadowDialog.getLatestDialog()
        // Only pets is picked in the sheet, so the intent gets a pet_detected extra and no
        // person_detected one.
        sheet.findViewById<View>(R.id.clPet).performClick()
        sheet.findViewById<View>(R.id.tvDone).performClick()

        val intent = shadowOf(activity).nextStartedActivity
        assertEquals(EventFilterActivity::class.java.name, intent.component!!.className)
        // The seven-day chip becomes the Days extra. A 0 here would mean the extra is missing.
        assertEquals(7, intent.getIntExtra("Days", 0))
        assertEquals("Pets", intent.getStringExtra("pet_detected"))
        assertNull(intent.getStringExtra("person_detected"))

        // The list activity is started from the exact intent the home screen built.
        val list = Robolectric.buildActivity(EventFilterActivity::class.java, intent).setup().get()
        val rows = list.viewBinding<EventBinding>().eventsList
        waitUntil { rows.adapter!!.itemCount > 0 }
        settle()
        // Of the two events in range, only the pet one passes the filter. Rows are picked by their
        // " detected at " text and cut down to the label before it.
        assertEquals(listOf("Pets"), rows.texts().filter { " detected at " in it }.map { it.substringBefore(" detected at") })
    }

    @Test
    fun withoutAPlanTheHomePremiumPartsAreLockedAndTheBellAsksToSubscribe() {
        // With no plan, the filter is hidden, person swims are blurred and a premium banner shows.
        hubUser()
        val activity = openHome()
        val home = activity.homeBinding()
        waitUntil { home.tvNoEvents.visibility == View.VISIBLE }
        assertEquals(View.GONE, home.ivFilter.visibility)
        assertEquals(View.VISIBLE, home.blurPersonSwims.visibility)
        assertEquals(View.VISIBLE, home.clPremiumBanner.visibility)

        // The bell shows a dialog and starts no activity.
        activity.notificationIcon!!.performClick()
        assertTrue(ShadowDialog.getLatestDialog().isShowing)
        assertNull(shadowOf(activity).nextStartedActivity)
    }

    @Test
    fun drawerWebPagesLoadTheirAddresses() {
        hubUser()
        val activity = openHome()
        // Each drawer item must swap in a fragment whose WebView has loaded that item's address.
        mapOf(
            R.id.nav_setup_guide to "https://vendor.example/docs/setup-guide/", R.id.nav_faqs to "https://vendor.example/faqs/",
            R.id.nav_terms to "https://vendor.example/terms-of-service/", R.id.nav_privacy to "https://vendor.example/privacy-policy/"
        ).forEach { (item, url) ->
            activity.navigationView!!.menu.performIdentifierAction(item, 0)
            // The wait covers the fragment swap. The WebView is looked up again in the new
            // fragment.
            waitUntil { activity.shownFragment()?.view?.findViewById<WebView>(R.id.wbLink) != null }
            assertEquals(url, shadowOf(activity.shownFragment()!!.requireView().findViewById<WebView>(R.id.wbLink)).lastLoadedUrl)
        }
    }

    @Test
    fun contactSupportSendsTheReportAndSaysSo() {
        hubUser()
        val activity = openHome()
        activity.navigationView!!.menu.performIdentifierAction(R.id.nav_contact_support, 0)
        waitUntil { activity.shownFragment()?.view != null }
        val form = FragmentContactSupportBinding.bind(activity.shownFragment()!!.requireView())
        form.edtEmail.setText(EMAIL)
        form.edtReason.setText("Camera offline")
        form.edtDevice.setText("Pixel 7")
        form.edtDescription.setText("The pool camera shows offline since yesterday.")
        // The skip button still sends the form. Success is seen as the sent string in the window.
        form.btnSkip.performClick()

        waitUntil { app.getString(R.string.report_issue_sent) in activity.window.decorView.texts() }
        // single() fails if the form posted no report or more than one.
        val report = server.issues.single()
        assertEquals("Camera offline", report["subject"].asString)
        assertEquals("The pool camera shows offline since yesterday.", report["description"].asString)
    }
}
