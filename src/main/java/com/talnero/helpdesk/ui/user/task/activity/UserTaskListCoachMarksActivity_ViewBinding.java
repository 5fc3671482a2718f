/*
 * Attaches a debounced click listener to the vg_root view of UserTaskListCoachMarksActivity that
 * calls onRootViewClicked. unbind removes that listener and can run only once.
 */
package com.talnero.helpdesk.ui.user.task.activity;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talnero.helpdesk.R;

public class UserTaskListCoachMarksActivity_ViewBinding implements Unbinder {
  private UserTaskListCoachMarksActivity target;

  private View view2131297411;

  @UiThread
  public UserTaskListCoachMarksActivity_ViewBinding(final UserTaskListCoachMarksActivity target,
      View source) {
    this.target = target;

    View view;
    // The root view must exist in the layout, or the lookup throws naming the method.
    view = Utils.findRequiredView(source, R.id.vg_root, "method 'onRootViewClicked'");
    view2131297411 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRootViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    UserTaskListCoachMarksActivity target = this.target;
    // A second unbind throws, because target is cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Detaches the listener so the root view no longer references the activity.
    view2131297411.setOnClickListener(null);
    view2131297411 = null;
  }
}
