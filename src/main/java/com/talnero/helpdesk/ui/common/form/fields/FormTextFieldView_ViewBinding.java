/*
 * Copies a FormTextFieldView's label, text input and error views out of an inflated layout into
 * its fields, and clears them on unbind. Each lookup is by id and expected type, and ButterKnife's
 * Utils throws when a view is missing or has another type.
 */
package com.talnero.helpdesk.ui.common.form.fields;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talnero.helpdesk.R;

public class FormTextFieldView_ViewBinding implements Unbinder {
  private FormTextFieldView target;

  @UiThread
  public FormTextFieldView_ViewBinding(FormTextFieldView target, View source) {
    this.target = target;

    target.tvLabel = Utils.findRequiredViewAsType(source, R.id.label_text, "field 'tvLabel'", TextView.class);
    target.etText = Utils.findRequiredViewAsType(source, R.id.etText, "field 'etText'", EditText.class);
    target.tvError = Utils.findRequiredViewAsType(source, R.id.error_text, "field 'tvError'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FormTextFieldView target = this.target;
    // Because target is nulled just below, a second unbind on the same binding throws instead of
    // running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvLabel = null;
    target.etText = null;
    target.tvError = null;
  }
}
