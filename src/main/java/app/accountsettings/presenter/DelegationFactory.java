/*
 * Dagger factory that assembles a MultiAccountPresenter from five providers, one of them an
 * Android Context. The providers are only stored at construction. get() resolves all five, casts
 * them and passes them through newInstance to the presenter constructor, giving a new presenter on
 * each call.
 */
package app.accountsettings.presenter;

import javax.inject.Provider;

import android.content.Context;

import app.analytics2.AnalyticsTracker;
import app.core.UserSessionHandler;
import app.mapping5.UserDomainMapper;

import com.talnero.helpdesk.domain.user.interactor.UserInteractor;

import dagger.internal.Factory;

public final class DelegationFactory implements Factory {
  /**
   * Held untyped, so the cast to the expected type happens in get(), and a mismatch surfaces there
   * as ClassCastException.
   */
  private final Provider userInteractorProvider;

  private final Provider sessionManagerProvider;

  private final Provider contextProvider;

  private final Provider portalRepositoryProvider;

  private final Provider analyticsProvider;

  public DelegationFactory(Provider userInteractorProvider,
      Provider sessionManagerProvider, Provider contextProvider,
      Provider portalRepositoryProvider, Provider analyticsProvider) {
    this.userInteractorProvider = userInteractorProvider;
    this.sessionManagerProvider = sessionManagerProvider;
    this.contextProvider = contextProvider;
    this.portalRepositoryProvider = portalRepositoryProvider;
    this.analyticsProvider = analyticsProvider;
  }

  public static DelegationFactory create(Provider userInteractorProvider,
      Provider sessionManagerProvider, Provider contextProvider,
      Provider portalRepositoryProvider, Provider analyticsProvider) {
    return new DelegationFactory(userInteractorProvider, sessionManagerProvider, contextProvider, portalRepositoryProvider, analyticsProvider);
  }

  /**
   * Positional pass-through to the MultiAccountPresenter constructor. If that constructor's
   * parameter order changes, this call and the one in get() must change with it.
   */
  public static MultiAccountPresenter newInstance(UserInteractor userInteractor,
      UserSessionHandler sessionManager, Context context, UserDomainMapper portalRepository,
      AnalyticsTracker analytics) {
    return new MultiAccountPresenter(userInteractor, sessionManager, context, portalRepository, analytics);
  }

  @Override
  public MultiAccountPresenter get() {
    // Every provider is queried on each call, in argument order; the provider named
    // portalRepositoryProvider supplies a UserDomainMapper.
    return newInstance((UserInteractor) userInteractorProvider.get(), (UserSessionHandler) sessionManagerProvider.get(), (Context) contextProvider.get(), (UserDomainMapper) portalRepositoryProvider.get(), (AnalyticsTracker) analyticsProvider.get());
  }
}
