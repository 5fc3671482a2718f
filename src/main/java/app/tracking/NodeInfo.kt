/*
 * Describes one UI element as an immutable value and turns it into the tracking protocol's element
 * node. Values are gathered through the nested builder, whose build call passes them into the data
 * class. toElementNode then hands the name, text, id, accessibility label, referencing property
 * name and attributes to the proto builder.
 */
package app.tracking

import app.device.info.PropertyUtils
import io.heap.core.common.proto.TrackProtos

/**
 * The private constructor means instances come only from NodeInfoBuilder.
 */
internal data class NodeInfo private constructor(
    val nodeName: String,
    val nodeText: String?,
    val nodeTraits: List<String>,
    val id: String?,
    val accessibilityIdentifier: String?,
    val accessibilityLabel: String?,
    val referencingPropertyName: String?,
    val sourceProperties: Map<String, String>,
    val attributes: Map<String, String>,
    val boundingBox: app.tracking.BoundingBox?
) {
    fun toElementNode(): TrackProtos.ElementNode {
        val builder = TrackProtos.ElementNode.W()
        builder.s(nodeName)
        // Null fields are skipped, so the node leaves them unset.
        nodeText?.let { builder.t(it) }
        id?.let { builder.r(it) }
        accessibilityLabel?.let { builder.q(it) }

        referencingPropertyName?.let { builder.u(it) }
        // Attributes are always converted, even when the map is empty.
        builder.p(PropertyUtils.toProtoValues(attributes))

        return builder.build()
    }

    class NodeInfoBuilder {
        /**
         * Calling build before setNodeName throws, because a lateinit property is read before it
         * has a value.
         */
        private lateinit var nodeName: String
        private var nodeText: String? = null
        private val nodeTraits = mutableListOf<String>()
        private var id: String? = null
        private var accessibilityIdentifier: String? = null
        private var accessibilityLabel: String? = null
        private var referencingPropertyName: String? = null
        private val sourceProperties = mutableMapOf<String, String>()
        private val attributes = mutableMapOf<String, String>()
        private var boundingBox: app.tracking.BoundingBox? = null

        fun setNodeText(value: String) = apply { nodeText = value }
        fun setId(value: String) = apply { id = value }
        fun setAccessibilityLabel(value: String) = apply { accessibilityLabel = value }
        fun setNodeName(value: String) = apply { nodeName = value }
        fun setBoundingBox(value: app.tracking.BoundingBox) = apply { boundingBox = value }
        /**
         * The list and maps are passed as they are, so a built NodeInfo shares them with this
         * builder.
         */
        fun build() = NodeInfo(
            nodeName,
            nodeText,
            nodeTraits,
            id,
            accessibilityIdentifier,
            accessibilityLabel,
            referencingPropertyName,
            sourceProperties,
            attributes,
            boundingBox
        )
    }
}
