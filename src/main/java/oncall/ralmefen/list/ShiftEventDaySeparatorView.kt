/*
 * Shows a day header in the shift event list as one line of text containing dateUiValue, displayed
 * exactly as given.
 */
package oncall.ralmefen.list

import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.font.FontWeight
import app.ralmefen.ShiftEventUiModel.DayHeaderUiModel
import theme.AppTheme

@Composable
fun ShiftEventDaySeparatorView(shiftEventDayHeaderUIModel: DayHeaderUiModel) {
    Text(
        text = shiftEventDayHeaderUIModel.dateUiValue,
        style = AppTheme.typography.caption.copy(fontWeight = FontWeight.SemiBold),
        color = AppTheme.colors.text.secondary
    )
}
