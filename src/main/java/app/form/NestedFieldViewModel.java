package app.form;

import filter.ItemPredicate;

import talnero.libraries.form.lib.data.model.FormFieldDomainModel2;
import talnero.libraries.form.lib.data.model.FormFieldValue;

import java.util.ArrayList;
import java.util.List;

public class NestedFieldViewModel extends FormFieldViewModel {
    private List nestedFieldOptions;
    private List nestedFieldLevels;
    private List populateOptions;
    private List removeOptions;

    public NestedFieldViewModel(String fieldId, String name, String label, String value, String placeholder,
            boolean isRequired, boolean isEditable, boolean isDefault, ItemPredicate validator,
            List nestedFieldOptions, List nestedFieldLevels, String ffName, String operator) {
        super(fieldId, label, name, placeholder, isRequired, isEditable, isDefault, "NESTED_FIELD",
              validator, ffName, value, operator);
        this.nestedFieldOptions = nestedFieldOptions;
        this.nestedFieldLevels = nestedFieldLevels;
    }

    public void setPopulateOptions(List populateOptions) {
        this.populateOptions = populateOptions;
    }

    public void setRemoveOptions(List removeOptions) {
        this.removeOptions = removeOptions;
    }

    @Override
    public List<FormFieldDomainModel2> toDomainModels() {
        List<FormFieldDomainModel2> modelChanges = new ArrayList<>();
        // A null level list gives an empty result.
        if (nestedFieldLevels != null) {
            // Nested field level 1
            if (nestedFieldLevels.size() >= 1
                    && nestedFieldLevels.get(0) != null) {
                // Level 1 is written even when its name is null or empty, unlike levels 2 and 3.
                String nestedField1Name = ((NestedFieldLevel) nestedFieldLevels.get(0)).getName();
                String nestedField1Value = ((NestedFieldLevel) nestedFieldLevels.get(0)).getValue();

                FormFieldValue nestedFieldValue1;
                if (nestedField1Value != null) {
                    nestedFieldValue1 = new FormFieldValue.StringValue(nestedField1Value);
                } else {
                    nestedFieldValue1 = FormFieldValue.NullValue.INSTANCE;
                }

                // A null level value becomes NullValue, so the level is cleared rather than left
                // out.
                modelChanges.add(new FormFieldDomainModel2(nestedField1Name, nestedFieldValue1, isDefault));
            }

            // Nested field level 2
            if (nestedFieldLevels.size() >= 2
                    && nestedFieldLevels.get(1) != null) {
                String nestedField2Name = ((NestedFieldLevel) nestedFieldLevels.get(1)).getName();
                String nestedField2Value = ((NestedFieldLevel) nestedFieldLevels.get(1)).getValue();
                // An empty or null name skips only this level; example: levels named "A", "", "C"
                // produce entries for "A" and "C".
                if (nestedField2Name != null && !nestedField2Name.isEmpty()) {
                    FormFieldValue nestedFieldValue2;
                    if (nestedField2Value != null) {
                        nestedFieldValue2 = new FormFieldValue.StringValue(nestedField2Value);
                    } else {
                        nestedFieldValue2 = FormFieldValue.NullValue.INSTANCE;
                    }
                    modelChanges.add(new FormFieldDomainModel2(nestedField2Name, nestedFieldValue2, isDefault));
                }
            }

            // Nested field level 3
            if (nestedFieldLevels.size() >= 3
                    && nestedFieldLevels.get(2) != null) {
                String nestedField3Name = ((NestedFieldLevel) nestedFieldLevels.get(2)).getName();
                String nestedField3Value = ((NestedFieldLevel) nestedFieldLevels.get(2)).getValue();
                if (nestedField3Name != null && !nestedField3Name.isEmpty()) {
                    FormFieldValue nestedFieldValue3;
                    if (nestedField3Value != null) {
                        nestedFieldValue3 = new FormFieldValue.StringValue(nestedField3Value);
                    } else {
                        nestedFieldValue3 = FormFieldValue.NullValue.INSTANCE;
                    }
                    modelChanges.add(new FormFieldDomainModel2(nestedField3Name, nestedFieldValue3, isDefault));
                }
            }
        }

        return modelChanges;
    }

    @Override
    public String toString() {
        return "FormFieldNestedFieldViewModel{" + "nestedFieldOptions=" + nestedFieldOptions + ", nestedFieldLevels="
                + nestedFieldLevels + ", populateOptions=" + populateOptions + ", removeOptions=" + removeOptions + '}'
                + " " + super.toString();
    }

    /**
     * Returns the raw list as List<NestedFieldLevel> without checking its elements.
     */
    public List<NestedFieldLevel> getNestedFieldLevels() {
        return nestedFieldLevels;
    }

    public List getNestedFieldOptions() {
        return nestedFieldOptions;
    }

    public List getPopulateOptions() {
        return populateOptions;
    }

    public List getRemoveOptions() {
        return removeOptions;
    }

    public void setNestedFieldLevels(List nestedFieldLevels) {
        this.nestedFieldLevels = nestedFieldLevels;
    }
}
