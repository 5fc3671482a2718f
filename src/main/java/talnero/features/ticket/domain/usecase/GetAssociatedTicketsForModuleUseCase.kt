/*
 * Loads the tickets linked to a module record through TicketFlutterInteractor and turns the result
 * into an AssociatedTicketsSummary. getOrThrow unwraps the interactor's result before any field is
 * read. Each of the four ticket groups is then copied with copyItems, and a missing group is
 * replaced by an empty list.
 */
package talnero.features.ticket.domain.usecase

import talnero.features.ticket.domain.model.AssociatedTicketsSummary
import talnero.libraries.common.base.data.model.ModuleType
import talnero.libraries.core.domain.model.getOrThrow
import talnero.libraries.core.domain.usecase.UseCase
import app.ticket.flutter.TicketFlutterInteractor
import kotlinx.coroutines.CoroutineDispatcher
import app.mapping2.copyItems

class GetAssociatedTicketsForModuleUseCase(
    dispatcher: CoroutineDispatcher,
    private val ticketFlutterInteractor: TicketFlutterInteractor,
) : UseCase<GetAssociatedTicketsForModuleUseCase.Param, AssociatedTicketsSummary>(dispatcher) {

    data class Param(val moduleType: ModuleType, val moduleId: String)

    override suspend fun execute(param: Param): AssociatedTicketsSummary {
        val activeVariantDto =
            ticketFlutterInteractor.getAssociatedTickets(param.moduleType, param.moduleId)
        /**
         * The constructor arguments run in the order parent, child, sibling, related. They must
         * keep the same order as AssociatedTicketsSummary's parameters.
         */
        return activeVariantDto.getOrThrow().run {
            AssociatedTicketsSummary(
                parentTickets?.copyItems() ?: listOf(),
                childTickets?.copyItems() ?: listOf(),
                siblingTickets?.copyItems() ?: listOf(),
                relatedTickets?.copyItems() ?: listOf(),
            )
        }
    }
}
