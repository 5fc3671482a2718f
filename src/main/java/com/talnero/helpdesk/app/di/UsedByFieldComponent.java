package com.talnero.helpdesk.app.di;

import app.form.field3.UsedByFieldView;

/**
 * Built from the department whose users the used-by field searches.
 */
public interface UsedByFieldComponent {
    void inject(UsedByFieldView view);

    interface Factory {
        UsedByFieldComponent create(String departmentId);
    }
}
