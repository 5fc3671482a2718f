/*
 * Widget state that shows all six summary counts on one unpaged view.
 */
package app.widget.dashboard

import dashboard.DashboardSummaryViewModel

class SummaryState(
    val dashboardSummaryVM: DashboardSummaryViewModel
) : WidgetState()
