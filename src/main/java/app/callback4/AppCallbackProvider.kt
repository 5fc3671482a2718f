package app.callback4

/**
 * Implemented by the application: builds the SessionSource whose AppReviewer shows the app review.
 */
interface AppCallbackProvider {
    fun callbackComponent(): CallbackComponent

    interface CallbackComponent {
        fun sessionBuilder(): SessionSource.SessionBuilder
    }
}
