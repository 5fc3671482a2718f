package app.viewmodel;

import account.Option;

import app.form.DropDownFieldViewModel;

import filter.ItemPredicate;

import talnero.libraries.form.lib.data.model.FormFieldDomainModel2;
import talnero.libraries.form.lib.data.model.FormFieldValue;

import java.util.ArrayList;
import java.util.List;

public class StringDropDownFieldViewModel extends DropDownFieldViewModel {

    public StringDropDownFieldViewModel(
            String id,
            String name,
            String label,
            String placeHolderHint,
            String type,
            boolean isHidden,
            boolean isRequired,
            boolean isEditable,
            ItemPredicate predicate,
            List<Option> options,
            String ffName,
            String selected
    ) {
        super(id, name, label, placeHolderHint, type, isHidden, isRequired, isEditable, predicate, options, ffName, selected);
    }

    private FormFieldValue createFieldValue() {
        // A null value maps to the NullValue singleton rather than to a StringValue holding null.
        if (this.value == null) {
            return FormFieldValue.NullValue.INSTANCE;
        }

        return new FormFieldValue.StringValue(this.value);
    }

    @Override
    public List<FormFieldDomainModel2> toDomainModels() {
        // The list always holds exactly one entry, even when the value is null.
        List<FormFieldDomainModel2> returnList = new ArrayList<>();

        returnList.add(
                new FormFieldDomainModel2(
                        name,
                        createFieldValue(),
                        isDefault
                )
        );

        return returnList;
    }
}
