/*
 * Serializable error model whose code and redirect location may both be null.
 */
package talnero.features.ticket.domain.model

import kotlinx.serialization.Serializable

@Serializable
data class TicketDetailErrorApiModel(
    val code: String?,
    val redirectLocation: String?
)
