/*
 * Carries two lists of TicketResponse, incidents and incidentsCaused, read through getters and
 * printed by toString. Nothing in the class assigns either list, so each getter can return null.
 */
package com.talnero.helpdesk.domain.ticket.model;

import java.util.List;

public class AssociatedTicketListResponse {
    private List<TicketResponse> incidents;

    private List<TicketResponse> incidentsCaused;

    public List<TicketResponse> getIncidents() {
        return incidents;
    }

    public List<TicketResponse> getIncidentsCaused() {
        return incidentsCaused;
    }

    @Override
    public String toString() {
        return "AssociatedTicketListResponse{" +
                "incidents=" + incidents +
                ", incidentsCaused=" + incidentsCaused +
                '}';
    }
}
