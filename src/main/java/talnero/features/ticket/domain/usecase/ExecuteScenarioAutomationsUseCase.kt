/*
 * Asks the repository to run one scenario automation on one ticket and returns Unit. There is no
 * error handling here, so any exception from executeCyraTia reaches the caller.
 */
package talnero.features.ticket.domain.usecase

import talnero.features.ticket.data.repository.TicketRepository
import talnero.libraries.core.domain.usecase.UseCase
import kotlinx.coroutines.CoroutineDispatcher

class ExecuteScenarioAutomationsUseCase(
    dispatcher: CoroutineDispatcher,
    private val ticketRepository: TicketRepository
) : UseCase<ExecuteScenarioAutomationsUseCase.Param, Unit>(dispatcher) {

    data class Param(val ticketDisplayID: Long, val scenarioID: Long)

    override suspend fun execute(param: Param): Unit {
        /**
         * The display ID goes as the first argument and the scenario ID as the second.
         */
        ticketRepository.executeCyraTia(param.ticketDisplayID, param.scenarioID)
        return Unit
    }
}
