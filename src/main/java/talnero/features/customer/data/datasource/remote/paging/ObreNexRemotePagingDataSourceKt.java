/*
 * Declares only INITIAL_PAGE, a private int of 1, hidden from other classes.
 */
package talnero.features.customer.data.datasource.remote.paging;

public final class ObreNexRemotePagingDataSourceKt {
    private static final int INITIAL_PAGE = 1;
}
