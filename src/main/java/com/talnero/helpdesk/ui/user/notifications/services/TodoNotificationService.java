package com.talnero.helpdesk.ui.user.notifications.services;

import androidx.annotation.NonNull;

import com.talnero.helpdesk.app.TalneRoApp;
import com.talnero.helpdesk.app.di.user.module.todo.TodoModule;
import com.talnero.helpdesk.core.notification.model.TodoEvent;
import com.talnero.helpdesk.core.notification.presenter.TodoPresenter;
import com.talnero.helpdesk.core.notification.view.TodoEventListener;
import com.talnero.helpdesk.ui.user.BaseUserService;
import com.talnero.helpdesk.ui.user.common.helper.NotificationHelper;
import com.google.android.gms.gcm.GcmNetworkManager;
import com.google.android.gms.gcm.PeriodicTask;
import com.google.android.gms.gcm.TaskParams;

import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

public class TodoNotificationService extends BaseUserService implements TodoEventListener {

  @Inject TodoPresenter presenter;
  @Inject NotificationHelper notificationHelper;

  @Override public void onCreate() {
    super.onCreate();

    // Without a user component, injection is skipped and the presenter stays null, which both
    // onRunTask and onDestroy check for.
    if (TalneRoApp.get(this).getUserComponent() != null) {
      TalneRoApp.get(this).getUserComponent().plus(new TodoModule()).inject(this);
      presenter.attachView(this);
    }
  }

  @Override public int onRunTask(TaskParams taskParams) {
    if (presenter != null) {
      if ("TAG_TODO_ONE_OFF_TASK".equals(taskParams.getTag())) {
        schedulePeriodicTask();
      }

      // A false result from fetchTodos reports failure to GcmNetworkManager. When there is no
      // presenter, the task reports success instead.
      if (!presenter.fetchTodos()) {
        return GcmNetworkManager.RESULT_FAILURE;
      }

      return GcmNetworkManager.RESULT_SUCCESS;
    }
    return GcmNetworkManager.RESULT_SUCCESS;
  }

  @Override public void onDestroy() {
    if (presenter != null) {
      presenter.detachView();
    }

    super.onDestroy();
  }

  @Override public void onTodoEvent(@NonNull TodoEvent todoEvent) {
    notificationHelper.showNotification(1002, notificationHelper.createNotification(todoEvent));
  }

  /**
   * Schedules todo task periodically, default to 24 hours.
   */
  private void schedulePeriodicTask() {
    // The period is 86400 seconds with a flex window of 3600 seconds. Update-current replaces an
    // existing task with the same tag instead of adding another, and persisted keeps the schedule
    // across reboots.
    GcmNetworkManager.getInstance(this)
        .schedule(new PeriodicTask.Builder()
            .setPersisted(true)
            .setRequiredNetwork(0)
            .setRequiresCharging(false)
            .setService(TodoNotificationService.class)
            .setPeriod(TimeUnit.DAYS.toSeconds(1))
            .setFlex(TimeUnit.HOURS.toSeconds(1))
            .setTag("TAG_TODO_PERIODIC_TASK")
            .setUpdateCurrent(true)
            .build());
  }
}
