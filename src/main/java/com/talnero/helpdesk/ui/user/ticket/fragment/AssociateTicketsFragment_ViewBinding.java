/*
 * Wires AssociateTicketsFragment to its layout: the constructor looks up eight views by id, stores
 * them in the fragment's fields, and forwards clicks on the cancel and associate buttons to the
 * fragment's handler methods. The two clickable views are also kept in fields of this class, so
 * unbind can still detach their listeners after it has nulled the fragment's fields. Each lookup
 * throws if its id is missing, and unbind may run only once.
 */
package com.talnero.helpdesk.ui.user.ticket.fragment;

import static butterknife.internal.Utils.castView;
import static butterknife.internal.Utils.findRequiredView;
import static butterknife.internal.Utils.findRequiredViewAsType;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;

import butterknife.Unbinder;

import com.talnero.helpdesk.R;
import com.talnero.helpdesk.ui.common.view.FSRecyclerView;

public final class AssociateTicketsFragment_ViewBinding implements Unbinder {
  private AssociateTicketsFragment target;

  /**
   * Held apart from target.cancel because unbind nulls that field first yet still needs this view
   * to remove its listener.
   */
  private View cancelView;

  private View associateTicketsView;

  @UiThread
  public AssociateTicketsFragment_ViewBinding(final AssociateTicketsFragment target, View source) {
    this.target = target;

    View view;
    target.vgRoot = findRequiredViewAsType(source, R.id.vg_root, "field 'vgRoot'", ViewGroup.class);
    target.title = findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    // The view serves as both field and click source, so it is fetched untyped once and then cast,
    // instead of being looked up twice.
    view = findRequiredView(source, R.id.btn_cancel, "field 'cancel' and method 'onCancelClicked'");
    target.cancel = castView(view, R.id.btn_cancel, "field 'cancel'", TextView.class);
    cancelView = view;
    // DebouncingOnClickListener ignores clicks that follow too closely on one another, so a quick
    // double tap does not call onCancelClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onCancelClicked();
      }
    });
    target.rvTickets = findRequiredViewAsType(source, R.id.rv_list, "field 'rvTickets'", FSRecyclerView.class);
    target.vgEmptyViewContainer = findRequiredViewAsType(source, R.id.vg_empty_view_container, "field 'vgEmptyViewContainer'", ViewGroup.class);
    view = findRequiredView(source, R.id.btn_associate_tickets, "field 'bAssociateTickets' and method 'onAssociateTicketsClicked'");
    target.bAssociateTickets = castView(view, R.id.btn_associate_tickets, "field 'bAssociateTickets'", Button.class);
    associateTicketsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onAssociateTicketsClicked();
      }
    });
    target.pbProgress = findRequiredViewAsType(source, R.id.pb_progress, "field 'pbProgress'", ProgressBar.class);
    target.searchEt = findRequiredViewAsType(source, R.id.et_search, "field 'searchEt'", EditText.class);
  }

  @Override
  public void unbind() {
    AssociateTicketsFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vgRoot = null;
    target.title = null;
    target.cancel = null;
    target.rvTickets = null;
    target.vgEmptyViewContainer = null;
    target.bAssociateTickets = null;
    target.pbProgress = null;
    target.searchEt = null;

    // Removing the listeners releases the anonymous handlers, each of which holds a reference to
    // the fragment.
    cancelView.setOnClickListener(null);
    cancelView = null;
    associateTicketsView.setOnClickListener(null);
    associateTicketsView = null;
  }
}
