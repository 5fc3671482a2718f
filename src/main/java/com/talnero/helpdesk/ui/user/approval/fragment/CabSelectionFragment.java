/*
 * Shows a tappable list of items taken from the fragment arguments, with an empty-state view for
 * when there is nothing to list. It reads arguments in onCreate, inflates, binds and configures
 * the recycler in onCreateView, and builds the adapter in onActivityCreated. A tapped row's item
 * is looked up in the adapter and handed to openCabDetail. Unlike the member screen, it keeps no
 * check state and has no send step.
 */
package com.talnero.helpdesk.ui.user.approval.fragment;

import app.list.scroll.OnItemClickListener;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.talnero.helpdesk.R;
import com.talnero.helpdesk.ui.common.adapter.BaseSelectableAdapter;
import com.talnero.helpdesk.ui.common.view.FSErrorView;
import com.talnero.helpdesk.ui.common.view.FSRecyclerView;
import com.talnero.helpdesk.ui.user.approval.adapter.CabItemAdapter;

import java.util.List;

import approval.model.CabItemViewModel;

public class CabSelectionFragment extends Fragment implements OnItemClickListener {

    private Unbinder unbinder;

    @BindView(R.id.rv_cabs)
    FSRecyclerView rvCabs;

    @BindView(R.id.vg_empty_view_container)
    ViewGroup vgEmptyViewContainer;

    View rootView;

    /**
     * Null when the arguments or the EXTRA_KEY_CABS entry are absent. In that case no adapter is
     * created and clicks are ignored.
     */
    private List cabs;

    private CabItemAdapter cabAdapter;

    @Override // androidx.fragment.app.Fragment
    public void onActivityCreated(Bundle bundle) {
        super.onActivityCreated(bundle);
        showCabs();
    }

    @Override // androidx.fragment.app.Fragment
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        readArguments(getArguments());
    }

    @Override // androidx.fragment.app.Fragment
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        this.rootView = layoutInflater.inflate(R.layout.fragment_cabs, viewGroup, false);
        // Must bind before setupRecyclerView and hideEmptyView, which use the bound fields.
        this.unbinder = ButterKnife.bind(this, this.rootView);
        setupRecyclerView();
        hideEmptyView();
        return this.rootView;
    }

    @Override // androidx.fragment.app.Fragment
    public void onDestroyView() {
        this.unbinder.unbind();
        super.onDestroyView();
    }

    private void readArguments(Bundle bundle) {
        if (bundle != null) {
            this.cabs = bundle.getParcelableArrayList("EXTRA_KEY_CABS");
        }
    }

    private void hideEmptyView() {
        this.vgEmptyViewContainer.setVisibility(View.GONE);
    }

    private void setupRecyclerView() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        this.rvCabs.setLayoutManager(linearLayoutManager);
        this.rvCabs.addItemDecoration(new DividerItemDecoration(getContext(), linearLayoutManager.getOrientation()));
        // The same view is the recycler's empty view and a child of the container, which stays
        // hidden until showCabs runs.
        FSErrorView fSErrorView = new FSErrorView(getContext(), R.drawable.ic_cab_members, getString(R.string.approval_empty_state_title), "");
        this.rvCabs.setEmptyView(fSErrorView);
        this.vgEmptyViewContainer.addView(fSErrorView);
    }

    private void showCabs() {
        List<CabItemViewModel> list = this.cabs;
        if (list != null) {
            this.cabAdapter = new CabItemAdapter(list);
            this.cabAdapter.setOnItemClickListener(this);
            this.rvCabs.setAdapter(this.cabAdapter);
        }
        // Made visible even without a list, in which case the recycler has no adapter.
        this.vgEmptyViewContainer.setVisibility(View.VISIBLE);
    }

    @Override // app.list.scroll.OnItemClickListener
    public void onItemClick(RecyclerView parent, View view, int position) {
        onCabItemClicked(position);
    }

    private void onCabItemClicked(int position) {
        // CabItemAdapter is read through its BaseSelectableAdapter type, since only getItem is
        // needed here.
        BaseSelectableAdapter cabAdapter = this.cabAdapter;
        if (cabAdapter != null) {
            // The null check skips positions for which getItem returns nothing, so openCabDetail
            // always receives an item.
            CabItemViewModel cabItem = (CabItemViewModel) cabAdapter.getItem(position);
            if (cabItem != null) {
                openCabDetail(cabItem);
            }
        }
    }

    private void openCabDetail(CabItemViewModel cabItem) {
    }
}
