/*
 * Screen that searches service catalog items by text and lists the matches page by page. Query
 * changes arrive through onSearchQueryChanged. They are stored lowercase in searchText and passed
 * to the presenter only when they differ from the stored text, ignoring case. The presenter then
 * drives the screen through the CustomerPickerView callbacks such as clearItems, addItems,
 * showPageLoading and hidePageLoading. The swipe-refresh layout serves only as the page-1 loading
 * spinner and stays disabled except while the first page loads, and tapping an item opens it
 * without waiting for a result.
 */
package com.talnero.helpdesk.ui.user.servicecatalog.fragment;

import app.list.scroll.EndlessRecyclerViewScrollListener;
import app.list.scroll.OnItemClickListener;
import app.customer.view2.CustomerPickerView;
import app.servicecatalog.intent.ServiceCatalogIntents;
import app.servicecatalog2.ServiceCatalogSearchPresenter;
import app.servicecatalog.viewmodel.ServiceCatalogListItemViewModel;
import com.talnero.helpdesk.ui.user.home.fragment.BaseListFragment;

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
import com.talnero.helpdesk.ui.user.servicecatalog.adapter.ServiceCatalogSearchAdapter;
import com.google.android.material.color.MaterialColors;

import java.util.ArrayList;
import java.util.List;

public class ServiceCatalogSearchFragment extends BaseListFragment
        implements CustomerPickerView, OnItemClickListener {
    private Unbinder unbinder;
    private ServiceCatalogSearchAdapter  adapter;
    /**
     * The bound view fields are package-private because the binding class in this package assigns
     * them directly.
     */
    @BindView(R.id.rvServiceCatalogs)
    FSRecyclerView     rvCatalogs;
    @BindView(R.id.srlRefresh)
    SwipeRefreshLayout srlRefresh;
    @BindView(R.id.vgEmptyViewContainer)
    ViewGroup          vgEmptyViewContainer;

    /**
     * Created in setupViews and passed to the scroll listener, so setupViews must run first.
     */
    private LinearLayoutManager              layoutManager;
    private EndlessRecyclerViewScrollListener scrollListener;
    /**
     * Registered as the recycler's empty view and placed in vgEmptyViewContainer; showPageLoading
     * resets its content and showErrorDialog replaces it.
     */
    private FSErrorView                        errorView;

    //presenter
    ServiceCatalogSearchPresenter presenter;

    //parameters
    private String searchText = "";

    /**
     * Runs after binding. Pull-to-refresh is disabled here so the user cannot start a refresh
     * gesture, and the layout is enabled only while page 1 loads. The adapter starts empty, and
     * this fragment receives its item clicks.
     */
    private void setupViews() {
        srlRefresh.setColorSchemeColors(MaterialColors.getColor(srlRefresh, R.attr.colorPrimary));
        srlRefresh.setEnabled(false);

        layoutManager = new LinearLayoutManager(getContext());

        rvCatalogs.setLayoutManager(layoutManager);
        DividerItemDecoration itemDecoration =
                new DividerItemDecoration(getContext(), layoutManager.getOrientation());
        rvCatalogs.addItemDecoration(itemDecoration);
        rvCatalogs.setItemAnimator(new DefaultItemAnimator());

        adapter = new ServiceCatalogSearchAdapter(requireContext(), new ArrayList<>());

        errorView = new FSErrorView(getContext(), R.drawable.ic_search, getString(R.string.all_queryEmpty),
                getString(R.string.service_catalog_search_query_empty_description));
        rvCatalogs.setEmptyView(errorView);
        vgEmptyViewContainer.addView(errorView);
        adapter.setOnItemClickListener(this);
        rvCatalogs.setAdapter(adapter);
    }

    private void loadNextPage() {
        presenter.loadNextPage();
    }

    /**
     * Does nothing while presenter is null, that is, before onCreate has injected it.
     */
    private void searchCatalogs() {
        if (presenter != null) {
            presenter.onSearchQueryChanged(searchText);
        }
    }

    /**
     * Casts the row at position to a catalog item and forwards it to presenter, skipping a null
     * item. Callers must check the view type first, as onItemClick does.
     */
    private void onItemSelected(int position) {
        ServiceCatalogListItemViewModel model = (ServiceCatalogListItemViewModel) adapter.getItem(position);
        if (model != null) {
            presenter.onItemClicked(model);
        }
    }

    /**
     * Restores the default empty-search icon, title and description, undoing any content set by
     * showErrorDialog.
     */
    private void showEmptyError() {
        errorView.setContent(R.drawable.ic_search, getString(R.string.all_queryEmpty),
                getString(R.string.service_catalog_search_query_empty_description));
    }

    private void resetEmptyView() {
        vgEmptyViewContainer.setVisibility(View.GONE);
        showEmptyError();
    }

    /**
     * Forwards each load-more signal to presenter.loadNextPage; the page and count arguments are
     * not used, and clearItems resets this listener's state.
     */
    private void setupScrollListener() {
        scrollListener = new EndlessRecyclerViewScrollListener(layoutManager) {
            @Override
            public void onLoadMore(int page, int totalItemsCount, RecyclerView view) {
                loadNextPage();
            }
        };

        rvCatalogs.addOnScrollListener(scrollListener);
    }

    public static ServiceCatalogSearchFragment newInstance() {
        return new ServiceCatalogSearchFragment();
    }

    @Override
    protected int getLayoutResId() {
        return 0;
    }

    @Override
    protected View getContentView() {
        return srlRefresh;
    }

    /**
     * Clears the rows, the load-more state and the scroll listener together, so paging starts over
     * for the next result list.
     */
    @Override
    public void clearItems() {
        adapter.clearItems();
        adapter.setLoadMoreState(FSBaseWithLoadMoreAdapter.LoadMoreState.NONE);
        scrollListener.resetState();
    }

    @Override
    public void addItems(List models) {
        adapter.addItems(models);
    }

    /**
     * Page 1 stops and disables the refresh spinner again, while later pages reset the adapter's
     * load-more state. In either case the placeholder container is shown once loading ends.
     */
    @Override
    public void hidePageLoading(int page) {
        vgEmptyViewContainer.setVisibility(View.VISIBLE);
        if (page == 1) {
            srlRefresh.setRefreshing(false);
            srlRefresh.setEnabled(false);
        } else {
            adapter.setLoadMoreState(FSBaseWithLoadMoreAdapter.LoadMoreState.NONE);
        }
    }

    @Override
    public void showAllLoaded() {
        adapter.setLoadMoreState(FSBaseWithLoadMoreAdapter.LoadMoreState.ALL_RESULTS_LOADED);
    }

    @Override
    public void showErrorDialog(int iconRes, int titleRes, int messageRes) {
        errorView.setContent(iconRes, getString(titleRes), getString(messageRes));
    }

    /**
     * Opened with startActivity, so unlike the list screen, no result comes back here.
     */
    @Override
    public void openItem(String itemDisplayId, boolean isHybridFlow, String itemId) {
        startActivity(
                ServiceCatalogIntents.createItemIntent(getContext(), itemDisplayId, isHybridFlow, itemId));
    }

    /**
     * Only rows of view type 1 are treated as catalog items; taps on other rows are ignored.
     */
    @Override
    public void onItemClick(RecyclerView adapterView, View view, int position) {
        // view type 1 holds a catalog item
        if (adapter.getItemViewType(position) == 1) {
            onItemSelected(position);
        }
    }

    /**
     * query must not be null. The comparison ignores case and the stored text is lowercase. With
     * searchText "vpn", the query "VPN" is ignored, while "VPN Access" stores "vpn access" and
     * starts a new search.
     */
    @Override
    public void onSearchQueryChanged(String query) {
        if (!query.equalsIgnoreCase(searchText)) {
            searchText = query.toLowerCase();
            searchCatalogs();
        }
    }

    /**
     * Injects presenter before onCreateView, which attaches the view to it.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TalneRoApp.from(getContext()).getAppComponent().serviceCatalogSearchComponent().create().inject(this);
    }

    /**
     * Binds the views, then builds the list, resets the placeholder and adds the scroll listener.
     * The view is attached to presenter last, once everything it may touch exists.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_service_catalog_search, container, false);

        unbinder = ButterKnife.bind(this, view);
        setupViews();
        resetEmptyView();
        setupScrollListener();

        presenter.attachView(this);

        return view;
    }

    /**
     * presenter is disposed before unbinding, so it stops calling back before the bound view
     * fields become null.
     */
    @Override
    public void onDestroyView() {
        presenter.dispose();
        unbinder.unbind();
        super.onDestroyView();
    }

    /**
     * Before each load, the placeholder returns to the empty-search content and its container is
     * hidden. Page 1 then enables the refresh layout and shows its spinner, and later pages set
     * the load-more state to LOADING.
     */
    @Override
    public void showPageLoading(int page) {
        showEmptyError();
        vgEmptyViewContainer.setVisibility(View.GONE);

        if (page == 1) {
            srlRefresh.setEnabled(true);
            srlRefresh.setRefreshing(true);
        } else {
            adapter.setLoadMoreState(FSBaseWithLoadMoreAdapter.LoadMoreState.LOADING);
        }
    }
}
