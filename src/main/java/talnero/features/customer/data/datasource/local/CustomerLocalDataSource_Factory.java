/*
 * Builds CustomerLocalDataSource instances for Dagger. create stores the provider, and each get()
 * call pulls one CustomerDataProvider from it and hands it to newInstance, which calls the
 * constructor.
 */
package talnero.features.customer.data.datasource.local;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class CustomerLocalDataSource_Factory implements Factory {
  private final Provider customerDataProvider;

  public CustomerLocalDataSource_Factory(Provider customerDataProvider) {
    this.customerDataProvider = customerDataProvider;
  }

  @Override
  public CustomerLocalDataSource get() {
    // The held Provider is raw, so this cast is the only type check and throws ClassCastException
    // if it supplies another type.
    return newInstance((CustomerDataProvider) customerDataProvider.get());
  }

  public static CustomerLocalDataSource_Factory create(Provider customerDataProvider) {
    return new CustomerLocalDataSource_Factory(customerDataProvider);
  }

  public static CustomerLocalDataSource newInstance(CustomerDataProvider customerDataProvider) {
    return new CustomerLocalDataSource(customerDataProvider);
  }
}
