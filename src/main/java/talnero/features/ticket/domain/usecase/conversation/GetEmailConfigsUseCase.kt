/*
 * Loads the email configurations for a workspace from the ticket repository, running on the
 * dispatcher passed to the UseCase base.
 */
package talnero.features.ticket.domain.usecase.conversation

import talnero.features.ticket.data.model.EmailConfig
import talnero.features.ticket.data.repository.TicketRepository
import talnero.libraries.core.domain.usecase.UseCase
import kotlinx.coroutines.CoroutineDispatcher

class GetEmailConfigsUseCase(
    dispatcher: CoroutineDispatcher,
    private val ticketRepository: TicketRepository
) : UseCase<GetEmailConfigsUseCase.Param, List<EmailConfig>>(dispatcher) {

    /**
     * workspaceID may be null and is passed through unchanged.
     */
    data class Param(val workspaceID: Long?)

    override suspend fun execute(param: Param): List<EmailConfig> =
        ticketRepository.getEmailConfigs(param.workspaceID)
}
