/*
 * Connects the multi-autocomplete field view to its layout. The constructor looks up the label,
 * error text and token holder in the source view by id and assigns them to the target's fields,
 * failing if any is missing or of the wrong type. unbind nulls those fields and the target
 * reference, so a second call throws.
 */
package com.talnero.helpdesk.ui.common.form.fields;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talnero.helpdesk.R;

public class FormMultiAutoCompleteFieldView_ViewBinding implements Unbinder {

  private FormMultiAutoCompleteFieldView target;

  @UiThread
  public FormMultiAutoCompleteFieldView_ViewBinding(FormMultiAutoCompleteFieldView target,
      View source) {
    this.target = target;

    target.tvLabel = Utils.findRequiredViewAsType(source, R.id.label_text, "field 'tvLabel'", TextView.class);
    target.vgMultiAutoCompleteHolder = Utils.findRequiredViewAsType(source, R.id.multi_auto_complete_holder,
        "field 'vgMultiAutoCompleteHolder'", ViewGroup.class);
    target.tvError = Utils.findRequiredViewAsType(source, R.id.error_text, "field 'tvError'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FormMultiAutoCompleteFieldView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvLabel = null;
    target.vgMultiAutoCompleteHolder = null;
    target.tvError = null;
  }
}
