/*
 * Binds an AssociateACIFragment to its layout. Eleven views are looked up by id into the
 * fragment's fields: root, title, cancel text, CI type container and label, CI list, empty-view
 * container, associate button, progress bar, search field and search container. Three of them,
 * cancel, the type container and the associate button, also get debounced click listeners that
 * call the fragment's handlers. unbind clears every field and those three listeners, and it may
 * run only once.
 */
package com.talnero.helpdesk.ui.user.asset.fragment;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talnero.helpdesk.R;
import com.talnero.helpdesk.ui.common.view.FSRecyclerView;

public final class AssociateACIFragment_ViewBinding implements Unbinder {
    private AssociateACIFragment target;

    /**
     * Held as plain Views so unbind can detach the listeners even after the typed fields on the
     * fragment are nulled.
     */
    private View cancelView;
    private View ciTypeContainerView;
    private View associateView;

    /**
     * Must run on the UI thread. Each lookup throws if its id is absent or the view is not of the
     * requested class, and views bound before the failure keep their values and listeners.
     */
    @UiThread
    public AssociateACIFragment_ViewBinding(final AssociateACIFragment target, View source) {
        this.target = target;

        target.vgRoot = Utils.findRequiredViewAsType(source, R.id.vg_root, "field 'vgRoot'", ViewGroup.class);
        target.title = Utils.findRequiredViewAsType(source, R.id.tv_label_title, "field 'title'", TextView.class);
        cancelView = Utils.findRequiredView(source, R.id.tv_cancel, "field 'cancel' and method 'onCancelClicked'");
        target.cancel = Utils.castView(cancelView, R.id.tv_cancel, "field 'cancel'", TextView.class);
        // A click that closely follows another debounced click is ignored, so a double tap calls
        // onCancelClicked once.
        cancelView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onCancelClicked();
            }
        });
        ciTypeContainerView = Utils.findRequiredView(source, R.id.vg_ci_type_container, "field 'vgCITypeContainer' and method 'onCITypeContainerClicked'");
        target.vgCITypeContainer = Utils.castView(ciTypeContainerView, R.id.vg_ci_type_container, "field 'vgCITypeContainer'", ViewGroup.class);
        ciTypeContainerView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onCITypeContainerClicked();
            }
        });
        target.tvCIType = Utils.findRequiredViewAsType(source, R.id.tv_title_ci_type, "field 'tvCIType'", TextView.class);
        target.rvCIItems = Utils.findRequiredViewAsType(source, R.id.rv_ci_list, "field 'rvCIItems'", FSRecyclerView.class);
        target.vgEmptyViewContainer = Utils.findRequiredViewAsType(source, R.id.vg_empty_view_container, "field 'vgEmptyViewContainer'", ViewGroup.class);
        // The associate button is bound as a Button, so a view of another class at this id fails
        // the cast.
        associateView = Utils.findRequiredView(source, R.id.b_associate_ci, "field 'bAssociateACI' and method 'onAssociateACIClicked'");
        target.bAssociateACI = Utils.castView(associateView, R.id.b_associate_ci, "field 'bAssociateACI'", Button.class);
        associateView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onAssociateACIClicked();
            }
        });
        target.pbProgress = Utils.findRequiredViewAsType(source, R.id.pb_progress, "field 'pbProgress'", ProgressBar.class);
        target.searchEt = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'searchEt'", EditText.class);
        target.searchContainer = Utils.findRequiredViewAsType(source, R.id.container_search, "field 'searchContainer'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        AssociateACIFragment target = this.target;
        // Clearing target first makes any later unbind throw.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.vgRoot = null;
        target.title = null;
        target.cancel = null;
        target.vgCITypeContainer = null;
        target.tvCIType = null;
        target.rvCIItems = null;
        target.vgEmptyViewContainer = null;
        target.bAssociateACI = null;
        target.pbProgress = null;
        target.searchEt = null;
        target.searchContainer = null;

        // Listener removal follows the nulling of the fragment's fields, and the copies held here
        // still reach the views.
        cancelView.setOnClickListener(null);
        cancelView = null;
        ciTypeContainerView.setOnClickListener(null);
        ciTypeContainerView = null;
        associateView.setOnClickListener(null);
        associateView = null;
    }
}
