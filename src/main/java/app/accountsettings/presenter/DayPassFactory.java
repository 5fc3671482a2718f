/*
 * Builds AccountSwitchPresenter instances for Dagger from seven injected providers. The
 * constructor and the static create only store the providers, so no dependency is resolved until
 * get() runs. get() asks each provider for its value, casts it to the matching parameter type and
 * hands all seven to newInstance, which calls the presenter constructor in the same order. Each
 * get() call therefore yields a new presenter built from whatever the providers return at that
 * moment.
 */
package app.accountsettings.presenter;

import javax.inject.Provider;

import app.analytics2.AnalyticsTracker;
import app.core.UserSessionHandler;
import app.mapping5.UserDomainMapper;

import com.talnero.helpdesk.domain.user.interactor.UserInteractor;

import talnero.libraries.user.domain.usecase.GetDayPassConsumptionStatusAndSwitchPortalUseCase;
import talnero.libraries.user.domain.usecase.SwitchOAUserTypeUseCase;

import kotlinx.coroutines.CoroutineDispatcher;

import dagger.internal.Factory;

public final class DayPassFactory implements Factory {
  /**
   * Providers are raw, so their values come back as Object and are cast in get(). A provider
   * yielding the wrong type fails there with ClassCastException, not when the factory is
   * constructed.
   */
  private final Provider dispatcherProvider;

  private final Provider userInteractorProvider;

  private final Provider switchUserTypeUseCaseProvider;

  private final Provider dayPassUseCaseProvider;

  private final Provider sessionManagerProvider;

  private final Provider portalRepositoryProvider;

  private final Provider analyticsProvider;

  public DayPassFactory(Provider dispatcherProvider,
      Provider userInteractorProvider,
      Provider switchUserTypeUseCaseProvider,
      Provider dayPassUseCaseProvider,
      Provider sessionManagerProvider,
      Provider portalRepositoryProvider,
      Provider analyticsProvider) {
    this.dispatcherProvider = dispatcherProvider;
    this.userInteractorProvider = userInteractorProvider;
    this.switchUserTypeUseCaseProvider = switchUserTypeUseCaseProvider;
    this.dayPassUseCaseProvider = dayPassUseCaseProvider;
    this.sessionManagerProvider = sessionManagerProvider;
    this.portalRepositoryProvider = portalRepositoryProvider;
    this.analyticsProvider = analyticsProvider;
  }

  /**
   * Static entry point equivalent to the constructor; it forwards the seven providers unchanged
   * and in the same order.
   */
  public static DayPassFactory create(Provider dispatcherProvider,
      Provider userInteractorProvider,
      Provider switchUserTypeUseCaseProvider,
      Provider dayPassUseCaseProvider,
      Provider sessionManagerProvider,
      Provider portalRepositoryProvider, Provider analyticsProvider) {
    return new DayPassFactory(dispatcherProvider, userInteractorProvider, switchUserTypeUseCaseProvider, dayPassUseCaseProvider, sessionManagerProvider, portalRepositoryProvider, analyticsProvider);
  }

  /**
   * Passes already resolved values straight to the AccountSwitchPresenter constructor by position,
   * so this argument order and the call in get() must follow that constructor.
   */
  public static AccountSwitchPresenter newInstance(CoroutineDispatcher dispatcher,
      UserInteractor userInteractor, SwitchOAUserTypeUseCase switchOAUserTypeUseCase,
      GetDayPassConsumptionStatusAndSwitchPortalUseCase dayPassUseCase,
      UserSessionHandler sessionManager, UserDomainMapper portalRepository,
      AnalyticsTracker analytics) {
    return new AccountSwitchPresenter(dispatcher, userInteractor, switchOAUserTypeUseCase, dayPassUseCase, sessionManager, portalRepository, analytics);
  }

  @Override
  public AccountSwitchPresenter get() {
    // All seven providers are queried on every call, so whether a dependency is shared or new is
    // decided by its provider. The value of portalRepositoryProvider is cast to UserDomainMapper.
    return newInstance((CoroutineDispatcher) dispatcherProvider.get(), (UserInteractor) userInteractorProvider.get(), (SwitchOAUserTypeUseCase) switchUserTypeUseCaseProvider.get(), (GetDayPassConsumptionStatusAndSwitchPortalUseCase) dayPassUseCaseProvider.get(), (UserSessionHandler) sessionManagerProvider.get(), (UserDomainMapper) portalRepositoryProvider.get(), (AnalyticsTracker) analyticsProvider.get());
  }
}
