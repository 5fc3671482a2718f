/*
 * Lists one requester's tickets with pull-to-refresh, paging on scroll, and opening a ticket's
 * detail screen. The presenter drives the list: refreshTickets runs on first load and on each
 * swipe, loadMoreTickets runs when the scroll listener asks for more, and the presenter answers
 * through showTickets, resetList, showLoading, hideLoading and showAllResultsLoaded. A tap goes to
 * the presenter, which calls openTicketDetail; the detail screen's result returns through
 * onActivityResult under request code 1001 and is handed back to the presenter.
 */
package com.talnero.helpdesk.ui.user.customer.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.talnero.helpdesk.R;
import com.talnero.helpdesk.app.TalneRoApp;
import com.talnero.helpdesk.app.di.module.user.customer.TicketListModule;
import app.template.TemplateRenderer;
import com.talnero.helpdesk.core.common.model.CIModule;
import com.talnero.helpdesk.core.customer.presenter.RequesterTicketListPresenter;
import com.talnero.helpdesk.core.customer.view.RequesterTicketListView;
import com.talnero.helpdesk.core.ticket.model.CustomTicketItem;
import com.talnero.helpdesk.ui.common.adapter.FSBaseWithLoadMoreAdapter;
import com.talnero.helpdesk.ui.common.listener.EndlessScrollListener;
import app.list.scroll.OnItemClickListener;
import com.talnero.helpdesk.ui.common.view.FSBackToTopLayout;
import com.talnero.helpdesk.ui.common.view.FSErrorView;
import com.talnero.helpdesk.ui.common.view.FSRecyclerView;
import ui.card.SnackbarBuilder;
import app.base2.BaseFragment;
import com.talnero.helpdesk.ui.user.ticket.activity.TicketDetailActivity;
import com.talnero.helpdesk.ui.user.ticket.adapter.CustomTicketListAdapter;

import java.util.List;

public class RequesterTicketListFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener,
        RequesterTicketListView, OnItemClickListener {

    /**
     * presenter and adapter are not assigned in this class; both are used from onCreateView on,
     * after the inject call in onCreate.
     */
    RequesterTicketListPresenter presenter;
    CustomTicketListAdapter adapter;

    private static final String ARG_REQUESTER_ID = "requester_id";

    private String requesterId;
    private EndlessScrollListener loadMoreListener;
    private LinearLayoutManager layoutManager;
    private Unbinder unbinder;
    private FSErrorView errorView;

    @BindView(R.id.back_to_top)
    FSBackToTopLayout backToTopLayout;

    @BindView(R.id.tickets)
    FSRecyclerView rvTickets;

    @BindView(R.id.root)
    ViewGroup vgRoot;

    @BindView(R.id.swipe_refresh)
    SwipeRefreshLayout srlRefresh;

    @BindView(R.id.empty_view_container)
    ViewGroup vgEmptyView;

    public RequesterTicketListFragment() {
        // Required empty public constructor
    }

    public static RequesterTicketListFragment newInstance(@NonNull String requesterId) {
        RequesterTicketListFragment fragment = new RequesterTicketListFragment();
        Bundle args = new Bundle();
        args.putString(ARG_REQUESTER_ID, requesterId);
        fragment.setArguments(args);
        fragment.setRequesterId(requesterId);
        return fragment;
    }

    private void setRequesterId(@NonNull String requesterId) {
        this.requesterId = requesterId;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (getArguments() != null && getArguments().getString(ARG_REQUESTER_ID) != null) {
            requesterId = getArguments().getString(ARG_REQUESTER_ID);
        }

        // The module gets the requester id read above and CIModule.REQUESTERS; this must run
        // before onCreateView, which uses the injected presenter and adapter.
        TalneRoApp.from(getContext()).getUserComponent()
                .createRequesterTicketListComponent(new TicketListModule(this.requesterId, null, CIModule.REQUESTERS)).inject(this);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        final View rootView = inflater.inflate(R.layout.fragment_requester_ticket_list, container, false);
        unbinder = ButterKnife.bind(this, rootView);

        // setupRecyclerView must come first, because the scroll listener built in setupListeners
        // takes the layoutManager created there.
        setupRecyclerView();
        setupListeners();

        presenter.attachView(this);

        return rootView;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // The first load starts only after onCreateView has set up the list and attached the
        // presenter.
        loadTickets();
    }

    @Override
    public void onDestroyView() {
        unbinder.unbind();
        presenter.detachView();

        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // 1001 is the request code used in openTicketDetail; any other code goes to the base
        // class.
        if (requestCode == 1001) {
            handleTicketDetailResult(resultCode, data);
        } else {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void handleError(int requestCode, int errorsType, int eventLogCode) {
        super.handleError(requestCode, errorsType, eventLogCode);
    }

    @Override
    protected int getLayoutResId() {
        return 0;
    }

    @Override
    protected View getContentView() {
        return vgRoot;
    }

    @Override
    public void showTickets(@NonNull List<CustomTicketItem> tickets) {
        // Items are appended; resetList is what empties the adapter before a fresh load.
        adapter.addItems(tickets);
    }

    @Override
    public void resetList() {
        // Clears the items, removes the load-more footer state, resets the scroll listener and the
        // back-to-top layout, so the next results start from an empty list.
        adapter.clearItems();
        adapter.setLoadMoreState(FSBaseWithLoadMoreAdapter.LoadMoreState.NONE);
        loadMoreListener.resetState();
        backToTopLayout.reset();
    }

    @Override
    public void showLoading(@NonNull int loadType) {
        // loadType 1 drives the swipe spinner; any other value sets the adapter's load-more state
        // instead, so loadType 2 shows LOADING on the list. The empty-view container is hidden
        // while loading.
        vgEmptyView.setVisibility(View.GONE);
        if (loadType == 1) {
            srlRefresh.setRefreshing(true);
        } else {
            adapter.setLoadMoreState(FSBaseWithLoadMoreAdapter.LoadMoreState.LOADING);
        }
    }

    @Override
    public void hideLoading(@NonNull int loadType) {
        // The container is made visible after every load whatever the result; errorView inside it
        // is also registered as rvTickets' empty view in setupRecyclerView.
        vgEmptyView.setVisibility(View.VISIBLE);
        if (loadType == 1) {
            srlRefresh.setRefreshing(false);
        } else {
            adapter.setLoadMoreState(FSBaseWithLoadMoreAdapter.LoadMoreState.NONE);
        }
    }

    @Override
    public void showAllResultsLoaded() {
        // The adapter shows this state after the presenter decides no further pages exist.
        adapter.setLoadMoreState(FSBaseWithLoadMoreAdapter.LoadMoreState.ALL_RESULTS_LOADED);
    }

    @Override
    public void openTicketDetail(@NonNull String ticketId) {
        startActivityForResult(TicketDetailActivity.createIntent(getContext(), ticketId), 1001);
    }

    @Override
    public void showSnackbar(@NonNull String message) {
        new SnackbarBuilder(vgRoot, message).build().show();
    }

    @Override
    public void onRefresh() {
        loadTickets();
    }

    @Override
    public void onItemClick(RecyclerView parent, View view, int position) {
        // Only rows of view type 1 are treated as tickets; rows of any other type and null items
        // are ignored.
        if (adapter.getItemViewType(position) == 1) {
            CustomTicketItem customTicketItem = adapter.getItem(position);
            if (customTicketItem != null) {
                presenter.onTicketClicked(adapter.getItem(position));
            }
        }
    }

    private void setupRecyclerView() {
        // Setup layout manager
        layoutManager = new LinearLayoutManager(getContext());
        rvTickets.setLayoutManager(layoutManager);

        // Setup divider decoration
        DividerItemDecoration itemDecoration = new DividerItemDecoration(getContext(), layoutManager.getOrientation());
        rvTickets.addItemDecoration(itemDecoration);

        // Setup empty view
        errorView = new FSErrorView(getContext(), R.drawable.ic_no_variable_to_show, getString(R.string.common_list_empty), TemplateRenderer.INSTANCE.render(getString(R.string.ticket_list_empty_description)));
        rvTickets.setEmptyView(errorView);
        vgEmptyView.addView(errorView);

        // Setup Adapter
        adapter.setOnItemClickListener(this);
        rvTickets.setAdapter(adapter);
    }

    private void setupListeners() {
        // Setup load more listener
        loadMoreListener = new EndlessScrollListener(layoutManager) {
            @Override
            public void onLoadMore(int page, int totalItemsCount, RecyclerView view) {
                presenter.loadMoreTickets();
            }
        };
        rvTickets.addOnScrollListener(loadMoreListener);

        // Setup Pull to refresh listener
        srlRefresh.setOnRefreshListener(this);
    }

    private void loadTickets() {
        presenter.refreshTickets();
    }

    private void handleTicketDetailResult(int resultCode, Intent data) {
        // Only an OK result with data is forwarded; a cancelled result is ignored. Missing extras
        // arrive as false and null.
        if (resultCode == Activity.RESULT_OK && data != null) {
            boolean isTicketUpdated = data.getBooleanExtra("EXTRA_KEY_IS_TICKET_UPDATED", false);
            String ticketUpdatedEventMessage = data.getStringExtra("EXTRA_KEY_MESSAGE");
            presenter.onTicketDetailResult(isTicketUpdated, ticketUpdatedEventMessage);
        }
    }
}
