/*
 * Binds the notifications screen's root, toolbar, push-disabled banner, tab layout and pager by
 * finding each required id in the source view and casting it to the field's type. unbind nulls
 * those fields once so the activity stops holding the views, and a second call throws
 * IllegalStateException because target is already null.
 */
package com.talnero.helpdesk.ui.user.notifications.activities;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talnero.helpdesk.R;
import com.google.android.material.tabs.TabLayout;

import talnero.libraries.common.ui.view.customview.PushNotificationDisabledBannerView;

public class NotificationsListActivity_ViewBinding implements Unbinder {
  private NotificationsListActivity target;

  @UiThread
  public NotificationsListActivity_ViewBinding(NotificationsListActivity target, View source) {
    this.target = target;

    // Each lookup throws if its id is missing or has another type, with the quoted field name in
    // the message.
    target.vgRoot = Utils.findRequiredViewAsType(source, R.id.root, "field 'vgRoot'", ViewGroup.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.vNotificationDisabledBanner = Utils.findRequiredViewAsType(source, R.id.vNotificationDisabledBanner, "field 'vNotificationDisabledBanner'", PushNotificationDisabledBannerView.class);
    target.tlTabs = Utils.findRequiredViewAsType(source, R.id.tl_tabs, "field 'tlTabs'", TabLayout.class);
    target.vpPager = Utils.findRequiredViewAsType(source, R.id.vp_pager, "field 'vpPager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    NotificationsListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields makes a repeated unbind fail at the check above.
    this.target = null;

    target.vgRoot = null;
    target.toolbar = null;
    target.vNotificationDisabledBanner = null;
    target.tlTabs = null;
    target.vpPager = null;
  }
}
