/*
 * Shows a web page described by a UrlConfig passed in the launching intent, and routes the page's
 * navigation through a DeeplinkWebViewClient given the configured deeplink URL. onCreate inflates
 * the layout, finds the WebView, reads and checks the config, then configures the WebView and
 * loads the page. setupWebView therefore relies on readUrlConfig having already set urlConfig.
 */
package com.dorvalin.freshid.ui.login;

import android.os.Bundle;
import android.webkit.WebView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.talnero.helpdesk.R;
import com.dorvalin.freshid.UrlConfig;
import app.text.StringUtils;

public class WebviewActivity extends AppCompatActivity {

    private WebView webView;
    private UrlConfig urlConfig;

    /**
     * A missing extras bundle, a missing config, or an empty page or deeplink URL each throws
     * IllegalArgumentException, which propagates out of onCreate.
     */
    private void readUrlConfig() {
        if (getIntent() != null && getIntent().getExtras() != null) {
            urlConfig = getIntent().getExtras().getParcelable("EXTRA_URL_CONFIG");
        }

        if (urlConfig == null) {
            throw new IllegalArgumentException("urlConfig can not be null while loading webview");
        }
        if (StringUtils.isEmpty(urlConfig.getUrl())) {
            throw new IllegalArgumentException("url can not be null while loading webview");
        }
        if (StringUtils.isEmpty(urlConfig.getDeeplinkUrl())) {
            throw new IllegalArgumentException("deeplinkUrl can not be null while loading webview");
        }
    }

    private void setupWebView() {
        String deeplinkUrl = urlConfig.getDeeplinkUrl();
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDomStorageEnabled(true);
        // The user agent is optional; when empty the WebView keeps its default string.
        if (StringUtils.isNotEmpty(urlConfig.getUserAgent())) {
            webView.getSettings().setUserAgentString(urlConfig.getUserAgent());
        }
        // The client is installed before loadUrl so the very first navigation already goes through
        // it.
        webView.setWebViewClient(new DeeplinkWebViewClient(this, deeplinkUrl));
        webView.loadUrl(urlConfig.getUrl());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.freshid_webview_activity);
        webView = findViewById(R.id.webview);
        readUrlConfig();
        setupWebView();
        Toast.makeText(this, R.string.freshid_webview_delay_warning, Toast.LENGTH_LONG).show();
    }
}
