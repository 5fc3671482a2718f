/*
 * ButterKnife binding for a member row. It looks up the checkable root layout, the display name
 * and mail TextViews and the avatar view in the row's view, and stores them in the holder's
 * fields. findRequiredViewAsType throws if a view is missing or of the wrong type. unbind nulls
 * all four fields and the stored holder, so a second call throws IllegalStateException.
 */
package com.talnero.helpdesk.ui.user.approval.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.talnero.helpdesk.ui.common.view.CheckableLinearLayout;
import com.talnero.helpdesk.ui.common.view.UserAvatarView;

import butterknife.internal.Utils;

public class CabMemberItemAdapter$CabMemberItemViewHolder_ViewBinding implements Unbinder {
  private CabMemberItemAdapter.CabMemberItemViewHolder target;

  @UiThread
  public CabMemberItemAdapter$CabMemberItemViewHolder_ViewBinding(
      CabMemberItemAdapter.CabMemberItemViewHolder target, View source) {
    this.target = target;

    target.cllRoot = Utils.findRequiredViewAsType(source, 2131297411, "field 'cllRoot'", CheckableLinearLayout.class);
    target.tvDisplayName = Utils.findRequiredViewAsType(source, 2131296528, "field 'tvDisplayName'", TextView.class);
    target.displayAvatar = Utils.findRequiredViewAsType(source, 2131296526, "field 'displayAvatar'", UserAvatarView.class);
    target.tvDisplayMail = Utils.findRequiredViewAsType(source, 2131296527, "field 'tvDisplayMail'", TextView.class);
  }

  @Override
  public void unbind() {
    CabMemberItemAdapter.CabMemberItemViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cllRoot = null;
    target.tvDisplayName = null;
    target.displayAvatar = null;
    target.tvDisplayMail = null;
  }
}
