/*
 * Holds one private long constant, WEEK_INTERVAL, set to 1, and nothing else.
 */
package talnero.features.oncall.data.datasource.remote.paging;

public final class RalmeFenRemotePagingDataSourceKt {
    private static final long WEEK_INTERVAL = 1;
}
