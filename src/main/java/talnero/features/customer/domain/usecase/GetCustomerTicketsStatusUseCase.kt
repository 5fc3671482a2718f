/*
 * Tells whether a customer has active tickets and whether it has archived tickets. Both ticket
 * lists are requested from the repository at the same time and reduced to non-empty checks, then
 * combined into a CustomerTicketStatus. Neither result depends on the other.
 */
package talnero.features.customer.domain.usecase

import talnero.features.customer.data.repository.CustomerRepository
import talnero.features.customer.domain.model.CustomerTicketStatus
import talnero.libraries.core.domain.usecase.UseCase
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope

class GetCustomerTicketsStatusUseCase(
    private val customerRepository: CustomerRepository,
    dispatcher: CoroutineDispatcher
) : UseCase<GetCustomerTicketsStatusUseCase.Param, CustomerTicketStatus>(dispatcher) {

    data class Param(val customerId: String)

    override suspend fun execute(param: Param): CustomerTicketStatus {
        return coroutineScope {
            // Only whether the returned list is empty is used, never its contents.
            val hasActiveTicketsAsync = async {
                customerRepository
                    .getCustomerActiveTickets(param.customerId, 1, 1)
                    .isNotEmpty()
            }
            val hasArchivedTicketsAsync = async {
                customerRepository
                    .getCustomerArchivedTickets(param.customerId, 1, 1)
                    .isNotEmpty()
            }
            // coroutineScope waits for both children before returning. If either request throws,
            // the other is cancelled and the exception leaves execute.
            CustomerTicketStatus(hasActiveTicketsAsync.await(), hasArchivedTicketsAsync.await())
        }
    }
}
