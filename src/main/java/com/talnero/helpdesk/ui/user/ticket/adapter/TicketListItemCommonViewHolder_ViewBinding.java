/*
 * Looks up the seven views of a ticket list row in the source view and assigns them to the
 * holder's fields, and unbind nulls them again. No click listeners are set here, so unbinding only
 * clears references.
 */
package com.talnero.helpdesk.ui.user.ticket.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talnero.helpdesk.R;

public class TicketListItemCommonViewHolder_ViewBinding implements Unbinder {
    private TicketListItemCommonViewHolder target;

    @UiThread
    public TicketListItemCommonViewHolder_ViewBinding(TicketListItemCommonViewHolder target, View source) {
        this.target = target;

        // Each typed lookup throws if the id is missing or the view is not of the requested class,
        // so a mismatched layout fails on construction rather than on first use in bindItem.
        target.ivIcon = Utils.findRequiredViewAsType(source, R.id.icon, "field 'ivIcon'", ImageView.class);
        target.tvDisplayType = Utils.findRequiredViewAsType(source, R.id.display_type, "field 'tvDisplayType'", TextView.class);
        target.tvDisplayId = Utils.findRequiredViewAsType(source, R.id.display_id, "field 'tvDisplayId'", TextView.class);
        target.tvDisplayStatus = Utils.findRequiredViewAsType(source, R.id.display_status, "field 'tvDisplayStatus'", TextView.class);
        target.tvSubject = Utils.findRequiredViewAsType(source, R.id.subject, "field 'tvSubject'", TextView.class);
        target.tvRequesterInformation = Utils.findRequiredViewAsType(source, R.id.requester_information, "field 'tvRequesterInformation'", TextView.class);
        target.tvUpdatedDate = Utils.findRequiredViewAsType(source, R.id.updated_date, "field 'tvUpdatedDate'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        TicketListItemCommonViewHolder target = this.target;

        // A second unbind finds target already null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        // After this the holder's view fields are null, so bindItem must not be called on that
        // holder again.
        this.target = null;
        target.ivIcon = null;
        target.tvDisplayType = null;
        target.tvDisplayId = null;
        target.tvDisplayStatus = null;
        target.tvSubject = null;
        target.tvRequesterInformation = null;
        target.tvUpdatedDate = null;
    }
}
