/*
 * Bundles five untyped lists: current and archived incidents, current and archived caused
 * incidents, and options.
 */
package ticket.viewmodel

data class AssociatedTicketsViewModel(
    val incidents: List<Any>,
    val incidentsCaused: List<Any>,
    val archivedIncidents: List<Any>,
    val archivedIncidentsCaused: List<Any>,
    val options: List<Any>
)
