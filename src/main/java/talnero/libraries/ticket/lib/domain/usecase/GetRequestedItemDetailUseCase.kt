/*
 * Fetches one requested catalog item of a ticket from SRRepository, localized to the current
 * user's language. The ticket and item ids arrive through Input.
 */
package talnero.libraries.ticket.lib.domain.usecase

import talnero.libraries.core.domain.usecase.UseCase
import talnero.libraries.ticket.lib.data.model.servicerequest.RequestedCatalogItem
import talnero.libraries.ticket.lib.data.repository.SRRepository
import talnero.libraries.user.domain.interactor.AuthenticatedUserInteractor
import kotlinx.coroutines.CoroutineDispatcher

class GetRequestedItemDetailUseCase(
    dispatcher: CoroutineDispatcher,
    private val userInteractor: AuthenticatedUserInteractor,
    private val srRepository: SRRepository,
) : UseCase<GetRequestedItemDetailUseCase.Input, RequestedCatalogItem>(dispatcher) {

    data class Input(
        val ticketId: Long,
        val requestedItemId: Long,
    )

    override suspend fun execute(input: Input): RequestedCatalogItem {
        /**
         * The language is read from the authenticated user's detail on each call, so it reflects
         * whoever is signed in when the use case runs.
         */
        return srRepository.getRequestedItemDetail(
            input.ticketId,
            input.requestedItemId,
            userInteractor.getCurrentUserDetail().language
        )
    }
}
