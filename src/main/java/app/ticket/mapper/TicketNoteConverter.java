/*
 * Builds the view model for one ticket conversation entry from a ConversionInput, which bundles
 * the note with its portal, the ticket id, a read-only flag and the agent list. buildNoteItem
 * fills the header, recipient, date and attachment fields and derives the title from the note's
 * type and privacy. It then asks buildConversationActions which menu actions to offer, based on
 * permission checks against the user and privilege interactors. Last, it resolves the body's
 * content state from translation availability, the note's detected language and the current value
 * of the translation-settings flow.
 */
package app.ticket.mapper;

import account.Option;

import app.formfield.FormFieldMapper;

import app.presenter.Converter;

import android.content.Context;
import android.text.TextUtils;

import com.talnero.helpdesk.R;
import com.talnero.helpdesk.domain.ticket.model.TicketNote;
import com.talnero.helpdesk.domain.user.interactor.UserInteractor;
import com.talnero.helpdesk.v2.domain.common.usecase.FormatDateUseCaseJava;
import com.talnero.helpdesk.v2.domain.ticket.interactor.TicketFeatureInteractorExtensionKt;
import com.talnero.helpdesk.v2.domain.user.extension.UserPrivilegeInteractorExtensionKt;

import kotlinx.coroutines.flow.MutableStateFlow;

import talnero.features.ticket.data.model.TicketRequester;
import talnero.features.ticket.domain.interactor.TicketFeatureInteractor;
import talnero.libraries.common.business.data.model.Agent;
import talnero.libraries.common.business.data.model.Portal;
import talnero.libraries.common.business.domain.date.model.FSDate;
import talnero.libraries.common.business.domain.date.model.FSFormat;
import talnero.libraries.common.business.domain.interactor.CommonInteractor;
import talnero.libraries.user.domain.interactor.UserPrivilegeInteractor;

import io.reactivex.Single;

import ticket.content.ContentStateResolver;
import ticket.content.TicketConstants2;
import ticket.content.TicketUtils;

import ticket.viewmodel.TicketConversationViewModel;
import ticket.viewmodel.TicketNoteWithPortal;

import app.content.ContentMode;
import java.time.ZonedDateTime;
import java.util.ArrayList;
import java.util.List;

public class TicketNoteConverter implements Converter {
    private Context context;
    private UserInteractor userInteractor;
    private FormatDateUseCaseJava formatDateUseCase;
    private UserPrivilegeInteractor userPrivilegeInteractor;
    private CommonInteractor commonInteractor;
    /**
     * Only the flow's current value is read, once per conversion, so a later change affects only
     * later conversions.
     */
    private MutableStateFlow lazyTranslationSettings;
    private final TicketFeatureInteractor ticketFeatureInteractor;

    /**
     * Immutable carrier for one conversion request. The note author's id is matched against agents
     * to decide whether edit and delete are offered.
     */
    public static class ConversionInput {
        private TicketNoteWithPortal note;
        private String ticketId;
        private boolean isReadOnly;
        private List<Agent> agents;

        public ConversionInput(TicketNoteWithPortal note, String ticketId, boolean isReadOnly, List<Agent> agents) {
            this.note = note;
            this.ticketId = ticketId;
            this.isReadOnly = isReadOnly;
            this.agents = agents;
        }

        /**
         * Package-level static readers used by buildNoteItem; agents has no instance getter.
         */
        static List<Agent> agentsOf(ConversionInput input) {
            return input.agents;
        }

        static TicketNoteWithPortal noteOf(ConversionInput input) {
            return input.note;
        }

        static String ticketIdOf(ConversionInput input) {
            return input.ticketId;
        }

        public TicketNoteWithPortal getNote() {
            return note;
        }

        public String getTicketId() {
            return ticketId;
        }

        public boolean isReadOnly() {
            return isReadOnly;
        }

    }

    public TicketNoteConverter(
            Context context,
            UserInteractor userInteractor,
            FormatDateUseCaseJava formatDateUseCase,
            UserPrivilegeInteractor userPrivilegeInteractor,
            CommonInteractor commonInteractor,
            TicketFeatureInteractor ticketFeatureInteractor,
            MutableStateFlow lazyTranslationSettings) {

        this.context = context;
        this.userInteractor = userInteractor;
        this.formatDateUseCase = formatDateUseCase;
        this.userPrivilegeInteractor = userPrivilegeInteractor;
        this.commonInteractor = commonInteractor;
        this.lazyTranslationSettings = lazyTranslationSettings;
        this.ticketFeatureInteractor = ticketFeatureInteractor;
    }

    /**
     * Returns an empty list unless the portal is the agent portal, neither read-only flag is set,
     * and the note is not a document. Otherwise actions are added in a fixed order: reply (private
     * notes only), forward, edit (notes only), delete. Edit and delete both need an outgoing note
     * whose author id is among the agents, and edit also needs canEditNote.
     */
    private List<Option> buildConversationActions(
            Portal currentPortal,
            TicketNote note,
            boolean ticketReplyEnabled,
            boolean ticketForwardEnabled,
            boolean ticketDeleteEnabled,
            boolean isReadOnlyMode,
            Boolean isReadOnly,
            List<Agent> agents, boolean canEditNote) {

        List<Option> actions = new ArrayList<>();


        if (currentPortal == Portal.AGENT_PORTAL && !isReadOnly && note.getSource() != TicketNote.TicketNoteSource.DOCUMENT && !isReadOnlyMode) {
            if (ticketReplyEnabled) {
                if (note.isPrivate()) {
                    actions.add(new Option(context.getString(R.string.phrase_reply), "TICKET_CONVERSATION_ACTION_ID_REPLY", -1));
                }
            }
            if (ticketForwardEnabled) {
                actions.add(new Option(context.getString(R.string.common_forward), "TICKET_CONVERSATION_ACTION_ID_FORWARD", -1));
            }
            if (note.getSource() == TicketNote.TicketNoteSource.NOTE) {
                // The author id is parsed with Long.parseLong, so getUserId must hold a decimal
                // number whenever this check or the delete check is reached.
                if (canEditNote && !note.isIncoming() && !isUserNotInAgents(agents, Long.parseLong(note.getUserId()))) {
                    actions.add(new Option(context.getString(R.string.ticket_details_common_edit), "TICKET_CONVERSATION_ACTION_ID_EDIT", -1));
                }
            }


            if (ticketDeleteEnabled && !note.isIncoming()) {
                // The double negative means the author is found in the agent list, so an empty
                // list offers no delete.
                if (!isUserNotInAgents(agents, Long.parseLong(note.getUserId()))) {
                    actions.add(new Option(context.getString(R.string.common_delete), "TICKET_CONVERSATION_ACTION_ID_DELETE", -1));
                }
            }

        }

        return actions;
    }

    /**
     * Blocks the calling thread until the translation Single emits. When reached through
     * convertAsync, that is the thread the conversion was subscribed on.
     */
    private boolean isTranslationAvailable(String ticketId) {
        return (Boolean) TicketFeatureInteractorExtensionKt.isFreddyTranslationAvailableAndEnabledSync(ticketFeatureInteractor, ticketId).blockingGet();
    }

    /**
     * True when no agent's id equals userId, which includes an empty list; agents must not be
     * null.
     */
    private boolean isUserNotInAgents(List<Agent> agents, Long userId) {
        return agents.stream().noneMatch(agent -> isSameAgent(userId, agent));
    }

    private TicketConversationViewModel convertNote(ConversionInput ticketNote) {
        return buildNoteItem(ticketNote);
    }

    private static boolean isSameAgent(Long userId, Agent agent) {
        return agent.getId() == userId.longValue();
    }


    /**
     * Defers buildNoteItem until subscription.
     */
    public Single<TicketConversationViewModel> convertAsync(ConversionInput input) {
        return Single.fromCallable(() -> convertNote(input));

    }

    @Override
    public Single<TicketConversationViewModel> convert(Object input) {
        // The cast to ConversionInput happens immediately, before the Single exists.
        return convertAsync((ConversionInput) input);
    }

    public TicketConversationViewModel buildNoteItem(ConversionInput ticketAndNote) {
        TicketNoteWithPortal noteWithPortal = ticketAndNote.getNote();
        TicketNote note = noteWithPortal.getNote();
        TicketConversationViewModel conversationHeader = new TicketConversationViewModel();
        TicketConversationViewModel.ConversationType conversationType;

        // Any source outside the four listed maps to NOTE, so it gets note titles and the Notify
        // label on its recipients.
        switch (note.getSource()) {
            case REPLY:
                conversationType = TicketConversationViewModel.ConversationType.REPLY;
                break;
            case FORWARD:
                conversationType = TicketConversationViewModel.ConversationType.FORWARD;
                break;
            case NOTE:
                conversationType = TicketConversationViewModel.ConversationType.NOTE;
                break;
            case DOCUMENT:
                conversationType = TicketConversationViewModel.ConversationType.DOCUMENT;
                break;
            default:
                conversationType = TicketConversationViewModel.ConversationType.NOTE;
        }

        // Both dates come from getCreatedAt; a null creation time gives empty strings rather than
        // an error.
        String formattedDate = formatFullDate(note.getCreatedAt());
        String shortFormattedDate = formatShortDate(note.getCreatedAt());
        // Privacy decides both the title wording and whether reply is offered, since reply appears
        // only for private notes.
        boolean isPrivateNote = note.isPrivate();

        //Common
        conversationHeader.setType(conversationType);
        conversationHeader.setId(note.getId());
        // When the note has no user, the name, id and avatar are left unset.
        if (note.getUser() != null) {
            TicketRequester requester = note.getUser();
            conversationHeader.setUserName(requester.getName());
            conversationHeader.setUserId(requester.getId());
            conversationHeader.setUserAvatarUrl(requester.getAvatarUrl());
        }
        conversationHeader.setFormattedDate(formattedDate);
        conversationHeader.setShortFormattedDate(shortFormattedDate);
        String formattedTitle = buildTitle(conversationType, isPrivateNote, shortFormattedDate);
        conversationHeader.setActionText(formattedTitle);
        conversationHeader.setBodyHtml(note.getBodyHtml());
        conversationHeader.setQuotedTextPresentInBody(containsSpecialKeyword(note.getBodyHtml()));
        conversationHeader.setExpandQuotedText(false);
        conversationHeader.setAdditionalDetailsFieldExpanded(false);

        // To field

        if (note.getSchemaLessNote() != null && note.getSchemaLessNote().getToEmails() != null && note.getSchemaLessNote().getToEmails().size() > 0) {
            conversationHeader.setToFieldAvailable(true);
            // Notes label their recipients with the Notify tag, and every other type uses the To
            // tag.
            conversationHeader.setToLabel(conversationType == TicketConversationViewModel.ConversationType.NOTE ? context.getString(R.string.common_notify_tags) : context.getString(R.string.common_to_tags));
            conversationHeader.setToValue(FormFieldMapper.joinDisplayNames(note.getSchemaLessNote().getToEmails()));
        } else {
            conversationHeader.setToFieldAvailable(false);
        }

        //CC field
        if (note.getSchemaLessNote() != null && note.getSchemaLessNote().getCcEmails() != null && note.getSchemaLessNote().getCcEmails().size() > 0) {

            // CC and BCC follow the same rule as To: the row appears only for a non-empty list,
            // with names joined by FormFieldMapper.
            conversationHeader.setCcFieldAvailable(true);
            conversationHeader.setCcLabel(context.getString(R.string.common_cc_tag));
            conversationHeader.setCcValue(FormFieldMapper.joinDisplayNames(note.getSchemaLessNote().getCcEmails()));
        } else {
            conversationHeader.setCcFieldAvailable(false);
        }


        //BCC field
        if (note.getSchemaLessNote() != null && note.getSchemaLessNote().getBccEmails() != null && note.getSchemaLessNote().getBccEmails().size() > 0) {

            conversationHeader.setBccFieldAvailable(true);
            conversationHeader.setBccLabel(context.getString(R.string.common_bcc_tag));
            conversationHeader.setBccValue(FormFieldMapper.joinDisplayNames(note.getSchemaLessNote().getBccEmails()));
        } else {
            conversationHeader.setBccFieldAvailable(false);
        }

        //Date field
        conversationHeader.setDateFieldAvailable(true);
        conversationHeader.setDateLabel(context.getString(R.string.ticket_details_common_date));
        conversationHeader.setDateValue(formattedDate);

        //Type specific
        conversationHeader.setPrivateNote(isPrivateNote);

        // Attachments
        if (note.getAllAttachments() != null && note.getAllAttachments().size() > 0) {
            // Attachments are flagged only for a non-empty list; otherwise the attachment list
            // itself is left unset.
            conversationHeader.setHasAttachments(true);
            conversationHeader.setAttachments(TicketUtils.formatAttachments(formatDateUseCase, note.getAllAttachments()));
        } else {
            conversationHeader.setHasAttachments(false);
        }

        // Edit is allowed only on the agent portal. There it needs either the general edit-note
        // privilege for this ticket, or the own-note privilege together with the note's author id
        // equal to the current user's id. buildConversationActions adds its own checks on top of
        // this flag.
        boolean canEditTicketNote = ConversionInput.noteOf(ticketAndNote).getPortal() == Portal.AGENT_PORTAL &&
                (UserPrivilegeInteractorExtensionKt.canEditNoteSync(userPrivilegeInteractor, ticketAndNote.getTicketId()) ||
                        (UserPrivilegeInteractorExtensionKt.canEditNoteOwnSync(userPrivilegeInteractor, ticketAndNote.getTicketId()) &&
                                note.getUserId().equals(userInteractor.getUserId())));
        // Reply, forward and delete permissions are checked per ticket id. The portal and
        // read-only mode come from the note wrapper, and the second read-only flag comes from the
        // input.
        conversationHeader.setActions(buildConversationActions(noteWithPortal.getPortal(), note,
                userInteractor.canReplyTicket(ticketAndNote.getTicketId()), userInteractor.canForwardTicket(ticketAndNote.getTicketId()),
                userInteractor.canDeleteTicket(ticketAndNote.getTicketId()),
                noteWithPortal.isReadOnlyMode(), ticketAndNote.isReadOnly(), ConversionInput.agentsOf(ticketAndNote), canEditTicketNote));
        conversationHeader.setConversationExpanded(false);
        // Translation availability comes from a blocking call, and the content mode is the flow's
        // value at this moment; the cast expects the flow to hold a ContentMode.
        conversationHeader.setBodyProcessor(ContentStateResolver.INSTANCE.resolveContentStateBlocking(isTranslationAvailable(ConversionInput.ticketIdOf(ticketAndNote)), commonInteractor, note.getDetectedLang(), (ContentMode) lazyTranslationSettings.getValue()));

        return conversationHeader;
    }

    /**
     * REPLY and DOCUMENT share the wrote-on text. TICKET, which buildNoteItem never produces, has
     * its own opened-on text, and any other type falls back to added-on. dateOnly fills the
     * template's format placeholder.
     */
    String buildTitle(TicketConversationViewModel.ConversationType type, boolean isPrivateNote, String dateOnly) {
        switch (type) {
            case REPLY:
            case DOCUMENT:
                return String.format(context.getString(R.string.ticket_details_common_wrote_on), dateOnly);
            case FORWARD:
                return String.format(context.getString(R.string.ticket_details_conversations_forwarded_on), dateOnly);
            case NOTE:
                if (isPrivateNote) {
                    return String.format(context.getString(R.string.ticket_details_private_note_added_on), dateOnly);
                } else {
                    return String.format(context.getString(R.string.ticket_details_public_note_added_on), dateOnly);
                }
            case TICKET:
                return String.format(context.getString(R.string.common_opened_on), dateOnly);
            default:
                return String.format(context.getString(R.string.common_added_on), dateOnly);
        }
    }

    /**
     * Shows day and month only. A null date gives an empty string, which the title templates then
     * receive as is.
     */
    String formatShortDate(ZonedDateTime date) {
        if (date != null) {
            return formatDateUseCase.formatDate(new FSDate.FSZonedDateTime(date), FSFormat.dd_MMM);
        }
        return "";
    }

    /**
     * Uses the weekday, full date and 12-hour time format; a null date gives an empty string.
     */
    String formatFullDate(ZonedDateTime date) {
        if (date != null) {
            return formatDateUseCase.formatDate(new FSDate.FSZonedDateTime(date), FSFormat.EEE_dd_MMM_yyyy_h_mm_a);
        }
        return "";
    }

    /**
     * True as soon as any entry of quoteMarkers appears in the HTML. Null or empty text gives
     * false.
     */
    boolean containsSpecialKeyword(String text) {

        boolean hasQuotedText = false;

        if (!TextUtils.isEmpty(text)) {
            for (String textItem : TicketConstants2.quoteMarkers) {
                if (text.contains(textItem)) {
                    hasQuotedText = true;
                    break;
                }
            }
        }

        return hasQuotedText;
    }



}
