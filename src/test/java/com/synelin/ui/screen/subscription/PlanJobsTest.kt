/*
 * Tests the subscription plans fragment, opened from the side menu, with no billing store present.
 * openPlans builds the activity and opens the subscription menu. It then waits for the fragment's
 * freeTrialCheckCount to reach 1 before setting plans. b reads the fragment's planBinding again on
 * every use. shownMessage reads the message text of a showing dialog, so the platform rule can be
 * checked by its wording.
 */
package com.synelin.ui.screen.subscription

import android.app.Dialog
import android.text.Spanned
import android.text.style.ClickableSpan
import android.view.View
import android.widget.TextView
import app.binding.SubscriptionPlansBinding
import com.synelin.AppTest
import com.synelin.R
import com.synelin.ui.screen.EMAIL
import com.synelin.ui.screen.account.WebActivity
import com.synelin.ui.screen.shownFragment
import com.synelin.ui.screen.sidemenu.activity.SideMenuActivity
import com.synelin.ui.screen.viewBinding
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** The plans screen (drawer's Subscription) with Play Billing 5.1.0 and no store here. */
@RunWith(RobolectricTestRunner::class)
class PlanJobsTest : AppTest() {
    /**
     * Both are set by openPlans. Calling it again replaces them with a new activity and fragment.
     */
    private lateinit var side: SideMenuActivity
    private lateinit var plans: SubscriptionPlanFragment
    private val b get() = plans.viewBinding<SubscriptionPlansBinding>("planBinding")

    /** Opens the plans and waits until the user's GET has been applied. */
    private fun openPlans() {
        side = Robolectric.buildActivity(SideMenuActivity::class.java).setup().get()
        side.openSubscriptionMenu()
        waitUntil { (side.shownFragment() as? SubscriptionPlanFragment)?.viewBinding<Int>("freeTrialCheckCount") == 1 }
        plans = side.shownFragment() as SubscriptionPlanFragment
    }

    /**
     * Returns null when no showing dialog has a standard message view.
     */
    private fun shownMessage(): String? = ShadowDialog.getShownDialogs().filter(Dialog::isShowing)
        .firstNotNullOfOrNull { d -> d.findViewById<TextView>(android.R.id.message)?.text?.toString() }

    @Test
    fun planFromTheBackendShowsAsTheUsersPlan() {
        signIn(plan = "com.synelin.premiumannual")
        openPlans()
        assertEquals(View.VISIBLE, b.tvActivePremiumAnnually.visibility)
        assertEquals(View.GONE, b.tvActiveBasicMonthly.visibility)
        assertTrue(b.rbPremiumAnnually.isChecked)
    }

    @Test
    fun withoutAStoreNoPurchaseCompletesAndTheLinksOpenWebPages() {
        signIn()
        openPlans()
        // With no plan, none of the four active labels may be visible.
        assertTrue(listOf(b.tvActiveBasicMonthly, b.tvActiveBasicAnnually, b.tvActivePremiumMonthly, b.tvActivePremiumAnnually).none { it.isShown })
        b.rbBasicMonthly.isChecked = true
        b.btnSubscribeMe.performClick()
        // The condition holds at once; the wait only gives queued work a turn before the checks.
        waitUntil { true }
        // The loading dialog stays up and the server plan stays empty, because with no store the
        // purchase never completes.
        assertTrue(plans.viewBinding<Dialog>("loadingDialog").isShowing)
        assertEquals("", server.account(EMAIL)!!.plan)

        // Every clickable span in the two texts is tapped. Each must start the web activity, and
        // its link extra is collected.
        val links = listOf(b.tvByTapping, b.tvVisitOurPlan).flatMap { tv ->
            (tv.text as Spanned).getSpans(0, tv.text.length, ClickableSpan::class.java).map { it.onClick(tv)
                shadowOf(side).nextStartedActivity.also { i -> assertEquals(WebActivity::class.java.name, i.component!!.className) }
                    .getStringExtra("link") }
        }
        // The order is span order within each text, first text first.
        assertEquals(listOf("https://www.vendor.example/terms-of-service/", "https://www.vendor.example/privacy-policy/",
            "https://site.vendor.example/subscription-plans/"), links)
    }

    /** The purchase-on-another-platform rule: a plan bought elsewhere is changed there, not here. */
    @Test
    fun aPlanBoughtOnAnotherPlatformIsNotBoughtAgainHere() {
        signIn(plan = "com.synelin.basicmonthly")
        server.account(EMAIL)!!.purchasedOn = "ios"
        openPlans()
        b.rbPremiumMonthly.isChecked = true
        b.btnSubscribeMe.performClick()
        // For a plan bought on another platform, subscribe shows this message instead of starting
        // a purchase.
        assertEquals(app.getString(R.string.purchase_device_msg), shownMessage())

        // With the platform set to android and the plans reopened, subscribe goes on to the
        // loading dialog.
        server.account(EMAIL)!!.purchasedOn = "android"
        openPlans()
        b.rbPremiumMonthly.isChecked = true
        b.btnSubscribeMe.performClick()
        assertTrue(plans.viewBinding<Dialog>("loadingDialog").isShowing)
    }
}
