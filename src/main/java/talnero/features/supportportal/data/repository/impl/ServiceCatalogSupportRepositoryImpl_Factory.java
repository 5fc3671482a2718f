package talnero.features.supportportal.data.repository.impl;

import al.DependencyProvider;

import talnero.features.supportportal.data.datasource.local.ServiceCatalogSupportLocalDataSource;
import talnero.features.supportportal.data.datasource.remote.ServiceCatalogSupportRemoteDataSource;

import pd.Factory;

/**
 * Builds ServiceCatalogSupportRepositoryImpl from two data-source providers. It keeps the
 * providers, not the instances, so nothing is resolved until get() is called.
 */
public final class ServiceCatalogSupportRepositoryImpl_Factory implements Factory<ServiceCatalogSupportRepositoryImpl> {
  private final DependencyProvider<ServiceCatalogSupportRemoteDataSource> serviceCatalogSupportRemoteDataSourceProvider;

  private final DependencyProvider<ServiceCatalogSupportLocalDataSource> serviceCatalogSupportLocalDataSourceProvider;

  public ServiceCatalogSupportRepositoryImpl_Factory(
      DependencyProvider<ServiceCatalogSupportRemoteDataSource> serviceCatalogSupportRemoteDataSourceProvider,
      DependencyProvider<ServiceCatalogSupportLocalDataSource> serviceCatalogSupportLocalDataSourceProvider) {
    this.serviceCatalogSupportRemoteDataSourceProvider = serviceCatalogSupportRemoteDataSourceProvider;
    this.serviceCatalogSupportLocalDataSourceProvider = serviceCatalogSupportLocalDataSourceProvider;
  }

  /**
   * Every call resolves both providers again and constructs a new repository. Whether the data
   * sources are shared between repositories is up to the providers, not this factory.
   */
  @Override
  public ServiceCatalogSupportRepositoryImpl get() {
    return newInstance(serviceCatalogSupportRemoteDataSourceProvider.get(), serviceCatalogSupportLocalDataSourceProvider.get());
  }

  public static ServiceCatalogSupportRepositoryImpl_Factory create(
      DependencyProvider<ServiceCatalogSupportRemoteDataSource> serviceCatalogSupportRemoteDataSourceProvider,
      DependencyProvider<ServiceCatalogSupportLocalDataSource> serviceCatalogSupportLocalDataSourceProvider) {
    return new ServiceCatalogSupportRepositoryImpl_Factory(serviceCatalogSupportRemoteDataSourceProvider, serviceCatalogSupportLocalDataSourceProvider);
  }

  /**
   * Arguments go straight to the constructor in the same order, remote first, then local.
   */
  public static ServiceCatalogSupportRepositoryImpl newInstance(
      ServiceCatalogSupportRemoteDataSource serviceCatalogSupportRemoteDataSource,
      ServiceCatalogSupportLocalDataSource serviceCatalogSupportLocalDataSource) {
    return new ServiceCatalogSupportRepositoryImpl(serviceCatalogSupportRemoteDataSource, serviceCatalogSupportLocalDataSource);
  }
}
