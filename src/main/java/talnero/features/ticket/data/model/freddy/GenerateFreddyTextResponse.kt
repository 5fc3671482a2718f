/*
 * Carries a text generation result: nullable text plus a success flag.
 */
package talnero.features.ticket.data.model.freddy

data class GenerateFreddyTextResponse(
    val generatedText: String?,
    val success: Boolean
)
