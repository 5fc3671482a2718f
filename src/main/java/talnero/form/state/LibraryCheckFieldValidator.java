/*
 * Validates a field's text with FormFieldMapper.isValidEmail, allowing empty text only when the
 * field is not required-and-editable.
 */
package talnero.form.state;

import android.text.TextUtils;

import app.form.FormFieldViewModel;

import app.formfield.FormFieldMapper;

import filter.ItemPredicate;

public class LibraryCheckFieldValidator implements ItemPredicate {

  private boolean passesLibraryCheck(String value) {
    return FormFieldMapper.isValidEmail(value);
  }

  @Override
  public boolean test(FormFieldViewModel fieldViewModel) {
    // Empty text is settled before the check is called: it fails when the field is required and
    // editable, and passes otherwise.
    return fieldViewModel.isRequiredAndEditable() ? !TextUtils.isEmpty(fieldViewModel.getValue()) && passesLibraryCheck(fieldViewModel.getValue()) : TextUtils.isEmpty(fieldViewModel.getValue
        ()) || passesLibraryCheck(fieldViewModel.getValue());

  }
}
