/*
 * An Android service that refreshes every placed DashboardWidget on the home screen. Each start
 * command passes its startId to the presenter, which receives this service through attachView. The
 * DashboardUpdateCallback methods replace the RemoteViews of every widget ID with one of three
 * layouts: a last-synced message, a summary, or a titled message. They also raise or remove a
 * foreground notification. onStopRequested takes back a startId and stops only that start, and the
 * presenter is disposed in onDestroy.
 */
package com.talnero.helpdesk.ui.user.dashboard.service

import android.appwidget.AppWidgetManager
import android.content.ComponentName
import android.content.Intent
import android.os.IBinder
import androidx.core.content.ContextCompat
import app.base2.BaseService
import app.notifications.NotificationHelper
import app.widget.SummaryWidgetFactory
import app.widget.dashboard.DashboardWidgetViews
import approval.view.ObjectView
import com.talnero.helpdesk.R
import com.talnero.helpdesk.ui.app.dashboard.widget.DashboardWidget
import dashboard.DashboardSummaryViewModel
import widgetupdate.DashboardUpdateCallback

class DWUpdateService : BaseService(), DashboardUpdateCallback {

    /**
     * Nothing in this class assigns presenter or notificationHelper, so each must be set before it
     * is first read; reading an unset lateinit throws.
     */
    lateinit var presenter: ObjectView
    lateinit var notificationHelper: NotificationHelper
    lateinit var widgetManager: AppWidgetManager
    lateinit var dwComponentName: ComponentName

    override fun onBind(intent: Intent?): IBinder? {
        return null
    }

    override fun onCreate() {
        super.onCreate()
        // The widget manager and component name are resolved once here, and every callback below
        // uses both to list the current DashboardWidget IDs.
        widgetManager = AppWidgetManager.getInstance(this)
        dwComponentName = ComponentName(this, DashboardWidget::class.java)
        presenter.attachView(this)
    }

    override fun updateLastSynced(lastSynced: String) {
        val widgetIds = widgetManager.getAppWidgetIds(dwComponentName)
        for (widgetId in widgetIds) {
            // Each widget ID gets its own RemoteViews, built from the language-aware context so
            // that localized resources are used.
            val rv = DashboardWidgetViews.factory.ofEmptyMessage(ContextCompat.getContextForLanguage(this), widgetId, lastSynced)
            widgetManager.updateAppWidget(widgetId, rv)
        }
    }

    override fun updateSummaryView(dashboardSummaryVM: DashboardSummaryViewModel, lastSynced: String) {
        val widgetIds = widgetManager.getAppWidgetIds(dwComponentName)
        for (widgetId in widgetIds) {
            val views = SummaryWidgetFactory.createSummaryRemoteViews(ContextCompat.getContextForLanguage(this), widgetManager, widgetId, dashboardSummaryVM, lastSynced)
            widgetManager.updateAppWidget(widgetId, views)
        }
    }

    override fun showSummary(title: String, message: String, lastSynced: String) {
        val widgetIds = widgetManager.getAppWidgetIds(dwComponentName)
        for (widgetId in widgetIds) {
            val rv = DashboardWidgetViews.factory.ofMessage(
                ContextCompat.getContextForLanguage(this),
                widgetId, lastSynced, title, message
            )
            widgetManager.updateAppWidget(widgetId, rv)
        }
    }

    override fun showForegroundNotification() {
        // Because the ID is fixed, a repeated call replaces the same notification instead of
        // adding a second one.
        startForeground(NOTIFICATION_ACTION_ID, notificationHelper.createOngoingBuilder(ContextCompat.getContextForLanguage(this).getString(R.string.dashboard_stats_update), true).build())
    }

    override fun stopForegroundNotification() {
        // Passing true removes the notification together with the foreground state.
        stopForeground(true)
    }

    override fun onDestroy() {
        presenter.dispose()
        super.onDestroy()
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        presenter.updateWidgets(startId)
        // If the process is killed before this start is stopped, the system restarts the service
        // and redelivers the intent, so updateWidgets runs again.
        return START_REDELIVER_INTENT
    }

    override fun onStopRequested(`object`: Any) {
        // The presenter hands back the startId as a plain object, so it is cast to Number and
        // narrowed to Int.
        stopServiceWithId((`object` as Number).toInt())
    }

    fun stopServiceWithId(startId: Int) {
        // stopSelf(startId) stops the service only if startId belongs to the latest start, so an
        // older update that finishes does not end a newer one.
        stopSelf(startId)
    }

    companion object {
        private const val NOTIFICATION_ACTION_ID = 1004
    }
}
