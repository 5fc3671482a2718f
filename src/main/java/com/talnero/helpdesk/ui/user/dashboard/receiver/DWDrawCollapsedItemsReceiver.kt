/*
 * A broadcast receiver that redraws a dashboard widget's collapsed summary for one page. Each
 * onReceive injects the presenter, keeps the context and widget manager, and attaches itself as
 * the view. It then asks the presenter to draw the given widget and page. The presenter answers
 * through updateWidget, which builds paged summary RemoteViews and pushes them to the widget. The
 * presenter is disposed as soon as drawCollapsedItems returns, in the same onReceive call.
 */
package com.talnero.helpdesk.ui.user.dashboard.receiver

import android.appwidget.AppWidgetManager
import android.content.ComponentName
import android.content.Context
import android.content.Intent

import androidx.compose.runtime.internal.StabilityInferred
import androidx.core.content.ContextCompat

import app.base2.BaseReceiver

import approval.view.IntPairView

import com.talnero.helpdesk.app.TalneRoApp
import com.talnero.helpdesk.ui.app.dashboard.widget.DashboardWidget

import app.widget.dashboard.DashboardWidgetViews

import dashboard.DashboardSummaryViewModel

import dashboardviews.DashboardWidgetCollapsedCallbacks

@StabilityInferred(parameters = 0)
class DWDrawCollapsedItemsReceiver : BaseReceiver(), DashboardWidgetCollapsedCallbacks {

    lateinit var presenter: IntPairView

    /**
     * These fields are set in onReceive before attachView, so updateWidget can use context and
     * widgetManager.
     */
    lateinit var context: Context
    lateinit var widgetManager: AppWidgetManager
    lateinit var widgetComponent: ComponentName

    override fun onReceive(
        context: Context,
        intent: Intent
    ) {
        super.onReceive(context, intent)
        TalneRoApp.get(context).getComponent().dashboardWidgetCollapsedComponent().build().inject(this)
        this.context = context
        widgetManager = AppWidgetManager.getInstance(context)
        widgetComponent = ComponentName(context, DashboardWidget::class.java)
        presenter.attachView(this)

        val widgetId = intent.getIntExtra("EXTRA_KEY_WIDGET_ID", -1)
        // If no page number is sent, page 1 is drawn.
        val pageNumber = intent.getIntExtra("EXTRA_KEY_PAGE_NUMBER", 1)

        // -1 means no widget id was sent, and then nothing is drawn.
        if (widgetId != -1) presenter.drawCollapsedItems(widgetId, pageNumber)
        presenter.dispose()
    }

    override fun updateWidget(
        widgetId: Int,
        dashboardSummaryVM: DashboardSummaryViewModel,
        pageNumber: Int,
        lastSynced: String
    ) {
        // The layout is built with a context that follows the app's per-app language setting
        // rather than the receiver context's plain configuration.
        val localeAwareContext = ContextCompat.getContextForLanguage(context)

        val remoteViews = DashboardWidgetViews.ofPagedSummary(
            localeAwareContext,
            widgetId,
            lastSynced,
            dashboardSummaryVM,
            pageNumber
        )
        widgetManager.updateAppWidget(widgetId, remoteViews)
    }

    companion object Factory {
        /**
         * Builds the intent that onReceive reads, using the same extra keys.
         */
        fun createIntent(context: Context, widgetId: Int, pageNumber: Int) =
            Intent(context, DWDrawCollapsedItemsReceiver::class.java).apply {
                putExtra("EXTRA_KEY_WIDGET_ID", widgetId)
                putExtra("EXTRA_KEY_PAGE_NUMBER", pageNumber)
            }
    }
}
