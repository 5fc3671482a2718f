/*
 * Lists ticket search results page by page for either archived or non-archived tickets. The
 * archived flag comes from the arguments and is used to build the injected component, and a
 * SettingsView presenter receives the query, the page requests and the ticket taps. The presenter
 * answers through TicketSearchView calls that fill the TicketListAdapter and switch between a
 * swipe-refresh spinner for page 1 and the adapter's load-more footer for later pages. An endless
 * scroll listener asks for the next page, and clearItems resets both the adapter and that listener
 * when results are replaced.
 */
package com.talnero.helpdesk.ui.user.ticket.fragment;

import ticket.viewmodel.TicketListItemViewModel;

import app.ticket.detail.TicketSearchView;

import app.ticket.adapter.TicketListAdapter;

import app.ui.SettingsView;

import app.list.scroll.EndlessRecyclerViewScrollListener;

import app.list.scroll.OnItemClickListener;

import com.talnero.helpdesk.ui.user.home.fragment.BaseListFragment;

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

import com.talnero.helpdesk.app.TalneRoApp;
import com.talnero.helpdesk.ui.common.adapter.FSBaseWithLoadMoreAdapter;
import com.talnero.helpdesk.ui.common.view.FSErrorView;
import com.talnero.helpdesk.ui.common.view.FSRecyclerView;
import com.talnero.helpdesk.ui.user.ticket.activity.TicketDetailActivity;
import com.google.android.material.color.MaterialColors;

import java.util.List;

public class TicketSearchFragment extends BaseListFragment
        implements TicketSearchView, OnItemClickListener {

    private Unbinder unbinder;
    /**
     * Always stored lowercased by onSearchQueryChanged.
     */
    private String searchQuery = "";
    /**
     * Read from the arguments in onCreate and passed to the component factory before injection.
     */
    private boolean archived;
    private LinearLayoutManager layoutManager;
    private EndlessRecyclerViewScrollListener endlessScrollListener;
    private FSErrorView errorView;

    @BindView(2131297648) SwipeRefreshLayout srlRefresh;
    @BindView(2131297731) FSRecyclerView rvTickets;
    @BindView(2131296777) ViewGroup vgEmptyViewContainer;

    SettingsView presenter;
    TicketListAdapter adapter;

    public static TicketSearchFragment newInstance(boolean archived) {
        TicketSearchFragment fragment = new TicketSearchFragment();
        fragment.putArguments(archived);
        return fragment;
    }

    private void readArguments(Bundle arguments) {
        if (arguments != null) {
            archived = arguments.getBoolean("EXTRA_KEY_IS_ARCHIVED");
        }
    }

    @Override protected int getLayoutResId() {
        return 0;
    }

    private void setupViews() {
        // The refresh layout serves only as the page-1 loading spinner: it stays disabled except
        // during showLoading(1), so a pull gesture does nothing.
        srlRefresh.setColorSchemeColors(MaterialColors.getColor(srlRefresh, 2130968923));
        srlRefresh.setEnabled(false);

        layoutManager = new LinearLayoutManager(getContext());
        rvTickets.setLayoutManager(layoutManager);
        rvTickets.setItemAnimator(new DefaultItemAnimator());

        // This one view is the list's empty view, and showErrorState resets it to these texts
        // before each load.
        errorView = new FSErrorView(
                getContext(),
                2131231267,
                getString(2131886588),
                getString(2131886450)
        );
        rvTickets.setEmptyView(errorView);
        vgEmptyViewContainer.addView(errorView);

        adapter.setOnItemClickListener(this);
        rvTickets.setAdapter(adapter);
    }

    /**
     * Hides the container and resets the error view to its default content.
     */
    private void hideEmptyState() {
        vgEmptyViewContainer.setVisibility(View.GONE);
        showErrorState();
    }

    @Override public View onCreateView(
            LayoutInflater inflater,
            ViewGroup container,
            Bundle savedInstanceState
    ) {
        View view = inflater.inflate(2131493085, container, false);

        // Binding comes before setupViews, setupViews comes before setupScrollListener because the
        // listener needs layoutManager, and the presenter is attached only after the adapter and
        // the listener exist.
        unbinder = ButterKnife.bind(this, view);
        setupViews();
        hideEmptyState();
        setupScrollListener();
        presenter.attachView(this);

        return view;
    }

    @Override public void onDestroyView() {
        presenter.dispose();
        unbinder.unbind();
        super.onDestroyView();
    }

    private void requestNextPage() {
        presenter.loadNextPage();
    }

    /**
     * The listener calls onLoadMore as scrolling goes on; clearItems calls resetState on it when
     * the results are replaced.
     */
    private void setupScrollListener() {
        endlessScrollListener = new EndlessRecyclerViewScrollListener(layoutManager) {
            @Override public void onLoadMore(int page, int totalItemsCount, RecyclerView view) {
                requestNextPage();
            }
        };
        rvTickets.addOnScrollListener(endlessScrollListener);
    }

    /**
     * The comparison ignores case, so 'Printer' after 'printer' starts no new search; a changed
     * query is stored lowercased, so 'VPN' reaches presenter.search as 'vpn'. A null query throws.
     */
    @Override public void onSearchQueryChanged(String query) {
        if (!query.equalsIgnoreCase(searchQuery)) {
            searchQuery = query.toLowerCase();
            applySearchQuery();
        }
    }

    /**
     * Skips the search when injection has not set the presenter yet.
     */
    private void applySearchQuery() {
        if (presenter != null) {
            presenter.search(searchQuery);
        }
    }

    /**
     * The footer goes back to NONE and the scroll listener is reset, so neither the old load-more
     * state nor the old paging carries over into the next result set.
     */
    @Override public void clearItems() {
        adapter.clearItems();
        adapter.setLoadMoreState(FSBaseWithLoadMoreAdapter.LoadMoreState.NONE);
        endlessScrollListener.resetState();
    }

    @Override public void showResults(List items) {
        adapter.addItems(items);
    }

    @Override public void onItemClick(RecyclerView parent, View view, int position) {
        // Only rows of view type 1 open a ticket; taps on rows of any other view type are ignored.
        if (adapter.getItemViewType(position) == 1) {
            onItemClicked(position);
        }
    }

    private void onItemClicked(int position) {
        TicketListItemViewModel viewModel = (TicketListItemViewModel) adapter.getItem(position);
        if (viewModel != null) {
            presenter.openTicket(viewModel);
        }
    }

    /**
     * Page 1 uses the refresh spinner and enables the layout only while it spins; later pages use
     * the adapter footer, so showLoading(3) leaves the spinner alone and sets LOADING.
     */
    @Override public void showLoading(int page) {
        showErrorState();
        vgEmptyViewContainer.setVisibility(View.GONE);
        if (page == 1) {
            srlRefresh.setEnabled(true);
            srlRefresh.setRefreshing(true);
        } else {
            adapter.setLoadMoreState(FSBaseWithLoadMoreAdapter.LoadMoreState.LOADING);
        }
    }

    /**
     * Reverses showLoading: the empty container shows again, and for page 1 the spinner stops and
     * the layout is disabled; later pages reset the footer to NONE.
     */
    @Override public void hideLoading(int page) {
        vgEmptyViewContainer.setVisibility(View.VISIBLE);
        if (page == 1) {
            srlRefresh.setRefreshing(false);
            srlRefresh.setEnabled(false);
        } else {
            adapter.setLoadMoreState(FSBaseWithLoadMoreAdapter.LoadMoreState.NONE);
        }
    }

    /**
     * Marks the footer as ALL_RESULTS_LOADED, which ends the loading state for further pages.
     */
    @Override public void showNoResults() {
        adapter.setLoadMoreState(FSBaseWithLoadMoreAdapter.LoadMoreState.ALL_RESULTS_LOADED);
    }

    /**
     * Puts back the default icon and texts, replacing any content set by showErrorDialog.
     */
    private void showErrorState() {
        errorView.setContent(
                2131231267,
                getString(2131886588),
                getString(2131886450)
        );
    }

    @Override public void showTicket(String id) {
        startActivity(TicketDetailActivity.createIntent(getContext(), id, null));
    }

    @Override protected View getContentView() {
        return srlRefresh;
    }

    /**
     * readArguments must run before injection because the component is created with archived.
     */
    @Override public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        readArguments(getArguments());
        TalneRoApp.from(getContext())
                .getUserComponent()
                .ticketSearchComponentFactory()
                .create(archived)
                .inject(this);
    }

    protected void putArguments(boolean archived) {
        Bundle args = new Bundle();
        args.putBoolean("EXTRA_KEY_IS_ARCHIVED", archived);
        setArguments(args);
    }

    /**
     * Replaces the error view's icon and texts with the given resources; the next showLoading puts
     * the defaults back through showErrorState.
     */
    @Override public void showErrorDialog(int iconId, int titleRes, int subtitleRes) {
        errorView.setContent(iconId, getString(titleRes), getString(subtitleRes));
    }
}
