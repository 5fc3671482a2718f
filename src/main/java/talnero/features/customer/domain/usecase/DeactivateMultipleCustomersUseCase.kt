/*
 * Deactivates a batch of customers in one repository call and passes the whole id list through
 * unchanged. The dispatcher is only handed on to the UseCase base.
 */
package talnero.features.customer.domain.usecase

import talnero.features.customer.data.repository.CustomerRepository
import talnero.libraries.core.domain.usecase.UseCase
import kotlinx.coroutines.CoroutineDispatcher

class DeactivateMultipleCustomersUseCase(
    private val customerRepository: CustomerRepository,
    dispatcher: CoroutineDispatcher
) :
    UseCase<DeactivateMultipleCustomersUseCase.Param, Unit>(dispatcher) {

    override suspend fun execute(param: Param) {
        customerRepository.deactivateMultipleCustomers(param.customerIds)
    }

    /**
     * Duplicates or an empty list are handed to the repository as they are.
     */
    data class Param(val customerIds: List<Long>)
}
