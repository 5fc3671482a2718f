/*
 * Builds and sends a request that hands part of an on-call shift to another agent. execute first
 * checks the requested window against the current time in the user's zone and against the shift's
 * end, throwing before any repository call. It then formats both bounds as UTC instants and nests
 * one CREATE override inside a single roster inside the request body, whose result is the updated
 * shift detail.
 */
package talnero.features.oncall.domain.usecase

import android.content.Context
import app.content.TabItem
import app.content.resolve
import datetime.isAfterTruncated
import datetime.isSameTruncated
import talnero.features.oncall.data.exception.OnCallShiftException
import talnero.features.oncall.data.model.EvleRioParam
import talnero.features.oncall.data.model.ShiftDetail
import talnero.features.oncall.data.model.ShiftEventOverride
import talnero.features.oncall.data.repository.OnCallRepository
import talnero.libraries.core.domain.usecase.UseCase
import talnero.libraries.user.domain.interactor.AuthenticatedUserInteractor
import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter
import java.time.temporal.ChronoUnit
import kotlinx.coroutines.CoroutineDispatcher
import shift.delegate.EvleRioArgs

class DelegateOnCallShiftUseCase(
    private val onCallRepository: OnCallRepository,
    private val context: Context,
    dispatcher: CoroutineDispatcher,
    private val userInteractor: AuthenticatedUserInteractor
) : UseCase<DelegateOnCallShiftUseCase.Param, ShiftDetail>(dispatcher) {

    data class Param(
        val workspaceId: Long?,
        val scheduleId: Long,
        val shiftId: Long,
        val overrideFrom: ZonedDateTime,
        val overrideTo: ZonedDateTime,
        val selectedAgent: TabItem,
        val evleRioArgs: EvleRioArgs
    )

    override suspend fun execute(param: Param): ShiftDetail {
        /**
         * ZonedDateTime.isBefore compares instants, so the user's zone changes only how this value
         * reads, not the outcome of the check.
         */
        val currentDateTime = ZonedDateTime.now(userInteractor.getCurrentUserDetail().userTimeZone)
        // The override must start in the future, end within the shift and span at least one minute
        if (
            param.overrideFrom.isBefore(currentDateTime) ||
            (param.evleRioArgs.shiftEndTime != null && param.overrideTo.isAfterTruncated(
                param.evleRioArgs.shiftEndTime,
                ChronoUnit.MINUTES
            )) || param.overrideFrom.isAfter(param.overrideTo) ||
            param.overrideFrom.isSameTruncated(param.overrideTo, ChronoUnit.MINUTES)
        ) {
            // When shiftEndTime is null the end-of-shift check is skipped; a reversed window, with
            // overrideFrom after overrideTo, is always rejected.
            throw OnCallShiftException.EvleRioValidationFailed
        }
        val shiftEventId = param.evleRioArgs.shiftEventId
        /**
         * ISO_INSTANT drops the offset and writes UTC, so 09:30 at +02:00 is sent as 07:30:00Z.
         */
        val formatter = DateTimeFormatter.ISO_INSTANT
        val overrideFrom = param.overrideFrom.format(formatter)
        val overrideTo = param.overrideTo.format(formatter)
        /**
         * The tab item's id is sent as the agent's product user id and its resolved style as the name.
         */
        val user = ShiftEventOverride.User(
            name = param.selectedAgent.style.resolve(context),
            productUserId = param.selectedAgent.id
        )
        /**
         * The override reuses the shift event id from the args rather than a new one, and its
         * action is the fixed string CREATE.
         */
        val shiftEventOverride = ShiftEventOverride(
            id = shiftEventId,
            action = "CREATE",
            overrideFrom = overrideFrom,
            overrideTo = overrideTo,
            user = user
        )
        /**
         * The roster id is sent as a string; the request carries exactly one roster holding
         * exactly one override.
         */
        val roster = EvleRioParam.Roster(
            id = param.evleRioArgs.rosterId.toString(),
            rosterType = param.evleRioArgs.rosterType,
            shiftEventOverrides = listOf(shiftEventOverride)
        )
        val requestBody = EvleRioParam(
            name = param.evleRioArgs.shiftName,
            rosters = listOf(roster)
        )
        /**
         * workspaceId may be null and is passed through unchanged; the repository's ShiftDetail is
         * returned as is.
         */
        return onCallRepository.delegateOnCallShift(
            param.workspaceId,
            param.scheduleId,
            param.shiftId,
            requestBody
        )
    }
}
