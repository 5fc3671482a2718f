/*
 * Refreshes the dashboard widgets on updateWidgets by showing a loading state, then a live
 * summary, a saved summary or a message. For agents it first shows the error state and fetches the
 * live summary with a blocking call. If that throws, it falls back to an asynchronous load of the
 * saved summary, whose result or error arrives later through the schedulers from
 * Schedulers.completableSchedulers. Each outcome that reaches the view calls deliverPendingData,
 * which ends loading and passes the updateWidgets argument to stopUpdates once. pendingData is the
 * state shared between the synchronous path and the asynchronous one.
 */
package app.factory6

import android.content.Context
import io.reactivex.Single
import app.dashboard.DashboardSummaryConverter
import app.presenter.BaseAccountPresenter
import app.presenter.ErrorView
import app.presenter.Schedulers
import app.template.TemplateRenderer
import approval.view.ObjectView
import com.talnero.helpdesk.R
import com.talnero.helpdesk.domain.dashboard.interactor.DashboardInteractor
import com.talnero.helpdesk.domain.user.interactor.UserInteractor
import dashboard.DashboardSummaryViewModel
import com.talnero.helpdesk.domain.dashboard.model.DashboardSummary
import dashboardwidget.DashboardUpdateCallback
import app.logging.Logger2
import util.date.DateTextFormatter

class DashboardDataPresenter(
    usrInteractor: UserInteractor,
    private val context: Context,
    private val dashboardInteractor: DashboardInteractor,
    private val dashboardSummaryConverter: DashboardSummaryConverter
) : BaseAccountPresenter<ErrorView>(usrInteractor), ObjectView {

    /**
     * The name comes from AgentDashboardPresenter, so log entries from this class carry that tag.
     */
    private val className = AgentDashboardPresenter::class.java.name
    private val userInteractor = usrInteractor
    /**
     * This holds the argument of the latest updateWidgets call until a summary or an error has been
     * shown. It is delivered once and then cleared.
     */
    private var pendingData: Any? = null

    private fun lastSyncedText(): String =
        DateTextFormatter.formatDateOrTime(context, dashboardInteractor.dashboardSummaryLastSynced, userInteractor.isUser24HrFormat)

    /**
     * This runs only as the fallback after the live fetch throws. The subscription is kept in
     * disposables together with the presenter's other work.
     */
    private fun loadSavedSummary() {
        val disposable = (dashboardInteractor.savedDashboardSummary as Single<DashboardSummary>)
            .flatMap { dashboardSummaryConverter.convert(it) }
            .compose(Schedulers.completableSchedulers())
            .subscribe({
                getSavedDashboardSummarySuccess(it)
            }, {
                getSavedDashboardSummaryFailure(it)
            })
        disposables.add(disposable)
    }

    private fun getSavedDashboardSummarySuccess(summaryViewModel: DashboardSummaryViewModel) {
        showDashboardSummary(summaryViewModel)
    }

    private fun getSavedDashboardSummaryFailure(throwable: Throwable) {
        if (view != null) {
            // isRecoverableError picks the text. A recoverable error shows the generic
            // fetch-failure message, and any other error shows the connection message. Both show
            // the last-sync time.
            if (isRecoverableError(throwable)) {
                (view as DashboardUpdateCallback).showWidgetMessage(context.getString(R.string.something_went_wrong), context.getString(R.string.unable_to_fetch_dashboard_summary), lastSyncedText())
            } else {
                (view as DashboardUpdateCallback).showWidgetMessage(context.getString(R.string.connection_error), context.getString(R.string.please_check_your_connection_and_retry_), lastSyncedText())
            }

            // Delivering after the message lets loading end even when no summary could be shown.
            deliverPendingData()
        }
    }

    /**
     * Used by both the live path and the saved fallback. Delivery follows the summary so that
     * stopUpdates gets the argument only after something is on screen.
     */
    private fun showDashboardSummary(summaryViewModel: DashboardSummaryViewModel) {
        if (view != null) {
            (view as DashboardUpdateCallback).showDashboardSummary(summaryViewModel, lastSyncedText())
            deliverPendingData()
        }
    }

    private fun deliverPendingData() {
        // pendingData is cleared after delivery, so later callbacks deliver nothing. A null
        // updateWidgets argument is never delivered, and loading is not hidden here.
        if (view != null && pendingData != null) {
            (view as DashboardUpdateCallback).onLoadingFinished()
            (view as DashboardUpdateCallback).stopUpdates(pendingData!!)
            pendingData = null
        }
    }

    override fun updateWidgets(data: Any?) {
        if (view != null) {
            // This overwrites any argument from an earlier call that has not been delivered yet.
            pendingData = data
            (view as DashboardUpdateCallback).onLoadingStarted()

            if (userInteractor.user.isAgent()) {
                (view as DashboardUpdateCallback).showWidgetError(lastSyncedText())

                // compose attaches the schedulers, but blockingGet still waits here on the calling
                // thread. Any exception from the fetch or the map falls into the catch.
                try {
                    (dashboardInteractor.dashboardSummary as Single<DashboardSummary>)
                        .map { dashboardSummaryConverter.toDashboardSummaryViewModel(it) }
                        .compose(Schedulers.completableSchedulers())
                        .blockingGet()!!.let {
                            showDashboardSummary(it)
                        }
                } catch (e: Exception) {
                    Logger2.error(className, e)
                    // pendingData is still set at this point, so the saved-summary success or
                    // failure callback delivers it.
                    loadSavedSummary()
                }
            } else {
                (view as DashboardUpdateCallback).showWidgetMessage("", TemplateRenderer.render(context.getString(R.string.user_not_supported)), "")
                deliverPendingData()
            }
        }
    }
}
