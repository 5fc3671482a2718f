package app.accountsettings.presenter;

import al.a_2;

import android.content.Context;

import app.analytics2.AnalyticsTracker;
import app.core.UserSessionHandler;
import app.mapping5.UserDomainMapper;

import com.talnero.helpdesk.domain.user.interactor.UserInteractor;

import pd.c_2;

/**
 * get() builds a new MultiAccountPresenter on every call; the five sources are held in constructor
 * order.
 */
public final class DelegationFactory implements c_2 {
  private final a_2 userInteractorProvider;

  private final a_2 sessionManagerProvider;

  private final a_2 contextProvider;

  private final a_2 portalRepositoryProvider;

  private final a_2 analyticsProvider;

  public DelegationFactory(a_2 userInteractorProvider,
      a_2 sessionManagerProvider, a_2 contextProvider,
      a_2 portalRepositoryProvider, a_2 analyticsProvider) {
    this.userInteractorProvider = userInteractorProvider;
    this.sessionManagerProvider = sessionManagerProvider;
    this.contextProvider = contextProvider;
    this.portalRepositoryProvider = portalRepositoryProvider;
    this.analyticsProvider = analyticsProvider;
  }

  public static DelegationFactory create(a_2 userInteractorProvider,
      a_2 sessionManagerProvider, a_2 contextProvider,
      a_2 portalRepositoryProvider, a_2 analyticsProvider) {
    return new DelegationFactory(userInteractorProvider, sessionManagerProvider, contextProvider, portalRepositoryProvider, analyticsProvider);
  }

  public static MultiAccountPresenter newInstance(UserInteractor userInteractor,
      UserSessionHandler sessionManager, Context context, UserDomainMapper portalRepository,
      AnalyticsTracker analytics) {
    return new MultiAccountPresenter(userInteractor, sessionManager, context, portalRepository, analytics);
  }

  @Override
  public MultiAccountPresenter get() {
    // The order is user interactor, session handler, context, portal mapper, analytics. Wrongly
    // typed sources throw ClassCastException on cast.
    return newInstance((UserInteractor) userInteractorProvider.get(), (UserSessionHandler) sessionManagerProvider.get(), (Context) contextProvider.get(), (UserDomainMapper) portalRepositoryProvider.get(), (AnalyticsTracker) analyticsProvider.get());
  }
}
