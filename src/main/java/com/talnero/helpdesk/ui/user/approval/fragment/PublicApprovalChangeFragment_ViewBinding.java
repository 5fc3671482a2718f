/*
 * Binds the tab strip and the view pager of the approval change screen to the fragment's tlTabs
 * and vpPager through ButterKnife. The lookup fails if either id is missing or has the wrong type.
 * Unbind clears both fields, and a second unbind call throws.
 */
package com.talnero.helpdesk.ui.user.approval.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talnero.helpdesk.R;
import com.google.android.material.tabs.TabLayout;

public class PublicApprovalChangeFragment_ViewBinding implements Unbinder {
  private PublicApprovalChangeFragment target;

  @UiThread
  public PublicApprovalChangeFragment_ViewBinding(PublicApprovalChangeFragment target,
      View source) {
    this.target = target;

    target.tlTabs = Utils.findRequiredViewAsType(source, R.id.tabs, "field 'tlTabs'", TabLayout.class);
    target.vpPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'vpPager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PublicApprovalChangeFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tlTabs = null;
    target.vpPager = null;
  }
}
