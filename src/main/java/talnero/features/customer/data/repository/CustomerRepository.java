/*
 * Defines the customer repository contract. Suspend-style operations take a Continuation and
 * return Object, while plain methods return paging sources for a customer's tickets, archived
 * tickets and assets, and for the filtered customer list. It extends Repository, and the nested
 * DefaultImpls forwards fetchDataFromDataSource to Repository's own default, so Java implementers
 * can reuse that behavior. Results of the suspending methods arrive through the continuation.
 */
package talnero.features.customer.data.repository;

import androidx.paging.PagingSource;

import talnero.features.customer.data.datasource.remote.paging.CustomerListPagingSource;
import talnero.features.customer.data.model.ObreNex;
import talnero.features.customer.data.model.CustomerFilter;
import talnero.libraries.core.data.repository.Repository;
import talnero.libraries.httpclient2.exception.HttpClient2Exception;
import talnero.libraries.ticket.lib.data.model.Ticket2;

import kotlin.coroutines.Continuation;

import java.util.List;
import java.util.Map;

import kotlin.Unit;
import talnero.features.customer.data.model.Customer;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public interface CustomerRepository extends Repository {
    Object canDeleteContactForAtleastOneWorkspace(Continuation<? super Boolean> continuation);

    Object canViewCiForAtleastOneWorkspace(Continuation<? super Boolean> continuation);

    /**
     * Deactivate and restore each come in a single form taking one long id and a batch form taking
     * a List<Long>. All four complete with Unit.
     */
    Object deactivateCustomer(long customerId, Continuation<? super Unit> continuation);

    Object deactivateMultipleCustomers(List<Long> customerIds, Continuation<? super Unit> continuation);

    /**
     * Customer ids here are Strings, while deactivate and restore take long. Callers must convert
     * between the two forms consistently.
     */
    Object getCustomer(String customerId, Continuation<? super Customer> continuation);

    Object getCustomerActiveTickets(String customerId, int page, int perPage, Continuation<? super List<Ticket2>> continuation);

    /**
     * Only this fetch declares HttpClient2 server and transport exceptions, so Java callers must
     * catch or rethrow them.
     */
    Object getCustomerArchivedTickets(String customerId, int page, int perPage, Continuation<? super List<Ticket2>> continuation)
            throws HttpClient2Exception.ServerException, HttpClient2Exception.TransportException;

    PagingSource<Integer, Ticket2> getCustomerArchivedTicketsPagingSource(String customerId);

    PagingSource<Integer, ObreNex> getCustomerAssetsPagingSource(String customerId);

    Object getCustomerCustomizationSettings(String customerId, Continuation<? super Map<Integer, String>> continuation);

    CustomerListPagingSource getCustomerListPagingSource(CustomerFilter customerFilter);

    PagingSource<Integer, Ticket2> getCustomerTicketsPagingSource(String customerId);

    Object restoreCustomer(long customerId, Continuation<? super Unit> continuation);

    Object restoreMultipleCustomers(List<Long> customerIds, Continuation<? super Unit> continuation);

    // Delegates to the default implementation declared by Repository.
    public static final class DefaultImpls {
        /**
         * Passes every argument through unchanged, with this repository as the receiver, to
         * Repository.DefaultImpls.
         */
        public static <T> Object fetchDataFromDataSource(CustomerRepository customerRepository, boolean refresh,
                Function1 fetchData, Function2 saveData, Function1 filter, Continuation continuation) {
            return Repository.DefaultImpls.fetchDataFromDataSource(customerRepository, refresh, fetchData, saveData,
                    filter, continuation);
        }
    }
}
