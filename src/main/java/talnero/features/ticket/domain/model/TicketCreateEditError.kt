/*
 * Sealed exception hierarchy whose three subclasses allow exhaustive matching of create or edit
 * failures.
 */
package talnero.features.ticket.domain.model

sealed class TicketCreateEditError : Exception() {
    data class InvalidValueOrDataTypeError(override val message: String) : TicketCreateEditError()
    data class ViolatedBusinessRulesError(override val message: String) : TicketCreateEditError()
    /**
     * Holds ids rather than text, so message stays null.
     */
    data class ViolatedClosureRulesError(val errorIds: List<String>) : TicketCreateEditError()
}
