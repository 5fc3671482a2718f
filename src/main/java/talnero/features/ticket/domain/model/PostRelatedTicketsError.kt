/*
 * A sealed exception hierarchy with one case, ValidationFailed, which carries a non-null message.
 */
package talnero.features.ticket.domain.model

sealed class PostRelatedTicketsError : Exception() {
    data class ValidationFailed(override val message: String) : PostRelatedTicketsError()
}
