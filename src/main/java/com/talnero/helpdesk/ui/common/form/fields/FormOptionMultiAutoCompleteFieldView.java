/*
 * Supplies a multi-select form field whose input is a token auto-complete widget. It accepts
 * either of two auto-complete view models and inflates the bulleted token layout as the text view.
 * validateModel stores the accepted model in model3 and rejects any other model type with a
 * ClassCastException, so construction fails at once on a mismatched model.
 */
package com.talnero.helpdesk.ui.common.form.fields;

import android.content.Context;
import android.view.LayoutInflater;

import com.talnero.helpdesk.R;
import com.talnero.helpdesk.ui.common.view.FSOptionTokenCompleteTextView;
import com.tokenautocomplete.TokenCompleteTextView;

import app.form.FormFieldViewModel;
import app.form.MultiAutoCompleteSetFieldViewModel;
import app.form.MultiAutoCompleteTextFieldViewModel;

/**
 * View that represents a FormField that will display a token auto-complete text view.
 */
public abstract class FormOptionMultiAutoCompleteFieldView extends MultiSelectFormFieldView {
    public FormOptionMultiAutoCompleteFieldView(Context context, FormFieldViewModel model, String headerText) {
        super(context, model, headerText);
    }

    @Override
    protected void validateModel() {
        if (model instanceof MultiAutoCompleteTextFieldViewModel) {
            model3 = (MultiAutoCompleteTextFieldViewModel) model;
        } else if (model instanceof MultiAutoCompleteSetFieldViewModel) {
            model3 = (MultiAutoCompleteSetFieldViewModel) model;
        } else {
            throw new ClassCastException("To construct FormOptionMultiAutoCompleteFieldView field, you need to pass FormOptionDropDownFieldViewModel or FormSearchableLookupAutoCompleteFieldViewModel");
        }
    }

    @Override
    public TokenCompleteTextView getMultiCompleteTextView() {
        // Each call inflates a fresh widget, using contentLayout only for layout params since
        // attachToRoot is false, so the caller must add it. The cast assumes the layout's root is
        // an FSOptionTokenCompleteTextView.
        return (FSOptionTokenCompleteTextView) LayoutInflater.from(getContext()).inflate(R.layout.layout_bulletpointed_token_autocomplete_widget, binding.contentLayout, false);
    }
}
