/*
 * Runs as a WorkManager worker that refreshes the dashboard home-screen widgets, acting as the
 * view of an injected presenter. The constructor injects the notification helper and presenter
 * only when a user component exists, and then attaches itself to the presenter. doWork promotes
 * the work to the foreground, looks up the widget manager and component, and asks the presenter to
 * update. The presenter answers through showDashboardSummary, showWidgetMessage or
 * showWidgetError, each of which redraws every placed widget, or through stopUpdates, which
 * cancels the periodic job. The dialog, toast and loading callbacks are empty.
 */
package com.talnero.helpdesk.ui.user.dashboard.service;

import app.notifications.NotificationHelper;
import app.widget.SummaryWidgetFactory;
import app.widget.dashboard.DashboardWidgetViews;
import approval.view.ObjectView;
import notifications.NotificationChannels;
import dashboard.DashboardSummaryViewModel;
import dashboardwidget.DashboardUpdateCallback;

import android.app.Notification;
import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.Context;
import android.widget.RemoteViews;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.StringRes;
import androidx.core.app.NotificationCompat;
import androidx.core.content.ContextCompat;
import androidx.work.ForegroundInfo;
import androidx.work.WorkManager;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import com.talnero.helpdesk.R;
import com.talnero.helpdesk.app.TalneRoApp;
import com.talnero.helpdesk.ui.app.dashboard.widget.DashboardWidget;
import com.google.common.util.concurrent.ListenableFuture;

public class DWUpdateWorker extends Worker implements DashboardUpdateCallback {
    /**
     * Package-private so DWUpdateWorkerInjector can set notificationHelper and dashboardPresenter.
     * dashboardPresenter stays null when there is no user component, and in that case doWork skips
     * all work.
     */
    Context appContext;

    /**
     * Cached here so getForegroundInfoAsync builds it only when doWork has not already done so.
     */
    ForegroundInfo foregroundInfo;

    /**
     * These stay null until doWork sets them, and the widget callbacks dereference them.
     */
    AppWidgetManager appWidgetManager;

    ComponentName widgetComponent;

    NotificationHelper notificationHelper;

    ObjectView dashboardPresenter;

    public DWUpdateWorker(@NonNull Context context, @NonNull WorkerParameters workerParams) {
        super(context, workerParams);
        appContext = context;

        if (TalneRoApp.from(context).getUserComponent() != null) {
            TalneRoApp.from(context)
                    .getUserComponent()
                    .dashboardWidgetComponent()
                    .create()
                    .inject(this);
            dashboardPresenter.attachView(this);
        }
    }

    /**
     * The title is read through getContextForLanguage, so it follows the app's per-app language.
     * If the helper throws, the periodic job is cancelled and a plain low-priority notification is
     * built on the OTHER channel instead, so a ForegroundInfo is still returned. Both branches use
     * notification id 1004.
     */
    private ForegroundInfo createForegroundInfo() {
        Context locales = ContextCompat.getContextForLanguage(appContext);
        try {
            Notification notification = notificationHelper.createOngoingBuilder(locales.getString(R.string.workerDWTitle), true).build();
            return new ForegroundInfo(1004, notification, 2048);
        } catch (Exception e) {
            cancelPeriodicUpdate(null);
            Notification notification = new NotificationCompat.Builder(
                    getApplicationContext(), NotificationChannels.NotificationChannelType.OTHER.getChannelId())
                    .setContentTitle(locales.getString(R.string.workerDWTitle))
                    .setTicker(locales.getString(R.string.workerDWTitle))
                    .setOngoing(true)
                    .setPriority(Notification.PRIORITY_LOW)
                    .setAutoCancel(true)
                    .setSmallIcon(R.drawable.ic_status)
                    .setColor(appContext.getResources().getColor(R.color.primary))
                    .build();
            return new ForegroundInfo(1004, notification, 2048);
        }
    }

    @NonNull
    @Override
    public Result doWork() {
        // Any exception, whether from foregrounding or from the presenter, is swallowed, and the
        // work still reports success, so WorkManager does not retry it.
        try {
            if (dashboardPresenter != null) {
                foregroundInfo = createForegroundInfo();
                setForegroundAsync(foregroundInfo);
                // These must be set before updateWidgets, because the widget callbacks below read
                // appWidgetManager and widgetComponent.
                appWidgetManager = AppWidgetManager.getInstance(appContext);
                widgetComponent = new ComponentName(appContext, DashboardWidget.class);
                dashboardPresenter.updateWidgets(0);
            }
        } catch (Exception ignored) {
        }
        return Result.success();
    }

    /**
     * reason is not used. The name must match the unique work name the periodic job was enqueued
     * under. Any failure to cancel is ignored.
     */
    public void cancelPeriodicUpdate(Integer reason) {
        try {
            WorkManager.getInstance(appContext).cancelUniqueWork("DASHBOARD_WIDGET_PERIODIC_UPDATE_JOB_TAG");
        } catch (Exception ignored) {
        }
    }

    @Override
    public void onAccountSwitched() {
    }

    @Override
    public void showWidgetError(String error) {
        // getAppWidgetIds returns every placed DashboardWidget instance, and when none is placed
        // the loop does nothing.
        int appWidgetIds[] = appWidgetManager.getAppWidgetIds(widgetComponent);
        for (int appWidgetId : appWidgetIds) {
            DashboardWidgetViews dashboardWidgetViews = DashboardWidgetViews.Factory.ofEmptyMessage(ContextCompat.getContextForLanguage(appContext), appWidgetId, error);
            appWidgetManager.updateAppWidget(appWidgetId, dashboardWidgetViews);
        }
    }

    @Override
    public void showDashboardSummary(DashboardSummaryViewModel dashboardSummaryViewModel, String lastUpdateTime) {
        int appWidgetIds[] = appWidgetManager.getAppWidgetIds(widgetComponent);
        for (int appWidgetId : appWidgetIds) {
            RemoteViews views = SummaryWidgetFactory.INSTANCE.createSummaryRemoteViews(ContextCompat.getContextForLanguage(appContext), appWidgetManager, appWidgetId, dashboardSummaryViewModel, lastUpdateTime);
            appWidgetManager.updateAppWidget(appWidgetId, views);
        }
    }

    @Override
    public void showWidgetMessage(String configTitle, String date, String source) {
        int appWidgetIds[] = appWidgetManager.getAppWidgetIds(widgetComponent);
        for (int appWidgetId : appWidgetIds) {
            DashboardWidgetViews dashboardWidgetViews = DashboardWidgetViews.Factory.ofMessage(ContextCompat.getContextForLanguage(appContext), appWidgetId, source, configTitle, date);
            appWidgetManager.updateAppWidget(appWidgetId, dashboardWidgetViews);
        }
    }

    @Override
    public void stopUpdates(Object reason) {
        // reason must be an Integer or null, because it is cast before the call.
        cancelPeriodicUpdate((Integer) reason);
    }

    @Override
    public void onLoadingFinished() {
    }

    @Override
    public ListenableFuture<ForegroundInfo> getForegroundInfoAsync() {
        // Reuses the info that doWork built, or else builds it now. The returned future is already
        // complete.
        if (foregroundInfo == null)
            foregroundInfo = createForegroundInfo();
        return com.google.common.util.concurrent.Futures.immediateFuture(foregroundInfo);
    }

    @Override
    public void showErrorDialog(@DrawableRes int icon, @StringRes int title, @StringRes int error) {
    }

    @Override
    public void showErrorDialogWithMessage(int icon, int title, String message) {
    }

    @Override
    public void showToastMessage(String message) {
    }

    @Override
    public void showErrorToast(int error) {
    }

    @Override
    public void onLoadingStarted() {
    }
}
