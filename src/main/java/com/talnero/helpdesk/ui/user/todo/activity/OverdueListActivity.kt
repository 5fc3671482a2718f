package com.talnero.helpdesk.ui.user.todo.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.base2.BaseActivity
import app.list.scroll.OnItemClickListener
import butterknife.BindView
import butterknife.ButterKnife
import butterknife.Unbinder
import com.talnero.helpdesk.R
import com.talnero.helpdesk.app.TalneRoApp
import com.talnero.helpdesk.ui.common.view.FSErrorView
import com.talnero.helpdesk.ui.common.view.FSRecyclerView
import com.talnero.helpdesk.ui.user.change.activity.ChangeDetailActivity
import com.talnero.helpdesk.ui.user.task.activity.TaskDetailActivity
import com.talnero.helpdesk.ui.user.ticket.activity.TicketDetailActivity
import com.talnero.helpdesk.ui.user.todo.fragment.TordaLiaDialogFragment
import com.google.android.material.color.MaterialColors
import account.ModuleType2
import account.Option
import contract.OverdueListPresenterContract
import app.ui.relations.OverdueView
import todoadapter.TodoAdapter
import tordalia.TordaLiaViewModel
import tordalia.TodoListItemViewModel
import ui.card.SnackbarBuilder
import ui.tracking.ViewEventTracker
import javax.inject.Inject

class OverdueListActivity : BaseActivity(), OverdueView, SwipeRefreshLayout.OnRefreshListener,
    OnItemClickListener, TordaLiaDialogFragment.OnFilterApplyListener {

    companion object {
        /**
         * Keys for the extras read from detail-screen results and for the extra written by
         * setErrorVisible.
         */
        private const val EXTRA_KEY_IS_OVERDUE_ITEMS_UPDATED = "EXTRA_KEY_IS_OVERDUE_ITEMS_UPDATED"
        private const val EXTRA_KEY_IS_TICKET_UPDATED = "EXTRA_KEY_IS_TICKET_UPDATED"
        private const val EXTRA_KEY_IS_TASK_UPDATED = "EXTRA_KEY_IS_TASK_UPDATED"
        private const val EXTRA_KEY_IS_CHANGE_UPDATED = "EXTRA_KEY_IS_CHANGE_UPDATED"
        private const val EXTRA_KEY_MESSAGE = "EXTRA_KEY_MESSAGE"

        @JvmStatic
        fun getStartIntent(context: Context): Intent = Intent(context, OverdueListActivity::class.java)
    }

    // Request codes for the detail screens opened from this list
    private val REQ_CODE_TICKET = 1001
    /**
     * The three request codes must stay distinct because onActivityResult picks the result handler
     * by comparing against them.
     */
    private val REQ_CODE_TASK = 1002
    private val REQ_CODE_CHANGE = 1003
    private val FRAGMENT_TAG_FILTER = "FRAGMENT_TAG_FILTER"

    @BindView(R.id.rv_overdue) lateinit var rvOverdue: FSRecyclerView
    @BindView(R.id.srl_refresh) lateinit var srlRefresh: SwipeRefreshLayout
    @BindView(R.id.toolbar) lateinit var toolbar: Toolbar
    @BindView(R.id.vg_empty_view_container) lateinit var vgEmptyViewContainer: ViewGroup
    @BindView(R.id.vg_root) lateinit var vgRoot: ViewGroup
    lateinit var unbinder: Unbinder

    @Inject lateinit var adapter: TodoAdapter
    @Inject lateinit var presenter: OverdueListPresenterContract

    /**
     * Read by onPrepareOptionsMenu to decide whether the filter menu item shows; only showContent
     * and hideError change it.
     */
    private var filterApplied: Boolean = false
    /**
     * Created on the first showFilterOptions call and reused by later calls, which only give it
     * new options.
     */
    private var filterDialogFragment: TordaLiaDialogFragment? = null
    /**
     * Null until onCreateOptionsMenu runs, so setFilterApplied has no effect before the menu
     * exists.
     */
    var vFilterAppliedIndicator: View? = null
    lateinit var layoutManager: LinearLayoutManager
    lateinit var emptyView: FSErrorView

    override fun getLayoutId(): Int {
        return 0
    }

    override fun getRootView(): View {
        return vgRoot
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_overdue_list)

        // Binding comes before setupViews because the @BindView lateinit fields throw if they are
        // read while still unset.
        unbinder = ButterKnife.bind(this)
        // Injection must precede setupViews, which reads the injected adapter.
        TalneRoApp.get(this).component().getTodoComponent().inject(this)
        setupViews()
        // This call needs emptyView, which setupViews creates, so swapping these two lines throws
        // on the unset lateinit field.
        showEmptyState()
        bindRefreshListener()

        // The view is attached before the first load so that presenter callbacks made during
        // loading have a view to reach.
        presenter.attachView(this)
        loadOverdueItems()
    }

    private fun setupViews() {
        setSupportActionBar(toolbar)

        // The action bar is only set up when one exists, so a missing action bar skips the title
        // and up arrow rather than throwing.
        if (supportActionBar != null) {
            supportActionBar!!.title = getString(R.string.ticket_list_title)
            supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        }

        // The spinner color is read from the theme's colorPrimary attribute, resolved against the
        // refresh layout's context.
        srlRefresh.setColorSchemeColors(MaterialColors.getColor(srlRefresh, R.attr.colorPrimary))
        layoutManager = LinearLayoutManager(this)
        rvOverdue.layoutManager = layoutManager

        // A LinearLayoutManager built this way is vertical, so the dividers fall between rows.
        val dividerItemDecoration = DividerItemDecoration(this, layoutManager.orientation)
        rvOverdue.addItemDecoration(dividerItemDecoration)

        // The empty view starts with a blank message. It is handed to the recycler view and also
        // added to the container whose visibility the loading methods toggle.
        emptyView = FSErrorView(this, R.drawable.img_no_result, getString(R.string.overdue_items_emptyview_title), "")
        rvOverdue.setEmptyView(emptyView)
        vgEmptyViewContainer.addView(emptyView)

        // The click listener is set before the adapter is attached, so row clicks reach
        // onItemClick.
        adapter.setOnItemClickListener(this)
        rvOverdue.adapter = adapter
    }

    private fun loadOverdueItems() {
        presenter.reloadOverdueItems()
    }

    private fun onHomeSelected() {
        presenter.updateLoadingState()
    }

    override fun onRefresh() {
        loadOverdueItems()
    }

    override fun showItems(overdueItems: List<TodoListItemViewModel>) {
        // Rows are passed straight to the adapter. Nothing here clears earlier rows; removing them
        // is the job of clearItems.
        adapter.addItems(overdueItems)
    }

    override fun showErrorDialog(iconResId: Int, titleResId: Int, messageResId: Int) {
        // The error is shown by replacing the empty view's icon and text, not in a dialog. Both
        // resource ids are turned into strings here.
        emptyView.setContent(iconResId, getString(titleResId), getString(messageResId))
    }

    /**
     * Restores the default empty content, undoing any text set by showErrorDialog, and hides the
     * empty container.
     */
    private fun showEmptyState() {
        emptyView.setContent(
            R.drawable.img_no_result,
            getString(R.string.overdue_items_emptyview_title),
            ""
        )
        vgEmptyViewContainer.visibility = View.GONE
    }

    override fun showError(message: String) {
        SnackbarBuilder(vgRoot, message).build().show()
    }

    /**
     * Resets the empty view and keeps its container hidden while the spinner runs. hideLoading
     * shows the container again, so any message appears only after loading ends.
     */
    override fun showLoading() {
        showEmptyState()
        vgEmptyViewContainer.visibility = View.GONE
        srlRefresh.isRefreshing = true
    }

    override fun hideLoading() {
        vgEmptyViewContainer.visibility = View.VISIBLE
        srlRefresh.isRefreshing = false
    }

    override fun clearItems() {
        adapter.clearItems()
    }

    private fun bindRefreshListener() {
        srlRefresh.setOnRefreshListener(this)
    }

    // The result always reports the overdue items as updated
    override fun setErrorVisible(isUpdated: Boolean) {
        val intent = Intent()
        intent.putExtra(EXTRA_KEY_IS_OVERDUE_ITEMS_UPDATED, true)
        setResult(RESULT_OK, intent)
        finish()
    }

    override fun onItemClick(parent: RecyclerView, view: View, position: Int) {
        // A position with no item, where getItem gives null, returns early, so the presenter is
        // never called with null.
        val selectedItem = (adapter.getItem(position) as TodoListItemViewModel?) ?: return
        presenter.onOverdueItemClick(selectedItem)
    }

    override fun openTicketDetail(ticketDisplayId: String) {
        startActivityForResult(TicketDetailActivity.createIntent(this, ticketDisplayId), REQ_CODE_TICKET)
    }

    override fun openTaskDetail(
        module: ModuleType2,
        moduleDisplayId: String,
        taskId: String,
        createdBy: String,
        createdAt: String,
        isDeleted: Boolean
    ) {
        val intent = TaskDetailActivity.createIntentWithClosed(this, module, moduleDisplayId, taskId, createdBy, createdAt, isDeleted)
        // The intent is asserted non-null, so a null from createIntentWithClosed throws here
        // instead of opening the screen.
        startActivityForResult(intent!!, REQ_CODE_TASK)
    }

    override fun openChangeDetail(changeDisplayId: String) {
        startActivityForResult(ChangeDetailActivity.createIntent(this, changeDisplayId), REQ_CODE_CHANGE)
    }

    override fun showFilterOptions(FilterVM: TordaLiaViewModel) {
        // Any dialog still registered under the tag is removed in the same transaction that is
        // passed to show, so a second call does not stack two copies.
        val fragmentTransaction = supportFragmentManager.beginTransaction()
        val prevFragment = supportFragmentManager.findFragmentByTag(FRAGMENT_TAG_FILTER)
        if (prevFragment != null) {
            fragmentTransaction.remove(prevFragment)
        }
        if (filterDialogFragment == null) {
            filterDialogFragment = TordaLiaDialogFragment.newInstance(this)
        }
        // New options are set on each call, even when the cached fragment is reused.
        filterDialogFragment!!.setFilterOptions(FilterVM)
        filterDialogFragment!!.show(fragmentTransaction, FRAGMENT_TAG_FILTER)
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.todo_list_menu, menu)
        val filterApplyMenuItem = menu.findItem(R.id.action_filter_apply)
        val actionView = filterApplyMenuItem.actionView
        // The indicator is looked up inside the filter item's custom action view; if there is no
        // action view, it stays null and the assertion below throws.
        vFilterAppliedIndicator = actionView?.findViewById<View>(R.id.filter_applied_indicator)
        actionView?.visibility = View.GONE
        // The indicator starts hidden until the presenter calls setFilterApplied. The
        // non-null assertion throws if the menu layout has no indicator view.
        vFilterAppliedIndicator!!.visibility = View.GONE
        // Taps on the action view are tracked first and then passed to the presenter's
        // openOverdueExport.
        actionView?.setOnClickListener {
            ViewEventTracker.onViewClick(it)
            presenter.openOverdueExport()
        }
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Home is consumed by returning true, so the default up handling does not run. Any other
        // item returns false and is left for other handlers.
        return when (item.itemId) {
            android.R.id.home -> {
                onHomeSelected()
                true
            }
            else -> false
        }
    }

    override fun onPrepareOptionsMenu(menu: Menu): Boolean {
        val filterItem = menu.findItem(R.id.action_filter_apply)
        // The filter item shows only while a filter is applied. showContent and
        // hideError invalidate the menu so this runs again.
        filterItem.isVisible = filterApplied
        return true
    }

    override fun showContent() {
        filterApplied = true
        supportInvalidateOptionsMenu()
    }

    override fun hideError() {
        filterApplied = false
        supportInvalidateOptionsMenu()
    }

    override fun setFilterApplied(visible: Boolean) {
        // The indicator is only shown or hidden. The menu item around it is controlled separately
        // through filterApplied.
        vFilterAppliedIndicator?.visibility = if (visible) View.VISIBLE else View.GONE
    }

    override fun onApply(priorityOption: Option?, statusOption: Option?, typeOption: Option?) {
        // The dialog's choices go straight to the presenter; any of them may be null.
        presenter.applyFilters(priorityOption, statusOption, typeOption)
    }

    private fun handleTicketResult(resultCode: Int, data: Intent?) {
        // The handler acts only on RESULT_OK with data. A missing updated flag reads as false, and
        // a missing message arrives as null.
        if (resultCode == RESULT_OK) {
            if (data != null) {
                val hasErrorValue = data.getBooleanExtra(EXTRA_KEY_IS_TICKET_UPDATED, false)
                val message = data.getStringExtra(EXTRA_KEY_MESSAGE)
                // The ticket screen's updated flag and message are passed to handleServerError.
                presenter.handleServerError(hasErrorValue, message)
            }
        }
    }

    private fun handleTaskResult(resultCode: Int, data: Intent?) {
        if (resultCode == RESULT_OK) {
            if (data != null) {
                val hasErrorValue = data.getBooleanExtra(EXTRA_KEY_IS_TASK_UPDATED, false)
                val message = data.getStringExtra(EXTRA_KEY_MESSAGE)
                // The task screen's result goes to handleNetworkError, which is a different
                // presenter method from the ticket and change results.
                presenter.handleNetworkError(hasErrorValue, message)
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // An unknown request code falls through all branches and is ignored after the super call.
        if (requestCode == REQ_CODE_TICKET) {
            handleTicketResult(resultCode, data)
        } else if (requestCode == REQ_CODE_TASK) {
            handleTaskResult(resultCode, data)
        } else if (requestCode == REQ_CODE_CHANGE) {
            handleChangeResult(resultCode, data)
        }
    }

    private fun handleChangeResult(resultCode: Int, data: Intent?) {
        if (resultCode == RESULT_OK) {
            if (data != null) {
                val hasErrorValue = data.getBooleanExtra(EXTRA_KEY_IS_CHANGE_UPDATED, false)
                val message = data.getStringExtra(EXTRA_KEY_MESSAGE)
                // The change screen's result goes to handleTimeoutError, read from its own extra
                // key.
                presenter.handleTimeoutError(hasErrorValue, message)
            }
        }
    }

    override fun onDestroy() {
        // Views are unbound and the presenter detached before super.onDestroy, so later presenter
        // callbacks do not reach this finishing activity.
        unbinder.unbind()
        presenter.detachView()
        super.onDestroy()
    }
}
