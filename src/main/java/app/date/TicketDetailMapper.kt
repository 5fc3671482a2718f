/*
 * Builds the view model for a ticket's opening message and holds small lookups that map approval
 * status, priority and level codes to UI resources. buildTicketDetail fills a new
 * TicketConversationViewModel in one pass. It reads the requester, formats the creation date
 * twice, and then reuses those results for the action text and the date value. It also joins the
 * To and Cc lists, flags quoted HTML, maps attachments and picks the body processor. The remaining
 * methods are stateless and use only the injected Context for string lookups.
 */
package app.date

import android.content.Context
import android.text.TextUtils
import com.talnero.helpdesk.R
import app.content.ContentMode
import attachment.AttachmentMapper
import talnero.features.ticket.data.model.TicketType
import talnero.features.ticket.data.model.detail.TicketDetailsAgent
import talnero.libraries.approval.lib.data.model.ApprovalStatus
import talnero.libraries.common.business.domain.date.model.FSDate
import talnero.libraries.common.business.domain.date.model.FSFormat
import talnero.libraries.common.business.domain.date.usecase.FormatDateUseCase
import talnero.libraries.common.business.domain.interactor.CommonInteractor
import talnero.libraries.ticket.lib.data.model.Ticket2
import ticket.content.ContentStateResolver
import ticket.content.TicketConstants2
import ticket.viewmodel.TicketConversationViewModel
import java.util.Locale

/**
 * The context supplies every label and status string, so the output follows the current resource
 * configuration.
 */
class TicketDetailMapper(
        private val context: Context,
        private val formatDateUseCase: FormatDateUseCase,
        private val attachmentUiMapper: AttachmentMapper
) {

    // Keeps only the part between the angle brackets, e.g. the address in "Name <address>"
    private fun formatEmailAddresses(emails: List<String>): String {
            val builder = StringBuilder()
            if (emails.isNotEmpty()) {
                for (i in emails.indices) {
                    // Only entries that contain "<" are cut, from just after it up to but not
                    // including the last character. For example, "Ann <a1>" becomes "a1" and a
                    // bare "a1" is kept whole.
                    val name = if (emails[i].indexOf("<") != -1) {
                        emails[i].substring(emails[i].indexOf("<") + 1, emails[i].length - 1)
                    } else {
                        emails[i]
                    }
                    builder.append(name)
                    // The separator goes between entries only, so ["a", "b"] becomes "a, b" and an
                    // empty list yields "".
                    if (i < emails.size - 1) {
                        builder.append(", ")
                    }
                }
            }
            return builder.toString()
        }

        // True when the HTML contains any of the quoted-text markers
        private fun containsExcludedTerm(htmlString: String?): Boolean {
            // The && short-circuits, so the markers are searched only after a non-empty check has
            // passed for this string.
            return !TextUtils.isEmpty(htmlString) && TicketConstants2.quoteMarkers.any { htmlString!!.contains(it) }
        }

        /**
         * Returns the view model that apply creates. Because apply still returns its receiver
         * after return@apply, the caller gets an object even when the requester is missing.
         */
        suspend fun buildTicketDetail(
                commonInteractor: CommonInteractor,
                ticket: TicketDetailsAgent,
                isTranslationEnabled: Boolean,
                contentMode: ContentMode
        ) = TicketConversationViewModel().apply {
            type = TicketConversationViewModel.ConversationType.TICKET
            id = ticket.id.toString()

            val ticketRequester = ticket.ticketRequester
            // Without a requester, the method stops here with only type and id set, and every
            // later field keeps its default.
            if (ticketRequester == null) {
                return@apply
            }

            // Locale.ENGLISH fixes the pattern formatting; for example, the name "Ann" with a
            // label "Deleted" gives "Ann (Deleted)".
            userName = if (ticketRequester.deleted) {
                String.format(Locale.ENGLISH, "%1\$s (%2\$s)", ticketRequester.name, context.getString(R.string.ticket_requestor_deleted))
            } else {
                ticketRequester.name
            }
            userId = ticketRequester.id.toString()
            userAvatarUrl = ticketRequester.avatarUrl
            // Both dates come from the same createdAt and differ only in format, one long for
            // display and one short day-month.
            formattedDate = formatDateUseCase.invoke(
                FormatDateUseCase.Parameter(
                    date = FSDate.FSZonedDateTime(ticket.createdAt),
                    format = FSFormat.EEE_dd_MMM_yyyy_h_mm_a
                )
            )
            shortFormattedDate = formatDateUseCase.invoke(
                FormatDateUseCase.Parameter(
                    date = FSDate.FSZonedDateTime(ticket.createdAt),
                    format = FSFormat.dd_MMM
                )
            )
            // This must run after shortFormattedDate is set, because the resource string is used
            // as a format pattern with that value as its only argument.
            actionText = String.format(context.getString(R.string.ticket_timeline_action), shortFormattedDate)

            bodyHtml = ticket.description
            // Expanding starts off, so a body that contains quote markers is first shown with its
            // quoted part collapsed.
            isQuotedTextPresentInBody = containsExcludedTerm(ticket.description)
            isExpandQuotedText = false

            isAdditionalDetailsFieldExpanded = false

            // The label and value are set only when the list is non-null and non-empty, so
            // otherwise they keep whatever defaults the view model has.
            if (!ticket.toEmails.isNullOrEmpty()) {
                isToFieldAvailable = true
                toLabel = context.getString(R.string.ticket_details_to)
                toValue = formatEmailAddresses(ticket.toEmails)
            } else {
                isToFieldAvailable = false
            }

            if (!ticket.ticketCcEmails.isNullOrEmpty()) {
                isCcFieldAvailable = true
                ccLabel = context.getString(R.string.ticket_reply_ccemails)
                ccValue = formatEmailAddresses(ticket.ticketCcEmails)
            } else {
                isCcFieldAvailable = false
            }

            isBccFieldAvailable = false
            isDateFieldAvailable = false
            dateLabel = context.getString(R.string.ticket_details_date)
            // This reuses the long date assigned above, so it depends on that line running first.
            dateValue = this.formattedDate

            isPrivateNote = false
            if (ticket.attachments.isEmpty()) {
                isHasAttachments = false
            } else {
                isHasAttachments = true
                // The mapper receives the whole attachment list at once, and only when the list is
                // non-empty.
                attachments = attachmentUiMapper.invoke(AttachmentMapper.AttachmentInput(ticket.attachments)) as List<*>
            }

            actions = null
            isConversationExpanded = false
            val ticketLang = ticket.freddyTicketDetectedLang.ticketLang
            // The body processor depends on the translation flag, the interactor, the detected
            // ticket language and the content mode together.
            bodyProcessor = ContentStateResolver.resolveContentState(isTranslationEnabled, commonInteractor, ticketLang, contentMode)
        }

        /**
         * Null and any status not listed, including NOT_REQUESTED, fall back to the not-requested
         * icon.
         */
        fun approvalStatusIcon(approvalStatus: ApprovalStatus?): Int = when (approvalStatus) {
            ApprovalStatus.REQUESTED -> R.drawable.ic_approval_status_requested
            ApprovalStatus.APPROVED -> R.drawable.ic_approval_status_approved
            ApprovalStatus.REJECTED -> R.drawable.ic_approval_status_rejected
            ApprovalStatus.CANCELLED -> R.drawable.ic_approval_status_cancelled
            else -> R.drawable.ic_approval_status_not_requested
        }

        /**
         * Unlike the icon lookup, NOT_REQUESTED has its own text here, and only null or an
         * unlisted status gives "".
         */
        fun approvalStatusText(approvalStatus: ApprovalStatus?): String = when (approvalStatus) {
            ApprovalStatus.NOT_REQUESTED -> context.getString(R.string.approval_not_requested_status_text)
            ApprovalStatus.REQUESTED -> context.getString(R.string.approval_requested_status_text)
            ApprovalStatus.APPROVED -> context.getString(R.string.approval_approved_status_text)
            ApprovalStatus.REJECTED -> context.getString(R.string.approval_rejected_status_text)
            ApprovalStatus.CANCELLED -> context.getString(R.string.approval_cancelled_status_text)
            else -> ""
        }

        /**
         * Only APPROVED and REJECTED get their own colour attribute; everything else, null
         * included, uses the subdued one.
         */
        fun approvalStatusAttr(approvalStatus: ApprovalStatus?): Int = when (approvalStatus) {
            ApprovalStatus.APPROVED -> com.talnero.helpdesk.R.attr.color_content_success
            ApprovalStatus.REJECTED -> com.talnero.helpdesk.R.attr.content_color_critical
            else -> com.talnero.helpdesk.R.attr.color_content_subdued
        }

        /**
         * A null or unlisted priority is shown with the LOW colour, the same fallback
         * priorityIconRes uses for icons.
         */
        fun priorityColorRes(priority: Ticket2.Priority?): Int = when (priority) {
            Ticket2.Priority.LOW -> R.color.ticket_field_priority_low
            Ticket2.Priority.MEDIUM -> R.color.ticket_field_priority_medium
            Ticket2.Priority.HIGH -> R.color.ticket_field_priority_high
            Ticket2.Priority.URGENT -> R.color.ticket_field_priority_urgent
            else -> R.color.ticket_field_priority_low
        }

        fun priorityIconRes(priority: Ticket2.Priority?): Int = when (priority) {
            Ticket2.Priority.LOW -> R.drawable.ic_ticket_field_priority_low
            Ticket2.Priority.MEDIUM -> R.drawable.ic_ticket_field_priority_medium
            Ticket2.Priority.HIGH -> R.drawable.ic_ticket_field_priority_high
            Ticket2.Priority.URGENT -> R.drawable.ic_ticket_field_priority_urgent
            else -> R.drawable.ic_ticket_field_priority_low
        }

        /**
         * True for SERVICE_REQUEST, CASE, QUERY, ISSUE and REQUEST and false for every other type,
         * INCIDENT included.
         */
        fun isRequestType(type: TicketType): Boolean =
            type != TicketType.INCIDENT && (
                type == TicketType.SERVICE_REQUEST || type == TicketType.CASE ||
                    type == TicketType.QUERY || type == TicketType.ISSUE || type == TicketType.REQUEST
                )

        /**
         * The code is compared as a string: 5 gives "5" and true, and null gives a null string and
         * false.
         */
        fun isUrgentLevel(levelCode: Int?): Boolean = "5" == levelCode?.toString()

        /**
         * The same string comparison as isUrgentLevel, true for 4 or 5 and false for null.
         */
        fun isHighOrUrgentLevel(levelCode: Int?): Boolean = "5" == levelCode?.toString() || "4" == levelCode?.toString()
    }
