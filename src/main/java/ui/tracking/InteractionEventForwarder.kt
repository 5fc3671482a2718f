/*
 * Hands each interaction tracker to TransitionDispatcher along with a recorder shared by every
 * forwarder instance and a lambda that calls buildInteraction.
 */
package ui.tracking

import dispatch.TransitionDispatcher
import handler.EventHandler
import app.tracking.InteractionTracker
import recording.EventRecorder

class InteractionEventForwarder : EventHandler {

    override fun handle(interactionEvent: InteractionTracker) {
        TransitionDispatcher.dispatch(interactionEvent, recorder) { it.buildInteraction() }
    }

    companion object {
        private val recorder = EventRecorder()
    }
}
