/*
 * Form field predicate for numeric, time-like or decimal text; empty text is accepted only when
 * the field is not both required and editable.
 */
package app.validation2;

import android.text.TextUtils;

import app.form.FormFieldViewModel;
import filter.ItemPredicate;

public class NumericInputValidator implements ItemPredicate {

	@Override
	public boolean test(FormFieldViewModel formFieldViewModel) {
		// Empty text fails when the field is required and passes otherwise; in either case "1:5"
		// and "2.5" pass, while "1:7" and "2." fail.
		if (formFieldViewModel.isRequiredAndEditable()) {
			return !TextUtils.isEmpty(formFieldViewModel.getValue()) && isValidInput(formFieldViewModel.getValue());
		} else {
			return TextUtils.isEmpty(formFieldViewModel.getValue()) || isValidInput(formFieldViewModel.getValue());
		}
	}

	// Accepts plain digits, "h:m" / "h:mm" time values or decimals.
	private boolean isValidInput(String input) {
		return input.matches("^((\\d*)|(\\d*\\:[0-5])|(\\d*\\:[0-5][0-9]))$") || input.matches("^((\\d*)|(\\d*\\.\\d+))$");
	}
}
