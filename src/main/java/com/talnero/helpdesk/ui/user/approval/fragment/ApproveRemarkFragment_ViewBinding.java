/*
 * Wires the remark dialog's views to its fields and handlers through ButterKnife. Every text
 * change in the remark field goes to onRemarkTextChanged, the submit view calls onSubmitClicked
 * and the skip-and-approve view calls onSkipAndApproveClicked. The constructor fills the target's
 * fields and keeps each view it gave a listener. That lets unbind detach those listeners and clear
 * the fields exactly once, when the fragment's view is destroyed.
 */
package com.talnero.helpdesk.ui.user.approval.fragment;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talnero.helpdesk.R;
import com.heapanalytics.android.internal.HeapInternal;

public class ApproveRemarkFragment_ViewBinding implements Unbinder {
  private ApproveRemarkFragment target;

  /**
   * The views and the watcher are kept so unbind can remove exactly the listeners attached here.
   */
  private View remarkView;
  private TextWatcher remarkWatcher;
  private View submitView;
  private View skipView;

  @UiThread
  public ApproveRemarkFragment_ViewBinding(final ApproveRemarkFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with the given description if the layout lacks the id. A layout
    // change therefore shows up at bind time, not later as a null field.
    view = Utils.findRequiredView(source, R.id.remark, "field 'etRemark' and method 'onRemarkTextChanged'");
    target.etRemark = Utils.castView(view, R.id.remark, "field 'etRemark'", EditText.class);
    remarkView = view;
    // Only onTextChanged is forwarded to the fragment. The other two callbacks are left empty.
    remarkWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        target.onRemarkTextChanged(p0, p1, p2, p3);
      }

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable s) {
      }
    };
    // The watcher added here must be the same instance stored in remarkWatcher, because unbind
    // removes that exact object.
    HeapInternal.instrument_android_widget_TextView_addTextChangedListener((TextView) view, remarkWatcher);
    view = Utils.findRequiredView(source, R.id.submit, "field 'tvSubmit' and method 'onSubmitClicked'");
    target.tvSubmit = Utils.castView(view, R.id.submit, "field 'tvSubmit'", TextView.class);
    submitView = view;
    // DebouncingOnClickListener ignores a click that arrives before its re-enable post has run,
    // which keeps a double tap from submitting twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSubmitClicked();
      }
    });
    // The skip view has no field on the fragment. It is kept here only so unbind can clear its
    // listener.
    view = Utils.findRequiredView(source, R.id.skip_and_approve, "method 'onSkipAndApproveClicked'");
    skipView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSkipAndApproveClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ApproveRemarkFragment target = this.target;
    // A second call throws, because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Once these fields are null, any later use of them by the fragment fails at once instead of
    // touching a destroyed view.
    target.etRemark = null;
    target.tvSubmit = null;

    ((TextView) remarkView).removeTextChangedListener(remarkWatcher);
    remarkWatcher = null;
    remarkView = null;
    submitView.setOnClickListener(null);
    submitView = null;
    skipView.setOnClickListener(null);
    skipView = null;
  }
}
