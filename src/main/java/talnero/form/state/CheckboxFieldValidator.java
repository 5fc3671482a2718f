/*
 * Validates a checkbox field, which must be ticked when it is required and editable.
 */
package talnero.form.state;

import android.text.TextUtils;

import app.form.FormFieldViewModel;

import filter.ItemPredicate;

public class CheckboxFieldValidator implements ItemPredicate {

  @Override
  public boolean test(FormFieldViewModel fieldViewModel) {
    // Boolean.parseBoolean accepts only "true", ignoring case; any other text fails.
    return !fieldViewModel.isRequiredAndEditable() || !TextUtils.isEmpty(fieldViewModel.getValue()) && Boolean.parseBoolean(fieldViewModel.getValue());

  }
}
