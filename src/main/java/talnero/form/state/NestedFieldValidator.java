/*
 * Validates a NestedFieldViewModel by checking at most its first three levels: when it is required
 * and editable, each available level among them must hold a value, while unavailable or absent
 * levels are skipped.
 */
package talnero.form.state;

import app.form.FormFieldViewModel;
import app.form.NestedFieldLevel;
import app.form.NestedFieldViewModel;

import filter.ItemPredicate;

import java.util.List;

public class NestedFieldValidator implements ItemPredicate {

  @Override
  public boolean test(FormFieldViewModel fieldViewModel) {
    if (!(fieldViewModel instanceof NestedFieldViewModel)) {
      throw new ClassCastException("To validate nested field, you need to pass FormNestedFieldViewModel instance.");
    }

    NestedFieldViewModel nestedFieldViewModel = (NestedFieldViewModel) fieldViewModel;

    boolean isValid = true;

    if (nestedFieldViewModel.isRequiredAndEditable()) {
      List<NestedFieldLevel> levels = nestedFieldViewModel.getNestedFieldLevels();

      if (levels != null) {
        //check available levels only
        NestedFieldLevel levelOne;

        // Each flag is false only when the level exists, is available and has a null value; for
        // example, two levels where the second is available and empty give false.
        boolean isValidLevelOne = !(levels.size() >= 1 && (levelOne = levels.get(0)).isFieldAvailable() && levelOne.getValue() == null);

        NestedFieldLevel levelTwo;

        boolean isValidLevelTwo = !(levels.size() >= 2 && (levelTwo = levels.get(1)).isFieldAvailable() && levelTwo.getValue() == null);

        NestedFieldLevel levelThree;

        boolean isValidLevelThree = !(levels.size() >= 3 && (levelThree = levels.get(2)).isFieldAvailable() && levelThree.getValue() == null);

        isValid = isValidLevelOne && isValidLevelTwo && isValidLevelThree;
      } else {
        // A required, editable field with no levels list fails.
        isValid = false;
      }
    }

    return isValid;
  }
}
