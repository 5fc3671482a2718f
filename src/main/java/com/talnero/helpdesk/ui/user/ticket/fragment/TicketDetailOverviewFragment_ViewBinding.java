/*
 * Binds four views of the ticket-detail overview: the root, the content and progress containers
 * and the detail list. It attaches no click handlers, so unbind only has to null the four fields.
 * Each lookup fails at construction if its id is absent from the source view.
 */
package com.talnero.helpdesk.ui.user.ticket.fragment;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.talnero.helpdesk.R;

import butterknife.internal.Utils;

public class TicketDetailOverviewFragment_ViewBinding implements Unbinder {
    private TicketDetailOverviewFragment target;

    @UiThread
    public TicketDetailOverviewFragment_ViewBinding(TicketDetailOverviewFragment target, View source) {
        this.target = target;

        target.vgRoot = Utils.findRequiredViewAsType(source, R.id.vg_root, "field 'vgRoot'", ViewGroup.class);
        target.vgContentContainer = Utils.findRequiredViewAsType(source, R.id.vg_content_container, "field 'vgContentContainer'", ViewGroup.class);
        target.rvTicketDetail = Utils.findRequiredViewAsType(source, R.id.rvTicketDetail, "field 'rvTicketDetail'", RecyclerView.class);
        target.vgProgressContainer = Utils.findRequiredViewAsType(source, R.id.vg_progress_container, "field 'vgProgressContainer'", ViewGroup.class);
    }

    @Override
    public void unbind() {
        TicketDetailOverviewFragment target = this.target;
        // A second unbind throws here, because the first call has already set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.vgRoot = null;
        target.vgContentContainer = null;
        target.rvTicketDetail = null;
        target.vgProgressContainer = null;
    }
}
