/*
 * Builds ServiceCatalogSupportRepositoryImpl objects from a remote and a local data source. The
 * constructor or create() stores one provider for each source. Each get() takes a value from each
 * provider and passes both to newInstance(). newInstance() calls the repository constructor with
 * the remote source first and the local source second.
 */
package talnero.features.supportportal.data.repository.impl;

import javax.inject.Provider;

import talnero.features.supportportal.data.datasource.local.ServiceCatalogSupportLocalDataSource;
import talnero.features.supportportal.data.datasource.remote.ServiceCatalogSupportRemoteDataSource;

import dagger.internal.Factory;

public final class ServiceCatalogSupportRepositoryImpl_Factory implements Factory<ServiceCatalogSupportRepositoryImpl> {
  /**
   * A provider is held instead of a resolved value, so each get() asks again. Whether repositories
   * share one data source depends on how the provider is bound elsewhere.
   */
  private final Provider<ServiceCatalogSupportRemoteDataSource> serviceCatalogSupportRemoteDataSourceProvider;

  private final Provider<ServiceCatalogSupportLocalDataSource> serviceCatalogSupportLocalDataSourceProvider;

  public ServiceCatalogSupportRepositoryImpl_Factory(
      Provider<ServiceCatalogSupportRemoteDataSource> serviceCatalogSupportRemoteDataSourceProvider,
      Provider<ServiceCatalogSupportLocalDataSource> serviceCatalogSupportLocalDataSourceProvider) {
    this.serviceCatalogSupportRemoteDataSourceProvider = serviceCatalogSupportRemoteDataSourceProvider;
    this.serviceCatalogSupportLocalDataSourceProvider = serviceCatalogSupportLocalDataSourceProvider;
  }

  @Override
  public ServiceCatalogSupportRepositoryImpl get() {
    return newInstance(serviceCatalogSupportRemoteDataSourceProvider.get(), serviceCatalogSupportLocalDataSourceProvider.get());
  }

  public static ServiceCatalogSupportRepositoryImpl_Factory create(
      Provider<ServiceCatalogSupportRemoteDataSource> serviceCatalogSupportRemoteDataSourceProvider,
      Provider<ServiceCatalogSupportLocalDataSource> serviceCatalogSupportLocalDataSourceProvider) {
    return new ServiceCatalogSupportRepositoryImpl_Factory(serviceCatalogSupportRemoteDataSourceProvider, serviceCatalogSupportLocalDataSourceProvider);
  }

  /**
   * Lets a caller that already holds both data sources skip the providers. The argument order must
   * match the repository constructor: remote, then local.
   */
  public static ServiceCatalogSupportRepositoryImpl newInstance(
      ServiceCatalogSupportRemoteDataSource serviceCatalogSupportRemoteDataSource,
      ServiceCatalogSupportLocalDataSource serviceCatalogSupportLocalDataSource) {
    return new ServiceCatalogSupportRepositoryImpl(serviceCatalogSupportRemoteDataSource, serviceCatalogSupportLocalDataSource);
  }
}
