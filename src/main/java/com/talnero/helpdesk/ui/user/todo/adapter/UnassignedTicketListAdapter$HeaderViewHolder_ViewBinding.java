/*
 * Butter Knife view binding for the unassigned-ticket list header holder. The constructor looks up
 * three views in the inflated row and writes them into the holder's fields, and unbind clears
 * those fields again. It has to run after the row is inflated, and each binding can be unbound
 * only once.
 */
package com.talnero.helpdesk.ui.user.todo.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.talnero.helpdesk.R;

import butterknife.internal.Utils;

public class UnassignedTicketListAdapter$HeaderViewHolder_ViewBinding implements Unbinder {
    private UnassignedTicketListAdapter.HeaderViewHolder target;

    @UiThread
    public UnassignedTicketListAdapter$HeaderViewHolder_ViewBinding(UnassignedTicketListAdapter.HeaderViewHolder target, View source) {
        this.target = target;

        target.noTodoViewHolder = Utils.findRequiredView(source, R.id.no_todo_header_layout, "field 'noTodoViewHolder'");
        target.tvUnassignedTickets = Utils.findRequiredViewAsType(source, R.id.tv_unassigned_tickets, "field 'tvUnassignedTickets'", TextView.class);
        target.tvMessage = Utils.findRequiredViewAsType(source, R.id.tv_message, "field 'tvMessage'", TextView.class);
    }

    @Override
    public void unbind() {
        UnassignedTicketListAdapter.HeaderViewHolder target = this.target;
        // A second unbind finds the target already nulled and throws rather than passing silently.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.noTodoViewHolder = null;
        target.tvUnassignedTickets = null;
        target.tvMessage = null;
    }
}
