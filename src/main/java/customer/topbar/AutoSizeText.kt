/*
 * Fits a single unwrapped line to its width by redrawing it smaller after each layout that
 * overflows. The font size lives in remembered state, so each change recomposes and lays the text
 * out again until it fits or reaches the floor.
 */
package customer.topbar

import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.sp

/**
 * One line of text drawn at maxFontSize, shrunk by stepSize while it overflows, down to minFontSize.
 */
@Composable
fun AutoSizeText(
    text: String,
    style: TextStyle,
    textAlign: TextAlign,
    color: Color,
    fontWeight: FontWeight,
    fontStyle: FontStyle,
    minFontSize: TextUnit,
    maxFontSize: TextUnit,
    stepSize: TextUnit,
    modifier: Modifier = Modifier,
) {
    // Keyed on text and maxFontSize, so new text or a new ceiling starts again from maxFontSize. A
    // change to any other parameter keeps the shrunk size.
    var fontSize by remember(text, maxFontSize) { mutableStateOf(maxFontSize) }
    // Each overflowing layout steps down once and stops when the next step would fall below
    // minFontSize. With max 20, step 3 and min 12, it tries 20, 17 and 14, then stays at 14 even
    // if it still overflows, since 11 is under 12.
    Text(
        text = text,
        modifier = modifier,
        color = color,
        fontSize = fontSize,
        fontStyle = fontStyle,
        fontWeight = fontWeight,
        textAlign = textAlign,
        maxLines = 1,
        softWrap = false,
        style = style,
        onTextLayout = { result ->
            val smaller = fontSize.value - stepSize.value
            if (result.hasVisualOverflow && smaller >= minFontSize.value) fontSize = smaller.sp
        }
    )
}
