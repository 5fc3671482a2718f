/*
 * Base dialog fragment that, in onCreate, attaches itself to a component built from the
 * application context to fill userSessionManager. It then selects account -1L when no logout is
 * pending and no session is active.
 */
package app.base4

import android.os.Bundle
import app.di.UserLibAppProvider
import app.session.UserSessionController
import javax.inject.Inject
import ui.base.BaseDialogFragment

abstract class SessionDialogFragment : BaseDialogFragment() {

    @Inject
    lateinit var userSessionManager: UserSessionController

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs before the session check, which reads the lateinit field that this call sets.
        injectDependencies()
        disableSessionTimeout()
    }

    private fun injectDependencies() {
        (activity?.applicationContext as UserLibAppProvider)
            .userLibComponentFactoryProvider()
            .userLibComponentFactory()
            .create()
            .attachDialogFragment(this)
    }

    private fun disableSessionTimeout() {
        if (
            !userSessionManager.hasPendingLogout() && !userSessionManager.isSessionActive()
        ) {
            if (activity != null) {
                userSessionManager.selectAccount(-1L)
            }
        }
    }

}
