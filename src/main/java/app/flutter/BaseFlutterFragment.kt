/*
 * Injects userSessionManager once through the application's component factory. Then, if no logout
 * is pending, no session is active and an activity is attached, it calls selectAccount(-1).
 */
package app.flutter

import app.session.UserSessionController
import io.flutter.embedding.android.FlutterFragment
import javax.inject.Inject
import libraries.flutter.lib.di.provider.FlutterLibComponentFactoryProviderProvider

abstract class BaseFlutterFragment : FlutterFragment() {

    @Inject
    lateinit var userSessionManager: UserSessionController

    private var injected = false

    protected open fun initSession() {
        injectDependencies()
        // checkSession reads the injected field, so it has to run after injection.
        checkSession()
    }

    private fun injectDependencies() {
        if (injected.not()) {
            (this.activity?.applicationContext as FlutterLibComponentFactoryProviderProvider).provider.componentFactory().create().inject(this)
            this.injected = true
        }
    }

    private fun checkSession() {
        if (userSessionManager.hasPendingLogout().not() && userSessionManager.isSessionActive().not() && activity != null) {
            userSessionManager.selectAccount(-1)
        }
    }
}
