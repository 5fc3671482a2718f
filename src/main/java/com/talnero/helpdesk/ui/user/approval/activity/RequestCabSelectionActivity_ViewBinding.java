/*
 * Binds the five views of the CAB selection screen from the source view into
 * RequestCabSelectionActivity fields, throwing if any required id is missing or has the wrong
 * type. unbind nulls those fields and may be called only once.
 */
package com.talnero.helpdesk.ui.user.approval.activity;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talnero.helpdesk.R;
import com.talnero.helpdesk.ui.common.view.FSRecyclerView;

public class RequestCabSelectionActivity_ViewBinding implements Unbinder {
    /**
     * Null after unbind, which is how a repeated unbind is detected.
     */
    private RequestCabSelectionActivity target;

    @UiThread
    public RequestCabSelectionActivity_ViewBinding(RequestCabSelectionActivity target, View source) {
        this.target = target;

        target.vgRoot = Utils.findRequiredViewAsType(source, R.id.root, "field 'vgRoot'", ViewGroup.class);
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.rvCabs = Utils.findRequiredViewAsType(source, R.id.cabs, "field 'rvCabs'", FSRecyclerView.class);
        target.vgEmptyViewContainer = Utils.findRequiredViewAsType(source, R.id.empty_view_container, "field 'vgEmptyViewContainer'", ViewGroup.class);
        target.pbProgress = Utils.findRequiredViewAsType(source, R.id.progress, "field 'pbProgress'", ProgressBar.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        RequestCabSelectionActivity target = this.target;
        // Throws on a second call instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.vgRoot = null;
        target.toolbar = null;
        target.rvCabs = null;
        target.vgEmptyViewContainer = null;
        target.pbProgress = null;
    }
}
