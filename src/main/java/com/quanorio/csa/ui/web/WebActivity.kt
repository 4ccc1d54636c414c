/*
 * Hosts a single WebView page loaded from the url inside the ActionBean extra. onCreate enables
 * JavaScript and adds a JsBridge built with this activity under the name "Android". It also sets
 * an instrumented WebViewClient and a chrome client that copies each received title into the title
 * bar. getWebView, getActionBean and setRightBtn are public so that other code can reach the page,
 * its start data and the right title-bar button. Back first walks the page's history and only then
 * closes the activity.
 */
package com.quanorio.csa.ui.web

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.webkit.WebChromeClient
import android.webkit.WebView
import androidx.databinding.DataBindingUtil
import app.databinding2.ActivityWebBinding
import app.web.bridge.JsBridge
import com.jd.sentry.performance.network.instrumentation.webview.ShooterWebViewClient
import com.jd.sentry.performance.network.instrumentation.webview.ShooterWebviewInstrumentation
import com.quanorio.csa.R
import com.quanorio.csa.base.BaseActivity

/**
 * Shows one web page (the url of [getWebIntent]) under a title bar that shows the url until the
 * page's title arrives; the page's script reaches the app through the JS bridge "Android".
 */
class WebActivity : BaseActivity() {
    private lateinit var binding: ActivityWebBinding
    private lateinit var actionBean: ActionBean

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_web)
        // A missing or wrongly typed extra becomes an empty bean, so nothing loads and the title
        // stays blank instead of the screen crashing.
        actionBean = intent.getSerializableExtra(EXTRA_ACTION_BEAN) as? ActionBean ?: ActionBean(null)
        binding.topBar.ivReturn.setOnClickListener { onBackPressed() }
        // The url is shown until onReceivedTitle replaces it.
        binding.topBar.tvTitle.text = actionBean.url
        binding.webView.settings.javaScriptEnabled = true
        // JavaScript must be enabled for the page's script to call the bridge object registered
        // here.
        binding.webView.addJavascriptInterface(JsBridge(this), "Android")
        ShooterWebviewInstrumentation.setWebViewClient(binding.webView, ShooterWebViewClient())
        binding.webView.webChromeClient = object : WebChromeClient() {
            override fun onReceivedTitle(view: WebView, title: String?) {
                // A null title clears the bar rather than restoring the url.
                binding.topBar.tvTitle.text = title
            }
        }
        // With a null url, nothing is loaded.
        actionBean.url?.let { binding.webView.loadUrl(it) }
    }

    fun getWebView(): WebView = binding.webView

    fun getActionBean(): ActionBean = actionBean

    /**
     * Shows or hides the title bar's right button for the page; with a share bean it shares the
     * bean's link.
     */
    fun setRightBtn(source: String?, isShow: Boolean, bean: ShareBean?) {
        val button = binding.topBar.tvRight
        // INVISIBLE rather than GONE, so a hidden button keeps its space in the bar.
        button.visibility = if (isShow) View.VISIBLE else View.INVISIBLE
        // With a bean, the label is always the share text and source is ignored.
        button.text = if (bean != null) getString(R.string.web_share) else source
        // A listener is always set, but without a bean a tap does nothing.
        button.setOnClickListener {
            if (bean != null) {
                val send = Intent(Intent.ACTION_SEND).setType("text/plain")
                    .putExtra(Intent.EXTRA_SUBJECT, bean.title)
                    .putExtra(Intent.EXTRA_TEXT, bean.url)
                // The chooser lets the user pick the sharing app; its title is the page title,
                // which may be null.
                startActivity(Intent.createChooser(send, bean.title))
            }
        }
    }

    override fun onBackPressed() {
        // Back steps through the page's own history first, so leaving the screen takes as many
        // presses as the history has entries.
        if (binding.webView.canGoBack()) {
            binding.webView.goBack()
        } else {
            super.onBackPressed()
        }
    }

    companion object {
        const val EXTRA_ACTION_BEAN = "action_bean"

        @JvmStatic
        fun getWebIntent(context: Context, url: String?): Intent {
            // This is the only place the extra is built; @JvmStatic lets Java callers call
            // WebActivity.getWebIntent directly.
            return Intent(context, WebActivity::class.java).putExtra(EXTRA_ACTION_BEAN, ActionBean(url))
        }
    }
}
