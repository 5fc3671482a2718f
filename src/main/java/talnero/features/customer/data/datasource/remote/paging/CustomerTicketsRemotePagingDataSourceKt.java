/*
 * Holds a single private constant, INITIAL_PAGE, equal to 1, unreachable from outside.
 */
package talnero.features.customer.data.datasource.remote.paging;

public final class CustomerTicketsRemotePagingDataSourceKt {
    private static final int INITIAL_PAGE = 1;
}
