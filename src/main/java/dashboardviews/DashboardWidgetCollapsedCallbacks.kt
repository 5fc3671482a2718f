package dashboardviews

import dashboard.DashboardSummaryViewModel

/**
 * The dashboard widget that draws one page of its collapsed summary with the saved ticket summary.
 */
interface DashboardWidgetCollapsedCallbacks {
    fun updateWidget(widgetId: Int, dashboardSummaryVM: DashboardSummaryViewModel, pageNumber: Int, lastSynced: String)
}
