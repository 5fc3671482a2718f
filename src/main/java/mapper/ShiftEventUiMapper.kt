/*
 * Builds the on-call view model from shift events. map splits the events by roster type, mapUsers
 * groups each split by user and turns that user's events into shift rows, and format renders each
 * time through FormatDateUseCase. The dispatcher is only passed on to DispatchedMapper, and the
 * mapper keeps no state between calls.
 */
package mapper

import app.content.StringValue
import app.priority.OnCallUserRosterAgentsUiModel
import app.priority.OnCallUserShiftUiModel
import kotlinx.coroutines.CoroutineDispatcher
import talnero.features.oncall.data.model.OnCallRosterType
import talnero.features.oncall.data.model.ShiftEvent
import app.oncall.getRosterTypeTitle
import talnero.libraries.common.business.domain.date.model.FSDate
import talnero.libraries.common.business.domain.date.model.FSFormat
import talnero.libraries.common.business.domain.date.usecase.FormatDateUseCase
import talnero.libraries.core.ui.mapper.DispatchedMapper
import strings.DelegateShiftStrings

/**
 * Groups the on-call-now shift events into one page per roster type (primary, secondary,
 * tertiary), each with one card per user holding that user's shifts.
 */
class ShiftEventUiMapper(
    dispatcher: CoroutineDispatcher,
    private val formatDateUseCase: FormatDateUseCase,
) : DispatchedMapper<ShiftEventUiMapper.Params, List<OnCallUserRosterAgentsUiModel>>(dispatcher) {

    /**
     * Holds the events to map; their order is kept within each user's card.
     */
    data class Params(val shiftEvents: List<ShiftEvent>)

    /**
     * Yields one page for every OnCallRosterType value, in enum order, even when no event has that
     * type. For example, if all events are of one type, the other pages get empty user lists and
     * carry the no_agents string.
     */
    override suspend fun map(input: Params): List<OnCallUserRosterAgentsUiModel> =
        OnCallRosterType.values().map { rosterType ->
            OnCallUserRosterAgentsUiModel(
                onCallRosterType = rosterType,
                onCallUsers = mapUsers(input.shiftEvents.filter { it.rosterType == rosterType }),
                emptyAgentsStringValue = StringValue.StringID(DelegateShiftStrings.no_agents),
            )
        }

    /**
     * groupBy keeps users in first-seen order and keeps event order within each user. Events A1,
     * B1, A2 give cards A with [A1, A2] and B with [B1].
     */
    private suspend fun mapUsers(shiftEvents: List<ShiftEvent>): List<OnCallUserShiftUiModel> =
        shiftEvents.groupBy { it.user.id }.map { (_, events) ->
            val first = events.first()
            // The name, contact details, roster title and groupId come from the user's first
            // event, so differing values on later events with the same user id are ignored.
            val user = first.user
            // A null secondEmail, mobile or phone becomes an empty string; the name and email pass
            // through unchanged.
            OnCallUserShiftUiModel(
                userId = user.id,
                userName = user.name,
                rosterType = first.rosterType.getRosterTypeTitle(),
                isAgent = user.agent,
                email = user.email,
                secondEmail = user.secondEmail.orEmpty(),
                mobile = user.mobile.orEmpty(),
                phone = user.phone.orEmpty(),
                shifts = events.map {
                    // One row per event in event order, with no sorting or removal of duplicates.
                    OnCallUserShiftUiModel.ShiftDetailUiModel(
                        shiftName = it.shift.name,
                        shiftStartDateTime = format(it.eventStartDateTime),
                        shiftEndDateTime = format(it.eventEndDateTime),
                    )
                },
                groupId = first.schedule.agentGroupId,
            )
        }

    /**
     * Wraps the zoned time as FSZonedDateTime and formats it with the dd_MMM_hh_mm_a pattern; each
     * shift's start and end go through here.
     */
    private suspend fun format(time: java.time.ZonedDateTime): String =
        formatDateUseCase(FormatDateUseCase.Parameter(FSDate.FSZonedDateTime(time), FSFormat.dd_MMM_hh_mm_a))
}
