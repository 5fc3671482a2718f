/*
 * Dagger factory that builds a new TaskDetailPresenter on each get call, drawing one value from
 * each of its eight providers at that moment. create and the constructor only store the providers.
 * createPresenter builds a presenter from plain values without any provider.
 */
package app.task.form;

import app.analytics2.AnalyticsTracker;
import app.di.TaskDetailMapper;

import account.ModuleType2;

import javax.inject.Provider;

import android.content.Context;

import com.talnero.helpdesk.domain.task.interactor.TaskInteractor;
import com.talnero.helpdesk.domain.user.interactor.UserInteractor;

import dagger.internal.Factory;

public final class TaskDetailPresenterFactory implements Factory<TaskDetailPresenter> {
  private final Provider<UserInteractor> userInteractorProvider;

  private final Provider<Context> contextProvider;

  private final Provider<TaskInteractor> taskInteractorProvider;

  private final Provider<AnalyticsTracker> dataSourceProvider;

  private final Provider<TaskDetailMapper> taskMapperProvider;

  /**
   * These are the three per-screen values. taskIdProvider and parentIdProvider share the type
   * Provider<String>, so the compiler cannot catch them being swapped.
   */
  private final Provider<ModuleType2> taskTypeProvider;

  private final Provider<String> taskIdProvider;

  private final Provider<String> parentIdProvider;

  public TaskDetailPresenterFactory(Provider<UserInteractor> userInteractorProvider, Provider<Context> contextProvider, Provider<TaskInteractor> taskInteractorProvider, Provider<AnalyticsTracker> dataSourceProvider, Provider<TaskDetailMapper> taskMapperProvider, Provider<ModuleType2> taskTypeProvider, Provider<String> taskIdProvider, Provider<String> parentIdProvider) {
    this.userInteractorProvider = userInteractorProvider;
    this.contextProvider = contextProvider;
    this.taskInteractorProvider = taskInteractorProvider;
    this.dataSourceProvider = dataSourceProvider;
    this.taskMapperProvider = taskMapperProvider;
    this.taskTypeProvider = taskTypeProvider;
    this.taskIdProvider = taskIdProvider;
    this.parentIdProvider = parentIdProvider;
  }

  /**
   * Argument order must match the TaskDetailPresenter constructor. Each call yields a separate
   * presenter, so no state is shared between gets.
   */
  @Override
  public TaskDetailPresenter get() {
    return createPresenter(userInteractorProvider.get(), contextProvider.get(), taskInteractorProvider.get(), dataSourceProvider.get(), taskMapperProvider.get(), taskTypeProvider.get(), taskIdProvider.get(), parentIdProvider.get());
  }

  /**
   * Static entry point equivalent to calling the constructor.
   */
  public static TaskDetailPresenterFactory create(Provider<UserInteractor> userInteractorProvider, Provider<Context> contextProvider, Provider<TaskInteractor> taskInteractorProvider, Provider<AnalyticsTracker> dataSourceProvider, Provider<TaskDetailMapper> taskMapperProvider, Provider<ModuleType2> taskTypeProvider, Provider<String> taskIdProvider, Provider<String> parentIdProvider) {
    return new TaskDetailPresenterFactory(userInteractorProvider, contextProvider, taskInteractorProvider, dataSourceProvider, taskMapperProvider, taskTypeProvider, taskIdProvider, parentIdProvider);
  }

  /**
   * Lets callers that already hold the values build a presenter directly, skipping the providers.
   */
  public static TaskDetailPresenter createPresenter(UserInteractor userInteractor, Context context,
      TaskInteractor taskInteractor, AnalyticsTracker dataSource, TaskDetailMapper taskMapper,
      ModuleType2 taskType, String taskId, String parentId) {
    return new TaskDetailPresenter(userInteractor, context, taskInteractor, dataSource, taskMapper, taskType, taskId, parentId);
  }
}
