/*
 * Shows change search results in a paged list. Each new query goes to the injected
 * ChangeSearchPresenter, which calls back through the ChangeSearchView methods to clear or add
 * items, toggle loading, and report errors or that all results are loaded. Scrolling near the end
 * asks for the next page, and tapping an item row asks the presenter to open it, which ends in
 * ChangeDetailActivity. onCreate must inject the presenter and adapter before onCreateView binds
 * the views, builds the list and attaches the view, and onDestroyView detaches before unbinding.
 * The first page shows the swipe spinner as progress, while later pages use the adapter's
 * load-more footer.
 */
package com.talnero.helpdesk.ui.user.change.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.talnero.helpdesk.ui.user.home.fragment.BaseListFragment;
import change.ChangeListViewModel;
import app.change.create.ChangeSearchPresenter;
import presentation.contract.ChangeSearchView;
import app.list.scroll.EndlessRecyclerViewScrollListener;
import app.list.scroll.OnItemClickListener;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.talnero.helpdesk.R;
import com.talnero.helpdesk.app.TalneRoApp;
import com.talnero.helpdesk.ui.common.adapter.FSBaseWithLoadMoreAdapter;
import com.talnero.helpdesk.ui.common.view.FSErrorView;
import com.talnero.helpdesk.ui.common.view.FSRecyclerView;
import com.talnero.helpdesk.ui.user.change.activity.ChangeDetailActivity;
import com.talnero.helpdesk.ui.user.change.adapter.ChangeListAdapter;
import com.google.android.material.color.MaterialColors;

import java.util.List;

public class ChangeSearchFragment extends BaseListFragment implements ChangeSearchView, OnItemClickListener {
    @BindView(R.id.rv_changes)
    FSRecyclerView rvChanges;
    @BindView(R.id.srl_refresh_list)
    SwipeRefreshLayout srlRefresh;
    @BindView(R.id.vg_empty_view_container)
    ViewGroup vgEmptyViewContainer;
    ChangeSearchPresenter presenter;
    ChangeListAdapter adapter;
    /**
     * Kept in lower case. Because it starts empty, an empty first query never triggers a search.
     */
    private String searchQuery = "";
    private EndlessRecyclerViewScrollListener scrollListener;
    private LinearLayoutManager layoutManager;
    private FSErrorView errorView;
    private Unbinder unbinder;

    /**
     * Hides the container and puts the default icon and texts back into errorView, so errorView
     * must already exist from setupRecyclerView.
     */
    private void resetEmptyView() {
        vgEmptyViewContainer.setVisibility(View.GONE);
        showErrorView();
    }

    private void setupScrollListener() {
        // The listener reads positions from layoutManager, so this must run after
        // setupRecyclerView has created it.
        scrollListener = new EndlessRecyclerViewScrollListener(layoutManager) {
            @Override
            public void onLoadMore(int page, int totalItemsCount, RecyclerView view) {
                fetchNextPage();
            }
        };
        rvChanges.addOnScrollListener(scrollListener);
    }

    public static ChangeSearchFragment newInstance() {
        ChangeSearchFragment fragment = new ChangeSearchFragment();
        return fragment;
    }

    private void setupRecyclerView() {
        srlRefresh.setColorSchemeColors(MaterialColors.getColor(srlRefresh, 2130968923));
        // Swiping is off by default, so users cannot pull to refresh. showPageLoading turns it on
        // only while page 1 loads, which makes the spinner a progress indicator.
        srlRefresh.setEnabled(false);
        layoutManager = new LinearLayoutManager(getContext());
        rvChanges.setLayoutManager(layoutManager);
        DividerItemDecoration itemDecRankDifficulty = new DividerItemDecoration(getContext(), layoutManager.getOrientation());
        rvChanges.addItemDecoration(itemDecRankDifficulty);
        rvChanges.setItemAnimator(new DefaultItemAnimator());
        // errorView is both the list's empty view and a child of the container, so the container's
        // visibility decides whether it can appear.
        errorView = new FSErrorView(getContext(), 2131231267, getString(2131886588), getString(2131886450));
        rvChanges.setEmptyView(errorView);
        vgEmptyViewContainer.addView(errorView);
        // Adapter clicks come back to onItemClick on this fragment.
        adapter.setOnItemClickListener(this);
        rvChanges.setAdapter(adapter);
    }

    private void searchChanges() {
        // Guards against a query arriving before onCreate has injected the presenter.
        if (presenter != null) {
            presenter.showSignupMessage(searchQuery);
        }
    }

    private void fetchNextPage() {
        // No page number is passed, so the presenter must track which page comes next.
        presenter.showSignupProgress();
    }

    private void openItem(int position) {
        // A null item is ignored, so nothing is opened for that position.
        ChangeListViewModel item = (ChangeListViewModel) adapter.getItem(position);
        if (item != null) {
            presenter.showSignupNavigation(item);
        }
    }

    private void showErrorView() {
        errorView.setContent(2131231267, getString(2131886588), getString(2131886450));
    }

    @Override
    public void openChangeDetail(String displayId, String humanDisplayId) {
        // Only displayId goes into the intent; humanDisplayId is not used here.
        startActivity(ChangeDetailActivity.createIntent(getContext(), displayId));
    }

    @Override
    public void onItemClick(RecyclerView recyclerView, View view, int position) {
        // Only rows of view type 1 open an item, and taps on any other view type do nothing.
        if (adapter.getItemViewType(position) == 1) {
            openItem(position);
        }
    }

    @Override
    public void addItems(List items) {
        adapter.addItems(items);
    }

    @Override
    public void showPageLoading(int page) {
        showErrorView();
        vgEmptyViewContainer.setVisibility(View.GONE);
        // the first page uses the pull-to-refresh spinner, later pages the load-more footer
        if (page == 1) {
            srlRefresh.setEnabled(true);
            srlRefresh.setRefreshing(true);
        } else {
            adapter.setLoadMoreState(FSBaseWithLoadMoreAdapter.LoadMoreState.LOADING);
        }
    }

    @Override
    public void hidePageLoading(int page) {
        // The container is shown again once loading ends, so the empty or error view can appear
        // when no items came back.
        vgEmptyViewContainer.setVisibility(View.VISIBLE);
        if (page == 1) {
            srlRefresh.setRefreshing(false);
            srlRefresh.setEnabled(false);
        } else {
            adapter.setLoadMoreState(FSBaseWithLoadMoreAdapter.LoadMoreState.NONE);
        }
    }

    @Override
    protected int getLayoutResId() {
        return 0;
    }

    @Override
    protected View getContentView() {
        return srlRefresh;
    }

    @Override
    public void showAllLoaded() {
        adapter.setLoadMoreState(FSBaseWithLoadMoreAdapter.LoadMoreState.ALL_RESULTS_LOADED);
    }

    @Override
    public void clearItems() {
        adapter.clearItems();
        adapter.setLoadMoreState(FSBaseWithLoadMoreAdapter.LoadMoreState.NONE);
        // Resetting the scroll state makes the endless listener count pages from the start for a
        // new query, instead of assuming earlier pages are still loaded.
        scrollListener.resetState();
    }

    @Override
    public void showErrorDialog(int iconRes, int titleRes, int descriptionRes) {
        // Reuses the single errorView and replaces its content. It becomes visible only while the
        // container is shown and the list is empty.
        errorView.setContent(iconRes, getString(titleRes), getString(descriptionRes));

    }

    @Override
    public void onSearchQueryChanged(String query) {
        // The comparison ignores case. For example, with "vpn" stored, "VPN" starts no search,
        // while "VPNs" stores "vpns" and searches.
        if (!query.equalsIgnoreCase(searchQuery)) {
            searchQuery = query.toLowerCase();
            searchChanges();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection fills presenter and adapter here, before onCreateView uses them.
        TalneRoApp.from(getContext()).getUserComponent().changeSearchComponentFactory().create().inject(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(2131493036, container, false);
        unbinder = ButterKnife.bind(this, view);
        // The order matters: setupRecyclerView creates errorView and layoutManager, resetEmptyView
        // then uses errorView, and setupScrollListener uses layoutManager. The view is attached
        // last, so presenter callbacks find every view ready.
        setupRecyclerView();
        resetEmptyView();
        setupScrollListener();
        presenter.attachView(this);
        return view;
    }

    @Override
    public void onDestroyView() {
        // Detaching first stops the presenter from calling into views that unbind is about to set
        // to null.
        presenter.detachView();
        unbinder.unbind();
        super.onDestroyView();
    }

}
