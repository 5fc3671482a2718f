package asset.presenter;

import al.a_2;

import app.analytics2.AnalyticsTracker;

import com.talnero.helpdesk.domain.asset.interactor.AssetInteractor;
import com.talnero.helpdesk.domain.user.interactor.UserInteractor;

import app.asset.converter.CIItemConverter;

import pd.c_2;

/**
 * Factory for {@link AssetSearchPresenter}.
 */
public final class AssetSearchPresenterFactory implements c_2<AssetSearchPresenter> {
  private final a_2<UserInteractor> userInteractorProvider;
  private final a_2<AssetInteractor> assetInteractorProvider;
  private final a_2<CIItemConverter> ciItemMapperProvider;
  private final a_2<AnalyticsTracker> analyticsProvider;

  public AssetSearchPresenterFactory(a_2<UserInteractor> userInteractorProvider,
      a_2<AssetInteractor> assetInteractorProvider,
      a_2<CIItemConverter> ciItemMapperProvider,
      a_2<AnalyticsTracker> analyticsProvider) {
    this.userInteractorProvider = userInteractorProvider;
    this.assetInteractorProvider = assetInteractorProvider;
    this.ciItemMapperProvider = ciItemMapperProvider;
    this.analyticsProvider = analyticsProvider;
  }

  @Override
  public AssetSearchPresenter get() {
    return new AssetSearchPresenter(userInteractorProvider.get(), assetInteractorProvider.get(), ciItemMapperProvider.get(), analyticsProvider.get());
  }

  /**
   * Creates a new instance of this factory given the right parameters.
   */
  public static AssetSearchPresenterFactory create(
      a_2<UserInteractor> userInteractorProvider,
      a_2<AssetInteractor> assetInteractorProvider,
      a_2<CIItemConverter> ciItemMapperProvider,
      a_2<AnalyticsTracker> analyticsProvider) {
    return new AssetSearchPresenterFactory(userInteractorProvider, assetInteractorProvider, ciItemMapperProvider, analyticsProvider);
  }

  /**
   * Creates a new instance of {@link AssetSearchPresenter}.
   */
  public static AssetSearchPresenter newPresenter(UserInteractor userInteractor,
      AssetInteractor assetInteractor, CIItemConverter ciItemMapper, AnalyticsTracker analytics) {
    return new AssetSearchPresenter(userInteractor, assetInteractor, ciItemMapper, analytics);
  }
}
