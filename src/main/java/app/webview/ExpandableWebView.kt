/*
 * Shows HTML content as collapsed plain text ending in an ellipsis and an accented more label, and
 * switches to a WebView that renders the original HTML once the text is tapped. The collapsed Text
 * writes each layout result into layoutResult. A LaunchedEffect keyed on that result shortens
 * annotatedText whenever the layout overflows, which causes a recomposition and a new layout until
 * the text fits. The AndroidView factory creates the WebView once, and the HTML is loaded again on
 * every update pass.
 */
package app.webview

import android.content.Context
import android.graphics.Color
import android.text.Html
import android.webkit.WebView
import androidx.compose.animation.animateContentSize
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.viewinterop.AndroidView
import com.talnero.helpdesk.R
import theme.AppTheme
import webview.configure

@Composable
fun ExpandableWebView(text: String, modifier: Modifier = Modifier, maxLines: Int = 3) {
    var isExpanded by remember { mutableStateOf(false) }
    // onTextLayout writes this on every layout pass, and each new value restarts the trimming
    // effect below.
    val layoutResult = remember { mutableStateOf<TextLayoutResult?>(null) }
    val plainText = Html.fromHtml(text).toString()
    var annotatedText by remember { mutableStateOf(buildAnnotatedString { append(plainText) }) }
    val currentLayoutResult = layoutResult.value
    val moreText = LocalContext.current.getString(R.string.foundation_more)
    LaunchedEffect(currentLayoutResult) {
        if (currentLayoutResult == null) return@LaunchedEffect
        if (currentLayoutResult.hasVisualOverflow) {
            // This is the end offset of the last line allowed to show; with maxLines 3 it is the
            // end of line index 2.
            val lastCharIndex = currentLayoutResult.getLineEnd(
                lineIndex = maxLines - 1
            )
            var showText = plainText.substring(0, lastCharIndex)
            // Makes room for the label and the four characters of the ellipsis plus space; with a
            // line end of 120 and a 4-character label, 112 characters remain.
            showText = showText.dropLast(moreText.length + "... ".length)
            // Drop trailing spaces and dots so the ellipsis follows the last word
            var trimmedText = ""
            // Scans backwards from the end; if every character is a space or a dot, trimmedText
            // stays empty.
            var lastSpaceIndex = showText.lastIndex
            while (lastSpaceIndex >= 0) {
                if (showText[lastSpaceIndex] != ' ' && showText[lastSpaceIndex] != '.') {
                    trimmedText = showText.substring(0, lastSpaceIndex + 1)
                    break
                }
                lastSpaceIndex -= 1
            }
            // Setting this causes a recomposition and a new layout, so the effect runs again;
            // trimming stops once the layout no longer overflows.
            annotatedText = buildAnnotatedString { append(trimmedText) }
        }
    }
    val expandedText = buildAnnotatedString {
        append(annotatedText)
        append("... ")
        val style = SpanStyle(
            color = AppTheme.colors.text.accent,
            fontWeight = FontWeight.Medium
        )
        withStyle(style = style) {
            append(moreText)
        }
    }
    if (!isExpanded) {
        Text(
            text = expandedText,
            modifier = modifier
                .clickable(
                    interactionSource = remember { MutableInteractionSource() },
                    indication = null,
                    enabled = true
                ) {
                    // Only the collapsed branch has a click handler, so after the first tap this
                    // composable stays in the WebView branch.
                    isExpanded = !isExpanded
                }
                .animateContentSize(),
            color = AppTheme.colors.text.primary,
            maxLines = maxLines,
            onTextLayout = {
                layoutResult.value = it
            },
            style = AppTheme.typography.body1
        )
    } else {
        WebView(text)
    }
}

@Composable
private fun WebView(text: String) {
    AndroidView(
        factory = { createWebView(it) },
        update = { loadHtml(text, it) }
    )
}

private fun createWebView(context: Context): WebView {
    val webView = WebView(context)
    webView.setBackgroundColor(Color.TRANSPARENT)
    webView.configure()
    return webView
}

private fun loadHtml(text: String, view: WebView) {
    view.loadData(text, "text/html", "UTF-8")
}
