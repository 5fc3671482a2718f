/*
 * Links AssociatedTicketsActivity's annotated fields to the views in its content layout and wires
 * the associate button to onAssociateTicketsClicked. The constructor looks up each view by id, and
 * Utils reports a missing or wrongly typed view as an error naming the field. unbind clears every
 * field and the button's listener and can run only once per instance.
 */
package com.talnero.helpdesk.ui.user.ticket.activity;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ProgressBar;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talnero.helpdesk.R;
import com.talnero.helpdesk.ui.common.view.FSRecyclerView;

public class AssociatedTicketsActivity_ViewBinding implements Unbinder {
    private AssociatedTicketsActivity target;

    /**
     * Kept so unbind can remove the click listener from the button.
     */
    private View associateTicketsView;

    @UiThread
    public AssociatedTicketsActivity_ViewBinding(AssociatedTicketsActivity target, View source) {
        this.target = target;

        // vgRoot is declared as a plain View, so it is looked up without a type cast.
        target.vgRoot = Utils.findRequiredView(source, R.id.root, "field 'vgRoot'");
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.rvAssociatedTickets = Utils.findRequiredViewAsType(source, R.id.associated_tickets, "field 'rvAssociatedTickets'", FSRecyclerView.class);
        target.vgEmptyViewContainer = Utils.findRequiredViewAsType(source, R.id.empty_view_container, "field 'vgEmptyViewContainer'", ViewGroup.class);
        View view;
        // One lookup serves both the button field and the click handler.
        view = Utils.findRequiredView(source, R.id.associate_tickets, "field 'bAssociateTickets' and method 'onAssociateTicketsClicked'");
        target.bAssociateTickets = Utils.castView(view, R.id.associate_tickets, "field 'bAssociateTickets'", Button.class);
        associateTicketsView = view;
        // The debouncing listener drops rapid repeat taps, so a double tap does not open the
        // option sheet twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onAssociateTicketsClicked();
            }
        });
        target.pbProgress = Utils.findRequiredViewAsType(source, R.id.progress, "field 'pbProgress'", ProgressBar.class);
    }

    @Override
    @CallSuper public void unbind() {
        AssociatedTicketsActivity target = this.target;
        // A second unbind throws, and target is cleared before the fields so the guard holds on
        // any later call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.vgRoot = null;
        target.toolbar = null;
        target.rvAssociatedTickets = null;
        target.vgEmptyViewContainer = null;
        target.bAssociateTickets = null;
        target.pbProgress = null;

        // Removing the listener drops the button's reference to the activity through the anonymous
        // listener.
        associateTicketsView.setOnClickListener(null);
        associateTicketsView = null;
    }
}
