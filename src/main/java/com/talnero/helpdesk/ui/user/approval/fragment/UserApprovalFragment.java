/*
 * Shows the user's approvals as a paged list with pull-to-refresh and endless scrolling, acting as
 * the view for ApprovalPresenter. Injection in onCreate supplies the presenter and adapter.
 * onCreateView binds the views, builds the list and its empty view, then attaches the presenter,
 * and onActivityCreated asks for the first page. The presenter reports back through showLoading,
 * showApprovals, hideLoading and onAllResultsLoaded, while scroll and refresh gestures call back
 * into it. A row tap goes to the presenter, which can call openApprovalDetail to start the detail
 * screen for a result.
 */
package com.talnero.helpdesk.ui.user.approval.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.talnero.helpdesk.R;
import com.talnero.helpdesk.core.approval.model.Approval;
import com.talnero.helpdesk.core.approval.presenter.ApprovalPresenter;
import com.talnero.helpdesk.core.approval.view.ApprovalListView;
import com.talnero.helpdesk.app.TalneRoApp;
import com.talnero.helpdesk.app.di.module.user.approval.FragmentModule;
import com.talnero.helpdesk.ui.common.adapter.FSBaseWithLoadMoreAdapter;
import app.list.scroll.EndlessRecyclerViewScrollListener;
import app.list.scroll.OnItemClickListener;
import com.talnero.helpdesk.ui.common.view.FSErrorView;
import com.talnero.helpdesk.ui.common.view.FSRecyclerView;
import com.talnero.helpdesk.ui.user.approval.activity.PublicApprovalActivity;
import com.talnero.helpdesk.ui.user.approval.adapter.UserApprovalAdapter;
import com.talnero.helpdesk.ui.user.home.fragment.BaseListFragment;

import java.util.List;

public class UserApprovalFragment extends BaseListFragment implements SwipeRefreshLayout.OnRefreshListener,
    ApprovalListView, OnItemClickListener {
  /**
   * Request code for the detail screen; onActivityResult sends only this code to
   * handleActivityResult and passes any other code to super.
   */
  private static final int REQUEST_KEY_OPEN_APPROVAL_DETAIL = 1001;
  /**
   * View type of a real approval row; onItemClick ignores rows of any other type.
   */
  private static final int VIEW_TYPE_ITEM = 1;

  /**
   * Set by injection in onCreate, so it is ready before onCreateView attaches this view.
   */
  ApprovalPresenter presenter;
  UserApprovalAdapter adapter;

  @BindView(R.id.root) ViewGroup vgRoot;
  @BindView(R.id.swipe_refresh) SwipeRefreshLayout srlRefresh;
  @BindView(R.id.toolbar) Toolbar toolbar;
  @BindView(R.id.approvables) FSRecyclerView rvApprovables;
  @BindView(R.id.empty_view_container) ViewGroup vgEmptyViewContainer;

  private Unbinder unbinder;
  /**
   * Built in setupViews; it serves as the list's empty view and also shows the content passed to
   * showError.
   */
  private FSErrorView errorView;

  private LinearLayoutManager layoutManager;
  private EndlessRecyclerViewScrollListener scrollListener;

  public static UserApprovalFragment newInstance() {
    return new UserApprovalFragment();
  }

  @Override public void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Injection has to happen here, before onCreateView, because setupViews and attachView use the
    // injected adapter and presenter.
    TalneRoApp.get(getContext()).getUserComponent().plus(new FragmentModule(this)).inject(this);
  }

  @Nullable @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    View v = inflater.inflate(R.layout.fragment_user_approval, container, false);
    unbinder = ButterKnife.bind(this, v);

    // Order matters: setupViews creates errorView and layoutManager, which resetEmptyState and
    // setupScrollListener then use.
    setupViews();
    resetEmptyState();
    setupScrollListener();

    // The presenter is attached only once every view is bound and configured, so its callbacks
    // find live views.
    presenter.attachView(this);

    return v;
  }

  @Override public void onActivityCreated(@Nullable Bundle savedInstanceState) {
    super.onActivityCreated(savedInstanceState);

    // Loading starts only after onCreateView has attached the presenter.
    loadApprovals();
  }

  @Override public void onActivityResult(int requestCode, int resultCode, Intent data) {
    if (requestCode == REQUEST_KEY_OPEN_APPROVAL_DETAIL) {
      handleActivityResult(resultCode, data);
    } else {
      super.onActivityResult(requestCode, resultCode, data);
    }
  }

  @Override public void onDestroyView() {
    // Detaching before unbinding stops presenter callbacks from reaching view fields that unbind
    // sets to null.
    presenter.detachView();
    unbinder.unbind();
    super.onDestroyView();
  }

  @Override protected View getRootView() {
    return vgRoot;
  }

  @Override public void showError(@DrawableRes int drawableId, @StringRes int titleRes, @StringRes int messageRes) {
    // This replaces the empty-view content; showEmptyView puts the default text back at the next
    // load.
    errorView.setContent(drawableId, getString(titleRes), getString(messageRes));
  }

  /**
   * Clears the rows, resets the load-more state and resets the scroll listener, so endless
   * scrolling counts again from an empty list.
   */
  @Override public void onLoadFinished() {
    adapter.clearItems();
    adapter.setLoadMoreState(FSBaseWithLoadMoreAdapter.LoadMoreState.NONE);
    scrollListener.resetState();
  }

  @Override public void showApprovals(@NonNull List<Approval> approvalList) {
    adapter.addItems(approvalList);
  }

  @Override public void showLoading(int loadedApprovalsCount) {
    // Restores the default empty content over any earlier error while the container stays hidden
    // until hideLoading shows it again.
    showEmptyView();
    vgEmptyViewContainer.setVisibility(View.GONE);
    // A value of 1 uses the swipe-refresh spinner; any other value, such as 2, shows the adapter's
    // LOADING state instead.
    if (loadedApprovalsCount == 1) {
      srlRefresh.setRefreshing(true);
    } else {
      adapter.setLoadMoreState(FSBaseWithLoadMoreAdapter.LoadMoreState.LOADING);
    }
  }

  @Override public void hideLoading(int loadedApprovalsCount) {
    vgEmptyViewContainer.setVisibility(View.VISIBLE);
    // Mirrors showLoading: 1 stops the spinner, and any other value sets the adapter back to NONE.
    if (loadedApprovalsCount == 1) {
      srlRefresh.setRefreshing(false);
    } else {
      adapter.setLoadMoreState(FSBaseWithLoadMoreAdapter.LoadMoreState.NONE);
    }
  }

  @Override protected int getMenuResId() {
    return 0;
  }

  @Override public void onAllResultsLoaded() {
    adapter.setLoadMoreState(FSBaseWithLoadMoreAdapter.LoadMoreState.ALL_RESULTS_LOADED);
  }

  @Override public void openApprovalDetail(@NonNull String id) {
    startActivityForResult(PublicApprovalActivity.newIntent(getContext(), id), REQUEST_KEY_OPEN_APPROVAL_DETAIL);
  }

  @Override public void onRefresh() {
    loadApprovals();
  }

  @Override public void onItemClick(RecyclerView recyclerView, View view, int position) {
    // Rows whose view type is not VIEW_TYPE_ITEM are skipped, and so is a null item.
    if (adapter.getItemViewType(position) == VIEW_TYPE_ITEM) {
      Approval approval = adapter.getItem(position);
      if (approval != null) {
        presenter.onApprovalClicked(approval);
      }
    }
  }

  // private

  private void handleActivityResult(int resultCode, Intent data) {
  }

  private void setupViews() {
    srlRefresh.setColorSchemeResources(R.color.blue_talnero_500);

    setupToolbar(toolbar, getString(R.string.common_approvals), true);

    layoutManager = new LinearLayoutManager(getContext());

    rvApprovables.setLayoutManager(layoutManager);
    DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(getContext(), layoutManager.getOrientation());
    rvApprovables.addItemDecoration(dividerItemDecoration);
    rvApprovables.setItemAnimator(new DefaultItemAnimator());

    // empty view
    errorView = new FSErrorView(getContext(), R.drawable.ic_no_variable_to_show, getString(R.string.approval_list_empty), getString(R.string.approval_list_empty_description));
    // The recycler view shows errorView when it has no rows, and adding it to the container lets
    // the loading callbacks hide or show it.
    rvApprovables.setEmptyView(errorView);
    vgEmptyViewContainer.addView(errorView);

    adapter.setOnItemClickListener(this);
    rvApprovables.setAdapter(adapter);
  }

  /**
   * The empty container starts hidden, so no empty message appears before the first load finishes.
   */
  private void resetEmptyState() {
    vgEmptyViewContainer.setVisibility(View.GONE);
    showEmptyView();
  }

  private void showEmptyView() {
    errorView.setContent(R.drawable.ic_no_variable_to_show, getString(R.string.approval_list_empty), getString(R.string.approval_list_empty_description));
  }

  private void setupScrollListener() {
    // Fires as the list nears its end; the request goes to presenter.loadNextPage without a page
    // number.
    scrollListener = new EndlessRecyclerViewScrollListener(layoutManager) {
      @Override public void onLoadMore(int page, int totalItemsCount, RecyclerView view) {
        // param page is ignored here
        loadNextPage();
      }
    };
    rvApprovables.addOnScrollListener(scrollListener);

    // A pull gesture calls onRefresh, which reloads the first page.
    srlRefresh.setOnRefreshListener(this);
  }

  private void loadApprovals() {
    presenter.loadFirstPage();
  }

  private void loadNextPage() {
    presenter.loadNextPage();
  }
}
