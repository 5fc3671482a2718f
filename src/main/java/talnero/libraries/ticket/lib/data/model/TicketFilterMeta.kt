/*
 * Holds the IDs of ticket filters listed as editable.
 */
package talnero.libraries.ticket.lib.data.model

data class TicketFilterMeta(
    val editableFilterIds: List<Long>
)
