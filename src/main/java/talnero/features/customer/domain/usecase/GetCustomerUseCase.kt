/*
 * Looks up one customer by id through the repository, handing the dispatcher to the UseCase base
 * class.
 */
package talnero.features.customer.domain.usecase

import talnero.features.customer.data.model.Customer
import talnero.features.customer.data.repository.CustomerRepository
import talnero.libraries.core.domain.usecase.UseCase
import kotlinx.coroutines.CoroutineDispatcher

class GetCustomerUseCase(
  private val customerRepository: CustomerRepository,
  dispatcher: CoroutineDispatcher
) : UseCase<GetCustomerUseCase.Param, Customer>(dispatcher) {

  data class Param(val customerId: String)

  /**
   * The id goes to the repository unchanged and its Customer is returned as is; execute itself
   * catches nothing.
   */
  override suspend fun execute(param: Param): Customer {
    return customerRepository.getCustomer(param.customerId)
  }
}
