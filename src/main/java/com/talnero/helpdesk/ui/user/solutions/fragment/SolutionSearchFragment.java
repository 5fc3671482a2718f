/*
 * Shows solution search results in a paged list and forwards query changes, end-of-list scrolls
 * and item clicks to a SolutionsSearchPresenter. onCreate injects the presenter through the app
 * component. onCreateView binds the views, builds the adapter, error view and endless scroll
 * listener, and then attaches the fragment to the presenter. The overridden view methods are how
 * the presenter drives the screen: they clear and append items, toggle loading, and set error
 * content. Page 1 loading uses the swipe-refresh spinner, while later pages use the adapter's
 * load-more footer. onDestroyView disposes the presenter before releasing the view bindings.
 */
package com.talnero.helpdesk.ui.user.solutions.fragment;

import account.SolutionDetailViewModel;

import app.list.scroll.EndlessRecyclerViewScrollListener;
import app.list.scroll.OnItemClickListener;
import app.solutions.viewmodel.SearchSolutionItemViewModel;
import app.user.navigation.SystemUtils;
import app.view.ChangeApprovalView;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.talnero.helpdesk.R;
import com.talnero.helpdesk.app.TalneRoApp;
import com.talnero.helpdesk.ui.common.adapter.FSBaseWithLoadMoreAdapter;
import com.talnero.helpdesk.ui.common.view.FSErrorView;
import com.talnero.helpdesk.ui.common.view.FSRecyclerView;
import com.talnero.helpdesk.ui.user.common.activity.PreviewContentActivity;
import com.talnero.helpdesk.ui.user.solutions.adapter.SearchSolutionsListAdapter;
import com.google.android.material.color.MaterialColors;

import java.util.ArrayList;
import java.util.List;

import com.talnero.helpdesk.ui.user.home.fragment.BaseListFragment;

import app.solutions.presenter.SolutionsSearchPresenter;

public class SolutionSearchFragment extends BaseListFragment implements ChangeApprovalView, OnItemClickListener {
    @BindView(R.id.rvSolutions)
    FSRecyclerView rvSolutions;
    @BindView(R.id.vgEmptyViewContainer)
    ViewGroup vgEmptyViewContainer;
    /**
     * Package-visible so SolutionSearchFragmentInjector can assign it. It must be set before
     * onCreateView, which calls attachView on it.
     */
    SolutionsSearchPresenter presenter;
    @BindView(R.id.srlRefresh)
    SwipeRefreshLayout srlRefresh;
    View rootView;
    private SearchSolutionsListAdapter adapter;
    private LinearLayoutManager layoutManager;
    private EndlessRecyclerViewScrollListener scrollListener;
    private Unbinder unbinder;
    private FSErrorView errorView;
    /**
     * Last query passed to the presenter, kept in lower case. An incoming query that matches it
     * ignoring case triggers no new search.
     */
    private String searchQuery = "";

    /**
     * Hides the container and puts the default icon and texts back into errorView. It needs
     * errorView, so it runs only after setupRecyclerView.
     */
    private void resetEmptyView() {
        vgEmptyViewContainer.setVisibility(View.GONE);
        showErrorView();
    }

    /**
     * Needs layoutManager, so it must run after setupRecyclerView. Reaching the end of the list
     * asks the presenter for the next page, and clearItems resets the listener's paging state.
     */
    private void setupScrollListener() {
        scrollListener = new EndlessRecyclerViewScrollListener(layoutManager) {
            @Override
            public void onLoadMore(int page, int totalItemsCount, RecyclerView view) {
                requestNextPage();
            }
        };
        rvSolutions.addOnScrollListener(scrollListener);
    }

    public static SolutionSearchFragment newInstance() {
        return new SolutionSearchFragment();
    }

    private void setupRecyclerView() {
        srlRefresh.setColorSchemeColors(MaterialColors.getColor(srlRefresh, 2130968904));
        // Pull-to-refresh stays disabled. It is switched on only while showPageLoading(1) shows the
        // first-page spinner.
        srlRefresh.setEnabled(false);
        layoutManager = new LinearLayoutManager(getContext());
        rvSolutions.setLayoutManager(layoutManager);
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(getContext(), layoutManager.getOrientation());
        rvSolutions.addItemDecoration(dividerItemDecoration);
        rvSolutions.setItemAnimator(new DefaultItemAnimator());
        // The adapter starts empty; rows arrive only through addItems.
        adapter = new SearchSolutionsListAdapter(requireContext(), new ArrayList<>());
        // The same errorView is registered as the list's empty view and is also placed inside
        // vgEmptyViewContainer. Toggling the container's visibility therefore decides whether the
        // empty state can appear.
        errorView = new FSErrorView(getContext(), 2131231267, getString(2131886588),
                getString(2131886450));
        rvSolutions.setEmptyView(errorView);
        vgEmptyViewContainer.addView(errorView);
        adapter.setOnItemClickListener(this);
        rvSolutions.setAdapter(adapter);
    }

    private void requestNextPage() {
        presenter.loadNextPage();
    }

    private void performSearch() {
        // Queries that arrive before injection are dropped rather than throwing.
        if (presenter != null) {
            presenter.onSearchChanged(searchQuery);
        }
    }

    private void openSolution(int position) {
        // getItem may return null for the position, for example a non-item row. Only a non-null
        // view model reaches the presenter.
        SearchSolutionItemViewModel searchSolutionItemViewModel = (SearchSolutionItemViewModel) adapter.getItem(position);
        if (null != searchSolutionItemViewModel) {
            presenter.onSolutionClicked(searchSolutionItemViewModel);
        }
    }

    private void showErrorView() {
        errorView.setContent(2131231267, getString(2131886588),
                getString(2131886450));
    }

    /**
     * Called when a new result set starts. Resetting the scroll listener restarts its page
     * counting; otherwise the old result set's counts would carry over to the new results.
     */
    @Override
    public void clearItems() {
        adapter.clearItems();
        adapter.setLoadMoreState(FSBaseWithLoadMoreAdapter.LoadMoreState.NONE);
        scrollListener.resetState();
    }

    @Override
    public void addItems(List items) {
        adapter.addItems(items);
    }

    @Override
    public void showAllLoaded() {
        adapter.setLoadMoreState(FSBaseWithLoadMoreAdapter.LoadMoreState.ALL_RESULTS_LOADED);
    }

    @Override
    public void openUrl(String url) {
        SystemUtils.openUrl(getContext(), url);
    }

    @Override
    public void onItemClick(RecyclerView parent, View view, int position) {
        // Only view type 1 rows open a solution. Clicks on other row types fall through and are
        // ignored.
        switch (adapter.getItemViewType(position)) {
            case 1:
                openSolution(position);
                break;
        }
    }

    @Override
    protected int getLayoutResId() {
        // No layout id is supplied here because onCreateView inflates its own layout.
        return 0;
    }

    @Override
    protected View getContentView() {
        return srlRefresh;
    }

    @Override
    public void openSolutionPreview(SolutionDetailViewModel solutionDetailViewModel) {
        startActivity(PreviewContentActivity.createIntent(getContext(), solutionDetailViewModel));
    }

    @Override
    public void showErrorDialog(int iconResId, int titleResId, int messageResId) {
        // Errors are shown by rewriting errorView's content, not by opening a dialog. The new
        // content stays until showPageLoading or resetEmptyView restores the defaults.
        errorView.setContent(iconResId, getString(titleResId), getString(messageResId));
    }

    @Override
    public void onSearchQueryChanged(String value) {
        // Example: with the stored query "printer", the input "Printer" matches ignoring case, so
        // nothing happens. The input "Printers" is stored as "printers" and a search runs.
        if (!value.equalsIgnoreCase(searchQuery)) {
            searchQuery = value.toLowerCase();
            performSearch();
        }
    }

    /**
     * Loading has ended: show the empty container. Page 1 ends the refresh spinner and
     * disables swiping again. Any other page clears the load-more footer.
     */
    @Override
    public void hidePageLoading(int page) {
        vgEmptyViewContainer.setVisibility(View.VISIBLE);
        switch (page) {
            case 1:
                srlRefresh.setRefreshing(false);
                srlRefresh.setEnabled(false);
                break;
            default:
                adapter.setLoadMoreState(FSBaseWithLoadMoreAdapter.LoadMoreState.NONE);
                break;
        }
    }

    /**
     * Loading has started. Default error content is restored and the empty container hidden.
     * Page 1 shows the refresh spinner, any other page the footer's loading state.
     */
    @Override
    public void showPageLoading(int page) {
        showErrorView();
        vgEmptyViewContainer.setVisibility(View.GONE);
        switch (page) {
            case 1:
                srlRefresh.setEnabled(true);
                srlRefresh.setRefreshing(true);
                break;
            default:
                adapter.setLoadMoreState(FSBaseWithLoadMoreAdapter.LoadMoreState.LOADING);
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The presenter must be injected here, before onCreateView attaches to it.
        TalneRoApp.get(getContext()).getComponent().solutionSearchComponentFactory().create().inject(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The order matters. Views are bound first, then setupRecyclerView creates layoutManager
        // and errorView, which resetEmptyView and setupScrollListener both use. attachView comes
        // last so that presenter callbacks find every view ready.
        rootView = inflater.inflate(2131493074, container, false);
        unbinder = ButterKnife.bind(this, rootView);
        setupRecyclerView();
        resetEmptyView();
        setupScrollListener();
        presenter.attachView(this);
        return rootView;
    }

    @Override
    public void onDestroyView() {
        // Disposes the presenter while the bound views still exist, and only then nulls them
        // through the unbinder.
        presenter.dispose();
        unbinder.unbind();
        super.onDestroyView();
    }
}
