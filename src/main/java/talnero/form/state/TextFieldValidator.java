/*
 * Validates a TextFieldViewModel2 that is required and editable: HTML text must leave visible
 * characters after rendering, and plain text must be non-blank. Any other field passes.
 */
package talnero.form.state;

import android.text.TextUtils;

import app.form.FormFieldViewModel;
import app.form.TextFieldViewModel2;

import app.user.navigation.HtmlUtils;

import filter.ItemPredicate;

public class TextFieldValidator implements ItemPredicate {

  @Override
  public boolean test(FormFieldViewModel fieldViewModel) {
    if (!(fieldViewModel instanceof TextFieldViewModel2)) {
      throw new ClassCastException("To validate text field, you need to pass FormTextFieldViewModel instance.");
    }

    TextFieldViewModel2 textFieldViewModel = (TextFieldViewModel2) fieldViewModel;

    if (textFieldViewModel.isRequiredAndEditable()) {
      return (textFieldViewModel.isHtmlText()) ? hasVisibleText(textFieldViewModel.getValue()) : isNotBlank(textFieldViewModel.getValue());
    }

    return true;
  }

  private boolean hasVisibleText(String htmlText) {
    // The text is rendered with HtmlUtils.fromHtml and trimmed before the emptiness check, so only
    // the rendered characters count.
    return htmlText != null && !TextUtils.isEmpty(HtmlUtils.fromHtml(htmlText).toString().trim());
  }

  private boolean isNotBlank(String text) {
    // Trimming first makes whitespace-only text fail.
    return text != null && !TextUtils.isEmpty(text.trim());
  }
}
