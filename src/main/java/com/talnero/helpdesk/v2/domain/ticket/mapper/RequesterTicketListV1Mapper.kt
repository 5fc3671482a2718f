/*
 * Maps one support-portal list ticket to the list form of Ticket. Fields are mostly copied as they
 * are: null status and source names become "", and a missing responder name is replaced by the
 * localized unassigned text.
 */
package com.talnero.helpdesk.v2.domain.ticket.mapper

import android.content.Context
import com.talnero.helpdesk.R
import com.talnero.helpdesk.domain.ticket.model.Ticket
import com.talnero.helpdesk.v2.domain.ticket.util.TicketV2DomainUtil
import talnero.features.supportportal.data.model.ticket.TicketSupportPortal
import talnero.libraries.core.ui.mapper.DispatchedMapper
import talnero.libraries.ticket.lib.data.model.TicketType
import kotlinx.coroutines.CoroutineDispatcher

class RequesterTicketListV1Mapper(
    dispatcher: CoroutineDispatcher,
    private val context: Context,
) : DispatchedMapper<TicketSupportPortal, Ticket>(dispatcher) {
    override suspend fun map(input: TicketSupportPortal): Ticket {
        return Ticket(
            input.displayId.toString(),
            input.humanDisplayId,
            input.createdAt,
            input.subject,
            input.status?.id?.toString(),
            input.status?.name.orEmpty(),
            input.responderName ?: context.getString(R.string.text_unassigned),
            input.source?.name.orEmpty(),
            TicketV2DomainUtil.getTicketType(input.humanDisplayId.split("-").first())
        )
    }

    private fun getTicketType(type: String):String {
        return when (type) {
            "REQ" -> TicketType.REQUEST.value
            "CASE" -> TicketType.CASE.value
            "SR" -> TicketType.SR.value
            "INC" -> TicketType.INCIDENT.value
            "ISSUE" -> TicketType.ISSUE.value
            "QUERY" -> TicketType.QUERY.value
            else -> TicketType.INCIDENT.value
        }
    }
}
