/*
 * Loads a ticket through its public ticket id and shows it read-only. loadTicket and reloadTicket
 * fetch the public detail when publicAccess is on and publicTicketId is not empty.
 * handleTicketDetail then branches on the user's permissions. A user who may edit or manage
 * tickets gets only the header and id, marked editable. Any other user gets the response stored
 * and converted into a TicketDetailViewModel. handleNotesLoaded shows that model and the portal
 * name, then converts the public notes into conversations. Most overrides are empty or return
 * null, and the only action handled is REPLY, which needs the stored response.
 */
package app.ticket.presenter;

import io.reactivex.Observable;

import io.reactivex.disposables.Disposable;

import app.ticket.common.TicketDraft;

import app.action.model.FieldActionProvider;

import app.analytics2.AnalyticsTracker;

import app.presenter.Schedulers;

import app.ticket.mapper.TicketDetailConverter;
import app.ticket.mapper.TicketNoteConverter;

import account.Option;

import lantarix.LantaRixResult;

import ticket.content.TicketUtils;

import ticket.viewmodel.OcsDetailViewModel;
import ticket.viewmodel.RequestedItemViewModel;
import ticket.viewmodel.SummaryState;
import ticket.viewmodel.TicketConversationViewModel;
import ticket.viewmodel.TicketDetailViewModel;
import ticket.viewmodel.TicketDueDateViewModel;
import ticket.viewmodel.TicketNoteWithPortal;

import android.content.Context;
import android.text.TextUtils;

import com.talnero.helpdesk.data.ticket.model.TicketNoteHolder;
import com.talnero.helpdesk.domain.common.interactor.FSCommonInteractor;
import com.talnero.helpdesk.domain.ticket.interactor.TicketInteractor;
import com.talnero.helpdesk.domain.ticket.interactor.TicketPortalInteractor;
import com.talnero.helpdesk.domain.ticket.model.Ticket;
import com.talnero.helpdesk.domain.ticket.model.TicketDetailResponse;
import com.talnero.helpdesk.domain.user.interactor.UserInteractor;

import talnero.libraries.common.business.data.model.Portal;
import talnero.libraries.common.business.domain.usecase.AgentsGroupsRelationUseCase;
import talnero.libraries.common.business.domain.usecase.GetWebViewResourceResponseUseCase;

import java.time.ZonedDateTime;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class TicketDetailPresenter2 extends BaseTicketDetailPresenter {

    /**
     * Set only in the read-only branch of handleTicketDetail. While it is null, openReplyScreen
     * does nothing and handleNotesLoaded is never reached.
     */
    private TicketDetailResponse ticketDetailResponse;

    private List notes = new ArrayList<>();
    /**
     * showTicket overwrites the constructor value on every load, so after the first load this
     * holds the branch handleTicketDetail took.
     */
    private boolean readOnly;
    private boolean publicAccess;
    private String publicTicketId;
    private TicketPortalInteractor ticketPortalInteractor;
    private TicketDetailConverter ticketDetailConverter;
    private TicketNoteConverter noteConverter;

    public TicketDetailPresenter2(Context context, UserInteractor userInteractor, FSCommonInteractor fsCommonInteractor, TicketInteractor ticketInteractor, TicketPortalInteractor ticketPortalInteractor, GetWebViewResourceResponseUseCase webViewResourceResponseUseCase, TicketNoteConverter noteConverter, AnalyticsTracker analyticsTracker, TicketDetailConverter ticketDetailConverter, boolean readOnly, boolean publicAccess, String publicTicketId, String ticketSessionId, AgentsGroupsRelationUseCase agentsGroupsRelationUseCase) {
        super(userInteractor, analyticsTracker, context, fsCommonInteractor, webViewResourceResponseUseCase, agentsGroupsRelationUseCase, ticketSessionId);
        this.readOnly = readOnly;
        this.publicAccess = publicAccess;
        this.publicTicketId = publicTicketId;
        this.ticketPortalInteractor = ticketPortalInteractor;
        this.ticketDetailConverter = ticketDetailConverter;
        this.noteConverter = noteConverter;
    }

    /**
     * Hides the loading state and shows the error in place of the detail.
     */
    private void handleError(Throwable error) {
        if (view != null) {
            view.hideLoading();
            handleError(error, ErrorDisplay.View);
        }
    }

    private void handleTicketDetail(TicketDetailResponse response) {
        // A null permission object, or flags that are null or false, lead to the read-only branch.
        // Either flag being TRUE is enough for the editable one.
        if (response.getUserPermission() != null && (Boolean.TRUE.equals(response.getUserPermission().getCanEditTicketProperties()) || Boolean.TRUE.equals(response.getUserPermission().getCanManageTickets()))) {
            showTicket(response.getHelpdeskTicket().getDisplayId(), false);
            if (view != null) view.showTicketId(response.getHelpdeskTicket().getDisplayId());
        } else {
            showTicket(response.getHelpdeskTicket().getDisplayId(), true);
            this.ticketDetailResponse = response;
            // showTicket has just set readOnly to true, so the stored response is always marked
            // read-only here.
            ticketDetailResponse.setIsTicketReadOnly(readOnly);

            // Converts with an empty extra list, and the result goes to handleNotesLoaded.
            Disposable disposable = ticketDetailConverter.toSingle(new TicketDetailConverter.DetailInput(ticketDetailResponse, Collections.emptyList())).compose(Schedulers.completableSchedulers()).subscribe(this::handleNotesLoaded, error -> handleError(error));
            disposables.add(disposable);
        }
    }

    private void showTicket(String displayId, boolean readOnly) {
        // Stores the id for the base class before the header is drawn.
        setTicketId(displayId);
        this.readOnly = readOnly;
        view.showTicketHeader(displayId, this.readOnly);
    }

    /**
     * Wraps one note as a requester-portal note with the stored ticket's workspace and archived
     * flag. ticketDetailResponse is already set, because handleNotesLoaded runs only after the
     * read-only branch stores it.
     */
    private TicketNoteConverter.ConversionInput buildNoteRequest(TicketNoteHolder holder) {
        Ticket ticket = ticketDetailResponse.getHelpdeskTicket();
        return new TicketNoteConverter.ConversionInput(
                new TicketNoteWithPortal(Portal.REQUESTER_PORTAL, holder.getNote(), true),
                ticket.getWorkspaceId(),
                ticket.isArchived(),
                Collections.emptyList()
        );
    }

    private void loadTicketDetail(String hint) {
        if (view != null) {
            // Clears earlier notes so a reload starts from an empty list.
            notes.clear();
            view.showLoading();
            // With no public access or no public id, the loading indicator is removed at once and
            // nothing is fetched.
            if (publicAccess && !TextUtils.isEmpty(publicTicketId)) {
                // The result and error are cast to TicketDetailResponse and Throwable before being
                // handled.
                Disposable disposable = ticketPortalInteractor.getPublicTicketDetail(publicTicketId).compose(Schedulers.completableSchedulers()).subscribe(detail -> handleTicketDetail((TicketDetailResponse) detail), error -> handleError((Throwable) error));
                disposables.add(disposable);
            } else {
                view.hideLoading();
            }
        }
    }

    @Override
    public void performAction(TicketUtils.TicketAction2 action) {
        if (view != null) {
            // Only REPLY has a case, so every other action is ignored.
            switch (action) {
                case REPLY:
                    openReplyScreen();
                    break;
            }
        }
    }

    private void openReplyScreen() {
        if (view != null) {
            // Reply works only after a read-only detail has been loaded and stored.
            if (ticketDetailResponse != null && ticketDetailResponse.getHelpdeskTicket() != null) {
                Ticket ticket = this.ticketDetailResponse.getHelpdeskTicket();
                // Long.parseLong throws NumberFormatException if the display id is not numeric.
                // The draft carries the session id and an empty list.
                TicketDraft.PropertiesDraft draft = new TicketDraft.PropertiesDraft(getTicketSessionId(), Long.parseLong(ticket.getDisplayId()), ticket.getTicketType(), ticket.getRequester(), ticket.getSubject(), ticket.getTags(), ticket.getApprovalStatus(), ticket.getWorkspaceId(), new ArrayList<>());
                view.showReplyScreen(draft);
            }
        }
    }

    private void handleNotesLoaded(TicketDetailViewModel ticketDetailViewModel) {
        // Stored before the view check, so the model is kept even if the view has detached.
        this.ticketDetailViewModel = ticketDetailViewModel;

        if (view != null) {
            view.hideLoading();
            view.showDetail(ticketDetailViewModel);
            String portalName = userInteractor.getPortalName();
            view.showPortalName(portalName);

            // Skipped when the ticket has no public notes, so showConversations is never called
            // for a ticket without notes. Each note is built with buildNoteRequest and converted
            // with noteConverter.convertAsync.
            if (ticketDetailResponse.getPublicNotes() != null && !ticketDetailResponse.getPublicNotes().isEmpty()) {
                // Any note conversion failure sends the whole batch to onMessageError, and no
                // conversations are shown.
                Disposable disposable = Observable.fromIterable(ticketDetailResponse.getPublicNotes()).map(holder -> buildNoteRequest(holder)).flatMapSingle(request -> noteConverter.convertAsync(request)).toList().compose(Schedulers.completableSchedulers()).subscribe(notes -> showConversations(notes), message -> onMessageError(message));
                disposables.add(disposable);
            }
        }
    }

    @Override
    public FieldActionProvider.ActionFieldProperty getAddChildTicketAction() {
        return null;
    }

    @Override
    public void showTicketFields(Option result, OcsDetailViewModel forResult) {
    }

    @Override
    public void setUploading(boolean uploading) {
    }

    @Override
    public void setCheckboxChecked(boolean selected) {
    }

    @Override
    public void loadTicket(String hint) {
        // Both loadTicket and reloadTicket go through loadTicketDetail, which clears and fetches
        // again.
        loadTicketDetail(hint);
    }

    @Override
    public void showRequesterDetail(OcsDetailViewModel item) {

    }

    @Override
    public void loadItem(TicketUtils.TicketAction2 action) {
    }

    @Override
    public void loadMoreConversations() {
    }

    @Override
    public void showGeneralError() {
    }

    @Override
    public void onCloseConfirmed() {
    }

    @Override
    public void setSaveEnabled(boolean enabled) {
    }

    @Override
    public void setSubmitEnabled(boolean isReplyPresent) {
    }

    @Override
    public void showSubmitting() {
    }

    @Override
    public void hideSubmitting() {
    }

    @Override
    public void reloadTicket() {
        loadTicketDetail(null);
    }

    @Override
    public void clearFields() {
    }

    @Override
    public void onSummaryMoreActionsClicked(SummaryState state) {
    }

    @Override
    public void onConversationActionSelected(TicketConversationViewModel ticketConversationViewModel, Option result) {
    }

    @Override
    public void updateDueBy(TicketDueDateViewModel.DueDateOption option, ZonedDateTime result) {
    }

    @Override
    public void moveTicket(LantaRixResult item) {
    }

    @Override
    public void showGroup(Option result, OcsDetailViewModel forResult) {
    }

    @Override
    public void setVisible(boolean visible) {
    }

    @Override
    public void setRequired(boolean option) {
    }

    @Override
    public void showCustomField(TicketConversationViewModel item) {
    }

    @Override
    public void toggleTranslation(TicketConversationViewModel ticketConversationViewModel) {

    }

    @Override
    public void showFieldValue(final String fieldTitle, final String fieldId, final String defaultName) {
    }

    @Override
    public FieldActionProvider.ActionFieldProperty getResolutionNotesAction() {
        return null;
    }

    @Override
    public FieldActionProvider.ActionFieldProperty getAssociatedAssetAction() {
        return null;
    }

    @Override
    public void showRequester(final OcsDetailViewModel forResult) {
    }

    @Override
    public void onSummaryActionSelected(SummaryState state, Option result) {
    }

    @Override
    public void showTemplate(RequestedItemViewModel request) {
    }

    @Override
    public String getApprovalStatus() {
        return null;
    }

    @Override
    public void onConversationActionsClicked(TicketConversationViewModel deviceData) {
    }
}
