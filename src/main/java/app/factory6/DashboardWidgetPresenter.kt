/*
 * Turns widget lifecycle events, taps and account changes into calls on the attached
 * DashboardWidgetCallbacks view. Most taps record an analytics screen name and open a ticket list
 * for a label resource and filter key. Refresh, update and account events go through
 * showWidgetState. Enable, disable, login, logout and user removal also start or cancel the
 * periodic update. The view is held from attachView until dispose, and every call on it is skipped
 * while it is null.
 */
package app.factory6

import app.analytics2.AnalyticsTracker
import app.core.UserSessionHandler
import app.presenter.ErrorView
import approval.view.ApprovalView
import com.talnero.helpdesk.R
import dashboard.DashboardWidgetCallbacks

class DashboardWidgetPresenter(
    private val userManager: UserSessionHandler,
    private val eventTracker: AnalyticsTracker
) : ApprovalView {

    private var view: DashboardWidgetCallbacks? = null
    /**
     * Read once from hasCurrentUser when the presenter is built and never updated afterwards.
     * Later logins, logouts and switches therefore do not change which branch is taken in
     * showWidgetState, onWidgetEnabled or onWidgetOptionsChanged.
     */
    private val isAgent: Boolean = userManager.hasCurrentUser()

    /**
     * When isAgent is true, one update is scheduled. Otherwise refreshAllWidgets is called
     * directly.
     */
    private fun showWidgetState() {
        if (isAgent) {
            view?.scheduleOneTimeUpdate()
        } else {
            view?.refreshAllWidgets()
        }

    }

    private fun openFilter(labelId: Int, filter: String) {
        view?.openTicketsWithFilter(labelId, filter)
    }

    override fun onWidgetEnabled() {
        eventTracker.setScreenName("Dashboard widget enabled")
        // If there was no current user at construction, enabling the widget only records the
        // screen name and starts no periodic update.
        if (isAgent) {
            showWidgetState()
            view?.schedulePeriodicUpdate()
        }
    }

    override fun onTodoClicked(widgetId: Int) {
        eventTracker.setScreenName("Dashboard widget todos click")
        view?.openTodoList()
    }

    override fun onDueTodayClicked(widgetId: Int) {
        eventTracker.setScreenName("Dashboard widget duetoday click")
        // Each filter tap passes a label resource together with a fixed filter key string to
        // openTicketsWithFilter.
        openFilter(R.string.menu_due_today, "due_today")
    }

    override fun onLoginClicked(widgetId: Int) {
        view?.openHomeScreen()
    }

    override fun onOnHoldClicked(widgetId: Int) {
        eventTracker.setScreenName("Dashboard widget onhold click")
        openFilter(R.string.menu_onhold, "on_hold")
    }

    /**
     * onUserSwitched, onUserLoggedOut, onUserLoggedIn and onCurrentUserRemoved act only while the
     * view reports placed widgets. A null view counts as having none.
     */
    override fun onUserSwitched() {
        if (view?.hasWidgets() == true) {
            showWidgetState()
        }
    }

    override fun onPreviousClicked(widgetId: Int) {
        // Previous sends page 1 and next sends page 2. Both arrive as pageNumber in
        // AgentDashboardPresenter.drawCollapsedItems.
        view?.sendDrawCollapsedItems(widgetId, 1)
    }

    override fun onUserLoggedOut() {
        if (view?.hasWidgets() == true) {
            showWidgetState()
            // Logging out first refreshes the widget state and then stops the periodic update.
            // onCurrentUserRemoved does the same.
            view?.cancelPeriodicUpdate()
        }
    }

    override fun onUnassignedClicked(widgetId: Int) {
        eventTracker.setScreenName("Dashboard widget unassigned click")
        openFilter(R.string.unassigned, "new")
    }

    override fun onRefreshClicked(widgetId: Int) {
        showWidgetState()
    }

    override fun onWidgetDisabled() {
        eventTracker.setScreenName("Dashboard widget removed")
        view?.cancelPeriodicUpdate()
    }

    override fun onWidgetOptionsChanged(widgetId: Int) {
        // A resize is forwarded only while a view is attached and isAgent is true.
        // DashboardSummaryPresenter.resizeWidget applies its own agent check again.
        if (view != null) {
            if (isAgent) {
                view?.sendResize(widgetId)
            }
        }
    }

    override fun onOpenClicked(widgetId: Int) {
        eventTracker.setScreenName("Dashboard widget open click")
        openFilter(R.string.open_ticket, "open")
    }

    override fun onNextClicked(widgetId: Int) {
        view?.sendDrawCollapsedItems(widgetId, 2)
    }

    override fun onOverdueClicked(widgetId: Int) {
        eventTracker.setScreenName("Dashboard widget overdue click")
        openFilter(R.string.menu_overdue, "overdue")
    }

    override fun dispose() {
        view = null
    }

    fun attachView(view: DashboardWidgetCallbacks) {
        this.view = view
    }

    /**
     * Casts the generic view. An ErrorView that is not a DashboardWidgetCallbacks throws
     * ClassCastException to the caller, and the previous view stays attached.
     */
    override fun attachView(view: ErrorView) {
        attachView(view as DashboardWidgetCallbacks)
    }

    override fun onWidgetUpdate() {
        showWidgetState()
    }

    override fun onUserLoggedIn() {
        if (view?.hasWidgets() == true) {
            showWidgetState()
            // Login restarts the periodic update only when widgets are placed. Outside account
            // events, only onWidgetEnabled starts it.
            view?.schedulePeriodicUpdate()
        }
    }

    override fun onCurrentUserRemoved() {
        if (view?.hasWidgets() == true) {
            showWidgetState()
            view?.cancelPeriodicUpdate()
        }
    }
}
