/*
 * Shows paged asset search results in a list that a presenter fills. The host passes query text to
 * onSearchQueryChanged, and the fragment forwards only a changed query to the presenter. The
 * presenter calls back through clearAssets, addAssets, showPageLoading, hidePageLoading,
 * showAllLoaded and openAssetDetail. Page 1 is shown with the pull-to-refresh spinner and later
 * pages with the adapter's footer. Injection in onCreate must fill presenter and adapter before
 * onCreateView binds views, builds the list and error view, and attaches the presenter.
 * onDestroyView disposes the presenter and unbinds the views.
 */
package com.talnero.helpdesk.ui.user.asset.fragment;

import app.list.scroll.EndlessRecyclerViewScrollListener;

import app.list.scroll.OnItemClickListener;

import app.user.navigation.ViewUtils;

import app.view2.AssetSelectionView;

import asset.model.AssetListItemViewModel;

import asset.presenter.AssetSearchPresenter;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.DefaultItemAnimator;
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
import com.talnero.helpdesk.ui.user.asset.activity.AssetDetailActivity;
import com.talnero.helpdesk.ui.user.asset.adapter.AssetListAdapter;
import com.google.android.material.color.MaterialColors;

import java.util.List;

public class AssetSearchFragment extends com.talnero.helpdesk.ui.user.home.fragment.BaseListFragment implements AssetSelectionView, OnItemClickListener {

    @BindView(R.id.srl_refresh) SwipeRefreshLayout srlRefresh;
    @BindView(R.id.rv_search_results) FSRecyclerView rvAssets;
    @BindView(R.id.vg_empty_view_container) ViewGroup vgEmptyViewContainer;

    /**
     * Both are set by AssetSearchFragmentInjector through the injection in onCreate, and both must
     * be set before onCreateView runs.
     */
    AssetSearchPresenter presenter;
    AssetListAdapter adapter;

    private Unbinder unbinder;
    /**
     * Stored in lowercase once set. Starting empty means an empty first query matches and is not
     * searched.
     */
    private String searchQuery = "";
    private EndlessRecyclerViewScrollListener scrollListener;
    private LinearLayoutManager layoutManager;
    private FSErrorView errorView;

    public AssetSearchFragment() {}

    public static AssetSearchFragment newInstance() {
        AssetSearchFragment searchFragment = new AssetSearchFragment();
        return searchFragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection runs here, before onCreateView reads presenter and adapter.
        TalneRoApp.get(getContext())
                .getUserComponent()
                .assetComponentFactory()
                .create()
                .inject(this);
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
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container,
                             Bundle savedInstanceState) {
        View v = inflater.inflate(2131493025, container, false);
        // Binding must come before the setup calls, because each of them uses the bound views.
        unbinder = ButterKnife.bind(this, v);
        setupRecyclerView();
        // resetEmptyState uses errorView, and setupScrollListener uses layoutManager, so
        // setupRecyclerView must run first to create both.
        resetEmptyState();
        setupScrollListener();

        // The presenter is attached last, after the list, error view and scroll listener exist, so
        // its callbacks find them ready.
        presenter.attachView(this);
        return v;
    }

    private void resetEmptyState() {
        vgEmptyViewContainer.setVisibility(View.GONE);
        setErrorViewContent();
    }

    private void setupScrollListener() {
        // Each scroll past the loaded items asks the presenter for the next page. clearAssets
        // resets this listener's page count.
        scrollListener = new EndlessRecyclerViewScrollListener(layoutManager) {
            @Override
            public void onLoadMore(int page, int totalItemsCount, RecyclerView view) {
                loadMore();
            }
        };
        rvAssets.addOnScrollListener(scrollListener);
    }

    @Override
    public void onDestroyView() {
        // Disposal comes before unbind clears the bound view fields.
        presenter.dispose();
        unbinder.unbind();
        super.onDestroyView();
    }

    private void setupRecyclerView() {
        // The spinner colour is a theme attribute resolved against srlRefresh's context.
        srlRefresh.setColorSchemeColors(MaterialColors.getColor(srlRefresh, 2130968923));
        // Pull-to-refresh stays off until showPageLoading turns it on.
        srlRefresh.setEnabled(false);

        layoutManager = new LinearLayoutManager(getContext());
        rvAssets.setLayoutManager(layoutManager);
        rvAssets.setItemAnimator(new DefaultItemAnimator());
        // The same error view is given to rvAssets as its empty view and also added to
        // vgEmptyViewContainer, whose visibility the loading methods toggle.
        errorView = new FSErrorView(getContext(), 2131231267, getString(2131886588), getString(2131886450));
        rvAssets.setEmptyView(errorView);
        vgEmptyViewContainer.addView(errorView);

        // Item taps come back to onItemClick on this fragment.
        adapter.setOnItemClickListener(this);
        rvAssets.setAdapter(adapter);
    }

    private void searchAssets() {
        // Guards a query that arrives before injection: the query stays stored in searchQuery but
        // is not searched.
        if (presenter != null) {
            presenter.onQueryChanged(searchQuery);
        }
    }

    @Override
    public void onItemClick(RecyclerView parent, View view, int position) {
        // Only rows of view type 1 open an asset. A tap on any other row type is ignored.
        if (adapter.getItemViewType(position) == 1) {
            ViewUtils.hideKeyboard(getActivity());
            openAssetAt(position);
        }
    }

    private void loadMore() {
        presenter.loadNextPage();
    }

    private void openAssetAt(int position) {
        // A null item is skipped. A type-1 row holding anything other than an
        // AssetListItemViewModel fails this cast.
        AssetListItemViewModel assetListItemViewModel = (AssetListItemViewModel) adapter.getItem(position);
        if (assetListItemViewModel != null) {
            presenter.openAsset(assetListItemViewModel);
        }
    }

    private void setErrorViewContent() {
        // Restores the default icon and texts that setupRecyclerView gave the error view, undoing
        // content set by showErrorDialog.
        errorView.setContent(2131231267, getString(2131886588), getString(2131886450));
    }

    @Override
    public void hidePageLoading(int page) {
        // For example, hidePageLoading(1) shows the container and stops the spinner, while
        // hidePageLoading(3) shows the container and sets the footer to NONE.
        vgEmptyViewContainer.setVisibility(View.VISIBLE);

        // A page of 1 stops and disables the refresh spinner. Any other value clears the
        // adapter's load-more footer.
        if (page == 1) {
            srlRefresh.setRefreshing(false);
            srlRefresh.setEnabled(false);
        } else {
            adapter.setLoadMoreState(FSBaseWithLoadMoreAdapter.LoadMoreState.NONE);
        }
    }

    @Override
    public void openAssetDetail(AssetListItemViewModel assetListItemViewModel) {
        Intent assetDetailIntent = AssetDetailActivity.createIntentWithAssociated(getContext(), assetListItemViewModel.getDisplayId(), assetListItemViewModel.getId());
        // SINGLE_TOP reuses an AssetDetailActivity already at the top of the task instead of
        // stacking another copy.
        assetDetailIntent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        startActivity(assetDetailIntent);
    }

    @Override
    public void clearAssets() {
        adapter.clearItems();
        // Setting the footer to NONE keeps an earlier LOADING or ALL_RESULTS_LOADED state from
        // carrying over to the new list.
        adapter.setLoadMoreState(FSBaseWithLoadMoreAdapter.LoadMoreState.NONE);
        scrollListener.resetState();
    }

    @Override
    public void addAssets(List assets) {
        // Appends to the current items. The raw List is passed to the adapter as is.
        adapter.addItems(assets);
    }

    @Override
    public void showAllLoaded() {
        adapter.setLoadMoreState(FSBaseWithLoadMoreAdapter.LoadMoreState.ALL_RESULTS_LOADED);
    }

    @Override
    public void showPageLoading(int page) {
        // Resets the error content so an earlier error message does not reappear when this load
        // ends and the container is shown again.
        setErrorViewContent();
        vgEmptyViewContainer.setVisibility(View.GONE);

        // Mirrors hidePageLoading: 1 uses the refresh spinner, and any other value uses the
        // LOADING footer.
        if (page == 1) {
            srlRefresh.setEnabled(true);
            srlRefresh.setRefreshing(true);
        } else {
            adapter.setLoadMoreState(FSBaseWithLoadMoreAdapter.LoadMoreState.LOADING);
        }
    }

    @Override
    public void showErrorDialog(int iconResId, int titleResId, int descriptionResId) {
        // Replaces the error view's content. The change is seen once hidePageLoading shows the
        // container, and the next showPageLoading resets it.
        errorView.setContent(iconResId, getString(titleResId), getString(descriptionResId));
    }

    @Override
    public void onSearchQueryChanged(String query) {
        // Case is ignored in the comparison: "Laptop" after "laptop" triggers nothing, while
        // "laptops" is stored and searched. A null query throws here.
        if (!query.equalsIgnoreCase(searchQuery)) {
            searchQuery = query.toLowerCase();
            searchAssets();
        }
    }
}
