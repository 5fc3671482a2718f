/*
 * An exception whose message is a non-null property that is also passed to Exception.
 */
package talnero.features.ticket.domain.model

data class MergeTicketsError(override val message: String) : Exception(message)
