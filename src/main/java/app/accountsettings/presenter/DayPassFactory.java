package app.accountsettings.presenter;

import al.a_2;

import app.analytics2.AnalyticsTracker;
import app.core.UserSessionHandler;
import app.mapping5.UserDomainMapper;

import com.talnero.helpdesk.domain.user.interactor.UserInteractor;

import talnero.libraries.user.domain.usecase.GetDayPassConsumptionStatusAndSwitchPortalUseCase;
import talnero.libraries.user.domain.usecase.SwitchOAUserTypeUseCase;

import kotlinx.coroutines.K_2;

import pd.c_2;

/**
 * get() builds a new AccountSwitchPresenter on every call from seven sources held in constructor
 * order.
 */
public final class DayPassFactory implements c_2 {
  private final a_2 dispatcherProvider;

  private final a_2 userInteractorProvider;

  private final a_2 switchUserTypeUseCaseProvider;

  private final a_2 dayPassUseCaseProvider;

  private final a_2 sessionManagerProvider;

  private final a_2 portalRepositoryProvider;

  private final a_2 analyticsProvider;

  /**
   * All parameters share one type, so a reordering in create() or at a call site still compiles.
   * Keep the order dispatcher, user interactor, switch use case, day-pass use case, session
   * handler, portal mapper, analytics.
   */
  public DayPassFactory(a_2 dispatcherProvider,
      a_2 userInteractorProvider,
      a_2 switchUserTypeUseCaseProvider,
      a_2 dayPassUseCaseProvider,
      a_2 sessionManagerProvider,
      a_2 portalRepositoryProvider,
      a_2 analyticsProvider) {
    this.dispatcherProvider = dispatcherProvider;
    this.userInteractorProvider = userInteractorProvider;
    this.switchUserTypeUseCaseProvider = switchUserTypeUseCaseProvider;
    this.dayPassUseCaseProvider = dayPassUseCaseProvider;
    this.sessionManagerProvider = sessionManagerProvider;
    this.portalRepositoryProvider = portalRepositoryProvider;
    this.analyticsProvider = analyticsProvider;
  }

  public static DayPassFactory create(a_2 dispatcherProvider,
      a_2 userInteractorProvider,
      a_2 switchUserTypeUseCaseProvider,
      a_2 dayPassUseCaseProvider,
      a_2 sessionManagerProvider,
      a_2 portalRepositoryProvider, a_2 analyticsProvider) {
    return new DayPassFactory(dispatcherProvider, userInteractorProvider, switchUserTypeUseCaseProvider, dayPassUseCaseProvider, sessionManagerProvider, portalRepositoryProvider, analyticsProvider);
  }

  public static AccountSwitchPresenter newInstance(K_2 dispatcher,
      UserInteractor userInteractor, SwitchOAUserTypeUseCase switchOAUserTypeUseCase,
      GetDayPassConsumptionStatusAndSwitchPortalUseCase dayPassUseCase,
      UserSessionHandler sessionManager, UserDomainMapper portalRepository,
      AnalyticsTracker analytics) {
    return new AccountSwitchPresenter(dispatcher, userInteractor, switchOAUserTypeUseCase, dayPassUseCase, sessionManager, portalRepository, analytics);
  }

  @Override
  public AccountSwitchPresenter get() {
    // Each value is cast to its constructor parameter type. A source yielding another type throws
    // ClassCastException.
    return newInstance((K_2) dispatcherProvider.get(), (UserInteractor) userInteractorProvider.get(), (SwitchOAUserTypeUseCase) switchUserTypeUseCaseProvider.get(), (GetDayPassConsumptionStatusAndSwitchPortalUseCase) dayPassUseCaseProvider.get(), (UserSessionHandler) sessionManagerProvider.get(), (UserDomainMapper) portalRepositoryProvider.get(), (AnalyticsTracker) analyticsProvider.get());
  }
}
