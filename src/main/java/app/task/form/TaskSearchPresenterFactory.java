package app.task.form;

import al.a_2;

import com.talnero.helpdesk.domain.user.interactor.UserInteractor;

import talnero.libraries.common.base.data.model.ModuleType;
import talnero.libraries.task.lib.domain.usecase.SearchTasksUseCase;

import pd.c_2;

/**
 * Builds a new TaskSearchPresenter on every get(), reading all four providers at that call.
 */
public final class TaskSearchPresenterFactory implements c_2<TaskSearchPresenter> {
  private final a_2<UserInteractor> userInteractorProvider;

  private final a_2<SearchTasksUseCase> searchTasksUseCaseProvider;

  private final a_2<ModuleType> moduleTypeProvider;

  private final a_2<String> ownerIdProvider;

  public TaskSearchPresenterFactory(a_2<UserInteractor> userInteractorProvider, a_2<SearchTasksUseCase> searchTasksUseCaseProvider, a_2<ModuleType> moduleTypeProvider, a_2<String> ownerIdProvider) {
    this.userInteractorProvider = userInteractorProvider;
    this.searchTasksUseCaseProvider = searchTasksUseCaseProvider;
    this.moduleTypeProvider = moduleTypeProvider;
    this.ownerIdProvider = ownerIdProvider;
  }

  @Override
  public TaskSearchPresenter get() {
    return createPresenter(userInteractorProvider.get(), searchTasksUseCaseProvider.get(), moduleTypeProvider.get(), ownerIdProvider.get());
  }

  /**
   * Only stores the providers. Nothing is resolved until get() is called.
   */
  public static TaskSearchPresenterFactory create(a_2<UserInteractor> userInteractorProvider, a_2<SearchTasksUseCase> searchTasksUseCaseProvider, a_2<ModuleType> moduleTypeProvider, a_2<String> ownerIdProvider) {
    return new TaskSearchPresenterFactory(userInteractorProvider, searchTasksUseCaseProvider, moduleTypeProvider, ownerIdProvider);
  }

  /**
   * Builds without providers. ownerId stays text here and is parsed only when a search runs.
   */
  public static TaskSearchPresenter createPresenter(UserInteractor userInteractor,
      SearchTasksUseCase searchTasksUseCase, ModuleType moduleType, String ownerId) {
    return new TaskSearchPresenter(userInteractor, searchTasksUseCase, moduleType, ownerId);
  }
}
