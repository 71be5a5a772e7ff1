package com.synelin.ui.screen.sidemenu.fragment

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.fragment.app.Fragment
import app.binding.WebLinkBinding
import com.synelin.R
import util.PoolUtils

/**
 * The drawer's web destinations (setup guide, FAQs, terms, privacy). Each nav graph destination
 * gives the page through its "url" argument. Pull to refresh reloads it.
 */
class WebFragment : Fragment(R.layout.fragment_web) {

    private lateinit var binding: WebLinkBinding

    @SuppressLint("SetJavaScriptEnabled")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding = WebLinkBinding.bind(view)
        binding.wbLink.settings.javaScriptEnabled = true
        binding.wbLink.webViewClient = object : WebViewClient() {
            override fun onPageFinished(view: WebView?, url: String?) {
                binding.srlWebView.isRefreshing = false
            }
        }
        binding.srlWebView.setOnRefreshListener { binding.wbLink.reload() }

        binding.srlWebView.isRefreshing = true
        binding.wbLink.loadUrl(requireArguments().getString("url").orEmpty())
    }

    override fun onResume() {
        PoolUtils.logScreenView("Web", requireContext())
        super.onResume()
    }
}
