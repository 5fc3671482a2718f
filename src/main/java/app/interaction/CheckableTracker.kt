/*
 * Turns check-state changes on non-radio CompoundButtons into CHANGE events for the shared
 * handler. It works in two phases through view tags. setCheckListener records whether an app
 * listener is attached. onCheckedPreChange runs before the state flips and sets a pending flag
 * when that listener exists. onCheckedChanged then consumes the flag. Radio buttons are never
 * reported here; for them only a pending flag on the parent RadioGroup is set.
 */
package app.interaction

import android.widget.CompoundButton
import android.widget.RadioButton
import android.widget.RadioGroup
import app.tracking.InteractionType
import heap.runtime.TrackingSuppressor
import keys.TrackingKeys
import handlers.EventHandler
import tracking.ComponentTransitionTracker
import tracking.EventContext
import tracking.ViewTreeWalker
import capture.CaptureSuppressor

class CheckableTracker(interactionEventHandler: EventHandler) :
    InteractionHandlerBase(interactionEventHandler) {

    @Suppress("UNUSED_PARAMETER")
    fun onCheckedChanged(button: CompoundButton?, isChecked: Boolean) {
        if (button is RadioButton || button == null) {
            return
        }

        // Flag set by onCheckedPreChange; consumed once per change
        var isChanged = button.getTag(TrackingKeys.pendingCheckedChange) as? Boolean ?: false
        // The flag is reset before any return, so it applies to exactly one change.
        button.setTag(TrackingKeys.pendingCheckedChange, false)

        // When the pre-change flag was set, the view is only marked suppressed and no event is
        // built.
        if (isChanged) {
            TrackingSuppressor.suppressView(button)
            return
        }

        if (TrackingSuppressor.isViewSuppressed(button)) {
            return
        }

        // This comes before the ignore checks, so an ignored change still makes other paths that
        // test isSuppressedAll skip this interaction.
        TrackingSuppressor.suppressAll()
        if (ViewTreeWalker.isInteractionIgnored(button) || CaptureSuppressor.isSuppressed()) {
            return
        }

        val uncommittedEvent = ComponentTransitionTracker.createUncommittedEvent()
        if (uncommittedEvent != null) {
            uncommittedEvent.extraNodes = EventContext.current()
            uncommittedEvent.nodes = ViewTreeWalker.collectNodes(button)
            uncommittedEvent.currentElement = InteractionType.CHANGE
            handler.handle(uncommittedEvent)
        }
    }

    fun setCheckListener(button: CompoundButton?, listener: CompoundButton.OnCheckedChangeListener?) {
        if (button == null || button is RadioButton) {
            return
        }
        button.setTag(TrackingKeys.hasCheckedChangeListener, listener != null)
    }

    @Suppress("UNUSED_PARAMETER")
    fun onCheckedPreChange(button: CompoundButton?, isChecked: Boolean) {
        if (button == null) return

        if (button is RadioButton) {
            val rg = button.parent as? RadioGroup ?: return
            val hasListener = rg.getTag(TrackingKeys.radioGroupHasListener) as? Boolean ?: false
            if (hasListener == true) {
                rg.setTag(TrackingKeys.radioGroupPendingChange, true)
            }
        } else if (button.isChecked != isChecked) {
            if (button.getTag(TrackingKeys.hasCheckedChangeListener) as? Boolean ?: false) {
                button.setTag(TrackingKeys.pendingCheckedChange, true)
            }
        }
    }

    fun onRadioGroupChanged(radioGroup: RadioGroup?, checkedId: Int) {
        // A pending flag is set only when the selection actually moves to a different id and the
        // group has a recorded listener.
        if (radioGroup != null && checkedId != radioGroup.checkedRadioButtonId &&
            radioGroup.getTag(TrackingKeys.radioGroupHasListener) as? Boolean ?: false == true) {
            radioGroup.setTag(TrackingKeys.radioGroupPendingChange, true)
        }
    }
}
