package com.talnero.helpdesk.app.di;

import app.form.field2.RequesterFieldView;
import talnero.libraries.common.business.data.model.Portal;

/**
 * Fills the requester field of a form; suggestions are searched in the given portal.
 */
public interface RequesterFieldComponent {
    void inject(RequesterFieldView view);

    interface Factory {
        RequesterFieldComponent create(Portal portal);
    }
}
