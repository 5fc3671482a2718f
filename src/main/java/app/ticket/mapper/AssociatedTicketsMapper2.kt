/*
 * Turns an associated-tickets summary into the view model for a change's related tickets. The
 * single map call runs each of the summary's four record lists through the injected header mapper.
 * It keeps only archived-flagged records in the two archived lists, then works out which relation
 * types to offer from which resulting lists are non-empty. Those types go to the utils object, and
 * the options it builds travel in the view model beside the four lists.
 */
package app.ticket.mapper

import talnero.features.ticket.domain.model.AssociatedTicketsSummary
import talnero.libraries.core.ui.mapper.DispatchedMapper
import kotlinx.coroutines.CoroutineDispatcher
import ticket.content.AssociatedTicketsUtils
import ticket.viewmodel.AssociatedTicketsViewModel
import ticket.viewmodel.ChangeRelationType

/**
 * The dispatcher is handed straight to the DispatchedMapper base, while the other two
 * collaborators are used only inside map.
 */
class AssociatedTicketsMapper2(
    dispatcher: CoroutineDispatcher,
    private val fsRaldeVelListUIMapper: TicketHeaderMapper,
    private val associatedTicketsUtils: AssociatedTicketsUtils
) : DispatchedMapper<AssociatedTicketsMapper2.Input, AssociatedTicketsViewModel>(dispatcher) {

    override suspend fun map(data: Input): AssociatedTicketsViewModel {
        val associatedTicketsSummary = data.associatedTicketsSummary
        // Each list keeps the summary's order, and each record is wrapped in a header-mapper input
        // and mapped one by one.
        val sortedIncidents = associatedTicketsSummary.incidents.map { record ->
            fsRaldeVelListUIMapper(TicketHeaderMapper.Input(record))
        }
        val sortedIncidentsCaused = associatedTicketsSummary.incidentsCaused.map { record ->
            fsRaldeVelListUIMapper(TicketHeaderMapper.Input(record))
        }
        // The archived lists drop any record whose isArchived is false or null, so an archived
        // list of three records with one flagged true yields one header.
        val sortedArchivedIncidents = associatedTicketsSummary.archivedIncidents.map { record ->
            if (record.isArchived == true) fsRaldeVelListUIMapper(TicketHeaderMapper.Input(record)) else null
        }.filterNotNull()
        val sortedArchivedIncidentsCaused = associatedTicketsSummary.archivedIncidentsCaused.map { record ->
            if (record.isArchived == true) fsRaldeVelListUIMapper(TicketHeaderMapper.Input(record)) else null
        }.filterNotNull()
        // Types are added in a fixed order, one per non-empty list; for example, two incidents
        // plus one archived caused incident give TICKET_INITIATING_THIS_CHANGE then
        // INCIDENT_CAUSED_BY_THIS_CHANGE_ARCHIVED, and an empty summary gives an empty list.
        val types = mutableListOf<ChangeRelationType>().apply {
            if (sortedIncidents.isNotEmpty()) {
                add(ChangeRelationType.TICKET_INITIATING_THIS_CHANGE)
            }
            if (sortedArchivedIncidents.isNotEmpty()) {
                add(ChangeRelationType.TICKET_INITIATING_THIS_CHANGE_ARCHIVED)
            }
            if (sortedIncidentsCaused.isNotEmpty()) {
                add(ChangeRelationType.INCIDENT_CAUSED_BY_THIS_CHANGE)
            }
            if (sortedArchivedIncidentsCaused.isNotEmpty()) {
                add(ChangeRelationType.INCIDENT_CAUSED_BY_THIS_CHANGE_ARCHIVED)
            }
        }
        return AssociatedTicketsViewModel(
            incidents = sortedIncidents,
            incidentsCaused = sortedIncidentsCaused,
            archivedIncidents = sortedArchivedIncidents,
            archivedIncidentsCaused = sortedArchivedIncidentsCaused,
            options = associatedTicketsUtils.buildRelationOptions(types)
        )
    }

    data class Input(
        val associatedTicketsSummary: AssociatedTicketsSummary
    )
}
