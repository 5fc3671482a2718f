/*
 * Asks the repository to validate a proposed ticket merge and returns its ValidateMergeResponse.
 * Server failures go to MergeTicketsErrorParser, which turns them into a parsed error, and every
 * other exception propagates unchanged.
 */
package talnero.features.ticket.domain.usecase.actions

import talnero.features.ticket.data.model.actions.ValidateMergeTicketsParam
import talnero.features.ticket.data.model.merge.ValidateMergeResponse
import talnero.features.ticket.data.repository.TicketRepository
import talnero.features.ticket.domain.usecase.actions.util.MergeTicketsErrorParser
import talnero.libraries.core.domain.usecase.UseCase
import talnero.libraries.httpclient2.exception.HttpClient2Exception
import kotlinx.coroutines.CoroutineDispatcher

class ValidateMergeTicketsUseCase(
    dispatcher: CoroutineDispatcher,
    private val ticketRepository: TicketRepository,
    private val mergeTicketsErrorParser: MergeTicketsErrorParser
) : UseCase<ValidateMergeTicketsParam, ValidateMergeResponse>(dispatcher) {

    override suspend fun execute(param: ValidateMergeTicketsParam): ValidateMergeResponse {
        // The try is an expression returned as ValidateMergeResponse, so parseError must be
        // declared to return that type or Nothing.
        return try {
            ticketRepository.validateMergeTickets(param)
        } catch (ex: HttpClient2Exception.ServerException) {
            // parseError never returns; it always throws the parsed error
            mergeTicketsErrorParser.parseError(ex)
        }
    }
}
