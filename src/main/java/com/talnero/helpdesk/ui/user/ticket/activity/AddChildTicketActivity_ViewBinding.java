/*
 * Connects AddChildTicketActivity to its layout, as the Unbinder that ButterKnife.bind returns.
 * The constructor finds each required view under source, stores it in the activity's field with
 * the same id and wires the add button's click to onAddAsChildTicketClicked. unbind undoes all of
 * this and may run only once, because a second call throws IllegalStateException.
 */
package com.talnero.helpdesk.ui.user.ticket.activity;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ProgressBar;

import androidx.annotation.UiThread;
import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;

import com.talnero.helpdesk.R;
import com.talnero.helpdesk.ui.common.view.FSRecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class AddChildTicketActivity_ViewBinding implements Unbinder {
    private AddChildTicketActivity target;

    /**
     * Kept only so that unbind can remove the click listener after it has already cleared the
     * activity's bAddAsChildTicket field.
     */
    private View addButtonView;

    @UiThread
    public AddChildTicketActivity_ViewBinding(AddChildTicketActivity target, View source) {
        this.target = target;

        target.vgRoot = Utils.findRequiredViewAsType(source, R.id.vg_root, "field 'vgRoot'", ViewGroup.class);
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.svSearch = Utils.findRequiredViewAsType(source, R.id.sv_search, "field 'svSearch'", SearchView.class);
        target.rvTickets = Utils.findRequiredViewAsType(source, R.id.rv_tickets, "field 'rvTickets'", FSRecyclerView.class);
        target.vgEmptyViewContainer = Utils.findRequiredViewAsType(source, R.id.vg_empty_view_container, "field 'vgEmptyViewContainer'", ViewGroup.class);
        // One lookup serves both the field and the click binding; the description names both, and
        // it appears in the error thrown if the id is missing from the layout.
        View view = Utils.findRequiredView(source, R.id.b_add_as_child_ticket, "field 'bAddAsChildTicket' and method 'onAddAsChildTicketClicked'");
        target.bAddAsChildTicket = Utils.castView(view, R.id.b_add_as_child_ticket, "field 'bAddAsChildTicket'", Button.class);
        addButtonView = view;
        // ButterKnife's debouncing listener drops a click that follows another too quickly, so a
        // double tap calls onAddAsChildTicketClicked only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onAddAsChildTicketClicked();
            }
        });
        target.pbProgress = Utils.findRequiredViewAsType(source, R.id.pb_progress, "field 'pbProgress'", ProgressBar.class);
    }

    @Override
    public void unbind() {
        AddChildTicketActivity target = this.target;
        // A null target means unbind has already run.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Clearing target before anything else makes any later unbind call fail at the check above
        // instead of running twice.
        this.target = null;

        target.vgRoot = null;
        target.toolbar = null;
        target.svSearch = null;
        target.rvTickets = null;
        target.vgEmptyViewContainer = null;
        target.bAddAsChildTicket = null;
        target.pbProgress = null;


        addButtonView.setOnClickListener(null);
        addButtonView = null;
    }
}
