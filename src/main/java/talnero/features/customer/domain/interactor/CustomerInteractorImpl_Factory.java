package talnero.features.customer.domain.interactor;

import al.a_2;

import talnero.features.customer.data.repository.CustomerRepository;

import pd.c_2;

public final class CustomerInteractorImpl_Factory implements c_2 {
  private final a_2 customerRepositoryProvider;

  public CustomerInteractorImpl_Factory(a_2 customerRepositoryProvider) {
    this.customerRepositoryProvider = customerRepositoryProvider;
  }

  @Override
  public CustomerInteractorImpl get() {
    // Casts the injected value to CustomerRepository, so a wrongly typed binding fails here with
    // ClassCastException. Each call makes a new interactor.
    return newInstance((CustomerRepository) customerRepositoryProvider.get());
  }

  public static CustomerInteractorImpl_Factory create(a_2 customerRepositoryProvider) {
    return new CustomerInteractorImpl_Factory(customerRepositoryProvider);
  }

  public static CustomerInteractorImpl newInstance(CustomerRepository customerRepository) {
    return new CustomerInteractorImpl(customerRepository);
  }
}
