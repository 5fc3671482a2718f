/*
 * Assigns the given ProgressView straight into the service's package-visible userDetailsCallback
 * field, which the service's lifecycle methods read.
 */
package com.talnero.helpdesk.ui.login.service;

import ui.contract.ProgressView;

public abstract class LoadUserDetailsServiceInjector {
    public static void inject(LoadUserDetailsService target, ProgressView userDetailsCallback) {
        target.userDetailsCallback = userDetailsCallback;
    }
}
