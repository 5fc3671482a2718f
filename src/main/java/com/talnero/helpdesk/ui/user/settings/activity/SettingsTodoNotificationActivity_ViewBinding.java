/*
 * Binds the to-do settings activity's root, toolbar and daily switch from a view tree, and sets
 * them back to null on unbind.
 */
package com.talnero.helpdesk.ui.user.settings.activity;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Switch;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talnero.helpdesk.R;

public class SettingsTodoNotificationActivity_ViewBinding implements Unbinder {
    private SettingsTodoNotificationActivity target;

    @UiThread
    public SettingsTodoNotificationActivity_ViewBinding(SettingsTodoNotificationActivity target, View source) {
        this.target = target;

        // Each lookup throws an exception naming the field if the id is missing or the view is not
        // of the given type.
        target.vgRoot = Utils.findRequiredViewAsType(source, R.id.root, "field 'vgRoot'", ViewGroup.class);
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.dailyStatusNotification = Utils.findRequiredViewAsType(source, R.id.settings_todos_daily_notification, "field 'dailyStatusNotification'", Switch.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SettingsTodoNotificationActivity target = this.target;
        // A second unbind throws, since the first one cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.vgRoot = null;
        target.toolbar = null;
        target.dailyStatusNotification = null;
    }
}
