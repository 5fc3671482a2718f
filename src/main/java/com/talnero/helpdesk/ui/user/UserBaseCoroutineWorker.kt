/*
 * Base class for background workers. On construction it injects a session handler from the
 * application component. Then, unless a logout is pending, it calls that handler's
 * isSessionActive.
 */
package com.talnero.helpdesk.ui.user

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import com.talnero.helpdesk.app.TalneRoApp
import app.core.UserSessionHandler
import javax.inject.Inject

abstract class UserBaseCoroutineWorker(
    context: Context,
    params: WorkerParameters
) : CoroutineWorker(context, params) {

    @Inject
    lateinit var userManager: UserSessionHandler

    /**
     * Injection has to come first, because ensureUserLoaded reads userManager and would throw on
     * an uninitialized lateinit.
     */
    init {
        TalneRoApp.getInstance(context).getAppComponent().inject(this)
        ensureUserLoaded()
    }

    private fun ensureUserLoaded() {
        if (!userManager.hasPendingLogout()) {
            userManager.isSessionActive()
        }
    }
}
