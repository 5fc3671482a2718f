/*
 * Exception whose message is both overridden and passed to the Exception constructor.
 */
package talnero.features.ticket.domain.model

data class QuickActionAgentError(override val message: String) : Exception(message)
