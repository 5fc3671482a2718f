/*
 * Incoming socket response, deserialized with kotlinx.serialization; every field is nullable, so
 * JSON null is accepted for each before the mapper reads it.
 */
package talnero.libraries.common.business.data.datasource.socket.model

import kotlinx.serialization.Serializable

@Serializable
data class SocketEventResponseApiModel(
    val id: String?,
    val event: String?,
    val channel: String?,
    val accId: String?,
    val statusCode: Int?,
    val msg: String?,
    val status: String?
)
