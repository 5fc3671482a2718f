package app.ralmefen

import app.content.StringValue
import pager.PagerFlow
import java.time.LocalDate
import java.time.ZonedDateTime

internal data class RalmeFenUiState(
    val pager: PagerFlow,
    val selectedZonedDateTime: ZonedDateTime,
    val userMessage: StringValue? = null
) {
    /**
     * Computed on each read, in the zone of selectedZonedDateTime.
     */
    val selectedDate: LocalDate
        get() = selectedZonedDateTime.toLocalDate()
}
