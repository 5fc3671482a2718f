/*
 * Validates a DateTimeFieldViewModel: a required, editable field needs a value that DateParser can
 * parse, while an optional one passes when both date and time are unset or its value parses.
 */
package talnero.form.state;

import android.text.TextUtils;

import app.form.DateTimeFieldViewModel;
import app.form.FormFieldViewModel;

import app.remoteconfig.DateParser;

import filter.ItemPredicate;

public class DateTimeFieldValidator implements ItemPredicate {

  @Override
  public boolean test(FormFieldViewModel fieldViewModel) {
    if (!(fieldViewModel instanceof DateTimeFieldViewModel)) {
      throw new ClassCastException("To validate date field, you need to pass FormDateTimeFieldViewModel instance.");
    }

    DateTimeFieldViewModel dateTimeFieldViewModel = (DateTimeFieldViewModel) fieldViewModel;

    if (fieldViewModel.isRequiredAndEditable()) {
      return isValidDate(dateTimeFieldViewModel.getValue());
    } else {
      return isDateTimeEmpty(dateTimeFieldViewModel) || isValidDate(fieldViewModel.getValue());
    }
  }

  private boolean isDateTimeEmpty(DateTimeFieldViewModel dateTimeFieldViewModel) {
    boolean isDateEmpty = dateTimeFieldViewModel.getDateValue() == null;

    // When time is not shown, a missing time cannot count against emptiness, so only the date
    // decides.
    boolean isTimeEmpty = !dateTimeFieldViewModel.isShowTime() || dateTimeFieldViewModel.getTimeValue() == null;

    return isDateEmpty && isTimeEmpty;
  }

  private boolean isValidDate(String date) {
    // Empty or null text fails before DateParser is called; otherwise a non-null parse result is
    // required.
    return !TextUtils.isEmpty(date) && DateParser.parse(date) !=
        null;
  }
}
