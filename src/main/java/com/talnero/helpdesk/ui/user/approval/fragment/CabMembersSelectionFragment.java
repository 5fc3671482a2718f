/*
 * Shows a checkable list of members taken from the fragment arguments, with a Send button visible
 * only while at least one member is checked. onCreate reads the list, onCreateView inflates, binds
 * and sets up the recycler with its empty-state view, and onActivityCreated builds the adapter and
 * pre-checks flagged members. Clicks toggle the adapter's check state and refresh Send, and Send
 * gathers the checked items for submitMembers. Handlers that use the adapter do nothing while it
 * is null.
 */
package com.talnero.helpdesk.ui.user.approval.fragment;

import app.list.scroll.OnItemClickListener;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.template.TemplateRenderer;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.talnero.helpdesk.R;
import com.talnero.helpdesk.ui.common.view.FSErrorView;
import com.talnero.helpdesk.ui.common.view.FSRecyclerView;
import com.talnero.helpdesk.ui.user.approval.adapter.CabMemberItemAdapter;

import java.util.ArrayList;
import java.util.List;

import approval.model.CabMemberItemViewModel;

public class CabMembersSelectionFragment extends Fragment implements OnItemClickListener {

    private Unbinder unbinder;

    @BindView(R.id.rv_cab_members)
    FSRecyclerView rvCabMembers;

    @BindView(R.id.vg_empty_view_container)
    ViewGroup vgEmptyViewContainer;

    @BindView(R.id.b_send)
    Button bSend;

    View rootView;

    /**
     * Raw list read from the arguments. It stays null when the arguments or the key are absent,
     * and then no adapter is ever created.
     */
    private List cabMembers;

    private CabMemberItemAdapter memberAdapter;

    @Override // androidx.fragment.app.Fragment
    public void onActivityCreated(Bundle bundle) {
        super.onActivityCreated(bundle);
        showCabMembers();
    }

    @Override // androidx.fragment.app.Fragment
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        readArguments(getArguments());
    }

    @Override // androidx.fragment.app.Fragment
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        this.rootView = layoutInflater.inflate(R.layout.fragment_cab_members, viewGroup, false);
        // Binding must come before setupRecyclerView and hideEmptyViews, which touch the bound
        // fields.
        this.unbinder = ButterKnife.bind(this, this.rootView);
        setupRecyclerView();
        // Keeps the empty-state container and Send hidden until onActivityCreated has the data to
        // decide what to show.
        hideEmptyViews();
        return this.rootView;
    }

    @Override // androidx.fragment.app.Fragment
    public void onDestroyView() {
        this.unbinder.unbind();
        super.onDestroyView();
    }

    @OnClick({R.id.b_send})
    public void onSendClicked() {
        sendSelectedMembers();
    }

    private void readArguments(Bundle bundle) {
        if (bundle != null) {
            this.cabMembers = bundle.getParcelableArrayList("EXTRA_KEY_CAB_MEMBERS");
        }
    }

    private void hideEmptyViews() {
        this.vgEmptyViewContainer.setVisibility(View.GONE);
        this.bSend.setVisibility(View.GONE);
    }

    private void setupRecyclerView() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        this.rvCabMembers.setLayoutManager(linearLayoutManager);
        this.rvCabMembers.addItemDecoration(new DividerItemDecoration(getContext(), linearLayoutManager.getOrientation()));
        // The same empty-state view is set as the recycler's empty view and added as a child of
        // the container that holds it.
        FSErrorView fSErrorView = new FSErrorView(getContext(), R.drawable.ic_cab_members, getString(R.string.approval_cab_member_empty_state_title), TemplateRenderer.INSTANCE.render(getString(R.string.approval_cab_member_empty_state_desc)));
        this.rvCabMembers.setEmptyView(fSErrorView);
        this.vgEmptyViewContainer.addView(fSErrorView);
    }

    private void showCabMembers() {
        List<CabMemberItemViewModel> list = this.cabMembers;
        if (list != null) {
            // Example: with three members where only the second is flagged selected, position 1 is
            // checked, the checked count becomes 1 and Send appears.
            this.memberAdapter = new CabMemberItemAdapter(list);
            this.memberAdapter.setOnItemClickListener(this);
            this.rvCabMembers.setAdapter(this.memberAdapter);
            // Check every member that is already flagged as selected
            for (int i = 0; i < this.cabMembers.size(); i++) {
                if (((CabMemberItemViewModel) this.cabMembers.get(i)).isSelect()) {
                    this.memberAdapter.setItemChecked(i, true);
                }
            }
            // Send stays hidden when nothing ended up checked, for example when no member was
            // already flagged as selected.
            if (this.memberAdapter.getCheckedCount() > 0) {
                this.bSend.setVisibility(View.VISIBLE);
            }
        }
        // Runs whether or not a list was given, and this is the only place the empty-state
        // container becomes visible.
        this.vgEmptyViewContainer.setVisibility(View.VISIBLE);
    }

    private void submitMembers(List<CabMemberItemViewModel> list) {
    }

    @Override // app.list.scroll.OnItemClickListener
    public void onItemClick(RecyclerView parent, View view, int position) {
        toggleMemberSelection(position);
    }

    private void toggleMemberSelection(int position) {
        CabMemberItemAdapter memberAdapter = this.memberAdapter;
        if (memberAdapter != null) {
            // Example: with one member checked, clicking it toggles it off, the count drops to 0
            // and Send is hidden; clicking any member again brings Send back.
            memberAdapter.toggleItemChecked(position);
            if (this.memberAdapter.getCheckedCount() > 0) {
                this.bSend.setVisibility(View.VISIBLE);
            } else {
                this.bSend.setVisibility(View.GONE);
            }
        }
    }

    private void sendSelectedMembers() {
        CabMemberItemAdapter memberAdapter = this.memberAdapter;
        if (memberAdapter != null) {
            // The returned values are used as adapter positions for getItem. Items are collected
            // in the order the adapter returns them, and nothing is submitted when none are
            // checked.
            List<Integer> checkedIds = memberAdapter.getCheckedIds();
            if (checkedIds.size() > 0) {
                ArrayList arrayList = new ArrayList();
                for (Integer num : checkedIds) {
                    arrayList.add((CabMemberItemViewModel) memberAdapter.getItem(num.intValue()));
                }
                submitMembers(arrayList);
            }
        }
    }
}
