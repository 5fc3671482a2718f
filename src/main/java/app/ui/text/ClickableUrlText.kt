/*
 * Renders a URL string as blue underlined text and, when tapped, asks the system to open it with
 * an ACTION_VIEW intent. ClickableUrlText styles the whole string and passes the tap to openUrl
 * along with the composition's Context.
 */
package app.ui.text

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.compose.foundation.clickable
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.style.TextDecoration

@Composable
fun ClickableUrlText(url: String) {
    // The Context is read during composition because the click lambda runs outside composition and
    // still needs it to start an activity.
    val context = LocalContext.current
    val text = buildAnnotatedString {
        append(url)
        // The style covers every character from 0 up to url.length, so the whole string is drawn
        // as a link.
        addStyle(
            style = SpanStyle(
                color = Color.Blue,
                textDecoration = TextDecoration.Underline
            ), start = 0, end = url.length
        )
        addStringAnnotation(
            tag = "URL",
            annotation = url,
            start = 0,
            end = url.length
        )
    }

    Text(
        text = text,
        modifier = Modifier
            .clickable {
                // The whole Text is the tap target, not just a character range within it.
                openUrl(url, context)
            }
    )
}

private fun openUrl(url: String, context: Context) {
    // Uri.parse does not validate. If no installed app handles ACTION_VIEW for the URI, the tap
    // does nothing.
    val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
    try {
        context.startActivity(intent)
    } catch (e: ActivityNotFoundException) {
    }
}
