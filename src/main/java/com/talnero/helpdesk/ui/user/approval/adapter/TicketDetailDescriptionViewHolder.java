/*
 * Abstract RecyclerView holder with no members of its own; its constructor passes null as the
 * superclass's item view.
 */
package com.talnero.helpdesk.ui.user.approval.adapter;

import androidx.compose.runtime.internal.StabilityInferred;
import androidx.recyclerview.widget.RecyclerView;

@StabilityInferred(parameters = 0)
public abstract class TicketDetailDescriptionViewHolder extends RecyclerView.ViewHolder {
    protected TicketDetailDescriptionViewHolder() {
        super(null);
    }

}
