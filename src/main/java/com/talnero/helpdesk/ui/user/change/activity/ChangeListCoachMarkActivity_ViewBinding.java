/*
 * Connects a ChangeListCoachMarkActivity to its layout. The two text views are stored in the
 * activity, and the root view gets a debounced click listener that calls onRootViewClicked. unbind
 * clears the text fields, detaches that listener and may run only once.
 */
package com.talnero.helpdesk.ui.user.change.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talnero.helpdesk.R;

public class ChangeListCoachMarkActivity_ViewBinding implements Unbinder {
  private ChangeListCoachMarkActivity target;

  /**
   * The root view has no field in the activity, so this reference is the only way unbind can reach
   * it to remove the listener.
   */
  private View viewRoot;

  @UiThread
  public ChangeListCoachMarkActivity_ViewBinding(final ChangeListCoachMarkActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.tvMessage = Utils.findRequiredViewAsType(source, R.id.tvMessage, "field 'tvMessage'", TextView.class);
    view = Utils.findRequiredView(source, R.id.root, "method 'onRootViewClicked'");
    viewRoot = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onRootViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ChangeListCoachMarkActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvMessage = null;

    viewRoot.setOnClickListener(null);
    viewRoot = null;
  }
}
