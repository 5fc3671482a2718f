/*
 * Shows a full-screen confirmation dialog that lists approval items for a bulk approve or reject.
 * Every item starts selected, and the user can uncheck items before proceeding. newInstance stores
 * the items, the mode and the BulkActionListener in plain fields. onCreateView builds the toolbar
 * and an empty list, and onActivityCreated then fills the header and loads and selects the items.
 * Proceed collects the items at the adapter's selected positions, hands them to the listener and
 * closes the dialog. Cancel and the back arrow close it without calling the listener, and proceed
 * does nothing while no item is selected.
 */
package com.talnero.helpdesk.ui.user.approval.fragment;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.talnero.helpdesk.R;
import com.talnero.helpdesk.presentation.approval.model.ApprovalItem;
import app.list.scroll.OnItemClickListener;
import com.talnero.helpdesk.ui.user.approval.adapter.BulkApprovalConfirmationAdapter;
import com.heapanalytics.android.internal.HeapInternal;

import java.util.ArrayList;
import java.util.List;

public class BulkActionConfirmationFragment extends DialogFragment implements OnItemClickListener {
    
    @BindView(R.id.toolbar) Toolbar toolBar;
    @BindView(R.id.header_proceed) TextView tvHeaderProceed;
    @BindView(R.id.header_note) TextView tvHeaderNote;
    @BindView(R.id.bulk_approvals) RecyclerView rvBulkApprovals;
    @BindView(R.id.cancel) ViewGroup vgCancel;
    @BindView(R.id.proceed) ViewGroup vgProceed;
    
    private Unbinder unbinder;
    private List<ApprovalItem> items;
    /**
     * True chooses the approve wording for the toolbar and header, false the reject wording.
     */
    private boolean approveMode;
    private BulkActionListener listener;
    /**
     * Created empty in setupViews and filled only in bindHeader, so the list shows nothing until
     * onActivityCreated has run.
     */
    private BulkApprovalConfirmationAdapter adapter;
    
    public static BulkActionConfirmationFragment newInstance(List<ApprovalItem> items, boolean approveMode,
                                                             BulkActionListener listener) {
        BulkActionConfirmationFragment fragment = new BulkActionConfirmationFragment();
        fragment.items = items;
        fragment.approveMode = approveMode;
        fragment.listener = listener;
        return fragment;
    }
    
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NO_TITLE, 0);
    }
    
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_bulk_action_confirmation, container, false);
        unbinder = ButterKnife.bind(this, view);
        setupViews();
        return view;
    }
    
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // A dialog brought back after recreation has lost its items, mode and listener, so it closes.
        if (savedInstanceState != null && items == null) {
            dismiss();
            return;
        }
        bindHeader();
    }
    
    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null && dialog.getWindow() != null) {
            // Both dimensions match the parent, which stretches the dialog window over the whole
            // screen. This runs in onStart and is guarded against a missing dialog or window.
            int width = ViewGroup.LayoutParams.MATCH_PARENT;
            int height = ViewGroup.LayoutParams.MATCH_PARENT;
            dialog.getWindow().setLayout(width, height);
        }
    }
    
    @Override
    public void onDestroyView() {
        unbinder.unbind();
        super.onDestroyView();
    }
    
    /**
     * Row taps reach this method because setupViews registers this fragment as the adapter's click
     * listener.
     */
    @Override
    public void onItemClick(RecyclerView parent, View view, int position) {
        onItemToggled(position);
    }
    
    @OnClick
    public void onCancelClicked() {
        dismiss();
    }
    
    @OnClick
    public void onProceedClicked() {
        // Each selected position is mapped back to its item through the adapter. The listener gets
        // the items in the order getSelectedPositions returns them.
        List<Integer> selectedPositions = adapter.getSelectedPositions();
        // With nothing selected, the tap is ignored and the dialog stays open.
        if (selectedPositions.size() > 0) {
            List<ApprovalItem> selectedItems = new ArrayList<>();
            for (Integer position : selectedPositions) {
                selectedItems.add(adapter.getItem(position));
            }
            notifyConfirmed(selectedItems);
            dismiss();
        }
    }
    
    private void setupViews() {
        toolBar.setNavigationIcon(R.drawable.ic_arrow_back_white_24dp);
        if (approveMode) {
            toolBar.setTitle(getString(R.string.approval_approve_confirm));
        } else {
            toolBar.setTitle(getString(R.string.approval_reject_confirm));
        }
        // The toolbar's back arrow closes the dialog like cancel does, without notifying the
        // listener.
        toolBar.setNavigationOnClickListener(this::onNavigationClicked);
    
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        rvBulkApprovals.setLayoutManager(layoutManager);
    
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(getContext(),
                layoutManager.getOrientation());
        rvBulkApprovals.addItemDecoration(dividerItemDecoration);
    
        // The adapter starts with an empty list because the items are bound later, in bindHeader.
        adapter = new BulkApprovalConfirmationAdapter(new ArrayList<>());
        adapter.setOnItemClickListener(this);
        rvBulkApprovals.setAdapter(adapter);
    }
    
    private void onNavigationClicked(View view) {
        dismiss();
    }
    
    private void bindHeader() {
        if (approveMode) {
            HeapInternal.suppress_android_widget_TextView_setText(tvHeaderProceed, getString(R.string.approval_approve_proceed));
            HeapInternal.suppress_android_widget_TextView_setText(tvHeaderNote, getString(R.string.approval_approve_uncheck));
        } else {
            HeapInternal.suppress_android_widget_TextView_setText(tvHeaderProceed, getString(R.string.approval_reject_proceed));
            HeapInternal.suppress_android_widget_TextView_setText(tvHeaderNote, getString(R.string.approval_reject_uncheck));
        }
        adapter.setItems(items);
        // Every item starts selected, so proceeding without changes acts on the whole list.
        adapter.selectAll(true);
    }
    
    /**
     * Toggles one row and keeps proceed enabled only while at least one row is selected. Example:
     * with two rows selected, unchecking both brings the count to 0 on the second tap and disables
     * proceed. Checking either row again re-enables it.
     */
    private void onItemToggled(int position) {
        adapter.toggleSelection(position);
        if (adapter.getSelectedCount() > 0) {
            vgProceed.setEnabled(true);
        } else {
            vgProceed.setEnabled(false);
        }
    }
    
    /**
     * With a null listener the selection is dropped, yet onProceedClicked still closes the dialog.
     */
    private void notifyConfirmed(List<ApprovalItem> selectedItems) {
        if (listener != null) {
            listener.onBulkActionConfirmed(selectedItems);
        }
    }
    
    public interface BulkActionListener {
        void onBulkActionConfirmed(List<ApprovalItem> selectedItems);
    }
    
}
