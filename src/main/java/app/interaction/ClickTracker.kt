/*
 * Reports taps on plain views, dialog buttons or list rows, and clickable spans inside text as
 * TOUCH events. Each entry point follows the same order. It returns if all tracking is already
 * suppressed, suppresses all, and skips ignored views or suppressed capture. It then builds an
 * uncommitted event with the current context and the node chain and passes it to the handler.
 * Nothing is sent when createUncommittedEvent returns null.
 */
package app.interaction

import android.content.DialogInterface
import android.text.style.ClickableSpan
import android.view.View
import android.widget.Spinner
import android.widget.TextView
import app.tracking.InteractionType
import heap.runtime.TrackingSuppressor
import app.logging.Logger2
import keys.TrackingKeys
import handlers.EventHandler
import tracking.ComponentTransitionTracker
import tracking.DialogViewResolver
import tracking.EventContext
import tracking.TextViewSpans
import tracking.ViewTreeWalker
import capture.CaptureSuppressor

class ClickTracker(interactionEventHandler: EventHandler) :
    InteractionHandlerBase(interactionEventHandler) {

    fun onViewClicked(view: View?) {
        if (view == null || TrackingSuppressor.isSuppressedAll()) {
            return
        }
        // This comes before the ignore checks, so an ignored tap still blocks other trackers for
        // this interaction.
        TrackingSuppressor.suppressAll()

        if (ViewTreeWalker.isInteractionIgnored(view) || CaptureSuppressor.isSuppressed()) {
            return
        }

        val uncommittedEvent = ComponentTransitionTracker.createUncommittedEvent()
        if (uncommittedEvent != null) {
            uncommittedEvent.extraNodes = EventContext.current()
            uncommittedEvent.nodes = ViewTreeWalker.collectNodes(view)
            uncommittedEvent.currentElement = InteractionType.TOUCH
            handler.handle(uncommittedEvent)
        }
    }

    fun onDialogButtonClicked(dialog: DialogInterface?, which: Int) {
        if (dialog == null || TrackingSuppressor.isSuppressedAll()) return
        TrackingSuppressor.suppressAll()
        if (CaptureSuppressor.isSuppressed()) return

        // Negative which values are dialog button ids; zero or above are list positions. For
        // example, which = 2 resolves the third list row.
        val nodes = if (which < 0) {
            DialogViewResolver.getDialogButton(dialog, which)
        } else {
            DialogViewResolver.getDialogListItem(dialog, which)
        }
        if (nodes == null) {
            // With no resolvable view there is nothing to describe, so the tap is dropped after
            // logging.
            Logger2.log("No valid view found for interaction event in dialog ($dialog) for button ID ($which). Event will not be captured.")
            return
        }

        val uncommittedEvent = ComponentTransitionTracker.createUncommittedEvent()
        if (uncommittedEvent != null) {
            uncommittedEvent.extraNodes = EventContext.current()
            uncommittedEvent.nodes = nodes
            uncommittedEvent.currentElement = InteractionType.TOUCH
            handler.handle(uncommittedEvent)
        }
    }

    fun onSpanClicked(clickableSpan: ClickableSpan?, view: View?) {
        if (view == null || clickableSpan == null || TrackingSuppressor.isSuppressedAll()) {
            return
        }
        TrackingSuppressor.suppressAll()

        if (ViewTreeWalker.isInteractionIgnored(view) || CaptureSuppressor.isSuppressed()) {
            return
        }

        // Span text is only looked up for TextView hosts; otherwise text stays null and the node
        // keeps its own text.
        val text = (view as? TextView)?.let { TextViewSpans.getClickedSpanText(it, clickableSpan) }
        val event = ComponentTransitionTracker.createUncommittedEvent()
        if (event != null) {
            event.extraNodes = EventContext.current()
            val nodes = ViewTreeWalker.collectNodes(view)
            if (nodes.isNotEmpty() && text != null) {
                // The first node is replaced by a copy carrying the clicked span's text, so the
                // event names the span rather than the whole text.
                nodes[0] = nodes[0].copy(nodeText = text)
            }
            event.nodes = nodes
            event.currentElement = InteractionType.TOUCH
            handler.handle(event)
        }
    }

    fun markSpinnerTracked(view: Spinner?) {
        view?.setTag(TrackingKeys.spinnerTracked, true)
    }
}
