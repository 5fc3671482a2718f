/*
 * Holds the ButterKnife bindings for CabMembersSelectionFragment. It fills the recycler, empty
 * container and Send button fields from the inflated view and routes Send clicks to onSendClicked,
 * and unbind undoes all of it.
 */
package com.talnero.helpdesk.ui.user.approval.fragment;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.talnero.helpdesk.R;
import com.talnero.helpdesk.ui.common.view.FSRecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class CabMembersSelectionFragment_ViewBinding implements Unbinder {
    private CabMembersSelectionFragment fragment;
    private View sendView;

    @UiThread
    public CabMembersSelectionFragment_ViewBinding(CabMembersSelectionFragment fragment, View source) {
        this.fragment = fragment;
        fragment.rvCabMembers = (FSRecyclerView) Utils.findRequiredViewAsType(source, R.id.rv_cab_members, "field 'rvCabMembers'", FSRecyclerView.class);
        fragment.vgEmptyViewContainer = (ViewGroup) Utils.findRequiredViewAsType(source, R.id.vg_empty_view_container, "field 'vgEmptyViewContainer'", ViewGroup.class);
        // Send's view is kept in its own field because unbind must later remove the click listener
        // from it.
        this.sendView = Utils.findRequiredView(source, R.id.b_send, "field 'bSend' and method 'onSendClicked'");
        fragment.bSend = (Button) Utils.castView(this.sendView, R.id.b_send, "field 'bSend'", Button.class);
        // DebouncingOnClickListener drops clicks that arrive in quick succession after an accepted
        // one, so a fast double tap calls onSendClicked once.
        this.sendView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View source2) {
                fragment.onSendClicked();
            }
        });
    }

    @Override // butterknife.Unbinder
    public void unbind() {
        CabMembersSelectionFragment fragment = this.fragment;
        // Unbinding twice throws, since the fragment reference has already been cleared.
        if (fragment == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.fragment = null;
        fragment.rvCabMembers = null;
        fragment.vgEmptyViewContainer = null;
        fragment.bSend = null;
        this.sendView.setOnClickListener(null);
        this.sendView = null;
    }
}
