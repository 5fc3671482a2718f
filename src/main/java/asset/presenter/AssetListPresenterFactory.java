/*
 * Supplies AssetListPresenter instances to dependency injection from eight providers. get()
 * resolves every provider once per call and passes the values in a fixed order to the presenter
 * constructor, so field order, constructor order and the presenter's parameter list have to agree.
 * create() wraps providers in a factory, and newPresenter() builds a presenter straight from
 * values already resolved.
 */
package asset.presenter;

import javax.inject.Provider;

import app.analytics2.AnalyticsTracker;

import android.content.Context;

import com.talnero.helpdesk.domain.asset.interactor.AssetInteractor;
import com.talnero.helpdesk.domain.user.interactor.UserInteractor;

import config.AppConfig;

import converter.AssetListItemConverter;
import app.asset.converter.AssetTypeMapper;
import app.asset.converter.CiTypeConverter;

import dagger.internal.Factory;

/**
 * Factory for {@link AssetListPresenter}.
 */
public final class AssetListPresenterFactory implements Factory<AssetListPresenter> {
  /**
   * One provider for each presenter constructor argument, from the Android Context through the
   * AssetListItemConverter, in the order get() consumes them.
   */
  private final Provider<Context> contextProvider;
  private final Provider<UserInteractor> userInteractorProvider;
  private final Provider<AssetInteractor> assetInteractorProvider;
  private final Provider<AppConfig> appConfigProvider;
  private final Provider<AnalyticsTracker> analyticsProvider;
  private final Provider<AssetTypeMapper> assetTypeMapperProvider;
  private final Provider<CiTypeConverter> ciTypeConverterProvider;
  private final Provider<AssetListItemConverter> assetListItemConverterProvider;

  /**
   * Only stores the providers; nothing is resolved until get() is called, so a provider that fails
   * does so at get() time, not here.
   */
  public AssetListPresenterFactory(Provider<Context> contextProvider, Provider<UserInteractor> userInteractorProvider, Provider<AssetInteractor> assetInteractorProvider, Provider<AppConfig> appConfigProvider, Provider<AnalyticsTracker> analyticsProvider, Provider<AssetTypeMapper> assetTypeMapperProvider, Provider<CiTypeConverter> ciTypeConverterProvider, Provider<AssetListItemConverter> assetListItemConverterProvider) {
    this.contextProvider = contextProvider;
    this.userInteractorProvider = userInteractorProvider;
    this.assetInteractorProvider = assetInteractorProvider;
    this.appConfigProvider = appConfigProvider;
    this.analyticsProvider = analyticsProvider;
    this.assetTypeMapperProvider = assetTypeMapperProvider;
    this.ciTypeConverterProvider = ciTypeConverterProvider;
    this.assetListItemConverterProvider = assetListItemConverterProvider;
  }

  @Override
  public AssetListPresenter get() {
    // Every call builds a new presenter and resolves all eight providers again; whether presenters
    // share an instance depends on each provider's scope.
    return new AssetListPresenter(contextProvider.get(), userInteractorProvider.get(), assetInteractorProvider.get(), appConfigProvider.get(), analyticsProvider.get(), assetTypeMapperProvider.get(), ciTypeConverterProvider.get(), assetListItemConverterProvider.get());
  }

  /**
   * Creates a new instance of this factory given the right parameters.
   */
  public static AssetListPresenterFactory create(Provider<Context> contextProvider, Provider<UserInteractor> userInteractorProvider, Provider<AssetInteractor> assetInteractorProvider, Provider<AppConfig> appConfigProvider, Provider<AnalyticsTracker> analyticsProvider, Provider<AssetTypeMapper> assetTypeMapperProvider, Provider<CiTypeConverter> ciTypeConverterProvider, Provider<AssetListItemConverter> assetListItemConverterProvider) {
    // Equivalent to calling the constructor with the same eight providers.
    return new AssetListPresenterFactory(contextProvider, userInteractorProvider, assetInteractorProvider, appConfigProvider, analyticsProvider, assetTypeMapperProvider, ciTypeConverterProvider, assetListItemConverterProvider);
  }

  /**
   * Creates a new instance of {@link AssetListPresenter}.
   */
  public static AssetListPresenter newPresenter(Context context, UserInteractor userInteractor, AssetInteractor assetInteractor, AppConfig appConfig, AnalyticsTracker analytics, AssetTypeMapper assetTypeMapper, CiTypeConverter ciTypeConverter, AssetListItemConverter assetListItemConverter) {
    // Builds a presenter without providers, in the same argument order as get(), so the caller
    // supplies and owns each dependency.
    return new AssetListPresenter(context, userInteractor, assetInteractor, appConfig, analytics, assetTypeMapper, ciTypeConverter, assetListItemConverter);
  }
}
