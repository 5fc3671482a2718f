/*
 * Builds the associated-tickets view model for a change from a Pair of two
 * AssociatedTicketListResponse objects. The first element holds current tickets; the second holds
 * tickets that are flagged archived after conversion. convert casts its argument to Pair,
 * mapAssociationsAsync defers the work into a Single, and buildAssociations converts every
 * incident through the ticket converter. It also collects the relation types that have entries and
 * turns them into the option list through AssociatedTicketsUtils.
 */
package app.ticket.mapper;

import kotlin.Pair;
import app.presenter.Converter;
import com.talnero.helpdesk.domain.ticket.model.AssociatedTicketListResponse;
import com.talnero.helpdesk.domain.ticket.model.TicketResponse;
import io.reactivex.Single;
import ticket.content.AssociatedTicketsUtils;
import ticket.viewmodel.AssociatedTicketsViewModel;
import ticket.viewmodel.ChangeRelationType;
import ticket.viewmodel.TicketListItemViewModel;

import java.util.ArrayList;
import java.util.List;

public class AssociatedTicketsMapper implements Converter {

    /**
     * Converts each TicketResponse's helpdesk ticket into a list row and is shared by all four
     * lists.
     */
    private TicketListItemConverter ticketMapper;
    private AssociatedTicketsUtils associationTypeMapper;

    public AssociatedTicketsMapper(TicketListItemConverter ticketMapper, AssociatedTicketsUtils associationTypeMapper) {
        this.ticketMapper = ticketMapper;
        this.associationTypeMapper = associationTypeMapper;
    }

    /**
     * Both elements of the Pair must be non-null AssociatedTicketListResponse objects, since each
     * is cast and dereferenced without a check. Relation types are appended in a fixed order
     * (initiating, initiating archived, caused, caused archived) and only for lists that are
     * non-null and non-empty. Example: the first has two incidents and no caused ones, and the
     * second has one caused incident. The result has tickets of size 2, archivedCaused of size 1,
     * and relation types [TICKET_INITIATING_THIS_CHANGE, INCIDENT_CAUSED_BY_THIS_CHANGE_ARCHIVED].
     */
    private AssociatedTicketsViewModel buildAssociations(Pair associationList) {
        List<TicketListItemViewModel> tickets = new ArrayList<>();
        List<TicketListItemViewModel> caused = new ArrayList<>();
        List<TicketListItemViewModel> archivedTickets = new ArrayList<>();
        List<TicketListItemViewModel> archivedCaused = new ArrayList<>();
        List<ChangeRelationType> relationTypes = new ArrayList();

        if (((AssociatedTicketListResponse)associationList.getFirst()).getIncidents() != null &&
                ((AssociatedTicketListResponse)associationList.getFirst()).getIncidents().size() > 0) {
            for (TicketResponse ticketResponse : ((AssociatedTicketListResponse)associationList.getFirst()).getIncidents()) {
                TicketListItemViewModel ticket = ticketMapper.convertTicket(ticketResponse.getHelpdeskTicket());
                tickets.add(ticket);
            }

            // Added once per non-empty list, not once per ticket, so each relation type appears at
            // most one time.
            relationTypes.add(ChangeRelationType.TICKET_INITIATING_THIS_CHANGE);
        }

        if (((AssociatedTicketListResponse)associationList.getSecond()).getIncidents() != null &&
                ((AssociatedTicketListResponse)associationList.getSecond()).getIncidents().size() > 0) {
            for (TicketResponse ticketResponse : ((AssociatedTicketListResponse)associationList.getSecond()).getIncidents()) {
                TicketListItemViewModel ticket = ticketMapper.convertTicket(ticketResponse.getHelpdeskTicket());
                // Rows from the second element are flagged after conversion, while rows from the
                // first keep whatever archived value the converter gives them.
                ticket.setArchived(true);
                archivedTickets.add(ticket);
            }

            relationTypes.add(ChangeRelationType.TICKET_INITIATING_THIS_CHANGE_ARCHIVED);
        }

        if (((AssociatedTicketListResponse)associationList.getFirst()).getIncidentsCaused() != null &&
                ((AssociatedTicketListResponse)associationList.getFirst()).getIncidentsCaused().size() > 0) {
            for (TicketResponse ticketResponse : ((AssociatedTicketListResponse)associationList.getFirst()).getIncidentsCaused()) {
                TicketListItemViewModel ticket = ticketMapper.convertTicket(ticketResponse.getHelpdeskTicket());
                caused.add(ticket);
            }

            relationTypes.add(ChangeRelationType.INCIDENT_CAUSED_BY_THIS_CHANGE);
        }

        if (((AssociatedTicketListResponse)associationList.getSecond()).getIncidentsCaused() != null &&
                ((AssociatedTicketListResponse)associationList.getSecond()).getIncidentsCaused().size() > 0) {
            for (TicketResponse ticketResponse : ((AssociatedTicketListResponse)associationList.getSecond()).getIncidentsCaused()) {
                TicketListItemViewModel ticket = ticketMapper.convertTicket(ticketResponse.getHelpdeskTicket());
                ticket.setArchived(true);
                archivedCaused.add(ticket);
            }

            relationTypes.add(ChangeRelationType.INCIDENT_CAUSED_BY_THIS_CHANGE_ARCHIVED);
        }

        // Groups with no entries are passed as empty lists, never as null.
        return new AssociatedTicketsViewModel(tickets, caused, archivedTickets, archivedCaused,
                associationTypeMapper.buildRelationOptions(relationTypes));
    }

    private AssociatedTicketsViewModel mapAssociations(Pair associationList) {
        return buildAssociations(associationList);
    }

    public Single<AssociatedTicketsViewModel> mapAssociationsAsync(Pair associationList){
        return Single.fromCallable(() -> mapAssociations(associationList));
    }

    @Override
    public Single convert(Object o) {
        return mapAssociationsAsync((Pair) o);
    }
}
