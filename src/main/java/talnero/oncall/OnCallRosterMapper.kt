/*
 * Builds the shift detail screen model from a ShiftDetail plus context the caller already holds:
 * schedule name, group, override flag, workspace and the event's start and end times. map first
 * turns every roster into one members section, then wraps those sections with the shift's own
 * name, timezone and dates. The two event times go through format, and the workspace goes through
 * WorkspacePresentationUtil. The dispatcher is handed to DispatchedMapper.
 */
package talnero.oncall

import app.formfield.WorkspacePresentationUtil
import kotlinx.coroutines.CoroutineDispatcher
import oncall.roster.OnCallShiftAgentUiModel
import oncall.roster.ShiftDetailUiModel
import oncall.roster.ShiftMembersUiModel
import talnero.features.oncall.data.model.ShiftDetail
import app.oncall.getRosterTypeTitle
import talnero.libraries.common.business.domain.date.model.FSDate
import talnero.libraries.common.business.domain.date.model.FSFormat
import talnero.libraries.common.business.domain.date.usecase.FormatDateUseCase
import talnero.libraries.core.ui.mapper.DispatchedMapper
import java.time.ZonedDateTime

/** Builds the shift detail screen's model: the shift, its times and its members per roster. */
class OnCallRosterMapper(
    dispatcher: CoroutineDispatcher,
    private val formatDateUseCase: FormatDateUseCase,
    private val workspacePresentationUtil: WorkspacePresentationUtil,
) : DispatchedMapper<OnCallRosterMapper.MapperInput, ShiftDetailUiModel>(dispatcher) {

    /**
     * The two ZonedDateTime values are the event's times and are formatted for display, while
     * ShiftDetail's own startDate and endDate pass through unchanged.
     */
    data class MapperInput(
        val shiftDetail: ShiftDetail,
        val workspaceId: Long?,
        val scheduleName: String,
        val shiftStartTime: ZonedDateTime,
        val shiftEndTime: ZonedDateTime,
        val agentGroupName: String,
        val groupId: Long,
        val isOverriddenShift: Boolean,
    )

    override suspend fun map(input: MapperInput): ShiftDetailUiModel {
        val shiftDetail = input.shiftDetail
        /**
         * Rosters keep their order. Within each roster, members are sorted by sequenceOrder, and
         * members with equal sequenceOrder keep their relative order. Phone falls back to mobile
         * and then to an empty string. Each member's role repeats the roster's title.
         */
        val shiftMembers = shiftDetail.rosters.map { roster ->
            ShiftMembersUiModel(
                rosterType = roster.rosterType,
                rosterTypeValue = roster.rosterType.getRosterTypeTitle(),
                rosterId = roster.id,
                onCallShiftAgents = roster.members.sortedBy { it.sequenceOrder }.map { member ->
                    OnCallShiftAgentUiModel(
                        name = member.user.name,
                        iconUrl = null,
                        role = roster.rosterType.getRosterTypeTitle(),
                        phone = member.user.phone ?: member.user.mobile.orEmpty(),
                        email = member.user.email,
                    )
                },
            )
        }
        /**
         * totalShiftMembers adds up every roster's agent count. For example, rosters of 2 and 3
         * agents give 5, so an agent listed in two rosters counts twice. The workspace id is
         * passed as a string, or as null when there is none.
         */
        return ShiftDetailUiModel(
            workspace = workspacePresentationUtil.getWorkspaceUiModel(input.workspaceId?.toString()),
            scheduleName = input.scheduleName,
            shiftName = shiftDetail.name,
            timeZone = shiftDetail.timezone,
            shiftEventStartTime = format(input.shiftStartTime),
            shiftEventEndTime = format(input.shiftEndTime),
            shiftStart = shiftDetail.startDate,
            shiftEnd = shiftDetail.endDate,
            shiftMembers = shiftMembers,
            totalShiftMembers = shiftMembers.sumOf { it.onCallShiftAgents.size },
            agentGroupName = input.agentGroupName,
            isOverriddenShift = input.isOverriddenShift,
            selectedAgentId = null,
        )
    }

    /**
     * Both event times use this one pattern, so the start and end read alike on screen.
     */
    private suspend fun format(time: ZonedDateTime): String =
        formatDateUseCase(FormatDateUseCase.Parameter(FSDate.FSZonedDateTime(time), FSFormat.EEE_dd_MMM_hh_mm_a))
}
