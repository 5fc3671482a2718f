/*
 * Mirrors the three ChoiceType variants as selected values; every variant exposes parentValue, and
 * the date range variant adds zoned from and to dates.
 */
package talnero.features.ticket.domain.usecase.list.model

import java.time.ZonedDateTime

sealed interface ValueType {
    val parentValue: String

    data class NormalDropDown(override val parentValue: String) : ValueType

    data class DateRangePicker(
        override val parentValue: String,
        val fromDate: ZonedDateTime,
        val toDate: ZonedDateTime,
    ) : ValueType

    data class DayOrMonthRangePicker(
        override val parentValue: String,
        val value: String,
    ) : ValueType
}
