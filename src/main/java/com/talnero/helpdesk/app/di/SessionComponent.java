package com.talnero.helpdesk.app.di;

import app.feature.LoginComponent;

/**
 * The sign-in screens that follow the domain lookup.
 */
public interface SessionComponent {
    LoginDomainComponent getLoginDomainComponent();

    LoginComponent getLoginComponent();
}
