/*
 * Sends a CHANGE event when an EditText's text changes, using the same suppress, check and build
 * order as the other trackers. trackView attaches one TextChangeListener per EditText and hands it
 * this tracker. A weakly keyed set records which views are already tracked.
 */
package app.interaction

import android.widget.EditText
import android.widget.TextView
import app.tracking.InteractionType
import heap.runtime.TrackingSuppressor
import handlers.EventHandler
import watchers.TextChangeListener
import tracking.ComponentTransitionTracker
import tracking.EventContext
import tracking.ViewTreeWalker
import capture.CaptureSuppressor
import java.util.Collections
import java.util.WeakHashMap

class TextChangeTracker(interactionEventHandler: EventHandler) :
    InteractionHandlerBase(interactionEventHandler) {

    /**
     * Weak keys let views be reclaimed; the set only stops a second listener from being added to
     * the same view.
     */
    private val trackedViews = Collections.newSetFromMap(WeakHashMap<TextView, Boolean>())

    @Suppress("UNUSED_PARAMETER")
    fun onTextChanged(textView: TextView, timeStamp: Long) {
        if (TrackingSuppressor.isSuppressedAll()) {
            return
        }
        TrackingSuppressor.suppressAll()
        if (ViewTreeWalker.isInteractionIgnored(textView) || CaptureSuppressor.isSuppressed()) {
            return
        }

        val uncommittedEvent = ComponentTransitionTracker.createUncommittedEvent()
        if (uncommittedEvent != null) {
            uncommittedEvent.extraNodes = EventContext.current()
            uncommittedEvent.nodes = ViewTreeWalker.collectNodes(textView)
            uncommittedEvent.currentElement = InteractionType.CHANGE
            handler.handle(uncommittedEvent)
        }
    }

    fun trackView(view: TextView?) {
        // Plain TextViews are ignored; only editable fields get a listener, and each gets one at
        // most.
        if (view is EditText && !trackedViews.contains(view)) {
            trackedViews.add(view)
            view.addTextChangedListener(TextChangeListener(view, this))
        }
    }
}
