/*
 * Immutable screen state for a shift form: the name, the duration text, the agent choices with the
 * current pick, and the start and end date selectors.
 */
package app.shift.ui

import app.content.StringValue
import app.content.TabItem
import java.time.ZonedDateTime

internal data class EvleRioUiModel(
    val shiftName: String,
    val duration: StringValue,
    val agents: List<TabItem>,
    val selectedAgent: TabItem?,
    val fromDate: DateSelector,
    val untilDate: DateSelector,
) {

    data class DateSelector(
        val displayDate: String,
        val displayTime: String,
        val date: ZonedDateTime,
        val errorHighlight: Boolean,
        val errorMsg: StringValue?,
    )

}
