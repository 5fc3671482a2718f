/*
 * Accepts a field value made only of ASCII digits whose int value is above zero. An empty value
 * passes only when the field is not both required and editable.
 */
package validation;

import android.text.TextUtils;

import app.form.FormFieldViewModel;

import filter.ItemPredicate;

public class PositiveIntegerValidator implements ItemPredicate {

    private boolean isPositiveInteger(String value) {
        try {
            // "007" passes as 7; "0" fails the > 0 check; "-3" and "+5" fail the pattern.
            return value.matches("^\\d+$") && Integer.parseInt(value) > 0;
        } catch (NumberFormatException e) {
            // Digits beyond the int range
            return false;
        }
    }

    @Override
    public boolean test(FormFieldViewModel viewModel) {
        if (viewModel.isRequiredAndEditable()) {
            return !TextUtils.isEmpty(viewModel.getValue()) && isPositiveInteger(viewModel.getValue());
        } else {
            return TextUtils.isEmpty(viewModel.getValue()) || isPositiveInteger(viewModel.getValue());
        }
    }
}
