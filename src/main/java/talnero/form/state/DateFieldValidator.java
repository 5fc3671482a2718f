/*
 * Validates an AssociateAssetFieldViewModel, passing it when it is not required-and-editable or
 * when it holds at least one item.
 */
package talnero.form.state;

import app.form.AssociateAssetFieldViewModel;
import app.form.FormFieldViewModel;

import filter.ItemPredicate;

public class DateFieldValidator implements ItemPredicate {

  @Override
  public boolean test(FormFieldViewModel fieldViewModel) {
    if (!(fieldViewModel instanceof AssociateAssetFieldViewModel)) {
      // Any other field type throws instead of returning false, so callers must route only
      // matching fields here.
      throw new ClassCastException("To validate date field, you need to pass FormAssociatedAssetFieldViewModel instance.");
    }

    AssociateAssetFieldViewModel associateAssetFieldViewModel = (AssociateAssetFieldViewModel) fieldViewModel;

    return !fieldViewModel.isRequiredAndEditable() || associateAssetFieldViewModel.getItems() != null && !associateAssetFieldViewModel.getItems().isEmpty();
  }
}
