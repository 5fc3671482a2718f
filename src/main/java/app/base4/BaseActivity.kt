/*
 * Base activity that fills its injected fields from an application-level component, runs a session
 * check, and shows an app review when the event bus reports that review conditions are met. Review
 * events reach it only between onResume and onPause, through an inner subscriber registered on the
 * injected bus.
 */
package app.base4

import android.os.Bundle
import app.callback4.AppCallbackProvider
import app.di.UserLibAppProvider
import review.AppReviewConditionsSatisfiedEvent
import app.session.UserSessionController
import javax.inject.Inject
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import ui.base.BaseScreenActivity

abstract class BaseActivity : BaseScreenActivity() {

    @Inject
    lateinit var userSessionManager: UserSessionController

    @Inject
    lateinit var eventBus: EventBus

    private var appReviewSubscriber = AppReviewSubscriber()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection must come first, because the session check reads the lateinit
        // userSessionManager, which would throw until attachActivity sets it.
        injectDependencies()
        disableSessionTimeout()
    }

    private fun injectDependencies() {
        (applicationContext as UserLibAppProvider)
            .userLibComponentFactoryProvider()
            .userLibComponentFactory()
            .create()
            .attachActivity(this)
    }

    fun disableSessionTimeout() {
        // Selects account -1L only when no logout is pending and no session is active; otherwise
        // the selection is left alone.
        if (
            !userSessionManager.hasPendingLogout() &&
            !userSessionManager.isSessionActive()
        ) {
            userSessionManager.selectAccount(-1L)
        }
    }

    fun showAppReview2() {
        val appCallbackProvider = applicationContext as? AppCallbackProvider
        // Each safe call ends the chain quietly, so nothing is shown when the application context
        // is not an AppCallbackProvider.
        appCallbackProvider
            ?.callbackComponent()
            ?.sessionBuilder()
            ?.build()
            ?.let { it.response.showAppReview(this) }
    }

    override fun onPause() {
        super.onPause()
        appReviewSubscriber.unregister(eventBus)
    }

    override fun onResume() {
        super.onResume()
        // Paired with the unregister in onPause, which keeps registrations balanced, since
        // EventBus rejects registering the same subscriber twice.
        appReviewSubscriber.register(eventBus)
    }

    private inner class AppReviewSubscriber {

        fun register(eventBus: EventBus) {
            eventBus.register(this)
        }

        fun unregister(eventBus: EventBus) {
            eventBus.unregister(this)
        }

        @Subscribe(threadMode = ThreadMode.MAIN)
        fun onAppReviewConditionsSatisfiedSubscriber(showAppReviewEvent: AppReviewConditionsSatisfiedEvent) {
            showAppReview2()
        }
    }
}
