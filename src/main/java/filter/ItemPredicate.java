/*
 * Single-method check that accepts or rejects one form field view model.
 */
package filter;

import app.form.FormFieldViewModel;

public interface ItemPredicate {
    boolean test(FormFieldViewModel item);
}
