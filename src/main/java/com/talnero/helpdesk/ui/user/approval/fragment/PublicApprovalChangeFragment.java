/*
 * Shows an approval change as two tabs, an overview page and a planning page, both built from an
 * ApprovalChangeViewModel carried in the fragment's arguments. onCreate reads the model back and
 * finishes the host activity if it is absent. onCreateView builds an empty pager adapter tied to
 * the tab strip, and onActivityCreated then adds the two child pages. Because the model sits in
 * the arguments bundle, it comes back when the system recreates the fragment.
 */
package com.talnero.helpdesk.ui.user.approval.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.talnero.helpdesk.R;
import com.talnero.helpdesk.presentation.approval.model.ApprovalChangeViewModel;
import com.talnero.helpdesk.ui.common.adapter.FragmentListPagerAdapter;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;

public class PublicApprovalChangeFragment extends Fragment {
    
    View rootView;
    
    @BindView(R.id.tabs) TabLayout tlTabs;
    @BindView(R.id.viewpager) ViewPager vpPager;

    private Unbinder unbinder;
    private ApprovalChangeViewModel viewModel;
    private FragmentListPagerAdapter<Fragment> pagerAdapter;
    
    public static PublicApprovalChangeFragment newInstance(@NonNull ApprovalChangeViewModel viewModel) {
        PublicApprovalChangeFragment fragment = new PublicApprovalChangeFragment();
        fragment.setViewModelArgument(viewModel);
        return fragment;
    }
    
    /**
     * putParcelable requires the model to be Parcelable. restoreViewModel reads it back under the
     * same key.
     */
    protected void setViewModelArgument(@NonNull ApprovalChangeViewModel viewModel) {
        Bundle args = new Bundle();
        args.putParcelable("EXTRA_KEY_PUBLIC_APPROVAL_CHANGE_VIEW_MODEL", viewModel);
        setArguments(args);
    }
    
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        restoreViewModel(getArguments());
        finishIfNoViewModel();
    }
    
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_public_approval_change, container, false);
        unbinder = ButterKnife.bind(this, rootView);
        setupViewPager();
        notifyPagesChanged();
        return rootView;
    }
    
    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        addTabs();
    }
    
    @Override
    public void onDestroyView() {
        unbinder.unbind();
        super.onDestroyView();
    }

    private void restoreViewModel(@Nullable Bundle bundle) {
        if (bundle != null) {
            viewModel = bundle.getParcelable("EXTRA_KEY_PUBLIC_APPROVAL_CHANGE_VIEW_MODEL");
        }
    }
    
    /**
     * A missing model closes the whole host activity, not just this fragment. Nothing happens if
     * no activity is attached.
     */
    private void finishIfNoViewModel() {
        if (viewModel == null && getActivity() != null) {
            getActivity().finish();
        }
    }
    
    private void setupViewPager() {
        // The adapter starts with empty page and title lists and uses the child fragment manager.
        // A new adapter is built for each view, so addTabs never adds pages on top of those from
        // an earlier view.
        pagerAdapter = new FragmentListPagerAdapter<>(getChildFragmentManager(), new ArrayList<>(), new ArrayList<>());
        vpPager.setAdapter(pagerAdapter);
        // setupWithViewPager makes the tab strip take its tabs from the adapter's pages and
        // titles.
        tlTabs.setupWithViewPager(vpPager);
    }
    
    private void notifyPagesChanged() {
        if (pagerAdapter != null) {
            // This runs while the adapter is still empty, because pages are added only later, in
            // addTabs.
            pagerAdapter.refresh();
        }
    }
    
    private void addTabs() {
        // The overview page receives the whole model, while the planning page receives only
        // getPlanning(). Tabs appear in the order added, overview first, with uppercased titles.
        PublicApprovalChangeOverviewFragment overviewFragment = PublicApprovalChangeOverviewFragment.newInstance(viewModel);
        pagerAdapter.addFragment(overviewFragment, getString(R.string.common_detail_overview).toUpperCase());
    
        PublicApprovalChangePlanningFragment planningFragment = PublicApprovalChangePlanningFragment.newInstance(viewModel.getPlanning());
        pagerAdapter.addFragment(planningFragment, getString(R.string.change_detail_planning).toUpperCase());
    }
    
}
