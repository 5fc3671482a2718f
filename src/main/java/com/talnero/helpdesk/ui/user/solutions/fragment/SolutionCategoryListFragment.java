/*
 * Screen that lists solution categories in a paged list and opens a category's folder list when
 * one is tapped. The presenter is injected in onCreate and attached in onCreateView only after the
 * views, adapter and scroll listener are set up. It receives next-page requests from scrolling and
 * category clicks. It answers through the ChangeListView methods, which add items, switch the
 * progress and empty views, set the adapter's load-more state, clear the list or start the folder
 * activity. onDestroyView disposes the presenter before the views are unbound.
 */
package com.talnero.helpdesk.ui.user.solutions.fragment;

import app.view.ChangeListView;

import app.list.scroll.OnItemClickListener;
import app.list.scroll.EndlessRecyclerViewScrollListener;
import app.analytics2.AnalyticsTracker;
import app.template.TemplateRenderer;
import app.solutions.contract.SolutionCategoryListPresenter;
import app.solutions.viewmodel.SolutionCategoryItemViewModel;
import toolbar.ToolbarFragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.talnero.helpdesk.R;
import com.talnero.helpdesk.app.TalneRoApp;
import com.talnero.helpdesk.ui.common.adapter.FSBaseWithLoadMoreAdapter;
import com.talnero.helpdesk.ui.common.view.FSErrorView;
import com.talnero.helpdesk.ui.common.view.FSRecyclerView;
import com.talnero.helpdesk.ui.user.solutions.activity.SolutionFolderListActivity;
import com.talnero.helpdesk.ui.user.solutions.adapter.SolutionCategoryListAdapter;

import java.util.ArrayList;
import java.util.List;

public class SolutionCategoryListFragment extends ToolbarFragment implements ChangeListView, OnItemClickListener {

    /**
     * Holds the ButterKnife binding made in onCreateView; it is unbound in onDestroyView.
     */
    private Unbinder unbinder;

    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @BindView(R.id.pb_progress)
    ProgressBar pbProgress;

    @BindView(R.id.rv_solution_categories)
    FSRecyclerView rvSolutionCategories;

    @BindView(R.id.vg_empty_view_container)
    ViewGroup vgEmptyViewContainer;

    /**
     * Filled by the inject call in onCreate, before onCreateView attaches this fragment to it.
     */
    SolutionCategoryListPresenter presenter;

    AnalyticsTracker analytics;

    /**
     * Shared by the RecyclerView and the endless scroll listener, so setupRecyclerView must create
     * it before setupPaging runs.
     */
    private LinearLayoutManager layoutManager;
    private SolutionCategoryListAdapter adapter;
    View rootView;

    private EndlessRecyclerViewScrollListener endlessScrollListener;

    /*
    ---------------------------------------------------------------------------------------------
    PRIVATE METHODS
    ---------------------------------------------------------------------------------------------
     */

    private void loadNextPage() {
        presenter.loadNextPage();
    }

    private void hideEmptyAndProgress() {
        vgEmptyViewContainer.setVisibility(View.GONE);
        pbProgress.setVisibility(View.GONE);
    }

    /**
     * Needs layoutManager and adapter, so it runs after setupRecyclerView; each time the listener
     * calls onLoadMore, the presenter is asked for the next page.
     */
    private void setupPaging() {
        endlessScrollListener = new EndlessRecyclerViewScrollListener(layoutManager) {

            @Override
            public void onLoadMore(int page, int totalItemsCount, RecyclerView view) {
                loadNextPage();
            }
        };

        rvSolutionCategories.addOnScrollListener(endlessScrollListener);

        adapter.setOnItemClickListener(this);
    }

    /*
    ---------------------------------------------------------------------------------------------
    OVERRIDDEN METHODS
    ---------------------------------------------------------------------------------------------
     */

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Injection happens before onCreateView because that method attaches the presenter, and
        // setupRecyclerView uses analytics.
        TalneRoApp.from(getContext()).getAppComponent().solutionCategoryComponentFactory().create().inject(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_solution_category_list, container, false);
        unbinder = ButterKnife.bind(this, rootView);
        // Order matters: setupRecyclerView creates the layout manager and adapter that setupPaging
        // uses, and the presenter is attached only after both.
        setupRecyclerView();
        hideEmptyAndProgress();
        setupPaging();

        presenter.attachView(this);

        return rootView;
    }

    @Override
    public void onDestroyView() {
        // The presenter is disposed while the views are still bound; unbinding then nulls the
        // bound view fields.
        presenter.dispose();
        unbinder.unbind();
        super.onDestroyView();
    }

    @Override
    public void showCount(int count) {
        vgEmptyViewContainer.setVisibility(View.GONE);

        // A count of 1 shows the full-screen progress bar. Any other count, such as 2, sets the
        // adapter to LOADING instead.
        if (count == 1) {
            pbProgress.setVisibility(View.VISIBLE);
        } else {
            adapter.setLoadMoreState(FSBaseWithLoadMoreAdapter.LoadMoreState.LOADING);
        }
    }

    @Override
    public void onItemClick(RecyclerView recyclerView, View view, int position) {
        // The clicked position is turned into its view model through the adapter, so positions
        // must match the adapter's items.
        SolutionCategoryItemViewModel solutionCategoryItemVM = ((SolutionCategoryItemViewModel) adapter.getItem(position));
        presenter.onCategorySelected(solutionCategoryItemVM);
    }

    @Override
    public void showPage(int count) {
        vgEmptyViewContainer.setVisibility(View.VISIBLE);

        // Mirrors showCount: for 1 the progress bar is hidden, and for any other count the
        // load-more state goes back to NONE.
        if (count == 1) {
            pbProgress.setVisibility(View.GONE);
        } else {
            adapter.setLoadMoreState(FSBaseWithLoadMoreAdapter.LoadMoreState.NONE);
        }
    }

    @Override
    public void showChanges(List items) {
        adapter.addItems(items);
    }

    @Override
    public void showRefresh() {
        adapter.setLoadMoreState(FSBaseWithLoadMoreAdapter.LoadMoreState.ALL_RESULTS_LOADED);
    }

    @Override
    protected int getLayoutResId() {
        return R.id.v_content;
    }

    @Override
    protected View getContentView() {
        return rootView;
    }

    @Override
    public void showFilter(SolutionCategoryItemViewModel category) {
        startActivity(SolutionFolderListActivity.createIntent(getContext(), category));
    }

    @Override
    public void clearFilter() {
        // The items, the load-more state and the scroll listener's state are all reset together,
        // so the listener's state starts over along with the emptied list.
        adapter.clearItems();
        adapter.setLoadMoreState(FSBaseWithLoadMoreAdapter.LoadMoreState.NONE);
        endlessScrollListener.resetState();
    }

    /*
    ---------------------------------------------------------------------------------------------
    OTHER METHODS
    ---------------------------------------------------------------------------------------------
     */

    public static SolutionCategoryListFragment newInstance() {
        return new SolutionCategoryListFragment();
    }

    private void setupRecyclerView() {
        setupToolbarActions(toolbar, TemplateRenderer.INSTANCE.render(getString(R.string.solutions)), true);

        layoutManager = new LinearLayoutManager(getContext());
        rvSolutionCategories.setLayoutManager(layoutManager);

        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(getContext(), layoutManager.getOrientation());
        rvSolutionCategories.addItemDecoration(dividerItemDecoration);

        // The adapter starts empty; showChanges appends each page to it.
        adapter = new SolutionCategoryListAdapter(requireContext(), new ArrayList());

        FSErrorView emptyView = new FSErrorView(
                getContext(),
                R.drawable.error_no_solution_empty,
                getString(R.string.errors_no_solutions_title),
                getString(R.string.errors_no_solutions_subtitle));
        // The same error view becomes the RecyclerView's empty view and a child of
        // vgEmptyViewContainer, the container that showCount hides and showPage shows.
        rvSolutionCategories.setEmptyView(emptyView);
        vgEmptyViewContainer.addView(emptyView);

        rvSolutionCategories.setAdapter(adapter);
        analytics.setScreenName("Solution viewed");
    }
}
