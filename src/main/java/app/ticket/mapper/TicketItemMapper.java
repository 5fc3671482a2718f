/*
 * Turns one domain Ticket into a CustomTicketListItem for a ticket list, inside a deferred Single.
 * buildTicketItem gathers localized labels through TicketUtils and FsPirateLanguage, priority
 * color and icon resources from FormFieldMapper, the workspace model from
 * WorkspacePresentationUtil, and a formatted timestamp. After constructing the item, it sets the
 * SLA label, requester id, avatar and priority indicator on it. The portal given at construction
 * decides the agent portal flag for every item.
 */
package app.ticket.mapper;

import android.content.Context;

import com.talnero.helpdesk.domain.ticket.model.Ticket;
import com.talnero.helpdesk.domain.user.interactor.UserInteractor;
import com.talnero.helpdesk.v2.domain.common.usecase.FormatDateUseCaseJava;

import language.FsPirateLanguage;
import io.reactivex.Single;
import app.content.WorkspaceUiModel;
import app.formfield.FormFieldMapper;
import app.formfield.WorkspacePresentationUtil;
import app.presenter.Converter;
import talnero.features.ticket.data.model.TicketType;
import talnero.libraries.common.business.data.model.Portal;
import talnero.libraries.common.business.domain.date.model.FSDate;
import talnero.libraries.common.business.domain.date.model.FSFormat;
import ticket.content.TicketUtils;
import ticket.viewmodel.CustomTicketListItem;

public class TicketItemMapper implements Converter {

    private Context context;
    private Portal portal;
    private FormatDateUseCaseJava dateFormatter;
    private UserInteractor userInteractor;
    private WorkspacePresentationUtil workspaceBuilder;
    private FsPirateLanguage fsPirateLanguage;

    public TicketItemMapper(Context context,
                            Portal portal,
                            FormatDateUseCaseJava dateFormatter,
                            UserInteractor userInteractor,
                            WorkspacePresentationUtil workspaceBuilder,
                            FsPirateLanguage fsPirateLanguage) {
        this.context = context;
        this.portal = portal;
        this.dateFormatter = dateFormatter;
        this.userInteractor = userInteractor;
        this.workspaceBuilder = workspaceBuilder;
        this.fsPirateLanguage = fsPirateLanguage;
    }

    private CustomTicketListItem buildTicketItem(Ticket ticket) {
        // Compared with Portal.AGENT_PORTAL on each call, but the portal itself is fixed for the
        // life of the mapper.
        boolean agentPortal = portal == Portal.AGENT_PORTAL;
        int priorityColor = FormFieldMapper.getPriorityColorRes(ticket.getPriority());
        int priorityIcon = FormFieldMapper.getPriorityIconRes(ticket.getPriority());
        String typeName = getTicketTypeName(ticket.getTicketType());

        String id = ticket.getDisplayId();
        String status = TicketUtils.getLocalizedLabel(ticket.getStatusName(), context, fsPirateLanguage);
        String subject = ticket.getSubject();
        String requester = ticket.getRequesterDisplayName(context);
        // Requester id and avatar default to empty strings and stay that way when the ticket has
        // no requester.
        String requesterId = "";
        String requesterPhotoUrl = "";
        // Left null when the ticket has no creation time; otherwise it holds that creation time
        // formatted with dd_MMM_yyyy_h_mm_a.
        String dueDate = null;
        String statusLabel = TicketUtils.getLocalizedLabel(ticket.getStatusName(), context, fsPirateLanguage);
        String agent = TicketUtils.getLocalizedLabel(ticket.getResponderName(), context, fsPirateLanguage);
        // The priority name is passed on as is, unlike status and agent, which go through
        // getLocalizedLabel.
        String priorityLabel = ticket.getPriorityName();

        if (ticket.getRequester() != null) {
            requesterId = ticket.getRequester().getId();
            requesterPhotoUrl = ticket.getRequester().getAvatarUrl();
        }

        if (ticket.getCreatedAt() != null) {
            dueDate =  dateFormatter.formatDate(
                    new FSDate.FSZonedDateTime(ticket.getCreatedAt()),
                    FSFormat.dd_MMM_yyyy_h_mm_a);
        }

        String ticketWorkspaceId = ticket.getWorkspaceId();
        WorkspaceUiModel workspaceUiModel = workspaceBuilder.getWorkspaceUiModel(ticketWorkspaceId);
        // Closed-or-resolved is judged from the status value, while the labels come from the
        // status name.
        boolean isClosedOrResolved = TicketUtils.isClosedOrResolvedStatus(ticket.getStatus());
        // Argument order matters here. status and statusLabel are both the localized status name,
        // and priorityColor and priorityIcon are resource ids from FormFieldMapper.
        CustomTicketListItem customTicketListItem = new CustomTicketListItem(typeName, id, status,
                subject, requester, dueDate, statusLabel, agent, priorityLabel,
                isClosedOrResolved, agentPortal, priorityColor, priorityIcon,
                workspaceUiModel);
        customTicketListItem.setTicketLabel(ticket.getTicketSlaStatus());
        customTicketListItem.setRequesterId(requesterId);
        customTicketListItem.setRequesterAvatarUrl(requesterPhotoUrl);
        customTicketListItem.setPriorityIndicatorIcon(priorityIcon);

        return customTicketListItem;
    }

    /**
     * getTicketType must not be null, since the display name is read from it without a check.
     */
    private String getTicketTypeName(TicketType ticketType) {
        return ticketType.getDisplayTicketType(context);
    }

    private CustomTicketListItem toTicketItem(Ticket mappedObj) {
        return buildTicketItem(mappedObj);
    }

    public Single<CustomTicketListItem> mapAsync(Ticket mappedObj){
        return Single.fromCallable(() -> toTicketItem(mappedObj));
    }

    @Override
    public Single convert(Object o) {
        return mapAsync((Ticket) o);
    }
}
