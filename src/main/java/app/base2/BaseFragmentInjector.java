/*
 * Static setter that assigns a BaseFragment's session field.
 */
package app.base2;

import app.core.UserSessionHandler;

public abstract class BaseFragmentInjector {
    public static void injectSession(BaseFragment baseFragment, UserSessionHandler session) {
        baseFragment.session = session;
    }
}
