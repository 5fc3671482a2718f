/*
 * Converts a domain Customer into a CustomerUIModel for display, with map delegating to
 * mapCustomer on the dispatcher-backed mapper base.
 */
package customer.mapper

import customer.list2.CustomerUIModel
import talnero.features.customer.data.model.Customer
import talnero.libraries.core.ui.mapper.DispatchedMapper
import kotlinx.coroutines.CoroutineDispatcher

class CustomerMapper(dispatcher: CoroutineDispatcher) : DispatchedMapper<CustomerMapper.Input,CustomerUIModel>(dispatcher) {

    data class Input(val customer: Customer)

    override suspend fun map(input: Input): CustomerUIModel {
        return mapCustomer(input)
    }


    protected suspend fun mapCustomer(input: Input): CustomerUIModel {
        val customer = input.customer
        // The display name is firstName and lastName joined by one space. A null job title or
        // mobile number becomes "--", so a customer with no job title shows "--".
        return CustomerUIModel(
            customer.id,
            "${customer.firstName} ${customer.lastName}",
            customer.primaryEmail,
            customer.avatarUrl,
            customer.jobTitle ?: "--",
            customer.mobilePhoneNumber ?: "--"
        )
    }
}
