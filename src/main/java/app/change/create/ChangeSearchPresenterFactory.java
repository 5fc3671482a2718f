package app.change.create;

import app.analytics2.AnalyticsTracker;

import app.change.di.ChangeItemMapper;

import al.a_2;

import com.talnero.helpdesk.domain.change.interactor.ChangeInteractor;
import com.talnero.helpdesk.domain.user.interactor.UserInteractor;

import pd.c_2;

/**
 * Builds ChangeSearchPresenter. get() reads all four providers on each call and returns a new
 * presenter each time.
 */
public final class ChangeSearchPresenterFactory implements c_2 {
  private final a_2 userInteractorProvider;

  private final a_2 changeInteractorProvider;

  private final a_2 mapperProvider;

  private final a_2 analyticsProvider;

  public ChangeSearchPresenterFactory(a_2 userInteractorProvider, a_2 changeInteractorProvider, a_2 mapperProvider, a_2 analyticsProvider) {
    this.userInteractorProvider = userInteractorProvider;
    this.changeInteractorProvider = changeInteractorProvider;
    this.mapperProvider = mapperProvider;
    this.analyticsProvider = analyticsProvider;
  }

  public static ChangeSearchPresenterFactory create(a_2 userInteractorProvider,
      a_2 changeInteractorProvider, a_2 mapperProvider,
      a_2 analyticsProvider) {
    return new ChangeSearchPresenterFactory(userInteractorProvider, changeInteractorProvider, mapperProvider, analyticsProvider);
  }

  public static ChangeSearchPresenter newInstance(UserInteractor userInteractor,
      ChangeInteractor changeInteractor, ChangeItemMapper changeMapper, AnalyticsTracker analytics) {
    return new ChangeSearchPresenter(userInteractor, changeInteractor, changeMapper, analytics);
  }

  @Override
  public ChangeSearchPresenter get() {
    // Providers map by position to UserInteractor, ChangeInteractor, ChangeItemMapper and
    // AnalyticsTracker. A provider yielding another type fails its cast.
    return newInstance((UserInteractor) userInteractorProvider.get(), (ChangeInteractor) changeInteractorProvider.get(), (ChangeItemMapper) mapperProvider.get(), (AnalyticsTracker) analyticsProvider.get());
  }
}
