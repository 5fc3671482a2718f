/*
 * Builds CreateCustomerPresenter instances for Dagger from four providers. On each call, get()
 * asks every provider for a value and passes the values to newInstance. Each call therefore makes
 * a new presenter, using whatever dependencies the providers return at that moment. create only
 * wraps the providers in a factory, and newInstance builds a presenter directly from dependencies
 * that are already available.
 */
package app.customer.presenter;

import javax.inject.Provider;

import android.content.Context;

import app.analytics2.AnalyticsTracker;

import com.talnero.helpdesk.domain.customers.interactor.CustomerInteractor;
import com.talnero.helpdesk.domain.user.interactor.UserInteractor;

import dagger.internal.Factory;

public final class CreateCustomerPresenterFactory implements Factory<CreateCustomerPresenter> {
  private final Provider<UserInteractor> userInteractorProvider;

  private final Provider<Context> contextProvider;

  private final Provider<CustomerInteractor> customerInteractorProvider;

  private final Provider<AnalyticsTracker> trackerProvider;

  public CreateCustomerPresenterFactory(
      Provider<UserInteractor> userInteractorProvider,
      Provider<Context> contextProvider,
      Provider<CustomerInteractor> customerInteractorProvider,
      Provider<AnalyticsTracker> trackerProvider) {
    this.userInteractorProvider = userInteractorProvider;
    this.contextProvider = contextProvider;
    this.customerInteractorProvider = customerInteractorProvider;
    this.trackerProvider = trackerProvider;
  }

  @Override
  public CreateCustomerPresenter get() {
    // The argument order must match the presenter constructor: user interactor, context, customer
    // interactor, then tracker.
    return newInstance(
        userInteractorProvider.get(),
        contextProvider.get(),
        customerInteractorProvider.get(),
        trackerProvider.get());
  }

  /**
   * No provider is called here; values are first requested in get().
   */
  public static CreateCustomerPresenterFactory create(
      Provider<UserInteractor> userInteractorProvider,
      Provider<Context> contextProvider,
      Provider<CustomerInteractor> customerInteractorProvider,
      Provider<AnalyticsTracker> trackerProvider) {
    return new CreateCustomerPresenterFactory(
        userInteractorProvider,
        contextProvider,
        customerInteractorProvider,
        trackerProvider);
  }

  public static CreateCustomerPresenter newInstance(
      UserInteractor userInteractor,
      Context context,
      CustomerInteractor customerInteractor,
      AnalyticsTracker tracker) {
    return new CreateCustomerPresenter(
        userInteractor,
        context,
        customerInteractor,
        tracker);
  }
}
