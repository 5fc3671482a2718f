// Stand-in for the FreshID SDK's DeeplinkWebViewClient (com.dorvalin.freshid.ui.login), which is
// not served on Maven Central and not in the tree. Pages load in the SDK's web view until one
// starts with the deeplink address; that one is opened as an app link and the screen closes.
package com.dorvalin.freshid.ui.login;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

public class DeeplinkWebViewClient extends WebViewClient {
    private final Activity activity;
    private final String deeplinkUrl;

    public DeeplinkWebViewClient(Activity activity, String deeplinkUrl) {
        this.activity = activity;
        this.deeplinkUrl = deeplinkUrl;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
        Uri url = request.getUrl();
        if (!url.toString().startsWith(deeplinkUrl)) {
            return false;
        }
        activity.startActivity(new Intent(Intent.ACTION_VIEW, url));
        activity.finish();
        return true;
    }
}
