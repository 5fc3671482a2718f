package talnero.features.customer.data.datasource.local;

import al.a_2;

import pd.c_2;

public final class CustomerLocalDataSource_Factory implements c_2 {
  private final a_2 customerDataProvider;

  public CustomerLocalDataSource_Factory(a_2 customerDataProvider) {
    this.customerDataProvider = customerDataProvider;
  }

  @Override
  public CustomerLocalDataSource get() {
    // Each call builds a new CustomerLocalDataSource; the cast throws ClassCastException if the
    // injected value is not a CustomerDataProvider.
    return newInstance((CustomerDataProvider) customerDataProvider.get());
  }

  public static CustomerLocalDataSource_Factory create(a_2 customerDataProvider) {
    return new CustomerLocalDataSource_Factory(customerDataProvider);
  }

  public static CustomerLocalDataSource newInstance(CustomerDataProvider customerDataProvider) {
    return new CustomerLocalDataSource(customerDataProvider);
  }
}
