/*
 * Adds one flag, for offering an option to add a new requester, on top of
 * MultiSelectFieldViewModel, passing every other argument through in the same order. The flag is
 * set once in the constructor and only read here.
 */
package app.form;

import filter.ItemPredicate;

import java.util.List;

public class RequesterFieldViewModel extends MultiSelectFieldViewModel {
    private boolean showAddNewRequesterOption;

    public RequesterFieldViewModel(String fieldId, String name, String label, String value, String placeholder,
            boolean isRequired, boolean isEditable, boolean isDefault, ItemPredicate validator, List values,
            boolean allowOnlyOptions, int tokenLimit, boolean showAddNewRequesterOption, String ffName, String operator) {
        super(fieldId, name, label, value, placeholder, isRequired, isEditable, isDefault, validator, values,
              allowOnlyOptions, tokenLimit, ffName, operator);
        this.showAddNewRequesterOption = showAddNewRequesterOption;
    }

    public boolean isShowAddNewRequesterOption() {
        return showAddNewRequesterOption;
    }

    @Override
    public String toString() {
        // Prefixes the parent's text with the flag so both appear in one string.
        return "FormRequesterFieldModel{" + "isShowAddNewRequesterOption=" + showAddNewRequesterOption + '}' + " "
                + super.toString();
    }
}
