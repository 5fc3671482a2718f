/*
 * Bundles four separate IncidentRecord lists into one value, so equality and copy act on all four
 * lists together.
 */
package talnero.features.ticket.domain.model

import app.ticket.IncidentRecord

data class AssociatedTicketsSummary(
    val incidents: List<IncidentRecord>,
    val archivedIncidents: List<IncidentRecord>,
    val incidentsCaused: List<IncidentRecord>,
    val archivedIncidentsCaused: List<IncidentRecord>
)
