/*
 * Validates a MultiAutoCompleteFieldViewModel, which passes when it is not required-and-editable
 * or when its values list is non-null and holds at least one entry.
 */
package talnero.form.state;

import app.form.FormFieldViewModel;
import app.form.MultiAutoCompleteFieldViewModel;

import filter.ItemPredicate;

public class MultiAutoCompleteFieldValidator implements ItemPredicate {

  @Override
  public boolean test(FormFieldViewModel fieldViewModel) {
    if (!(fieldViewModel instanceof MultiAutoCompleteFieldViewModel)) {
      throw new ClassCastException("To validate multiAutocomplete field, you need to pass FormMultiAutoCompleteFieldViewModel instance.");
    }

    MultiAutoCompleteFieldViewModel autoCompleteField = (MultiAutoCompleteFieldViewModel) fieldViewModel;

    // The field's single getValue text is ignored here; only the values list counts.
    return !autoCompleteField.isRequiredAndEditable() || autoCompleteField.getValues() != null && autoCompleteField.getValues().size() > 0;
  }
}
