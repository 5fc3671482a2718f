/*
 * Dagger factory that builds a new ChangeSearchPresenter on each get call from four providers. The
 * constructor and create only store them; get reads each provider, casts its value, and passes
 * them in order to newInstance.
 */
package app.change.create;

import app.analytics2.AnalyticsTracker;

import app.change.di.ChangeItemMapper;

import javax.inject.Provider;

import com.talnero.helpdesk.domain.change.interactor.ChangeInteractor;
import com.talnero.helpdesk.domain.user.interactor.UserInteractor;

import dagger.internal.Factory;

/**
 * Factory and Provider are raw types, so the casts in get are where a wrongly typed provider would
 * fail.
 */
public final class ChangeSearchPresenterFactory implements Factory {
  private final Provider userInteractorProvider;

  private final Provider changeInteractorProvider;

  private final Provider mapperProvider;

  private final Provider analyticsProvider;

  public ChangeSearchPresenterFactory(Provider userInteractorProvider, Provider changeInteractorProvider, Provider mapperProvider, Provider analyticsProvider) {
    this.userInteractorProvider = userInteractorProvider;
    this.changeInteractorProvider = changeInteractorProvider;
    this.mapperProvider = mapperProvider;
    this.analyticsProvider = analyticsProvider;
  }

  public static ChangeSearchPresenterFactory create(Provider userInteractorProvider,
      Provider changeInteractorProvider, Provider mapperProvider,
      Provider analyticsProvider) {
    return new ChangeSearchPresenterFactory(userInteractorProvider, changeInteractorProvider, mapperProvider, analyticsProvider);
  }

  /**
   * Builds the presenter directly, for callers that already hold the four values.
   */
  public static ChangeSearchPresenter newInstance(UserInteractor userInteractor,
      ChangeInteractor changeInteractor, ChangeItemMapper changeMapper, AnalyticsTracker analytics) {
    return new ChangeSearchPresenter(userInteractor, changeInteractor, changeMapper, analytics);
  }

  @Override
  public ChangeSearchPresenter get() {
    // Here each provider feeds the argument its name suggests: user interactor, change interactor,
    // ChangeItemMapper and AnalyticsTracker, in that order.
    return newInstance((UserInteractor) userInteractorProvider.get(), (ChangeInteractor) changeInteractorProvider.get(), (ChangeItemMapper) mapperProvider.get(), (AnalyticsTracker) analyticsProvider.get());
  }
}
