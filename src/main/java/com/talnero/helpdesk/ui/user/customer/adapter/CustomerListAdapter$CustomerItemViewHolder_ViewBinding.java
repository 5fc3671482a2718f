/*
 * Fills the customer row holder's avatar, name and email fields from the inflated row view,
 * checking each view's presence and type. unbind clears the three fields once; the row has no
 * click listeners to detach.
 */
package com.talnero.helpdesk.ui.user.customer.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.talnero.helpdesk.R;
import com.talnero.helpdesk.ui.common.view.UserAvatarView;

import butterknife.internal.Utils;

public class CustomerListAdapter$CustomerItemViewHolder_ViewBinding implements Unbinder {
  private CustomerListAdapter.CustomerItemViewHolder target;

  @UiThread
  public CustomerListAdapter$CustomerItemViewHolder_ViewBinding(CustomerListAdapter.CustomerItemViewHolder target,
      View source) {
    this.target = target;

    // The layout's avatar view must be a UserAvatarView, otherwise the type check fails and
    // binding stops with an error naming this field.
    target.ivCustomerAvatar = (UserAvatarView) Utils.findRequiredViewAsType(source, R.id.iv_customer_avatar, "field 'ivCustomerAvatar'", UserAvatarView.class);
    target.customerName = (TextView) Utils.findRequiredViewAsType(source, R.id.customer_name, "field 'customerName'", TextView.class);
    target.customerEmail = (TextView) Utils.findRequiredViewAsType(source, R.id.customer_email, "field 'customerEmail'", TextView.class);
  }

  @Override
  public void unbind() {
    CustomerListAdapter.CustomerItemViewHolder target = this.target;
    // Repeated unbinding throws here instead of doing nothing, so a double unbind shows up at
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivCustomerAvatar = null;
    target.customerName = null;
    target.customerEmail = null;
  }
}
