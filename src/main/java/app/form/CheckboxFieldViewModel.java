package app.form;

import filter.ItemPredicate;

import talnero.libraries.form.lib.data.model.FormFieldDomainModel2;
import talnero.libraries.form.lib.data.model.FormFieldValue;

import java.util.ArrayList;
import java.util.List;

public class CheckboxFieldViewModel extends FormFieldViewModel {
    public CheckboxFieldViewModel(String fieldId, String name, String label, String value, String placeholder,
            boolean isRequired, boolean isEditable, boolean isDefault, ItemPredicate validator,
            String ffName, String operator) {
        super(fieldId, label, name, placeholder, isRequired, isEditable, isDefault, "CHECKBOX", validator,
              ffName, value, operator);
    }

    /**
     * Gets field value.
     * <p>
     * A null value counts as false for a checkbox.
     */
    private FormFieldValue toFieldValue() {
        // Boolean.parseBoolean gives true only for "true" in any letter case, so "TRUE" becomes
        // true while "yes", "1" or "" all become false.
        FormFieldValue fieldValue;
        if (value == null) {
            fieldValue = new FormFieldValue.BooleanValue(false);
        } else {
            try {
                boolean booleanValue = Boolean.parseBoolean(value);
                fieldValue = new FormFieldValue.BooleanValue(booleanValue);
            } catch (Exception e) {
                // Make sure that we will always return boolean field value model for checkboxes
                fieldValue = new FormFieldValue.BooleanValue(false);
            }
        }

        return fieldValue;
    }

    @Override
    public List<FormFieldDomainModel2> toDomainModels() {
        List<FormFieldDomainModel2> modelChanges = new ArrayList<>();
        // isDefault is passed through as given to the constructor, not forced as for asset fields.
        modelChanges.add(new FormFieldDomainModel2(name, toFieldValue(), isDefault));
        return modelChanges;
    }
}
