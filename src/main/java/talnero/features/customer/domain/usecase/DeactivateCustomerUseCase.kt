/*
 * Deactivates one customer by its numeric id through a single repository call. The dispatcher is
 * only handed on to the UseCase base and is not kept here.
 */
package talnero.features.customer.domain.usecase

import talnero.features.customer.data.repository.CustomerRepository
import talnero.libraries.core.domain.usecase.UseCase
import kotlinx.coroutines.CoroutineDispatcher

class DeactivateCustomerUseCase(
    private val customerRepository: CustomerRepository,
    dispatcher: CoroutineDispatcher
) : UseCase<DeactivateCustomerUseCase.Param, Unit>(dispatcher) {

    override suspend fun execute(param: Param) {
        customerRepository.deactivateCustomer(param.customerId)
    }

    data class Param(val customerId: Long)
}
