/*
 * Builds the RemoteViews for a dashboard summary widget and picks the layout from the widget's
 * current minimum height. That height is in dp, so it is converted to pixels and compared with the
 * summary_widget_height dimension. The full summary is used when the widget is at least that tall,
 * and otherwise the paged summary is built with 1 as its page argument.
 */
package app.widget

import android.appwidget.AppWidgetManager
import android.content.Context
import android.util.TypedValue
import android.widget.RemoteViews
import app.widget.dashboard.DashboardWidgetViews
import com.talnero.helpdesk.R
import dashboard.DashboardSummaryViewModel

object SummaryWidgetFactory {

  fun createSummaryRemoteViews(
    context: Context,
    widgetManager: AppWidgetManager,
    widgetId: Int,
    dashboardSummaryVM: DashboardSummaryViewModel,
    lastSynced: String
  ): RemoteViews {
    val options = widgetManager.getAppWidgetOptions(widgetId)
    // If the options lack this key, getInt returns 0, so the paged layout is chosen.
    val minHeight = options.getInt(AppWidgetManager.OPTION_APPWIDGET_MIN_HEIGHT)
    val heightInPixels = TypedValue.applyDimension(
      TypedValue.COMPLEX_UNIT_DIP,
      minHeight.toFloat(),
      context.resources.displayMetrics
    ).toInt()
    // At a density of 2.0, a 180dp widget is 360px, so a threshold of 300px selects the full
    // summary, and so does an equal height.
    val threshHold = context.resources.getDimensionPixelSize(R.dimen.summary_widget_height)
    // The full summary layout is only used when the widget is tall enough for it
    return if (threshHold <= heightInPixels) {
      DashboardWidgetViews.ofSummary(context, widgetId, lastSynced, dashboardSummaryVM)
    } else {
      DashboardWidgetViews.ofPagedSummary(context, widgetId, lastSynced, dashboardSummaryVM, 1)
    }
  }
}
