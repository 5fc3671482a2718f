/*
 * Runs a customer search as a paged list. onCreateView inflates and binds the layout, sets up the
 * list, adapter and empty-state view, attaches a scroll listener, and then gives the injected
 * presenter this fragment as its view. Query changes reach the presenter through
 * onSearchQueryChanged. The presenter drives the screen back through the OptionListView callbacks:
 * showPageLoading and hidePageLoading switch either the pull-to-refresh spinner or the adapter's
 * footer, clearItems and addItems fill the list, and showAllLoaded marks the end. A tapped
 * customer row goes to the presenter, which answers with openCustomerDetail.
 */
package com.talnero.helpdesk.ui.user.customer.fragment;

import app.list.scroll.EndlessRecyclerViewScrollListener;
import app.list.scroll.OnItemClickListener;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.DrawableRes;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.customerdetails.CustomerDetailsArgs;
import app.view5.OptionListView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.talnero.helpdesk.R;
import com.talnero.helpdesk.app.TalneRoApp;
import com.talnero.helpdesk.ui.common.adapter.FSBaseWithLoadMoreAdapter;
import com.talnero.helpdesk.ui.common.view.FSErrorView;
import com.talnero.helpdesk.ui.common.view.FSRecyclerView;
import com.talnero.helpdesk.ui.user.customer.adapter.CustomerListAdapter;
import com.google.android.material.color.MaterialColors;

import talnero.features.customer.ui.detail.view.Customer2DetailActivity;

import java.util.ArrayList;
import java.util.List;

import app.customer.model.CustomerItem;
import contract.CustomerSearchPresenter;
import com.talnero.helpdesk.ui.user.home.fragment.BaseListFragment;

public class CustomerSearchFragment extends BaseListFragment
        implements OptionListView, OnItemClickListener {
    /**
     * Bound views. ButterKnife.bind sets them in onCreateView and unbinder.unbind sets them back
     * to null in onDestroyView, so no method may touch them outside that span.
     */
    @BindView(R.id.rvList) FSRecyclerView rvCustomers;

    @BindView(R.id.srlRefresh) SwipeRefreshLayout srlRefresh;

    @BindView(R.id.fl_empty_view_container) ViewGroup vgEmptyViewContainer;

    /**
     * Package-private so CustomerSearchFragmentInjector can write it. It must be set before
     * onCreateView, which calls attachView on it without a null check.
     */
    CustomerSearchPresenter presenter;

    private Unbinder unbinder;

    private CustomerListAdapter searchAdapter;

    private FSErrorView errorView;

    private LinearLayoutManager layoutManager;

    private EndlessRecyclerViewScrollListener scrollListener;

    /**
     * The last query sent to the presenter, stored in lower case. It starts empty, so an empty
     * first query does not start a search.
     */
    private String searchText = "";

    /**
     * Hides the empty-state container and puts the default no-results icon and text back into the
     * error view. This needs errorView, so it must run after setupViews.
     */
    private void hideEmptyView() {
        vgEmptyViewContainer.setVisibility(View.GONE);
        updateErrorView();
    }

    /**
     * Needs layoutManager, so it must run after setupViews. The listener is kept in a field so
     * clearItems can call resetState on it when a new result set starts.
     */
    private void attachScrollListener() {
        scrollListener = new EndlessRecyclerViewScrollListener(layoutManager) {
            @Override
            public void onLoadMore(int page, int totalItemsCount, RecyclerView view) {
                loadNextPage();
            }
        };
        rvCustomers.addOnScrollListener(scrollListener);
    }

    public static CustomerSearchFragment newInstance() {
        return new CustomerSearchFragment();
    }

    /**
     * The same FSErrorView is both the list's empty view and a child of the empty-state container.
     * Content set on it therefore shows in either place.
     */
    private void setupViews() {
        srlRefresh.setColorSchemeColors(MaterialColors.getColor(srlRefresh, R.attr.colorPrimary));
        // Pull-to-refresh stays off except while showPageLoading shows its spinner for loadType 1.
        srlRefresh.setEnabled(false);
        layoutManager = new LinearLayoutManager(getContext());
        rvCustomers.setLayoutManager(layoutManager);
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(getContext(), layoutManager.getOrientation());
        rvCustomers.addItemDecoration(dividerItemDecoration);
        rvCustomers.setItemAnimator(new DefaultItemAnimator());
        // The adapter starts with an empty list, and rows arrive only through addItems.
        searchAdapter = new CustomerListAdapter(requireContext(), new ArrayList<>());
        errorView = new FSErrorView(
                getContext(),
                R.drawable.ic_search_blue,
                getString(R.string.screen_left_drawer_option_title_customers),
                getString(R.string.error_message_search_none_customer));
        rvCustomers.setEmptyView(errorView);
        vgEmptyViewContainer.addView(errorView);
        searchAdapter.setOnItemClickListener(this);
        rvCustomers.setAdapter(searchAdapter);
    }

    // runs a new search for the current query
    private void fetchCustomers() {
        // The presenter is null until injection has run, so a query that arrives before then is
        // dropped.
        if (presenter != null) {
            presenter.onQueryChanged(searchText);
        }
    }

    private void loadNextPage() {
        presenter.onPause();
    }

    private void onItemClicked(int position) {
        // The adapter row is cast to CustomerItem, and a null item is ignored.
        CustomerItem customerItem = (CustomerItem) searchAdapter.getItem(position);
        if (customerItem != null) {
            presenter.onCustomerClicked(customerItem);
        }
    }

    @Override
    public void onItemClick(RecyclerView parent, View view, int position) {
        // only rows of view type 1 open a customer
        if (searchAdapter.getItemViewType(position) == 1) {
            onItemClicked(position);
        }
    }

    @Override
    public void openCustomerDetail(CustomerItem customerItem) {
        // Only the customer id is passed on, wrapped in CustomerDetailsArgs.
        Intent intent = Customer2DetailActivity.INSTANCE_HOLDER.createIntent(requireContext(), new CustomerDetailsArgs(customerItem.getId()));
        startActivity(intent);
    }

    private void updateErrorView() {
        errorView.setContent(
                R.drawable.ic_search_blue,
                getString(R.string.screen_left_drawer_option_title_customers),
                getString(R.string.error_message_search_none_customer));
    }

    @Override
    public void hidePageLoading(int loadType) {
        // Loading has ended, so the empty-state container is shown again. For loadType 1 the
        // refresh spinner stops and the pull gesture is disabled again. Any other loadType, for
        // example 2, resets the footer to NONE.
        vgEmptyViewContainer.setVisibility(View.VISIBLE);

        if (loadType == 1) {
            srlRefresh.setRefreshing(false);
            srlRefresh.setEnabled(false);
        } else {
            searchAdapter.setLoadMoreState(FSBaseWithLoadMoreAdapter.LoadMoreState.NONE);
        }
    }

    @Override
    public void showPageLoading(int loadType) {
        // The default error text is restored and the empty container is hidden while loading runs.
        // loadType 1 enables the pull-to-refresh layout and shows its spinner, and any other type
        // sets the footer to LOADING.
        updateErrorView();
        vgEmptyViewContainer.setVisibility(View.GONE);

        if (loadType == 1) {
            srlRefresh.setEnabled(true);
            srlRefresh.setRefreshing(true);
        } else {
            searchAdapter.setLoadMoreState(FSBaseWithLoadMoreAdapter.LoadMoreState.LOADING);
        }
    }

    @Override
    public void addItems(List items) {
        searchAdapter.addItems(items);
    }

    @Override
    public void showAllLoaded() {
        searchAdapter.setLoadMoreState(
                FSBaseWithLoadMoreAdapter.LoadMoreState.ALL_RESULTS_LOADED);
    }

    @Override
    public void clearItems() {
        // Empties the list, drops the footer and resets the scroll listener's state for the new
        // result set. scrollListener must already exist, so this may only be called after
        // onCreateView.
        searchAdapter.clearItems();
        searchAdapter.setLoadMoreState(FSBaseWithLoadMoreAdapter.LoadMoreState.NONE);
        scrollListener.resetState();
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
    public void showErrorDialog(@DrawableRes int iconRes, @StringRes int titleRes, @StringRes int textRes) {
        // This content stays until updateErrorView runs again, from hideEmptyView or
        // showPageLoading.
        errorView.setContent(iconRes, getString(titleRes), getString(textRes));
    }

    @Override
    public void onSearchQueryChanged(String value) {
        // Only a change that is not just a change of case starts a search. For example, with
        // searchText "abc", the value "ABC" does nothing, while "Abd" stores "abd" and calls
        // fetchCustomers.
        if (!value.equalsIgnoreCase(searchText)) {
            searchText = value.toLowerCase();
            fetchCustomers();
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection runs here, before onCreateView, which depends on presenter being set.
        TalneRoApp.from(getContext())
                .getUserComponent()
                .customerSearchComponent()
                .create()
                .inject(this);
    }

    @Override
    public View onCreateView(
            LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_generic_search, container, false);
        unbinder = ButterKnife.bind(this, view);
        setupViews();
        // hideEmptyView needs errorView and attachScrollListener needs layoutManager, both of
        // which setupViews creates. attachView comes last, once every view the callbacks use
        // exists.
        hideEmptyView();
        attachScrollListener();
        presenter.attachView(this);
        return view;
    }

    @Override
    public void onDestroyView() {
        // The presenter is disposed while the bound views are still set, and only then does unbind
        // null them.
        presenter.dispose();
        unbinder.unbind();
        super.onDestroyView();
    }
}
