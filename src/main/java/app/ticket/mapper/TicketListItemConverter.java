/*
 * Maps one domain Ticket to a TicketListItemViewModel row for ticket lists. It uses the injected
 * Context for strings, the Portal to flag agent-portal rows, the date use case for the creation
 * date, WorkspacePresentationUtil for the workspace model and FsPirateLanguage for localized
 * labels. convertTicket does the mapping synchronously and is public. convert and toSingle defer
 * the same call into an RxJava Single via fromCallable, so the work happens on subscription.
 */
package app.ticket.mapper;

import language.FsPirateLanguage;

import android.content.Context;

import com.talnero.helpdesk.R;
import com.talnero.helpdesk.domain.ticket.model.Ticket;
import com.talnero.helpdesk.v2.domain.common.usecase.FormatDateUseCaseJava;

import datetime.ZonedDateTimeUtilsKt;

import talnero.features.ticket.data.model.TicketType;
import talnero.libraries.common.business.data.model.Portal;
import talnero.libraries.common.business.domain.date.model.FSDate;
import talnero.libraries.common.business.domain.date.model.FSFormat;

import app.content.WorkspaceUiModel;
import app.formfield.FormFieldMapper;
import app.formfield.WorkspacePresentationUtil;
import app.presenter.Converter;

import ticket.content.TicketUtils;
import ticket.viewmodel.TicketListItemViewModel;

public class TicketListItemConverter implements Converter<Ticket, TicketListItemViewModel> {

    private Context context;
    private Portal portal;
    private FormatDateUseCaseJava dateFormatter;
    private WorkspacePresentationUtil workspaceHelper;
    private final FsPirateLanguage statusResolver;

    public TicketListItemConverter(Context context, Portal portal, FormatDateUseCaseJava dateFormatter, WorkspacePresentationUtil workspaceHelper, FsPirateLanguage statusResolver) {
        this.context = context;
        this.portal = portal;
        this.dateFormatter = dateFormatter;
        this.workspaceHelper = workspaceHelper;
        this.statusResolver = statusResolver;
    }

    private String displayType(TicketType ticketType) {
        return ticketType.getDisplayTicketType(context);
    }

    /**
     * Inserts the label into the ticket_list_user_format string resource with String.format.
     */
    private String formatLabel(String label) {
        return String.format(context.getString(R.string.ticket_list_user_format), label);
    }

    private TicketListItemViewModel convertTicketDirect(Ticket ticket) {
        return convertTicket(ticket);
    }

    public io.reactivex.Single<TicketListItemViewModel> toSingle(Ticket ticket) {
        return io.reactivex.Single.fromCallable(() -> convertTicketDirect(ticket));
    }

    public TicketListItemViewModel convertTicket(Ticket ticket) {
        boolean isAgentPortal = portal == Portal.AGENT_PORTAL;
        int priorityColor = FormFieldMapper.getPriorityColorRes(ticket.getPriority());

        String ticketType = displayType(ticket.getTicketType());
        String displayId = ticket.getDisplayId();
        String humanDisplayId = ticket.getHumanDisplayId();
        String status = TicketUtils.getLocalizedLabel(ticket.getStatusName(), context, statusResolver);
        String subject = ticket.getSubject();
        // Holds the requester's display name passed through formatLabel. The responder's name is
        // localized separately into responderName below.
        String responder = formatLabel(ticket.getRequesterDisplayName(context));
        // The pretty updated date is only a fallback. When getUpdatedAt is non-null it is replaced
        // by relative time text computed from its epoch milliseconds.
        String updatedAt = ticket.getPrettyUpdatedDate();
        String createdAt = "";

        if (ticket.getUpdatedAt() != null) {
            updatedAt = FormFieldMapper.getRelativeTimeText(ZonedDateTimeUtilsKt.toEpochMillis(ticket.getUpdatedAt()));
        }

        // createdAt stays an empty string when the ticket has no creation date.
        if (ticket.getCreatedAt() != null) {
            createdAt = dateFormatter.formatDate(new FSDate.FSZonedDateTime(ticket.getCreatedAt()), FSFormat.dd_MMM_yyyy_h_mm_a);
        }

        boolean isClosed = TicketUtils.isClosedOrResolvedStatus(ticket.getStatus());
        // Computed exactly as status above, so both constructor slots receive the same localized
        // text.
        String statusName = TicketUtils.getLocalizedLabel(ticket.getStatusName(), context, statusResolver);
        String responderName = TicketUtils.getLocalizedLabel(ticket.getResponderName(), context, statusResolver);
        String priorityName = TicketUtils.getLocalizedLabel(ticket.getPriorityName(), context, statusResolver);

        String ticketId = ticket.getId();
        String ticketRequesterName = ticket.getRequesterName();

        // Every row uses the same clock drawable; the SLA state itself comes from
        // getTicketSlaStatus.
        int slaClock = R.drawable.clock;

        String workspaceId = ticket.getWorkspaceId();
        WorkspaceUiModel workspaceName = workspaceHelper.getWorkspaceUiModel(workspaceId);

        // The arguments are positional, so their order must match the TicketListItemViewModel
        // constructor. Many of them are Strings, so swapping two would still compile but put text
        // in the wrong place.
        return new TicketListItemViewModel(
                ticketId,
                isAgentPortal,
                priorityColor,
                slaClock,
                ticketType,
                displayId,
                humanDisplayId,
                status,
                subject,
                responder,
                updatedAt,
                isClosed,
                ticket.getTicketSlaStatus(),
                statusName,
                responderName,
                priorityName,
                ticketRequesterName,
                createdAt,
                workspaceName
        );
    }

    @Override
    public io.reactivex.Single<TicketListItemViewModel> convert(Ticket ticket) {
        return toSingle(ticket);
    }
}
