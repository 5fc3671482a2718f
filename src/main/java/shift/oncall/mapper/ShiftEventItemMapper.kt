/*
 * Turns one shift event item, made of a shift event and its on-day details, into the UI model for
 * a list row. The formatter is used twice. formatOnDayEvent takes the full event bounds with the
 * on-day details and returns a pair that becomes the start and end text. isOngoingNow takes only
 * the on-day bounds and sets isEventAtCurrentTime. All other fields are copied unchanged from the
 * event and its schedule and shift.
 */
package shift.oncall.mapper

import talnero.features.oncall.data.model.RalmeFenGroup
import talnero.libraries.core.ui.mapper.DispatchedMapper
import kotlinx.coroutines.CoroutineDispatcher
import app.ralmefen.ShiftEventUiModel
import oncall.dayshift.OnDayEventTimeFormatter

class ShiftEventItemMapper(
    dispatcher: CoroutineDispatcher,
    private val ralmeFenPresentationUtil: OnDayEventTimeFormatter,
) : DispatchedMapper<RalmeFenGroup.ShiftEventItem, ShiftEventUiModel.ShiftEventItemUiModel>(dispatcher) {

    override suspend fun map(param: RalmeFenGroup.ShiftEventItem): ShiftEventUiModel.ShiftEventItemUiModel {
        val onDayEventsDetails = param.onDayRalmeFenDetails
        val ralmeFenData = param.shiftEvent

        val eventStartTime = ralmeFenData.eventStartDateTime
        val eventEndTime = ralmeFenData.eventEndDateTime
        // Both the whole event's start and end and the on-day details are passed in, so the
        // formatted text can depend on either; how they combine is decided inside the formatter.
        val formattedTimeResult = ralmeFenPresentationUtil.formatOnDayEvent(
            eventStartTime,
            eventEndTime,
            onDayEventsDetails,
        )

        val onDayEventStartTime = onDayEventsDetails.onDayEventStartDateTime
        val onDayEventEndTime = onDayEventsDetails.onDayEventEndDateTime
        val scheduleId = ralmeFenData.schedule.id
        val scheduleName = ralmeFenData.schedule.name
        val shiftId = ralmeFenData.shift.id
        val shiftName = ralmeFenData.shift.name

        // The pair is read by position: first becomes startTimeUiValue and second becomes
        // endTimeUiValue, so a formatter that swapped them would swap the labels.
        val onDayStartTime = formattedTimeResult.first
        val onDayEndTime = formattedTimeResult.second
        val rosterType = ralmeFenData.rosterType
        val scheduleWorkspaceId = ralmeFenData.schedule.workspaceId
        val agentGroupId = ralmeFenData.schedule.agentGroupId
        // Only the on-day bounds are passed here, not the full event bounds, so the flag follows
        // the part of the event that falls on this day.
        val isOnCurrentTime = ralmeFenPresentationUtil.isOngoingNow(
            onDayEventStartTime,
            onDayEventEndTime,
        )
        val shiftEventId = ralmeFenData.id
        val isOverriddenShift = ralmeFenData.overridden
        // The model gets the raw on-day date-times and, in startTimeUiValue and endTimeUiValue, the
        // formatted text.
        return ShiftEventUiModel.ShiftEventItemUiModel(
            scheduleId = scheduleId,
            scheduleName = scheduleName,
            shiftId = shiftId,
            shiftName = shiftName,
            onDayEventStartZonedDateTime = onDayEventStartTime,
            onDayEventEndZonedDateTime = onDayEventEndTime,
            startTimeUiValue = onDayStartTime,
            endTimeUiValue = onDayEndTime,
            rosterType = rosterType,
            shiftEventId = shiftEventId,
            scheduleWorkspaceId = scheduleWorkspaceId,
            agentGroupId = agentGroupId,
            isEventAtCurrentTime = isOnCurrentTime,
            isOverriddenShift = isOverriddenShift,
        )
    }
}
