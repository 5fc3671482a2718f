/*
 * Drop-down form field view model. Its constructor forwards all twelve arguments unchanged and in
 * the same order to DropDownFieldViewModel, and the class adds no state of its own.
 */
package app.viewmodel;

import account.Option;

import app.form.DropDownFieldViewModel;

import filter.ItemPredicate;

import talnero.libraries.form.lib.data.model.FormFieldDomainModel2;

import java.util.List;

import org.apache.commons.lang.NotImplementedException;

public class AssetFieldViewModel extends DropDownFieldViewModel {

    public AssetFieldViewModel(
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
        // Argument order matches DropDownFieldViewModel's constructor one to one, so reordering
        // the parameters above would silently swap values.
        super(id, name, label, placeHolderHint, type, isHidden, isRequired, isEditable, predicate, options, ffName, selected);
    }

    @Override
    public List<FormFieldDomainModel2> toDomainModels() {
        throw new NotImplementedException("Will be implemented as part of Asset API V2 Migration");
    }
}
