/*
 * The concrete dropdown that writes its single selected value as one string entry under the field
 * name, or NullValue when nothing is selected.
 */
package app.form;

import filter.ItemPredicate;

import talnero.libraries.form.lib.data.model.FormFieldDomainModel2;
import talnero.libraries.form.lib.data.model.FormFieldValue;

import java.util.ArrayList;
import java.util.List;

public class SingleDropDownFieldViewModel extends DropDownFieldViewModel {

    public SingleDropDownFieldViewModel(String fieldId, String name, String label, String value, String placeholder,
            boolean isRequired, boolean isEditable, boolean isDefault, ItemPredicate validator, List options,
            String ffName, String operator) {
        super(fieldId, name, label, value, placeholder, isRequired, isEditable, isDefault, validator, options, ffName,
              operator);
    }

    private FormFieldValue toFieldValue() {
        FormFieldValue fieldValue;
        // Only null maps to NullValue; an empty string is written as StringValue("").
        if (value == null) {
            fieldValue = FormFieldValue.NullValue.INSTANCE;
        } else {
            fieldValue = new FormFieldValue.StringValue(value);
        }

        return fieldValue;
    }

    @Override
    public List<FormFieldDomainModel2> toDomainModels() {
        List<FormFieldDomainModel2> modelChanges = new ArrayList<>();
        modelChanges.add(new FormFieldDomainModel2(name, toFieldValue(), isDefault));
        return modelChanges;
    }
}
