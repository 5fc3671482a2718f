/*
 * Reports component visibility transitions, and does nothing while the SDK state is disabled.
 * reportTransition packs the nodes and the current active contexts into an event and hands it to
 * the dispatcher, whose callback forwards the fields to trackComponentTransition.
 */
package tracking

import app.tracking.NodeInfo
import app.tracking.InteractionTracker
import capture.CaptureSuppressor
import dispatch.TransitionDispatcher
import io.heap.core.Heap
import sdk.SdkContext
import transition.TransitionListener

internal object ComponentTransitionTracker {

    /**
     * Returns null while disabled instead of creating an uncommitted interaction event.
     */
    fun createUncommittedEvent(): InteractionTracker? {
        return if (SdkContext.state.isEnabled) {
            return Heap.uncommittedInteractionEvent(sourceInfo = SdkContext.state.sessionInfo)
        } else null
    }

    fun reportTransition(
        invisibleToVisible: List<NodeInfo>,
        visibleToInvisible: List<NodeInfo>
    ) {
        if (!SdkContext.state.isEnabled) return
        val eventData = ComponentTransitionEvent(invisibleToVisible, visibleToInvisible, EventContext.instance.activeContexts)
        // Read here rather than inside the lambda, so the dispatched call uses the pageview from
        // this report even if dispatch runs it later.
        val pageviewOverride = CaptureSuppressor.instance.pageview
        TransitionDispatcher.instance.dispatch(eventData, TransitionListener()) {
            Heap.trackComponentTransition(
                it.invisibleToVisible,
                it.visibleToInvisible,
                sourceInfo = SdkContext.state.sessionInfo,
                pageview = pageviewOverride,
                activeContexts = it.activeContexts
            )
        }
    }
}
