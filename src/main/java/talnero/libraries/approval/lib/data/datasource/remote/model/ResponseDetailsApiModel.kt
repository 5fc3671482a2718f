/*
 * Serializable remote model carrying a first responder and a response time, both as nullable
 * strings.
 */
package talnero.libraries.approval.lib.data.datasource.remote.model

import kotlinx.serialization.Serializable

@Serializable
data class ResponseDetailsApiModel(
    val firstResponder: String?,
    val responseTime: String?
)
