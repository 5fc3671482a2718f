/*
 * Restores one customer by numeric id through the repository, handing the dispatcher to the
 * UseCase base class.
 */
package talnero.features.customer.domain.usecase

import talnero.features.customer.data.repository.CustomerRepository
import talnero.libraries.core.domain.usecase.UseCase
import kotlinx.coroutines.CoroutineDispatcher

class RestoreCustomerUseCase(
  private val customerRepository: CustomerRepository,
  dispatcher: CoroutineDispatcher
) : UseCase<RestoreCustomerUseCase.Param, Unit>(dispatcher) {

  data class Param(val customerId: Long)

  /**
   * No value comes back, so success shows only as the call completing.
   */
  override suspend fun execute(param: Param): Unit {
    customerRepository.restoreCustomer(param.customerId)
  }
}
