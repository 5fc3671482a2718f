/*
 * Dagger factory that creates a new TaskListPresenter on each get call from its five providers.
 * The constructor and create only store the providers, reading none of them. createPresenter
 * builds a presenter straight from plain values.
 */
package app.task.form;

import app.analytics2.AnalyticsTracker;
import app.di.TaskItemConverter;

import javax.inject.Provider;

import android.content.Context;

import com.talnero.helpdesk.domain.task.interactor.TaskInteractor;
import com.talnero.helpdesk.domain.user.interactor.UserInteractor;

import dagger.internal.Factory;

public final class TaskListPresenterFactory implements Factory<TaskListPresenter> {
  private final Provider<UserInteractor> userInteractorProvider;

  private final Provider<Context> contextProvider;

  private final Provider<TaskInteractor> taskInteractorProvider;

  private final Provider<AnalyticsTracker> analyticsProvider;

  /**
   * Supplies the converter the presenter uses to turn each fetched task into a list item.
   */
  private final Provider<TaskItemConverter> taskMapperProvider;

  public TaskListPresenterFactory(Provider<UserInteractor> userInteractorProvider,
      Provider<Context> contextProvider,
      Provider<TaskInteractor> taskInteractorProvider,
      Provider<AnalyticsTracker> analyticsProvider,
      Provider<TaskItemConverter> taskMapperProvider) {
    this.userInteractorProvider = userInteractorProvider;
    this.contextProvider = contextProvider;
    this.taskInteractorProvider = taskInteractorProvider;
    this.analyticsProvider = analyticsProvider;
    this.taskMapperProvider = taskMapperProvider;
  }

  /**
   * Reads every provider once per call, in constructor argument order, and returns a fresh
   * presenter, so each caller gets its own page and filter state.
   */
  @Override
  public TaskListPresenter get() {
    return createPresenter(userInteractorProvider.get(), contextProvider.get(), taskInteractorProvider.get(), analyticsProvider.get(), taskMapperProvider.get());
  }

  public static TaskListPresenterFactory create(
      Provider<UserInteractor> userInteractorProvider,
      Provider<Context> contextProvider,
      Provider<TaskInteractor> taskInteractorProvider,
      Provider<AnalyticsTracker> analyticsProvider,
      Provider<TaskItemConverter> taskMapperProvider) {
    return new TaskListPresenterFactory(userInteractorProvider, contextProvider, taskInteractorProvider, analyticsProvider, taskMapperProvider);
  }

  /**
   * Same construction without providers, for callers that already hold the dependencies.
   */
  public static TaskListPresenter createPresenter(UserInteractor userInteractor, Context context,
      TaskInteractor taskInteractor, AnalyticsTracker analytics, TaskItemConverter taskMapper) {
    return new TaskListPresenter(userInteractor, context, taskInteractor, analytics, taskMapper);
  }
}
