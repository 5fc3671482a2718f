package dashboard

import app.presenter.ErrorView

/**
 * The home-screen dashboard widget as its presenter drives it. A widget has no screen to show
 * errors or toasts on, so those are dropped.
 */
interface DashboardWidgetCallbacks : ErrorView {
    fun openHomeScreen()

    fun openTicketsWithFilter(labelId: Int, filterId: String)

    fun openTodoList()

    fun scheduleOneTimeUpdate()

    fun schedulePeriodicUpdate()

    fun cancelPeriodicUpdate()

    fun refreshAllWidgets()

    fun sendResize(appWidgetId: Int)

    fun sendDrawCollapsedItems(appWidgetId: Int, actualCountOfItemsToUnion: Int)

    fun hasWidgets(): Boolean

    override fun showErrorDialog(icon: Int, title: Int, message: Int) = Unit

    override fun showErrorToast(message: Int) = Unit

    override fun showErrorDialogWithMessage(icon: Int, title: Int, message: String?) = Unit

    override fun showToastMessage(message: String?) = Unit
}
