/*
 * Shows a week header in the shift event list as one line of text containing weekUiValue,
 * displayed exactly as given.
 */
package oncall.ralmefen.list

import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.font.FontWeight
import app.ralmefen.ShiftEventUiModel.WeekHeaderUiModel
import theme.AppTheme

@Composable
fun ShiftEventWeekSeparatorView(shiftEventWeekHeaderUIModel: WeekHeaderUiModel) {
    // Uses the same semibold caption and secondary colour as ShiftEventDaySeparatorView, so day
    // and week headers look alike.
    Text(
        text = shiftEventWeekHeaderUIModel.weekUiValue,
        style = AppTheme.typography.caption.copy(fontWeight = FontWeight.SemiBold),
        color = AppTheme.colors.text.secondary
    )
}
