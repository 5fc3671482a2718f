/*
 * Supplies AssetSearchPresenter instances to dependency injection from four providers, resolving
 * each on every get() call and passing the values by position to the presenter constructor;
 * create() wraps providers, and newPresenter() builds from resolved values.
 */
package asset.presenter;

import javax.inject.Provider;

import app.analytics2.AnalyticsTracker;

import com.talnero.helpdesk.domain.asset.interactor.AssetInteractor;
import com.talnero.helpdesk.domain.user.interactor.UserInteractor;

import app.asset.converter.CiItemConverter;

import dagger.internal.Factory;

/**
 * Factory for {@link AssetSearchPresenter}.
 */
public final class AssetSearchPresenterFactory implements Factory<AssetSearchPresenter> {
  /**
   * One provider per constructor argument, in the order get() uses them: user and asset
   * interactors, the CIItem converter, then analytics.
   */
  private final Provider<UserInteractor> userInteractorProvider;
  private final Provider<AssetInteractor> assetInteractorProvider;
  private final Provider<CiItemConverter> ciItemMapperProvider;
  private final Provider<AnalyticsTracker> analyticsProvider;

  public AssetSearchPresenterFactory(Provider<UserInteractor> userInteractorProvider,
      Provider<AssetInteractor> assetInteractorProvider,
      Provider<CiItemConverter> ciItemMapperProvider,
      Provider<AnalyticsTracker> analyticsProvider) {
    this.userInteractorProvider = userInteractorProvider;
    this.assetInteractorProvider = assetInteractorProvider;
    this.ciItemMapperProvider = ciItemMapperProvider;
    this.analyticsProvider = analyticsProvider;
  }

  @Override
  public AssetSearchPresenter get() {
    // Builds a new presenter per call; it has no query subject until a view attaches and no search
    // until onQueryChanged runs.
    return new AssetSearchPresenter(userInteractorProvider.get(), assetInteractorProvider.get(), ciItemMapperProvider.get(), analyticsProvider.get());
  }

  /**
   * Creates a new instance of this factory given the right parameters.
   */
  public static AssetSearchPresenterFactory create(
      Provider<UserInteractor> userInteractorProvider,
      Provider<AssetInteractor> assetInteractorProvider,
      Provider<CiItemConverter> ciItemMapperProvider,
      Provider<AnalyticsTracker> analyticsProvider) {
    // Equivalent to the constructor with the same four providers.
    return new AssetSearchPresenterFactory(userInteractorProvider, assetInteractorProvider, ciItemMapperProvider, analyticsProvider);
  }

  /**
   * Creates a new instance of {@link AssetSearchPresenter}.
   */
  public static AssetSearchPresenter newPresenter(UserInteractor userInteractor,
      AssetInteractor assetInteractor, CiItemConverter ciItemMapper, AnalyticsTracker analytics) {
    // No provider lookups; the caller owns each dependency passed in.
    return new AssetSearchPresenter(userInteractor, assetInteractor, ciItemMapper, analytics);
  }
}
