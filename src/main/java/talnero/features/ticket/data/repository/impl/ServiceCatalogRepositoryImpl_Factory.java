/*
 * Builds a ServiceCatalogRepositoryImpl for Dagger from a remote and a local service catalog data
 * source. Both providers are stored untyped. Each get call pulls one value from each provider,
 * casts it to its data source type and hands both to newInstance, which passes remote first and
 * local second to the repository constructor.
 */
package talnero.features.ticket.data.repository.impl;

import javax.inject.Provider;

import talnero.features.ticket.data.datasource.local.ServiceCatalogLocalDataSource;
import talnero.features.ticket.data.datasource.remote.ServiceCatalogRemoteDataSource;

import dagger.internal.Factory;

public final class ServiceCatalogRepositoryImpl_Factory implements Factory {
  private final Provider serviceCatalogRemoteDataSourceProvider;

  private final Provider serviceCatalogLocalDataSourceProvider;

  public ServiceCatalogRepositoryImpl_Factory(
      Provider serviceCatalogRemoteDataSourceProvider,
      Provider serviceCatalogLocalDataSourceProvider) {
    this.serviceCatalogRemoteDataSourceProvider = serviceCatalogRemoteDataSourceProvider;
    this.serviceCatalogLocalDataSourceProvider = serviceCatalogLocalDataSourceProvider;
  }

  @Override
  public ServiceCatalogRepositoryImpl get() {
    // The providers are asked again on every get, so whether the data sources are shared or fresh
    // is up to the providers passed to create. A provider bound to the wrong type fails here with
    // a ClassCastException.
    return newInstance((ServiceCatalogRemoteDataSource) serviceCatalogRemoteDataSourceProvider.get(),
        (ServiceCatalogLocalDataSource) serviceCatalogLocalDataSourceProvider.get());
  }

  public static ServiceCatalogRepositoryImpl_Factory create(
      Provider serviceCatalogRemoteDataSourceProvider,
      Provider serviceCatalogLocalDataSourceProvider) {
    return new ServiceCatalogRepositoryImpl_Factory(serviceCatalogRemoteDataSourceProvider, serviceCatalogLocalDataSourceProvider);
  }

  public static ServiceCatalogRepositoryImpl newInstance(
      ServiceCatalogRemoteDataSource remote, ServiceCatalogLocalDataSource serviceCatalogLocalDataSource) {
    // Argument order must match the repository constructor: remote, then local.
    return new ServiceCatalogRepositoryImpl(remote, serviceCatalogLocalDataSource);
  }
}
