package app.form;

import filter.ItemPredicate;

import talnero.libraries.form.lib.data.model.FormFieldDomainModel2;
import talnero.libraries.form.lib.data.model.FormFieldValue;

import account.Option;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.stream.Collectors;

public class MultiAutoCompleteSetFieldViewModel extends MultiAutoCompleteFieldViewModel {
    private Set selectedValues;
    private Set selectedOptions;
    /**
     * Package-private and set only in the constructor.
     */
    List tags;

    public MultiAutoCompleteSetFieldViewModel(String fieldId, String name, String label, String value,
            String placeholder, boolean isRequired, boolean isEditable, boolean isDefault, ItemPredicate validator,
            List values, boolean allowOnlyOptions, int tokenLimit, String ffName, String operator, List tags) {
        super(fieldId, name, label, value, placeholder, isRequired, isEditable, isDefault, validator, values,
              allowOnlyOptions, tokenLimit, ffName, operator);
        this.tags = tags;
    }

    /**
     * Get field model for domain models
     */
    private FormFieldValue toFieldValue() {
        FormFieldValue fieldValue;
        // Both a null and an empty list produce NullValue rather than an empty string.
        if (values != null && !values.isEmpty()) {
            // Every element must be an Option whose id is text; example: ids "3" and "7" give
            // "3,7". The cast is needed because the raw list streams plain objects.
            String tagString = (String) values.stream().map(option -> ((Option) option).getId())
                    .collect(Collectors.joining(","));
            fieldValue = new FormFieldValue.StringValue(tagString);
        } else {
            fieldValue = FormFieldValue.NullValue.INSTANCE;
        }

        return fieldValue;
    }

    public List getTags() {
        return tags;
    }

    public Set getSelectedValues() {
        return selectedValues;
    }

    public Set getSelectedOptions() {
        return selectedOptions;
    }

    public void setSelectedValues(Set selectedValues) {
        this.selectedValues = selectedValues;
    }

    public void setSelectedOptions(Set selectedOptions) {
        this.selectedOptions = selectedOptions;
    }

    @Override
    public List<FormFieldDomainModel2> toDomainModels() {
        List<FormFieldDomainModel2> modelChanges = new ArrayList<>();
        modelChanges.add(new FormFieldDomainModel2(name, toFieldValue(), isDefault));
        return modelChanges;
    }
}
