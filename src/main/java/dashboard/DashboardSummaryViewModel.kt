package dashboard

/**
 * View model for dashboard summary item.
 *
 * Each field is the formatted count string to be displayed.
 */
data class DashboardSummaryViewModel(
    val overdueCount: String,
    val openCount: String,
    val onHoldCount: String,
    val dueTodayCount: String,
    val unassignedCount: String,
    val todosCount: String
)
