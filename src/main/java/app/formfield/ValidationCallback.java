/*
 * Receives the due-date check result and the possibly corrected field.
 */
package app.formfield;

import app.form.FormFieldViewModel;

public interface ValidationCallback {
    void onDateValidated(boolean isValidDate, FormFieldViewModel dueField);
}
