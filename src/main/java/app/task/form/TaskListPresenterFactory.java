package app.task.form;

import app.analytics2.AnalyticsTracker;
import app.di.TaskItemConverter;

import al.a_2;

import android.content.Context;

import com.talnero.helpdesk.domain.task.interactor.TaskInteractor;
import com.talnero.helpdesk.domain.user.interactor.UserInteractor;

import pd.c_2;

/**
 * Builds a new TaskListPresenter on every get(), resolving all five providers at that call.
 */
public final class TaskListPresenterFactory implements c_2<TaskListPresenter> {
  private final a_2<UserInteractor> userInteractorProvider;

  private final a_2<Context> contextProvider;

  private final a_2<TaskInteractor> taskInteractorProvider;

  private final a_2<AnalyticsTracker> analyticsProvider;

  private final a_2<TaskItemConverter> taskMapperProvider;

  public TaskListPresenterFactory(a_2<UserInteractor> userInteractorProvider,
      a_2<Context> contextProvider,
      a_2<TaskInteractor> taskInteractorProvider,
      a_2<AnalyticsTracker> analyticsProvider,
      a_2<TaskItemConverter> taskMapperProvider) {
    this.userInteractorProvider = userInteractorProvider;
    this.contextProvider = contextProvider;
    this.taskInteractorProvider = taskInteractorProvider;
    this.analyticsProvider = analyticsProvider;
    this.taskMapperProvider = taskMapperProvider;
  }

  @Override
  public TaskListPresenter get() {
    return createPresenter(userInteractorProvider.get(), contextProvider.get(), taskInteractorProvider.get(), analyticsProvider.get(), taskMapperProvider.get());
  }

  /**
   * Only stores the providers. Nothing is resolved until get() is called.
   */
  public static TaskListPresenterFactory create(
      a_2<UserInteractor> userInteractorProvider,
      a_2<Context> contextProvider,
      a_2<TaskInteractor> taskInteractorProvider,
      a_2<AnalyticsTracker> analyticsProvider,
      a_2<TaskItemConverter> taskMapperProvider) {
    return new TaskListPresenterFactory(userInteractorProvider, contextProvider, taskInteractorProvider, analyticsProvider, taskMapperProvider);
  }

  /**
   * Builds without providers, for callers that already hold the dependencies. Arguments follow the
   * TaskListPresenter constructor order.
   */
  public static TaskListPresenter createPresenter(UserInteractor userInteractor, Context context,
      TaskInteractor taskInteractor, AnalyticsTracker analytics, TaskItemConverter taskMapper) {
    return new TaskListPresenter(userInteractor, context, taskInteractor, analytics, taskMapper);
  }
}
