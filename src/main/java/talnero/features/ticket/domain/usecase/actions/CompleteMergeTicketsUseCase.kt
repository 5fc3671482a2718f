/*
 * Completes a ticket merge by passing the CompleteMergeTicketsParam model straight to the
 * repository, and sends server-side HTTP failures to the merge error parser.
 */
package talnero.features.ticket.domain.usecase.actions

import talnero.features.ticket.data.model.actions.CompleteMergeTicketsParam
import talnero.features.ticket.data.repository.TicketRepository
import talnero.features.ticket.domain.usecase.actions.util.MergeTicketsErrorParser
import talnero.libraries.core.domain.usecase.UseCase
import talnero.libraries.httpclient2.exception.HttpClient2Exception
import kotlinx.coroutines.CoroutineDispatcher

class CompleteMergeTicketsUseCase(
    dispatcher: CoroutineDispatcher,
    private val ticketRepository: TicketRepository,
    private val mergeTicketsErrorParser: MergeTicketsErrorParser
) : UseCase<CompleteMergeTicketsParam, Unit>(dispatcher) {

    /**
     * Unlike the other use cases here, the parameter is a data-layer model rather than a nested
     * Param class, so it reaches the repository without any mapping.
     */
    override suspend fun execute(param: CompleteMergeTicketsParam) {
        try {
            ticketRepository.completeMergeTickets(param)
        } catch (e: HttpClient2Exception.ServerException) {
            mergeTicketsErrorParser.parseError(e)
        }
    }
}
