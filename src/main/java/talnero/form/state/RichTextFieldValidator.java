package talnero.form.state;

import android.text.TextUtils;

import app.form.FormFieldViewModel;
import app.form.StringFieldViewModel;

import app.user.navigation.HtmlUtils;

import filter.ItemPredicate;

public class RichTextFieldValidator implements ItemPredicate {

  @Override
  public boolean test(FormFieldViewModel fieldViewModel) {
    if (!(fieldViewModel instanceof StringFieldViewModel)) {
      throw new ClassCastException("To validate text field, you need to pass FormTextFieldViewModel instance.");
    }

    StringFieldViewModel textFieldViewModel = (StringFieldViewModel) fieldViewModel;

    // Both the raw value and its rendered text must be non-blank.
    return !textFieldViewModel.isRequiredAndEditable() || (isNotBlank(textFieldViewModel.getValue()) && hasVisibleText(textFieldViewModel.getValue()));
  }

  private boolean hasVisibleText(String htmlText) {
    if (htmlText == null) {
      return false;
    }

    // String.trim() does not remove U+00A0, so a value holding only &nbsp; would count as filled
    // without this replacement.
    String cleanedText = HtmlUtils.fromHtml(htmlText.replaceAll("&nbsp;", " ")).toString().trim(); // &nbsp; is treated as a single space character
    return !TextUtils.isEmpty(cleanedText);
  }

  private boolean isNotBlank(String text) {
    return text != null && !TextUtils.isEmpty(text.trim());
  }
}
