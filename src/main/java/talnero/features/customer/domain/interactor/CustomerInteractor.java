/*
 * Defines the domain-facing customer contract. The two permission checks and the asset-field
 * lookup resolve through a Continuation, while the paging-source and filter getters return
 * directly. Unlike CustomerRepository, it exposes no deactivate or restore actions.
 */
package talnero.features.customer.domain.interactor;

import androidx.paging.PagingSource;

import talnero.features.customer.data.datasource.remote.paging.CustomerListPagingSource;
import talnero.features.customer.data.model.ObreNex;
import talnero.features.customer.data.model.CustomerFilter;
import talnero.libraries.ticket.lib.data.model.Ticket2;

import kotlin.coroutines.Continuation;

import java.util.List;

public interface CustomerInteractor {
    Object canDeleteContactForAtleastOneWorkspace(Continuation<? super Boolean> continuation);

    Object canViewCiForAtleastOneWorkspace(Continuation<? super Boolean> continuation);

    Object getAssetCustomizedFields(Continuation<? super List<String>> continuation);

    PagingSource<Integer, Ticket2> getCustomerArchivedTicketsPagingSource(String customerId);

    PagingSource<Integer, ObreNex> getCustomerAssetsPagingSource(String customerId);

    /**
     * Synchronous getters: the filter list and a default filter, both returned without suspending.
     */
    List<CustomerFilter> getCustomerFilters();

    CustomerListPagingSource getCustomerListPagingSource(CustomerFilter customerFilter);

    PagingSource<Integer, Ticket2> getCustomerTicketsPagingSource(String customerId);

    CustomerFilter getDefaultCustomerFilter();
}
