/*
 * Home-screen widget provider that hands every widget broadcast and lifecycle callback to an
 * injected presenter, and carries out the actions the presenter asks for through the
 * DashboardWidgetCallbacks methods. Each broadcast enters through onReceive, which injects the
 * presenter, stores the context, widget manager and component name, and attaches itself as the
 * view. It then dispatches the broadcast and detaches. Button clicks arrive as intents built by
 * createIntent and carry the widget id in an extra. The callbacks open activities, schedule or
 * cancel WorkManager jobs, redraw placed widgets or forward work to two other receivers by
 * broadcast.
 */
package com.talnero.helpdesk.ui.app.dashboard.widget

import android.appwidget.AppWidgetManager
import android.appwidget.AppWidgetProvider
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.core.content.ContextCompat
import androidx.work.ExistingPeriodicWorkPolicy
import androidx.work.ExistingWorkPolicy
import androidx.work.WorkManager
import account.Option
import app.login2.LoginIntents
import app.widget.dashboard.DashboardWidgetViews
import approval.view.ApprovalView
import dashboard.DashboardWidgetCallbacks
import com.talnero.helpdesk.app.TalneRoApp
import com.talnero.helpdesk.data.common.util.FSCommonDataUtil
import com.talnero.helpdesk.domain.user.model.NavigationAction
import com.talnero.helpdesk.ui.user.dashboard.receiver.DWDrawCollapsedItemsReceiver
import com.talnero.helpdesk.ui.user.dashboard.receiver.DWReSizeReceiver
import com.talnero.helpdesk.ui.user.home.activity.HomeActivity
import javax.inject.Inject

class DashboardWidget : AppWidgetProvider(), DashboardWidgetCallbacks {

    /**
     * Field injection happens at the start of onReceive, so the presenter is unset until the first
     * broadcast reaches this instance.
     */
    @Inject
    lateinit var presenter: ApprovalView

    /**
     * These three lateinit fields are set only in onReceive; a callback method that runs before
     * that throws UninitializedPropertyAccessException.
     */
    lateinit var context: Context
    lateinit var widgetManager: AppWidgetManager
    lateinit var dwComponentName: ComponentName

    /**
     * Only the widget id reaches the presenter; the newOptions bundle is not passed on.
     */
    override fun onAppWidgetOptionsChanged(
        context: Context,
        appWidgetManager: AppWidgetManager,
        appWidgetId: Int,
        newOptions: Bundle
    ) {
        presenter.onWidgetOptionsChanged(appWidgetId)
    }

    override fun onEnabled(context: Context) {
        presenter.onWidgetEnabled()
    }

    override fun onUpdate(
        context: Context,
        appWidgetManager: AppWidgetManager,
        appWidgetIds: IntArray
    ) {
        presenter.onWidgetUpdate()
    }

    override fun onDisabled(context: Context) {
        presenter.onWidgetDisabled()
    }

    override fun onReceive(context: Context, intent: Intent) {
        // Injection runs before anything else because every later step, including the lifecycle
        // overrides reached through super.onReceive, uses presenter.
        TalneRoApp.get(context).getAppComponent().dashboardWidgetComponentFactory().create().inject(this)
        this.context = context
        this.widgetManager = AppWidgetManager.getInstance(context)
        this.dwComponentName = ComponentName(context, DashboardWidget::class.java)
        // Attaching before the dispatch lets presenter callbacks such as openTicketsWithFilter or
        // scheduleOneTimeUpdate reach this instance while the broadcast is handled.
        presenter.attachView(this)
        // Widget click actions are checked first. Session actions come next. Any other action goes
        // to AppWidgetProvider.onReceive, which routes standard widget broadcasts to onUpdate,
        // onEnabled, onDisabled or onAppWidgetOptionsChanged.
        if (!handleWidgetAction(intent)) {
            when (intent.action) {
                "com.talnero.helpdesk.ACTION_CURRENT_USER_REMOVED_FROM_DEVICE" -> presenter.onCurrentUserRemoved()
                "com.talnero.helpdesk.ACTION_OTHER_USER_REMOVED_FROM_DEVICE" -> {
                    //nothing
                }

                "com.talnero.helpdesk.ACTION_USER_LOGGED_IN" -> presenter.onUserLoggedIn()
                "com.talnero.helpdesk.ACTION_USER_LOGGED_OUT" -> presenter.onUserLoggedOut()
                "com.talnero.helpdesk.ACTION_USER_SWITCHED" -> presenter.onUserSwitched()
                else -> super.onReceive(context, intent)
            }
        }
        // Runs after every branch, whether click, session or standard, so the view stays attached
        // only for the span of one onReceive call.
        presenter.detachView()

    }

    /**
     * Returns true when the action is one of the widget's click actions, after calling the
     * matching presenter method with the widget id. It returns false for any other action, so
     * onReceive tries its own actions next.
     */
    private fun handleWidgetAction(intent: Intent): Boolean {
        return when (intent.action) {
            "com.talnero.helpdesk.ACTION_DASHBOARD_WIDGET_REFRESH_CLICK" -> {
                // An intent without the id extra yields -1, which is passed to the presenter
                // unchanged. The same holds for every branch below.
                intent.getIntExtra("EXTRA_KEY_DASHBOARD_WIDGET_ID", -1).also {
                    presenter.onRefreshClicked(it)
                }
                true
            }

            "com.talnero.helpdesk.ACTION_DASHBOARD_WIDGET_UN_ASSIGNED_CLICK" -> {
                intent.getIntExtra("EXTRA_KEY_DASHBOARD_WIDGET_ID", -1).also {
                    presenter.onUnassignedClicked(it)
                }
                true
            }

            "com.talnero.helpdesk.ACTION_DASHBOARD_WIDGET_LOGIN_CLICK" -> {
                intent.getIntExtra("EXTRA_KEY_DASHBOARD_WIDGET_ID", -1).also {
                    presenter.onLoginClicked(it)
                }
                true
            }

            "com.talnero.helpdesk.ACTION_DASHBOARD_WIDGET_ON_HOLD_CLICK" -> {
                intent.getIntExtra("EXTRA_KEY_DASHBOARD_WIDGET_ID", -1).also {
                    presenter.onOnHoldClicked(it)
                }
                true
            }

            "com.talnero.helpdesk.ACTION_DASHBOARD_WIDGET_TODO_CLICK" -> {
                intent.getIntExtra("EXTRA_KEY_DASHBOARD_WIDGET_ID", -1).also {
                    presenter.onTodoClicked(it)
                }
                true
            }

            "com.talnero.helpdesk.ACTION_DASHBOARD_WIDGET_OPEN_CLICK" -> {
                intent.getIntExtra("EXTRA_KEY_DASHBOARD_WIDGET_ID", -1).also {
                    presenter.onOpenClicked(it)
                }
                true
            }

            "com.talnero.helpdesk.ACTION_DASHBOARD_WIDGET_OVERDUE_CLICK" -> {
                intent.getIntExtra("EXTRA_KEY_DASHBOARD_WIDGET_ID", -1).also {
                    presenter.onOverdueClicked(it)
                }
                true
            }

            "com.talnero.helpdesk.ACTION_DASHBOARD_WIDGET_DUE_TODAY_CLICK" -> {
                intent.getIntExtra("EXTRA_KEY_DASHBOARD_WIDGET_ID", -1).also {
                    presenter.onDueTodayClicked(it)
                }
                true
            }

            "com.talnero.helpdesk.ACTION_DASHBOARD_WIDGET_NEXT_CLICK" -> {
                intent.getIntExtra("EXTRA_KEY_DASHBOARD_WIDGET_ID", -1).also {
                    presenter.onNextClicked(it)
                }
                true
            }

            "com.talnero.helpdesk.ACTION_DASHBOARD_WIDGET_PREVIOUS_CLICK" -> {
                intent.getIntExtra("EXTRA_KEY_DASHBOARD_WIDGET_ID", -1).also {
                    presenter.onPreviousClicked(it)
                }
                true
            }

            else -> false
        }
    }

    /**
     * The receiver's context is not an Activity, so FLAG_ACTIVITY_NEW_TASK is needed to start one.
     * CLEAR_TASK removes any activities already in that task before the login screen opens.
     */
    override fun openHomeScreen() {
        LoginIntents.createIntent(context).apply {
            flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
            context.startActivity(this)
        }
    }

    /**
     * The label resource is resolved through the app's language context, so the Option name
     * matches the in-app locale. That Option, with the filter id, goes to HomeActivity to open the
     * tickets screen with that filter.
     */
    override fun openTicketsWithFilter(labelId: Int, filterId: String) {
        Option(ContextCompat.getContextForLanguage(context).getString(labelId), filterId, -1).apply {
            HomeActivity.createIntentWithFilter(
                context,
                NavigationAction.Action.TICKETS, this
            ).apply {
                flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
                context.startActivity(this)
            }
        }
    }

    override fun openTodoList() {
        HomeActivity.createIntentWithAction(context, NavigationAction.Action.TODO).apply {
            flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
            context.startActivity(this)
        }
    }

    /**
     * With KEEP, a request made while work under this unique name is still pending is dropped and
     * does not queue a second run. Any exception from WorkManager is caught and ignored, so the
     * caller is not told that scheduling failed.
     */
    override fun scheduleOneTimeUpdate() {
        try {
            WorkManager.getInstance(context).enqueueUniqueWork(
                "Dashboard Widget Work",
                ExistingWorkPolicy.KEEP,
                FSCommonDataUtil.getOneTimeDWWorkRequest()
            )
        } catch (e: Exception) {
        }
    }

    /**
     * KEEP leaves an existing periodic schedule under this name untouched instead of restarting
     * its interval. The name must stay identical to the one in cancelPeriodicUpdate, or cancelling
     * will not find this work.
     */
    override fun schedulePeriodicUpdate() {
        try {
            WorkManager.getInstance(context).enqueueUniquePeriodicWork(
                "DASHBOARD_WIDGET_PERIODIC_UPDATE_JOB_TAG",
                ExistingPeriodicWorkPolicy.KEEP,
                FSCommonDataUtil.getPeriodicDWWorkRequest()
            )
        } catch (e: Exception) {
        }
    }

    /**
     * Cancels the work by the unique name used in schedulePeriodicUpdate, which leaves the
     * one-time "Dashboard Widget Work" job alone.
     */
    override fun cancelPeriodicUpdate() {
        try {
            WorkManager.getInstance(context)
                .cancelUniqueWork("DASHBOARD_WIDGET_PERIODIC_UPDATE_JOB_TAG")
        } catch (e: Exception) {
        }
    }

    /**
     * Each placed instance of this provider gets the empty-message layout built for its own id.
     * Instances of other providers are not touched.
     */
    override fun refreshAllWidgets() {
        widgetManager.getAppWidgetIds(dwComponentName).forEach {
            widgetManager.updateAppWidget(
                it,
                DashboardWidgetViews.ofEmptyMessage(
                    ContextCompat.getContextForLanguage(context),
                    it,
                    ""
                )
            )
        }
    }

    /**
     * The resize work runs in DWReSizeReceiver; this method only sends it a broadcast naming the
     * widget.
     */
    override fun sendResize(appWidgetId: Int) {
        val intent = DWReSizeReceiver.createIntent(context, appWidgetId)
        context.sendBroadcast(intent)
    }

    override fun sendDrawCollapsedItems(appWidgetId: Int, actualCountOfItemsToUnion: Int) {
        val intent = DWDrawCollapsedItemsReceiver.createIntent(context, appWidgetId, actualCountOfItemsToUnion)
        context.sendBroadcast(intent)
    }

    /**
     * True when at least one instance of this provider is placed on the home screen.
     */
    override fun hasWidgets(): Boolean {
        return widgetManager.getAppWidgetIds(dwComponentName).isNotEmpty()
    }

    companion object {

        /**
         * Builds an explicit intent that comes back to this provider's onReceive. The action must
         * match one of the click actions in handleWidgetAction to be handled there, and the id is
         * stored under the key that method reads.
         */
        fun createIntent(context: Context, action: String, appWidgetId: Int): Intent {
            return Intent(context, DashboardWidget::class.java).apply {
                this.action = action
                this.putExtra("EXTRA_KEY_DASHBOARD_WIDGET_ID", appWidgetId)
            }
        }
    }
}
