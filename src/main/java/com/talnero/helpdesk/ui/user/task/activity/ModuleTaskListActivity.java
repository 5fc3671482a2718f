/*
 * Lists the tasks of one module, with a filter chooser and an add-task button, all driven by a
 * TaskListPresenter. onCreate reads the module, display id, workspace id, closed flag and edit
 * flag from the extras written by newIntent. It closes the screen when the module or display id is
 * missing, builds the presenter's component from those values, sets up the toolbar and list,
 * attaches to the presenter and requests tasks. Task detail opens for result under request code
 * 1001 and task creation under 1002; their results are handed back to the presenter. Back and Up
 * both go through presenter.finishWithResult rather than finishing directly.
 */
package com.talnero.helpdesk.ui.user.task.activity;

import account.ModuleType2;
import account.Option;

import app.base2.BaseActivity;
import app.list.scroll.OnItemClickListener;
import app.sync.SyncStatusView;

import app.task.list.TaskListPresenter;

import task.list.model.TaskListItemViewModel;

import ui.card.SnackbarBuilder;
import ui.tracking.ViewEventTracker;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.talnero.helpdesk.R;
import com.talnero.helpdesk.app.TalneRoApp;
import com.talnero.helpdesk.ui.common.fragment.SelvoLinBottomSheetDialogFragment;
import com.talnero.helpdesk.ui.common.view.FSErrorView;
import com.talnero.helpdesk.ui.common.view.FSRecyclerView;
import com.talnero.helpdesk.ui.user.task.adapter.TaskListAdapter;

import java.util.ArrayList;
import java.util.List;

public class ModuleTaskListActivity extends BaseActivity implements SyncStatusView, OnItemClickListener {
    /**
     * Injected by the module task list component in onCreate, which receives the values read from
     * the extras.
     */
    TaskListPresenter presenter;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.filterName)
    TextView filterName;
    @BindView(R.id.rvTasks)
    FSRecyclerView rvTasks;
    @BindView(R.id.vgEmptyViewContainer)
    ViewGroup vgEmptyViewContainer;
    @BindView(R.id.vgRoot)
    ViewGroup vgRoot;
    @BindView(R.id.bAddTask)
    Button bAddTask;
    @BindView(R.id.pbProgress)
    ProgressBar pbProgress;
    private TaskListAdapter adapter;
    private ModuleType2 module;
    private String moduleDisplayId;
    private String workspaceId;
    /**
     * Read from the extras. It decides the initial add-button visibility and is passed on to task
     * detail.
     */
    private boolean isModuleClosed;
    private boolean canEditTask;
    private Unbinder unbinder;

    private void applyOption(Option option) {
        // A null option, if the chooser returns one, is ignored.
        if (option != null) {
            presenter.onFilterSelected(option);
        }
    }

    private void navigateBack() {
        this.presenter.finishWithResult();
    }

    private void openTask(TaskListItemViewModel taskListItemViewModel) {
        presenter.onTaskClicked(taskListItemViewModel);
    }

    /**
     * Any chooser already registered under the tag is removed in the same transaction that shows
     * the new one. Repeated filter taps therefore leave only one chooser.
     */
    private void showSelvoLin(List options) {
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction ft = fragmentManager.beginTransaction();
        Fragment fragmentToRemove = fragmentManager.findFragmentByTag("FRAGMENT_TAG_OPTION_CHOOSER");
        if (fragmentToRemove != null) {
            ft.remove(fragmentToRemove);
        }

        SelvoLinBottomSheetDialogFragment.newInstance(getString(2131887357), options, option -> applyOption(option), null, false, false)
                .show(ft, "FRAGMENT_TAG_OPTION_CHOOSER");
    }

    private void updateViewState() {
        // Hides both the empty view and the progress bar. The add button starts visible only for
        // an open module; later showAddTask and hideAddTask calls can change that.
        vgEmptyViewContainer.setVisibility(View.GONE);
        pbProgress.setVisibility(View.GONE);
        if (isModuleClosed) {
            bAddTask.setVisibility(View.GONE);
        } else {
            bAddTask.setVisibility(View.VISIBLE);
        }
    }

    private void finishIfInvalid() {
        // Only the module and the display id are required. workspaceId and the two flags may be
        // missing, and the flags then default to false.
        if (module == null || moduleDisplayId == null) {
            finish();
        }
    }

    @Override
    protected int getLayoutId() {
        return 2131296791;
    }

    @Override
    protected View getRootView() {
        return vgRoot;
    }

    @Override
    public void showAddTask() {
        bAddTask.setVisibility(View.VISIBLE);
    }

    @Override
    public void openTaskDetail(ModuleType2 module, String moduleDisplayId, String taskId, String createdBy, String createdAt) {
        // Passes isModuleClosed on to the detail screen. The result returns to onActivityResult
        // under 1001 and is handled by onTaskDetailResult.
        startActivityForResult(TaskDetailActivity.createIntentWithClosed(this, module, moduleDisplayId, taskId, createdBy, createdAt, isModuleClosed),
                1001);
    }

    @Override
    public void finishWithResult(boolean isTaskUpdated, boolean isAllTaskClear) {
        // The caller reads both flags under these keys from a RESULT_OK result.
        Intent intent = new Intent();
        intent.putExtra("EXTRA_KEY_IS_TASK_UPDATED", isTaskUpdated);
        intent.putExtra("EXTRA_KEY_IS_ALL_TASKS_CLEAR", isAllTaskClear);
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    public void hideProgress() {
        // Showing the container lets errorView appear if the list stayed empty after loading.
        vgEmptyViewContainer.setVisibility(View.VISIBLE);
        pbProgress.setVisibility(View.GONE);
    }

    @Override
    public void setFilterName(String string) {
        ViewEventTracker.setTextValue(filterName, string);
    }

    @Override
    public void onItemClick(RecyclerView parent, View view, int position) {
        // Only view type 1 rows open a task, and only when getItem returns a non-null model.
        switch (adapter.getItemViewType(position)) {
            case 1:
                TaskListItemViewModel taskListItemViewModel = (TaskListItemViewModel) adapter.getItem(position);
                if (taskListItemViewModel != null) {
                    openTask(taskListItemViewModel);
                }
                break;
        }
    }

    @Override
    public void clearTasks() {
        adapter.clearItems();
    }

    @Override
    public void addTasks(List list) {
        adapter.addItems(list);
    }

    @Override
    public void showError(String errorMessage) {
        new SnackbarBuilder(vgRoot, errorMessage).build().show();
    }

    @Override
    public void hideAddTask() {
        bAddTask.setVisibility(View.GONE);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // 1001 marks results from task detail and 1002 results from task creation. Any other
        // request code goes to the superclass.
        if (requestCode == 1001) {
            onTaskDetailResult(resultCode, data);
        } else if (requestCode == 1002) {
            onTaskCreatedOrEdited(resultCode, data);
        } else {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    /**
     * No id is given here. The click listener for bAddTask is attached by
     * ModuleTaskListActivity_ViewBinding.
     */
    @OnClick
    public void onAddTaskOptionClicked() {
        presenter.onAddTaskClicked();
    }

    @Override
    public void onBackPressed() {
        // super is not called, so Back never closes the screen by itself; it always goes through
        // the presenter.
        navigateBack();
    }

    @Override
    protected void onCreate(Bundle savedState) {
        // The order matters. The content view must exist before binding. The extras must be read
        // before the component is created, because their values are passed into it.
        // updateViewState needs the bound views. attachView must precede loadTasks.
        super.onCreate(savedState);
        setContentView(2131492938);
        unbinder = ButterKnife.bind(this);
        readExtras(getIntent().getExtras());
        finishIfInvalid();
        TalneRoApp.get(this)
                .getComponent()
                .moduleTaskListComponentFactory()
                .create(module, moduleDisplayId, workspaceId, isModuleClosed, canEditTask)
                .inject(this);
        setupViews();
        updateViewState();
        presenter.attachView(this);
        loadTasks();
    }

    @Override
    protected void onDestroy() {
        // Bindings are cleared before the presenter is disposed.
        unbinder.unbind();
        presenter.dispose();
        super.onDestroy();
    }

    /**
     * Bound to the filter view, which has no field of its own, by the generated binding class.
     */
    @OnClick
    public void onFilterClicked() {
        presenter.showFilters();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int muId = item.getItemId();
        // Up behaves like Back. Every other item returns false without reaching super.
        switch (muId) {
            case android.R.id.home:
                navigateBack();
                return true;
            default:
                break;
        }

        return false;
    }

    @Override
    public void openFilterOptions(List list) {
        showSelvoLin(list);
    }

    private void onTaskCreatedOrEdited(int resultCode, Intent data) {
        // Cancelled results and results without data are ignored. A missing success extra counts
        // as false.
        if (resultCode == RESULT_OK && data != null) {
            boolean isTaskCreated = data.getBooleanExtra("EXTRA_KEY_IS_CREATE_OR_EDIT_TASK_SUCCESS", false);
            presenter.onTaskCreated(isTaskCreated);
        }
    }

    private void onTaskDetailResult(int resultCode, Intent data) {
        if (resultCode == RESULT_OK && data != null) {
            boolean isTaskUpdated = data.getBooleanExtra("EXTRA_KEY_IS_TASK_UPDATED", false);
            // The message can be null when the detail screen did not set it.
            String message = data.getStringExtra("EXTRA_KEY_MESSAGE");
            presenter.onTaskAddResult(isTaskUpdated, message);
        }
    }

    private void readExtras(Bundle bundle) {
        // A null bundle leaves module and moduleDisplayId null, so finishIfInvalid closes the
        // screen.
        if (null != bundle) {
            module = bundle.getParcelable("EXTRA_KEY_MODULE");
            moduleDisplayId = bundle.getString("EXTRA_KEY_MODULE_DISPLAY_ID");
            workspaceId = bundle.getString("EXTRA_KEY_MODULE_WORKSPACE_ID");
            isModuleClosed = bundle.getBoolean("EXTRA_KEY_IS_MODULE_STATUS_CLOSED");
            canEditTask = bundle.getBoolean("EXTRA_KEY_CAN_EDIT_TASK");
        }
    }

    private void setupViews() {
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setTitle(getString(2131886742));
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        ViewEventTracker.setTextValue(bAddTask, getString(2131887334));

        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        rvTasks.setLayoutManager(layoutManager);
        rvTasks.setItemAnimator(new DefaultItemAnimator());
        adapter = new TaskListAdapter(this, new ArrayList<>());
        // Registered as the list's empty view and also placed in vgEmptyViewContainer, so
        // showProgress and hideProgress control whether it appears.
        FSErrorView errorView = new FSErrorView(this, 2131231267, getString(2131887353),
                getString(2131887352));
        rvTasks.setEmptyView(errorView);
        vgEmptyViewContainer.addView(errorView);
        adapter.setOnItemClickListener(this);
        rvTasks.setAdapter(adapter);
    }

    private void loadTasks() {
        presenter.loadTasks();
    }

    @Override
    public void openCreateTask(ModuleType2 module, String moduleDisplayId, String workspaceId) {
        // The result comes back under 1002 and goes to onTaskCreatedOrEdited.
        startActivityForResult(TaskCreateEditActivity.createIntent(
                this, module, moduleDisplayId, workspaceId
        ), 1002);
    }

    @Override
    public void showProgress() {
        vgEmptyViewContainer.setVisibility(View.GONE);
        pbProgress.setVisibility(View.VISIBLE);
    }

    /**
     * These keys must match the ones readExtras uses. The module is stored as a Parcelable because
     * readExtras reads it back with getParcelable.
     */
    public static Intent newIntent(
            Context context, ModuleType2 module, String moduleDisplayId, String workspaceId, boolean isModuleClosed, boolean canEditTask
    ) {
        Intent intent = new Intent(context, ModuleTaskListActivity.class);
        intent.putExtra("EXTRA_KEY_MODULE", (Parcelable) module);
        intent.putExtra("EXTRA_KEY_MODULE_DISPLAY_ID", moduleDisplayId);
        intent.putExtra("EXTRA_KEY_MODULE_WORKSPACE_ID", workspaceId);
        intent.putExtra("EXTRA_KEY_IS_MODULE_STATUS_CLOSED", isModuleClosed);
        intent.putExtra("EXTRA_KEY_CAN_EDIT_TASK", canEditTask);
        return intent;
    }
}
