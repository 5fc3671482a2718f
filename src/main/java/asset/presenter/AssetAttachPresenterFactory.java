/*
 * Builds AssetAttachPresenter instances from injected providers. get reads a fresh value from each
 * of the ten providers on every call and passes them to createPresenter, so every call yields a
 * new presenter and nothing is cached here. create only wraps the providers in a new factory,
 * while createPresenter builds a presenter from plain values without any providers.
 */
package asset.presenter;

import app.asset.converter.CiItemConverter;

import javax.inject.Provider;

import app.analytics2.AnalyticsTracker;

import app.modules.repository.ModuleRepository;

import account.ModuleType2;

import com.talnero.helpdesk.domain.asset.interactor.AssetInteractor;
import com.talnero.helpdesk.domain.user.interactor.UserInteractor;

import java.util.List;

import dagger.internal.Factory;

public final class AssetAttachPresenterFactory implements Factory<AssetAttachPresenter> {
  private final Provider<UserInteractor> userInteractorProvider;

  private final Provider<AssetInteractor> assetInteractorProvider;

  /**
   * Supplies the presenter's ModuleRepository, which is used for attach requests when ASSET_API_V2
   * is enabled.
   */
  private final Provider<ModuleRepository> flutterRepositoryProvider;

  private final Provider<AnalyticsTracker> analyticsProvider;

  private final Provider<CiItemConverter> ciItemMapperProvider;

  private final Provider<ModuleType2> moduleSourceProvider;

  private final Provider<String> ownerIdProvider;

  /**
   * Its value becomes the presenter's scannedLabel argument.
   */
  private final Provider<String> scanCodeProvider;

  /**
   * Raw list of already associated items whose display IDs the presenter filters out of results.
   * selectedCisProvider only matters when this yields null.
   */
  private final Provider<List> linkedCisProvider;

  private final Provider<List> selectedCisProvider;

  public AssetAttachPresenterFactory(Provider<UserInteractor> userInteractorProvider,
      Provider<AssetInteractor> assetInteractorProvider,
      Provider<ModuleRepository> flutterRepositoryProvider,
      Provider<AnalyticsTracker> analyticsProvider,
      Provider<CiItemConverter> ciItemMapperProvider,
      Provider<ModuleType2> moduleSourceProvider,
      Provider<String> ownerIdProvider,
      Provider<String> scanCodeProvider,
      Provider<List> linkedCisProvider,
      Provider<List> selectedCisProvider) {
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
    // Argument order must match the constructor exactly. Two Strings and two Lists share types, so
    // a swap would still compile but mix the owner ID with the scanned label, or linked with
    // selected items.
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
      Provider<UserInteractor> userInteractorProvider,
      Provider<AssetInteractor> assetInteractorProvider,
      Provider<ModuleRepository> flutterRepositoryProvider,
      Provider<AnalyticsTracker> analyticsProvider,
      Provider<CiItemConverter> ciItemMapperProvider,
      Provider<ModuleType2> moduleSourceProvider,
      Provider<String> ownerIdProvider,
      Provider<String> scanCodeProvider,
      Provider<List> linkedCisProvider,
      Provider<List> selectedCisProvider) {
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
   * Plain constructor call with no injection; get delegates here so both paths build the presenter
   * the same way.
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
