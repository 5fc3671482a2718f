package webview

import android.webkit.WebView

/**
 * The settings every in-app HTML view shares. Callers set JavaScript, zoom and content or file
 * access themselves, before or after this.
 */
object WebViewUtils {
    /**
     * The views sit inside scrolling parents, so they draw no scroll bars of their own.
     */
    @JvmStatic
    fun configure(webView: WebView) {
        webView.isVerticalScrollBarEnabled = false
        webView.isHorizontalScrollBarEnabled = false
        webView.settings.defaultTextEncodingName = "utf-8"
    }
}

fun WebView.configure() = WebViewUtils.configure(this)
