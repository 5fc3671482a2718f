/*
 * Passes a field unless it is required and editable with empty or null text; any non-empty text,
 * even spaces, counts as filled.
 */
package talnero.form.state;

import android.text.TextUtils;

import app.form.FormFieldViewModel;

import filter.ItemPredicate;

public class RequiredFieldValidator implements ItemPredicate {

  @Override
  public boolean test(FormFieldViewModel fieldViewModel) {
    return fieldViewModel.isRequiredAndEditable() ? !TextUtils.isEmpty(fieldViewModel.getValue()) : true;
  }
}
