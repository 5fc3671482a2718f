/*
 * Shows text cut to maxLines and followed by a colored read-more label, and switches to the full
 * text with a read-less label when tapped. The Text reports each layout into
 * textLayoutResultState. A LaunchedEffect keyed on that result rebuilds annotatedString, which
 * changes what is drawn and leads to another layout. Taps toggle isExpanded, which changes
 * maxLines and so also triggers a new layout pass.
 */
package app.ui.text

import androidx.compose.animation.animateContentSize
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.material.LocalTextStyle
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.withStyle
import com.talnero.helpdesk.R
import theme.AppTheme

@Composable
fun ExpandableText(
    modifier: Modifier = Modifier,
    text: CharSequence,
    color: Color = Color.Unspecified,
    style: TextStyle = LocalTextStyle.current,
    readMoreText: String = LocalContext.current.getString(R.string.read_more),
    readLessText: String = LocalContext.current.getString(R.string.read_less),
    collapsedColor: Color = AppTheme.colors.text.link,
    maxLines: Int = 3,
) {
    var isExpanded by remember { mutableStateOf(false) }
    // This starts false and is set true only once overflow has been seen, so text that fits within
    // maxLines never reacts to taps. Nothing sets it back to false.
    var clickable by remember { mutableStateOf(false) }
    var textLayoutResultState by remember { mutableStateOf<TextLayoutResult?>(null) }
    // This is keyed on text, so a new text starts again from the plain string. isExpanded and
    // clickable are not keyed and keep their values across the change.
    var annotatedString by remember(text) { mutableStateOf(buildAnnotatedString { append(text) }) }
    val interactionSource = remember { MutableInteractionSource() }
    // Restarts each time onTextLayout stores a new result, so the label logic reruns after every
    // layout pass.
    LaunchedEffect(textLayoutResultState) {
        val layoutResult = textLayoutResultState ?: return@LaunchedEffect
        // While expanded, maxLines is Int.MAX_VALUE, so the full text and the read-less label are
        // shown without any overflow check.
        if (isExpanded) {
            annotatedString = buildAnnotatedString {
                append(text)
                append(" ")
                withStyle(
                    style = SpanStyle(color = collapsedColor)
                ) {
                    append(readLessText)
                }
            }
        } else if (layoutResult.hasVisualOverflow) {
            // This is the exclusive end offset of line maxLines - 1, counted from zero, which is
            // the last line that is allowed to show.
            val lastCharacterIndex = layoutResult.getLineEnd(maxLines - 1, false)
            // Dropping readMoreText.length + 4 characters makes room for "... " and the label on
            // that last line. Example: with a line end of 120 and a 9-character label, 13
            // characters are dropped and 107 are kept.
            val adjustText =
                text.substring(startIndex = 0, endIndex = lastCharacterIndex).toString()
                    .dropLast(readMoreText.length + 4)
            // Drop trailing spaces and periods before the ellipsis
            val trimmed = adjustText.dropLastWhile { it == ' ' || it == '.' }
            annotatedString = buildAnnotatedString {
                append(trimmed)
                append("... ")
                withStyle(
                    style = SpanStyle(color = collapsedColor)
                ) {
                    append(readMoreText)
                }
            }
            clickable = true
        }
    }
    Text(
        text = annotatedString,
        modifier = modifier
            .clickable(
                interactionSource = interactionSource,
                indication = null,
                enabled = clickable
            ) {
                // Collapsing lays out the expanded string at maxLines again. That layout
                // overflows, so the effect truncates it again and puts the read-more label back.
                isExpanded = !isExpanded
            }
            .animateContentSize(),
        color = color,
        maxLines = if (isExpanded) Int.MAX_VALUE else maxLines,
        onTextLayout = { textLayoutResultState = it },
        style = style,
    )
}
