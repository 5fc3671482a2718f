/*
 * Exception that carries a list of error strings, so they can travel together through a throw and
 * catch.
 */
package talnero.features.supportportal.domain.usecase.ticket.model

data class SupportCreateEditTicketError(
    val errorStrings: List<String>
) : Exception()
