package validators;

import android.text.TextUtils;
import android.util.Patterns;

import app.form.FormFieldViewModel;

import filter.ItemPredicate;

/**
 * Validates a URL text field: a required, editable field needs a value, and any value given must
 * be a web URL.
 */
public class UrlFieldValidator implements ItemPredicate {

  @Override
  public boolean test(FormFieldViewModel fieldViewModel) {
    String value = fieldViewModel.getValue();
    if (value == null || TextUtils.isEmpty(value.trim())) {
      return !fieldViewModel.isRequiredAndEditable();
    }
    return Patterns.WEB_URL.matcher(value.trim()).matches();
  }
}
