package asset.presenter;

import app.asset.converter.CiItemConverter;

import al.a_2;

import com.talnero.helpdesk.domain.asset.interactor.AssetInteractor;
import com.talnero.helpdesk.domain.user.interactor.UserInteractor;

import java.util.List;

import pd.c_2;

/**
 * Provider-backed factory. Every get() calls each of the five providers again and builds a new
 * presenter, so this factory holds no presenter itself.
 */
public final class AssetCiListPresenterFactory implements c_2<AssetCiListPresenter> {
  private final a_2<UserInteractor> userInteractorProvider;

  private final a_2<AssetInteractor> assetInteractorProvider;

  private final a_2<CiItemConverter> mapperProvider;

  private final a_2<String> barcodeProvider;

  private final a_2<List> ciListProvider;

  public AssetCiListPresenterFactory(a_2<UserInteractor> userInteractorProvider,
      a_2<AssetInteractor> assetInteractorProvider,
      a_2<CiItemConverter> mapperProvider,
      a_2<String> barcodeProvider, a_2<List> ciListProvider) {
    this.userInteractorProvider = userInteractorProvider;
    this.assetInteractorProvider = assetInteractorProvider;
    this.mapperProvider = mapperProvider;
    this.barcodeProvider = barcodeProvider;
    this.ciListProvider = ciListProvider;
  }

  @Override
  public AssetCiListPresenter get() {
    // Arguments follow the presenter constructor order; the two String and List values are told
    // apart only by position.
    return createPresenter(
        userInteractorProvider.get(),
        assetInteractorProvider.get(),
        mapperProvider.get(),
        barcodeProvider.get(),
        ciListProvider.get());
  }

  public static AssetCiListPresenterFactory create(
      a_2<UserInteractor> userInteractorProvider,
      a_2<AssetInteractor> assetInteractorProvider,
      a_2<CiItemConverter> mapperProvider,
      a_2<String> barcodeProvider, a_2<List> ciListProvider) {
    return new AssetCiListPresenterFactory(
        userInteractorProvider,
        assetInteractorProvider,
        mapperProvider,
        barcodeProvider,
        ciListProvider);
  }

  /**
   * Builds a presenter from values that are already resolved, without going through the providers.
   */
  public static AssetCiListPresenter createPresenter(UserInteractor userInteractor,
      AssetInteractor assetInteractor, CiItemConverter mapper, String barcode, List ciList) {
    return new AssetCiListPresenter(userInteractor, assetInteractor, mapper, barcode, ciList);
  }
}
