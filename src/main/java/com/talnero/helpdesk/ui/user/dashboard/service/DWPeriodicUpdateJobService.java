/*
 * Runs a background job that refreshes every dashboard home-screen widget. onCreate gets the
 * AppWidgetManager and the DashboardWidget component. If a user component exists, it then injects
 * a JobPresenter through DashboardJobModule and attaches itself as that presenter's view, and
 * onDestroy detaches it. onStartJob hands the job parameters to the presenter, which reports back
 * through the DashboardUpdateListener callbacks: updateWidgets redraws each widget with summary
 * data, and showWidgetMessage switches each widget to an error layout. onJobEvent ends the job
 * through handleServerJob without asking for a reschedule.
 */
package com.talnero.helpdesk.ui.user.dashboard.service;

import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.Context;
import android.widget.RemoteViews;

import com.firebase.jobdispatcher.JobParameters;
import com.talnero.helpdesk.app.TalneRoApp;
import com.talnero.helpdesk.app.di.user.module.dashboard.DashboardJobModule;
import com.talnero.helpdesk.core.BaseView;
import com.talnero.helpdesk.core.dashboard.model.DashboardSummaryViewModel;
import com.talnero.helpdesk.core.dashboard.presenter.JobPresenter;
import com.talnero.helpdesk.core.dashboard.view.DashboardUpdateListener;
import com.talnero.helpdesk.ui.app.dashboard.views.ErrorWidgetRemoteViews;
import com.talnero.helpdesk.ui.app.dashboard.widget.DashboardWidget;
import com.talnero.helpdesk.ui.user.BaseJobService;
import com.talnero.helpdesk.ui.user.dashboard.util.DashboardWidgetViewsBuilder;

public final class DWPeriodicUpdateJobService extends BaseJobService implements DashboardUpdateListener {
    public static final Companion companion = new Companion();

    /**
     * Set in onCreate. updateWidgets and showWidgetMessage use it without a null check, so they
     * depend on onCreate having run first.
     */
    public AppWidgetManager widgetManager;

    public ComponentName dwComponentName;

    /**
     * Stays null when no user component is available at creation. Then onStartJob declines the job
     * and onDestroy skips the detach.
     */
    private JobPresenter<JobParameters> jobPresenter;

    public static final class Companion {
        private Companion() {
        }
    }

    @Override
    public void onJobEvent(Object obj) {
        // The event arrives as a plain Object and must be a JobParameters, otherwise the cast
        // throws ClassCastException.
        handleServerJob((JobParameters) obj);
    }

    public final void setJobPresenter(JobPresenter<JobParameters> jobPresenter) {
        this.jobPresenter = jobPresenter;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        Context context = this;
        AppWidgetManager instance = AppWidgetManager.getInstance(context);
        this.widgetManager = instance;
        this.dwComponentName = new ComponentName(context, DashboardWidget.class);
        // Injection happens only when the app has a user component; otherwise jobPresenter stays
        // null and every job is declined.
        if (TalneRoApp.get(context).getUserComponent() != null) {
            TalneRoApp.get(context).getUserComponent().plus(new DashboardJobModule(this)).inject(this);
            JobPresenter<JobParameters> presenter = this.jobPresenter;
            if (presenter != null) {
                presenter.attachView((BaseView) this);
            }
        }
    }

    @Override
    public void onDestroy() {
        JobPresenter<JobParameters> presenter = this.jobPresenter;
        if (presenter != null) {
            presenter.detachView();
        }
        super.onDestroy();
    }

    /**
     * Returns false when no presenter was injected, in which case the job is never started.
     */
    @Override
    public boolean onStartJob(JobParameters job) {
        JobPresenter<JobParameters> presenter = this.jobPresenter;
        if (presenter != null) {
            presenter.startJob(job);
            // Returning true tells the dispatcher the work continues in the background, so the job
            // stays open until jobFinished is called in handleServerJob.
            return true;
        }
        return false;
    }

    @Override
    public void updateWidgets(DashboardSummaryViewModel dashboardSummaryViewModel, String lastSynced) {
        AppWidgetManager appWidgetManager = this.widgetManager;
        ComponentName componentName = this.dwComponentName;
        // Each DashboardWidget instance gets its own RemoteViews, built for its id from the same
        // summary and last-synced text. An empty id array updates nothing.
        for (int widgetId : appWidgetManager.getAppWidgetIds(componentName)) {
            Context context = this;
            AppWidgetManager appWidgetManager2 = this.widgetManager;
            RemoteViews views = DashboardWidgetViewsBuilder.buildViews(context, appWidgetManager2, widgetId, dashboardSummaryViewModel, lastSynced);
            AppWidgetManager appWidgetManager3 = this.widgetManager;
            appWidgetManager3.updateAppWidget(widgetId, views);
        }
    }

    @Override
    public void showWidgetMessage(String title, String message, String lastSynced) {
        AppWidgetManager appWidgetManager = this.widgetManager;
        ComponentName componentName = this.dwComponentName;
        // Same loop as updateWidgets, but every widget gets the error layout carrying the title,
        // message and last-synced text.
        for (int i : appWidgetManager.getAppWidgetIds(componentName)) {
            ErrorWidgetRemoteViews views = ErrorWidgetRemoteViews.Companion.create(this, i, lastSynced, title, message);
            AppWidgetManager appWidgetManager2 = this.widgetManager;
            appWidgetManager2.updateAppWidget(i, (RemoteViews) views);
        }
    }

    public void handleServerJob(JobParameters serverId) {
        // Passing false for needsReschedule makes the dispatcher treat the job as done and not
        // retry it.
        jobFinished(serverId, false);
    }

    @Override
    public void onLastSyncedChanged(String lastSynced) {
    }

    @Override
    public boolean onStopJob(JobParameters job) {
        // Returning false means a job stopped before it finishes is not rescheduled.
        return false;
    }

    @Override
    public void showLoading() {
    }

    @Override
    public void hideLoading() {
    }
}
