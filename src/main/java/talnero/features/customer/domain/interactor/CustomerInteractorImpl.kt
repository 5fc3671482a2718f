/*
 * Gives the domain layer its customer operations. Permission checks, asset fields and paging
 * sources are passed on to the repository and returned as they come, while the filter list and the
 * default filter come from the CustomerFilter enum without touching the repository. It keeps no
 * state of its own beyond the repository reference, so its methods can be called in any order.
 */
package talnero.features.customer.domain.interactor

import androidx.paging.PagingSource
import talnero.features.customer.data.datasource.remote.paging.CustomerListPagingSource
import talnero.features.customer.data.model.ObreNex
import talnero.features.customer.data.model.CustomerFilter
import talnero.features.customer.data.repository.CustomerRepository
import talnero.libraries.ticket.lib.data.model.Ticket2

class CustomerInteractorImpl(
    private val customerRepository: CustomerRepository
) : CustomerInteractor {

    override suspend fun canDeleteContactForAtleastOneWorkspace(): Boolean {
        return customerRepository.canDeleteContactForAtleastOneWorkspace()
    }

    override suspend fun canViewCiForAtleastOneWorkspace(): Boolean {
        return customerRepository.canViewCiForAtleastOneWorkspace()
    }

    /**
     * The "ASSETS" settings are turned into pairs and sorted by their first component, and only
     * the second components are kept. For example, pairs (2, "serial") and (1, "name") come back
     * as ["name", "serial"].
     */
    override suspend fun getAssetCustomizedFields(): List<String> {
        return customerRepository.getCustomerCustomizationSettings("ASSETS").toList()
            .sortedBy { it.first }
            .map { it.second }
    }

    override fun getCustomerArchivedTicketsPagingSource(customerId: String): PagingSource<Int, Ticket2> {
        return customerRepository.getCustomerArchivedTicketsPagingSource(customerId)
    }

    override fun getCustomerAssetsPagingSource(customerId: String): PagingSource<Int, ObreNex> {
        return customerRepository.getCustomerAssetsPagingSource(customerId)
    }

    /**
     * Lists every enum constant in declaration order.
     */
    override fun getCustomerFilters(): List<CustomerFilter> {
        return CustomerFilter.values().toList()
    }

    override fun getCustomerListPagingSource(filter: CustomerFilter): CustomerListPagingSource {
        return customerRepository.getCustomerListPagingSource(filter)
    }

    override fun getCustomerTicketsPagingSource(customerId: String): PagingSource<Int, Ticket2> {
        return customerRepository.getCustomerTicketsPagingSource(customerId)
    }

    /**
     * Fixed to ALL, whatever the repository holds.
     */
    override fun getDefaultCustomerFilter(): CustomerFilter {
        return CustomerFilter.ALL
    }
}
