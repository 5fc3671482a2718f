/*
 * Keeps a private INITIAL_PAGE of 1, visible only inside this class.
 */
package talnero.features.customer.data.datasource.remote.paging;

public final class CustomerListPagingSourceKt {
    private static final int INITIAL_PAGE = 1;
}
