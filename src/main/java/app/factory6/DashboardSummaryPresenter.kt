/*
 * Redraws one dashboard widget for agent users after a resize, using the stored summary.
 * resizeWidget converts the saved summary to a view model with a blocking call on the calling
 * thread. It then passes the model to the attached view with the formatted last-sync time. Any
 * failure is logged and the widget stays as it was, including a failed cast.
 */
package app.factory6

import android.content.Context
import app.dashboard.DashboardSummaryConverter
import app.presenter.BaseAccountPresenter
import app.presenter.ErrorView
import approval.view.IntView
import com.talnero.helpdesk.domain.dashboard.interactor.DashboardInteractor
import com.talnero.helpdesk.domain.user.interactor.UserInteractor
import dashboard.DashboardSummaryViewModel
import dashboardviews.DashboardWidgetResizeCallbacks
import com.talnero.helpdesk.domain.dashboard.model.DashboardSummary
import app.logging.Logger2
import util.date.DateTextFormatter

class DashboardSummaryPresenter(
    usrInteractor: UserInteractor,
    private val context: Context,
    private val dashboardInteractor: DashboardInteractor,
    private val dashboardSummaryConverter: DashboardSummaryConverter
) : BaseAccountPresenter<ErrorView>(usrInteractor), IntView {

    private val className = DashboardSummaryPresenter::class.java.name
    private val userInteractor = usrInteractor

    private fun lastSyncedText(): String =
        DateTextFormatter.formatDateOrTime(context, dashboardInteractor.dashboardSummaryLastSynced, userInteractor.isUser24HrFormat)

    override fun resizeWidget(widgetId: Int) {
        // Returns silently when no view is attached or the user is not an agent.
        if (null != view && userInteractor.user.isAgent()) {
            try {
                // The emitted element is cast to DashboardSummary and the result to
                // DashboardSummaryViewModel. A type mismatch throws ClassCastException into the
                // catch, as does any error that blockingGet rethrows.
                val summaryViewModel: DashboardSummaryViewModel =
                    dashboardInteractor.savedDashboardSummary.flatMap {
                        dashboardSummaryConverter.convert(it as DashboardSummary)
                    }.blockingGet() as DashboardSummaryViewModel
                // This cast throws if the attached view is not a DashboardWidgetResizeCallbacks. The catch
                // below handles it.
                val agentDashView = view as DashboardWidgetResizeCallbacks

                // Unlike the collapsed draw in AgentDashboardPresenter, no page number is passed
                // here.
                agentDashView.updateWidget(widgetId, summaryViewModel, lastSyncedText())

            } catch (e: Exception) {
                Logger2.error(className, e)
            }
        }
    }
}
