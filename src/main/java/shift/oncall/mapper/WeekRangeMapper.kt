/*
 * Builds a week header from a start and an end date-time. Each bound is formatted with
 * FSFormat.dd_MMM through FormatDateUseCase, and the two results are joined around a spaced dash.
 * Param keeps the bounds private behind getters, and map reads each getter twice: once for the
 * label and once for the model.
 */
package shift.oncall.mapper

import talnero.libraries.common.business.domain.date.model.FSDate
import talnero.libraries.common.business.domain.date.model.FSFormat
import talnero.libraries.common.business.domain.date.usecase.FormatDateUseCase
import talnero.libraries.core.ui.mapper.DispatchedMapper
import kotlinx.coroutines.CoroutineDispatcher
import app.ralmefen.ShiftEventUiModel

class WeekRangeMapper(
    dispatcher: CoroutineDispatcher,
    private val formatDateUseCase: FormatDateUseCase,
) : DispatchedMapper<WeekRangeMapper.Param, ShiftEventUiModel.WeekHeaderUiModel>(dispatcher) {

    override suspend fun map(param: Param): ShiftEventUiModel.WeekHeaderUiModel {
        // Both bounds use the same format, and nothing checks that start precedes end, so reversed
        // bounds give a reversed label.
        val startDate = formatDate(param.getWeekStartTime(), FSFormat.dd_MMM)
        val endDate = formatDate(param.getWeekEndTime(), FSFormat.dd_MMM)

        // The raw bounds go along with the label, so readers of the model never need to parse
        // weekUiValue.
        return ShiftEventUiModel.WeekHeaderUiModel(
            weekUiValue = "$startDate - $endDate",
            weekStartZonedDateTime = param.getWeekStartTime(),
            weekEndZonedDateTime = param.getWeekEndTime(),
        )
    }

    /**
     * The use case takes an FSDate inside its Parameter, so the ZonedDateTime is wrapped in
     * FSDate.FSZonedDateTime first; the returned string is passed through as is.
     */
    private suspend fun formatDate(time: java.time.ZonedDateTime, format: FSFormat): String {
        val parameter = FormatDateUseCase.Parameter(
            date = FSDate.FSZonedDateTime(time),
            format = format,
        )
        return formatDateUseCase(parameter)
    }

    /**
     * As a data class, two Params with equal bounds compare equal; the private fields are readable
     * only through the two getters.
     */
    data class Param(private val weekStartTime: java.time.ZonedDateTime, private val weekEndTime: java.time.ZonedDateTime) {
        fun getWeekEndTime() = weekEndTime
        fun getWeekStartTime() = weekStartTime
    }
}
