/*
 * Static helpers assign an IrisSetupLauncher and a SearchView2 presenter directly into
 * LoginDomainActivity's non-private fields, relying on both classes sharing this package.
 */
package com.talnero.helpdesk.ui.login.activity;

import app.notifications.iris.IrisSetupLauncher;
import ui.contract.SearchView2;

public abstract class LoginDomainActivityInjector {

    public static void injectLauncher(LoginDomainActivity loginDomainActivity, IrisSetupLauncher sessionManager) {
        loginDomainActivity.launcher = sessionManager;
    }

    public static void injectPresenter(LoginDomainActivity loginDomainActivity, SearchView2 presenter) {
        loginDomainActivity.presenter = presenter;
    }
}
