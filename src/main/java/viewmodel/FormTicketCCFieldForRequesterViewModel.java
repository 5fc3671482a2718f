package viewmodel;

import app.args.UserItem;
import app.form.MultiSelectFieldViewModel;

import filter.ItemPredicate;

import java.util.List;

/**
 * The CC field of a requester's form; FormCCFieldForRequesterView shows it and searches the
 * requester's contacts for it.
 */
public class FormTicketCCFieldForRequesterViewModel extends MultiSelectFieldViewModel {

    public FormTicketCCFieldForRequesterViewModel(String fieldId, String name, String label, String value,
            String placeholder, boolean isRequired, boolean isEditable, boolean isDefault, ItemPredicate validator,
            List<UserItem> values, boolean allowOnlyOptions, int tokenLimit, String ffName, String operator,
            String dependantValue) {
        super(fieldId, name, label, value, placeholder, isRequired, isEditable, isDefault, validator, values,
                allowOnlyOptions, tokenLimit, ffName, operator);
    }
}
