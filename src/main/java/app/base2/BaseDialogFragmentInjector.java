/*
 * Static setter that assigns a BaseDialogFragment's session field, with no null check.
 */
package app.base2;

import app.core.UserSessionHandler;

public abstract class BaseDialogFragmentInjector {
    public static void injectSession(BaseDialogFragment baseDialogFragment, UserSessionHandler userSessionHandler) {
        baseDialogFragment.session = userSessionHandler;
    }
}
