/*
 * Builds the ticket detail screen model from a ticket detail response. The model holds the core
 * ticket fields; status, priority and approval presentation; the description as the first
 * conversation entry; the latest note as the last entry; service-request items; and permission
 * flags. convert and toSingle defer the work into an RxJava Single via fromCallable, so nothing
 * runs until subscription and thrown exceptions become the Single's error. buildDetail fills the
 * model, using buildDescriptionItem, mapItems and the injected TicketNoteConverter. The
 * UserInteractor answers the per-workspace permission questions.
 */
package app.ticket.mapper;

import app.formfield.FormFieldMapper;
import app.presenter.Converter;

import android.content.Context;

import com.talnero.helpdesk.R;
import com.talnero.helpdesk.domain.ticket.model.ServiceRequestedItem;
import com.talnero.helpdesk.domain.ticket.model.Ticket;
import com.talnero.helpdesk.domain.ticket.model.TicketDetailResponse;
import com.talnero.helpdesk.domain.user.interactor.UserInteractor;
import com.talnero.helpdesk.presentation.approval.util.ApprovalUiStatus;
import com.talnero.helpdesk.presentation.approval.util.ApprovalUtils;
import com.talnero.helpdesk.v2.domain.common.usecase.FormatDateUseCaseJava;

import talnero.features.ticket.data.model.TicketRequester;
import talnero.libraries.common.business.data.model.Portal;
import talnero.libraries.common.business.domain.date.model.FSDate;
import talnero.libraries.common.business.domain.date.model.FSFormat;

import java.util.ArrayList;
import java.util.List;

import language.FsPirateLanguage;

import ticket.content.TicketUtils;
import ticket.viewmodel.TicketConversationViewModel;
import ticket.viewmodel.TicketConversationViewModel.ConversationType;
import ticket.viewmodel.RequestedItemViewModel;
import ticket.viewmodel.TicketDetailViewModel;
import ticket.viewmodel.TicketNoteWithPortal;

public class TicketDetailConverter implements Converter<TicketDetailConverter.DetailInput, TicketDetailViewModel> {

    /**
     * Bundles the detail response with a list so both travel through the single-argument Converter
     * interface. The fields are package-private, and buildDetail reads the response directly.
     */
    public static class DetailInput {
        TicketDetailResponse response;
        List<?> notes;

        public DetailInput(TicketDetailResponse response, List<?> notes) {
            this.response = response;
            this.notes = notes;
        }
    }

    private Context context;
    private TicketNoteConverter helper;
    private ServiceRequestedItemConverter itemMapper;
    private UserInteractor interactor;
    private FormatDateUseCaseJava dateFormatter;
    private final FsPirateLanguage stringResolver;

    public TicketDetailConverter(Context context, TicketNoteConverter helper, ServiceRequestedItemConverter itemMapper,
                                 UserInteractor interactor, FormatDateUseCaseJava dateFormatter, FsPirateLanguage stringResolver) {
        this.context = context;
        this.helper = helper;
        this.itemMapper = itemMapper;
        this.interactor = interactor;
        this.dateFormatter = dateFormatter;
        this.stringResolver = stringResolver;
    }

    /**
     * Returns null rather than an empty list when the input is null. Otherwise each item is mapped
     * in order through ServiceRequestedItemConverter, so three items give three view models.
     */
    private List<RequestedItemViewModel> mapItems(List<ServiceRequestedItem> requestedItems) {
        List<RequestedItemViewModel> items = null;

        if(requestedItems != null) {
            items = new ArrayList<>();

            for (ServiceRequestedItem item : requestedItems) {
                items.add(itemMapper.buildRequestedItem(item));
            }
        }

        return items;
    }

    /**
     * When the response has no helpdesk ticket, the result is the freshly constructed view model
     * with none of these fields set.
     */
    private TicketDetailViewModel buildDetail(DetailInput detailInput) {
        TicketDetailViewModel detailViewModel = new TicketDetailViewModel();

        // The portal decides several things: SLA status, priority, agent detail and approvals are
        // shown only on the agent portal, and the reply permission is checked only there.
        boolean isAgentPortal = detailInput.response.getTicketPortal() == Portal.AGENT_PORTAL;

        if (detailInput.response.getHelpdeskTicket() != null) {
            Ticket ticket = detailInput.response.getHelpdeskTicket();

            detailViewModel.setDisplayId(ticket.getDisplayId());
            detailViewModel.setHumanDisplayId(ticket.getHumanDisplayId());
            detailViewModel.setSubject(ticket.getSubject());

            detailViewModel.setStatus(TicketUtils.getLocalizedLabel(ticket.getStatusName(), context, stringResolver));

            detailViewModel.setShowSlaStatus(isAgentPortal);
            detailViewModel.setSlaStatus(ticket.getTicketSlaStatus());
            detailViewModel.setShowPriority(isAgentPortal);
            detailViewModel.setPriorityColor(FormFieldMapper.getPriorityColorRes(ticket.getPriority()));
            detailViewModel.setPriorityName(ticket.getPriorityName());

            detailViewModel.setRequesterDetail(ticket.getRequester());
            if (ticket.getCreatedAt() != null) {
                // The creation date is rendered with the dd_MMM_yyyy_h_mm_a format. A null date
                // gives an empty string and the formatter is not called.
                detailViewModel.setFormattedCreatedAt(dateFormatter.formatDate(new FSDate.FSZonedDateTime(ticket.getCreatedAt()), FSFormat.dd_MMM_yyyy_h_mm_a));
            } else detailViewModel.setFormattedCreatedAt("");
            // The single & evaluates both operands, so canEditTicketProperties is called even on
            // the requester portal. The flag is true only when both are true.
            detailViewModel.setShowAgentDetail(interactor.canEditTicketProperties(ticket.getWorkspaceId()) & isAgentPortal);
            detailViewModel.setAgentDetail(ticket.getResponder());
            detailViewModel.setDeleted(ticket.isDeleted());
            detailViewModel.setSpam(ticket.isSpam());
            detailViewModel.setClosedOrResolved(TicketUtils.isClosedOrResolvedStatus(ticket.getStatus()));
            detailViewModel.setStatusClosed(TicketUtils.isClosedStatus(ticket.getStatus()));
            detailViewModel.setPriorityIndicatorIcon(FormFieldMapper.getStatusIconRes(ticket.getPriority()));

            // A null approval status falls back to the NOT_REQUESTED value. The same converted
            // status then drives the label, the text colour and the background resource.
            Integer approvalStatus = ticket.getApprovalStatus() == null ? ApprovalUiStatus.NOT_REQUESTED.getValue() : Integer.valueOf(ticket.getApprovalStatus());
            detailViewModel.setApprovalStatus(ApprovalUtils.getStatusLabel(context, ApprovalUtils.toApprovalUiStatus(approvalStatus)));
            detailViewModel.setApprovalStatusTextColor(ApprovalUtils.getStatusColorRes(ApprovalUtils.toApprovalUiStatus(approvalStatus)));
            detailViewModel.setApprovalStatusBackground(ApprovalUtils.getStatusIconRes(ApprovalUtils.toApprovalUiStatus(approvalStatus)));

            TicketConversationViewModel firstConversation = buildDescriptionItem(ticket);
            detailViewModel.setFirstConversation(firstConversation);
            // This count is provisional: a non-empty public notes list later replaces it with that
            // list's size.
            detailViewModel.setTotalNoOfConversation(ticket.getConversationCount());

            // The response's note becomes the last conversation. It is wrapped with the response's
            // portal and read-only flag, and an empty list is passed as the fourth conversion
            // input.
            if (detailInput.response.getNote() != null) {
                TicketNoteWithPortal ticketNoteWithPortal = new TicketNoteWithPortal(detailInput.response.getTicketPortal(), detailInput.response.getNote(),
                        detailInput.response.isTicketReadOnly());
                TicketConversationViewModel lastConversation = helper.buildNoteItem(new TicketNoteConverter.ConversionInput(ticketNoteWithPortal, ticket.getWorkspaceId(), ticket.isArchived(), new ArrayList<>()));
                detailViewModel.setLastConversation(lastConversation);
            }

            // Requested items are mapped and shown only for service-request-family tickets. For
            // other tickets the items and the show flag keep their defaults.
            boolean isServiceCatalogTicket = ticket.getTicketType().isServiceRequestFamily();
            detailViewModel.setServiceCatalogTicket(isServiceCatalogTicket);
            if(isServiceCatalogTicket) {
                detailViewModel.setRequestedItems(mapItems(ticket.getServiceRequestedItems()));
                detailViewModel.setShowRequestItems(true);
            }

            detailViewModel.setAssets(detailInput.response.getAssets());

            // Operator precedence groups this as serviceCatalog && (!readOnly & agentPortal).
            // Approvals therefore appear only for editable service-request tickets on the agent
            // portal.
            detailViewModel.setShowApprovals(isServiceCatalogTicket && !detailInput.response.isTicketReadOnly() & isAgentPortal);

            // This block runs after the note block and overrides it. When public notes exist, the
            // last note in the list is shown as the last conversation under the requester portal,
            // the total becomes the list size and requested items are hidden. For example, three
            // public notes give a total of 3 with the third note as the last entry.
            if(detailInput.response.getPublicNotes() != null && detailInput.response.getPublicNotes().size() > 0) {
                TicketNoteWithPortal noteWithPortal = new TicketNoteWithPortal(Portal.REQUESTER_PORTAL, detailInput.response.getPublicNotes().get(detailInput.response.getPublicNotes().size() - 1).getNote(),
                        detailInput.response.isTicketReadOnly());
                TicketConversationViewModel noteViewModel = helper.buildNoteItem(new TicketNoteConverter.ConversionInput(noteWithPortal, ticket.getWorkspaceId(), ticket.isArchived(), new ArrayList<>()));
                detailViewModel.setLastConversation(noteViewModel);
                detailViewModel.setTotalNoOfConversation(detailInput.response.getPublicNotes().size());
                detailViewModel.setShowRequestItems(false);
            }

            detailViewModel.setOnCallTicket(ticket.isOnCallTicket());
            detailViewModel.setArchived(ticket.isArchived());
            detailViewModel.setAcknowledgedById(ticket.getAcknowledgedById());
            // Workspace info is attached only when ESM is enabled and more than one workspace is
            // active; with a single active workspace it stays unset.
            if(interactor.isESMEnabled() && interactor.getActiveWorkspacesCount() > 1) {
                detailViewModel.setWorkspaceInfo(interactor.getWorkspace(ticket.getWorkspaceId()));
            }
            if(interactor.canEditTicketProperties(ticket.getWorkspaceId())) {
                detailViewModel.setWSAccessible(true);
            }

            detailViewModel.setTicketReadOnly(detailInput.response.isTicketReadOnly());
            // On the requester portal replying is always allowed; on the agent portal it depends
            // on the interactor's per-workspace check.
            detailViewModel.setCanReplyTicket(!isAgentPortal || interactor.canReplyTicket(ticket.getWorkspaceId()));
            detailViewModel.setCanForwardTicket(interactor.canForwardTicket(ticket.getWorkspaceId()));
            detailViewModel.setCanEditTicketProperties(interactor.canEditTicketProperties(ticket.getWorkspaceId()));
        }

        return detailViewModel;
    }

    /**
     * Builds the ticket description as a TICKET conversation entry. It holds the requester's name,
     * id and avatar; full and short creation dates from TicketNoteConverter; the description HTML
     * and whether it contains the helper's special keyword; To and Cc rows; a date row; and
     * attachments. Bcc and private-note flags are always false, and no actions are attached.
     */
    private TicketConversationViewModel buildDescriptionItem(Ticket ticket) {
        TicketConversationViewModel conversationViewModel = new TicketConversationViewModel();

        ConversationType action = ConversationType.TICKET;
        String formattedDate = helper.formatShortDate(ticket.getCreatedAt());
        String formatFullDate = helper.formatFullDate(ticket.getCreatedAt());

        conversationViewModel.setType(action);
        conversationViewModel.setId(ticket.getId());


        // A null requester display name becomes an empty string. The getter is called twice here,
        // once for the check and once for the value.
        conversationViewModel.setUserName(ticket.getRequesterDisplayName(context) != null ? ticket.getRequesterDisplayName(context) : "");

        if (ticket.getRequester() != null) {
            TicketRequester requester = ticket.getRequester();
            conversationViewModel.setUserId(requester.getId());
            conversationViewModel.setUserAvatarUrl(requester.getAvatarUrl());
        }

        conversationViewModel.setFormattedDate(formatFullDate);
        conversationViewModel.setShortFormattedDate(formattedDate);
        conversationViewModel.setActionText(helper.buildTitle(action, false, formattedDate));
        conversationViewModel.setBodyHtml(ticket.getDescriptionHtml());
        conversationViewModel.setQuotedTextPresentInBody(helper.containsSpecialKeyword(ticket.getDescriptionHtml()));
        conversationViewModel.setExpandQuotedText(false);
        conversationViewModel.setAdditionalDetailsFieldExpanded(false);

        //Set To Field
        if(ticket.getToEmails() != null && ticket.getToEmails().size() > 0) {
            // Reached only for a non-null, non-empty To list; the names are joined by
            // FormFieldMapper.joinDisplayNames.
            conversationViewModel.setToFieldAvailable(true);
            conversationViewModel.setToLabel(context.getString(R.string.form_field_label_to));
            conversationViewModel.setToValue(FormFieldMapper.joinDisplayNames(ticket.getToEmails()));
        } else
            conversationViewModel.setToFieldAvailable(false);

        //Set CC Field
        if(ticket.getCcEmail() != null && ticket.getCcEmail().getTktCc() != null && ticket.getCcEmail().getTktCc().size() > 0) {
            // Requires the Cc holder, its list and at least one entry. A null at either level
            // hides the row instead of failing.
            conversationViewModel.setCcFieldAvailable(true);
            conversationViewModel.setCcLabel(context.getString(R.string.form_field_label_cc));
            conversationViewModel.setCcValue(FormFieldMapper.joinDisplayNames(ticket.getCcEmail().getTktCc()));
        } else
            conversationViewModel.setCcFieldAvailable(false);

        conversationViewModel.setBccFieldAvailable(false);

        conversationViewModel.setDateFieldAvailable(true);
        conversationViewModel.setDateLabel(context.getString(R.string.ticket_conversation_date_label));
        conversationViewModel.setDateValue(formatFullDate);

        conversationViewModel.setPrivateNote(false);

        // Attachments are formatted through TicketUtils with the injected date formatter. A null
        // or empty list sets hasAttachments to false.
        if(ticket.getAttachments() != null && ticket.getAttachments().size() > 0) {
            conversationViewModel.setHasAttachments(true);
            conversationViewModel.setAttachments(TicketUtils.formatAttachments(dateFormatter, ticket.getAttachments()));
        } else {
            conversationViewModel.setHasAttachments(false);
        }

        conversationViewModel.setActions(null);
        conversationViewModel.setConversationExpanded(false);

        return conversationViewModel;
    }

    private TicketDetailViewModel buildDetailDirect(DetailInput detailInput) {
        return buildDetail(detailInput);
    }

    public io.reactivex.Single<TicketDetailViewModel> toSingle(DetailInput detailInput) {
        return io.reactivex.Single.fromCallable(() -> buildDetailDirect(detailInput));
    }

    @Override
    public io.reactivex.Single<TicketDetailViewModel> convert(DetailInput detailInput) {
        return toSingle(detailInput);
    }
}
