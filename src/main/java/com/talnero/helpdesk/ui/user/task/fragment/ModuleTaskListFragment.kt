/*
 * Shows one module's tasks in a list and passes each user action to an injected TaskListPresenter.
 * The presenter answers through the SyncStatusView callbacks to show progress, rows, errors and
 * the filter label, or to open other screens. The module identity and flags travel in the fragment
 * arguments: newInstance stores them, onCreate reads them back, and onCreateView hands them to the
 * dependency graph that injects the presenter. onViewCreated builds the list, attaches this view
 * and starts the first load, and onDestroyView disposes the presenter. Results from the
 * create/edit and detail screens return through onActivityResult and go to the presenter.
 */
package com.talnero.helpdesk.ui.user.task.fragment

import account.ModuleType2
import account.Option
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import android.widget.TextView
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.base2.BaseFragment
import butterknife.BindView
import butterknife.ButterKnife
import butterknife.OnClick
import butterknife.Unbinder
import com.talnero.helpdesk.R
import com.talnero.helpdesk.app.TalneRoApp
import com.talnero.helpdesk.ui.common.fragment.SelvoLinBottomSheetDialogFragment
import com.talnero.helpdesk.ui.common.view.FSErrorView
import com.talnero.helpdesk.ui.common.view.FSRecyclerView
import com.talnero.helpdesk.ui.user.task.activity.TaskCreateEditActivity
import com.talnero.helpdesk.ui.user.task.activity.TaskDetailActivity
import com.talnero.helpdesk.ui.user.task.adapter.TaskListAdapter
import app.sync.SyncStatusView
import javax.inject.Inject
import app.list.scroll.OnItemClickListener
import task.list.model.TaskListItemViewModel
import app.task.list.TaskListPresenter
import ui.card.SnackbarBuilder
import ui.tracking.ViewEventTracker

class ModuleTaskListFragment : BaseFragment(), SyncStatusView, OnItemClickListener {
    @BindView(R.id.filter_name)
    lateinit var filterName: TextView

    @BindView(R.id.pb_progress)
    lateinit var pbProgress: ProgressBar

    @BindView(R.id.rv_tasks)
    lateinit var rvTasks: FSRecyclerView

    @BindView(R.id.vg_empty_view_container)
    lateinit var vgEmptyViewContainer: ViewGroup

    @BindView(R.id.vg_root)
    lateinit var vgRoot: ViewGroup

    @Inject
    lateinit var presenter: TaskListPresenter

    override fun getLayoutResId(): Int = R.id.asset_list_fragment_container

    override fun getContentView(): ViewGroup = vgRoot

    /**
     * Filled from the arguments in onCreate. onCreateView force-unwraps module and
     * moduleDisplayId, so a fragment created without newInstance's arguments throws there.
     */
    private var module: ModuleType2? = null
    private var moduleDisplayId: String? = null
    private var workspaceId: String? = null
    /**
     * Passed both into injection and into the TaskDetailActivity intent, so the detail screen gets
     * the same closed state as the presenter.
     */
    private var isModuleStatusClosed: Boolean = false
    private var canEditTask: Boolean = false

    /**
     * storeArguments and restoreArguments must use the same key strings, or the restored values
     * come back null or false.
     */
    private val moduleKey = "EXTRA_KEY_MODULE"
    private val moduleDisplayIdKey = "EXTRA_KEY_MODULE_DISPLAY_ID"
    private val workspaceIdKey = "EXTRA_KEY_MODULE_WORKSPACE_ID"
    private var unbinder: Unbinder? = null
    private lateinit var adapter: TaskListAdapter
    /**
     * onActivityResult tells the two launched screens apart by these codes and passes any other
     * code to super.
     */
    private val taskDetailRequestCode = 1001
    private val createEditRequestCode = 1002

    private val statusClosedKey = "EXTRA_KEY_IS_MODULE_STATUS_CLOSED"
    private val canEditKey = "EXTRA_KEY_CAN_EDIT_TASK"

    /**
     * showFilterOptions looks up this tag to remove a chooser that is still showing, so a repeated
     * filter tap replaces it instead of stacking a second sheet.
     */
    private val selvoLinTag = "FRAGMENT_TAG_OPTION_CHOOSER"

    /**
     * Only forwards the tap; the presenter decides whether to call back into openCreateTask.
     */
    fun onAddTaskClicked() {
        presenter.onAddTaskClicked()
    }

    companion object {
        /**
         * Lists longer than this turn on search in the chooser: 10 options give enableSearch true,
         * 9 give false.
         */
        private const val MAX_INLINE_OPTIONS = 9

        /**
         * The values go into the arguments Bundle rather than only into fields, so they survive
         * when the system recreates the fragment. ModuleType2 must implement Parcelable, or the
         * cast in storeArguments throws.
         */
        fun newInstance(
            module: ModuleType2,
            moduleDisplayId: String,
            workspaceId: String?,
            isModuleStatusClosed: Boolean,
            canEditTask: Boolean
        ): ModuleTaskListFragment {
            val args = ModuleTaskListFragment()
            args.storeArguments(module, moduleDisplayId, workspaceId, isModuleStatusClosed, canEditTask)
            return args
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (requestCode == taskDetailRequestCode) {
            handleTaskDetailResult(resultCode, data)
        } else if (requestCode == createEditRequestCode) {
            handleCreateEditResult(resultCode, data)
        } else {
            super.onActivityResult(requestCode, resultCode, data)
        }
    }

    /**
     * Only RESULT_OK with a non-null intent reaches the presenter, so a cancelled screen changes
     * nothing. A missing extra reads as false.
     */
    private fun handleCreateEditResult(resultCode: Int, intent: Intent?) {
        if (resultCode == Activity.RESULT_OK) {
            intent?.let {
                val isRefreshTaskListRequired = it.getBooleanExtra("EXTRA_KEY_IS_CREATE_OR_EDIT_TASK_SUCCESS", false)
                presenter.onTaskCreated(isRefreshTaskListRequired)
            }
        }
    }

    /**
     * Same guard as the create/edit result. message is null when the extra is absent, and the
     * presenter receives that null.
     */
    private fun handleTaskDetailResult(resultCode: Int, intent: Intent?) {
        if (resultCode == Activity.RESULT_OK) {
            intent?.let {
                val isDataChanged = it.getBooleanExtra("EXTRA_KEY_IS_TASK_UPDATED", false)
                val message = it.getStringExtra("EXTRA_KEY_MESSAGE")
                presenter.onTaskAddResult(isDataChanged, message)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        restoreArguments(arguments)
    }

    /**
     * Views are bound before injection, and injection relies on the fields that onCreate restored,
     * so this must run after onCreate.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.fragment_tasks_module, container, false)
        unbinder = ButterKnife.bind(this, view)

        TalneRoApp.from(context).appComponent().moduleComponentBuilder()
            .module(module!!, moduleDisplayId!!, workspaceId, isModuleStatusClosed, canEditTask)
            .inject(this)

        return view
    }

    override fun onDestroyView() {
        // The presenter goes first, so no late result reaches the unbound views.
        presenter.dispose()
        unbinder?.unbind()
        unbinder = null
        super.onDestroyView()
    }

    @OnClick
    fun onFilterClicked() {
        presenter.showFilters()
    }

    /**
     * setupList must run before attachView and loadTasks, because addTasks and clearTasks use the
     * lateinit adapter, which throws if a callback arrives first.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupList()
        hideProgressAndEmpty()
        presenter.attachView(this)
        fetchTasks()
    }

    private fun fetchTasks() {
        presenter.loadTasks()
    }

    /**
     * A null choice from the chooser is ignored.
     */
    private fun selectFilterOption(option: Option?) {
        option?.let { presenter.onFilterSelected(it) }
    }

    private fun onTaskSelected(item: TaskListItemViewModel) {
        presenter.onTaskClicked(item)
    }

    /**
     * The list cast is not checked per element, so a non-Option entry would fail only where the
     * chooser reads it.
     */
    override fun openFilterOptions(filterOptions: MutableList<Any?>) {
        @Suppress("UNCHECKED_CAST")
        showFilterOptions(filterOptions as List<Option>)
    }

    /**
     * context!! throws if the fragment is detached when the presenter asks for this screen.
     */
    override fun openCreateTask(module: ModuleType2, moduleDisplayId: String, workspaceId: String?) {
        startActivityForResult(TaskCreateEditActivity.createIntent(context!!, module, moduleDisplayId, workspaceId), createEditRequestCode)
    }

    override fun openTaskDetail(module: ModuleType2, moduleDisplayId: String, taskId: String, createdBy: String, createdAt: String) {
        startActivityForResult(
            TaskDetailActivity.createIntentWithClosed(context!!, module, moduleDisplayId, taskId, createdBy, createdAt, isModuleStatusClosed),
            taskDetailRequestCode
        )
    }

    /**
     * The removal of the old chooser and the new show share one transaction ft, and show commits
     * it. enableSearch is passed for both of the last two flags.
     */
    private fun showFilterOptions(list: List<Option>) {
        childFragmentManager.beginTransaction().let { ft ->
            childFragmentManager.findFragmentByTag(selvoLinTag)?.let { ft.remove(it) }

            val filterTitle = getString(R.string.filter_heading)
            val enableSearch = list.size > MAX_INLINE_OPTIONS
            SelvoLinBottomSheetDialogFragment.newInstance(
                filterTitle, list,
                { selectFilterOption(it) },
                null,
                enableSearch,
                enableSearch
            )
                .show(ft, selvoLinTag)
        }
    }

    /**
     * Both start hidden until the presenter reports progress or finishes.
     */
    private fun hideProgressAndEmpty() {
        vgEmptyViewContainer.visibility = View.GONE
        pbProgress.visibility = View.GONE
    }

    /**
     * The empty view is registered on the recycler and also placed in the container, which
     * hideProgress later makes visible.
     */
    private fun setupList() {
        val layoutManager = LinearLayoutManager(context)
        rvTasks.layoutManager = layoutManager
        rvTasks.itemAnimator = DefaultItemAnimator()

        adapter = TaskListAdapter(requireContext(), ArrayList())

        val emptyView = FSErrorView(
            context!!,
            R.drawable.bg_task_empty_state,
            getString(R.string.task_list_empty_header),
            getString(R.string.task_list_empty_desc)
        )

        rvTasks.setEmptyView(emptyView)
        vgEmptyViewContainer.addView(emptyView)
        adapter.setOnItemClickListener(this)
        rvTasks.adapter = adapter
    }

    /**
     * Other view types and null items are ignored, so those taps do nothing.
     */
    override fun onItemClick(recyclerView: RecyclerView?, view: View?, position: Int) {
        val itemViewType = adapter.getItemViewType(position)
        // View type 1 is a task row
        if (itemViewType == 1) {
            val taskItem = adapter.getItem(position) as TaskListItemViewModel?
            if (taskItem != null) {
                onTaskSelected(taskItem)
            }
        }
    }

    /**
     * No-op here; the presenter may call it, but this screen has nothing to hide.
     */
    override fun hideAddTask() {}

    /**
     * The isAdded check skips view changes when a callback arrives while the fragment is not
     * attached.
     */
    override fun showProgress() {
        if (isAdded) {
            vgEmptyViewContainer.visibility = View.GONE
            pbProgress.visibility = View.VISIBLE
        }
    }

    override fun showAddTask() {}

    override fun hideProgress() {
        if (isAdded) {
            vgEmptyViewContainer.visibility = View.VISIBLE
            pbProgress.visibility = View.GONE
        }
    }

    /**
     * The presenter calls this; the fragment does not clear rows on its own.
     */
    override fun clearTasks() {
        // addTasks appends, so the old rows are cleared here first to stop a new load from
        // stacking onto the previous one.
        adapter.clearItems()
    }

    /**
     * Appends to the existing rows, so a full reload depends on the presenter calling clearTasks
     * first.
     */
    override fun addTasks(tasks: MutableList<Any?>) {
        adapter.addItems(tasks);
    }

    /**
     * No-op here; the fragment does not finish its host on the presenter's request.
     */
    override fun finishWithResult(isTaskUpdated: Boolean, isAllTasksClear: Boolean) {}

    /**
     * Anchored on vgRoot, so it needs the bound views.
     */
    override fun showError(message: String) {
        SnackbarBuilder(vgRoot, message).build().show()
    }

    /**
     * Guarded by isAdded like the progress callbacks.
     */
    override fun setFilterName(filterText: String) {
        if (isAdded) {
            ViewEventTracker.setTextValue(filterName, filterText)
        }
    }

    private fun storeArguments(module: ModuleType2, moduleDisplayId: String, workspaceId: String?, isModuleStatusClosed: Boolean, canEditTask: Boolean) {
        val args = Bundle()
        args.putParcelable(moduleKey, module as Parcelable)
        args.putString(moduleDisplayIdKey, moduleDisplayId)
        args.putString(workspaceIdKey, workspaceId)
        args.putBoolean(statusClosedKey, isModuleStatusClosed)
        args.putBoolean(canEditKey, canEditTask)
        arguments = args
    }

    /**
     * A null Bundle leaves the defaults: module is null and both flags are false, and the
     * force-unwrap in onCreateView then throws. Missing booleans read as false.
     */
    private fun restoreArguments(args: Bundle?) {
        args?.let {
            module = it.getParcelable<Parcelable>(moduleKey) as ModuleType2?
            moduleDisplayId = it.getString(moduleDisplayIdKey)
            workspaceId = it.getString(workspaceIdKey)
            isModuleStatusClosed = it.getBoolean(statusClosedKey)
            canEditTask = it.getBoolean(canEditKey)
        }
    }
}
