/*
 * Finds the label, date-time container, date, time and error views of a FormDateTimeFieldView
 * inside the source view and stores them in its fields. unbind releases them and can run only once
 * per binding.
 */
package com.talnero.helpdesk.ui.common.form.fields;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.talnero.helpdesk.R;

public class FormDateTimeFieldView_ViewBinding implements Unbinder {
  private FormDateTimeFieldView target;

  @UiThread
  public FormDateTimeFieldView_ViewBinding(FormDateTimeFieldView target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing from the source view or the view found there is not
    // of the given type. The quoted field name is used in that error message.
    target.tvLabel = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.label_text, "field 'tvLabel'", TextView.class);
    target.vgDateTime = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.date_time, "field 'vgDateTime'", ViewGroup.class);
    target.tvDate = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.date, "field 'tvDate'", TextView.class);
    target.tvTime = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.time, "field 'tvTime'", TextView.class);
    target.tvError = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.error_text, "field 'tvError'", TextView.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    FormDateTimeFieldView target = this.target;
    // The target is cleared before the fields, so a repeated unbind is detected and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvLabel = null;
    target.vgDateTime = null;
    target.tvDate = null;
    target.tvTime = null;
    target.tvError = null;
  }
}
