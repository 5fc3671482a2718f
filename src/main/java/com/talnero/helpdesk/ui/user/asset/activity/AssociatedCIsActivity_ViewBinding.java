/*
 * Binds the views of the associated-CIs screen into the activity's fields and wires its two
 * buttons to the activity's click handlers. The constructor looks up each view by id inside the
 * given source view; ButterKnife throws if a required view is absent or has the wrong type. The
 * two clicked views are kept so unbind can detach their listeners. unbind clears every bound field
 * and works once; a second call throws.
 */
package com.talnero.helpdesk.ui.user.asset.activity;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talnero.helpdesk.R;
import com.talnero.helpdesk.ui.common.view.FSRecyclerView;

public class AssociatedCIsActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by the first unbind, which is how a repeated call is detected.
     */
    private AssociatedCIsActivity target;
    /**
     * Kept only so unbind can remove the click listener set on it.
     */
    private View associateACIView;
    private View scanNAddView;

    @UiThread
    public AssociatedCIsActivity_ViewBinding(final AssociatedCIsActivity target2, View source) {
        this.target = target2;
        target2.vgRoot = (ViewGroup) Utils.findRequiredViewAsType(source, R.id.vg_root, "field 'vgRoot'", ViewGroup.class);
        target2.toolbar = (Toolbar) Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target2.rvAssociatedCIs = (FSRecyclerView) Utils.findRequiredViewAsType(source, R.id.rv_associated_service_cis, "field 'rvAssociatedCIs'", FSRecyclerView.class);
        target2.vgEmptyViewContainer = (ViewGroup) Utils.findRequiredViewAsType(source, R.id.vg_empty_view_container, "field 'vgEmptyViewContainer'", ViewGroup.class);
        View view = Utils.findRequiredView(source, R.id.b_associate_aci, "field 'bAssociateACI' and method 'onAssociateACIClicked'");
        target2.bAssociateACI = (Button) Utils.castView(view, R.id.b_associate_aci, "field 'bAssociateACI'", Button.class);
        this.associateACIView = view;
        // DebouncingOnClickListener filters rapid repeat clicks, so a quick double tap calls
        // onAssociateACIClicked only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target2.onAssociateACIClicked();
            }
        });
        View view2 = Utils.findRequiredView(source, R.id.b_scan_add, "field 'bScanNAdd' and method 'onScanNAddClicked'");
        target2.bScanNAdd = (Button) Utils.castView(view2, R.id.b_scan_add, "field 'bScanNAdd'", Button.class);
        this.scanNAddView = view2;
        // Same debounced wiring as the other button, forwarding to onScanNAddClicked.
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target2.onScanNAddClicked();
            }
        });
        target2.pbProgress = (ProgressBar) Utils.findRequiredViewAsType(source, R.id.pb_progress, "field 'pbProgress'", ProgressBar.class);
        target2.button_layout = (LinearLayout) Utils.findRequiredViewAsType(source, R.id.linear_buttons, "field 'button_layout'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        AssociatedCIsActivity target2 = this.target;
        if (target2 != null) {
            this.target = null;
            target2.vgRoot = null;
            target2.toolbar = null;
            target2.rvAssociatedCIs = null;
            target2.vgEmptyViewContainer = null;
            target2.bAssociateACI = null;
            target2.bScanNAdd = null;
            target2.pbProgress = null;
            target2.button_layout = null;
            // Removing the listeners stops these views from holding a reference back to the
            // activity through the anonymous listeners.
            this.associateACIView.setOnClickListener(null);
            this.associateACIView = null;
            this.scanNAddView.setOnClickListener(null);
            this.scanNAddView = null;
            return;
        }
        // Reached only when target is already null, meaning unbind has run before.
        throw new IllegalStateException("Bindings already cleared.");
    }
}
