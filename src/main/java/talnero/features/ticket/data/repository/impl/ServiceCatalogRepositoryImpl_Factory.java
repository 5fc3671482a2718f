package talnero.features.ticket.data.repository.impl;

import al.a_2;

import talnero.features.ticket.data.datasource.local.ServiceCatalogLocalDataSource;
import talnero.features.ticket.data.datasource.remote.ServiceCatalogRemoteDataSource;

import pd.c_2;

/**
 * Builds ServiceCatalogRepositoryImpl with the remote provider first and the local one second, the
 * reverse of TicketRepositoryImpl_Factory.
 */
public final class ServiceCatalogRepositoryImpl_Factory implements c_2 {
  private final a_2 serviceCatalogRemoteDataSourceProvider;

  private final a_2 serviceCatalogLocalDataSourceProvider;

  public ServiceCatalogRepositoryImpl_Factory(
      a_2 serviceCatalogRemoteDataSourceProvider,
      a_2 serviceCatalogLocalDataSourceProvider) {
    this.serviceCatalogRemoteDataSourceProvider = serviceCatalogRemoteDataSourceProvider;
    this.serviceCatalogLocalDataSourceProvider = serviceCatalogLocalDataSourceProvider;
  }

  @Override
  public ServiceCatalogRepositoryImpl get() {
    // Both providers are read on every call, so each get() returns a new repository; a provider of
    // the wrong type throws ClassCastException at its cast.
    return newInstance((ServiceCatalogRemoteDataSource) serviceCatalogRemoteDataSourceProvider.get(),
        (ServiceCatalogLocalDataSource) serviceCatalogLocalDataSourceProvider.get());
  }

  public static ServiceCatalogRepositoryImpl_Factory create(
      a_2 serviceCatalogRemoteDataSourceProvider,
      a_2 serviceCatalogLocalDataSourceProvider) {
    return new ServiceCatalogRepositoryImpl_Factory(serviceCatalogRemoteDataSourceProvider, serviceCatalogLocalDataSourceProvider);
  }

  public static ServiceCatalogRepositoryImpl newInstance(
      ServiceCatalogRemoteDataSource remote, ServiceCatalogLocalDataSource serviceCatalogLocalDataSource) {
    return new ServiceCatalogRepositoryImpl(remote, serviceCatalogLocalDataSource);
  }
}
