/*
 * Builds SearchTasksUseCase for Dagger from a dispatcher provider and a repository provider. The
 * constructor and create just keep both providers. get() reads them and passes dispatcher then
 * repository to newInstance, which creates a new use case on each call.
 */
package talnero.libraries.task.lib.domain.usecase;

import dagger.internal.Factory;

import talnero.libraries.task.lib.data.repository.TaskLibRepository;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class SearchTasksUseCase_Factory implements Factory<SearchTasksUseCase> {
  private final Provider dispatcherProvider;

  private final Provider taskLibRepositoryProvider;

  public SearchTasksUseCase_Factory(Provider dispatcherProvider,
      Provider taskLibRepositoryProvider) {
    this.dispatcherProvider = dispatcherProvider;
    this.taskLibRepositoryProvider = taskLibRepositoryProvider;
  }

  @Override
  public SearchTasksUseCase get() {
    // Both raw providers are cast here, so a mismatched binding fails on this call. Because a
    // TaskLibRepository is requested, TaskLibDataModule's binding supplies TaskLibRepositoryImpl.
    return newInstance((CoroutineDispatcher) dispatcherProvider.get(), (TaskLibRepository) taskLibRepositoryProvider.get());
  }

  public static SearchTasksUseCase_Factory create(Provider dispatcherProvider,
      Provider taskLibRepositoryProvider) {
    return new SearchTasksUseCase_Factory(dispatcherProvider, taskLibRepositoryProvider);
  }

  public static SearchTasksUseCase newInstance(CoroutineDispatcher dispatcher,
      TaskLibRepository taskLibRepository) {
    return new SearchTasksUseCase(dispatcher, taskLibRepository);
  }
}
