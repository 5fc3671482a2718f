/*
 * Injects NewFreshIdRedirectionHandlerActivity; create() takes no arguments, so only graph-wide
 * bindings reach the activity it fills.
 */
package com.talnero.helpdesk.app.di;

import com.talnero.helpdesk.ui.login.activity.NewFreshIdRedirectionHandlerActivity;

public interface NewFreshIdRedirectionComponent {
    void inject(NewFreshIdRedirectionHandlerActivity activity);

    interface Factory {
        NewFreshIdRedirectionComponent create();
    }
}
