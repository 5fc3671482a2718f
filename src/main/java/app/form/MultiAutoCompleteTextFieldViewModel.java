/*
 * A token field that writes its chosen options as one comma-joined string of their ids, or
 * NullValue when none are chosen, as a single entry under the field name.
 */
package app.form;

import filter.ItemPredicate;

import talnero.libraries.form.lib.data.model.FormFieldDomainModel2;
import talnero.libraries.form.lib.data.model.FormFieldValue;

import account.Option;

import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

public class MultiAutoCompleteTextFieldViewModel extends MultiAutoCompleteFieldViewModel {

    public MultiAutoCompleteTextFieldViewModel(String fieldId, String name, String label, String value,
            String placeholder, boolean isRequired, boolean isEditable, boolean isDefault, ItemPredicate validator,
            List values, boolean allowOnlyOptions, int tokenLimit, String ffName, String operator) {
        super(fieldId, name, label, value, placeholder, isRequired, isEditable, isDefault, validator, values,
              allowOnlyOptions, tokenLimit, ffName, operator);
    }

    /**
     * Get field model for domain models
     */
    private FormFieldValue toFieldValue() {
        FormFieldValue fieldValue;
        // size() >= 1 is the same test as non-empty; example: options with ids "a" and "b" give
        // "a,b".
        if (values != null && values.size() >= 1) {
            String tagString = (String) values.stream().map(option -> ((Option) option).getId())
                    .collect(Collectors.joining(","));
            fieldValue = new FormFieldValue.StringValue(tagString);
        } else {
            fieldValue = FormFieldValue.NullValue.INSTANCE;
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
