package com.talnero.helpdesk.app.di;

import com.talnero.helpdesk.ui.login.activity.ForgotLoginInfoActivity;

/**
 * Built from the kind of information asked for, which picks the presenter.
 */
public interface ForgotLoginInfoComponent {
    void inject(ForgotLoginInfoActivity activity);

    interface Factory {
        ForgotLoginInfoComponent create(ForgotLoginInfoActivity.ForgotInfoType forgotInfoType);
    }
}
