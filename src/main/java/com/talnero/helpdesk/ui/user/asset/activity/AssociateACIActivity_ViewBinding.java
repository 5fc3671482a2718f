/*
 * Wires an AssociateACIActivity to its layout. The constructor looks up each required view under
 * the source view and stores it in the activity's fields. It also attaches click listeners to the
 * CI type container and the associate button, which call the activity's handlers. unbind reverses
 * this once, nulling the fields and detaching both listeners; a second call throws.
 */
package com.talnero.helpdesk.ui.user.asset.activity;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talnero.helpdesk.R;
import com.talnero.helpdesk.ui.common.view.FSRecyclerView;

public class AssociateACIActivity_ViewBinding implements Unbinder {
  private AssociateACIActivity target;

  /**
   * Kept so unbind can remove the click listener from the exact view it was set on, after the
   * activity's own field for that view has been nulled.
   */
  private View viewCITypeContainer;

  private View viewAssociateACI;

  @UiThread
  public AssociateACIActivity_ViewBinding(final AssociateACIActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws IllegalStateException naming the field if the id is absent from source or
    // the view has the wrong type. A layout missing any of these views therefore fails at bind
    // time, not on first use.
    target.vgRoot = Utils.findRequiredViewAsType(source, R.id.root, "field 'vgRoot'", ViewGroup.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    // Fetched as a plain View first because it backs both a field and a click handler; castView
    // then checks that it is a ViewGroup.
    view = Utils.findRequiredView(source, R.id.ci_type_container, "field 'vgCITypeContainer' and method 'onCITypeContainerClicked'");
    target.vgCITypeContainer = Utils.castView(view, R.id.ci_type_container, "field 'vgCITypeContainer'", ViewGroup.class);
    viewCITypeContainer = view;
    // The debouncing listener drops a tap that arrives before the previous tap has been released,
    // so a quick double tap does not call the handler twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onCITypeContainerClicked();
      }
    });
    target.tvCIType = Utils.findRequiredViewAsType(source, R.id.ci_type, "field 'tvCIType'", TextView.class);
    target.rvCIItems = Utils.findRequiredViewAsType(source, R.id.ci_items, "field 'rvCIItems'", FSRecyclerView.class);
    target.vgEmptyViewContainer = Utils.findRequiredViewAsType(source, R.id.empty_view_container, "field 'vgEmptyViewContainer'", ViewGroup.class);
    view = Utils.findRequiredView(source, R.id.associate_a_ci, "field 'bAssociateACI' and method 'onAssociateACIClicked'");
    target.bAssociateACI = Utils.castView(view, R.id.associate_a_ci, "field 'bAssociateACI'", Button.class);
    viewAssociateACI = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onAssociateACIClicked();
      }
    });
    target.pbProgress = Utils.findRequiredViewAsType(source, R.id.progress, "field 'pbProgress'", ProgressBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AssociateACIActivity target = this.target;
    // A null target means unbind already ran, so a repeat call fails fast here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vgRoot = null;
    target.toolbar = null;
    target.vgCITypeContainer = null;
    target.tvCIType = null;
    target.rvCIItems = null;
    target.vgEmptyViewContainer = null;
    target.bAssociateACI = null;
    target.pbProgress = null;

    // Detaching the listener drops the anonymous class's reference to the activity, so this view
    // no longer keeps the activity reachable.
    viewCITypeContainer.setOnClickListener(null);
    viewCITypeContainer = null;
    viewAssociateACI.setOnClickListener(null);
    viewAssociateACI = null;
  }
}
