package app.form;

import android.text.TextUtils;

import filter.ItemPredicate;

import talnero.libraries.form.lib.data.model.FormFieldDomainModel2;
import talnero.libraries.form.lib.data.model.FormFieldValue;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class DynamicFieldViewModel extends FormFieldViewModel {
    private List options;
    private List populateOptions;
    private List removeOptions;
    private Map sections;

    public DynamicFieldViewModel(String fieldId, String name, String label, String value, String placeholder,
            boolean isRequired, boolean isEditable, boolean isDefault, ItemPredicate validator, List options,
            Map sections, String ffName, String operator) {
        super(fieldId, label, name, placeholder, isRequired, isEditable, isDefault, "DYNAMIC_FIELD",
              validator, ffName, value, operator);
        this.options = options;
        this.sections = sections;
    }

    public void setRemoveOptions(List removeOptions) {
        this.removeOptions = removeOptions;
    }

    @Override
    public List<FormFieldDomainModel2> toDomainModels() {
        List<FormFieldDomainModel2> modelChanges = new ArrayList<>();

        FormFieldValue dynamicFieldValue;
        if (value != null) {
            dynamicFieldValue = new FormFieldValue.StringValue(value);
        } else {
            // The selector entry is always added, even when no option is chosen.
            dynamicFieldValue = FormFieldValue.NullValue.INSTANCE;
        }

        modelChanges.add(new FormFieldDomainModel2(name, dynamicFieldValue, isDefault));

        // TextUtils.isEmpty is true for null and "", so an empty-string value still writes
        // StringValue("") above but pulls in no section. Example: value "b" with sections {"b":
        // [f1, f2]} gives [selector, f1's models, f2's models].
        if (sections != null && !TextUtils.isEmpty(value)) {
            List fieldModels = (List) sections.get(value);
            // A value with no matching key adds only the selector entry.
            if (fieldModels != null) {
                for (Object fieldModel : fieldModels) {
                    FormFieldViewModel fieldViewModel = (FormFieldViewModel) fieldModel;
                    modelChanges.addAll(fieldViewModel.toDomainModels());
                }
            }
        }

        return modelChanges;
    }

    @Override
    public String toString() {
        return "FormDynamicFieldViewModel{" + "options=" + options + ", sections=" + sections + ", populateOptions="
                + populateOptions + ", removeOptions=" + removeOptions + '}' + " " + super.toString();
    }

    public List getOptions() {
        return options;
    }

    public List getPopulateOptions() {
        return populateOptions;
    }

    public List getRemoveOptions() {
        return removeOptions;
    }

    /**
     * Returns the raw map as a typed map without checking its contents.
     */
    public Map<String, List<FormFieldViewModel>> getSections() {
        return sections;
    }

    public void setPopulateOptions(List populateOptions) {
        this.populateOptions = populateOptions;
    }
}
