/*
 * Holds the nodes that became shown, the nodes that became hidden and the contexts active at
 * report time.
 */
package tracking

import app.tracking.NodeInfo

internal data class ComponentTransitionEvent(
    val invisibleToVisible: List<NodeInfo>,
    val visibleToInvisible: List<NodeInfo>,
    val activeContexts: List<EventContext>
)
