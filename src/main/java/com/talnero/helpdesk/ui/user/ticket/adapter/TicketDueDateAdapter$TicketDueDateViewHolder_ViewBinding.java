/*
 * Binds the three views of a due-date row into TicketDueDateAdapter.TicketDueDateViewHolder by
 * resource id, and releases them in unbind, which throws if called a second time.
 */
package com.talnero.helpdesk.ui.user.ticket.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;

import butterknife.internal.Utils;

public class TicketDueDateAdapter$TicketDueDateViewHolder_ViewBinding implements Unbinder {
    private TicketDueDateAdapter.TicketDueDateViewHolder target;

    @UiThread
    public TicketDueDateAdapter$TicketDueDateViewHolder_ViewBinding(TicketDueDateAdapter.TicketDueDateViewHolder target, View source) {
        this.target = target;

        // Each lookup throws if the id is missing or holds another view class, naming the field in
        // the message.
        target.tvName = Utils.findRequiredViewAsType(source, 2131297189, "field 'tvName'", TextView.class);
        target.tvDate = Utils.findRequiredViewAsType(source, 2131296661, "field 'tvDate'", TextView.class);
        target.selectedTick = Utils.findRequiredViewAsType(source, 2131297506, "field 'selectedTick'", ImageView.class);
    }

    @Override
    public void unbind() {
        TicketDueDateAdapter.TicketDueDateViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target first marks the binding as released.
        this.target = null;

        target.tvName = null;
        target.tvDate = null;
        target.selectedTick = null;
    }
}
