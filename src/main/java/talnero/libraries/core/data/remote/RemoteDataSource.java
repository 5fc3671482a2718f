package talnero.libraries.core.data.remote;

/**
 * Marker interface for remote data sources.
 */
public interface RemoteDataSource {

}
