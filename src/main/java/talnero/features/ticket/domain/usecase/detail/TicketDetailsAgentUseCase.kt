/*
 * Loads a ticket's agent-facing details by id through TicketRepository, running on the dispatcher
 * passed to the UseCase base. An attachment feature flag decides which fields are requested.
 * Server exceptions are handed to TicketDetailAgentErrorParser, and all other failures are
 * rethrown.
 */
package talnero.features.ticket.domain.usecase.detail

import talnero.features.ticket.data.model.detail.TicketDetailsAgent
import talnero.features.ticket.data.repository.TicketRepository
import talnero.features.ticket.domain.usecase.detail.utils.TicketDetailAgentErrorParser
import talnero.libraries.core.domain.usecase.UseCase
import talnero.libraries.feature.flag.FeatureFlag
import talnero.libraries.feature.flag.FeatureFlagManager
import talnero.libraries.httpclient2.exception.HttpClient2Exception
import kotlinx.coroutines.CoroutineDispatcher

class TicketDetailsAgentUseCase(
    dispatcher: CoroutineDispatcher,
    private val ticketRepository: TicketRepository,
    private val ticketDetailAgentErrorParser: TicketDetailAgentErrorParser
) : UseCase<Long, TicketDetailsAgent>(dispatcher) {

    override suspend fun execute(params: Long): TicketDetailsAgent {
        // The flag is read on every execution, so a change applies to the next call.
        val shouldIncludeAttachmentFields = FeatureFlagManager.isEnabled(
            FeatureFlag.SUPPORT_VIEWING_ATTACHMENT_AT_REQUESTED_ITEM_LEVEL
        )

        // runCatching catches every Throwable. The when below rethrows anything that is not a
        // ServerException, cancellation included, so only server errors are translated.
        return kotlin.runCatching {
            ticketRepository.getTicketDetailsForAgent(params, shouldIncludeAttachmentFields)
        }.getOrElse {
            when (it) {
                is HttpClient2Exception.ServerException -> ticketDetailAgentErrorParser.parseError(it)
                else -> throw it
            }
        }
    }
}
