/*
 * Holds the ButterKnife bindings for CabSelectionFragment. It fills the recycler and empty
 * container fields from the inflated view and clears them in unbind.
 */
package com.talnero.helpdesk.ui.user.approval.fragment;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.talnero.helpdesk.R;
import com.talnero.helpdesk.ui.common.view.FSRecyclerView;

import butterknife.internal.Utils;

public class CabSelectionFragment_ViewBinding implements Unbinder {
    private CabSelectionFragment fragment;

    @UiThread
    public CabSelectionFragment_ViewBinding(CabSelectionFragment fragment, View source) {
        this.fragment = fragment;
        // A missing id or a wrong view type makes the lookup throw, with the field named in its
        // message.
        fragment.rvCabs = (FSRecyclerView) Utils.findRequiredViewAsType(source, R.id.rv_cabs, "field 'rvCabs'", FSRecyclerView.class);
        fragment.vgEmptyViewContainer = (ViewGroup) Utils.findRequiredViewAsType(source, R.id.vg_empty_view_container, "field 'vgEmptyViewContainer'", ViewGroup.class);
    }

    @Override // butterknife.Unbinder
    public void unbind() {
        CabSelectionFragment fragment = this.fragment;
        // A second unbind throws because the fragment reference is already gone.
        if (fragment == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.fragment = null;
        fragment.rvCabs = null;
        fragment.vgEmptyViewContainer = null;
    }
}
