/*
 * Serializable response body whose only content is a boolean status flag.
 */
package talnero.features.change.data.datasource.remote.model

import kotlinx.serialization.Serializable

@Serializable
data class LantaRixChangeResponse(
    val status: Boolean
)
