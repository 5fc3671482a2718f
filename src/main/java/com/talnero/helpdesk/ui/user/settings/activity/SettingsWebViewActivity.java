/*
 * Shows a single web page whose address comes from the launching intent. onCreate sets the layout,
 * binds views and reads the "URL" extra. It then configures the WebView, opens a loading dialog
 * and starts the load. The WebViewClient closes the dialog when the page finishes, and onDestroy
 * closes it if the page never finished.
 */
package com.talnero.helpdesk.ui.user.settings.activity;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import app.base2.BaseActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.talnero.helpdesk.R;

import webview.WebViewUtils;

public class SettingsWebViewActivity extends BaseActivity {
    @BindView(R.id.webView)
    WebView webView;
    private String url;
    private Unbinder unbinder;
    @BindView(R.id.vgRoot)
    ViewGroup vgRoot;
    private ProgressDialog progressDialog;

    /**
     * url stays null when the intent carries no extras bundle.
     */
    private void readUrl(Bundle extras) {
        if (extras != null) {
            this.url = extras.getString("URL");
        }
    }

    /**
     * Each call creates a new dialog and replaces the field, so only the newest dialog can be
     * dismissed through it.
     */
    private void showLoadingDialog() {
        ProgressDialog progressDialog = new ProgressDialog(this);
        this.progressDialog = progressDialog;
        progressDialog.setMessage(getString(R.string.loading_empty));
        this.progressDialog.show();
    }

    /**
     * The explicit settings below come after WebViewUtils.configure, so they are the last values
     * written for those options, whatever configure set.
     */
    private void setupWebView() {
        // Colour 0 is fully transparent, so the layout behind the WebView shows until the page
        // paints.
        this.webView.setBackgroundColor(0);
        WebViewUtils.configure(this.webView);
        WebSettings settings = this.webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setUseWideViewPort(true);
        settings.setBuiltInZoomControls(true);
        settings.setDisplayZoomControls(false);
        settings.setAllowContentAccess(false);
        settings.setAllowFileAccess(false);
        // The dialog opens before loadUrl so that it covers the whole load, and it is closed by
        // the onPageFinished callback below.
        showLoadingDialog();
        this.webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView webView, String url) {
                try {
                    // onPageFinished can be called more than once for one load. The field is
                    // nulled after the first dismissal, so later calls do nothing.
                    if (SettingsWebViewActivity.this.progressDialog != null
                            && SettingsWebViewActivity.this.progressDialog.isShowing()) {
                        SettingsWebViewActivity.this.progressDialog.dismiss();
                        SettingsWebViewActivity.this.progressDialog = null;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        this.webView.loadUrl(this.url);
    }

    @Override
    protected int getLayoutId() {
        // The layout is set directly in onCreate instead of through this value.
        return 0;
    }

    @Override
    protected View getRootView() {
        return this.vgRoot;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The content view must be set before ButterKnife.bind, because binding looks the views up
        // in it.
        setContentView(R.layout.activity_settings_web_view);
        this.unbinder = ButterKnife.bind(this);
        readUrl(getIntent().getExtras());
        setupWebView();
    }

    @Override
    protected void onDestroy() {
        // The dialog may still be open if the activity is destroyed before the page finishes.
        // Dismissing it here keeps it from outliving its window.
        if (this.progressDialog != null) {
            this.progressDialog.dismiss();
            this.progressDialog = null;
        }
        this.unbinder.unbind();
        super.onDestroy();
    }
}
