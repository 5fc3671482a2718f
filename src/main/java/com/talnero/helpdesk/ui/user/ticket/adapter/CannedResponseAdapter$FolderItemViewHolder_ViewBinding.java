/*
 * Connects the folder row's name text, expand/collapse icon and divider to its inflated layout.
 * The constructor looks each up by id and fails on a missing view or a wrong type for the text and
 * image fields. unbind nulls all three and rejects a second call.
 */
package com.talnero.helpdesk.ui.user.ticket.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talnero.helpdesk.R;

public class CannedResponseAdapter$FolderItemViewHolder_ViewBinding implements Unbinder {
  private CannedResponseAdapter.FolderItemViewHolder target;

  @UiThread
  public CannedResponseAdapter$FolderItemViewHolder_ViewBinding(CannedResponseAdapter.FolderItemViewHolder target, View source) {
    this.target = target;

    target.tvName = Utils.findRequiredViewAsType(source, R.id.name, "field 'tvName'", TextView.class);
    // The icon must be an ImageView, because the folder holder swaps its drawable when expanded
    // state changes.
    target.ivExpandCollapseIndicator = Utils.findRequiredViewAsType(source, R.id.expand_collapse_indicator, "field 'ivExpandCollapseIndicator'", ImageView.class);
    target.vDivider = Utils.findRequiredView(source, R.id.divider, "field 'vDivider'");
  }

  @Override
  @CallSuper
  public void unbind() {
    CannedResponseAdapter.FolderItemViewHolder target = this.target;
    // Nulling target first makes any repeated unbind hit this check and throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvName = null;
    target.ivExpandCollapseIndicator = null;
    target.vDivider = null;
  }
}
