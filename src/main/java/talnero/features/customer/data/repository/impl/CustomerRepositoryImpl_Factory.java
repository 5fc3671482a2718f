/*
 * Builds CustomerRepositoryImpl for Dagger from a remote and a local customer data source. create
 * stores the two providers. Each get() call pulls one value from each provider and passes them to
 * newInstance, remote first, which invokes the constructor. Because the providers are raw, the
 * casts in get() are the only type check.
 */
package talnero.features.customer.data.repository.impl;

import javax.inject.Provider;

import talnero.features.customer.data.datasource.local.CustomerLocalDataSource;
import talnero.features.customer.data.datasource.remote.CustomerRemoteDataSource;

import dagger.internal.Factory;

public final class CustomerRepositoryImpl_Factory implements Factory {
  private final Provider customerRemoteDataSourceProvider;

  private final Provider customerLocalDataSourceProvider;

  public CustomerRepositoryImpl_Factory(Provider customerRemoteDataSourceProvider,
      Provider customerLocalDataSourceProvider) {
    this.customerRemoteDataSourceProvider = customerRemoteDataSourceProvider;
    this.customerLocalDataSourceProvider = customerLocalDataSourceProvider;
  }

  @Override
  public CustomerRepositoryImpl get() {
    // Order is remote, then local. If the two providers were swapped at construction, these casts
    // would fail with ClassCastException.
    return newInstance((CustomerRemoteDataSource) customerRemoteDataSourceProvider.get(),
        (CustomerLocalDataSource) customerLocalDataSourceProvider.get());
  }

  public static CustomerRepositoryImpl_Factory create(Provider customerRemoteDataSourceProvider,
      Provider customerLocalDataSourceProvider) {
    return new CustomerRepositoryImpl_Factory(customerRemoteDataSourceProvider, customerLocalDataSourceProvider);
  }

  public static CustomerRepositoryImpl newInstance(CustomerRemoteDataSource customerRemoteDataSource,
      CustomerLocalDataSource customerLocalDataSource) {
    // Static so that callers holding both data sources can build the repository without a factory
    // instance.
    return new CustomerRepositoryImpl(customerRemoteDataSource, customerLocalDataSource);
  }
}
