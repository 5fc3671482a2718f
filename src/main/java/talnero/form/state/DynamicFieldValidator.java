/*
 * Validates a DynamicFieldViewModel in two steps: its own value must be non-empty when it is
 * required and editable, and then every child field listed in its sections under that value must
 * report itself valid.
 */
package talnero.form.state;

import android.text.TextUtils;

import app.form.DynamicFieldViewModel;
import app.form.FormFieldViewModel;

import filter.ItemPredicate;

import java.util.List;
import java.util.Map;

public class DynamicFieldValidator implements ItemPredicate {

  @Override
  public boolean test(FormFieldViewModel fieldViewModel) {
    if (!(fieldViewModel instanceof DynamicFieldViewModel)) {
      throw new ClassCastException("To validate dynamic field, you need to pass FormDynamicFieldViewModel instance.");
    }

    DynamicFieldViewModel dynamicFieldViewModel = (DynamicFieldViewModel) fieldViewModel;

    boolean isValid = !fieldViewModel.isRequiredAndEditable() || !TextUtils.isEmpty(fieldViewModel.getValue());

    if (isValid) {
      // fields exist against this value, check validation for those
      List<FormFieldViewModel> dynamicFieldChildren = lookupList(dynamicFieldViewModel.getSections(), dynamicFieldViewModel.getValue());

      if (dynamicFieldChildren != null) {
        for (FormFieldViewModel formFieldViewModel : dynamicFieldChildren) {
          // Each child's own isValid result decides, and the loop stops at the first invalid
          // child, so later children are not asked.
          isValid = formFieldViewModel.isValid();

          if (!isValid)
            break;
        }
      }
    }

    return isValid;
  }

  private List lookupList(Map map, String key) {
    // With no sections map or an empty value there are no children, and the field's own check
    // stands.
    if (map == null || TextUtils.isEmpty(key)) {
      return null;
    }

    return (List) map.get(key);
  }
}
