/*
 * Generated ButterKnife binding: the constructor fills the activity's toolbar and vgRoot fields
 * from the inflated view tree and throws if either view is missing or has the wrong type. unbind
 * nulls both fields and may run only once.
 */
package com.talnero.helpdesk.ui.user.ticket.activity;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talnero.helpdesk.R;

public class TicketCreateEditActivity_ViewBinding implements Unbinder {
  private TicketCreateEditActivity target;

  @UiThread
  public TicketCreateEditActivity_ViewBinding(TicketCreateEditActivity target, View source) {
    this.target = target;

    target.vgRoot = (ViewGroup) Utils.findRequiredViewAsType(source, R.id.vg_Root, "field 'vgRoot'", ViewGroup.class);
    target.toolbar = (Toolbar) Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
  }

  @Override
  public void unbind() {
    TicketCreateEditActivity target = this.target;
    // A second unbind call throws, because the first one clears the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vgRoot = null;
    target.toolbar = null;
  }
}
