/*
 * Declares a single yes-or-no check on a WebResourceRequest; implementations decide what counts.
 */
package talnero.libraries.common.business.domain.util;

import android.webkit.WebResourceRequest;

public interface WebViewPrivateInlineRequestChecker {
    boolean isPrivateInlineRequest(WebResourceRequest webResourceRequest);
}
