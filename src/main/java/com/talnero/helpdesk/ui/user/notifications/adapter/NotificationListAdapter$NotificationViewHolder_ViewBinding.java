/*
 * Wires a NotificationViewHolder to its row layout. The constructor looks up thirteen child views
 * by resource id and stores each in the matching holder field, and unbind sets those same fields
 * to null. Construction has to come before unbind, and unbind can run only once, because a second
 * call finds no target and throws.
 */
package com.talnero.helpdesk.ui.user.notifications.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.talnero.helpdesk.R;
import com.talnero.helpdesk.ui.common.view.UserAvatarView;
import com.google.android.flexbox.FlexboxLayout;
import com.google.android.material.button.MaterialButton;

import butterknife.internal.Utils;

public class NotificationListAdapter$NotificationViewHolder_ViewBinding implements Unbinder {
    /**
     * The holder whose fields this object fills. It becomes null in unbind, and that null is how a
     * repeated unbind is detected.
     */
    private NotificationListAdapter.NotificationViewHolder target;

    @UiThread
    public NotificationListAdapter$NotificationViewHolder_ViewBinding(NotificationListAdapter.NotificationViewHolder target, View view) {
        this.target = target;

        // Each lookup searches the hierarchy of the passed view. If the id is missing or the view
        // is not of the stated class, the lookup fails with an exception whose message carries the
        // quoted field name.
        target.layout = Utils.findRequiredViewAsType(view, R.id.layout, "field 'layout'", LinearLayout.class);
        target.icon = Utils.findRequiredViewAsType(view, R.id.ivUserIcon, "field 'icon'", UserAvatarView.class);
        target.text = Utils.findRequiredViewAsType(view, R.id.tv_notification_title, "field 'text'", TextView.class);
        target.timeText = Utils.findRequiredViewAsType(view, R.id.tv_notification_time, "field 'timeText'", TextView.class);
        target.showMoreTv = Utils.findRequiredViewAsType(view, R.id.tv_show_more, "field 'showMoreTv'", TextView.class);
        target.notificationActionBtn1 = Utils.findRequiredViewAsType(view, R.id.notificationActionBtn1, "field 'notificationActionBtn1'", MaterialButton.class);
        target.notificationActionBtn2 = Utils.findRequiredViewAsType(view, R.id.notificationActionBtn2, "field 'notificationActionBtn2'", MaterialButton.class);
        target.notificationActionBtn3 = Utils.findRequiredViewAsType(view, R.id.notificationActionBtn3, "field 'notificationActionBtn3'", MaterialButton.class);
        target.commonActionHolder = Utils.findRequiredViewAsType(view, R.id.common_action_holder, "field 'commonActionHolder'", FlexboxLayout.class);
        target.ocsActionHolder = Utils.findRequiredViewAsType(view, R.id.ocs_action_holder, "field 'ocsActionHolder'", LinearLayout.class);
        target.escalateAction = Utils.findRequiredViewAsType(view, R.id.escalate_action, "field 'escalateAction'", LinearLayout.class);
        target.acknowledgeAction = Utils.findRequiredViewAsType(view, R.id.acknowledge_action, "field 'acknowledgeAction'", LinearLayout.class);
        target.ocsGroupInfo = Utils.findRequiredViewAsType(view, R.id.tv_ocs_group_info, "field 'ocsGroupInfo'", TextView.class);
    }

    @Override
    public void unbind() {
        NotificationListAdapter.NotificationViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The target reference is dropped before its fields are cleared, so a later unbind call
        // hits the check above instead of nulling the fields again.
        this.target = null;

        // Nulling every bound field releases the row's views from the holder, so the holder no
        // longer keeps them reachable.
        target.layout = null;
        target.icon = null;
        target.text = null;
        target.timeText = null;
        target.showMoreTv = null;
        target.notificationActionBtn1 = null;
        target.notificationActionBtn2 = null;
        target.notificationActionBtn3 = null;
        target.commonActionHolder = null;
        target.ocsActionHolder = null;
        target.escalateAction = null;
        target.acknowledgeAction = null;
        target.ocsGroupInfo = null;
    }
}
