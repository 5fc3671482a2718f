/*
 * Validates decimal text, which may be empty only when the field is not required-and-editable.
 */
package talnero.form.state;

import android.text.TextUtils;

import app.form.FormFieldViewModel;

import filter.ItemPredicate;

public class DecimalFieldValidator implements ItemPredicate {

  @Override
  public boolean test(FormFieldViewModel fieldViewModel) {
    // The pattern accepts "-3", ".5" and "2.75", and rejects "5.", "+1" and "1e3".
    return fieldViewModel.isRequiredAndEditable() ? !TextUtils.isEmpty(fieldViewModel.getValue()) && fieldViewModel.getValue().matches("^\\-?(\\d+|\\d*\\.\\d+)$") : TextUtils.isEmpty
        (fieldViewModel.getValue()) || fieldViewModel.getValue().matches("^\\-?(\\d+|\\d*\\.\\d+)$");

  }
}
