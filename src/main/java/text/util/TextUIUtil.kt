/*
 * Compose text helpers that read the current density or theme, so both must be called from a
 * composable.
 */
package text.util

import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.TextUnit
import theme.AppTheme

object TextUIUtil {

    @Composable
    fun dpToSp(dp: Dp): TextUnit {
        return with(LocalDensity.current) {
            dp.toSp()
        }
    }

    @Composable
    fun getTextWithMandatoryIndicator(
        text: String,
    ): AnnotatedString {
        return buildAnnotatedString {
            append(text)
            append(" ")
            // Only the asterisk takes the theme's error text colour; the text and the space keep
            // the surrounding style, so "Name" becomes "Name *" with a red-marked star.
            withStyle(style = SpanStyle(color = AppTheme.colors.error.text)) {
                append("*")
            }
        }
    }
}
