/*
 * Base screen for a WebView whose loading is driven by an injected presenter. onCreate sets a
 * fixed layout, binds the views and configures the toolbar and WebView; injecting the presenter is
 * left to subclasses. The WebViewClient reports page start URLs, page finish and main-frame errors
 * to the presenter, which calls back through loadUrl2, setTitle, showLoading and showErrorState.
 */
package com.talnero.helpdesk.ui.user.common.activity

import android.graphics.Bitmap
import android.graphics.Color
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.annotation.StringRes
import androidx.appcompat.widget.Toolbar
import app.base2.BaseActivity
import butterknife.BindView
import butterknife.ButterKnife
import butterknife.Unbinder
import com.talnero.helpdesk.R
import javax.inject.Inject
import app.hybrid.HybridWebPresenter
import app.hybrid.HybridWebView
import webview.WebViewUtils

abstract class BaseHybridWebActivity : BaseActivity(), HybridWebView {
    lateinit var unbinder: Unbinder

    @Inject lateinit var presenter: HybridWebPresenter

    @BindView(R.id.toolbar) lateinit var toolbar: Toolbar
    @BindView(R.id.vg_root) lateinit var vgRoot: ViewGroup
    @BindView(R.id.web_view) lateinit var webView: WebView

    /**
     * Kept in a field and set on the WebView in setupWebView.
     */
    private val webClient = object : WebViewClient() {
        override fun onPageFinished(view: WebView, url: String) {
            super.onPageFinished(view, url)
            presenter.onLoadStarted()
        }

        override fun onPageStarted(view: WebView, url: String, favicon: Bitmap?) {
            super.onPageStarted(view, url, favicon)
            presenter.onUrlChanged(url)
        }

        override fun onReceivedError(view: WebView?, request: WebResourceRequest?, error: WebResourceError?) {
            super.onReceivedError(view, request, error)
            // Only main-frame failures trigger a retry; a failed image or script on the page does
            // not.
            if (request?.isForMainFrame == true) {
                presenter.onRetry()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_hybrid_web)
        unbinder = ButterKnife.bind(this)
        setupWebView()
    }

    override fun onDestroy() {
        unbinder.unbind()
        // The presenter is disposed before the superclass teardown. A screen that finished before
        // injection has none.
        if (::presenter.isInitialized) presenter.dispose()
        super.onDestroy()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        var isConsumed = false
        // Only the toolbar up button is handled; other items return false.
        if (item.itemId == android.R.id.home) {
            navigateBack()
            isConsumed = true
        }
        return isConsumed
    }

    override fun getRootView(): View = vgRoot

    override fun getLayoutId(): Int = 0

    override fun loadUrl2(url: String, headers: Map<String, String>) {
        // The headers are sent with this request.
        webView.loadUrl(url, headers)
    }

    override fun setTitle(@StringRes titleStringId: Int) {
        supportActionBar?.title = getString(titleStringId)
    }

    override fun showErrorState() {
        showMessageDialog(null, getString(R.string.common_ok), false)
    }

    override fun showLoading() {
        dismissMessageDialog()
    }

    private fun setupWebView() {
        setSupportActionBar(toolbar)
        // There is no action bar if the toolbar could not be installed.
        if (supportActionBar != null) {
            supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        }
        // A transparent WebView lets the root layout's background show until the page paints.
        webView.setBackgroundColor(Color.TRANSPARENT)
        WebViewUtils.configure(webView)
        // Applied after WebViewUtils.configure, so these values win over any it sets for the same
        // fields.
        webView.settings.apply {
            javaScriptEnabled = true
            saveFormData = false
            savePassword = false
            userAgentString = "ExampleDesk_Hybrid_Web"
        }
        // The client is assigned after the settings, so callbacks start with the first loadUrl2.
        webView.webViewClient = webClient
    }

    private fun navigateBack() {
        onBackPressed()
    }
}
