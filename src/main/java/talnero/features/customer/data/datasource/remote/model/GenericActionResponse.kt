/*
 * Serializable response body for action endpoints, carrying only a success flag.
 */
package talnero.features.customer.data.datasource.remote.model

import kotlinx.serialization.Serializable

@Serializable
data class GenericActionResponse(
    val success: Boolean
)
