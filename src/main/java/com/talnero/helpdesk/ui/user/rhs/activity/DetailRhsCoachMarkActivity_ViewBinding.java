/*
 * Connects the view with id root in the coach-mark activity to its onRootViewClicked method, and
 * undoes that on unbind. Clicks pass through a debouncing listener, so taps arriving in quick
 * succession trigger the method only once.
 */
package com.talnero.helpdesk.ui.user.rhs.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talnero.helpdesk.R;

public class DetailRhsCoachMarkActivity_ViewBinding implements Unbinder {
  private DetailRhsCoachMarkActivity target;

  private View rootView;

  @UiThread public DetailRhsCoachMarkActivity_ViewBinding(DetailRhsCoachMarkActivity target,
      View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.root, "method 'onRootViewClicked'");
    rootView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onRootViewClicked();
      }
    });
  }

  @Override @CallSuper public void unbind() {
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    // The root view is kept only so its listener can be removed here. A second unbind throws
    // before it reaches this line.
    rootView.setOnClickListener(null);
    rootView = null;
  }
}
