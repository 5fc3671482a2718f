/*
 * Wires the two section holder views of FormDynamicFieldView from the inflated layout by id, in
 * ButterKnife's binder form, and clears them again on unbind.
 */
package com.talnero.helpdesk.ui.common.form.fields;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.talnero.helpdesk.R;

import butterknife.internal.Utils;

public class FormDynamicFieldView_ViewBinding implements Unbinder {

    private FormDynamicFieldView target;


    @UiThread
    public FormDynamicFieldView_ViewBinding(FormDynamicFieldView target, View source) {
        this.target = target;

        // findRequiredViewAsType fails when the id is missing or the view is not a ViewGroup; the
        // quoted field name is used in that failure message.
        target.vgParentFieldHolder = (ViewGroup) Utils.findRequiredViewAsType(source, R.id.vg_parent_field_holder, "field 'vgParentFieldHolder'", ViewGroup.class);
        target.vgSectionFieldHolder = (ViewGroup) Utils.findRequiredViewAsType(source, R.id.vg_section_field_holder, "field 'vgSectionFieldHolder'", ViewGroup.class);
    }

    @Override
    public void unbind() {
        FormDynamicFieldView target = this.target;
        // A second unbind call throws, since target is nulled on the first.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.vgParentFieldHolder = null;
        target.vgSectionFieldHolder = null;
    }

}
