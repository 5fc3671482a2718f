/*
 * Groups a ticket's agent details, its agent form fields, its note list and its requested items
 * into one immutable value.
 */
package com.talnero.helpdesk.v2.domain.ticket.usecase.model

import com.talnero.helpdesk.v2.domain.ticket.usecase.ConversationListV1bridgeUseCase
import talnero.features.ticket.data.model.TicketAgentFormField
import talnero.features.ticket.data.model.detail.TicketDetailsAgent
import talnero.libraries.ticket.lib.data.model.servicerequest.RequestedListItem

/**
 * As a data class, equals, hashCode and copy cover all four fields.
 */
data class TicketEntireDetails(
    val ticketDetails: TicketDetailsAgent,
    val formFields: List<TicketAgentFormField>,
    val ticketNoteList: ConversationListV1bridgeUseCase.TicketNoteList,
    val requestedItems: List<RequestedListItem>,
)
