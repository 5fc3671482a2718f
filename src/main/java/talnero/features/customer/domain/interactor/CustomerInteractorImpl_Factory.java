/*
 * Builds CustomerInteractorImpl for Dagger. create wraps a CustomerRepository provider, and each
 * get() call fetches one repository from it and passes it to newInstance, which calls the
 * constructor.
 */
package talnero.features.customer.domain.interactor;

import javax.inject.Provider;

import talnero.features.customer.data.repository.CustomerRepository;

import dagger.internal.Factory;

public final class CustomerInteractorImpl_Factory implements Factory {
  private final Provider customerRepositoryProvider;

  public CustomerInteractorImpl_Factory(Provider customerRepositoryProvider) {
    this.customerRepositoryProvider = customerRepositoryProvider;
  }

  @Override
  public CustomerInteractorImpl get() {
    // The raw provider leaves this cast as the only type check, so a wrong binding fails here at
    // runtime.
    return newInstance((CustomerRepository) customerRepositoryProvider.get());
  }

  public static CustomerInteractorImpl_Factory create(Provider customerRepositoryProvider) {
    return new CustomerInteractorImpl_Factory(customerRepositoryProvider);
  }

  public static CustomerInteractorImpl newInstance(CustomerRepository customerRepository) {
    return new CustomerInteractorImpl(customerRepository);
  }
}
