package app.task.form;

import app.analytics2.AnalyticsTracker;
import app.di.TaskDetailMapper;

import account.ModuleType2;

import al.a_2;

import android.content.Context;

import com.talnero.helpdesk.domain.task.interactor.TaskInteractor;
import com.talnero.helpdesk.domain.user.interactor.UserInteractor;

import pd.c_2;

/**
 * Builds a new TaskDetailPresenter on every get(), resolving all eight providers at that call
 * rather than at construction.
 */
public final class TaskDetailPresenterFactory implements c_2<TaskDetailPresenter> {
  private final a_2<UserInteractor> userInteractorProvider;

  private final a_2<Context> contextProvider;

  private final a_2<TaskInteractor> taskInteractorProvider;

  private final a_2<AnalyticsTracker> dataSourceProvider;

  private final a_2<TaskDetailMapper> taskMapperProvider;

  private final a_2<ModuleType2> taskTypeProvider;

  private final a_2<String> taskIdProvider;

  private final a_2<String> parentIdProvider;

  public TaskDetailPresenterFactory(a_2<UserInteractor> userInteractorProvider, a_2<Context> contextProvider, a_2<TaskInteractor> taskInteractorProvider, a_2<AnalyticsTracker> dataSourceProvider, a_2<TaskDetailMapper> taskMapperProvider, a_2<ModuleType2> taskTypeProvider, a_2<String> taskIdProvider, a_2<String> parentIdProvider) {
    this.userInteractorProvider = userInteractorProvider;
    this.contextProvider = contextProvider;
    this.taskInteractorProvider = taskInteractorProvider;
    this.dataSourceProvider = dataSourceProvider;
    this.taskMapperProvider = taskMapperProvider;
    this.taskTypeProvider = taskTypeProvider;
    this.taskIdProvider = taskIdProvider;
    this.parentIdProvider = parentIdProvider;
  }

  @Override
  public TaskDetailPresenter get() {
    return createPresenter(userInteractorProvider.get(), contextProvider.get(), taskInteractorProvider.get(), dataSourceProvider.get(), taskMapperProvider.get(), taskTypeProvider.get(), taskIdProvider.get(), parentIdProvider.get());
  }

  /**
   * Only stores the providers. Nothing is resolved until get() is called.
   */
  public static TaskDetailPresenterFactory create(a_2<UserInteractor> userInteractorProvider, a_2<Context> contextProvider, a_2<TaskInteractor> taskInteractorProvider, a_2<AnalyticsTracker> dataSourceProvider, a_2<TaskDetailMapper> taskMapperProvider, a_2<ModuleType2> taskTypeProvider, a_2<String> taskIdProvider, a_2<String> parentIdProvider) {
    return new TaskDetailPresenterFactory(userInteractorProvider, contextProvider, taskInteractorProvider, dataSourceProvider, taskMapperProvider, taskTypeProvider, taskIdProvider, parentIdProvider);
  }

  /**
   * taskId and parentId are both String, so swapping them still compiles. Keep them in constructor
   * order, because every load, delete and pickup passes both along.
   */
  public static TaskDetailPresenter createPresenter(UserInteractor userInteractor, Context context,
      TaskInteractor taskInteractor, AnalyticsTracker dataSource, TaskDetailMapper taskMapper,
      ModuleType2 taskType, String taskId, String parentId) {
    return new TaskDetailPresenter(userInteractor, context, taskInteractor, dataSource, taskMapper, taskType, taskId, parentId);
  }
}
