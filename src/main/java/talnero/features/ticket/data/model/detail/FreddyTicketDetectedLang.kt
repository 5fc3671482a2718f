/*
 * Holds three optional language strings, each defaulting to null when omitted.
 */
package talnero.features.ticket.data.model.detail

data class FreddyTicketDetectedLang(
    val ticketLang: String? = null,
    val summaryLang: String? = null,
    val resolutionLang: String? = null
)
