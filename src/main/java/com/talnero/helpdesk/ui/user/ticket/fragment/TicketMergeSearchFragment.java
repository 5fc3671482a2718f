/*
 * Shows one tab of ticket search results to choose for merging. The fragment reads already-added
 * ticket ids and a SearchTicketsForMergeFilter from its arguments, builds its injected objects
 * from them, and hands user actions to an AttachmentView presenter, which answers through the
 * TicketMergeSearchView methods here. Search text arrives as a sticky MergeFilterSelection on the
 * default EventBus, which the fragment listens to only between onStart and onStop. The adapter
 * holds the rows and the selection state, and chosen tickets leave through the
 * MergeSelectionListener given to newInstance.
 */
package com.talnero.helpdesk.ui.user.ticket.fragment;

import ticket.viewmodel.TicketMergeItemViewModel;

import ticket.viewmodel.TicketMergeSearchItemViewModel;

import app.ui.AttachmentView;

import app.base2.BaseFragment;

import app.ticket.detail.TicketMergeSearchView;

import app.list.scroll.OnItemClickListener;

import app.template.TemplateRenderer;

import ui.tracking.ViewEventTracker;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.talnero.helpdesk.app.TalneRoApp;
import com.talnero.helpdesk.ui.common.view.FSErrorView;
import com.talnero.helpdesk.ui.common.view.FSRecyclerView;
import com.talnero.helpdesk.ui.user.ticket.adapter.TicketMergeSearchAdapter;

import ticketmodel.MergeFilterSelection;

import talnero.features.ticket.data.model.actions.SearchTicketsForMergeFilter;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.ThreadMode;

import org.greenrobot.eventbus.Subscribe;

public class TicketMergeSearchFragment extends BaseFragment implements TicketMergeSearchView, OnItemClickListener {

    @BindView(2131297411) ViewGroup vgRoot;
    AttachmentView presenter;
    @BindView(2131297731) FSRecyclerView rvTickets;
    @BindView(2131296777) ViewGroup vgEmptyViewContainer;
    @BindView(2131296352) Button bAddTickets;
    @BindView(2131297345) ProgressBar pbProgress;
    /**
     * Starts empty, and updateSearchQuery compares against it so that a repeat of the same query
     * is not sent to the presenter again.
     */
    private String lastSearchQuery = "";

    private SearchTicketsForMergeFilter searchFilter;
    private List selectedTicketIds;
    private Unbinder unbinder;
    private TicketMergeSearchAdapter adapter;
    /**
     * Held as a plain field outside the arguments Bundle; putArguments is the only place that sets
     * it.
     */
    private MergeSelectionListener listener;

    /**
     * Hides the empty-view container, the add button and the progress bar, so the tab starts blank
     * until a view callback shows one of them.
     */
    private void hideLoadingAndEmptyViews() {
        vgEmptyViewContainer.setVisibility(View.GONE);
        bAddTickets.setVisibility(View.GONE);
        pbProgress.setVisibility(View.GONE);
    }

    /**
     * Closes the host activity when no filter was read, because the filter both builds the
     * injected component and decides which search events this tab accepts.
     */
    private void finishIfNoFilter() {
        if (searchFilter == null) {
            if (getActivity() != null) {
                getActivity().finish();
            }
        }
    }

    /**
     * ticketIdsAlreadyAdded must be an ArrayList of String, because putArguments casts it to one
     * before storing it.
     */
    public static TicketMergeSearchFragment newInstance(
            List ticketIdsAlreadyAdded,
            SearchTicketsForMergeFilter searchFilter,
            MergeSelectionListener listener
    ) {
        TicketMergeSearchFragment fragment = new TicketMergeSearchFragment();
        fragment.putArguments(ticketIdsAlreadyAdded, searchFilter, listener);
        return fragment;
    }

    /**
     * Reads back the keys written by putArguments; with no Bundle both fields stay null, and
     * finishIfNoFilter treats that as no filter.
     */
    private void readArguments(Bundle arguments) {
        if (arguments != null) {
            selectedTicketIds = arguments.getStringArrayList("EXTRA_KEY_TICKET_IDS_ALREADY_ADDED_FOR_MERGE");
            searchFilter = arguments.getParcelable("EXTRA_KEY_SEARCH_FILTER");
        }
    }

    @Override protected int getLayoutResId() {
        return 0;
    }

    @Override protected View getContentView() {
        return vgRoot;
    }

    /**
     * Starts the adapter with an empty list, and adds one error view both as the list's empty view
     * and as a child of vgEmptyViewContainer, so hiding that container hides the error view too.
     */
    private void setupRecyclerView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        rvTickets.setLayoutManager(layoutManager);
        adapter = new TicketMergeSearchAdapter(requireContext(), new ArrayList());

        FSErrorView errorView = new FSErrorView(getContext(), 2131231267, getString(2131886588),
                getString(2131886589));
        rvTickets.setEmptyView(errorView);
        vgEmptyViewContainer.addView(errorView);

        adapter.setOnItemClickListener(this);
        rvTickets.setAdapter(adapter);

        ViewEventTracker.setText(bAddTickets, TemplateRenderer.INSTANCE.render(getString(2131887404)));
    }

    /**
     * The check is exact and case-sensitive, so 'vpn' after 'VPN' still reaches the presenter, but
     * a second event with the same text does not; a null query throws here.
     */
    private void updateSearchQuery(String query) {
        if (!query.equals(lastSearchQuery)) {
            lastSearchQuery = query;
            presenter.onSearchQueryChanged(query);
        }
    }

    @Override public void toggleSelection(int position) {
        adapter.toggleSelection(position);
    }

    @Override public void addItems(List items) {
        adapter.addItems(items);
    }

    @Override public void clearItems() {
        adapter.clearItems();
    }

    @Override public void showAddTicketsButton(int count) {
        ViewEventTracker.setText(bAddTickets, TemplateRenderer.INSTANCE.render(getString(2131887404)));
        bAddTickets.setVisibility(View.VISIBLE);
    }

    @Override public void hideAddTicketsButton() {
        bAddTickets.setVisibility(View.GONE);
    }

    /**
     * Ending a load shows the empty-view container again and hides the progress bar; showLoading
     * does the reverse.
     */
    @Override public void hideLoading() {
        vgEmptyViewContainer.setVisibility(View.VISIBLE);
        pbProgress.setVisibility(View.GONE);
    }

    @Override public void showLoading() {
        vgEmptyViewContainer.setVisibility(View.GONE);
        pbProgress.setVisibility(View.VISIBLE);
    }

    /**
     * Passes the presenter's chosen view models unchanged to the listener given to newInstance.
     */
    @Override public void onTicketsSelected(List mergeItemViewModels) {
        listener.onTicketsSelected(mergeItemViewModels);
    }

    /**
     * TicketMergeSearchFragment_ViewBinding attaches this to the add button through a debounced
     * click listener.
     */
    @OnClick(2131296352) public void onAddTicketsClicked() {
        presenter.addSelectedTickets();
    }

    @Override public void onAttach(Context context) {
        super.onAttach(context);
    }

    /**
     * Arguments must be read before injection because the component factory is created from
     * selectedTicketIds and searchFilter.
     */
    @Override public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        readArguments(getArguments());
        finishIfNoFilter();
        TalneRoApp.from(getContext())
                .getUserComponent()
                .ticketMergeSearchComponentFactory()
                .create(selectedTicketIds, searchFilter)
                .inject(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Views are bound before setupRecyclerView uses them, and the presenter is attached last,
        // after the adapter that its callbacks write to exists.
        View view = inflater.inflate(2131493083, container, false);
        unbinder = ButterKnife.bind(this, view);
        setupRecyclerView();
        hideLoadingAndEmptyViews();
        presenter.attachView(this);
        return view;
    }

    /**
     * The presenter is disposed while the bound views are still set; unbind then sets those fields
     * to null.
     */
    @Override public void onDestroyView() {
        presenter.dispose();
        unbinder.unbind();
        super.onDestroyView();
    }

    @Override public int getSelectedCount() {
        return adapter.getSelectedCount();
    }

    public String getSearchQuery() {
        return lastSearchQuery;
    }

    // Returns null when nothing is selected.
    @Override public List getSelectedTickets() {
        // Each index from getSelectedIds is used as an adapter position and its item cast to
        // TicketMergeItemViewModel; for indices [0, 2] the list holds the items at positions 0 and
        // 2.
        List<TicketMergeItemViewModel> selectedTickets = null;
        List<Integer> selectedIds = adapter.getSelectedIds();
        if (selectedIds.size() > 0) {
            selectedTickets = new ArrayList<>();
            for (int selectedId : selectedIds) {
                selectedTickets.add((TicketMergeItemViewModel) adapter.getItem(selectedId));
            }
        }
        return selectedTickets;
    }

    /**
     * Because the subscription is sticky, a query posted before this tab registered in onStart is
     * still delivered on registration, on the main thread.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onSearchTicketsEvent(@NonNull MergeFilterSelection filterSelection) {
        // Only the tab for this filter handles the query, then consumes the sticky event.
        if (filterSelection.getFilter() == searchFilter) {
            updateSearchQuery(filterSelection.getQuery());
            org.greenrobot.eventbus.EventBus.getDefault().removeStickyEvent(filterSelection);
        }
    }

    @Override public void onStart() {
        ViewEventTracker.startTracking(this);
        super.onStart();
        // Registration comes after super.onStart and is undone in onStop, so a query posted while
        // the tab is stopped waits as a sticky event.
        org.greenrobot.eventbus.EventBus.getDefault().register(this);
    }

    @Override public void onStop() {
        ViewEventTracker.stopTracking(this);
        super.onStop();
        org.greenrobot.eventbus.EventBus.getDefault().unregister(this);
    }

    /**
     * A tapped row with no item is ignored; otherwise the presenter gets both the position and the
     * view model so it can toggle that row.
     */
    @Override public void onItemClick(RecyclerView parent, View view, int position) {
        TicketMergeSearchItemViewModel viewModel = (TicketMergeSearchItemViewModel) adapter.getItem(position);
        if (viewModel != null) {
            presenter.toggleTicket(position, viewModel);
        }
    }

    /**
     * The id list is cast to ArrayList of String for the Bundle, and a null list is stored as
     * null; the listener is kept on the instance, not in the arguments.
     */
    protected void putArguments(
            List ticketIdsAlreadyAdded,
            SearchTicketsForMergeFilter searchFilter,
            MergeSelectionListener listener
    ) {
        Bundle args = new Bundle();
        args.putStringArrayList("EXTRA_KEY_TICKET_IDS_ALREADY_ADDED_FOR_MERGE", (ArrayList<String>) ticketIdsAlreadyAdded);
        args.putParcelable("EXTRA_KEY_SEARCH_FILTER", searchFilter);
        this.listener = listener;
        setArguments(args);
    }

    /**
     * Receives the list that onTicketsSelected passes on.
     */
    public interface MergeSelectionListener {
        void onTicketsSelected(List tickets);
    }
}
