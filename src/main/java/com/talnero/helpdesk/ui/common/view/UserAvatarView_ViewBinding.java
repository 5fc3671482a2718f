/*
 * Wires UserAvatarView's image and initials fields to the children of a source view, failing if
 * either is missing or of the wrong type, and clears them again on unbind. A second unbind throws,
 * because the first one drops the target reference.
 */
package com.talnero.helpdesk.ui.common.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.talnero.helpdesk.R;

import butterknife.internal.Utils;

public class UserAvatarView_ViewBinding implements Unbinder {
  private UserAvatarView target;

  @UiThread
  public UserAvatarView_ViewBinding(UserAvatarView target, View source) {
    this.target = target;

    target.ivUserImage = Utils.findRequiredViewAsType(source, R.id.iv_user_image, "field 'ivUserImage'", ImageView.class);
    target.tvUserInitial = Utils.findRequiredViewAsType(source, R.id.tv_user_initial, "field 'tvUserInitial'", TextView.class);
  }

  @Override
  public void unbind() {
    UserAvatarView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivUserImage = null;
    target.tvUserInitial = null;
  }
}
