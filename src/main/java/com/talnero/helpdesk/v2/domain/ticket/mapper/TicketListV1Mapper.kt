/*
 * Maps a Ticket2 from the ticket library to the older Ticket model for lists. Priority is carried
 * both as its numeric value and as a localized badge string, the due text comes from TicketUiUtils
 * using status, closedAt and dueBy, and requester and responder become TicketRequester objects.
 * Localized strings are resolved through Context, except the unassigned fallback for the responder
 * name, which is read through FsPirateLanguage.
 */
package com.talnero.helpdesk.v2.domain.ticket.mapper

import android.content.Context
import com.talnero.helpdesk.R
import com.talnero.helpdesk.domain.ticket.model.Ticket
import app.content.resolve
import talnero.features.ticket.data.model.TicketRequester
import talnero.libraries.core.ui.mapper.DispatchedMapper
import talnero.libraries.ticket.lib.data.model.Ticket2
import talnero.libraries.ticket.lib.data.model.Ticket2Requester
import kotlinx.coroutines.CoroutineDispatcher
import language.FsPirateLanguage
import ticket.priority.toPriorityBadge
import ticketui.TicketUiUtils

class TicketListV1Mapper(
    dispatcher: CoroutineDispatcher,
    private val context: Context,
    private val ticketUiUtils: TicketUiUtils,
    private val fsPirateLanguage: FsPirateLanguage,
) : DispatchedMapper<Ticket2, Ticket>(dispatcher) {
    override suspend fun map(input: Ticket2) = Ticket(
        input.id.toString(),
        input.displayId,
        input.humanDisplayId,
        input.createdAt,
        input.updatedAt,
        input.type.value,
        input.subject,
        input.workspaceId.toString(),
        input.priority.value.toInt(),
        getPriorityString(input.priority),
        input.status?.statusId.toString(),
        getDueOnStatus(input),
        input.status?.name.orEmpty(),
        input.requester?.toV1DataModel(),
        input.requester?.name.orEmpty(),
        input.responder?.toV1DataModel(),
        input.responder?.name.orEmpty().getResponderName(),
        input.group?.run { id.toString() },
        input.deleted,
        input.spam
    )

    /**
     * Unlike the detail mapper, this passes dueBy, so the due text can reflect the ticket's due
     * date. A null due info or text gives "".
     */
    private fun getDueOnStatus(input: Ticket2): String {
        return ticketUiUtils.createDueInfo(
            ticketStatus = input.status?.statusId,
            closedAt = input.closedAt,
            ticketDueByDateZonedTime = input.dueBy
        )?.text?.resolve(context).orEmpty()
    }

    private fun getPriorityString(it: Ticket2.Priority): String =
        it.toPriorityBadge().resolve(context)

    /**
     * A null responder reaches here as "" through orEmpty, so both a missing responder and a blank
     * name show the unassigned text.
     */
    private fun String.getResponderName(): String = this.ifEmpty {
        fsPirateLanguage.getString(R.string.text_unassigned)
    }

    /**
     * Keeps the email and the deleted flag from the library requester, which the portal mappers
     * fill with "" and false.
     */
    private fun Ticket2Requester.toV1DataModel() =
        TicketRequester(
            email,
            id.toString(),
            name,
            avatarUrl,
            deleted
        )
}
