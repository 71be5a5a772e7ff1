/*
 * Shows the swim pool screen: an app bar whose status badge reflects the account's welcome status,
 * and a two-tab People/Pets pager. onCreate inflates the binding, then setupViews builds the
 * repository, view model and tabs. Only after that does bindClickListeners route the app bar
 * buttons to onClick, which relies on those lateinit fields. The settings and filter buttons are
 * gated on the stored subscription id. Users without a matching plan get a subscribe dialog, and
 * accepting it finishes the screen with RESULT_OK and a navigate_Subscription extra, so the caller
 * can open the subscription flow.
 */
package com.synelin.ui.screen.swimpool

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import com.synelin.R
import com.synelin.data.enum_.SwitchStatus
import com.synelin.data.respository.SettingsRepository
import com.synelin.ui.screen.account.AccountViewModel
import com.synelin.ui.screen.event.EventFilterActivity
import com.synelin.ui.screen.setting.SettingDistressPhoneNewActivity
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import app.binding.SwimsPoolBinding
import unnamed.SwimPagerAdapter
import util.PoolUtils

class SwimsPoolActivity : AppCompatActivity(), View.OnClickListener {
    private lateinit var binding: SwimsPoolBinding
    lateinit var adapter: SwimPagerAdapter
    lateinit var accountViewModel: AccountViewModel
    lateinit var preferenceRepository: SettingsRepository

    private val logTag = "SwimActivity"
    private val tabTitles = arrayOf("People", "Pets")

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = SwimsPoolBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setupViews()
        bindClickListeners()
    }

    fun setupViews() {
        preferenceRepository = SettingsRepository(this)
        accountViewModel = ViewModelProvider(this)[AccountViewModel::class.java]
        val welcomeShowStatus = accountViewModel.welcomeShowStatus

        // A value matching none of the three states leaves the badge with its layout defaults.
        if (welcomeShowStatus == SwitchStatus.offline.value) {
            binding.appBarInclude.statusText.text = "offline"
            binding.appBarInclude.statusText.setTextColor(ContextCompat.getColor(this, R.color.white))
            binding.appBarInclude.statusText.background = ContextCompat.getDrawable(this, R.drawable.draw_back_home_offline)
            binding.appBarInclude.statusText.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null)
        } else if (welcomeShowStatus == SwitchStatus.hibernation.value) {
            binding.appBarInclude.statusText.setTextColor(ContextCompat.getColor(this, R.color.white))
            binding.appBarInclude.statusText.text = "hibernation"
            binding.appBarInclude.statusText.background = ContextCompat.getDrawable(this, R.drawable.draw_back_home_hibernation)

            // Only the hibernation state gets the trailing info icon, which matches onClick, since
            // it opens the hibernation sheet only in this state; the other branches clear the
            // compound drawables.
            binding.appBarInclude.statusText.setCompoundDrawablesWithIntrinsicBounds(null, null, ContextCompat.getDrawable(this, R.drawable.ic_hibernation_info), null);
        } else if (welcomeShowStatus == SwitchStatus.online.value) {
            binding.appBarInclude.statusText.text = "online"
            binding.appBarInclude.statusText.setTextColor(ContextCompat.getColor(this, R.color.denim_dark))
            binding.appBarInclude.statusText.background = ContextCompat.getDrawable(this, R.drawable.draw_back_home_online)
            binding.appBarInclude.statusText.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null)
        }

        binding.appBarInclude.backButton.setImageResource(R.drawable.ic_arrow_back_white)

        // These two tabs only set the count passed to the adapter below; TabLayoutMediator.attach
        // rebuilds the tabs from the pager, and their text then comes from bindTabTitle.
        binding.tabLayout.addTab(binding.tabLayout.newTab().setText(resources.getString(R.string.people)))
        binding.tabLayout.addTab(binding.tabLayout.newTab().setText(resources.getString(R.string.pets)))
        binding.tabLayout.tabGravity = TabLayout.GRAVITY_FILL
        val tabCount = binding.tabLayout.tabCount
        // tabCount is 2 here, so the adapter is built for two pages, one per tabTitles entry.
        adapter = SwimPagerAdapter(this, tabCount)
        binding.viewPager.adapter = adapter
        TabLayoutMediator(binding.tabLayout, binding.viewPager) { tab, position ->
            bindTabTitle(tab, position)
        }.attach()

        if (intent.hasExtra("currentTab")) {
            val currentTabPosition = intent.getIntExtra(
                "currentTab",
                0,
            )
            // Position 0 is skipped because the pager already opens there; for example, currentTab
            // = 1 moves both the indicator and the pager to the Pets page.
            if (currentTabPosition != 0) {
                binding.tabLayout.setScrollPosition(currentTabPosition, 0f, true)
                binding.viewPager.setCurrentItem(currentTabPosition)
            }
        }
    }

    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        // An empty result intent lets the caller tell a plain back press from the subscribe path,
        // which adds the navigate_Subscription extra.
        setResult(RESULT_OK, Intent())
        finish()
    }

    private fun bindTabTitle(tab: TabLayout.Tab, position: Int) {
        // position must stay within tabTitles, so the pager must not report more than two pages.
        tab.text = tabTitles[position]
    }

    override fun onClick(view: View?) {
        if (view == binding.appBarInclude.backButton) {
            onBackPressed()
        } else if (view == binding.appBarInclude.settingsButton) {
            // Only the premium plans may open the distress phone settings
            val subscriptionType = preferenceRepository.getSubscriptionType()
            // Only these two product ids count as premium here; any other id leads to the
            // subscribe dialog.
            if (subscriptionType == "com.synelin.monthlypremium" || subscriptionType == "com.synelin.premiumannual") {
                val intent = Intent(this, SettingDistressPhoneNewActivity::class.java)
                startActivity(intent)
            } else {
                // Declining the dialog leaves the screen open; accepting it returns RESULT_OK with
                // the navigate_Subscription extra and finishes the activity.
                PoolUtils.showSubscribeDialog(this) { isSubscribe ->
                    if (isSubscribe) {
                        val intent = Intent()
                        intent.putExtra("navigate_Subscription", "navigate")
                        setResult(RESULT_OK, intent)
                        finish()
                    }
                }
            }
        } else if (view == binding.appBarInclude.filterButton) {
            // Any paid plan may use the event filter
            val subscriptionType = preferenceRepository.getSubscriptionType()
            // The four listed ids, basic and premium in monthly and annual forms, unlock the
            // filter; any other id gets the subscribe dialog.
            if (subscriptionType == "com.synelin.monthlypremium" ||
                subscriptionType == "com.synelin.basicmonthly" ||
                subscriptionType == "com.synelin.basicannually" ||
                subscriptionType == "com.synelin.premiumannual"
            ) {
                startActivityForResult(Intent(this, EventFilterActivity::class.java), 0)
            } else {
                PoolUtils.showSubscribeDialog(this) { isSubscribe ->
                    if (isSubscribe) {
                        val intent = Intent()
                        intent.putExtra("navigate_Subscription", "navigate")
                        setResult(RESULT_OK, intent)
                        finish()
                    }
                }
            }
        } else if (view == binding.appBarInclude.statusText) {
            // Taps on the badge do nothing in the online or offline states.
            if (accountViewModel.welcomeShowStatus == SwitchStatus.hibernation.value) {
                val dialog = BottomSheetDialog(this, R.style.BottomSheetDialogStyle)
                val view: View = layoutInflater.inflate(R.layout.layout_hibernation_info_bottom_sheet, null)
                view.findViewById<ImageView>(R.id.ivCloseHibernation).setOnClickListener { v: View -> dismissDialog(dialog, v) }
                // Because the sheet is not cancelable, back presses and outside touches leave it
                // open; the close icon wired above is the only way to dismiss it.
                dialog.setCancelable(false)
                dialog.setContentView(view)
                dialog.show()
            }
        }
    }

    private fun dismissDialog(dialog: BottomSheetDialog, view: View) {
        dialog.dismiss()
    }

    fun bindClickListeners() {
        // Every button shares this activity as its listener; onClick tells them apart by comparing
        // the tapped view with each binding view.
        binding.appBarInclude.backButton.setOnClickListener(this)
        binding.appBarInclude.settingsButton.setOnClickListener(this)
        binding.appBarInclude.filterButton.setOnClickListener(this)
        binding.appBarInclude.statusText.setOnClickListener(this)
    }
}
