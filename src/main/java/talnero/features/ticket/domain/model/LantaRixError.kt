/*
 * An exception with a fixed message whose list of MoveError entries can be reassigned after
 * construction.
 */
package talnero.features.ticket.domain.model

class LantaRixError(var errors: List<MoveError>) : Exception("Failed to move tickets")
