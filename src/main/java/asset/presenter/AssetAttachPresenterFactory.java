package asset.presenter;

import app.asset.converter.CiItemConverter;

import al.a_2;

import app.analytics2.AnalyticsTracker;

import app.modules.repository.ModuleRepository;

import account.ModuleType2;

import com.talnero.helpdesk.domain.asset.interactor.AssetInteractor;
import com.talnero.helpdesk.domain.user.interactor.UserInteractor;

import java.util.List;

import pd.c_2;

/**
 * Provider-backed factory. Every get() calls all ten providers again and builds a new
 * AssetAttachPresenter.
 */
public final class AssetAttachPresenterFactory implements c_2<AssetAttachPresenter> {
  private final a_2<UserInteractor> userInteractorProvider;

  private final a_2<AssetInteractor> assetInteractorProvider;

  /**
   * Supplies the ModuleRepository used only by the ASSET_API_V2 attach path.
   */
  private final a_2<ModuleRepository> flutterRepositoryProvider;

  private final a_2<AnalyticsTracker> analyticsProvider;

  private final a_2<CiItemConverter> ciItemMapperProvider;

  private final a_2<ModuleType2> moduleSourceProvider;

  private final a_2<String> ownerIdProvider;

  /**
   * Feeds the presenter's scannedLabel. The barcode used for paging is set later, by searchAsset.
   */
  private final a_2<String> scanCodeProvider;

  /**
   * Both lists are always passed. The presenter excludes by linkedCis whenever it is non-null and
   * falls back to selectedCis only otherwise.
   */
  private final a_2<List> linkedCisProvider;

  private final a_2<List> selectedCisProvider;

  public AssetAttachPresenterFactory(a_2<UserInteractor> userInteractorProvider,
      a_2<AssetInteractor> assetInteractorProvider,
      a_2<ModuleRepository> flutterRepositoryProvider,
      a_2<AnalyticsTracker> analyticsProvider,
      a_2<CiItemConverter> ciItemMapperProvider,
      a_2<ModuleType2> moduleSourceProvider,
      a_2<String> ownerIdProvider,
      a_2<String> scanCodeProvider,
      a_2<List> linkedCisProvider,
      a_2<List> selectedCisProvider) {
    this.userInteractorProvider = userInteractorProvider;
    this.assetInteractorProvider = assetInteractorProvider;
    this.flutterRepositoryProvider = flutterRepositoryProvider;
    this.analyticsProvider = analyticsProvider;
    this.ciItemMapperProvider = ciItemMapperProvider;
    this.moduleSourceProvider = moduleSourceProvider;
    this.ownerIdProvider = ownerIdProvider;
    this.scanCodeProvider = scanCodeProvider;
    this.linkedCisProvider = linkedCisProvider;
    this.selectedCisProvider = selectedCisProvider;
  }

  @Override
  public AssetAttachPresenter get() {
    // Order must match the presenter constructor: the repository is third and analytics fourth.
    // The two List providers and the two String providers can be swapped without any compile
    // error, since each pair shares a type.
    return createPresenter(
        userInteractorProvider.get(),
        assetInteractorProvider.get(),
        flutterRepositoryProvider.get(),
        analyticsProvider.get(),
        ciItemMapperProvider.get(),
        moduleSourceProvider.get(),
        ownerIdProvider.get(),
        scanCodeProvider.get(),
        linkedCisProvider.get(),
        selectedCisProvider.get());
  }

  public static AssetAttachPresenterFactory create(
      a_2<UserInteractor> userInteractorProvider,
      a_2<AssetInteractor> assetInteractorProvider,
      a_2<ModuleRepository> flutterRepositoryProvider,
      a_2<AnalyticsTracker> analyticsProvider,
      a_2<CiItemConverter> ciItemMapperProvider,
      a_2<ModuleType2> moduleSourceProvider,
      a_2<String> ownerIdProvider,
      a_2<String> scanCodeProvider,
      a_2<List> linkedCisProvider,
      a_2<List> selectedCisProvider) {
    return new AssetAttachPresenterFactory(
        userInteractorProvider,
        assetInteractorProvider,
        flutterRepositoryProvider,
        analyticsProvider,
        ciItemMapperProvider,
        moduleSourceProvider,
        ownerIdProvider,
        scanCodeProvider,
        linkedCisProvider,
        selectedCisProvider);
  }

  /**
   * Builds a presenter from values that are already resolved, without going through the providers.
   */
  public static AssetAttachPresenter createPresenter(UserInteractor userInteractor,
      AssetInteractor assetInteractor, ModuleRepository flutterRepository,
      AnalyticsTracker analytics, CiItemConverter ciItemMapper, ModuleType2 moduleSource,
      String ownerId, String scanCode, List linkedCis, List selectedCis) {
    return new AssetAttachPresenter(
        userInteractor,
        assetInteractor,
        flutterRepository,
        analytics,
        ciItemMapper,
        moduleSource,
        ownerId,
        scanCode,
        linkedCis,
        selectedCis);
  }
}
