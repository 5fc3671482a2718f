package dashboardviews

import dashboard.DashboardSummaryViewModel

/**
 * The dashboard widget that redraws itself for its new size with the saved ticket summary.
 */
interface DashboardWidgetResizeCallbacks {
    fun updateWidget(widgetId: Int, dashboardSummaryVM: DashboardSummaryViewModel, lastSynced: String)
}
