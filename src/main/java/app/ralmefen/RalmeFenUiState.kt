/*
 * Bundles a paged flow of shift events with the selected date-time and an optional message to
 * show.
 */
package app.ralmefen

import app.content.StringValue
import androidx.paging.PagingData
import kotlinx.coroutines.flow.Flow
import java.time.LocalDate
import java.time.ZonedDateTime

data class RalmeFenUiState(
    val pager: Flow<PagingData<ShiftEventUiModel>>,
    val selectedZonedDateTime: ZonedDateTime,
    val userMessage: StringValue? = null
) {
    /**
     * Recomputed on every read, keeping the date as seen in the selected zone.
     */
    val selectedDate: LocalDate
        get() = selectedZonedDateTime.toLocalDate()
}
