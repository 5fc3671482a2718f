/*
 * Maps a ticket search result to the list form of Ticket and formats createdAt with the shared ISO
 * date-time formatter, so a null date stays null. The status name shown is the requester-facing
 * one, the source is always "", and the type is derived from the part of humanDisplayId before its
 * first hyphen.
 */
package com.talnero.helpdesk.v2.domain.ticket.mapper

import android.content.Context
import com.talnero.helpdesk.R
import com.talnero.helpdesk.domain.ticket.model.Ticket
import com.talnero.helpdesk.v2.domain.ticket.util.TicketV2DomainUtil
import datetime.DateFormats
import talnero.features.supportportal.data.model.ticket.SupportSearchTicket
import talnero.libraries.core.ui.mapper.DispatchedMapper
import kotlinx.coroutines.CoroutineDispatcher

class SupportSearchTicketV1Mapper(
    dispatcher: CoroutineDispatcher,
    private val context: Context
) : DispatchedMapper<SupportSearchTicket, Ticket>(dispatcher) {

    override suspend fun map(input: SupportSearchTicket): Ticket {
        return Ticket(
            input.id.toString(),
            input.humanDisplayId,
            input.createdAt?.format(DateFormats.ISO_DATE_TIME_FORMAT.dateFormatters),
            input.subject,
            input.status?.toString(),
            input.requesterStatusName.orEmpty(),
            input.agentName ?: context.getString(R.string.text_unassigned),
            "",
            TicketV2DomainUtil.getTicketType(input.humanDisplayId.split("-").first())
        )
    }
}
