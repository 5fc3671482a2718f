package ticketui

import app.content.StringValue
import app.formfield.FormFieldMapper
import com.talnero.helpdesk.R
import due.DueOn
import due.DueStatus
import java.time.Duration
import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter
import java.time.format.FormatStyle
import javax.inject.Inject

/**
 * Builds the due label of a ticket row: resolved and closed tickets show their state, open ones
 * "Due by" their due date (DUE_BY_24_HRS within a day) or "Overdue by" the time past it.
 */
class TicketUiUtils @Inject constructor() {

    fun createDueOn(statusId: Long?, closedAt: ZonedDateTime?, dueBy: ZonedDateTime?): DueOn? =
        createDueInfo(statusId, closedAt, dueBy)

    fun createDueInfo(
        ticketStatus: Long?,
        closedAt: ZonedDateTime?,
        ticketDueByDateZonedTime: ZonedDateTime?
    ): DueOn? {
        when {
            ticketStatus == STATUS_RESOLVED -> return DueOn(StringValue.StringID(R.string.ticket_status_resolved), DueStatus.CLOSED)
            ticketStatus == STATUS_CLOSED || closedAt != null ->
                return DueOn(StringValue.StringID(R.string.ticket_status_closed), DueStatus.CLOSED)
        }
        val dueBy = ticketDueByDateZonedTime ?: return null
        val left = Duration.between(ZonedDateTime.now(dueBy.zone), dueBy)
        if (left.isNegative) {
            return DueOn(StringValue.StringID(R.string.task_overdue_by, listOf(formatDuration(left.negated()))), DueStatus.OVER_DUE)
        }
        val text = StringValue.StringID(R.string.due_by, listOf(dueBy.format(DateTimeFormatter.ofLocalizedDateTime(FormatStyle.MEDIUM, FormatStyle.SHORT))))
        return DueOn(text, if (left.toHours() < 24) DueStatus.DUE_BY_24_HRS else DueStatus.DUE_BY)
    }

    /**
     * The SLA line of a ticket whose status counts toward its SLA: its due label, while the SLA runs
     * (none once it is stopped, or for a status that stops it).
     */
    fun slaStatusFor(status: Int?, closedAt: ZonedDateTime?, dueBy: ZonedDateTime?, isSlaStatusType: Boolean,
                     slaStoppedSince: ZonedDateTime?): SlaStatus? {
        if (!isSlaStatusType || slaStoppedSince != null) return null
        return createDueInfo(status?.toLong(), closedAt, dueBy)?.let { SlaStatus(it.text) }
    }

    data class SlaStatus(val statusText: StringValue)

    fun getTimeInfo(statusId: Long?, createdAt: ZonedDateTime?, updatedAt: ZonedDateTime?): DueOn? {
        val time = updatedAt ?: createdAt ?: return null
        val status = if (statusId == STATUS_RESOLVED || statusId == STATUS_CLOSED) DueStatus.CLOSED else DueStatus.DUE_BY
        return DueOn(StringValue.Text(FormFieldMapper.getRelativeTimeText(time.toInstant().toEpochMilli())), status)
    }

    private fun formatDuration(duration: Duration): String = when {
        duration.toDays() > 0 -> "${duration.toDays()}d"
        duration.toHours() > 0 -> "${duration.toHours()}h"
        else -> "${duration.toMinutes()}m"
    }

    private companion object {
        const val STATUS_RESOLVED = 4L
        const val STATUS_CLOSED = 5L
    }
}
