/*
 * Static setter that assigns a BaseService's session field.
 */
package app.base2;

import app.core.UserSessionHandler;

public abstract class BaseServiceInjector {
    public static void injectSession(BaseService baseService, UserSessionHandler userSessionHandler) {
        baseService.session = userSessionHandler;
    }
}
