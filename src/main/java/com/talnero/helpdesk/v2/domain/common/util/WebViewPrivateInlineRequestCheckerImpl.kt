/*
 * Tells whether a WebView request targets one of a fixed set of attachment hosts.
 */
package com.talnero.helpdesk.v2.domain.common.util

import android.webkit.WebResourceRequest
import talnero.libraries.common.business.domain.util.WebViewPrivateInlineRequestChecker

class WebViewPrivateInlineRequestCheckerImpl : WebViewPrivateInlineRequestChecker {
    val privateInlineHosts =
        listOf(
            "attachment.helpdesk-app.example",
            "eucattachment.helpdesk-app.example",
            "auattachment.helpdesk-app.example",
            "indattachment.helpdesk-app.example",
            "mecattachment.helpdesk-app.example"
        )

    /**
     * The host must match an entry exactly, ignoring case, so a subdomain does not match. A URL
     * with no host never matches.
     */
    override fun isPrivateInlineRequest(request: WebResourceRequest): Boolean = privateInlineHosts.any { it.equals(request.url.host, ignoreCase = true) }
}
