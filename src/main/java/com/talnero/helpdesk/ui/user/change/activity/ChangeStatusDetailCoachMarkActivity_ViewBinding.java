/*
 * Binds a ChangeStatusDetailCoachMarkActivity to its layout. The toolbar, banner list and two text
 * views are assigned to the activity's fields, and the root view gets a debounced listener that
 * calls onRootViewClicked. unbind nulls those four fields and detaches the listener. A second call
 * throws IllegalStateException.
 */
package com.talnero.helpdesk.ui.user.change.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talnero.helpdesk.R;
import com.talnero.helpdesk.ui.common.view.FSRecyclerView;

public class ChangeStatusDetailCoachMarkActivity_ViewBinding implements Unbinder {
  private ChangeStatusDetailCoachMarkActivity target;

  private View viewRoot;

  @UiThread
  public ChangeStatusDetailCoachMarkActivity_ViewBinding(final ChangeStatusDetailCoachMarkActivity target,
      View source) {
    this.target = target;

    View view;
    // Any id missing from source, or a view of the wrong type, makes these lookups throw with the
    // field name in the message.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.rvStatusBanner = Utils.findRequiredViewAsType(source, R.id.rv_statusBanner, "field 'rvStatusBanner'", FSRecyclerView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.tvMessage = Utils.findRequiredViewAsType(source, R.id.tvMessage, "field 'tvMessage'", TextView.class);
    // The root view is bound only for its click, so its reference is kept in viewRoot rather than
    // in the activity.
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
    ChangeStatusDetailCoachMarkActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.rvStatusBanner = null;
    target.tvTitle = null;
    target.tvMessage = null;

    // Removing the listener drops the anonymous listener's hold on the activity, which the nulled
    // fields alone would not release.
    viewRoot.setOnClickListener(null);
    viewRoot = null;
  }
}
