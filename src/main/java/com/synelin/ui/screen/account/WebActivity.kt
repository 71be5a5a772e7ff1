/*
 * Hosts a WebView screen whose loading and pull-to-refresh are handed to showWebPage, together
 * with the layout's refresh view.
 */
package com.synelin.ui.screen.account

import android.os.Bundle
import app.binding.WebBinding
import com.synelin.ui.customview.BaseActivity
import com.synelin.ui.screen.sidemenu.fragment.showWebPage
import util.PoolUtils

/**
 * Shows one web page: the "link" extra is loaded and the "title" extra shown in the toolbar
 * (CreateAccountActivity and SubscriptionPlanFragment pass both). Pull to refresh reloads it.
 */
class WebActivity : BaseActivity() {

    private lateinit var binding: WebBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = WebBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // A missing title or link extra becomes an empty string rather than null.
        binding.toolbar.tvTitle.text = intent.getStringExtra("title").orEmpty()
        binding.toolbar.ivBack.setOnClickListener { finish() }
        showWebPage(binding.webView, binding.refreshLayout, intent.getStringExtra("link").orEmpty())
    }

    override fun onResume() {
        // The screen view is logged before super.onResume runs.
        PoolUtils.logScreenView("Web", this)
        super.onResume()
    }
}
