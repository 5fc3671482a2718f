/*
 * Dagger factory that builds a new TaskSearchPresenter on each get call from four providers: the
 * user interactor, the search use case, the module type and the owner id. create and the
 * constructor keep the providers without reading them. createPresenter skips providers entirely.
 */
package app.task.form;

import javax.inject.Provider;

import com.talnero.helpdesk.domain.user.interactor.UserInteractor;

import talnero.libraries.common.base.data.model.ModuleType;
import talnero.libraries.task.lib.domain.usecase.SearchTasksUseCase;

import dagger.internal.Factory;

public final class TaskSearchPresenterFactory implements Factory<TaskSearchPresenter> {
  private final Provider<UserInteractor> userInteractorProvider;

  private final Provider<SearchTasksUseCase> searchTasksUseCaseProvider;

  private final Provider<ModuleType> moduleTypeProvider;

  /**
   * The presenter parses this value as a long on each search, so it must hold a decimal number.
   */
  private final Provider<String> ownerIdProvider;

  public TaskSearchPresenterFactory(Provider<UserInteractor> userInteractorProvider, Provider<SearchTasksUseCase> searchTasksUseCaseProvider, Provider<ModuleType> moduleTypeProvider, Provider<String> ownerIdProvider) {
    this.userInteractorProvider = userInteractorProvider;
    this.searchTasksUseCaseProvider = searchTasksUseCaseProvider;
    this.moduleTypeProvider = moduleTypeProvider;
    this.ownerIdProvider = ownerIdProvider;
  }

  /**
   * Argument order matches the presenter constructor, and each call returns a separate presenter.
   */
  @Override
  public TaskSearchPresenter get() {
    return createPresenter(userInteractorProvider.get(), searchTasksUseCaseProvider.get(), moduleTypeProvider.get(), ownerIdProvider.get());
  }

  public static TaskSearchPresenterFactory create(Provider<UserInteractor> userInteractorProvider, Provider<SearchTasksUseCase> searchTasksUseCaseProvider, Provider<ModuleType> moduleTypeProvider, Provider<String> ownerIdProvider) {
    return new TaskSearchPresenterFactory(userInteractorProvider, searchTasksUseCaseProvider, moduleTypeProvider, ownerIdProvider);
  }

  public static TaskSearchPresenter createPresenter(UserInteractor userInteractor,
      SearchTasksUseCase searchTasksUseCase, ModuleType moduleType, String ownerId) {
    return new TaskSearchPresenter(userInteractor, searchTasksUseCase, moduleType, ownerId);
  }
}
