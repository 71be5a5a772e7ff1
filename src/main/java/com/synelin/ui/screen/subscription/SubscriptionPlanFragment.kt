/*
 * Shows the four subscription plans, runs a Google Play Billing purchase for the chosen one and
 * reports it to the backend through AccountViewModel. onViewCreated binds the views, opens a first
 * billing connection that reads subscription purchase history, and fetches user details. Both
 * results feed checkFreeTrialOrNot, which decides the free-trial panel only after both have
 * arrived. Tapping subscribe or free trial stores selectedSku and opens a fresh billing connection
 * that queries SKU details and launches the flow for the matching SKU. onPurchasesUpdated
 * acknowledges each purchase, then callSubscribeApi sends the token and selectedSku to the server
 * and refetches the user, so updateSubscriptionUi marks the active plan.
 */
package com.synelin.ui.screen.subscription

import android.app.Dialog
import android.content.Intent
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.Html
import android.text.Spannable
import android.text.SpannableString
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import app.binding.SubscriptionPlansBinding
import com.android.billingclient.api.AcknowledgePurchaseParams
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchaseHistoryRecord
import com.android.billingclient.api.PurchaseHistoryResponseListener
import com.android.billingclient.api.PurchasesUpdatedListener
import com.android.billingclient.api.QueryPurchaseHistoryParams
import com.android.billingclient.api.SkuDetailsParams
import com.synelin.R
import com.synelin.data.entity.APIResult
import com.synelin.ui.screen.account.AccountViewModel
import com.synelin.data.respository.SettingsRepository
import com.synelin.ui.screen.account.WebActivity
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.ktx.Firebase
import device.DeviceUtils
import logging.AppLogger
import java.text.DateFormat
import java.text.SimpleDateFormat
import util.DialogUtils
import util.PoolUtils

/**
 * Serves as both the purchases listener and the purchase-history listener for every BillingClient
 * it builds, so billing results arrive on this instance.
 */
class SubscriptionPlanFragment : Fragment(R.layout.fragment_subscription_plan), PurchasesUpdatedListener,
    PurchaseHistoryResponseListener {
    /**
     * Assigned in onViewCreated; as a lateinit, any read before that throws
     * UninitializedPropertyAccessException.
     */
    lateinit var planBinding: SubscriptionPlansBinding
    /**
     * Replaced by both startBillingConnection and reconnectBilling, so querySkuDetails and
     * acknowledgePurchase always use the most recently built client.
     */
    private lateinit var billingClient: BillingClient
    lateinit var accountViewModel: AccountViewModel
    /**
     * Null until initPayment runs; showLoadingDialog and dismissLoadingDialog do nothing while it
     * is null.
     */
    private var loadingDialog: Dialog? = null
    private lateinit var firebaseAnalytics:FirebaseAnalytics
    /**
     * Only ever set to true, by onPurchaseHistoryResponse; while true the free-trial button does
     * nothing and checkFreeTrialOrNot hides the free-trial panel.
     */
    private var hasPurchaseHistory = false
    /**
     * Stays false until updateSubscriptionUi runs after the first user-details result, so an early
     * tap on subscribe shows the purchase_device_msg dialog instead of buying.
     */
    var isAndroid = false
        private set
    val logTag="Subscription"
    val purchaseHistoryTag="SubScripHistory"
    /**
     * The SKUs sent to querySkuDetailsAsync; the same strings are used when picking selectedSku
     * and when matching the active plan in updateSubscriptionUi, so they must stay identical in
     * all three places.
     */
    private val subscriptionSkus=
        listOf(
            "com.synelin.basicmonthly",
            "com.synelin.basicannually",
            "com.synelin.monthlypremium",
            "com.synelin.premiumannual"
        )
    /**
     * Empty until a plan is chosen; it is read again in the acknowledgePurchase callback, so it is
     * the SKU sent to the server for the purchase.
     */
    private var selectedSku = ""
    /**
     * Counts calls to checkFreeTrialOrNot; only the call that brings it to exactly 2 changes the
     * screen.
     */
    private var freeTrialCheckCount= 0
    /**
     * Only defers to the base class; the layout comes from the resource id passed to the Fragment
     * constructor.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    /**
     * The base implementation inflates the layout given to the Fragment constructor, which is the
     * view that onViewCreated binds.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Binds to the already inflated view rather than inflating a second copy.
        planBinding = SubscriptionPlansBinding.bind(view)
        // Scoped to this fragment, so the view model lives as long as this fragment and not the
        // hosting activity.
        accountViewModel = ViewModelProvider(this)[AccountViewModel::class.java]
        firebaseAnalytics = FirebaseAnalytics.getInstance(requireContext())
        // initPayment runs first so loadingDialog exists before any click listener from initViews
        // can call showLoadingDialog.
        initPayment()
        initViews()
    }



    private fun initPayment() {
        // Kept so showLoadingDialog and dismissLoadingDialog can toggle it; fetchUser dismisses it
        // after the first success or failure.
        loadingDialog = PoolUtils.showProgressDialogDefault(requireContext())
        print("payment plan  = " + accountViewModel.userId)
        // The purchase-history query and the user fetch run asynchronously and may finish in
        // either order; each one ends in a call to checkFreeTrialOrNot.
        startBillingConnection()
        fetchUser()
    }


    override fun onResume() {
        // Logs a screen view every time the fragment resumes, not only the first time.
        PoolUtils.logScreenView("SubscriptionPlan", requireContext())
        super.onResume()
    }


    private fun initViews() {
        // Each of the four listeners unchecks the other three when its own button becomes checked,
        // so at most one plan stays checked; the unchecked buttons fire their listeners with
        // isChecked false, which does nothing, so there is no loop.
        planBinding.rbPremiumAnnually.setOnCheckedChangeListener { _, isChecked ->
            if (isChecked) {
                planBinding.rbBasicAnnually.isChecked = false
                planBinding.rbBasicMonthly.isChecked = false
                planBinding.rbPremiumMonthly.isChecked = false
            }
        }

        planBinding.rbPremiumMonthly.setOnCheckedChangeListener { _, isChecked ->
            if (isChecked) {
                planBinding.rbBasicAnnually.isChecked = false
                planBinding.rbBasicMonthly.isChecked = false
                planBinding.rbPremiumAnnually.isChecked = false
            }

        }
        planBinding.rbBasicAnnually.setOnCheckedChangeListener { _, isChecked ->
            if (isChecked) {
                planBinding.rbPremiumAnnually.isChecked = false
                planBinding.rbPremiumMonthly.isChecked = false
                planBinding.rbBasicMonthly.isChecked = false
            }
        }
        planBinding.rbBasicMonthly.setOnCheckedChangeListener { _, isChecked ->
            if (isChecked) {
                planBinding.rbPremiumAnnually.isChecked = false
                planBinding.rbPremiumMonthly.isChecked = false
                planBinding.rbBasicAnnually.isChecked = false
            }
        }

        // Opens a non-cancelable info dialog about the free trial, with links to the terms and the
        // privacy policy.
        planBinding.ivFreeInfo.setOnClickListener {
            val dialog = MaterialAlertDialogBuilder(requireContext(), R.style.AlertDialog)
                .setView(R.layout.layout_info_dialog)
                .setCancelable(false)
                .show()
            // Looked up after show(), because the dialog's content views are created when it is
            // shown; tvTitle is force-unwrapped below, so the layout must contain it.
            val tvTitle = dialog.findViewById<TextView>(R.id.tvTitle)
            val btn_Ok = dialog.findViewById<Button>(R.id.btnOk)
            val clCommonDialog = dialog.findViewById<ConstraintLayout>(R.id.clCommonDialog)
            btn_Ok?.setOnClickListener {
                DialogUtils.dismissDialog(dialog)
            }
            // Unlike the spans built further down, these dismiss the info dialog before opening
            // the web page.
            val termsOfUseSpan = TermsOfUseSpan(dialog, this@SubscriptionPlanFragment)
            val privacyPolicySpan = PrivacyPolicySpan(dialog, this@SubscriptionPlanFragment)
            val text = getString(R.string.tap_to_free_trial_info, "\$19.99")
            applyClickableSpans(
                text,
                tvTitle!!,
                arrayOf("Terms of Use", "Privacy Policy"),
                arrayOf(termsOfUseSpan, privacyPolicySpan)
            )
            // Tablets get a blue title and a filled blue button on white; other devices keep the
            // title color and get a white button with blue text.
            if (DeviceUtils.isTablet(requireContext())) {
                btn_Ok?.setBackgroundColor(ContextCompat.getColor(requireContext(), R.color.denim_blue))
                btn_Ok?.setTextColor(ContextCompat.getColor(requireContext(), R.color.white))
                tvTitle.setTextColor(ContextCompat.getColor(requireContext(), R.color.denim_blue))
                clCommonDialog?.setBackgroundColor(
                    ContextCompat.getColor(
                        requireContext(),
                        R.color.white
                    )
                )
            } else {
                btn_Ok?.setBackgroundColor(ContextCompat.getColor(requireContext(), R.color.white))
                btn_Ok?.setTextColor(ContextCompat.getColor(requireContext(), R.color.text_blue))
                clCommonDialog?.setBackgroundColor(
                    ContextCompat.getColor(
                        requireContext(),
                        R.color.white
                    )
                )
                btn_Ok?.setTextColor(ContextCompat.getColor(requireContext(), R.color.text_blue))
            }
        }


        // Opens WebActivity, passing the page in the link extra and the heading in the title
        // extra; the other two spans below work the same way.
        val termsOfUseSpan = object : ClickableSpan() {
            override fun onClick(widget: View) {
                val i = Intent(requireContext(), WebActivity::class.java)
                i.putExtra("link", "https://www.vendor.example/terms-of-service/")
                i.putExtra("title", resources.getString(R.string.term))
                startActivity(i)
            }
        }
        val privacyPolicySpan = object : ClickableSpan() {
            override fun onClick(widget: View) {
                val i = Intent(requireContext(), WebActivity::class.java)
                i.putExtra("link", "https://www.vendor.example/privacy-policy/")
                i.putExtra("title", resources.getString(R.string.privacy))
                startActivity(i)
            }
        }
        val url = object : ClickableSpan() {
            override fun onClick(widget: View) {
                val i = Intent(requireContext(), WebActivity::class.java)
                i.putExtra("link", "https://site.vendor.example/subscription-plans/")
                i.putExtra("title", resources.getString(R.string.subscribe))
                startActivity(i)
            }
        }

        // The string must contain the exact phrases Terms of Use and Privacy Policy; otherwise
        // applyClickableSpans gets index -1 and setSpan throws.
        val text = getString(R.string.by_tapping_subscription)
        applyClickableSpans(
            text,
            planBinding.tvByTapping,
            arrayOf("Terms of Use", "Privacy Policy"),
            arrayOf(termsOfUseSpan, privacyPolicySpan)
        )


        val text1 = getString(R.string.visit_our_plan)
        applyClickableSpans(text1, planBinding.tvVisitOurPlan, arrayOf("Subscription Plans"), arrayOf(url))

        planBinding.btnSubscribeMe.setOnClickListener {
            // Buying is only allowed when isAndroid is true; otherwise the user only sees an
            // informational dialog.
            if (isAndroid) {
                firebaseAnalytics.logEvent("subscription_click", null)
                // Takes the first checked plan in the order premium annual, premium monthly, basic
                // annual, basic monthly; with none checked the SKU is empty and nothing further
                // happens.
                selectedSku = when {
                    planBinding.rbPremiumAnnually.isChecked -> "com.synelin.premiumannual"
                    planBinding.rbPremiumMonthly.isChecked -> "com.synelin.monthlypremium"
                    planBinding.rbBasicAnnually.isChecked -> "com.synelin.basicannually"
                    planBinding.rbBasicMonthly.isChecked -> "com.synelin.basicmonthly"
                    else -> ""
                }
                if (selectedSku.isNotBlank() && selectedSku.isNotEmpty()) {
                    showLoadingDialog()
                    // Builds a new billing connection; the flow continues in querySkuDetails once
                    // setup reports OK.
                    reconnectBilling()
                }
            } else {
                PoolUtils.showInfoDialog(
                    resources.getString(R.string.purchase_device_msg),
                    requireContext()
                ) { }
            }
        }
        // Ignored once any purchase history exists; otherwise it forces the premium annual plan
        // and starts the same purchase path as subscribe.
        planBinding.btnFreeTrail.setOnClickListener {
            if (!hasPurchaseHistory) {
                planBinding.rbBasicAnnually.isChecked = false
                planBinding.rbBasicMonthly.isChecked = false
                planBinding.rbPremiumMonthly.isChecked = false
                planBinding.rbPremiumAnnually.isChecked = true
                selectedSku = "com.synelin.premiumannual"
                showLoadingDialog()
                reconnectBilling()
            }
        }
    }

    /**
     * First connection, used only to learn whether the account has any subscription purchase
     * history.
     */
    fun startBillingConnection() {
        val queryPurchaseHistoryParams = QueryPurchaseHistoryParams.newBuilder()
            .setProductType(BillingClient.ProductType.SUBS).build()
        // Pending purchases are enabled on the builder, and setListener routes purchase results to
        // onPurchasesUpdated.
        billingClient = BillingClient.newBuilder(requireContext()).enablePendingPurchases()
            .setListener(this@SubscriptionPlanFragment)
            .build()
        billingClient.startConnection(object : BillingClientStateListener {
            override fun onBillingSetupFinished(billingResult: BillingResult) {
                // If setup fails, onPurchaseHistoryResponse never runs, so this path adds no count
                // to checkFreeTrialOrNot; the count can then reach 2 only through further
                // updateSubscriptionUi calls.
                if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
                    billingClient.queryPurchaseHistoryAsync(queryPurchaseHistoryParams, this@SubscriptionPlanFragment)
                }
            }

            override fun onBillingServiceDisconnected() {
            }
        })


    }

    /**
     * Builds and connects a new client for each purchase attempt; a successful setup leads to
     * querySkuDetails.
     */
    fun reconnectBilling() {
        billingClient = BillingClient.newBuilder(requireContext()).enablePendingPurchases().setListener(this)
            .build()
        billingClient.startConnection(object : BillingClientStateListener {
            override fun onBillingSetupFinished(billingResult: BillingResult) {
                if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
                    querySkuDetails()
                }
            }

            // A lost connection ends the attempt: the loading dialog is hidden and a generic error
            // is shown after a short delay.
            override fun onBillingServiceDisconnected() {
                dismissLoadingDialog()
                val errorMessage = getString(R.string.error_msg)
                showDelayedMessage(errorMessage, false)
            }
        })
    }


    /**
     * Queries the subscription SKU details and launches the billing flow for the selected SKU.
     */
    private fun querySkuDetails() {
        // The client is normally ready here because this runs from an OK setup callback; the else
        // branch shows the generic error.
        if (billingClient.isReady) {
            val querySKUDetailsParams = SkuDetailsParams.newBuilder()
                .setSkusList(
                    subscriptionSkus
                )
                .setType(BillingClient.SkuType.SUBS).build()


            // All four SKUs are queried, but only the one equal to selectedSku launches a flow.
            billingClient.querySkuDetailsAsync(querySKUDetailsParams) { billingResult, skuDetailsList ->
                AppLogger.log("billing","billingResult.responseCode : ${billingResult.responseCode}")
                // Response code 0 is BillingResponseCode.OK; any other code, or an empty list,
                // leaves the loading dialog showing with no message.
                if (billingResult.responseCode == 0) {
                    if (skuDetailsList != null && skuDetailsList.isNotEmpty()) {
                        for (skuDetail in skuDetailsList) {
                            if (billingResult.responseCode == 0) {
                                if (skuDetailsList.isNotEmpty()) {
                                    // Runs once per returned SKU; repeat calls are harmless
                                    // because dismissLoadingDialog checks isShowing first.
                                    dismissLoadingDialog()
                                    AppLogger.log("", "loadAllSKUs: $selectedSku")
                                    AppLogger.log(logTag, "loadAllSKUs: " + skuDetail.sku + " title = " + skuDetail.title)
                                    // When no returned SKU equals selectedSku, the dialog has
                                    // already been dismissed and no flow or message follows.
                                    if (skuDetail.sku == selectedSku) {
                                        AppLogger.log(logTag, "loadAllSKUs: truetrue")
                                        val flowParams = BillingFlowParams.newBuilder().setSkuDetails(skuDetail).build()
                                        // requireActivity throws if the fragment has been detached
                                        // by the time the query returns.
                                        billingClient.launchBillingFlow(
                                            requireActivity(),
                                            flowParams
                                        )
                                    }
                                }
                            }
                        }
                    }
                }
            }
        } else {
            dismissLoadingDialog()
            val errorMessage = getString(R.string.error_msg)
            showDelayedMessage(errorMessage, false)
            println("Billing Client not ready")

        }
    }

    /**
     * The response code is not checked; any non-empty record list marks the account as having
     * purchase history.
     */
    override fun onPurchaseHistoryResponse(
        billingResult: BillingResult,
        purchaseHistoryRecordList: List<PurchaseHistoryRecord>?
    ) {
        if (purchaseHistoryRecordList != null && purchaseHistoryRecordList.isNotEmpty()) {
            hasPurchaseHistory = true
        }
        val activity = activity
        // Hops to the UI thread because checkFreeTrialOrNot changes views; if the fragment is no
        // longer attached, activity is null and the call is skipped, so the count does not
        // advance.
        activity?.runOnUiThread {
            checkFreeTrialOrNot()
        }
    }

    // Acts on the second call, once both the user details and the purchase history have arrived.
    fun checkFreeTrialOrNot() {
        // Example: the history response makes it 1 and updateSubscriptionUi after the user fetch
        // makes it 2, so the panel is decided; a later fetchUser after subscribing makes it 3 and
        // changes nothing.
        freeTrialCheckCount++

        if (freeTrialCheckCount==2){
            // The panel is shown only for a logged-in user with no purchase history; in that
            // branch isLoggedIn is true, so the button is always enabled there.
            if (accountViewModel.isLoggedIn && !hasPurchaseHistory) {
                planBinding.clFreeTrail.visibility = View.VISIBLE
                planBinding.btnFreeTrail.isEnabled = accountViewModel.isLoggedIn
            } else {
                planBinding.clFreeTrail.visibility = View.GONE
            }
        }



    }


    /**
     * Called by the billing library for every client built with this listener, after the purchase
     * flow ends.
     */
    override fun onPurchasesUpdated(billingResult: BillingResult, list: MutableList<Purchase>?) {
        if (billingResult.responseCode == BillingClient.BillingResponseCode.OK
            && list != null
        ) {
            // Every purchase in the list is acknowledged, whatever its purchase state.
            for (purchase in list) {
                acknowledgePurchase(purchase)
                AppLogger.log("billing onPurchasesUpdated", "purchase token received")
            }
        } else if (billingResult.responseCode == BillingClient.BillingResponseCode.ITEM_ALREADY_OWNED) {
            // Already-owned is shown in the success style; any other code, including a user
            // cancel, falls to the generic error below.
            showDelayedMessage("You already own this Subscription ", true)
        } else {
            AppLogger.log("billing onPurchasesUpdated",billingResult.responseCode.toString())
            AppLogger.log("billing onPurchasesUpdated",billingResult.debugMessage)
            val errorMessage = getString(R.string.error_msg)
            showDelayedMessage(errorMessage, false)
        }
    }

    /**
     * Acknowledges the purchase with its token and then reports it to the server with the current
     * selectedSku.
     */
    fun acknowledgePurchase(purchase: Purchase) {
        val acknowledgePurchaseParams =
            AcknowledgePurchaseParams.newBuilder()
                .setPurchaseToken(purchase.purchaseToken)
                .build()
        // callSubscribeApi runs inside this callback whatever response code the acknowledgement
        // returns.
        billingClient.acknowledgePurchase(acknowledgePurchaseParams) { billingResult ->
            if (billingResult.responseCode != BillingClient.BillingResponseCode.OK && purchase.purchaseState != Purchase.PurchaseState.PENDING) {
                purchase.purchaseState
            }
            val purchaseToken = purchase.purchaseToken
            callSubscribeApi(purchaseToken,selectedSku)
        }
    }

    /**
     * eligible_for_free_trial defaults to false, and the call in acknowledgePurchase does not pass
     * it.
     */
    fun callSubscribeApi(token: String, subscription_id: String,
                                 eligible_for_free_trial:Boolean =false) {
        AppLogger.log("$logTag","callSubscribeApi: called")
        // The callback may receive InProgress, Success or Failure; only Success and Failure end
        // the loading state here.
        accountViewModel.subscribe(
            token = "${token}",
            subscription_id = "${subscription_id}",
            eligible_for_free_trial = eligible_for_free_trial
        ) {
            when (it) {
                is APIResult.Success -> {
                    // On success the free-trial panel is hidden and the user is refetched with the
                    // server message, which fetchUser shows after the refresh.
                    planBinding.clFreeTrail.visibility = View.GONE
                    fetchUser(it.message)
                }
                is APIResult.Failure -> {
                    // Shows the failure's message and hides the loading dialog; the screen is not
                    // refreshed.
                    showDelayedMessage(it.message.toString(), false)
                    dismissLoadingDialog()
                }
                APIResult.InProgress -> {
                    showLoadingDialog()
                }
            }
        }
    }

    /*set Basic Annual not active on screen*/
    fun setBasicAnnualText() {
        // On API 24 and later the flagged fromHtml overload is used; older versions fall back to
        // the single-argument form. The other plan-text setters follow the same pattern.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            planBinding.rbBasicAnnually.text = (
                    Html.fromHtml(
                        "Paid annually <font color=#00ACCA>20% OFF</font><br/><b>\$124.99</b> per year ",
                        Html.FROM_HTML_MODE_COMPACT
                    )
                    )
        } else {
            planBinding.rbBasicAnnually.text = (
                    Html.fromHtml("Paid annually <font color=#00ACCA>20% OFF</font><br/><b>\$124.99</b> per year ")
                    )
        }
    }

    /*set Basic Annual active on screen*/
    fun setBasicAnnualTextWithDate() {
        // Same label as setBasicAnnualText with a next-billing line built by formatExpireDate from
        // accountViewModel.smartSirenShowStatus.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            planBinding.rbBasicAnnually.text = (
                    Html.fromHtml(
                        "Paid annually <font color=#00ACCA>20% OFF</font><br/><b>\$124.99</b> per year <br/>Next billing date: ${
                            formatExpireDate(
                                accountViewModel.smartSirenShowStatus
                            )
                        }", Html.FROM_HTML_MODE_COMPACT
                    )
                    )
        } else {
            planBinding.rbBasicAnnually.text = (
                    Html.fromHtml("Paid annually <font color=#00ACCA>20% OFF</font><br/><b>\$124.99</b> per year<br/>Next billing date: ${
                        formatExpireDate(
                            accountViewModel.smartSirenShowStatus
                        )
                    }")
                    )
        }
    }

    /*set Basic Monthly not active on screen*/
    fun setBasicMonthlyText() {
        // Label for the basic monthly plan when it is not the active one.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            planBinding.rbBasicMonthly.text = (
                    Html.fromHtml(
                        "Paid Monthly<br/><b>\$12.99</b> per monthly ",
                        Html.FROM_HTML_MODE_COMPACT
                    )
                    )
        } else {
            planBinding.rbBasicMonthly.text = (
                    Html.fromHtml("Paid Monthly<br/><b>\$12.99</b> per monthly ")
                    )
        }
    }

    /*set Basic Monthly active on screen*/
    fun setBasicMonthlyTextWithDate() {
        // Basic monthly label with the next-billing line appended, used when this plan is the
        // active one.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            planBinding.rbBasicMonthly.text = (
                    Html.fromHtml(
                        "Paid Monthly<br/><b>\$12.99</b> per monthly " +
                                "<br/>Next billing date: ${
                                    formatExpireDate(
                                        accountViewModel.smartSirenShowStatus
                                    )
                                }", Html.FROM_HTML_MODE_COMPACT
                    )
                    )
        } else {
            planBinding.rbBasicMonthly.text = (
                    Html.fromHtml(
                        "Paid Monthly<br/><b>\$12.99</b> per monthly " +
                                "<br/>Next billing date: ${
                                    formatExpireDate(
                                        accountViewModel.smartSirenShowStatus
                                    )
                                }"
                    )
                    )
        }
    }

    /**
     * Span for the free-trial info dialog; it holds that dialog and the fragment so it can close
     * the dialog before starting WebActivity.
     */
    private class TermsOfUseSpan(
        private val dialog: AlertDialog,
        private val fragment: SubscriptionPlanFragment
    ) : ClickableSpan() {
        override fun onClick(view: View) {
            dialog.dismiss()
            val i = Intent(fragment.requireContext(), WebActivity::class.java)
            i.putExtra("link", "https://www.vendor.example/terms-of-service/")
            i.putExtra("title", fragment.resources.getString(R.string.term))
            fragment.startActivity(i)
        }

    }

    /**
     * Same as TermsOfUseSpan, but opens the privacy policy page with the privacy title.
     */
    private class PrivacyPolicySpan(
        private val dialog: AlertDialog,
        private val fragment: SubscriptionPlanFragment
    ) : ClickableSpan() {

        override fun onClick(view: View) {
            dialog.dismiss()
            val i = Intent(fragment.requireContext(), WebActivity::class.java)
            i.putExtra("link", "https://www.vendor.example/privacy-policy/")
            i.putExtra("title", fragment.resources.getString(R.string.privacy))
            fragment.startActivity(i)
        }
    }

    /**
     * Pairs each phrase with the span at the same index, so clickableSpans must be at least as
     * long as clickableValue; only the first occurrence of each phrase is linked.
     */
    fun applyClickableSpans(
        wholeValue: String,
        textView: TextView,
        clickableValue: Array<String>,
        clickableSpans: Array<ClickableSpan>
    ) {
        val ss = SpannableString(wholeValue)
        for (i in clickableValue.indices) {
            val clickableSpan = clickableSpans[i]
            val text = clickableValue[i]
            // Example: for wholeValue "Read Terms of Use" and phrase "Terms of Use", the index is
            // 5, so the span covers 5 to 17; a phrase that is missing gives -1 and setSpan throws
            // IndexOutOfBoundsException.
            val indexOfClickableText = wholeValue.indexOf(text)
            ss.setSpan(
                clickableSpan,
                indexOfClickableText,
                indexOfClickableText + text.length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }
        // A transparent highlight removes the tap highlight, and LinkMovementMethod is what lets
        // the ClickableSpans receive clicks.
        textView.highlightColor = Color.TRANSPARENT
        textView.movementMethod = LinkMovementMethod.getInstance()
        textView.setText(ss, TextView.BufferType.SPANNABLE)
    }

    /*set Premium Annual not active on screen*/
    fun setPremiumAnnualText() {
        // Label for the premium annual plan when it is not the active one.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            planBinding.rbPremiumAnnually.text = (
                    Html.fromHtml(
                        "Paid annually <font color=\"#00ACCA\">20% OFF</font><br/><b>\$189.99</b> per year",
                        Html.FROM_HTML_MODE_COMPACT
                    )
                    )
        } else {
            planBinding.rbPremiumAnnually.text = (
                    Html.fromHtml("Paid annually <font color=\"#00ACCA\">20% OFF</font><br/><b>\$189.99</b> per year")
                    )
        }
    }

    /*set Premium Annual active on screen*/
    fun setPremiumAnnualTextWithDate() {
        // Premium annual label with the next-billing line appended, used when this plan is the
        // active one.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            planBinding.rbPremiumAnnually.text = (
                    Html.fromHtml(
                        "Paid annually <font color=\"#00ACCA\">20% OFF</font><br/><b>\$189.99</b> per year <br/>Next billing date: ${
                            formatExpireDate(accountViewModel.smartSirenShowStatus)
                        }",
                        Html.FROM_HTML_MODE_COMPACT
                    )
                    )

        } else {
            planBinding.rbPremiumAnnually.text = (
                    Html.fromHtml(
                        "Paid annually <font color=\"#00ACCA\">20% OFF</font><br/><b>\$189.99</b> per year<br/>Next billing date: ${
                            formatExpireDate(accountViewModel.smartSirenShowStatus)
                        }"
                    )
                    )
        }
    }

    /*set Premium Monthly not active on screen*/
    fun setPremiumMonthlyText() {
        // Label for the premium monthly plan when it is not the active one.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            planBinding.rbPremiumMonthly.text = (
                    Html.fromHtml(
                        "Paid Monthly<br/><b>\$19.99</b> per monthly ",
                        Html.FROM_HTML_MODE_COMPACT
                    )
                    )
        } else {
            planBinding.rbPremiumMonthly.text = (
                    Html.fromHtml("Paid Monthly<br/><b>\$19.99</b> per monthly ")
                    )
        }
    }


    /*set Premium Monthly active on screen*/
    fun setPremiumMonthlyTextWithDate() {
        // Premium monthly label with the next-billing line appended, used when this plan is the
        // active one.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            planBinding.rbPremiumMonthly.text = (
                    Html.fromHtml(
                        "Paid Monthly<br/><b>\$19.99</b> per monthly " +
                                "<br/>Next billing date: ${
                                    formatExpireDate(
                                        accountViewModel.smartSirenShowStatus
                                    )
                                }",
                        Html.FROM_HTML_MODE_COMPACT
                    )
                    )
        } else {
            planBinding.rbPremiumMonthly.text = (
                    Html.fromHtml(
                        "Paid Monthly<br/><b>\$19.99</b> per monthly " +
                                "<br/>Next billing date: ${
                                    formatExpireDate(
                                        accountViewModel.smartSirenShowStatus
                                    )
                                }"
                    )
                    )
        }
    }

    /**
     * Rewrites a yyyy-MM-dd string as dd MMM yyyy using the default locale's month names; null or
     * unparsable input is caught and returns "-".
     */
    fun formatExpireDate(expireDate: String?): String? {
        var stringDate: String? = "-"
        try {

            val oldFormat: DateFormat = SimpleDateFormat("yyyy-MM-dd")
            val newFormat: DateFormat = SimpleDateFormat("dd MMM yyyy")
            // DateFormat.parse reads from the start of the text and ignores anything after the
            // date; SimpleDateFormat is lenient by default, so out-of-range fields roll over
            // instead of failing.
            val oldDate = oldFormat.parse(expireDate)
            // parse either returns a date or throws, so in practice the null branch does not
            // produce the result.
            stringDate = if (oldDate != null) newFormat.format(oldDate) else null
        } catch (e: Exception) {
        }
        return stringDate
    }

    /**
     * Runs after every user-details result, success or failure; it sets isAndroid, counts toward
     * the free-trial check and marks the active plan.
     */
    private fun updateSubscriptionUi() {
        // This value is replaced on the next line. With no active plan, the user may buy here;
        // otherwise only when the plan was bought on Android (purchased_on_device "android").
        isAndroid=SettingsRepository(requireContext()).purchasedOnDevice=="android"
        isAndroid = if (accountViewModel.isSmartSirenShown){
            SettingsRepository(requireContext()).purchasedOnDevice=="android"
        }else{
            true
        }
        // This is one of the two calls that checkFreeTrialOrNot waits for.
        checkFreeTrialOrNot()

        // The active plan is marked only when isSmartSirenShown is true; a userId that is
        // "noSubscription" or matches no SKU leaves the plan rows unchanged.
        if (accountViewModel.isSmartSirenShown) {
            if (accountViewModel.userId != "noSubscription") {
                when (accountViewModel.userId) {
                    "com.synelin.basicmonthly" -> {
                        planBinding.tvActiveBasicMonthly.visibility = View.VISIBLE
                        planBinding.tvActiveBasicAnnually.visibility = View.GONE
                        planBinding.tvActivePremiumMonthly.visibility = View.GONE
                        planBinding.tvActivePremiumAnnually.visibility = View.GONE
                        // Checking the button fires its listener, which unchecks the other three
                        // plans.
                        planBinding.rbBasicMonthly.isChecked = true
                        setBasicMonthlyTextWithDate()
                        setBasicAnnualText()
                        setPremiumMonthlyText()
                        setPremiumAnnualText()
                    }
                    "com.synelin.basicannually" -> {
                        planBinding.tvActiveBasicMonthly.visibility = View.GONE
                        planBinding.tvActiveBasicAnnually.visibility = View.VISIBLE
                        planBinding.tvActivePremiumMonthly.visibility = View.GONE
                        planBinding.tvActivePremiumAnnually.visibility = View.GONE
                        planBinding.rbBasicAnnually.isChecked = true
                        setBasicMonthlyText()
                        setBasicAnnualTextWithDate()
                        setPremiumMonthlyText()
                        setPremiumAnnualText()
                    }
                    "com.synelin.monthlypremium" -> {
                        planBinding.tvActiveBasicMonthly.visibility = View.GONE
                        planBinding.tvActiveBasicAnnually.visibility = View.GONE
                        planBinding.tvActivePremiumMonthly.visibility = View.VISIBLE
                        planBinding.tvActivePremiumAnnually.visibility = View.GONE
                        planBinding.rbPremiumMonthly.isChecked = true
                        setBasicMonthlyText()
                        setBasicAnnualText()
                        setPremiumMonthlyTextWithDate()
                        setPremiumAnnualText()
                    }
                    "com.synelin.premiumannual" -> {
                        planBinding.tvActiveBasicMonthly.visibility = View.GONE
                        planBinding.tvActiveBasicAnnually.visibility = View.GONE
                        planBinding.tvActivePremiumMonthly.visibility = View.GONE
                        planBinding.tvActivePremiumAnnually.visibility = View.VISIBLE
                        planBinding.rbPremiumAnnually.isChecked = true
                        setBasicMonthlyText()
                        setBasicAnnualText()
                        setPremiumMonthlyText()
                        setPremiumAnnualTextWithDate()
                    }
                }
            }

        }
    }


    /**
     * The message is non-empty only when called after a successful subscribe; the first call from
     * initPayment uses the empty default.
     */
    private fun fetchUser(message: String? = "") {
        accountViewModel.getUserDetails {
            when (it) {
                is APIResult.Success -> {
                    updateSubscriptionUi()
                    // The server message is shown in the success style only after the screen has
                    // been refreshed.
                    if (message?.isNotEmpty() == true)
                        showDelayedMessage(message.toString(), true)
                }
                is APIResult.Failure -> {
                    showDelayedMessage(message.toString(), false)
                    // A failure still runs updateSubscriptionUi, so the free-trial count advances
                    // even without user details.
                    updateSubscriptionUi()
                }
                APIResult.InProgress -> {
                    // The loading dialog is shown for in-progress only on the initial load; the
                    // return skips the dismiss below so the dialog stays until a final result.
                    if (message?.isEmpty() == true)
                        showLoadingDialog()
                    return@getUserDetails
                }
            }
            // Reached only for Success or Failure, after the screen update.
            dismissLoadingDialog()
        }
    }

    /**
     * Posts the snackbar 500 ms later on the main looper; if the fragment has lost its activity by
     * then, nothing is shown.
     */
    private fun showDelayedMessage(message: String, isSuccess: Boolean) =
        Handler(Looper.getMainLooper()).postDelayed({
            activity?.let {
                PoolUtils.showSnackbar(
                    planBinding.clpatentSubscribe,
                    message,
                    it,
                    isSuccess
                )
            }
        }, 500)

    fun showLoadingDialog() {
        // Shows the dialog only if it exists and is not already visible, so repeated calls do not
        // stack.
        if (loadingDialog != null && !loadingDialog!!.isShowing) {
            loadingDialog?.show()
        }
    }

    fun dismissLoadingDialog() {
        // Dismisses only a dialog that is showing, so repeated calls, such as one per returned
        // SKU, do nothing more.
        if (loadingDialog != null && loadingDialog!!.isShowing) {
            loadingDialog?.dismiss()
        }
    }
}
