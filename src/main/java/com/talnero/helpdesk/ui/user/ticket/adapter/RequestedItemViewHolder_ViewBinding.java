/*
 * Connects a RequestedItemViewHolder to its icon, name and detail views by id, and clears those
 * three fields again in unbind().
 */
package com.talnero.helpdesk.ui.user.ticket.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.ralrolor.httpclient.FDNetworkImageView;
import com.talnero.helpdesk.R;

import butterknife.internal.Utils;

public class RequestedItemViewHolder_ViewBinding implements Unbinder {
  private RequestedItemViewHolder target;

  @UiThread
  public RequestedItemViewHolder_ViewBinding(RequestedItemViewHolder target, View source) {
    this.target = target;

    // Each lookup throws with the quoted field name if the view is missing or has another type, so
    // the row layout must contain all three ids.
    target.nivIcon = Utils.findRequiredViewAsType(source, R.id.niv_icon, "field 'nivIcon'", FDNetworkImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvDetail = Utils.findRequiredViewAsType(source, R.id.tv_detail, "field 'tvDetail'", TextView.class);
  }

  @Override
  public void unbind() {
    RequestedItemViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target before the fields makes a second unbind() fail the check above.
    this.target = null;

    target.nivIcon = null;
    target.tvName = null;
    target.tvDetail = null;
  }
}
