package com.talnero.helpdesk.app.di;

import app.form.field2.FormDepartmentAutoCompleteFieldForRequesterView;

/**
 * Fills the requester's department field of a form; the search is filtered by the given id and name.
 */
public interface DepartmentFieldForRequesterComponent {
    void inject(FormDepartmentAutoCompleteFieldForRequesterView view);

    interface Factory {
        DepartmentFieldForRequesterComponent create(String filterId, String filterName);
    }
}
