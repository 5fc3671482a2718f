/*
 * Connects OcsContactCardActivity to its layout, as the Unbinder that ButterKnife.bind returns.
 * The constructor fills the activity's root, avatar, phone, email and user-name fields from views
 * under source, and routes clicks on ib_cancel to onCancelClicked. unbind sets those fields back
 * to null and removes the listener. It throws IllegalStateException if it runs again after that.
 */
package com.talnero.helpdesk.ui.user.ticket.activity;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.talnero.helpdesk.R;
import com.talnero.helpdesk.ui.common.view.UserAvatarView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public final class OcsContactCardActivity_ViewBinding implements Unbinder {
    private OcsContactCardActivity target;

    private View cancelView;

    @UiThread
    public OcsContactCardActivity_ViewBinding(OcsContactCardActivity target, View source) {
        this.target = target;

        // Each lookup throws if the id is missing or the view has another class; the quoted field
        // name appears in that error.
        target.vgRoot = (ViewGroup) Utils.findRequiredViewAsType(source, R.id.vg_root, "field 'vgRoot'", ViewGroup.class);
        target.userAvatar = (UserAvatarView) Utils.findRequiredViewAsType(source, R.id.user_avatar, "field 'userAvatar'", UserAvatarView.class);
        target.phoneTv = (TextView) Utils.findRequiredViewAsType(source, R.id.phone_tv, "field 'phoneTv'", TextView.class);
        target.emailTv = (TextView) Utils.findRequiredViewAsType(source, R.id.email_tv, "field 'emailTv'", TextView.class);
        target.userNameTv = (TextView) Utils.findRequiredViewAsType(source, R.id.user_name_tv, "field 'userNameTv'", TextView.class);
        // Only the click is bound for ib_cancel, so no field is set. cancelView is kept just for
        // unbind.
        View view = Utils.findRequiredView(source, R.id.ib_cancel, "method 'onCancelClicked'");
        cancelView = view;
        // Rapid repeated taps are collapsed by the debouncing listener, so onCancelClicked runs
        // once for a double tap.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onCancelClicked();
            }
        });
    }

    @Override
    public void unbind() {
        OcsContactCardActivity target = this.target;
        // A null target means the bindings were already cleared.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // target is cleared before the fields, so a second unbind fails at the null check instead
        // of running again.
        this.target = null;

        target.vgRoot = null;
        target.userAvatar = null;
        target.phoneTv = null;
        target.emailTv = null;
        target.userNameTv = null;

        cancelView.setOnClickListener(null);
        cancelView = null;
    }
}
