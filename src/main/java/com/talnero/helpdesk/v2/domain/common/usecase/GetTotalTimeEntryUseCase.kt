/*
 * Turns the total time spent on a ticket or change into a count of minutes. The use case looks up
 * the module's detail, reads its colon-separated time text and sums hours and minutes, giving null
 * when the time is missing or too short.
 */
package com.talnero.helpdesk.v2.domain.common.usecase

import talnero.features.change.data.model.ChangeDetail
import talnero.features.change.domain.usecase.ChangeDetailUseCase
import talnero.features.ticket.data.model.detail.TicketDetailsAgent
import talnero.features.ticket.domain.usecase.detail.TicketDetailsAgentUseCase
import talnero.libraries.common.base.data.model.ModuleType
import talnero.libraries.core.domain.model.getOrThrow
import talnero.libraries.core.domain.usecase.UseCase
import kotlinx.coroutines.CoroutineDispatcher

/**
 * Get Total Time Entry for ModuleType Ticket or Change
 */

class GetTotalTimeEntryUseCase(
    dispatcher: CoroutineDispatcher,
    private val ticketDetailsAgentUseCase: TicketDetailsAgentUseCase,
    private val changeDetailUseCase: ChangeDetailUseCase
) : UseCase<GetTotalTimeEntryUseCase.Param, Long?>(dispatcher) {
    /**
     * A null or unsupported module type reaches the else branch and throws, and a null
     * totalTimeSpent skips the conversion and yields null.
     */
    override suspend fun execute(param: Param) =
        when (param.moduleType) {
            ModuleType.TICKETS -> ticketDetailsAgentUseCase(param.moduleId).getOrThrow().totalTimeSpent
            // Here the change detail itself may be null, which also leads to a null result.
            ModuleType.CHANGES -> changeDetailUseCase(param.moduleId).getOrThrow()?.totalTimeSpent
            else -> throw IllegalArgumentException("Invalid module type")
        }?.let {
            // Total time is split on ":"; the first two parts are taken as hours and minutes and converted to minutes
            val times = it.split(":").map { time -> time.toLongOrNull() ?: 0 }
            // For example, "02:30" gives 2 * 60 + 30 = 150 and "01:30:45" gives 90, with seconds
            // ignored. A part that is not a number counts as 0.
            if (times.size >= 2) {
                times[0] * 60 + times[1]
            } else {
                // Text with no colon, such as "45", has only one part and yields null.
                null
            }
        }

    /**
     * The moduleType picks which detail use case is called, and moduleId is passed to it
     * unchanged.
     */
    data class Param(
        val moduleType: ModuleType?,
        val moduleId: Long
    )
}
