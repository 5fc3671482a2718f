/*
 * Connects the nested field view to its layout. The constructor looks up the three level holders
 * in the source view by id and assigns them to the target's fields, failing if any is missing or
 * is not a ViewGroup. unbind nulls those fields and the target reference, so a second call throws.
 */
package com.talnero.helpdesk.ui.common.form.fields;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talnero.helpdesk.R;

public class FormNestedFieldView_ViewBinding implements Unbinder {

  private FormNestedFieldView target;

  @UiThread
  public FormNestedFieldView_ViewBinding(FormNestedFieldView target, View source) {
    this.target = target;

    target.vgLevel1FieldHolder = Utils.findRequiredViewAsType(source, R.id.level1_field_holder,
        "field 'vgLevel1FieldHolder'", ViewGroup.class);
    target.vgLevel2FieldHolder = Utils.findRequiredViewAsType(source, R.id.level2_field_holder,
        "field 'vgLevel2FieldHolder'", ViewGroup.class);
    target.vgLevel3FieldHolder = Utils.findRequiredViewAsType(source, R.id.level3_field_holder,
        "field 'vgLevel3FieldHolder'", ViewGroup.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    FormNestedFieldView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vgLevel1FieldHolder = null;
    target.vgLevel2FieldHolder = null;
    target.vgLevel3FieldHolder = null;
  }
}
