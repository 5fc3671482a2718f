/*
 * Binds thirteen views of a ticket list row into TicketListItemViewHolder by resource id, and
 * clears them in unbind. The views include text fields, a status container, two line layouts, four
 * field layouts, a tick and an avatar. Only field assignments happen here; no listeners are
 * attached, so unbind needs no saved views.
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

public class TicketListItemViewHolder_ViewBinding implements Unbinder {
    private TicketListItemViewHolder target;

    @UiThread
    public TicketListItemViewHolder_ViewBinding(TicketListItemViewHolder target, View source) {
        this.target = target;

        // A missing id or a wrong view class throws IllegalStateException right here, so the
        // holder never holds a null field after construction.
        target.tvSubject = Utils.findRequiredViewAsType(source, 2131297335, "field 'tvSubject'", TextView.class);
        target.tvTicketId = Utils.findRequiredViewAsType(source, 2131297491, "field 'tvTicketId'", TextView.class);
        target.tvCreatedAt = Utils.findRequiredViewAsType(source, 2131297492, "field 'tvCreatedAt'", TextView.class);
        target.tvSlaStatus = Utils.findRequiredViewAsType(source, 2131297493, "field 'tvSlaStatus'", TextView.class);
        target.tvSlaStatusContainer = Utils.findRequiredViewAsType(source, 2131297494, "field 'tvSlaStatusContainer'", LinearLayout.class);
        target.layoutLine1 = Utils.findRequiredViewAsType(source, 2131297040, "field 'layoutLine1'", LinearLayout.class);
        target.layoutLine2 = Utils.findRequiredViewAsType(source, 2131297041, "field 'layoutLine2'", LinearLayout.class);
        target.layoutField1 = Utils.findRequiredViewAsType(source, 2131297035, "field 'layoutField1'", LinearLayout.class);
        target.layoutField2 = Utils.findRequiredViewAsType(source, 2131297036, "field 'layoutField2'", LinearLayout.class);
        target.layoutField3 = Utils.findRequiredViewAsType(source, 2131297037, "field 'layoutField3'", LinearLayout.class);
        target.layoutField4 = Utils.findRequiredViewAsType(source, 2131297038, "field 'layoutField4'", LinearLayout.class);
        // The tick is bound like any other field; showing or hiding it is left to the holder.
        target.selectedTick = Utils.findRequiredViewAsType(source, 2131297506, "field 'selectedTick'", ImageView.class);
        target.workspaceAvatarView = Utils.findRequiredViewAsType(source, 2131297882, "field 'workspaceAvatarView'", UserAvatarView.class);
    }

    @Override
    public void unbind() {
        TicketListItemViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // target is the only record that the binding is still live, so clearing it first makes a
        // repeat unbind throw above.
        this.target = null;

        // Every field set in the constructor is nulled, so the holder no longer references the
        // row's views after unbinding.
        target.tvSubject = null;
        target.tvTicketId = null;
        target.tvCreatedAt = null;
        target.tvSlaStatus = null;
        target.tvSlaStatusContainer = null;
        target.layoutLine1 = null;
        target.layoutLine2 = null;
        target.layoutField1 = null;
        target.layoutField2 = null;
        target.layoutField3 = null;
        target.layoutField4 = null;
        target.selectedTick = null;
        target.workspaceAvatarView = null;
    }
}
