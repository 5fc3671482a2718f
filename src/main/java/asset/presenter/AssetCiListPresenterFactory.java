/*
 * Builds AssetCiListPresenter instances from injected providers. get reads each of the five
 * providers on every call and creates a new presenter, create wraps providers in a new factory,
 * and createPresenter works from plain values.
 */
package asset.presenter;

import app.asset.converter.CiItemConverter;

import javax.inject.Provider;

import com.talnero.helpdesk.domain.asset.interactor.AssetInteractor;
import com.talnero.helpdesk.domain.user.interactor.UserInteractor;

import java.util.List;

import dagger.internal.Factory;

public final class AssetCiListPresenterFactory implements Factory<AssetCiListPresenter> {
  private final Provider<UserInteractor> userInteractorProvider;

  private final Provider<AssetInteractor> assetInteractorProvider;

  private final Provider<CiItemConverter> mapperProvider;

  /**
   * Supplies the barcode whose later result pages the presenter requests.
   */
  private final Provider<String> barcodeProvider;

  /**
   * Supplies the raw list shown first by showInitialAssets.
   */
  private final Provider<List> ciListProvider;

  public AssetCiListPresenterFactory(Provider<UserInteractor> userInteractorProvider,
      Provider<AssetInteractor> assetInteractorProvider,
      Provider<CiItemConverter> mapperProvider,
      Provider<String> barcodeProvider, Provider<List> ciListProvider) {
    this.userInteractorProvider = userInteractorProvider;
    this.assetInteractorProvider = assetInteractorProvider;
    this.mapperProvider = mapperProvider;
    this.barcodeProvider = barcodeProvider;
    this.ciListProvider = ciListProvider;
  }

  @Override
  public AssetCiListPresenter get() {
    // Provider values are read fresh on each call and passed in constructor order, so each
    // presenter reflects the providers' current values.
    return createPresenter(
        userInteractorProvider.get(),
        assetInteractorProvider.get(),
        mapperProvider.get(),
        barcodeProvider.get(),
        ciListProvider.get());
  }

  public static AssetCiListPresenterFactory create(
      Provider<UserInteractor> userInteractorProvider,
      Provider<AssetInteractor> assetInteractorProvider,
      Provider<CiItemConverter> mapperProvider,
      Provider<String> barcodeProvider, Provider<List> ciListProvider) {
    return new AssetCiListPresenterFactory(
        userInteractorProvider,
        assetInteractorProvider,
        mapperProvider,
        barcodeProvider,
        ciListProvider);
  }

  public static AssetCiListPresenter createPresenter(UserInteractor userInteractor,
      AssetInteractor assetInteractor, CiItemConverter mapper, String barcode, List ciList) {
    return new AssetCiListPresenter(userInteractor, assetInteractor, mapper, barcode, ciList);
  }
}
