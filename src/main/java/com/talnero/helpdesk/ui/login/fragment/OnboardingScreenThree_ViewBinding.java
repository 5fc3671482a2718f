/*
 * Connects OnboardingScreenThree's finish button to both its finishButton field and its
 * startNextActivity click handler. unbind undoes both and can run only once.
 */
package com.talnero.helpdesk.ui.login.fragment;

import android.view.View;
import android.widget.Button;

import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.talnero.helpdesk.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class OnboardingScreenThree_ViewBinding implements Unbinder {
  private OnboardingScreenThree target;

  private View finishButtonView;

  @UiThread
  public OnboardingScreenThree_ViewBinding(final OnboardingScreenThree target, View source) {
    this.target = target;

    View view;
    // One lookup serves both the field and the click handler. castView then checks that the found
    // view is a Button.
    view = Utils.findRequiredView(source, R.id.btn_finish, "field 'finishButton' and method 'startNextActivity'");
    target.finishButton = Utils.castView(view, R.id.btn_finish, "field 'finishButton'", Button.class);
    finishButtonView = view;
    // Debounced, so a rapid double tap calls startNextActivity only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.startNextActivity();
      }
    });
  }

  @Override
  public void unbind() {
    OnboardingScreenThree target = this.target;
    // Throws on a second unbind, since target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.finishButton = null;

    finishButtonView.setOnClickListener(null);
    finishButtonView = null;
  }
}
