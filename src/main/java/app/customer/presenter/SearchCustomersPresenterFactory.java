/*
 * Builds SearchCustomersPresenter instances for Dagger from four providers. Each call to get()
 * asks every provider for a fresh value and passes the values to newInstance, so every call yields
 * a new presenter. create only stores the providers in a new factory. newInstance builds a
 * presenter from dependencies the caller already holds.
 */
package app.customer.presenter;

import javax.inject.Provider;

import app.analytics2.AnalyticsTracker;
import app.customer3.CustomerConverter;

import com.talnero.helpdesk.domain.customers.interactor.CustomerInteractor;
import com.talnero.helpdesk.domain.user.interactor.UserInteractor;

import dagger.internal.Factory;

public final class SearchCustomersPresenterFactory implements Factory<SearchCustomersPresenter> {
  private final Provider<UserInteractor> userInteractorProvider;

  private final Provider<CustomerInteractor> customerInteractorProvider;

  private final Provider<AnalyticsTracker> trackerProvider;

  private final Provider<CustomerConverter> customerMapperProvider;

  public SearchCustomersPresenterFactory(
      Provider<UserInteractor> userInteractorProvider,
      Provider<CustomerInteractor> customerInteractorProvider,
      Provider<AnalyticsTracker> trackerProvider,
      Provider<CustomerConverter> customerMapperProvider) {
    this.userInteractorProvider = userInteractorProvider;
    this.customerInteractorProvider = customerInteractorProvider;
    this.trackerProvider = trackerProvider;
    this.customerMapperProvider = customerMapperProvider;
  }

  @Override
  public SearchCustomersPresenter get() {
    // The order must match the presenter constructor: user interactor, customer interactor,
    // tracker, then converter.
    return newInstance(
        userInteractorProvider.get(),
        customerInteractorProvider.get(),
        trackerProvider.get(),
        customerMapperProvider.get());
  }

  /**
   * Providers are only stored here; none is called until get().
   */
  public static SearchCustomersPresenterFactory create(
      Provider<UserInteractor> userInteractorProvider,
      Provider<CustomerInteractor> customerInteractorProvider,
      Provider<AnalyticsTracker> trackerProvider,
      Provider<CustomerConverter> customerMapperProvider) {
    return new SearchCustomersPresenterFactory(
        userInteractorProvider,
        customerInteractorProvider,
        trackerProvider,
        customerMapperProvider);
  }

  /**
   * Allows building a presenter without going through any provider.
   */
  public static SearchCustomersPresenter newInstance(
      UserInteractor userInteractor,
      CustomerInteractor customerInteractor,
      AnalyticsTracker tracker,
      CustomerConverter customerMapper) {
    return new SearchCustomersPresenter(
        userInteractor,
        customerInteractor,
        tracker,
        customerMapper);
  }
}
