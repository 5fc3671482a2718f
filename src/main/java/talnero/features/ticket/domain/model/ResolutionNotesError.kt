/*
 * Exception whose message comes only from the overridden property, not the superclass constructor.
 */
package talnero.features.ticket.domain.model

class ResolutionNotesError(override val message: String) : Exception()
