/*
 * Renders an HTML fragment in a zoomable WebView. The fragment is wrapped in a page that applies a
 * bundled font, justified body text and a shared stylesheet from the app assets. The AndroidView
 * factory creates and configures the view once, and each update pass rebuilds the page and loads
 * it again. Web links tapped in the page are passed to IntentHelper.openUrl instead of loading
 * inside the view.
 */
package app.webview

import android.content.Context
import android.graphics.Color
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.compose.runtime.Composable
import androidx.compose.ui.viewinterop.AndroidView
import app.user.navigation.ViewUtils
import talnero.libraries.common.ui.view.common.androidview.FSDetailWebView
import app.intents.IntentHelper
import webview.configure

@Composable
fun FSWebView(text: String) {
    AndroidView(
        factory = { createFSDetailWebView(it) },
        update = { loadHtmlWithFonts(text, it) }
    )
}

private fun createFSDetailWebView(context: Context): FSDetailWebView {
    val webView = FSDetailWebView(context)
    webView.setBackgroundColor(Color.TRANSPARENT)
    webView.configure()
    webView.webViewClient = context.createWebViewClient()
    webView.settings.apply {
        setSupportZoom(true)
        builtInZoomControls = true
        useWideViewPort = true
        loadWithOverviewMode = true
        displayZoomControls = false
        javaScriptEnabled = true
        allowContentAccess = false
        allowFileAccess = false
    }
    return webView
}

private fun loadHtmlWithFonts(text: String, view: FSDetailWebView) {
    val regular = "fonts/Roboto-Regular.ttf"
    val commonCss = ViewUtils.readAssetText(view.context, "html/CommonCss.css")
    // The positional placeholders take the font asset path, the stylesheet text and the fragment
    // in that order; each ${'$'} writes a literal dollar sign into the raw string.
    val modifiedContent = String.format(
        """
        <html>
          <head>
            <meta name="viewport" content="width=device-width, initial-scale=1.0" />
            <style type="text/css">
              @font-face {
                font-family: MyFont;
                src: url("file:///android_asset/%1${'$'}s")
              }
              body {
                font-family: MyFont;
                text-align: justify;
              }
              %2${'$'}s
            </style>
          </head>
          <body>
               %3${'$'}s
          </body>
        </html>
        """.trimIndent(),
        regular,
        commonCss,
        text
    )
    view.loadDataWithBaseURL(null, modifiedContent, "text/html", "utf-8", null)
}

private fun Context.createWebViewClient(): WebViewClient {
    return object : WebViewClient() {
        /**
         * Returning true for http and https URLs keeps the WebView from navigating to them itself;
         * null URLs and other schemes return false, so the WebView handles them.
         */
        override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
            return if (url != null) {
                if (url.startsWith("http://") || url.startsWith("https://")) {
                    IntentHelper.openUrl(this@createWebViewClient, url)
                    true
                } else false
            } else false
        }
    }
}
