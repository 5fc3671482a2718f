// Stand-in for the Iris notification SDK's event-name feed (iris), which is not served on Maven
// Central and not in the tree. Push is an outside service that is not here: no event names arrive,
// so the callbacks are never called.
package iris

object NotificationEventObserver {
    fun subscribeEventNames(onNames: (Array<String>) -> Unit, onError: (Int) -> Unit) {
    }

    fun subscribeUserEventNames(onNames: (Array<String>) -> Unit, onError: (Int) -> Unit) {
    }

    fun trackPending(pendingEvents: HashMap<String, Boolean>, onAllReceived: () -> Unit, onError: (Int) -> Unit) {
    }
}
