/*
 * Validates integer text, which may be empty only when the field is not required-and-editable.
 */
package talnero.form.state;

import android.text.TextUtils;

import app.form.FormFieldViewModel;

import filter.ItemPredicate;

public class IntegerFieldValidator implements ItemPredicate {

  @Override
  public boolean test(FormFieldViewModel fieldViewModel) {
    // An optional leading minus, then digits: "-42" passes, while "4.0", "+7" and " 7" fail.
    return fieldViewModel.isRequiredAndEditable() ? !TextUtils.isEmpty(fieldViewModel.getValue()) && fieldViewModel.getValue().matches("^\\-?(\\d+)$") : TextUtils.isEmpty
        (fieldViewModel.getValue()) || fieldViewModel.getValue().matches("^\\-?(\\d+)$");

  }
}
