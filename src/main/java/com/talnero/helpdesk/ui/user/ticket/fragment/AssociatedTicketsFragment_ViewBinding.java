/*
 * Looks up six views of AssociatedTicketsFragment by id and assigns them to its fields: the root,
 * the ticket list, the empty-view container, the progress bar and the filter label and layout;
 * unbind sets each back to null. No click listeners are attached, so unbind has nothing to detach.
 */
package com.talnero.helpdesk.ui.user.ticket.fragment;

import static butterknife.internal.Utils.findRequiredView;
import static butterknife.internal.Utils.findRequiredViewAsType;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.talnero.helpdesk.R;
import com.talnero.helpdesk.ui.common.view.FSRecyclerView;

public final class AssociatedTicketsFragment_ViewBinding implements Unbinder {
  private AssociatedTicketsFragment target;

  @UiThread
  public AssociatedTicketsFragment_ViewBinding(AssociatedTicketsFragment target, View source) {
    this.target = target;

    // vgRoot is fetched untyped, so any View class satisfies it, while the other five fields are
    // checked against their declared classes.
    target.vgRoot = findRequiredView(source, R.id.vg_root, "field 'vgRoot'");
    target.rvAssociatedTickets = findRequiredViewAsType(source, R.id.rv_associated_tickets, "field 'rvAssociatedTickets'", FSRecyclerView.class);
    target.vgEmptyViewContainer = findRequiredViewAsType(source, R.id.vg_empty_view_container, "field 'vgEmptyViewContainer'", ViewGroup.class);
    target.pbProgress = findRequiredViewAsType(source, R.id.pb_progress, "field 'pbProgress'", ProgressBar.class);
    target.tvFilterName = findRequiredViewAsType(source, R.id.tv_filter_name, "field 'tvFilterName'", TextView.class);
    target.vgFilterLayout = findRequiredViewAsType(source, R.id.vg_filter_layout, "field 'vgFilterLayout'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    AssociatedTicketsFragment target = this.target;
    // Throws on a second call because the first call clears target before touching the fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vgRoot = null;
    target.rvAssociatedTickets = null;
    target.vgEmptyViewContainer = null;
    target.pbProgress = null;
    target.tvFilterName = null;
    target.vgFilterLayout = null;
  }
}
