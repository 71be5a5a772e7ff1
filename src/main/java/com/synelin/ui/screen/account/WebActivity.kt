package com.synelin.ui.screen.account

import android.annotation.SuppressLint
import android.os.Bundle
import android.webkit.WebView
import android.webkit.WebViewClient
import app.binding.WebBinding
import com.synelin.ui.customview.BaseActivity
import util.PoolUtils

/**
 * Shows one web page: the "link" extra is loaded and the "title" extra shown in the toolbar
 * (CreateAccountActivity and SubscriptionPlanFragment pass both). Pull to refresh reloads it.
 */
class WebActivity : BaseActivity() {

    private lateinit var binding: WebBinding

    @SuppressLint("SetJavaScriptEnabled")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = WebBinding.inflate(layoutInflater)
        setContentView(binding.root)

        binding.toolbar.tvTitle.text = intent.getStringExtra("title").orEmpty()
        binding.toolbar.ivBack.setOnClickListener { finish() }

        binding.webView.settings.javaScriptEnabled = true
        binding.webView.webViewClient = object : WebViewClient() {
            override fun onPageFinished(view: WebView?, url: String?) {
                binding.refreshLayout.isRefreshing = false
            }
        }
        binding.refreshLayout.setOnRefreshListener { binding.webView.reload() }

        binding.refreshLayout.isRefreshing = true
        binding.webView.loadUrl(intent.getStringExtra("link").orEmpty())
    }

    override fun onResume() {
        PoolUtils.logScreenView("Web", this)
        super.onResume()
    }
}
