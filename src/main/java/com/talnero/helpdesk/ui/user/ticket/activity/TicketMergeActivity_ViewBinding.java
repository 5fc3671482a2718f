/*
 * Generated ButterKnife binding for the merge screen: it fills four view fields and attaches click
 * listeners that call onMergeTicketsClicked and onCancelClicked on the activity. Each lookup
 * throws if its view is missing or has the wrong type. The merge and cancel views are kept so that
 * unbind can remove their listeners, and a second unbind throws.
 */
package com.talnero.helpdesk.ui.user.ticket.activity;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talnero.helpdesk.R;

public class TicketMergeActivity_ViewBinding implements Unbinder {
  private TicketMergeActivity target;

  private View bMergeTicketsView;

  private View cancelView;

  @UiThread
  public TicketMergeActivity_ViewBinding(final TicketMergeActivity target, View source) {
    this.target = target;

    View view;
    target.vgRoot = (ViewGroup) Utils.findRequiredViewAsType(source, R.id.vg_Root, "field 'vgRoot'", ViewGroup.class);
    target.rvMergeTickets = (RecyclerView) Utils.findRequiredViewAsType(source, R.id.rv_merge_ticket_list, "field 'rvMergeTickets'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.b_merge_tickets, "field 'bMergeTickets' and method 'onMergeTicketsClicked'");
    target.bMergeTickets = (Button) Utils.castView(view, R.id.b_merge_tickets, "field 'bMergeTickets'", Button.class);
    bMergeTicketsView = view;
    // ButterKnife's debouncing listener filters rapid repeated taps, so a quick double tap does
    // not call the merge handler twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onMergeTicketsClicked();
      }
    });
    target.tvTitle = (TextView) Utils.findRequiredViewAsType(source, R.id.tv__title, "field 'tvTitle'", TextView.class);
    // The cancel button has no field in the activity; only its click handler is bound, and
    // cancelView keeps the view so it can be unbound.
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
    TicketMergeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vgRoot = null;
    target.rvMergeTickets = null;
    target.bMergeTickets = null;
    target.tvTitle = null;

    // Removing the listeners drops the anonymous classes' references to the activity once the
    // screen is unbound.
    bMergeTicketsView.setOnClickListener(null);
    bMergeTicketsView = null;
    cancelView.setOnClickListener(null);
    cancelView = null;
  }
}
