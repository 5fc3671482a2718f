/*
 * Reports date and time picker changes as CHANGE events and attaches touch listeners to Material
 * sliders. The picker callbacks use the same suppress, check and build order as the other
 * trackers. They also mark the picker's text as redacted before collecting nodes. The slider
 * listeners receive the handler directly. A weakly keyed set remembers which views already have a
 * listener, so repeated calls add none.
 */
package app.interaction

import android.view.View
import android.widget.DatePicker
import android.widget.TimePicker
import app.tracking.InteractionType
import com.google.android.material.slider.RangeSlider
import com.google.android.material.slider.Slider
import heap.runtime.TrackingSuppressor
import handlers.EventHandler
import sliders.RangeSliderTouchListener
import sliders.SliderTouchListener
import tracking.ComponentTransitionTracker
import tracking.EventContext
import tracking.ViewTreeWalker
import capture.CaptureSuppressor
import java.util.Collections
import java.util.WeakHashMap

class PickerTracker(interactionEventHandler: EventHandler) :
    InteractionHandlerBase(interactionEventHandler) {

    private val sliderMap = WeakHashMap<Any, Any>()

    /**
     * Weak keys let views be garbage-collected; membership only prevents a second listener on the
     * same slider.
     */
    private val trackedPickers = Collections.newSetFromMap(WeakHashMap<View, Boolean>())

    fun trackSlider(layoutView: View?) {
        if (layoutView == null) return
        if (trackedPickers.contains(layoutView)) {
            return
        }

        // Views that are neither Slider nor RangeSlider are not added to the set, so later calls
        // simply check them again.
        if (layoutView is Slider) {
            layoutView.addOnSliderTouchListener(SliderTouchListener(handler))
            trackedPickers.add(layoutView)
        } else if (layoutView is RangeSlider) {
            layoutView.addOnSliderTouchListener(RangeSliderTouchListener(handler))
            trackedPickers.add(layoutView)
        }
    }

    fun onDateChanged(datePicker: DatePicker?, year: Int, monthOfYear: Int, dayOfMonth: Int) {
        if (datePicker == null || TrackingSuppressor.isSuppressedAll()) {
            return
        }
        TrackingSuppressor.suppressAll()
        if (ViewTreeWalker.isInteractionIgnored(datePicker) || CaptureSuppressor.isSuppressed()) {
            return
        }

        // Redaction is marked before collectNodes, so it is already in place when the picker's
        // node chain is built.
        ViewTreeWalker.markTextRedacted(datePicker)

        val event = ComponentTransitionTracker.createUncommittedEvent()
        if (event != null) {
            event.extraNodes = EventContext.current()
            event.nodes = ViewTreeWalker.collectNodes(datePicker)
            event.currentElement = InteractionType.CHANGE
            handler.handle(event)
        }
    }

    fun onTimeChanged(view: TimePicker?, hourOfDay: Int, minute: Int) {
        if (view == null || TrackingSuppressor.isSuppressedAll()) {
            return
        }
        TrackingSuppressor.suppressAll()
        if (ViewTreeWalker.isInteractionIgnored(view) || CaptureSuppressor.isSuppressed()) {
            return
        }

        // Same ordering as the date picker: redaction is marked first, then the nodes are
        // collected.
        ViewTreeWalker.markTextRedacted(view)

        val uncommittedEvent = ComponentTransitionTracker.createUncommittedEvent()
        if (uncommittedEvent != null) {
            uncommittedEvent.extraNodes = EventContext.current()
            uncommittedEvent.nodes = ViewTreeWalker.collectNodes(view)
            uncommittedEvent.currentElement = InteractionType.CHANGE
            handler.handle(uncommittedEvent)
        }
    }
}
