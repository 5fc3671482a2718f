/*
 * Decodes generated text with its success flag; either value may be null.
 */
package talnero.features.ticket.data.datasource.remote.model.response.freddy

import kotlinx.serialization.Serializable

@Serializable
data class GenerateFreddyTextApiModel(
    val generatedText: String?,
    val success: Boolean?
)
