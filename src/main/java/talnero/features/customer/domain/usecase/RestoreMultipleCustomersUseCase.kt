/*
 * Restores several customers with a single repository call that takes the whole id list, instead
 * of restoring them one at a time.
 */
package talnero.features.customer.domain.usecase

import talnero.features.customer.data.repository.CustomerRepository
import talnero.libraries.core.domain.usecase.UseCase
import kotlinx.coroutines.CoroutineDispatcher

class RestoreMultipleCustomersUseCase(
  private val customerRepository: CustomerRepository,
  dispatcher: CoroutineDispatcher
) : UseCase<RestoreMultipleCustomersUseCase.Param, Unit>(dispatcher) {

  data class Param(val customerIds: List<Long>)

  override suspend fun execute(param: Param): Unit {
    /**
     * The list goes through as given; execute neither drops duplicates nor skips an empty list.
     */
    customerRepository.restoreMultipleCustomers(param.customerIds)
  }
}
