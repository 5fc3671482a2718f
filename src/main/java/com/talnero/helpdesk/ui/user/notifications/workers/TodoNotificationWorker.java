package com.talnero.helpdesk.ui.user.notifications.workers;

import app.notifications.NotificationHelper;

import app.account.AccountActionsView;

import app.pushnotification.PushNotificationPermissionView;

import app.notification.TodoNotificationViewModel;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import com.talnero.helpdesk.app.TalneRoApp;

import java.util.Calendar;

import javax.inject.Inject;

import app.logging.Logger2;

public class TodoNotificationWorker extends Worker implements AccountActionsView {
    private static final String TAG = "TodoNotificationWorker";

    @Inject
    PushNotificationPermissionView todoPresenter;

    @Inject
    NotificationHelper notificationHelper;

    public TodoNotificationWorker(@NonNull Context context, @NonNull WorkerParameters workerParams) {
        super(context, workerParams);
        // Without a user component the fields stay null, and doWork then reports success without
        // checking.
        if (TalneRoApp.get(context).getUserComponent() == null) {
            return;
        }
        TalneRoApp.get(context).getUserComponent().todoNotificationWorkerComponent().create().inject(this);
        todoPresenter.attachView(this);
    }

    @NonNull
    @Override
    public Result doWork() {
        try {
            Result result = Result.success();
            // Outside these hours, or without a presenter, the work succeeds; any throwable is
            // logged and turned into failure.
            if (todoPresenter != null && isWithinMorningHours()) {
                boolean success = todoPresenter.isPermissionGranted();
                return  success ? Result.success() : Result.failure();
            }
            return result;
        } catch (Throwable t) {
            Logger2.logError(TAG, t);
            return Result.failure();
        }
    }

    @Override
    public void showAction(TodoNotificationViewModel todoNotificationViewModel) {
       notificationHelper.showNotification(1002, notificationHelper.createTodoBuilder(todoNotificationViewModel));
    }

    /**
     * Returns true for hours 7 through 12 of local time: 6:59 gives hour 6, false; 12:45 gives 12,
     * true; 13:00 gives 13, false.
     */
    private static boolean isWithinMorningHours() {
        Calendar calendar = Calendar.getInstance();
        return calendar.get(Calendar.HOUR_OF_DAY) > 6 && calendar.get(Calendar.HOUR_OF_DAY) <= 12;
    }

    @Override
    public void showToastMessage(String message) {

    }

    @Override
    public void showErrorDialog(int titleResId, int resId, int code) {

    }

    @Override
    public void showErrorToast(int resId) {

    }

    @Override
    public void showErrorDialogWithMessage(int resId, int titleResId, String message) {

    }

    @Override
    public void onAccountSwitched() {

    }

    @Override
    public void logoutUser(long userId) {

    }

    @Override
    public void showAccountNotification(String accountId, String message) {

    }

    @Override
    public void showUnreadState(long id, boolean unread) {

    }

}
