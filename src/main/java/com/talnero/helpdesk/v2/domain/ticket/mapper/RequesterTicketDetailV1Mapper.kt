/*
 * Converts a support-portal ticket detail into the older TicketDetailResponse model used by the
 * requester view. map builds the Ticket from the portal ticket, turns each associated asset into a
 * CIItem and the first note, if there is one, into a TicketNote, then tags the result with the
 * requester portal. Each private extension function translates one nested type, and the ticket
 * conversion calls the attachment and catalog-item ones. HTML bodies are flattened to plain text
 * with HtmlUtils, while Context and TicketUiUtils supply the localized strings for an unassigned
 * responder and for the due status.
 */
package com.talnero.helpdesk.v2.domain.ticket.mapper

import android.content.Context
import com.talnero.helpdesk.R
import com.talnero.helpdesk.domain.asset.model.CIItem
import com.talnero.helpdesk.domain.ticket.model.ServiceRequestedItem
import com.talnero.helpdesk.domain.ticket.model.Ticket
import com.talnero.helpdesk.domain.ticket.model.TicketAttachment
import com.talnero.helpdesk.domain.ticket.model.TicketCcEmail
import com.talnero.helpdesk.domain.ticket.model.TicketDetailResponse
import com.talnero.helpdesk.domain.ticket.model.TicketNote
import com.talnero.helpdesk.domain.ticket.model.TicketNoteSchemalessNote
import app.content.resolve
import datetime.DateFormats
import talnero.features.supportportal.data.model.ticket.detail.AssociatedAsset
import talnero.features.supportportal.data.model.ticket.detail.Note
import talnero.features.supportportal.data.model.ticket.detail.TicketDetailSupportPortal
import talnero.features.supportportal.data.model.ticket.detail.TicketSupportPortal
import talnero.features.ticket.data.model.TicketRequester
import talnero.libraries.common.business.data.model.Attachment
import talnero.libraries.common.business.data.model.Portal
import talnero.libraries.core.ui.mapper.DispatchedMapper
import talnero.libraries.ticket.lib.data.model.servicerequest.RequestedCatalogItem
import app.user.navigation.HtmlUtils
import kotlinx.coroutines.CoroutineDispatcher
import ticketui.TicketUiUtils
import java.time.ZonedDateTime

class RequesterTicketDetailV1Mapper(
    dispatcher: CoroutineDispatcher,
    private val context: Context,
    private val ticketUiUtils: TicketUiUtils,
) : DispatchedMapper<TicketDetailSupportPortal, TicketDetailResponse>(dispatcher) {
    override suspend fun map(input: TicketDetailSupportPortal): TicketDetailResponse {
        // Only the first element of notes is converted, and an empty list gives a null note
        // instead of letting first() throw.
        val ticketLastNote = input.ticketSupportPortal.notes.takeIf { it.isNotEmpty() }?.first()?.toV1DataModel()
        val ticket = input.ticketSupportPortal.toV1DataModel()
        val fromListAsset = input.ticketSupportPortal.associatedAssets.map { it.toV1DataModel() }

        return TicketDetailResponse(
            ticket,
            input.formFieldList,
            fromListAsset,
            ticketLastNote,
            Portal.REQUESTER_PORTAL
        )
    }

    /**
     * Numeric quantity and cost become strings, and a null value becomes "" rather than "null";
     * the ninth argument is always an empty string here.
     */
    private fun RequestedCatalogItem.toV1DataModel() =
        ServiceRequestedItem(
            name,
            id,
            quantity?.toString().orEmpty(),
            isQuantityVisible,
            stage,
            cost?.toString().orEmpty(),
            isCostVisible,
            description,
            "",
            fields
        )

    private fun AssociatedAsset.toV1DataModel() =
        CIItem(
            displayId.toString(),
            name
        )

    private fun Attachment.toV1DataModel() =
        TicketAttachment(
            contentType,
            name,
            size,
            id.toString(),
            updatedAt,
            hasAccess
        )

    /**
     * Boolean flags are fixed to false, a missing source becomes -1, and a note without a user
     * gets an empty user id and a null requester. The body is kept both as raw HTML and as plain
     * text from HtmlUtils.fromHtml, and the cc emails go into the schemaless part.
     */
    private fun Note.toV1DataModel() =
        TicketNote(
            createdAt,
            false,
            id.toString(),
            false,
            false,
            source ?: -1,
            updatedAt,
            user?.id?.toString().orEmpty(),
            null,
            attachments.map { it.toV1DataModel() },
            HtmlUtils.fromHtml(bodyHtml).toString(),
            bodyHtml, null,
            user?.toV1DataModel(),
            TicketNoteSchemalessNote(
                null,
                ccEmails,
                null,
                null
            ),
            false,
            null
        )

    /**
     * The portal user has no email or deleted flag, so these are filled with "" and false.
     */
    private fun Note.User.toV1DataModel() =
        TicketRequester(
            "",
            id.toString(),
            name,
            avatarUrl,
            false
        )

    private fun TicketSupportPortal.toV1DataModel(): Ticket {
        // Expects humanDisplayId to contain a hyphen and keeps the part after the first one, e.g.
        // "SR-42" gives "42". Without a hyphen the split list has one element and the
        // destructuring of its second component throws IndexOutOfBoundsException.
        val ticketDisplayId = humanDisplayId.split("-").let { (_, id) -> id }
        // A null createdAt gives a null date string rather than a formatted one.
        val dateFormat = getDateFormatString(createdAt)
        val type = ticketType.value
        val descriptionText = HtmlUtils.fromHtml(descriptionHtml).toString()
        val workspaceId = workspaceId.toString()
        val statusId = status?.toString()
        val dueOnStatus = getDueOnStatus(status, closedAt)
        val statusName = statusName.orEmpty()
        // A requester object is built only when requesterId is set, and its avatar falls back to
        // "".
        val requester = requesterId?.let {
            TicketRequester(
                "",
                it.toString(),
                requesterName,
                requesterAvatar.orEmpty(),
                false
            )
        }
        val requesterName = requesterName
        val responder = responderId?.let {
            TicketRequester(
                "",
                it.toString(),
                responderName.orEmpty(),
                responderAvatar.orEmpty(),
                false
            )
        }
        // This local shadows the property: a missing responder name shows the localized unassigned
        // text, while the responder object itself stays null.
        val responderName = responderName ?: context.getString(R.string.text_unassigned)

        val approvalStatusId = approvalStatusId
        val notesCount = notesCount
        val requestedItems = requestedCatalogItems.map { it.toV1DataModel() }
        val attachments = attachments.map { it.toV1DataModel() }

        return Ticket(
            ticketDisplayId,
            humanDisplayId,
            dateFormat,
            type,
            descriptionText,
            descriptionHtml,
            subject,
            workspaceId,
            statusId,
            dueOnStatus,
            statusName,
            requester,
            requesterName,
            responder,
            responderName,
            approvalStatusId,
            notesCount,
            requestedItems,
            attachments
        ).apply {
            // Only the fourth list of TicketCcEmail is filled, with the address of each cc entry;
            // the other three are empty.
            ccEmail = TicketCcEmail(
                emptyList(),
                emptyList(),
                emptyList(),
                ccEmails.map { it.email }
            )
        }
    }

    /**
     * Formats with the shared ISO date-time formatter; a null input gives a null output.
     */
    private fun getDateFormatString(zonedDateTime: ZonedDateTime?): String? =
        zonedDateTime?.format(DateFormats.ISO_DATE_TIME_FORMAT.dateFormatters)

    /**
     * No due date is passed, so the due text depends only on status and closedAt. The result is ""
     * when createDueInfo or its text is null.
     */
    private fun getDueOnStatus(status: Int?, closedAt: ZonedDateTime?): String {
        return ticketUiUtils.createDueInfo(
            status?.toLong(),
            closedAt,
            null
        )?.text?.resolve(context).orEmpty()
    }
}
