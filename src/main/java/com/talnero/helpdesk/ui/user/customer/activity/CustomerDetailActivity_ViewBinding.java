/*
 * Binds the activity's view fields and two click handlers to views found under a given root, and
 * clears them again on unbind. The constructor fills every field and throws if a required id is
 * missing or has the wrong type. The email and contact views also get debouncing click listeners
 * that call onClickMail and onClickPhone. unbind may run once: it nulls the target reference,
 * every bound field and both listeners, and a second call throws IllegalStateException.
 */
package com.talnero.helpdesk.ui.user.customer.activity;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talnero.helpdesk.R;
import com.talnero.helpdesk.ui.common.view.UserAvatarView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.tabs.TabLayout;

public class CustomerDetailActivity_ViewBinding implements Unbinder {
  /**
   * Non-null while bindings are live; unbind sets it to null, which marks them as cleared.
   */
  private CustomerDetailActivity target;

  /**
   * Kept only so unbind can remove the click listeners from these two views.
   */
  private View emailView;
  private View phoneView;

  @UiThread
  public CustomerDetailActivity_ViewBinding(CustomerDetailActivity target, View source) {
    this.target = target;

    View view;
    target.vgRoot = Utils.findRequiredViewAsType(source, R.id.root, "field 'vgRoot'", ViewGroup.class);
    target.avatarView = Utils.findRequiredViewAsType(source, R.id.user_image, "field 'avatarView'", UserAvatarView.class);
    target.requesterName = Utils.findRequiredViewAsType(source, R.id.user_name, "field 'requesterName'", TextView.class);
    // This view serves both a field and a click handler, so it is looked up once and then cast.
    view = Utils.findRequiredView(source, R.id.user_email, "field 'requesterEmail' and method 'onClickMail'");
    target.requesterEmail = Utils.castView(view, R.id.user_email, "field 'requesterEmail'", TextView.class);
    emailView = view;
    // The anonymous listener captures the target activity, so it keeps the activity reachable
    // until unbind removes it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClickMail();
      }
    });
    view = Utils.findRequiredView(source, R.id.contact, "field 'requesterContact' and method 'onClickPhone'");
    target.requesterContact = Utils.castView(view, R.id.contact, "field 'requesterContact'", TextView.class);
    phoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClickPhone();
      }
    });
    target.icPhone = Utils.findRequiredViewAsType(source, R.id.ic_phone, "field 'icPhone'", ImageView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.main_toolbar, "field 'toolbar'", Toolbar.class);
    target.appBarLayout = Utils.findRequiredViewAsType(source, R.id.main_appbar, "field 'appBarLayout'", AppBarLayout.class);
    target.collapsingToolbarLayout = Utils.findRequiredViewAsType(source, R.id.main_collapsing, "field 'collapsingToolbarLayout'", CollapsingToolbarLayout.class);
    target.vpPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'vpPager'", ViewPager.class);
    target.tlTabs = Utils.findRequiredViewAsType(source, R.id.tabs, "field 'tlTabs'", TabLayout.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'progressBar'", ProgressBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CustomerDetailActivity target = this.target;
    // Guards against a second unbind, which would otherwise null fields that are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vgRoot = null;
    target.avatarView = null;
    target.requesterName = null;
    target.requesterEmail = null;
    target.requesterContact = null;
    target.icPhone = null;
    target.toolbar = null;
    target.appBarLayout = null;
    target.collapsingToolbarLayout = null;
    target.vpPager = null;
    target.tlTabs = null;
    target.progressBar = null;

    // Removing the listeners drops the views' references to the captured activity.
    emailView.setOnClickListener(null);
    emailView = null;
    phoneView.setOnClickListener(null);
    phoneView = null;
  }
}
