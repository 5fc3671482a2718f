/*
 * Binds three view fields and two button clicks of TicketMergeConfirmationActivity from a root
 * view, and clears them again in unbind. The constructor looks up each view by id and fails if one
 * is missing. The two button views are kept only so that unbind can detach their listeners.
 */
package com.talnero.helpdesk.ui.user.ticket.activity;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.talnero.helpdesk.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class TicketMergeConfirmationActivity_ViewBinding implements Unbinder {
  private TicketMergeConfirmationActivity target;

  private View confirmMergeView;

  private View cancelView;

  /**
   * Each required lookup throws when the id is absent from source, and the quoted field or method
   * name appears in its message.
   */
  @UiThread
  public TicketMergeConfirmationActivity_ViewBinding(final TicketMergeConfirmationActivity target,
      View source) {
    this.target = target;

    View view;
    target.vgRoot = Utils.findRequiredViewAsType(source, R.id.vg_root, "field 'vgRoot'", ViewGroup.class);
    target.rvMergeTickets = Utils.findRequiredViewAsType(source, R.id.rv_merge_tickets, "field 'rvMergeTickets'", RecyclerView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.b_confirm_merge, "method 'onConfirmMergeClicked'");
    confirmMergeView = view;
    // DebouncingOnClickListener damps rapid repeat taps, so a quick double tap on confirm does not
    // fire a burst of merge requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onConfirmMergeClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.b_cancel, "method 'onCancelClicked'");
    cancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onCancelClicked();
      }
    });
  }

  @Override
  public void unbind() {
    TicketMergeConfirmationActivity target = this.target;
    // A second call to unbind throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vgRoot = null;
    target.rvMergeTickets = null;
    target.tvTitle = null;

    // Listeners are detached so the button views no longer reference the activity.
    confirmMergeView.setOnClickListener(null);
    confirmMergeView = null;
    cancelView.setOnClickListener(null);
    cancelView = null;
  }
}
