package app.form;

import filter.ItemPredicate;
import talnero.libraries.form.lib.data.model.FormFieldDomainModel2;
import talnero.libraries.form.lib.data.model.FormFieldValue;

import java.util.ArrayList;
import java.util.List;

public class StringFieldViewModel extends FormFieldViewModel {
    public StringFieldViewModel(String name, String label, String ffType, String description, String ffLabel,
                                boolean isHidden, boolean isRequired, boolean isEditable, String domType,
                                ItemPredicate predicate, String dependantFieldName, String dependantCondition) {
        // The superclass takes arguments in a different order (ffType before label, description
        // after dependantFieldName), so keep this mapping when adding parameters.
        super(name, ffType, label, ffLabel, isHidden, isRequired, isEditable, domType, predicate, dependantFieldName, description, dependantCondition);
    }

    private FormFieldValue toFieldValue() {
        if (value == null) {
            return FormFieldValue.NullValue.INSTANCE;
        }
        return new FormFieldValue.StringValue(value);
    }

    @Override
    public List<FormFieldDomainModel2> toDomainModels() {
        var uiData = new ArrayList<FormFieldDomainModel2>();
        uiData.add(new FormFieldDomainModel2(name, toFieldValue(), isDefault));
        return uiData;
    }
}
