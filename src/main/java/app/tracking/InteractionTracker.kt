/*
 * Assembles one interaction event message from three inputs that can arrive in any order: the
 * interaction itself, the app visibility and the pageview. Callers set the element type and node
 * lists and then call buildInteraction, while onAppVisibilityChanged and onPageview may come
 * before or after. Each input clears its own waiting flag and calls commitIfComplete, which builds
 * and stores the message once all three flags are clear. Every public method and commitIfComplete
 * synchronize on the instance, so the shared message builder is changed by one thread at a time.
 */
package app.tracking

import app.datastore.SdkOperations
import app.device.info.BlockDispatcher
import app.device.info.PropertyUtils
import io.heap.core.common.proto.TrackProtos
import java.util.concurrent.atomic.AtomicBoolean
import app.logging.Logger2

// Tracks the properties reported as they occur and commits the interaction event message to the event data store as
// soon as all properties are available.
internal class InteractionTracker(
    private val messageBuilder: TrackProtos.Message.Builder,
    private val dataStore: SdkOperations,
    private val dataStoreExecutor: BlockDispatcher
) {
    private var currentElement: app.tracking.InteractionType? = null
    private var customEventName: String? = null
    private var nodes: List<app.tracking.NodeInfo>? = null
    private var extraNodes: List<app.tracking.NodeInfo>? = null
    private var interactionLabel: String? = null
    /**
     * Once true, later inputs can still reach commitIfComplete but never store a second message.
     */
    private val committed = AtomicBoolean(false)
    private val waitingForPageview = AtomicBoolean(true)
    private val waitingForVisibility = AtomicBoolean(true)
    private val waitingForInteraction = AtomicBoolean(true)

    @Synchronized
    private fun commitIfComplete() {
        if (committed.get()) {
            Logger2.debug("Interaction event message has already been committed to the event data store.")
            return
        }

        // Any flag still set means some input has not arrived, so the message stays uncommitted
        // until the last of the three clears it.
        if (waitingForPageview.get() || waitingForVisibility.get() || waitingForInteraction.get()) {
            Logger2.debug("Interaction event message is incomplete and will not be committed to the event data " +
                "store.")
            return
        }

        // Set before storing so every later call returns at the first check.
        committed.set(true)
        // The built message is captured here, so the dispatched store uses the message as it is at
        // commit time.
        val completedMessage = messageBuilder.build()
        dataStoreExecutor.dispatch {
            dataStore.storeMessage(
                completedMessage.envId,
                completedMessage.userId,
                completedMessage.sessionInfo.id,
                PropertyUtils.toDate(completedMessage.time),
                completedMessage
            )
        }

        // Falls back to the custom event name when no element type was set.
        Logger2.info("Tracked ${currentElement?.name ?: customEventName} interaction from ${completedMessage.j0()?.U()}")
        Logger2.trace { "Committed interaction event message:\n $completedMessage" }
    }

    @Synchronized
    fun setCurrentElement(interactionType: app.tracking.InteractionType?) {
        currentElement = interactionType
    }

    @Synchronized
    fun getNodes(): List<app.tracking.NodeInfo>? {
        return nodes
    }

    @Synchronized
    fun setNodes(nodeList: List<app.tracking.NodeInfo>?) {
        nodes = nodeList
    }

    @Synchronized
    fun getExtraNodes(): List<app.tracking.NodeInfo>? {
        return extraNodes
    }

    @Synchronized
    fun setExtraNodes(nodes: List<app.tracking.NodeInfo>?) {
        extraNodes = nodes
    }

    // Builds the interaction event once its type or custom name and its nodes are known.
    @Synchronized
    fun buildInteraction() {
        val interactionType = currentElement
        val customName = customEventName
        val nodeList = nodes
        // With neither a type nor a custom name, or with no nodes, it returns without clearing the
        // waiting flag, so it must be called again after the setters.
        if (interactionType != null || customName != null) {
            if (nodeList != null) {
                val interaction = TrackProtos.Interaction.U()

                // An element type wins over a custom name when both are set.
                if (interactionType != null) {
                    interaction.q(interactionType.kind)
                } else if (customName != null) {
                    val truncated = PropertyUtils.truncateString(customName, 1024)
                    // The second value of the pair reports whether the name was cut to the 1024
                    // limit.
                    if (truncated.second) {
                        Logger2.info("Custom event name exceeds max length. The value has been truncated. \nWas: " +
                            "$customName \nNow: ${truncated.first}")
                    }
                    interaction.s(truncated.first)
                }

                interaction.p(nodeList.map { it.toElementNode() })
                interactionLabel?.let { interaction.r(it) }

                val eventBuilder = messageBuilder.q().M()
                eventBuilder.s(interaction.build())
                messageBuilder.w(eventBuilder.buildPartial())
                // Extra nodes are optional and are added only when set.
                extraNodes?.let { messageBuilder.p(it.map { node -> node.toElementNode() }) }

                waitingForInteraction.set(false)
                commitIfComplete()
            }
        }
    }

    @Synchronized
    fun onAppVisibilityChanged(appVisibility: TrackProtos.Event.a_2) {
        // getAndSet lets only the first visibility report in; later calls change nothing.
        if (waitingForVisibility.getAndSet(false)) {
            val event = messageBuilder.q().M().p(appVisibility).buildPartial()
            messageBuilder.w(event)
            commitIfComplete()
        }
    }

    @Synchronized
    fun onPageview(pageviewInfo: TrackProtos.PageviewInfo) {
        // As with visibility, only the first pageview is applied and later ones are ignored.
        if (waitingForPageview.getAndSet(false)) {
            messageBuilder.z(pageviewInfo)
            commitIfComplete()
        }
    }
}
