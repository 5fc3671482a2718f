package app.form;

import app.args.UserItem;
import filter.ItemPredicate;
import talnero.libraries.form.lib.data.model.FormFieldDomainModel2;
import talnero.libraries.form.lib.data.model.FormFieldValue;

import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

public class MultiSelectFieldViewModel extends MultiAutoCompleteFieldViewModel {

    public MultiSelectFieldViewModel(String name, String label, String ffType, String description, String ffLabel, boolean isHidden,
                                     boolean isRequired,
                                     boolean isEditable, ItemPredicate predicate, List<UserItem> values,
                                     boolean multiTextField, int maxSelection,  String dependantFieldName, String dependantCondition) {
        super(name, label, ffType, description, ffLabel, isHidden, isRequired, isEditable, predicate, values, multiTextField, maxSelection, dependantFieldName, dependantCondition);
    }

    private FormFieldValue toFieldValue() {
        // A null or empty selection maps to the shared NullValue rather than a blank string.
        if (values == null || values.size() < 1) {
            return FormFieldValue.NullValue.INSTANCE;
        }
        // Emails are joined in list order with no spaces, e.g. items with emails e1 and e2 give
        // "e1,e2".
        var value = ((List<UserItem>) values).stream().map(UserItem::getEmail).collect(Collectors.joining(","));
        return new FormFieldValue.StringValue(value);
    }

    @Override
    public List<FormFieldDomainModel2> toDomainModels() {
        var uiData = new ArrayList<FormFieldDomainModel2>();
        uiData.add(new FormFieldDomainModel2(name, toFieldValue(), isDefault));
        return uiData;
    }
}
