/*
 * Shows a page in an embedded WebView, taking its title and address from the launching intent's
 * web_title and web_url extras. setupView sizes a status-bar spacer, logs a page event when the
 * title matches the privacy or protocol string, and then configures and loads the web view. The
 * binding is lateinit, so createView must have run before setupView or setupListeners read it, or
 * access throws.
 */
package com.alledex.base.common

import android.util.Log
import android.view.View
import android.webkit.WebChromeClient
import android.webkit.WebSettings
import android.webkit.WebViewClient
import com.belvoro.base.R
import com.belvoro.base.databinding.ActivityCommonWebBinding
import debug.DebugConfig
import app.listeners.MultiClickListener
import repository.CubeRecordRepository

class CommonWebActivity : BaseActivity() {
    private var title = ""
    private var url = ""
    lateinit var binding: ActivityCommonWebBinding

    override fun setupView() {
        applyImmersiveMode()

        val statusBarHeight = CubeRecordRepository.getStatusBarHeight(this)
        // The repository value is converted with toInt, dropping any fraction, before it becomes
        // the spacer's pixel height.
        binding.statusBar.layoutParams.height = statusBarHeight.toInt()

        // Missing extras fall back to empty strings rather than null.
        title = intent.getStringExtra("web_title") ?: ""
        url = intent.getStringExtra("web_url") ?: ""

        binding.meItemTitle.text = title

        // The title is compared with localized resource text, so the event is logged only when the
        // caller passed exactly that string, and only when DebugConfig.logEnabled is on.
        if(title == getString(R.string.text_privacy)){
            "onEvent..>page_privacy".let { if (DebugConfig.logEnabled) Log.d("AdAppLogUtil", it) }
        } else if(title == getString(R.string.text_protocol)){
            "onEvent..>page_agreement".let { if (DebugConfig.logEnabled) Log.d("AdAppLogUtil", it) }
        }

        binding.webView.apply {
            settings.javaScriptEnabled = true
            webChromeClient = WebChromeClient()
            webViewClient = WebViewClient()
            settings.domStorageEnabled = true
            // JavaScript and DOM storage are on, but insecure HTTP subresources on an HTTPS page
            // are blocked.
            settings.mixedContentMode = WebSettings.MIXED_CONTENT_NEVER_ALLOW
            loadUrl(this@CommonWebActivity.url)
        }
    }

    override fun setupListeners() {
        binding.ivBack.setOnClickListener(MultiClickListener(this, 8))
    }

    override fun createView(): View {
        binding = ActivityCommonWebBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    companion object {
        const val DEFAULT_VALUE = 0
    }
}
