/*
 * Binds the nine views of a ticket list row into TicketListItemRemoveViewHolder by resource id,
 * and clears them again in unbind. No click handlers are attached here, so unbind only has holder
 * fields to release and no views of its own to detach.
 */
package com.talnero.helpdesk.ui.user.ticket.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.talnero.helpdesk.ui.common.view.UserAvatarView;

import butterknife.internal.Utils;

public final class TicketListItemRemoveViewHolder_ViewBinding implements Unbinder {
    private TicketListItemRemoveViewHolder target;

    @UiThread
    public TicketListItemRemoveViewHolder_ViewBinding(TicketListItemRemoveViewHolder target, View source) {
        this.target = target;

        // Each typed lookup throws IllegalStateException at creation if the layout lacks the id or
        // the view is of another class, and the quoted field name appears in the error.
        target.tvSubject = Utils.findRequiredViewAsType(source, 2131297335, "field 'tvSubject'", TextView.class);
        target.tvTicketId = Utils.findRequiredViewAsType(source, 2131297491, "field 'tvTicketId'", TextView.class);
        target.tvSlaStatus = Utils.findRequiredViewAsType(source, 2131297493, "field 'tvSlaStatus'", TextView.class);
        target.secondaryField3Container = Utils.findRequiredViewAsType(source, 2131297494, "field 'secondaryField3Container'", LinearLayout.class);
        target.layoutLine1 = Utils.findRequiredViewAsType(source, 2131297040, "field 'layoutLine1'", LinearLayout.class);
        target.layoutField1 = Utils.findRequiredViewAsType(source, 2131297035, "field 'layoutField1'", LinearLayout.class);
        target.layoutField2 = Utils.findRequiredViewAsType(source, 2131297036, "field 'layoutField2'", LinearLayout.class);
        target.moreOptionsBtn = Utils.findRequiredViewAsType(source, 2131297157, "field 'moreOptionsBtn'", ImageView.class);
        target.workspaceAvatarView = Utils.findRequiredViewAsType(source, 2131297882, "field 'workspaceAvatarView'", UserAvatarView.class);
    }

    @Override
    public void unbind() {
        TicketListItemRemoveViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target before the fields makes any later unbind call throw above rather than
        // run twice.
        this.target = null;

        // Nulling the fields drops the holder's references to the row's views; each field assigned
        // in the constructor has a matching line here.
        target.tvSubject = null;
        target.tvTicketId = null;
        target.tvSlaStatus = null;
        target.secondaryField3Container = null;
        target.layoutLine1 = null;
        target.layoutField1 = null;
        target.layoutField2 = null;
        target.moreOptionsBtn = null;
        target.workspaceAvatarView = null;
    }
}
