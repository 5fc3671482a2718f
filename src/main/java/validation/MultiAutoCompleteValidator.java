/*
 * Checks a multi-value user field by looking only at its first entry. A required, editable field
 * needs that entry to be present with a non-empty, well-formed email. Any other field passes when
 * there is no entry, and otherwise needs that entry to be valid.
 */
package validation;

import app.args.UserItem;

import android.text.TextUtils;

import app.form.FormFieldViewModel;
import app.form.MultiAutoCompleteFieldViewModel;

import app.formfield.FormFieldMapper;

import filter.ItemPredicate;

public class MultiAutoCompleteValidator implements ItemPredicate {

    private boolean isValidItem(UserItem item) {
        return !TextUtils.isEmpty(item.getEmail()) && FormFieldMapper.isValidEmail(item.getEmail());
    }

    @Override
    public boolean test(FormFieldViewModel viewModel) {
        if (viewModel instanceof MultiAutoCompleteFieldViewModel) {
            MultiAutoCompleteFieldViewModel multiAutoCompleteViewModel = (MultiAutoCompleteFieldViewModel) viewModel;
            // A null values list, an empty one and a null first element all count as no entry; a
            // first element that is not a UserItem throws ClassCastException.
            UserItem addedCcEmailId = multiAutoCompleteViewModel.getValues() != null && multiAutoCompleteViewModel.getValues().size() > 0 ? (UserItem) multiAutoCompleteViewModel.getValues().get(0) : null;
            if (multiAutoCompleteViewModel.isRequiredAndEditable()) {
                return addedCcEmailId != null && isValidItem(addedCcEmailId);
            } else {
                return addedCcEmailId == null || isValidItem(addedCcEmailId);
            }
        } else {
            throw new ClassCastException("To validate multiAutocomplete field, you need to pass " +
                    "FormMultiAutoCompleteFieldViewModel instance.");
        }
    }
}
