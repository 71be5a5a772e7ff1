package com.synelin.ui.screen.sidemenu.fragment

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.fragment.app.Fragment
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.binding.WebLinkBinding
import com.synelin.R
import util.PoolUtils

/**
 * The drawer's web destinations (setup guide, FAQs, terms, privacy). Each nav graph destination
 * gives the page through its "url" argument. Pull to refresh reloads it.
 */
class WebFragment : Fragment(R.layout.fragment_web) {

    private lateinit var binding: WebLinkBinding

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding = WebLinkBinding.bind(view)
        showWebPage(binding.wbLink, binding.srlWebView, requireArguments().getString("url").orEmpty())
    }

    override fun onResume() {
        PoolUtils.logScreenView("Web", requireContext())
        super.onResume()
    }
}

/**
 * Loads [url] into [webView] with JavaScript on; [refresh] spins until the page has loaded, and
 * pulling it reloads the page (WebFragment and WebActivity).
 */
@SuppressLint("SetJavaScriptEnabled")
fun showWebPage(webView: WebView, refresh: SwipeRefreshLayout, url: String) {
    webView.settings.javaScriptEnabled = true
    webView.webViewClient = object : WebViewClient() {
        override fun onPageFinished(view: WebView?, url: String?) {
            refresh.isRefreshing = false
        }
    }
    refresh.setOnRefreshListener { webView.reload() }

    refresh.isRefreshing = true
    webView.loadUrl(url)
}
