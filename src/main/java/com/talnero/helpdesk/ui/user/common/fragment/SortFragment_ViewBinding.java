/*
 * Wires the layout's cancel button to SortFragment.onCancelClicked through a debouncing click
 * listener; unbind() later removes that listener and releases the fragment, and can run only once.
 */
package com.talnero.helpdesk.ui.user.common.fragment;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.talnero.helpdesk.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public final class SortFragment_ViewBinding implements Unbinder {
  private SortFragment target;

  private View cancelView;

  @UiThread
  public SortFragment_ViewBinding(final SortFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.button_cancel, "method 'onCancelClicked'");
    cancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onCancelClicked();
      }
    });
  }

  @Override
  public void unbind() {
    // A second unbind finds target already null and fails fast here instead of touching the
    // cleared listener.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    cancelView.setOnClickListener(null);
    cancelView = null;
  }
}
