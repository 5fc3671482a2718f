package asset.presenter;

import android.content.Context;

import app.analytics2.AnalyticsTracker;
import app.args.UserItem;
import app.asset.converter.CmdbRequestConverter;
import app.asset.mapper.AssetPropertyMapper;
import app.modules.repository.ModuleRepository;

import account.ModuleType2;

import al.a_2;

import com.talnero.helpdesk.domain.asset.interactor.AssetInteractor;
import com.talnero.helpdesk.domain.user.interactor.UserInteractor;

import pd.c_2;

/**
 * Builds AssociatedCIsPresenter from eleven providers. Each get() creates a new presenter and
 * calls get() on every provider once.
 */
public final class AssociatedCIsPresenterFactory implements c_2<AssociatedCIsPresenter> {
  private final a_2<Context> contextProvider;

  private final a_2<UserInteractor> userInteractorProvider;

  private final a_2<AssetInteractor> assetInteractorProvider;

  private final a_2<ModuleRepository> assetRepositoryProvider;

  private final a_2<AnalyticsTracker> analyticsProvider;

  private final a_2<CmdbRequestConverter> cmdbMapperProvider;

  private final a_2<AssetPropertyMapper> useCaseProvider;

  private final a_2<ModuleType2> moduleTypeProvider;

  private final a_2<String> moduleIdProvider;

  private final a_2<String> workspaceIdProvider;

  private final a_2<UserItem> ciFilterProvider;

  /**
   * Providers are only stored; none is read until get().
   */
  public AssociatedCIsPresenterFactory(a_2<Context> contextProvider,
      a_2<UserInteractor> userInteractorProvider,
      a_2<AssetInteractor> assetInteractorProvider,
      a_2<ModuleRepository> assetRepositoryProvider,
      a_2<AnalyticsTracker> analyticsProvider,
      a_2<CmdbRequestConverter> cmdbMapperProvider,
      a_2<AssetPropertyMapper> useCaseProvider,
      a_2<ModuleType2> moduleTypeProvider,
      a_2<String> moduleIdProvider, a_2<String> workspaceIdProvider,
      a_2<UserItem> ciFilterProvider) {
    this.contextProvider = contextProvider;
    this.userInteractorProvider = userInteractorProvider;
    this.assetInteractorProvider = assetInteractorProvider;
    this.assetRepositoryProvider = assetRepositoryProvider;
    this.analyticsProvider = analyticsProvider;
    this.cmdbMapperProvider = cmdbMapperProvider;
    this.useCaseProvider = useCaseProvider;
    this.moduleTypeProvider = moduleTypeProvider;
    this.moduleIdProvider = moduleIdProvider;
    this.workspaceIdProvider = workspaceIdProvider;
    this.ciFilterProvider = ciFilterProvider;
  }

  /**
   * Same as the constructor; takes the providers in the same order.
   */
  public static AssociatedCIsPresenterFactory create(
      a_2<Context> contextProvider,
      a_2<UserInteractor> userInteractorProvider,
      a_2<AssetInteractor> assetInteractorProvider,
      a_2<ModuleRepository> assetRepositoryProvider,
      a_2<AnalyticsTracker> analyticsProvider,
      a_2<CmdbRequestConverter> cmdbMapperProvider,
      a_2<AssetPropertyMapper> useCaseProvider,
      a_2<ModuleType2> moduleTypeProvider,
      a_2<String> moduleIdProvider, a_2<String> workspaceIdProvider,
      a_2<UserItem> ciFilterProvider) {
    return new AssociatedCIsPresenterFactory(contextProvider, userInteractorProvider, assetInteractorProvider, assetRepositoryProvider, analyticsProvider, cmdbMapperProvider, useCaseProvider, moduleTypeProvider, moduleIdProvider, workspaceIdProvider, ciFilterProvider);
  }

  /**
   * Creates the presenter directly without providers. The order must match
   * AssociatedCIsPresenter's constructor, where module type, module id, workspace id and filter
   * follow the mappers.
   */
  public static AssociatedCIsPresenter newInstance(Context context, UserInteractor userInteractor,
      AssetInteractor assetInteractor, ModuleRepository assetRepository,
      AnalyticsTracker analyticsTracker, CmdbRequestConverter cmdbRequestConverter,
      AssetPropertyMapper assetPropertyMapper, ModuleType2 moduleType, String moduleId,
      String workspaceId, UserItem ciFilter) {
    return new AssociatedCIsPresenter(context, userInteractor, assetInteractor, assetRepository, analyticsTracker, cmdbRequestConverter, assetPropertyMapper, moduleType, moduleId, workspaceId, ciFilter);
  }

  @Override
  public AssociatedCIsPresenter get() {
    // moduleIdProvider and workspaceIdProvider are both String providers, so swapping them would
    // still compile and pass the wrong ids.
    return newInstance(contextProvider.get(), userInteractorProvider.get(), assetInteractorProvider.get(), assetRepositoryProvider.get(), analyticsProvider.get(), cmdbMapperProvider.get(), useCaseProvider.get(), moduleTypeProvider.get(), moduleIdProvider.get(), workspaceIdProvider.get(), ciFilterProvider.get());
  }
}
