/*
 * Draws one square calendar cell with the day-of-month number and reports taps through onClick
 * with that date. A selected day gets a filled, rounded background, and selection also takes
 * precedence over today when picking the text color. A border shows only when the day is not
 * selected.
 */
package app.calendar

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp
import dimens.Dimens
import ui.extension.clickable.clickableWithIndication
import theme.AppTheme
import java.time.LocalDate

@Composable
internal fun DayView(
    day: LocalDate,
    isSelected: Boolean,
    isToday: Boolean,
    hasBorder: Boolean,
    onClick: (LocalDate) -> Unit
) {
    Box(
        modifier = Modifier
            .aspectRatio(1f)
            .padding(Dimens.cellPadding())
            .clickableWithIndication(isToday, !isSelected) {
                // Passes the cell's own date back, so one callback can serve every cell in the
                // grid.
                onClick(day)
            }
            .then(
                when {
                    // Clip comes before background so the fill follows the 8.dp rounded corners
                    // instead of the square bounds.
                    isSelected -> Modifier
                        .clip(RoundedCornerShape(8.dp))
                        .background(AppTheme.color.background().brand2())

                    hasBorder -> {
                        Modifier.border(
                            width = 1.dp,
                            color = AppTheme.color.border().brand1().transparent15(),
                            shape = RoundedCornerShape(8.dp)
                        )
                    }

                    else -> Modifier
                }
            ),
        contentAlignment = Alignment.Center
    ) {
        Text(
            text = day.dayOfMonth.toString(),
            style = AppTheme.typography.body2,
            color = when {
                // Checked first, so a selected day that is also today uses the onBrand color, not
                // brand2.
                isSelected -> AppTheme.color.text().onBrand()
                isToday -> AppTheme.color.text().brand2()
                else -> AppTheme.color.text().default()
            }
        )
    }
}
