/*
 * Fills one page of a collapsed dashboard widget for agent users from the stored dashboard
 * summary. drawCollapsedItems reads the saved summary and converts it to a view model with a
 * blocking call on the calling thread. It then passes that model to the attached view with a
 * formatted last-synced time. Any failure along that path is logged and the widget is left
 * unchanged, including a view of the wrong type.
 */
package app.factory6

import android.content.Context
import io.reactivex.Single
import app.dashboard.DashboardSummaryConverter
import app.presenter.BaseAccountPresenter
import app.presenter.ErrorView
import approval.view.IntPairView
import com.talnero.helpdesk.domain.dashboard.interactor.DashboardInteractor
import com.talnero.helpdesk.domain.user.interactor.UserInteractor
import dashboard.DashboardSummaryViewModel
import com.talnero.helpdesk.domain.dashboard.model.DashboardSummary
import dashboardviews.DashboardWidgetCollapsedCallbacks
import app.logging.Logger2
import util.date.DateTextFormatter

class AgentDashboardPresenter(
    usrInteractor: UserInteractor,
    private val context: Context,
    private val dashboardInteractor: DashboardInteractor,
    private val dashboardSummaryConverter: DashboardSummaryConverter
) : BaseAccountPresenter<ErrorView>(usrInteractor), IntPairView {

    private val className = AgentDashboardPresenter::class.java.name
    private val userInteractor = usrInteractor

    /**
     * Formats the stored last-sync time as a date or a time, following the user's 24-hour setting.
     */
    private fun lastSyncedText(): String =
        DateTextFormatter.formatDateOrTime(context, dashboardInteractor.dashboardSummaryLastSynced, userInteractor.isUser24HrFormat)

    override fun drawCollapsedItems(
        widgetId: Int,
        pageNumber: Int
    ) {
        // Without an attached view, or for a non-agent user, nothing is drawn and the call returns
        // silently.
        if (null != view && userInteractor.user.isAgent()) {
            try {
                // blockingGet waits on the current thread for both the read and the conversion. An
                // error from either Single is rethrown here and ends up in the catch below.
                val summaryViewModel: DashboardSummaryViewModel =
                    (dashboardInteractor.savedDashboardSummary as Single<DashboardSummary>).flatMap {
                        dashboardSummaryConverter.convert(it)
                    }.blockingGet()
                // This cast assumes the attached view implements DashboardWidgetCollapsedCallbacks. Any other
                // view throws ClassCastException, which the catch below handles.
                val agentDashView = view as DashboardWidgetCollapsedCallbacks

                // pageNumber is passed through unchanged. DashboardWidgetPresenter sends 1 from
                // onPreviousClicked and 2 from onNextClicked.
                agentDashView.updateWidget(widgetId, summaryViewModel, pageNumber, lastSyncedText())

            } catch (e: Exception) {
                Logger2.error(className, e)
            }
        }
    }
}
