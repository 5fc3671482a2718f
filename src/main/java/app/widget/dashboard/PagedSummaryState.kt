/*
 * Widget state for the paged summary; pageCount 1 selects the first page, any other value the
 * second.
 */
package app.widget.dashboard

import dashboard.DashboardSummaryViewModel

class PagedSummaryState(
    val dashboardSummaryVM: DashboardSummaryViewModel,
    val pageCount: Int
) : WidgetState()
