/*
 * Holds one private constant, INITIAL_PAGE, set to 1 and unreadable elsewhere.
 */
package talnero.features.customer.data.datasource.remote.paging;

public final class CustomerArchivedTicketsRemotePagingDataSourceKt {
    private static final int INITIAL_PAGE = 1;
}
