/*
 * Raw incoming socket frame as decoded by kotlinx.serialization; every field is nullable, and the
 * mapper turns it into a domain message.
 */
package talnero.libraries.common.business.data.datasource.socket2.model

import kotlinx.serialization.Serializable

@Serializable
data class FreddySocketIncomingMessageApiModel(
    val id: String?,
    val event: String?,
    val channel: String?,
    val accId: String?,
    val statusCode: Int?,
    val msg: String?,
    val status: String?
)
