package res

import com.talnero.helpdesk.R

/**
 * The Lottie animation played while Freddy generates text; the app's progress animation.
 */
object LoadingAnimationResource {
    @JvmField val resId = R.raw.deeplink_progress
}
