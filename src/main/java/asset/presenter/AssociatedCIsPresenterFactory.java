/*
 * Builds AssociatedCIsPresenter instances for Dagger through its Factory interface, holding one
 * Provider for each constructor argument. get() asks every provider for a value on each call and
 * passes the values to newInstance, which calls the presenter constructor directly. create is the
 * static entry point that wraps a set of providers in a factory. create, the constructor and
 * newInstance all take their arguments in the presenter constructor's order. The two
 * Provider<String> arguments, module id then workspace id, must stay in that order: swapping them
 * still compiles but puts each id in the other's place.
 */
package asset.presenter;

import android.content.Context;

import app.analytics2.AnalyticsTracker;
import app.args.UserItem;
import app.asset.converter.CmdbRequestConverter;
import app.asset.mapper.AssetPropertyMapper;
import app.modules.repository.ModuleRepository;

import account.ModuleType2;

import javax.inject.Provider;

import com.talnero.helpdesk.domain.asset.interactor.AssetInteractor;
import com.talnero.helpdesk.domain.user.interactor.UserInteractor;

import dagger.internal.Factory;

public final class AssociatedCIsPresenterFactory implements Factory<AssociatedCIsPresenter> {
  private final Provider<Context> contextProvider;

  private final Provider<UserInteractor> userInteractorProvider;

  private final Provider<AssetInteractor> assetInteractorProvider;

  private final Provider<ModuleRepository> assetRepositoryProvider;

  private final Provider<AnalyticsTracker> analyticsProvider;

  private final Provider<CmdbRequestConverter> cmdbMapperProvider;

  private final Provider<AssetPropertyMapper> useCaseProvider;

  private final Provider<ModuleType2> moduleTypeProvider;

  /**
   * Shares its type with workspaceIdProvider, so only its position in the argument list keeps the
   * two ids apart.
   */
  private final Provider<String> moduleIdProvider;

  private final Provider<String> workspaceIdProvider;

  private final Provider<UserItem> ciFilterProvider;

  public AssociatedCIsPresenterFactory(Provider<Context> contextProvider,
      Provider<UserInteractor> userInteractorProvider,
      Provider<AssetInteractor> assetInteractorProvider,
      Provider<ModuleRepository> assetRepositoryProvider,
      Provider<AnalyticsTracker> analyticsProvider,
      Provider<CmdbRequestConverter> cmdbMapperProvider,
      Provider<AssetPropertyMapper> useCaseProvider,
      Provider<ModuleType2> moduleTypeProvider,
      Provider<String> moduleIdProvider, Provider<String> workspaceIdProvider,
      Provider<UserItem> ciFilterProvider) {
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
   * Only wraps the providers; none of them is called until get() runs.
   */
  public static AssociatedCIsPresenterFactory create(
      Provider<Context> contextProvider,
      Provider<UserInteractor> userInteractorProvider,
      Provider<AssetInteractor> assetInteractorProvider,
      Provider<ModuleRepository> assetRepositoryProvider,
      Provider<AnalyticsTracker> analyticsProvider,
      Provider<CmdbRequestConverter> cmdbMapperProvider,
      Provider<AssetPropertyMapper> useCaseProvider,
      Provider<ModuleType2> moduleTypeProvider,
      Provider<String> moduleIdProvider, Provider<String> workspaceIdProvider,
      Provider<UserItem> ciFilterProvider) {
    return new AssociatedCIsPresenterFactory(contextProvider, userInteractorProvider, assetInteractorProvider, assetRepositoryProvider, analyticsProvider, cmdbMapperProvider, useCaseProvider, moduleTypeProvider, moduleIdProvider, workspaceIdProvider, ciFilterProvider);
  }

  /**
   * Builds a presenter from ready values without providers, in the presenter constructor's
   * argument order.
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
    // Each call pulls values from all eleven providers, so whether two presenters share a
    // dependency depends on how each provider is scoped.
    return newInstance(contextProvider.get(), userInteractorProvider.get(), assetInteractorProvider.get(), assetRepositoryProvider.get(), analyticsProvider.get(), cmdbMapperProvider.get(), useCaseProvider.get(), moduleTypeProvider.get(), moduleIdProvider.get(), workspaceIdProvider.get(), ciFilterProvider.get());
  }
}
