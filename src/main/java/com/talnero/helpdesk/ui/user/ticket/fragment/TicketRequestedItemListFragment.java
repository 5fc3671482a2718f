/*
 * A fragment that lists a ticket's requested items and can show approve and reject buttons.
 * newInstance puts the items in the arguments bundle. onCreate reads them back and injects the
 * adapter and event bus. onCreateView binds the views, sets up the list and hides both containers,
 * and onActivityCreated fills the adapter. While started, the fragment listens for a sticky
 * ApprovalActionOptionsEvent to show or hide the approval buttons, and it posts an
 * ApprovalActionEvent when one is tapped. Tapping a row opens a detail holder for that position.
 */
package com.talnero.helpdesk.ui.user.ticket.fragment;

import android.os.Bundle;
import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.talnero.helpdesk.R;
import com.talnero.helpdesk.data.ticket.model.RequestedItem;
import com.talnero.helpdesk.app.TalneRoApp;
import com.talnero.helpdesk.app.di.modules.user.ticket.TicketRequestedItemListModule;
import app.list.scroll.OnItemClickListener;
import com.talnero.helpdesk.ui.common.view.FSErrorView;
import com.talnero.helpdesk.ui.common.view.FSRecyclerView;
import com.talnero.helpdesk.ui.user.approval.event.ApprovalActionEvent;
import com.talnero.helpdesk.ui.user.approval.event.ApprovalActionOptionsEvent;
import app.base2.BaseFragment;
import com.talnero.helpdesk.ui.user.ticket.adapter.TicketRequestedItemListAdapter;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class TicketRequestedItemListFragment extends BaseFragment implements OnItemClickListener {
    /**
     * Injected in onCreate, so it is null before then; setupRecyclerView relies on it being set.
     */
    TicketRequestedItemListAdapter adapter;

    EventBus eventBus;

    @BindView(R.id.root) ViewGroup vgRoot;
    @BindView(R.id.requested_items) FSRecyclerView rvRequestedItems;
    @BindView(R.id.empty_view_container) ViewGroup vgEmptyViewContainer;
    @BindView(R.id.approval_action_container) ViewGroup vgApprovalActionContainer;

    private Unbinder unbinder;

    /**
     * May stay null if no list was passed; populateAdapter then leaves the adapter empty.
     */
    private List<RequestedItem> requestedItems;

    public static TicketRequestedItemListFragment newInstance(@Nullable List<RequestedItem> requestedItems) {
        TicketRequestedItemListFragment fragment = new TicketRequestedItemListFragment();
        fragment.putRequestedItems(requestedItems);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        readArguments(getArguments());
        // Injection must happen here, before onCreateView, which uses adapter.
        TalneRoApp.get(getContext()).getUserComponent().plus(new TicketRequestedItemListModule(this)).inject(this);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_ticket_requested_item_list, container, false);
        unbinder = ButterKnife.bind(this, rootView);
        // setupRecyclerView needs the views that bind has just assigned, so it runs after bind.
        setupRecyclerView();
        hideActionContainers();
        return rootView;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Fills the list once the views and the injected adapter both exist.
        populateAdapter();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Registering in onStart delivers any pending sticky ApprovalActionOptionsEvent right away
        // on the main thread. Unregistering in onStop stops updates while the fragment is not
        // visible.
        eventBus.register(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        eventBus.unregister(this);
    }

    @Override
    public void onDestroyView() {
        unbinder.unbind();
        super.onDestroyView();
    }

    @Override
    protected int getLayoutResId() {
        // Returns 0 while onCreateView inflates the layout itself.
        return 0;
    }

    @Override
    protected View getContentView() {
        return vgRoot;
    }

    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void onPopulateApprovalActionOptionsEvent(@NonNull ApprovalActionOptionsEvent event) {
        if (event.shouldShowActions()) {
            vgApprovalActionContainer.setVisibility(View.VISIBLE);
        } else {
            vgApprovalActionContainer.setVisibility(View.GONE);
        }
        // Consume the sticky event so it is not delivered again
        EventBus.getDefault().removeStickyEvent(event);
    }

    @Override
    public void onItemClick(RecyclerView recyclerView, View view, int position) {
        // The clicked position is used as an index into requestedItems.
        showItemDetail(position);
    }

    @OnClick(R.id.action_approve)
    public void onApproveActionClicked() {
        // The second constructor argument is null for both approve and reject.
        eventBus.post(new ApprovalActionEvent(ApprovalActionEvent.ApprovalAction.APPROVE, null));
    }

    @OnClick(R.id.action_reject)
    public void onRejectActionClicked() {
        eventBus.post(new ApprovalActionEvent(ApprovalActionEvent.ApprovalAction.REJECT, null));
    }

    private void putRequestedItems(@Nullable List<RequestedItem> requestedItems) {
        Bundle args = new Bundle();
        // The cast requires an ArrayList or null; any other List type throws ClassCastException
        // here.
        args.putParcelableArrayList("EXTRA_KEY_REQUESTED_ITEMS", (ArrayList<? extends Parcelable>) requestedItems);
        setArguments(args);
    }

    private void readArguments(@Nullable Bundle args) {
        if (args != null) {
            // Yields null when the key is absent or null was stored.
            requestedItems = args.getParcelableArrayList("EXTRA_KEY_REQUESTED_ITEMS");
        }
    }

    private void setupRecyclerView() {
        LinearLayoutManager lm = new LinearLayoutManager(getContext());
        rvRequestedItems.setLayoutManager(lm);

        DividerItemDecoration did = new DividerItemDecoration(getContext(), lm.getOrientation());
        rvRequestedItems.addItemDecoration(did);

        // Built in code and added to vgEmptyViewContainer. It is also handed to rvRequestedItems
        // as its empty view.
        FSErrorView emptyView = new FSErrorView(
            getContext(),
            R.drawable.ic_no_variable_to_show,
            getString(R.string.common_list_empty),
            getString(R.string.ticket_item_list_empty_description)
        );
        rvRequestedItems.setEmptyView(emptyView);
        vgEmptyViewContainer.addView(emptyView);
        adapter.setOnItemClickListener(this);
        rvRequestedItems.setAdapter(adapter);
    }

    private void hideActionContainers() {
        // Both start hidden; populateAdapter reveals the empty container and the sticky event
        // toggles the action container.
        vgEmptyViewContainer.setVisibility(View.GONE);
        vgApprovalActionContainer.setVisibility(View.GONE);
    }

    private void populateAdapter() {
        // Clearing first means another call does not duplicate the rows.
        adapter.clear();
        if (requestedItems != null) {
            adapter.addAll(requestedItems);
        }
        // Shown after each fill regardless of how many items were added.
        vgEmptyViewContainer.setVisibility(View.VISIBLE);
    }

    private void showItemDetail(int index) {
        FragmentManager fm = getChildFragmentManager();
        FragmentTransaction ft = fm.beginTransaction();
        // Any holder already shown under this tag is queued for removal in the same transaction
        // that is passed to show along with the new one.
        Fragment detailHolderFragment = fm.findFragmentByTag("FRAGMENT_TAG_REQUESTED_ITEMS_DETAIL_HOLDER");
        if (detailHolderFragment != null) {
            ft.remove(detailHolderFragment);
        }

        // Passes the whole list and the tapped index; for example, tapping the third row gives
        // index 2.
        TicketRequestedItemsDetailHolderFragment.newInstance(requestedItems, index).show(ft, "FRAGMENT_TAG_REQUESTED_ITEMS_DETAIL_HOLDER");
    }
}
