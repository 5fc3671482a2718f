package app.factory6

import analytics.AnalyticsListener
import app.core.UserSessionHandler
import app.presenter.ErrorView
import approval.view.ApprovalView
import com.talnero.helpdesk.R
import dashboard.view.DashboardWidgetCallbacks

class DashboardWidgetPresenter(
    private val userManager: UserSessionHandler,
    private val eventTracker: AnalyticsListener
) : ApprovalView {

    /**
     * Every call goes through ?., so calls made before attachView or after dispose are ignored.
     */
    private var view: DashboardWidgetCallbacks? = null
    /**
     * This is evaluated once, at construction. Later session changes do not alter which state is
     * shown.
     */
    private val isAgent: Boolean = userManager.hasCurrentUser()

    private fun showWidgetState() {
        if (isAgent) {
            view?.showAgentState()
        } else {
            view?.showUserState()
        }

    }

    private fun openFilter(labelId: Int, filter: String) {
        view?.openFilter(labelId, filter)
    }

    /**
     * The event is tracked for every user, but only agents get the widget enabled.
     */
    override fun showEmptyState() {
        eventTracker.track("Dashboard widget enabled")
        if (isAgent) {
            showWidgetState()
            view?.showEnabled()
        }
    }

    override fun showItemCount(count: Int) {
        eventTracker.track("Dashboard widget todos click")
        view?.openTodos()
    }

    override fun showRemarkCount(count: Int) {
        eventTracker.track("Dashboard widget duetoday click")
        openFilter(R.string.menu_due_today, "due_today")
    }

    override fun showStatusLabel(labelId: Int) {
        view?.refresh()
    }

    override fun showStatusColor(color: Int) {
        eventTracker.track("Dashboard widget onhold click")
        openFilter(R.string.menu_onhold, "on_hold")
    }

    /**
     * hideProgress, showRetry, showLoading and hideLoading act only while the view reports itself
     * visible. A null view counts as not visible.
     */
    override fun hideProgress() {
        if (view?.isVisible == true) {
            showWidgetState()
        }
    }

    override fun showErrorMessage(message: Int) {
        view?.showCount(message, 1)
    }

    override fun showRetry() {
        if (view?.isVisible == true) {
            showWidgetState()
            // The state is refreshed before the widget is removed.
            view?.removeWidget()
        }
    }

    override fun showPosition(position: Int) {
        eventTracker.track("Dashboard widget unassigned click")
        openFilter(R.string.unassigned, "new")
    }

    override fun showTabIndex(index: Int) {
        showWidgetState()
    }

    override fun showDialog() {
        eventTracker.track("Dashboard widget removed")
        view?.removeWidget()
    }

    override fun showIconRes(drawableId: Int) {
        if (view != null) {
            // Non-agents never get an icon set.
            if (isAgent) {
                view?.setIcon(drawableId)
            }
        }
    }

    override fun showTextRes(labelId: Int) {
        eventTracker.track("Dashboard widget open click")
        openFilter(R.string.open_ticket, "open")
    }

    override fun showColorRes(color: Int) {
        view?.showCount(color, 2)
    }

    override fun showVisibility(visibility: Int) {
        eventTracker.track("Dashboard widget overdue click")
        openFilter(R.string.menu_overdue, "overdue")
    }

    /**
     * This only detaches the view. userManager and eventTracker stay referenced.
     */
    override fun dispose() {
        view = null
    }

    fun attachView(view: DashboardWidgetCallbacks) {
        this.view = view
    }

    /**
     * This is the interface overload. It throws ClassCastException if the given ErrorView is not a
     * DashboardWidgetCallbacks.
     */
    override fun attachView(view: ErrorView) {
        attachView(view as DashboardWidgetCallbacks)
    }

    override fun clearSelection() {
        showWidgetState()
    }

    override fun showLoading() {
        if (view?.isVisible == true) {
            showWidgetState()
            view?.showEnabled()
        }
    }

    override fun hideLoading() {
        if (view?.isVisible == true) {
            showWidgetState()
            view?.removeWidget()
        }
    }
}
