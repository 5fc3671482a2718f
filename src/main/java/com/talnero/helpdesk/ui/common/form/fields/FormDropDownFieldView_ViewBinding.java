/*
 * Binds the label, drop-down and error text views of a FormDropDownFieldView from the source view
 * into its fields. unbind sets those fields back to null and can run only once.
 */
package com.talnero.helpdesk.ui.common.form.fields;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.talnero.helpdesk.R;

public class FormDropDownFieldView_ViewBinding implements Unbinder {
  private FormDropDownFieldView target;

  @UiThread
  public FormDropDownFieldView_ViewBinding(FormDropDownFieldView target, View source) {
    this.target = target;

    target.tvLabel = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.label_text, "field 'tvLabel'", TextView.class);
    target.tvDropdown = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.dropdown, "field 'tvDropdown'", TextView.class);
    target.tvError = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.error_text, "field 'tvError'", TextView.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    FormDropDownFieldView target = this.target;
    // Nulling target first means any later unbind call reaches this check and throws instead of
    // clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvLabel = null;
    target.tvDropdown = null;
    target.tvError = null;
  }
}
