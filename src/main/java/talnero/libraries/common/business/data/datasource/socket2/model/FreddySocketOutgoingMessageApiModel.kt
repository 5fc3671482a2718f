/*
 * Serializable outgoing socket message; kotlinx.serialization encodes all five required, non-null
 * properties.
 */
package talnero.libraries.common.business.data.datasource.socket2.model

import kotlinx.serialization.Serializable

@Serializable
data class FreddySocketOutgoingMessageApiModel(
    val event: String,
    val channel: String,
    val serviceId: String,
    val accId: String,
    val opt: Long
)
