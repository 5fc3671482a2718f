package com.talnero.helpdesk.app.di;

import app.form.field2.FormDepartmentAutoCompleteFieldView;

/**
 * Fills the agent's department field of a form.
 */
public interface DepartmentFieldComponent {
    void inject(FormDepartmentAutoCompleteFieldView view);

    interface Factory {
        DepartmentFieldComponent create();
    }
}
