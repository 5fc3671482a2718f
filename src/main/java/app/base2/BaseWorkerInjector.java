/*
 * Static setter that writes the session handler into a UserBaseCoroutineWorker's userManager
 * field.
 */
package app.base2;

import com.talnero.helpdesk.ui.user.UserBaseCoroutineWorker;

import app.core.UserSessionHandler;

public abstract class BaseWorkerInjector {
    public static void injectSession(UserBaseCoroutineWorker worker, UserSessionHandler session) {
        worker.userManager = session;
    }
}
