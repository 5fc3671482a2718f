/*
 * Converts a domain dashboard summary into a view model of display strings. Large counts are
 * collapsed into coarse buckets so they stay short on screen.
 */
package app.dashboard

import io.reactivex.Single
import app.presenter.Converter
import com.talnero.helpdesk.domain.dashboard.model.DashboardSummary
import dashboard.DashboardSummaryViewModel

/**
 * Builds the view model lazily inside Single.fromCallable rather than at call time.
 */
class DashboardSummaryConverter : Converter<DashboardSummary, DashboardSummaryViewModel> {
    /**
     * Single.fromCallable runs the conversion again for each subscriber, and any exception it
     * throws reaches onError instead of the caller.
     */
    override fun convert(dashboardSummary: DashboardSummary): Single<DashboardSummaryViewModel> {
        return Single.fromCallable {
            toDashboardSummaryViewModel(dashboardSummary)
        }
    }

    fun toDashboardSummaryViewModel(dashboardSummary: DashboardSummary): DashboardSummaryViewModel {
        val summary = DashboardSummaryViewModel(
            formatCount(dashboardSummary.ticketSummary.overdue.count),
            formatCount(dashboardSummary.ticketSummary.open.count),
            formatCount(dashboardSummary.ticketSummary.onHold.count),
            formatCount(dashboardSummary.ticketSummary.dueToday.count),
            formatCount(dashboardSummary.ticketSummary.new.count),
            formatCount(dashboardSummary.todoCount),
        )
        return summary
    }

    /**
     * Applied to every count, not only on-hold. For example, 9999 gives "9999", 10000 and 49999
     * give "10K+", 75000 gives "50K+", and 100000 or more gives "100K+". Negative values fall into
     * the first branch and print as-is.
     */
    fun formatCount(ticketOnHoldCount: Int): String {
        return when {
            ticketOnHoldCount < 10000 -> ticketOnHoldCount.toString()
            ticketOnHoldCount < 50000 -> "10K+"
            ticketOnHoldCount < 100000 -> "50K+"
            else -> "100K+"
        }
    }
}
