/*
 * Supplies AssetAssociationsPresenter instances to dependency injection. The factory keeps seven
 * providers, and every get() pulls one fresh value from each and passes them by position to the
 * presenter constructor. The provider fields, the constructor parameters and the presenter's own
 * parameter list must therefore stay in the same order. create() only wraps a set of providers in
 * a factory, while newPresenter() skips providers and builds a presenter from values the caller
 * already holds.
 */
package asset.presenter;

import javax.inject.Provider;

import app.analytics2.AnalyticsTracker;

import assetdetail.AssetAssociationMapper;

import com.talnero.helpdesk.domain.asset.interactor.AssetInteractor;
import com.talnero.helpdesk.domain.user.interactor.UserInteractor;

import app.asset.converter.AssetAssociationItemConverter;
import app.asset.converter.AssetDetailAssociationViewModelConverter;

import dagger.internal.Factory;

/**
 * Factory for {@link AssetAssociationsPresenter}.
 */
public final class AssetAssociationPresenterFactory2
    implements Factory<AssetAssociationsPresenter> {
  /**
   * One provider per presenter constructor argument. The names do not match the types they carry:
   * for example, assetAssociationMapperProvider yields the AssetAssociationItemConverter that the
   * presenter stores as associationMapper.
   */
  private final Provider<UserInteractor> userInteractorProvider;
  private final Provider<AssetInteractor> assetInteractorProvider;
  private final Provider<AnalyticsTracker> analyticsProvider;
  private final Provider<AssetAssociationItemConverter> assetAssociationMapperProvider;
  private final Provider<AssetDetailAssociationViewModelConverter> associationLoaderProvider;
  private final Provider<AssetAssociationMapper> associationHelperProvider;
  /**
   * Yields the asset id the presenter loads associations for; the presenter's page loading returns
   * early while this id is empty.
   */
  private final Provider<String> assetIdProvider;

  public AssetAssociationPresenterFactory2(
      Provider<UserInteractor> userInteractorProvider,
      Provider<AssetInteractor> assetInteractorProvider,
      Provider<AnalyticsTracker> analyticsProvider,
      Provider<AssetAssociationItemConverter> assetAssociationMapperProvider,
      Provider<AssetDetailAssociationViewModelConverter> associationLoaderProvider,
      Provider<AssetAssociationMapper> associationHelperProvider,
      Provider<String> assetIdProvider) {
    this.userInteractorProvider = userInteractorProvider;
    this.assetInteractorProvider = assetInteractorProvider;
    this.analyticsProvider = analyticsProvider;
    this.assetAssociationMapperProvider = assetAssociationMapperProvider;
    this.associationLoaderProvider = associationLoaderProvider;
    this.associationHelperProvider = associationHelperProvider;
    this.assetIdProvider = assetIdProvider;
  }

  @Override
  public AssetAssociationsPresenter get() {
    // Each call resolves all seven providers again, so whether two presenters share a dependency
    // depends on how each provider is scoped, not on this factory.
    return new AssetAssociationsPresenter(
        userInteractorProvider.get(),
        assetInteractorProvider.get(),
        analyticsProvider.get(),
        assetAssociationMapperProvider.get(),
        associationLoaderProvider.get(),
        associationHelperProvider.get(),
        assetIdProvider.get());
  }

  /**
   * Creates a new instance of this factory given the right parameters.
   */
  public static AssetAssociationPresenterFactory2 create(
      Provider<UserInteractor> userInteractorProvider,
      Provider<AssetInteractor> assetInteractorProvider,
      Provider<AnalyticsTracker> analyticsProvider,
      Provider<AssetAssociationItemConverter> assetAssociationMapperProvider,
      Provider<AssetDetailAssociationViewModelConverter> associationLoaderProvider,
      Provider<AssetAssociationMapper> associationHelperProvider,
      Provider<String> assetIdProvider) {
    return new AssetAssociationPresenterFactory2(userInteractorProvider, assetInteractorProvider,
        analyticsProvider, assetAssociationMapperProvider, associationLoaderProvider, associationHelperProvider, assetIdProvider);
  }

  /**
   * Creates a new instance of {@link AssetAssociationsPresenter}.
   */
  public static AssetAssociationsPresenter newPresenter(
      UserInteractor userInteractor,
      AssetInteractor assetInteractor,
      AnalyticsTracker analytics,
      AssetAssociationItemConverter assetAssociationMapper,
      AssetDetailAssociationViewModelConverter associationLoader,
      AssetAssociationMapper associationHelper,
      String assetId) {
    // Same argument order as get(), but with no provider lookups, so the caller owns every
    // dependency passed in.
    return new AssetAssociationsPresenter(
        userInteractor, assetInteractor, analytics, assetAssociationMapper, associationLoader, associationHelper, assetId);
  }
}
