/*
 * Base for form field views: holds the field's model and module string, and forwards value and
 * focus changes to at most one listener of each kind. Subclasses call notifyValueChanged and
 * notifyFocusChanged; bindModel swaps in a new model and then calls the subclass's onModelUpdated
 * hook to redraw.
 */
package com.talnero.helpdesk.ui.common.form.fields;

import android.content.Context;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;

import app.form.FormFieldViewModel;

public abstract class FormFieldView extends FrameLayout {

    protected FormFieldViewModel model;

    protected ValueChangeListener valueChangeListener;
    protected FocusChangeListener focusChangeListener;
    protected String module;

    public FormFieldView(Context context, FormFieldViewModel model,String module) {
        super(context);
        this.model = model;
        this.module = module;
    }


    /**
     * Does nothing when no listener is set; the same holds for notifyValueChanged.
     */
    protected void notifyFocusChanged(boolean focused) {
        if (focusChangeListener != null) {
            focusChangeListener.onFocusChanged(focused, model);
        }
    }

    public FormFieldViewModel getFormFieldModel(){
        return this.model;
    }
    public String getModule(){
        return module;
    }

    protected void notifyValueChanged() {
        if (valueChangeListener != null) {
            valueChangeListener.onValueChanged(model);
        }
    }

    public abstract void setError(@Nullable String error);

    public void setOnFormFieldFocusChangeListener(FocusChangeListener listener) {
        this.focusChangeListener = listener;
    }

    public void setOnFormFieldValueChangeListener(ValueChangeListener listener) {
        this.valueChangeListener = listener;
    }

    protected abstract void onModelUpdated(FormFieldViewModel model);

    /**
     * The field is set before the hook runs, so onModelUpdated sees the new model through both its
     * argument and the model field.
     */
    public void bindModel(FormFieldViewModel model) {
        this.model = model;
        onModelUpdated(model);
    }

    public interface FocusChangeListener {
        void onFocusChanged(boolean focused, FormFieldViewModel model);
    }

    public interface ValueChangeListener {
        void onValueChanged(FormFieldViewModel model);
    }

    /**
     * Marker sub-interfaces; they add no methods.
     */
    public interface OnFormFieldFocusChangeListener extends FocusChangeListener {
    }

    public interface OnFormFieldValueChangeListener extends ValueChangeListener {
    }



}
