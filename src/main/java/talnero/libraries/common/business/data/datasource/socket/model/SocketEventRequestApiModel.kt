/*
 * Outgoing socket request body, serialized with kotlinx.serialization, where every field is
 * non-null.
 */
package talnero.libraries.common.business.data.datasource.socket.model

import kotlinx.serialization.Serializable

@Serializable
data class SocketEventRequestApiModel(
    val event: String,
    val channel: String,
    val serviceId: String,
    val accId: String,
    val opt: Long
)
