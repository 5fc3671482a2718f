/*
 * Builds the RemoteViews tree for a home-screen dashboard widget from a WidgetState. Instances
 * come only from the Factory companion, which wraps its arguments in a state object. The init
 * block then empties the container, wires the refresh button, writes the last-synced text and
 * inflates one state-specific child layout into stack_containers. Every clickable view gets a
 * broadcast PendingIntent built from DashboardWidget.createIntent with an action string and the
 * widget id.
 */
package app.widget.dashboard

import android.app.PendingIntent
import android.content.Context
import android.os.Build
import android.view.View
import android.widget.RemoteViews
import com.talnero.helpdesk.R
import com.talnero.helpdesk.ui.app.dashboard.widget.DashboardWidget
import dashboard.DashboardSummaryViewModel

/**
 * The constructor is private, so the Factory builders are the only way to pair a context and
 * widget id with a state.
 */
class DashboardWidgetViews private constructor(
    private val context: Context,
    private val widgetId: Int,
    private val lastSynced: String,
    private val state: WidgetState
) : RemoteViews(context.packageName, R.layout.widget_dashboard_container) {

    /**
     * Order matters: resetViews must run first because it makes the navigation buttons visible and
     * clears the container, and the state binders later hide those buttons or add a child.
     */
    init {
        resetViews()
        bindRefreshClick()
        showLastSynced()
        bindState()
    }

    /**
     * The widget id is the request code. Android reuses a PendingIntent when the request code and
     * the intent match, and FLAG_UPDATE_CURRENT replaces its extras. Keying on widgetId keeps one
     * widget's click intents apart from another's.
     */
    private fun createPendingIntent(action: String): PendingIntent {
        val intent = DashboardWidget.createIntent(context, action, widgetId)
        // Android 12+ requires the mutability flag to be stated explicitly
        val flags = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            PendingIntent.FLAG_MUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
        } else {
            PendingIntent.FLAG_UPDATE_CURRENT
        }
        return PendingIntent.getBroadcast(context, widgetId, intent, flags)
    }

    /**
     * Inflates one row in which the count and the label share the same color, and makes the whole
     * row container the click target for the given action.
     */
    private fun buildRow(label: String, count: String, action: String, colorRes: Int, showDivider: Boolean): RemoteViews {
        return RemoteViews(context.packageName, R.layout.fs_widget_dashboard_item).apply {
            setTextViewText(R.id.widget_item_count, count)
            setTextViewText(R.id.widget_item_label, label)
            setTextColor(R.id.widget_item_count, context.resources.getColor(colorRes))
            setTextColor(R.id.widget_item_label, context.resources.getColor(colorRes))
            // The divider is only changed when it should be hidden, so its shown state comes from
            // the row layout.
            if (!showDivider) {
                setViewVisibility(R.id.widget_item_divider, View.GONE)
            }
            setOnClickPendingIntent(R.id.widget_item_container, createPendingIntent(action))
        }
    }

    /**
     * Each branch adds exactly one child layout to stack_containers.
     */
    private fun bindState() {
        when (val s = state) {
            is LoginState -> bindLogin()
            is PagedSummaryState -> bindPagedSummary(s)
            is SummaryState -> bindSummary(s)
            is MessageState -> bindMessage(s)
        }
    }

    /**
     * A pageCount of 1 selects the first page, and any other value, including 0 or 3, selects the
     * second. For example, pageCount 2 enables previous, disables next and adds two rows.
     */
    private fun bindPagedSummary(state: PagedSummaryState) {
        val summary = state.dashboardSummaryVM
        val listView = RemoteViews(context.packageName, R.layout.widget_dashboard_paged_summary_items_view)
        // Page 1 shows overdue, to-do, open and on-hold; the other page shows due today and unassigned
        if (state.pageCount == 1) {
            setImageViewResource(R.id.widget_category_previous_btn, R.drawable.ic_previous_disabled)
            setImageViewResource(R.id.widget_category_next_btn, R.drawable.ic_next_enabled)
            // On this page only the next button gets a click intent; the disabled previous button
            // only has its image swapped.
            setOnClickPendingIntent(R.id.widget_category_next_btn, createPendingIntent("com.talnero.helpdesk.ACTION_DASHBOARD_WIDGET_NEXT_CLICK"))
            listView.addView(R.id.items_stack_1, buildRow(context.getString(R.string.widget_overdue), summary.overdueCount, "com.talnero.helpdesk.ACTION_DASHBOARD_WIDGET_OVERDUE_CLICK", R.color.widget_overdue, showDivider = true))
            listView.addView(R.id.items_stack_2, buildRow(context.getString(R.string.widget_todo), summary.todosCount, "com.talnero.helpdesk.ACTION_DASHBOARD_WIDGET_TODO_CLICK", R.color.widget_pending, showDivider = true))
            listView.addView(R.id.items_stack_3, buildRow(context.getString(R.string.widget_open), summary.openCount, "com.talnero.helpdesk.ACTION_DASHBOARD_WIDGET_OPEN_CLICK", R.color.widget_pending, showDivider = true))
            // The last row of this page drops its divider.
            listView.addView(R.id.items_stack_4, buildRow(context.getString(R.string.widget_on_hold), summary.onHoldCount, "com.talnero.helpdesk.ACTION_DASHBOARD_WIDGET_ON_HOLD_CLICK", R.color.widget_pending, showDivider = false))
        } else {
            setImageViewResource(R.id.widget_category_previous_btn, R.drawable.ic_previous)
            setImageViewResource(R.id.widget_category_next_btn, R.drawable.ic_next_disabled)
            // On the second page only the previous button is wired, which mirrors the first page.
            setOnClickPendingIntent(R.id.widget_category_previous_btn, createPendingIntent("com.talnero.helpdesk.ACTION_DASHBOARD_WIDGET_PREVIOUS_CLICK"))
            listView.addView(R.id.items_stack_1, buildRow(context.getString(R.string.widget_due_today), summary.dueTodayCount, "com.talnero.helpdesk.ACTION_DASHBOARD_WIDGET_DUE_TODAY_CLICK", R.color.widget_pending, showDivider = true))
            listView.addView(R.id.items_stack_2, buildRow(context.getString(R.string.widget_unassigned), summary.unassignedCount, "com.talnero.helpdesk.ACTION_DASHBOARD_WIDGET_UN_ASSIGNED_CLICK", R.color.widget_pending, showDivider = true))
        }
        // The whole row list is added as a single child of the container.
        addView(R.id.stack_containers, listView)
    }

    /**
     * Shows all six counts at once and hides both navigation buttons, since there is nothing to
     * page through. Overdue is the only row drawn in the widget_overdue color, as on the paged
     * first page.
     */
    private fun bindSummary(state: SummaryState) {
        setViewVisibility(R.id.widget_category_previous_btn, View.GONE)
        setViewVisibility(R.id.widget_category_next_btn, View.GONE)
        val summary = state.dashboardSummaryVM
        val listView = RemoteViews(context.packageName, R.layout.widget_dashboard_summary_items_view)
        listView.addView(R.id.items_stack_1, buildRow(context.getString(R.string.widget_overdue), summary.overdueCount, "com.talnero.helpdesk.ACTION_DASHBOARD_WIDGET_OVERDUE_CLICK", R.color.widget_overdue, showDivider = true))
        listView.addView(R.id.items_stack_2, buildRow(context.getString(R.string.widget_todo), summary.todosCount, "com.talnero.helpdesk.ACTION_DASHBOARD_WIDGET_TODO_CLICK", R.color.widget_pending, showDivider = true))
        listView.addView(R.id.items_stack_3, buildRow(context.getString(R.string.widget_open), summary.openCount, "com.talnero.helpdesk.ACTION_DASHBOARD_WIDGET_OPEN_CLICK", R.color.widget_pending, showDivider = true))
        // On-hold drops its divider here as well, while the due-today and unassigned rows below it
        // keep theirs.
        listView.addView(R.id.items_stack_4, buildRow(context.getString(R.string.widget_on_hold), summary.onHoldCount, "com.talnero.helpdesk.ACTION_DASHBOARD_WIDGET_ON_HOLD_CLICK", R.color.widget_pending, showDivider = false))
        listView.addView(R.id.items_stack_5, buildRow(context.getString(R.string.widget_due_today), summary.dueTodayCount, "com.talnero.helpdesk.ACTION_DASHBOARD_WIDGET_DUE_TODAY_CLICK", R.color.widget_pending, showDivider = true))
        listView.addView(R.id.items_stack_6, buildRow(context.getString(R.string.widget_unassigned), summary.unassignedCount, "com.talnero.helpdesk.ACTION_DASHBOARD_WIDGET_UN_ASSIGNED_CLICK", R.color.widget_pending, showDivider = true))
        addView(R.id.stack_containers, listView)
    }

    /**
     * The last-synced text is shown exactly as passed in, with no formatting, in every state.
     */
    private fun showLastSynced() {
        setTextViewText(R.id.widget_last_sync_value, lastSynced)
    }

    /**
     * Hides navigation and shows a login layout whose button sends the login action.
     */
    private fun bindLogin() {
        setViewVisibility(R.id.widget_category_previous_btn, View.GONE)
        setViewVisibility(R.id.widget_category_next_btn, View.GONE)
        val loginView = RemoteViews(context.packageName, R.layout.widget_dashboard_login_view)
        loginView.setOnClickPendingIntent(R.id.widget_login_action_btn, createPendingIntent("com.talnero.helpdesk.ACTION_DASHBOARD_WIDGET_LOGIN_CLICK"))
        addView(R.id.stack_containers, loginView)
    }

    /**
     * Both texts are always set. Only an empty title removes its view, so an empty message still
     * leaves its text view in place.
     */
    private fun bindMessage(state: MessageState) {
        setViewVisibility(R.id.widget_category_previous_btn, View.GONE)
        setViewVisibility(R.id.widget_category_next_btn, View.GONE)
        val messageView = RemoteViews(context.packageName, R.layout.widget_dashboard_message_empty_view)
        messageView.setTextViewText(R.id.widget_title, state.title)
        messageView.setTextViewText(R.id.message_text_view, state.message)
        if (state.title.isEmpty()) {
            messageView.setViewVisibility(R.id.widget_title, View.GONE)
        }
        addView(R.id.stack_containers, messageView)
    }

    /**
     * Sets a known baseline whatever the container layout starts with: both navigation buttons
     * visible and no children in stack_containers.
     */
    private fun resetViews() {
        setViewVisibility(R.id.widget_category_previous_btn, View.VISIBLE)
        setViewVisibility(R.id.widget_category_next_btn, View.VISIBLE)
        removeAllViews(R.id.stack_containers)
    }

    /**
     * The refresh button is wired in every state, including login and message.
     */
    private fun bindRefreshClick() {
        setOnClickPendingIntent(R.id.widget_refresh_btn, createPendingIntent("com.talnero.helpdesk.ACTION_DASHBOARD_WIDGET_REFRESH_CLICK"))
    }

    /**
     * Each builder only wraps its extra arguments in a state object. lastSynced is passed through
     * unchanged to every variant.
     */
    companion object Factory {

        fun ofSummary(
            context: Context,
            widgetId: Int,
            lastSynced: String,
            dashboardSummaryVM: DashboardSummaryViewModel
        ) = DashboardWidgetViews(context, widgetId, lastSynced, SummaryState(dashboardSummaryVM))

        /**
         * pageCount picks the page as described in bindPagedSummary: 1 is the first page, anything
         * else the second.
         */
        fun ofPagedSummary(
            context: Context,
            widgetId: Int,
            lastSynced: String,
            dashboardSummaryVM: DashboardSummaryViewModel,
            pageCount: Int
        ) = DashboardWidgetViews(context, widgetId, lastSynced, PagedSummaryState(dashboardSummaryVM, pageCount))

        fun ofLogin(
            context: Context,
            widgetId: Int,
            lastSynced: String
        ) = DashboardWidgetViews(context, widgetId, lastSynced, LoginState())

        fun ofMessage(
            context: Context,
            widgetId: Int,
            lastSynced: String,
            title: String,
            message: String
        ): DashboardWidgetViews {
            return DashboardWidgetViews(context, widgetId, lastSynced, MessageState(title, message))
        }

        /**
         * Builds a message state from two fixed string resources: a generic error title and a hint
         * to sync again.
         */
        fun ofEmptyMessage(context: Context, widgetId: Int, lastSynced: String): DashboardWidgetViews {
            val title = context.getString(R.string.common_error_something_wrong)
            val errorMessage = context.getString(R.string.common_tap_sync_to_reload)
            return DashboardWidgetViews(context, widgetId, lastSynced, MessageState(title, errorMessage))
        }
    }
}
