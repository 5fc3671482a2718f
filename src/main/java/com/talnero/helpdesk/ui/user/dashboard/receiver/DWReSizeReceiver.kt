/*
 * A broadcast receiver that rebuilds a dashboard widget's summary layout when that widget is
 * resized. Each onReceive injects the presenter, keeps the context and widget manager, and
 * attaches itself as the view. It then asks the presenter to resize the given widget. The
 * presenter answers through updateWidget, which builds summary RemoteViews through
 * SummaryWidgetFactory and applies them.
 */
package com.talnero.helpdesk.ui.user.dashboard.receiver

import android.appwidget.AppWidgetManager
import android.content.ComponentName
import android.content.Context
import android.content.Intent

import androidx.compose.runtime.internal.StabilityInferred
import androidx.core.content.ContextCompat

import app.base2.BaseReceiver

import app.widget.SummaryWidgetFactory

import com.talnero.helpdesk.app.TalneRoApp
import com.talnero.helpdesk.ui.app.dashboard.widget.DashboardWidget

import dashboard.DashboardSummaryViewModel

import dashboardviews.DashboardWidgetResizeCallbacks

import approval.view.IntView

@StabilityInferred(parameters = 0)
class DWReSizeReceiver : BaseReceiver(), DashboardWidgetResizeCallbacks {

    lateinit var presenter: IntView

    /**
     * These fields are set in onReceive before attachView, so updateWidget can use context and
     * widgetManager.
     */
    lateinit var context: Context
    lateinit var widgetManager: AppWidgetManager
    lateinit var widgetComponent: ComponentName

    override fun onReceive(context: Context, intent: Intent) {
        super.onReceive(context, intent)
        TalneRoApp.get(context).getComponent().dashboardWidgetResizeComponent().build().inject(this)
        this.context = context
        widgetManager = AppWidgetManager.getInstance(context)
        widgetComponent = ComponentName(context, DashboardWidget::class.java)
        presenter.attachView(this)

        // -1 means no widget id was sent; then resizeWidget is skipped.
        val widgetId = intent.getIntExtra("EXTRA_KEY_WIDGET_ID", -1)
        if (widgetId != -1) presenter.resizeWidget(widgetId)
        // Disposed in the same onReceive call, right after resizeWidget returns.
        presenter.dispose()
    }

    override fun updateWidget(
        widgetId: Int,
        dashboardSummaryVM: DashboardSummaryViewModel,
        lastSynced: String
    ) {
        // Resolves the app's per-app language, so widget text matches the in-app locale.
        val localeAwareContext = ContextCompat.getContextForLanguage(context)

        // Unlike the paged collapsed view, this factory also gets widgetManager along with the
        // widget id.
        val remoteViews = SummaryWidgetFactory.createSummaryRemoteViews(
            localeAwareContext,
            widgetManager,
            widgetId,
            dashboardSummaryVM,
            lastSynced
        )
        widgetManager.updateAppWidget(widgetId, remoteViews)
    }

    companion object Factory {
        /**
         * Puts the widget id under the key that onReceive reads back.
         */
        fun createIntent(context: Context, widgetId: Int) =
            Intent(context, DWReSizeReceiver::class.java).apply {
                putExtra("EXTRA_KEY_WIDGET_ID", widgetId)
            }
    }
}
