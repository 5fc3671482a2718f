/*
 * Fetches the ticket scenario automations from the repository. No input is needed, so callers pass
 * Unit, and the repository's list is returned directly.
 */
package talnero.features.ticket.domain.usecase

import talnero.features.ticket.data.model.CyraTia
import talnero.features.ticket.data.repository.TicketRepository
import talnero.libraries.core.domain.usecase.UseCase
import kotlinx.coroutines.CoroutineDispatcher

class GetScenarioAutomationsUseCase(
    dispatcher: CoroutineDispatcher,
    private val ticketRepository: TicketRepository
) : UseCase<Unit, List<CyraTia>>(dispatcher) {

    override suspend fun execute(input: Unit): List<CyraTia> =
        ticketRepository.getTicketScenarioAutomations()
}
