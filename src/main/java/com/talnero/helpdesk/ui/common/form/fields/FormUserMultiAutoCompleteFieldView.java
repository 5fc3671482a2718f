/*
 * Abstract multi-select field for users that adds only a model type check and a user token text
 * view on top of MultiSelectFormFieldView.
 */
package com.talnero.helpdesk.ui.common.form.fields;

import android.content.Context;
import android.view.LayoutInflater;

import com.talnero.helpdesk.R;

import app.form.FormFieldViewModel;
import app.form.MultiSelectFieldViewModel;

import com.talnero.helpdesk.ui.common.view.FSUserTokenCompleteTextView;
import com.tokenautocomplete.TokenCompleteTextView;

public abstract class FormUserMultiAutoCompleteFieldView extends MultiSelectFormFieldView {

    public FormUserMultiAutoCompleteFieldView(Context context, FormFieldViewModel model, String tagName) {
        super(context, model, tagName);
    }

    @Override
    protected void validateModel() {
        // Any model other than a MultiSelectFieldViewModel throws ClassCastException here.
        if (!(this.model instanceof MultiSelectFieldViewModel)) {
            throw new ClassCastException("To construct FormUserMultiAutoCompleteFieldView field, you need to pass FormUserMultiAutoCompleteFieldViewModel");
        }
        this.model3 = (MultiSelectFieldViewModel) this.model;
    }

    @Override
    public TokenCompleteTextView getMultiCompleteTextView() {
        // Each call inflates a new view; passing false keeps it unattached, so contentLayout
        // supplies the layout params and the caller adds the view.
        return (FSUserTokenCompleteTextView) LayoutInflater.from(getContext()).inflate(R.layout.include_multi_select_user_edittext, binding.contentLayout, false);
    }

}
