/*
 * Static setter that assigns a BaseReceiver's session field.
 */
package app.base2;

import app.core.UserSessionHandler;

public abstract class BaseReceiverInjector {
    public static void injectSession(BaseReceiver baseReceiver, UserSessionHandler userSessionHandler) {
        baseReceiver.session = userSessionHandler;
    }
}
