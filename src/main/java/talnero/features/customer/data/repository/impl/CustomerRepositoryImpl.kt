/*
 * Implements CustomerRepository by forwarding each call to either the remote or the local customer
 * data source. Customer details, ticket pages and deactivate or restore actions go to the remote
 * source, while customization settings and workspace permission checks go to the local source. The
 * paging-source methods build a new source on every call and hand it the remote source, so pages
 * load only when the Paging library requests them. Only restoreMultipleCustomers inspects a
 * response; every other method passes results and exceptions straight through.
 */
package talnero.features.customer.data.repository.impl

import androidx.paging.PagingSource
import talnero.features.customer.data.datasource.local.CustomerLocalDataSource
import talnero.features.customer.data.datasource.remote.CustomerRemoteDataSource
import talnero.features.customer.data.datasource.remote.paging.CustomerArchivedTicketsRemotePagingDataSource
import talnero.features.customer.data.datasource.remote.paging.ObreNexRemotePagingDataSource
import talnero.features.customer.data.datasource.remote.paging.CustomerListPagingSource
import talnero.features.customer.data.datasource.remote.paging.CustomerTicketsRemotePagingDataSource
import talnero.features.customer.data.exception.CustomerActionFailedException
import talnero.features.customer.data.model.Customer
import talnero.features.customer.data.model.ObreNex
import talnero.features.customer.data.model.CustomerFilter
import talnero.features.customer.data.repository.CustomerRepository
import talnero.libraries.httpclient2.exception.HttpClient2Exception

internal class CustomerRepositoryImpl(
    private val customerRemoteDataSource: CustomerRemoteDataSource,
    private val customerLocalDataSource : CustomerLocalDataSource,
) : CustomerRepository {

    /**
     * Both hooks are empty because this class keeps no state of its own beyond the two data
     * sources.
     */
    override suspend fun onUserSwitched() {
    }

    override suspend fun onUserLoggedOut() {
    }

    override suspend fun getCustomer(customerId: String): Customer {
        return customerRemoteDataSource.getCustomer(customerId)
    }

    override suspend fun getCustomerCustomizationSettings(customerId: String) =
        customerLocalDataSource.getCustomerCustomizationSettings(customerId)

    override suspend fun getCustomerActiveTickets(customerId: String, page: Int, pageSize: Int) =
        customerRemoteDataSource.getCustomerTicketList(customerId, page, pageSize)

    /**
     * For Java callers, this declares the HttpClient2Exception types that may come out of the
     * remote call; Kotlin itself does not enforce it.
     */
    @Throws(HttpClient2Exception.ServerException::class, HttpClient2Exception.TransportException::class)
    override suspend fun getCustomerArchivedTickets(
        customerId: String,
        page: Int,
        pageSize: Int
    ) = customerRemoteDataSource.getCustomerArchivedTicketList(
        customerId,
        page = page,
        pageSize = pageSize
    )

    override suspend fun deactivateCustomer(id: Long) {
        customerRemoteDataSource.deactivateCustomer(id)
    }

    override suspend fun deactivateMultipleCustomers(customerIds: List<Long>) {
        customerRemoteDataSource.deactivateMultipleCustomers(customerIds)
    }

    override suspend fun restoreCustomer(id: Long) {
        customerRemoteDataSource.restoreCustomer(id)
    }

    override suspend fun restoreMultipleCustomers(customerIds: List<Long>) {
        val response = customerRemoteDataSource.restoreMultipleCustomers(customerIds)
        // A false success flag is turned into CustomerActionFailedException, so callers only need
        // to handle exceptions, not inspect the response.
        if (!response.success) {
            throw CustomerActionFailedException()
        }
    }

    override fun getCustomerListPagingSource(
        filter: CustomerFilter,
    ): CustomerListPagingSource {
        // A fresh instance is needed each time because a PagingSource cannot be reused after it is
        // invalidated, and the filter stays fixed for that instance's lifetime.
        return CustomerListPagingSource(
            filter = filter,
            remoteDataSource = customerRemoteDataSource
        )
    }

    override fun getCustomerArchivedTicketsPagingSource(customerId: String): PagingSource<Int, talnero.libraries.ticket.lib.data.model.Ticket2> {
        return CustomerArchivedTicketsRemotePagingDataSource(
            customerRemoteDataSource = customerRemoteDataSource,
            customerId = customerId
        )
    }

    override fun getCustomerTicketsPagingSource(customerId: String): PagingSource<Int, talnero.libraries.ticket.lib.data.model.Ticket2> {
        return CustomerTicketsRemotePagingDataSource(
            customerRemoteDataSource = customerRemoteDataSource,
            customerId = customerId
        )
    }

    /**
     * Both permission checks are answered by the local data source, not the remote one.
     */
    override suspend fun canDeleteContactForAtleastOneWorkspace(): Boolean {
        return customerLocalDataSource.canDeleteContactForAtleastOneWorkspace()
    }

    override suspend fun canViewCiForAtleastOneWorkspace(): Boolean {
        return customerLocalDataSource.canViewCiForAtleastOneWorkspace()
    }

    /**
     * As with the ticket sources, each call returns a new remote-backed source bound to one
     * customerId.
     */
    override fun getCustomerAssetsPagingSource(
        customerId: String,
    ): PagingSource<Int, ObreNex> =
        ObreNexRemotePagingDataSource(customerRemoteDataSource, customerId)
}
