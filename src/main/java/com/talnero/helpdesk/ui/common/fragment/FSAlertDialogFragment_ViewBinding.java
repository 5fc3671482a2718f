/*
 * Binds FSAlertDialogFragment's title, message and two button views from its layout and routes
 * button clicks to onPositiveButtonClicked and onNegativeButtonClicked. The button views are kept
 * in fields so unbind can detach their click listeners as well as null the fragment's fields.
 */
package com.talnero.helpdesk.ui.common.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talnero.helpdesk.R;

public class FSAlertDialogFragment_ViewBinding implements Unbinder {
  private FSAlertDialogFragment target;

  private View positiveButtonView;
  private View negativeButtonView;

  @UiThread
  public FSAlertDialogFragment_ViewBinding(final FSAlertDialogFragment target, View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'tvTitle'", TextView.class);
    target.tvMessage = Utils.findRequiredViewAsType(source, R.id.message, "field 'tvMessage'", TextView.class);

    View view;
    // The button is found once as a plain View so the same object both fills tvPositiveButton
    // after the cast and receives the click listener.
    view = Utils.findRequiredView(source, R.id.positiveButton, "field 'tvPositiveButton' and method 'onPositiveButtonClicked'");
    target.tvPositiveButton = Utils.castView(view, R.id.positiveButton, "field 'tvPositiveButton'", TextView.class);
    positiveButtonView = view;
    // ButterKnife's DebouncingOnClickListener drops further clicks that arrive before it
    // re-enables itself, so a quick double tap calls the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onPositiveButtonClicked(view);
      }
    });

    view = Utils.findRequiredView(source, R.id.negativeButton, "field 'tvNegativeButton' and method 'onNegativeButtonClicked'");
    target.tvNegativeButton = Utils.castView(view, R.id.negativeButton, "field 'tvNegativeButton'", TextView.class);
    negativeButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onNegativeButtonClicked(view);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    FSAlertDialogFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvMessage = null;
    target.tvPositiveButton = null;
    target.tvNegativeButton = null;

    // Removing the listeners stops the button views from keeping the fragment reachable through
    // the anonymous classes that capture target.
    positiveButtonView.setOnClickListener(null);
    positiveButtonView = null;
    negativeButtonView.setOnClickListener(null);
    negativeButtonView = null;
  }
}
