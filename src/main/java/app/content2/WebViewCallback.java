/*
 * Declares presenter callbacks for a web view to report URL changes and to supply its own response
 * to a resource request.
 */
package app.content2;

import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;

import app.presenter.Presenter;

public interface WebViewCallback extends Presenter {
    void onUrlChanged(String url);
    WebResourceResponse interceptRequest(WebResourceRequest request);
}
