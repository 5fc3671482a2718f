package com.talnero.helpdesk.app.di;

import com.talnero.helpdesk.ui.login.activity.LoginDomainActivity;

import deeplink.DeeplinkHost;

/**
 * The domain screen, built from the login info of its intent (null when none was given).
 */
public interface LoginDomainComponent {
    LoginInfoComponent getDeeplinkComponent(DeeplinkHost loginInfo);

    interface LoginInfoComponent {
        void inject(LoginDomainActivity activity);
    }
}
