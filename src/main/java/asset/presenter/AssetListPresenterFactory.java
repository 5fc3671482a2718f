package asset.presenter;

import al.a_2;

import app.analytics2.AnalyticsTracker;

import android.content.Context;

import com.talnero.helpdesk.domain.asset.interactor.AssetInteractor;
import com.talnero.helpdesk.domain.user.interactor.UserInteractor;

import config.AppConfig;

import converter.AssetListItemConverter;
import app.asset.converter.AssetTypeMapper;
import app.asset.converter.CiTypeConverter;

import pd.c_2;

/**
 * Factory for {@link AssetListPresenter}.
 */
public final class AssetListPresenterFactory implements c_2<AssetListPresenter> {
  /**
   * get() asks each of these providers for a value on every call, so each presenter gets whatever
   * the providers hand out at that moment.
   */
  private final a_2<Context> contextProvider;
  private final a_2<UserInteractor> userInteractorProvider;
  private final a_2<AssetInteractor> assetInteractorProvider;
  private final a_2<AppConfig> appConfigProvider;
  private final a_2<AnalyticsTracker> analyticsProvider;
  private final a_2<AssetTypeMapper> assetTypeMapperProvider;
  private final a_2<CiTypeConverter> ciTypeConverterProvider;
  private final a_2<AssetListItemConverter> assetListItemConverterProvider;

  /**
   * Only stores the providers. No dependency is requested until get() runs.
   */
  public AssetListPresenterFactory(a_2<Context> contextProvider, a_2<UserInteractor> userInteractorProvider, a_2<AssetInteractor> assetInteractorProvider, a_2<AppConfig> appConfigProvider, a_2<AnalyticsTracker> analyticsProvider, a_2<AssetTypeMapper> assetTypeMapperProvider, a_2<CiTypeConverter> ciTypeConverterProvider, a_2<AssetListItemConverter> assetListItemConverterProvider) {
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
    // Provider order mirrors the AssetListPresenter constructor. Every parameter type differs, so
    // a reordering fails to compile instead of silently mixing dependencies.
    return new AssetListPresenter(contextProvider.get(), userInteractorProvider.get(), assetInteractorProvider.get(), appConfigProvider.get(), analyticsProvider.get(), assetTypeMapperProvider.get(), ciTypeConverterProvider.get(), assetListItemConverterProvider.get());
  }

  /**
   * Creates a new instance of this factory given the right parameters.
   */
  public static AssetListPresenterFactory create(a_2<Context> contextProvider, a_2<UserInteractor> userInteractorProvider, a_2<AssetInteractor> assetInteractorProvider, a_2<AppConfig> appConfigProvider, a_2<AnalyticsTracker> analyticsProvider, a_2<AssetTypeMapper> assetTypeMapperProvider, a_2<CiTypeConverter> ciTypeConverterProvider, a_2<AssetListItemConverter> assetListItemConverterProvider) {
    // Equivalent to calling the constructor. It only forwards the eight providers in the same
    // order.
    return new AssetListPresenterFactory(contextProvider, userInteractorProvider, assetInteractorProvider, appConfigProvider, analyticsProvider, assetTypeMapperProvider, ciTypeConverterProvider, assetListItemConverterProvider);
  }

  /**
   * Creates a new instance of {@link AssetListPresenter}.
   */
  public static AssetListPresenter newPresenter(Context context, UserInteractor userInteractor, AssetInteractor assetInteractor, AppConfig appConfig, AnalyticsTracker analytics, AssetTypeMapper assetTypeMapper, CiTypeConverter ciTypeConverter, AssetListItemConverter assetListItemConverter) {
    // Skips the providers entirely, for callers that already hold every dependency.
    return new AssetListPresenter(context, userInteractor, assetInteractor, appConfig, analytics, assetTypeMapper, ciTypeConverter, assetListItemConverter);
  }
}
