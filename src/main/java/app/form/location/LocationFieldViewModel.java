package app.form.location;

import app.form.SingleDropDownFieldViewModel;
import app.viewmodel.LocationViewModel;

import filter.ItemPredicate;

import java.util.List;

/**
 * Single-choice location dropdown. Its options are the flattened location tree, each with its
 * depth, and LocationFieldView shows them indented.
 */
public class LocationFieldViewModel extends SingleDropDownFieldViewModel {

    public LocationFieldViewModel(String fieldId, String name, String label, String value, String placeholder,
            boolean isRequired, boolean isEditable, boolean isDefault, ItemPredicate validator,
            List<LocationViewModel> options, String ffName, String operator) {
        super(fieldId, name, label, value, placeholder, isRequired, isEditable, isDefault, validator, options, ffName,
              operator);
    }
}
