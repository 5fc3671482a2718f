/*
 * Screen that lists the user's tasks and passes user actions to an injected TaskListPresenter. The
 * presenter calls back through the SyncDetailView methods to show pages, loading state, errors,
 * filter choices and task details. Setup runs in order: onCreate injects the presenter, and
 * onCreateView binds views, builds the list and its empty view, installs scroll and refresh
 * listeners and attaches the fragment to the presenter. onActivityCreated then asks for the first
 * load. Pull-to-refresh and reaching the end of the list trigger refresh and next-page loads.
 * clearTasks and addTasks then update the shared adapter and scroll listener.
 */
package com.talnero.helpdesk.ui.user.task.fragment;

import app.sync.SyncDetailView;

import account.ModuleType2;
import account.Option;

import app.list.scroll.EndlessRecyclerViewScrollListener;
import app.list.scroll.OnItemClickListener;

import task.list.model.TaskListItemViewModel;

import ui.card.SnackbarBuilder;
import ui.tracking.ViewEventTracker;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.talnero.helpdesk.R;
import com.talnero.helpdesk.app.TalneRoApp;
import com.talnero.helpdesk.ui.common.adapter.FSBaseWithLoadMoreAdapter;
import com.talnero.helpdesk.ui.common.fragment.SelvoLinFullScreenDialogFragment;
import com.talnero.helpdesk.ui.common.view.FSErrorView;
import com.talnero.helpdesk.ui.common.view.FSRecyclerView;
import com.talnero.helpdesk.ui.user.task.activity.TaskDetailActivity;
import com.talnero.helpdesk.ui.user.task.activity.UserTaskListCoachMarksActivity;
import com.talnero.helpdesk.ui.user.task.adapter.TaskListAdapter;
import app.task.form.TaskListPresenter;
import com.google.android.material.color.MaterialColors;

import toolbar.ToolbarFragment;

import java.util.ArrayList;
import java.util.List;

public class UserTaskListFragment extends ToolbarFragment implements SyncDetailView, SwipeRefreshLayout.OnRefreshListener,
        OnItemClickListener {

    @BindView(R.id.vg_root) ViewGroup vgRoot;
    @BindView(R.id.srl_refresh) SwipeRefreshLayout srlRefresh;
    @BindView(R.id.toolbar) Toolbar toolbar;

    @BindView(R.id.filter_name) TextView filterName;
    @BindView(R.id.rv_tasks) FSRecyclerView rvTasks;
    @BindView(R.id.vg_empty_view_container) ViewGroup vgEmptyViewContainer;

    /**
     * Package-visible so UserTaskListFragmentInjector can set it; it is set during onCreate and
     * must not be read before then.
     */
    TaskListPresenter presenter;

    private FSErrorView errorView;
    /**
     * Holds the paging state; clearTasks resets it so a refreshed list can page again.
     */
    private EndlessRecyclerViewScrollListener scrollListener;
    private LinearLayoutManager layoutManager;
    private TaskListAdapter adapter;

    private Unbinder unbinder;

    public UserTaskListFragment() {}

    /**
     * Only an OK result with data is used. The update flag defaults to false when the extra is
     * absent, and both the flag and the message go to the presenter.
     */
    private void onTaskDetailResult(int resultCode, Intent data){
        if (resultCode != Activity.RESULT_OK || data == null){
            return;
        }

        boolean taskUpdated = data.getBooleanExtra("EXTRA_KEY_IS_TASK_UPDATED", false);
        String message = data.getStringExtra("EXTRA_KEY_MESSAGE");
        this.presenter.onSyncFinished(taskUpdated, message);
    }

    private void setupViews(){
        srlRefresh.setColorSchemeColors(MaterialColors.getColor(srlRefresh, R.attr.colorPrimary));
        setupToolbarActions(
                toolbar,
                getString(R.string.menu_tasks),
                true
        );
        layoutManager = new LinearLayoutManager(getContext());
        rvTasks.setLayoutManager(layoutManager);
        // The divider orientation follows the layout manager, which is vertical by default.
        DividerItemDecoration itemDecoration = new DividerItemDecoration(getContext(), layoutManager.getOrientation());
        rvTasks.addItemDecoration(itemDecoration);
        // The adapter starts empty; rows arrive through addTasks.
        adapter = new TaskListAdapter(requireContext(), new ArrayList<>());
        errorView = new FSErrorView(getContext(), R.drawable.ic_feature_tasks, getString(R.string.error_no_task_list_item), getString(R.string.error_no_task_list_item_desc));
        // The error view serves as the list's empty view and is also placed in the empty
        // container, whose visibility the page-loading callbacks switch.
        rvTasks.setEmptyView(errorView);
        vgEmptyViewContainer.addView(errorView);
        adapter.setOnItemClickListener(this);
        rvTasks.setAdapter(adapter);
    }

    private void loadNextPage() {
        presenter.loadNextPage();
    }

    private void loadTasks() {
        presenter.refresh();
    }

    private void onOptionSelected(Option option) {
        if (option != null) {
            presenter.selectFilter(option);
        }
    }

    private void onTaskSelected(TaskListItemViewModel item){
        presenter.onTaskClicked(item);
    }

    public static UserTaskListFragment newInstance() {
        return new UserTaskListFragment();
    }

    private void showErrorState() {
        this.errorView.setContent(
                R.drawable.ic_feature_tasks,
                getString(R.string.error_no_task_list_item),
                getString(R.string.error_no_task_list_item_desc)
        );
    }

    /**
     * Any chooser left from an earlier open is removed in the same transaction that shows the new
     * one, so only one stays under the tag.
     */
    private void showSelvoLin(List<Option> choices) {
        FragmentManager parentFragmentManager = getChildFragmentManager();

        FragmentTransaction fragmentTransaction = parentFragmentManager.beginTransaction();
        Fragment existingFragment = parentFragmentManager.findFragmentByTag("FRAGMENT_TAG_OPTION_CHOOSER");
        if (existingFragment != null) {
            fragmentTransaction.remove(existingFragment);
        }

        // The chosen option comes back through onOptionSelected, which ignores null and otherwise
        // passes it to the presenter as the new filter.
        SelvoLinFullScreenDialogFragment dialogFragment = SelvoLinFullScreenDialogFragment.newInstance(getString(R.string.select_option_title), choices, this::onOptionSelected);
        dialogFragment.show(fragmentTransaction, "FRAGMENT_TAG_OPTION_CHOOSER");
    }

    /**
     * The container starts hidden; hidePageLoading makes it visible again.
     */
    private void resetEmptyState() {
        vgEmptyViewContainer.setVisibility(View.GONE);
        showErrorState();
    }

    private void setupScrollAndRefresh() {
        // Reaching the end of the list asks the presenter for the next page; the page number and
        // count from the listener are not used.
        scrollListener = new EndlessRecyclerViewScrollListener(layoutManager) {
            @Override
            public void onLoadMore(int page, int totalItemsCount, RecyclerView view) {
                loadNextPage();
            }
        };
        rvTasks.addOnScrollListener(scrollListener);
        srlRefresh.setOnRefreshListener(this);
    }

    @Override
    protected int getLayoutResId() {
        return 0;
    }

    @Override
    protected View getContentView() {
        return vgRoot;
    }

    /**
     * Page 1 is the pull-to-refresh load, so its spinner stops; any other page clears the footer
     * loader instead. In both cases the empty container is shown again.
     */
    @Override
    public void hidePageLoading(int page) {
        vgEmptyViewContainer.setVisibility(View.VISIBLE);
        if (page == 1) {
            srlRefresh.setRefreshing(false);
        } else {
            adapter.setLoadMoreState(FSBaseWithLoadMoreAdapter.LoadMoreState.NONE);
        }
    }

    @Override
    public void onItemClick(RecyclerView recyclerView, View view, int position) {
        // Only rows of view type 1 open a task; clicks on any other type, or on a null item, are
        // ignored.
        int type = adapter.getItemViewType(position);
        if (type == 1) {
            TaskListItemViewModel taskItem = (TaskListItemViewModel) adapter.getItem(position);
            if (taskItem != null) {
                onTaskSelected(taskItem);
            }
        }
    }

    @Override
    public void openTaskDetail(ModuleType2 module, String moduleDisplayId, String taskId, String createdBy, String createdAt, boolean isClosed) {
        // Request code 1001 routes the result back to onTaskDetailResult through onActivityResult.
        startActivityForResult(
                TaskDetailActivity.createIntentWithClosed(getContext(), module, moduleDisplayId, taskId, createdBy, createdAt, isClosed),
                1001
        );
    }

    @Override
    public void clearTasks() {
        // Clearing items alone would leave the footer state and the scroll listener's paging state
        // from the previous list, so all three are reset together.
        adapter.clearItems();
        adapter.setLoadMoreState(FSBaseWithLoadMoreAdapter.LoadMoreState.NONE);
        scrollListener.resetState();
    }

    @Override
    public void addTasks(List detailItems) {
        // The raw list must hold TaskListItemViewModel items to match the cast in the adapter's
        // binding.
        adapter.addItems(detailItems); // Add new items to the adapter
    }

    @Override
    public void showError(String error) {
        new SnackbarBuilder(vgRoot, error).build().show();
    }

    @Override
    public void setFilterName(String message) {
        ViewEventTracker.setTextValue(filterName, message);
    }

    /**
     * Replaces the empty view's image and texts; showErrorState, which runs at the next
     * showPageLoading, restores the default content.
     */
    @Override
    public void showErrorDialog(int errorDrawableId, int errorTitleId, int errorSubtitleId) {
        this.errorView.setContent(
                errorDrawableId,
                getString(errorTitleId),
                getString(errorSubtitleId)
        );
    }

    @Override
    public void openCoachMark() {
        startActivity(UserTaskListCoachMarksActivity.createIntent(getContext()));
    }

    @Override
    public void showFilterOptions(List optionsList) {
        showSelvoLin(optionsList);
    }

    @Override
    public void showAllLoaded() {
        adapter.setLoadMoreState(FSBaseWithLoadMoreAdapter.LoadMoreState.ALL_RESULTS_LOADED);
    }

    /**
     * Page 1 shows the pull-to-refresh spinner; other values show the footer loader.
     */
    @Override
    public void showPageLoading(int page) {
        // The default empty-view content is restored before each load, so content set by
        // showErrorDialog does not linger.
        showErrorState();
        vgEmptyViewContainer.setVisibility(View.GONE);
        if (page == 1) {
            srlRefresh.setRefreshing(true);
        } else {
            adapter.setLoadMoreState(FSBaseWithLoadMoreAdapter.LoadMoreState.LOADING);
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The first load starts here, after onCreateView has attached this fragment to the
        // presenter.
        loadTasks();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only 1001, the task detail request, is handled here; other codes go to the superclass.
        switch (requestCode){
            case 1001:
                onTaskDetailResult(resultCode, data);
                break;
            default:
                super.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection must come before onCreateView, which calls attachView on the presenter.
        TalneRoApp.getAppComponent(getContext())
                       .getUserComponent()
                       .getTaskComponent()
                       .getFragmentComponent()
                       .inject(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup parent, Bundle savedInstanceState) {
        View inflatedView = inflater.inflate(R.layout.fragment_user_task_list, parent, false);
        // The unbinder is kept so onDestroyView can clear the bound fields.
        this.unbinder = ButterKnife.bind(this, inflatedView);

        // Order matters: setupViews creates the layout manager used by the scroll listener and the
        // error view used by resetEmptyState, and the presenter is attached only after the views
        // exist.
        setupViews();
        resetEmptyState();
        setupScrollAndRefresh();

        presenter.attachView(this);

        return inflatedView;
    }

    @Override
    public void onDestroyView() {
        // The presenter is disposed while the bound views still exist; unbind then nulls them.
        this.presenter.dispose();
        this.unbinder.unbind();
        super.onDestroyView();
    }

    /**
     * The view binding routes filter button clicks here; the presenter answers through
     * showFilterOptions.
     */
    @OnClick(R.id.filter_button)
    public void onFilterClicked() {
        presenter.showFilters();
    }

    @Override
    public void onRefresh() {
        loadTasks();
    }
}
