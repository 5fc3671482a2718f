/*
 * Supplies LoginSsoCookieParser objects to Dagger. create always returns one shared factory, while
 * get and newInstance build a new parser on every call.
 */
package com.talnero.helpdesk.domain.login.util;

import dagger.internal.Factory;

public final class LoginSsoCookieParser_Factory implements Factory<LoginSsoCookieParser> {

    /**
     * The nested holder delays creating the shared factory until create is first called, and class
     * initialization makes that creation happen only once.
     */
    private static final class InstanceHolder {
        private static final LoginSsoCookieParser_Factory INSTANCE = new LoginSsoCookieParser_Factory();
    }

    public static LoginSsoCookieParser_Factory create() {
        return InstanceHolder.INSTANCE;
    }

    public static LoginSsoCookieParser newInstance() {
        return new LoginSsoCookieParser();
    }

    @Override
    public LoginSsoCookieParser get() {
        return newInstance();
    }
}
