/*
 * Renders one full-width row of weekday labels, one centered caption for each entry of daysOfWeek
 * in the order given, with the label's text style chosen from the device's default locale.
 */
package app.calendar

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import datetime.format
import java.time.DayOfWeek
import java.time.format.TextStyle
import java.util.Locale
import theme.AppTheme

@Composable
internal fun CalendarHeader(
    daysOfWeek: List<DayOfWeek>
) {
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        // Each label has weight 1f, so n days split the row into n equal-width columns; an empty
        // list leaves an empty row.
        daysOfWeek.forEach { day ->
            Text(
                modifier = Modifier
                    .weight(1f)
                    .padding(top = 7.dp, bottom = 9.dp),
                text = day.format(
                    style = when (Locale.getDefault()) {
                        // This matches only when the default locale equals Locale.ENGLISH exactly
                        // (language "en", no country), so en_US or en_GB get SHORT instead.
                        Locale.ENGLISH -> TextStyle.NARROW
                        else -> TextStyle.SHORT
                    }
                ),
                textAlign = TextAlign.Center,
                style = AppTheme.typography.caption,
                color = AppTheme.colors.palette.text
            )
        }
    }
}
