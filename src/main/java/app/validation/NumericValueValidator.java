/*
 * Accepts only digit strings, and allows an empty value when the field is optional.
 */
package app.validation;

import android.text.TextUtils;

import app.form.FormFieldViewModel;

import filter.ItemPredicate;

public class NumericValueValidator implements ItemPredicate {
    @Override
    public boolean test(FormFieldViewModel entry) {
       // "12" passes either way. "" fails when the field is required and editable but passes
       // otherwise. "-3" and "1.5" always fail.
       return entry.isRequiredAndEditable()
               ? !TextUtils.isEmpty(entry.getValue()) && entry.getValue().matches("^\\d+$")
               : TextUtils.isEmpty(entry.getValue()) || entry.getValue().matches("^\\d+$");
    }
}
