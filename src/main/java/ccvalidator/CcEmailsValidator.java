package ccvalidator;

import android.text.TextUtils;

import app.args.UserItem;
import app.form.FormFieldViewModel;
import app.form.MultiAutoCompleteFieldViewModel;
import app.formfield.FormFieldMapper;

import filter.ItemPredicate;

import java.util.List;

/**
 * Checks a CC field: every chosen entry needs a valid email, and an empty field passes unless it
 * is required.
 */
public class CcEmailsValidator implements ItemPredicate {

    @Override
    public boolean test(FormFieldViewModel viewModel) {
        List values = ((MultiAutoCompleteFieldViewModel) viewModel).getValues();
        if (values == null || values.isEmpty()) {
            return !viewModel.isRequiredAndEditable();
        }
        for (Object value : values) {
            String email = ((UserItem) value).getEmail();
            if (TextUtils.isEmpty(email) || !FormFieldMapper.isValidEmail(email)) {
                return false;
            }
        }
        return true;
    }
}
