/*
 * Draws a bordered, full-width row showing a date and a time as two separate tappable texts, each
 * forwarding its tap to its own callback. The caller supplies both strings already formatted and
 * handles what a tap opens.
 */
package datetime2

import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import dimens.Dimens.spaceDefault
import dimens.Dimens.spaceMedium
import dimens.Dimens.spaceSmall
import theme.AppTheme

@Composable
fun DateTimeField(
    date: String,
    time: String,
    borderColor: Color = AppTheme.colors.border.divider.primary,
    onDateClicked: () -> Unit,
    onTimeClicked: () -> Unit,
    modifier: Modifier = Modifier
) {
    // The border comes before the padding in the chain, so the outline encloses the padded area.
    // There is no end padding, and the caller's modifier is applied before both.
    Row(
        modifier = modifier
            .border(
                width = 1.dp,
                color = borderColor,
                shape = RoundedCornerShape(spaceSmall)
            )
            .padding(
                start = spaceMedium,
                top = spaceDefault,
                bottom = spaceDefault
            )
            .fillMaxWidth(),
        verticalAlignment = Alignment.Top,
        horizontalArrangement = Arrangement.Start
    ) {
        // Padding sits outside clickable, so only the text's own bounds react to taps, not the
        // spaceSmall margin around it; the time text below works the same way.
        Text(
            modifier = Modifier
                .padding(spaceSmall)
                .clickable(onClick = onDateClicked),
            text = date,
            color = AppTheme.colors.text.primary
        )
        Text(
            modifier = Modifier
                .padding(spaceSmall)
                .clickable(onClick = onTimeClicked),
            text = time,
            color = AppTheme.colors.text.primary
        )
    }
}
