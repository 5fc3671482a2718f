/*
 * Form field view model for a validity field. It fixes the type argument passed to
 * FormFieldViewModel as "VALIDITY".
 */
package app.viewmodel;

import app.form.FormFieldViewModel;

import filter.ItemPredicate;

import talnero.libraries.form.lib.data.model.FormFieldDomainModel2;

import java.util.List;

import org.apache.commons.lang.NotImplementedException;

public class ValidityFieldViewModel extends FormFieldViewModel {

    public ValidityFieldViewModel(
            String id,
            String label,
            String name,
            String type,
            String placeHolderHint,
            boolean isHidden,
            boolean isRequired,
            boolean isEditable,
            ItemPredicate predicate,
            String ffName,
            String selected
    ) {
        // The parameters arrive as id, label, name, type, placeHolderHint but are passed on as id,
        // name, label, placeHolderHint. The incoming type goes after ffName, so callers must
        // follow this constructor's own order.
        super(id, name, label, placeHolderHint, isHidden, isRequired, isEditable, "VALIDITY", predicate, ffName, type, selected);
    }

    @Override
    public List<FormFieldDomainModel2> toDomainModels() {
        throw new NotImplementedException("Will be implemented as part of Asset API V2 Migration");
    }
}
