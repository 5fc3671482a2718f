/*
 * Builds the UI model for a shift schedule screen from a list of agent tabs and the shift event
 * arguments, on the dispatcher given to DispatchedMapper. map hands off to createShiftSchedule,
 * which settles the start and stop times, formats each through FormatDateUseCase, derives a
 * duration text and picks the selected agent.
 */
package app.di4

import app.content.OptionModel
import app.content.StringValue
import app.content.TabItem
import app.shift.ui.EvleRioUiModel
import app.time.TimeAgoFormatter

import talnero.libraries.common.business.domain.date.model.FSDate
import talnero.libraries.common.business.domain.date.model.FSFormat
import talnero.libraries.common.business.domain.date.usecase.FormatDateUseCase
import talnero.libraries.core.ui.mapper.DispatchedMapper
import talnero.libraries.user.domain.interactor.AuthenticatedUserInteractor

import kotlinx.coroutines.CoroutineDispatcher

import shift.delegate.EvleRioArgs

import java.time.ZonedDateTime
import java.time.temporal.ChronoUnit

internal class ShiftScheduleMapper(
    dispatcher: CoroutineDispatcher,
    private val evleRioUIUtil: TimeAgoFormatter,
    private val formatDateUseCase: FormatDateUseCase,
    private val userInteractor: AuthenticatedUserInteractor
) : DispatchedMapper<ShiftScheduleMapper.Input, EvleRioUiModel>(dispatcher) {
    data class Input(
        val agents: List<TabItem>,
        val evleRioArgs: EvleRioArgs
    )

    /**
     * formatDate and formatTime differ only in FSFormat, so each DateSelector gets a separate date
     * text and time text for the same instant.
     */
    private suspend fun formatDate(time: ZonedDateTime) =
        formatDateUseCase(
            FormatDateUseCase.Parameter(
                FSDate.FSZonedDateTime(zonedDateTime = time),
                FSFormat.dd_MMM_yyyy
            )
        )

    private suspend fun formatTime(time: ZonedDateTime) =
        formatDateUseCase(
            FormatDateUseCase.Parameter(
                FSDate.FSZonedDateTime(zonedDateTime = time),
                FSFormat.hh_mm
            )
        )

    /**
     * Matches on TabItem id; with duplicate ids the first tab wins, and with no match
     * OptionModel.none() is returned.
     */
    private fun findAgent(agents: List<TabItem>, id: String) =
        agents.find { it.id == id } ?: OptionModel.none()

    /**
     * Moves a time forward to the next five-minute mark and drops seconds and nanos, e.g. 10:07:42
     * has remainder 2, gains 3 minutes to 10:10:42 and truncates to 10:10:00; a minute already on
     * a multiple of five only loses its seconds, so 10:05:30 becomes 10:05:00.
     */
    private fun roundUpToFiveMinutes(now: ZonedDateTime): ZonedDateTime {
        var roundedMinutes = now
        val remainder = now.minute % 5

        if (remainder != 0) {
            roundedMinutes = now.plusMinutes((5 - remainder).toLong())
        }
        // Zero seconds and nanos
        roundedMinutes = roundedMinutes.truncatedTo(ChronoUnit.MINUTES)

        return roundedMinutes
    }

    protected suspend fun createShiftSchedule(
        input: Input
    ): EvleRioUiModel {
        var startTime = input.evleRioArgs.shiftEventStartTime
        // A start in the past, judged against now in the user's time zone, is replaced by now
        // rounded by roundUpToFiveMinutes.
        if (startTime.isBefore(ZonedDateTime.now(userInteractor.getCurrentUserDetail().userTimeZone)))
            startTime =
                roundUpToFiveMinutes(ZonedDateTime.now(userInteractor.getCurrentUserDetail().userTimeZone))
        // Without an end time the stop is midnight after the start day, e.g. a start at 14:20
        // gives 00:00 the next day; seconds and nanos of startTime are kept.
        val stopTime = input.evleRioArgs.shiftEventEndTime ?: startTime
            .plusDays(1)
            .withHour(0)
            .withMinute(0)
        // The duration text uses the same startTime and stopTime shown in fromDate and untilDate.
        return EvleRioUiModel(
            shiftName = input.evleRioArgs.shiftName,
            duration = StringValue.Text(evleRioUIUtil.formatElapsed(startTime, stopTime)),
            agents = input.agents,
            selectedAgent = findAgent(input.agents, input.evleRioArgs.selectedAgentId.toString()),
            fromDate = EvleRioUiModel.DateSelector(
                displayDate = formatDate(startTime),
                displayTime = formatTime(startTime),
                date = startTime,
                false,
                null,
            ),
            untilDate = EvleRioUiModel.DateSelector(
                displayDate = formatDate(stopTime),
                displayTime = formatTime(stopTime),
                date = stopTime,
                false,
                null,
            ),
        )
    }

    override suspend fun map(input: Input) = createShiftSchedule(input)
}
