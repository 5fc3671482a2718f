/*
 * Drives a ticket detail screen: it loads one ticket, then business rules, form fields, actions
 * and conversations, and it handles the reply and close flows. reloadTicket clears the held
 * conversations and fetches the detail. storeTicketDetail keeps the response, and after conversion
 * loadBusinessRules either fetches rules or goes straight to prepareFormFields.
 * loadTicketFormFields then maps the form fields and showEditForm builds the rule engine, shows
 * the detail and starts the action and conversation loads. The shared fields ticketDetailResponse,
 * businessRules and formSession are filled along that chain, and every subscription is added to
 * disposables. Many view callbacks here have empty bodies.
 */
package app.ticket.presenter;

import app.action.model.FieldActionProvider;
import app.action.model.TicketFormBusinessRuleEngine;

import io.reactivex.SingleSource;
import io.reactivex.Single;

import io.reactivex.disposables.Disposable;

import app.remoteconfig.RemoteConfigReader;

import app.ticket.mapper.ClosureErrorMapper;
import app.ticket.mapper.ContextMapConverter;
import app.ticket.mapper.TicketActionsMapper;
import app.ticket.mapper.TicketDetailConverter;
import app.ticket.mapper.TicketFormFieldsMapper;
import app.ticket.mapper.TicketNoteConverter;

import app.ticket.mapper2.QuickActionErrorMapper;

import ticket.viewmodel.OcsDetailViewModel;
import ticket.viewmodel.RequestedItemViewModel;
import ticket.viewmodel.SummaryState;
import ticket.viewmodel.TicketActionsWithPortal;
import ticket.viewmodel.TicketConversationViewModel;
import ticket.viewmodel.TicketDetailAction;
import ticket.viewmodel.TicketDetailViewModel;
import ticket.viewmodel.TicketDueDateViewModel;
import ticket.viewmodel.TicketNoteWithPortal;
import ticket.viewmodel.TicketRequestedItemDetail;
import ticket.viewmodel.TicketUpdateStatusResultViewModel;

import ticket.content.TicketUtils;

import app.ticket.common.TicketDraft;

import app.analytics2.AnalyticsTracker;

import app.presenter.BaseAccountPresenter;
import app.presenter.Schedulers;

import app.args.UserItem;

import app.error.MessageException;

import kotlin.Unit;

import app.mapping.SuspendMapperKt;

import account.Option;

import assets.RequestedItemArgs;

import lantarix.LantaRixResult;

import android.content.Context;

import com.talnero.helpdesk.data.common.model.v2.BusinessRulesResponseHolder;
import com.talnero.helpdesk.domain.common.interactor.FSCommonInteractor;
import com.talnero.helpdesk.domain.ticket.interactor.TicketInteractor;
import com.talnero.helpdesk.domain.ticket.interactor.TicketPortalInteractor;
import com.talnero.helpdesk.domain.ticket.model.Ticket;
import com.talnero.helpdesk.domain.ticket.model.TicketCloseResponse;
import com.talnero.helpdesk.domain.ticket.model.TicketDetailResponse;
import com.talnero.helpdesk.domain.ticket.model.TicketNote;
import com.talnero.helpdesk.domain.user.interactor.UserInteractor;
import com.talnero.helpdesk.v2.domain.base.extension.UseCaseExtensionKt;
import com.talnero.helpdesk.v2.domain.ticket.usecase.ConversationListV1bridgeUseCase;

import talnero.features.supportportal.domain.utils.SupportTicketUtils;
import talnero.features.ticket.data.model.TicketRequester;
import talnero.features.ticket.data.model.TicketType;
import talnero.features.ticket.domain.model.QuickActionError;
import talnero.features.ticket.domain.usecase.actions.QuickActionStatusUseCase;
import talnero.libraries.common.business.data.model.Portal;
import talnero.libraries.common.business.domain.usecase.AgentsGroupsRelationUseCase;
import talnero.libraries.common.business.domain.usecase.GetWebViewResourceResponseUseCase;

import java.time.ZonedDateTime;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Objects;

public class TicketDetailPresenter3 extends BaseTicketDetailPresenter {

    /**
     * Copied onto each fetched response in storeTicketDetail; when true, showEditForm passes false
     * to loadTicketActions, so no actions are fetched.
     */
    private boolean readOnly;
    /**
     * Starts as a holder with an empty rule list, so showEditForm can read rules and fields even
     * when remote config disables business rules and nothing is fetched; storeBusinessRules
     * replaces it.
     */
    private BusinessRulesResponseHolder businessRules = new BusinessRulesResponseHolder(new ArrayList<>(), null, null, null);
    /**
     * Null until the first successful fetch. Public entry points check it for null. The mapping
     * helpers only run inside chains that start after it is set.
     */
    private TicketDetailResponse ticketDetailResponse;
    /**
     * Kept apart from disposables so a new page request can dispose a page fetch that is still
     * running before it starts another.
     */
    private Disposable conversationDisposable;
    /**
     * Rule engine built in showEditForm from the ticket type, the business rules, the mapped form
     * fields and the current user and account data.
     */
    private FieldActionProvider formState;
    private FieldActionProvider.DetailActionResult formSession;
    /**
     * Used only to resolve string resources for messages.
     */
    private Context context;

    private TicketPortalInteractor portalInteractor;
    private TicketInteractor ticketInteractor;

    private TicketActionsMapper ticketActionsMapper;
    private TicketDetailConverter ticketDetailMapper;
    private TicketNoteConverter noteConverter;
    private ContextMapConverter contextMapConverter;
    private ConversationListV1bridgeUseCase conversationListUseCase;
    private TicketFormFieldsMapper formFieldsMapper;

    private QuickActionStatusUseCase quickActionStatusUseCase;
    private QuickActionErrorMapper quickActionErrorHandler;

    private ClosureErrorMapper closureErrorMapper;

    private SupportTicketUtils supportTicketUtils;

    /**
     * Shared dependencies go to the base presenter, which also supplies userInteractor and
     * disposables. The ticket id is stored through setTicketId and read back with getTicketId
     * wherever it is parsed or fetched.
     */
    public TicketDetailPresenter3(Context context, UserInteractor userInteractor, FSCommonInteractor fSCommonInteractor, TicketInteractor ticketInteractor, TicketPortalInteractor ticketPortalInteractor, GetWebViewResourceResponseUseCase getWebViewResourceResponseUseCase, TicketNoteConverter noteConverter, QuickActionStatusUseCase quickActionStatusUseCase, AnalyticsTracker analyticsTracker, TicketActionsMapper ticketActionsMapper, TicketDetailConverter ticketDetailMapper, ContextMapConverter contextMapConverter, String ticketId, boolean isReadOnly, String sessionId, ConversationListV1bridgeUseCase conversationListUseCase, TicketFormFieldsMapper formFieldsMapper, QuickActionErrorMapper quickActionErrorHandler, ClosureErrorMapper closureErrorMapper, SupportTicketUtils supportTicketUtils, AgentsGroupsRelationUseCase agentsGroupsRelationUseCase) {
        super(userInteractor, analyticsTracker, context, fSCommonInteractor, getWebViewResourceResponseUseCase, agentsGroupsRelationUseCase, sessionId);
        this.context = context;
        setTicketId(ticketId);
        this.readOnly = isReadOnly;
        this.portalInteractor = ticketPortalInteractor;

        this.ticketActionsMapper = ticketActionsMapper;
        this.ticketDetailMapper = ticketDetailMapper;
        this.noteConverter = noteConverter;
        this.contextMapConverter = contextMapConverter;
        this.conversationListUseCase = conversationListUseCase;
        this.formFieldsMapper = formFieldsMapper;
        this.ticketInteractor = ticketInteractor;

        this.quickActionStatusUseCase = quickActionStatusUseCase;
        this.quickActionErrorHandler = quickActionErrorHandler;

        this.closureErrorMapper = closureErrorMapper;

        this.supportTicketUtils = supportTicketUtils;
    }

    /**
     * Its result becomes the form-state argument of TicketActionsMapper.Input in
     * requestPortalData, and here that result is always null.
     */
    public FieldActionProvider.ActionFieldProperty createFormState() {
        return null;
    }

    /**
     * Several view callbacks below have empty bodies, so calls to them have no effect in this
     * presenter.
     */
    @Override
    public void clearFields() {

    }

    @Override
    public void setUploading(boolean uploading) {
    }

    @Override
    public void showTicketFields(Option option, OcsDetailViewModel ocsDetailViewModel) {

    }

    @Override
    public void showGroup(Option option, OcsDetailViewModel ocsDetailViewModel) {

    }

    @Override
    public void showRequester(OcsDetailViewModel ocsDetailViewModel) {

    }

    @Override
    public void onSummaryActionSelected(SummaryState summaryState, Option option) {

    }

    @Override
    public void onConversationActionSelected(TicketConversationViewModel ticketConversationViewModel, Option option) {

    }

    @Override
    public void showFieldValue(String id, String displayValue, String value) {

    }

    @Override
    public void toggleTranslation(TicketConversationViewModel ticketConversationViewModel) {

    }

    @Override
    public void onSummaryMoreActionsClicked(SummaryState summaryState) {

    }

    @Override
    public void updateDueBy(TicketDueDateViewModel.DueDateOption dueDateOption, ZonedDateTime zonedDateTime) {

    }

    @Override
    public void onConversationActionsClicked(TicketConversationViewModel ticketConversationViewModel) {

    }

    @Override
    public void moveTicket(LantaRixResult selectedWorkSpace) {

    }

    @Override
    public void showCustomField(TicketConversationViewModel ticketConversationViewModel) {

    }

    @Override
    public void setVisible(boolean visible) {

    }

    @Override
    public void setSubmitEnabled(boolean enableSubmit) {

    }

    @Override
    public void showRequesterDetail(OcsDetailViewModel ocsDetailViewModel) {

    }

    /**
     * The argument moves down the load chain as the action string. The ticket fetched is always
     * the one from getTicketId, and an action of "reply" opens the reply screen once the form is
     * shown.
     */
    @Override
    public void loadTicket(String ticketId) {
        reloadTicket(ticketId);
    }

    @Override
    public void loadMoreConversations() {
        // Paging needs a loaded response with both a helpdesk ticket and a note; the note id is
        // only checked for null.
        if (this.view != null && this.ticketDetailResponse != null && this.ticketDetailResponse.getHelpdeskTicket() != null && this.ticketDetailResponse.getNote() != null) {
            String portalNoteId = this.ticketDetailResponse.getNote().getId();
            if (getTicketId() != null && portalNoteId != null) {
                this.view.showConversationsLoader();
                // The offset is the number of conversations already held and the page size is 30.
                // With 30 held, the next call asks for items 30 to 59. Long.parseLong throws
                // NumberFormatException if the ticket id is not numeric.
                ConversationListV1bridgeUseCase.Param param = new ConversationListV1bridgeUseCase.Param(Long.parseLong(getTicketId()), getConversationsById().size(), 30, ticketDetailResponse.getTicketPortal());
                if (conversationDisposable != null && !conversationDisposable.isDisposed()) {
                    conversationDisposable.dispose();
                }
                // The fetched page is flattened into single notes. Each is wrapped with the portal
                // and read-only flag, converted one at a time, then gathered back into one list
                // for showConversations. Any failure goes to onMessageError instead.
                conversationDisposable = UseCaseExtensionKt.<ConversationListV1bridgeUseCase.Param, ConversationListV1bridgeUseCase.TicketNoteList>invokeRX(conversationListUseCase, param)
                        .map(ConversationListV1bridgeUseCase.TicketNoteList::getConversations)
                        .toObservable().flatMapIterable(TicketDetailPresenter3::asIterable)
                        .map(note -> toConversationItem((TicketNote) note))
                        .flatMapSingle(item -> sendConversationItem((TicketNoteWithPortal) item))
                        .toList().compose(Schedulers.completableSchedulers())
                        .subscribe(notes -> showConversations((List<TicketConversationViewModel>) notes), error -> onMessageError((Throwable) error));
                // It is also added to disposables so it ends with the presenter's other
                // subscriptions.
                disposables.add(conversationDisposable);
            }
        }
    }

    /**
     * Returns the raw list unchanged, giving flatMapIterable the Iterable type it needs.
     */
    private static Iterable asIterable(List items) {
        return items;
    }

    /**
     * When the response has no form fields, nothing is subscribed, so showEditForm does not run
     * and the detail, actions and conversations are not shown by this chain. The action string is
     * passed on under the parameter name ticketId.
     */
    private void loadTicketFormFields(UserItem author, String action) {
        Ticket ticket = ticketDetailResponse.getHelpdeskTicket();
        if (ticketDetailResponse.getTicketFormFields() != null) {
            // Mapping failures go to onViewError and skip onFormFieldsLoaded.
            Disposable disposable = SuspendMapperKt.mapBlocking(
                            formFieldsMapper,
                            new TicketFormFieldsMapper.Input(ticketDetailResponse.getTicketFormFields(), author)
                    )
                    .map(TicketDetailPresenter3::identityMap)
                    .compose(Schedulers.completableSchedulers()).subscribe(
                            result -> onFormFieldsLoaded(action, ticket, result),
                            result -> onViewError(result));
            disposables.add(disposable);
        }
    }

    /**
     * Returns its argument unchanged, to give the chain the raw Map type.
     */
    private static Map identityMap(Map result) {
        return result;
    }

    private void onFormFieldsLoaded(String ticketId, Ticket ticket, Map ticketFormFields) {
        showEditForm(ticketFormFields, ticketId, ticket.getTicketType());
    }

    private void showEditForm(Map ticketFormFields, String ticketId, TicketType type) {
        // formSession is derived from this engine and must be set before the hide flags are read
        // below. getAssociatedAssetAction and getAddChildTicketAction return null until this runs.
        this.formState = new TicketFormBusinessRuleEngine(type, FieldActionProvider.FormMode.EDIT_FORM, FieldActionProvider.FormAudience.REQUESTER, businessRules.getBusinessRule(), businessRules.getTicketFields(), new TicketFormBusinessRuleEngine.Input(ticketFormFields, ticketDetailResponse.getHelpdeskTicket().getApprovalStatus()), userInteractor.getCurrentUserProperties(), userInteractor.getCurrentUserFields(), userInteractor.getCurrentAccountPortal(), userInteractor.getAccountId());
        this.formSession = this.formState.getDetailActions();

        // The steps run in this order: show the detail, then set description and attachment
        // visibility from the rule results, fetch actions unless read-only, refresh the detail and
        // start the conversation load.
        this.view.showDetail(ticketDetailViewModel);
        this.view.hideDescription(formSession.getHideDescription(), formSession.getHideAttachment());
        loadTicketActions(!this.readOnly);
        this.view.updateTicketDetail(ticketDetailViewModel);
        addTicketConversation();
        if (ticketId != null) {
            try {
                if (false) {
                    throw (MessageException) null;
                }
                // Only the exact string "reply" acts here; null or any other value leaves the
                // screen as shown.
                if ("reply".equals(ticketId)) {
                    performAction(TicketUtils.TicketAction2.REPLY);
                }
            } catch (MessageException e) {
                e.printStackTrace();
            }
        }
    }


    /**
     * Remote config decides whether rules are fetched. The request is for the requester audience
     * in edit-form mode, scoped by the workspace id, or by an empty string when the view model has
     * no workspace info.
     */
    private void loadBusinessRules(TicketDetailViewModel ticketDetailViewModel, String ticketId) {
        if (RemoteConfigReader.canEnableBusinessRules()) {
            // Rules are stored before prepareFormFields runs. A fetch error goes to
            // onTicketLoadError, and then form fields are never loaded.
            Disposable disposable = ticketInteractor.getTicketBusinessRules(FieldActionProvider.FormAudience.REQUESTER, FieldActionProvider.FormMode.EDIT_FORM, ticketDetailViewModel.getWorkspaceInfo() != null ? ticketDetailViewModel.getWorkspaceInfo().getId() : "")
                    .map(holder -> storeBusinessRules((BusinessRulesResponseHolder) holder))
                    .compose(Schedulers.completableSchedulers()).subscribe(businessRulesResponseHolder -> onBusinessRulesLoaded(ticketDetailViewModel, ticketId, (BusinessRulesResponseHolder) businessRulesResponseHolder),
                            error -> onTicketLoadError((Throwable) error));
            disposables.add(disposable);
        } else {
            // With rules disabled, the form is built from the initial empty-rule holder.
            prepareFormFields(ticketDetailViewModel, ticketId);
        }
    }

    /**
     * Stores the holder and passes the same object on down the chain.
     */
    private BusinessRulesResponseHolder storeBusinessRules(BusinessRulesResponseHolder holder) {
        this.businessRules = holder;
        return holder;
    }

    /**
     * The result parameter is not read; showEditForm later takes the rules from the businessRules
     * field.
     */
    private void onBusinessRulesLoaded(TicketDetailViewModel item, String ticket, BusinessRulesResponseHolder result) {
        prepareFormFields(item, ticket);
    }

    /**
     * Does nothing once the view is detached. Otherwise it keeps the converted view model for
     * showEditForm and the action loads, and hides the loader before the form fields are mapped.
     */
    private void prepareFormFields(TicketDetailViewModel item, String ticket) {
        if (this.view != null) {
            this.ticketDetailViewModel = item;
            this.view.hideLoading();
            if (this.ticketDetailResponse != null && this.ticketDetailResponse.getHelpdeskTicket() != null) {
                Ticket ticket1 = this.ticketDetailResponse.getHelpdeskTicket();
                // Stays null when the ticket has no requester, and the mapper then receives a null
                // author.
                UserItem author = null;
                if (ticket1.getRequester() != null) {
                    TicketRequester requester = ticket1.getRequester();
                    author = new UserItem(requester.getName(), requester.getEmail(), requester.getId(), requester.getAvatarUrl());
                }
                loadTicketFormFields(author, ticket);
            }
        }
    }

    private void loadTicketActions(boolean useAsScreenLoader) {
        // A false flag or a missing response skips the fetch entirely. The workspace id may be
        // null when the response has no helpdesk ticket.
        if (useAsScreenLoader && this.ticketDetailResponse != null) {
            String workspaceId = this.ticketDetailResponse.getHelpdeskTicket() != null ? this.ticketDetailResponse.getHelpdeskTicket().getWorkspaceId() : null;
            // Actions are fetched, paired with the ticket's portal, mapped by TicketActionsMapper,
            // and the mapped result is handed to the view. Errors are shown as a message.
            Disposable disposable = portalInteractor.fetchTicketDetailActions(this.ticketDetailResponse)
                    .map(actions -> buildPortalRequest((List) actions))
                    .flatMap(portalRequest -> requestPortalData(workspaceId, (TicketActionsWithPortal) portalRequest))
                    .compose(Schedulers.completableSchedulers())
                    .subscribe(item -> showActionResult((TicketDetailAction) item), error -> showDetailError((Throwable) error));
            disposables.add(disposable);
        }
    }

    private void showDetailError(Throwable error) {
        if (this.view != null) {
            handleError(error, BaseAccountPresenter.ErrorDisplay.Message);
        }
    }

    private void showActionResult(TicketDetailAction item) {
        if (this.view != null) {
            this.view.onTicketDetailAction(item);
        }
    }

    private TicketActionsWithPortal buildPortalRequest(List actions) {
        return new TicketActionsWithPortal(this.ticketDetailResponse.getTicketPortal(), actions);
    }

    private SingleSource requestPortalData(String workspaceId, TicketActionsWithPortal portalRequest) {
        return ticketActionsMapper.mapActions(new TicketActionsMapper.Input(portalRequest, workspaceId, createFormState()));
    }

    /**
     * The read-only flag comes from the response, which storeTicketDetail has already set to the
     * presenter's readOnly value.
     */
    private TicketNoteWithPortal toConversationItem(TicketNote ticketNote) {
        return new TicketNoteWithPortal(this.ticketDetailResponse.getTicketPortal(),ticketNote, this.ticketDetailResponse.isTicketReadOnly());
    }

    /**
     * Each note is converted with the ticket's workspace id and archived flag, plus an empty list
     * as the last argument.
     */
    private SingleSource sendConversationItem(TicketNoteWithPortal item) {
        return noteConverter.convertAsync(new TicketNoteConverter.ConversionInput(item, this.ticketDetailResponse.getHelpdeskTicket().getWorkspaceId(), this.ticketDetailResponse.getHelpdeskTicket().isArchived(), Collections.emptyList()));
    }

    private void reloadTicket(String ticketId) {
        if (this.view != null) {
            // Clearing first makes conversation paging in loadMoreConversations restart at offset 0.
            getConversationsById().clear();
            // Nothing loads while no view is attached, so a call made before the view attaches is
            // dropped.
            this.view.showLoading();
            loadTicketDetail(getTicketId(), ticketId);
        }
    }

    private void loadTicketDetail(String detailId, String ticketAction) {
        // The response is stored as a side step of the map, so it is in place before the converter
        // and every later step run.
        Single p = this.portalInteractor.getTicketDetail(detailId).map(response -> storeTicketDetail((TicketDetailResponse) response));
        TicketDetailConverter ticketDetailConverter = this.ticketDetailMapper;
        // Throws right away if the converter is null, instead of failing later inside the lambda.
        Objects.requireNonNull(ticketDetailConverter);
        Single k = p.flatMap(detailInput -> ticketDetailConverter.toSingle((TicketDetailConverter.DetailInput) detailInput));
        Disposable disposable = k.compose(Schedulers.completableSchedulers())
                .subscribe(detail -> onActionsLoaded(ticketAction, (TicketDetailViewModel) detail), error -> onTicketLoadError((Throwable) error));
        disposables.add(disposable);
    }

    /**
     * The response's own read-only flag is overwritten with the presenter's, so every later
     * conversion sees the value passed to the constructor.
     */
    private TicketDetailConverter.DetailInput storeTicketDetail(TicketDetailResponse detailResponse) {
        this.ticketDetailResponse = detailResponse;
        this.ticketDetailResponse.setIsTicketReadOnly(readOnly);
        return new TicketDetailConverter.DetailInput(detailResponse, Collections.emptyList());
    }

    /**
     * Starts the business-rule step as soon as the converted view model is ready.
     */
    private void onActionsLoaded(String ticketId, TicketDetailViewModel item) {
        loadBusinessRules(item, ticketId);
    }

    @Override
    public void showSubmitting() {

    }

    @Override
    public void hideSubmitting() {

    }

    @Override
    public FieldActionProvider.ActionFieldProperty getResolutionNotesAction() {
        return null;
    }

    @Override
    public void setRequired(boolean requestRequiredError) {

    }

    @Override
    public void reloadTicket() {
        // Reloads with a null action, so no reply screen opens after the reload.
        reloadTicket(null);
    }

    @Override
    public FieldActionProvider.ActionFieldProperty getAssociatedAssetAction() {
        return this.formSession != null ? this.formSession.getAssociatedAssetAction() : null;
    }

    @Override
    public String getApprovalStatus() {
        // Returns null until a ticket with a helpdesk ticket has been loaded.
        return this.ticketDetailResponse != null && this.ticketDetailResponse.getHelpdeskTicket() != null ? this.ticketDetailResponse.getHelpdeskTicket().getApprovalStatus() : null;
    }

    @Override
    public void loadItem(TicketUtils.TicketAction2 action) {

    }

    @Override
    public void showTemplate(RequestedItemViewModel item) {
        // Does nothing without a view or a ticket id; the id must parse as a long.
        if (this.view != null) {
            TicketRequestedItemDetail.TicketRequestedItemDetailRequester detailContainer = new TicketRequestedItemDetail.TicketRequestedItemDetailRequester(item);
            if (getTicketId() != null) {
                RequestedItemArgs requestedItemArgs = new RequestedItemArgs(detailContainer, Long.parseLong(getTicketId()));
                this.view.openRequestedItem(requestedItemArgs);
            }
        }
    }

    @Override
    public void showGeneralError() {

    }

    @Override
    public void setCheckboxChecked(boolean checked) {
        // Only a checked box has an effect: the view shows a string-resource message and is
        // refreshed.
        if (this.view != null && checked) {
            this.view.showMessage(context.getString(2131886468));
            this.view.refresh();
        }
    }

    @Override
    public FieldActionProvider.ActionFieldProperty getAddChildTicketAction() {
        return this.formSession != null ? this.formSession.getAddChildTicketAction() : null;
    }

    @Override
    public void onCloseConfirmed() {
        // Nothing happens until a response is loaded. The progress indicator shown here is hidden
        // in every result and error path below.
        if (this.view != null && this.ticketDetailResponse != null) {
            this.view.showProgress();
            Disposable disposable;
            // The agent portal goes through the quick status use case; all other portals use the
            // portal interactor's close call.
            if (this.ticketDetailResponse.getTicketPortal() == Portal.AGENT_PORTAL) {
                // The ticket id and the literal "5", both parsed as longs, form the status
                // request.
                QuickActionStatusUseCase.Param param = new QuickActionStatusUseCase.Param(Long.parseLong(getTicketId()), Long.parseLong("5"));
                // A normal completion becomes a fixed result value. A QuickActionError is turned
                // into a result by the mapper, and any other error reaches onCloseError.
                disposable = UseCaseExtensionKt.<QuickActionStatusUseCase.Param, Unit>invokeRX(quickActionStatusUseCase, param)
                        .map(TicketDetailPresenter3::toQuickActionResult)
                        .onErrorResumeNext(this::handleQuickActionError)
                        .compose(Schedulers.completableSchedulers())
                        .subscribe(result -> onQuickActionResult((TicketUpdateStatusResultViewModel) result), error -> onCloseError((Throwable) error));
            } else {
                // The close response is mapped into a list of additional actions, which decides
                // whether a message or the edit screen follows.
                disposable = portalInteractor.closeTicket(this.ticketDetailResponse.getTicketPortal(), getTicketId())
                        .flatMap(response -> closeTicketResult((TicketCloseResponse) response))
                        .compose(Schedulers.completableSchedulers())
                        .subscribe(actions -> onCloseSuccessList((List) actions), error -> onCloseError((Throwable) error));
            }
            disposables.add(disposable);
        }
    }

    private SingleSource closeTicketResult(TicketCloseResponse ticketCloseResponse) {
        return closureErrorMapper.mapAsync(ticketCloseResponse);
    }

    /**
     * The Unit is ignored; every completion of the status call maps to the same fixed result.
     */
    private static TicketUpdateStatusResultViewModel toQuickActionResult(Unit result) {
        return new TicketUpdateStatusResultViewModel(true, new ArrayList<>(), false, false, "");
    }

    /**
     * Only QuickActionError is recovered into a result; every other throwable is passed on
     * unchanged.
     */
    private SingleSource handleQuickActionError(Throwable exception) {
        if (exception instanceof QuickActionError) {
            return SuspendMapperKt.mapBlocking(quickActionErrorHandler, (QuickActionError) exception);
        }
        return Single.error(exception);
    }

    private void onCloseSuccessList(List additionalActions) {
        if (this.view != null) {
            this.view.hideProgress();
            // An empty list shows the close message. Otherwise the edit screen opens with the
            // action "5" and the returned actions.
            if (additionalActions.isEmpty()) {
                showActionMessage(TicketUtils.TicketAction2.CLOSE);
            } else {
                showTicketDetails("5", additionalActions);
            }
        }
    }

    private void onQuickActionResult(TicketUpdateStatusResultViewModel result) {
        if (this.view != null) {
            this.view.hideProgress();
            // Success shows the close message. A mandatory-field error shows that error and opens
            // the edit screen. A business-rule error shows its message when non-empty and opens
            // the edit screen.
            if (result.isSuccess()) {
                showActionMessage(TicketUtils.TicketAction2.CLOSE);
            } else if (result.isMandatoryFieldError()) {
                this.view.showMandatoryFieldsError();
                showTicketDetails("5", new ArrayList<>());
            } else if (result.isBusinessRuleError()) {
                if (result.getErrorMessage() != null && !result.getErrorMessage().isEmpty()) {
                    this.view.showMessage(result.getErrorMessage());
                }

                showTicketDetails("5", new ArrayList<>());
            } else {
                // In any other case the edit screen opens only when additional actions came back;
                // otherwise just the progress indicator is hidden.
                if (!result.getAdditionalActions().isEmpty()) {
                    showTicketDetails("5", result.getAdditionalActions());
                }
            }
        }
    }

    /**
     * Hides progress first so the indicator does not stay up behind the error message.
     */
    private void onCloseError(Throwable error) {
        if (this.view != null) {
            this.view.hideProgress();
            handleError(error, BaseAccountPresenter.ErrorDisplay.Message);
        }
    }

    @Override
    public void performAction(TicketUtils.TicketAction2 action) {
        if (this.view != null) {
            // Only properties, reply and close are handled; every other action is ignored.
            switch (action) {
                case TICKET_PROPERTIES:
                    showTicketDetails(null, new ArrayList<>());
                    break;
                case REPLY:
                    onReplyClicked();
                    break;
                case CLOSE:
                    onCloseClicked();
                    break;
                default:
                    break;
            }
        }
    }

    private void onCloseClicked() {
        if (this.view != null && this.ticketDetailResponse != null) {
            // On the agent portal, required ticket properties must be filled before confirmation.
            // If not, the view shows the mandatory-fields error and opens the edit screen with
            // action "5".
            if (this.ticketDetailResponse.getTicketPortal() == Portal.AGENT_PORTAL) {

                boolean isValid = this.supportTicketUtils.validateThatUserHasFilledAllRequiredFieldsForClosingATicket(this.ticketDetailResponse.getTicketProperties());
                if (isValid) {
                    this.view.showCloseConfirmation();
                } else {
                    this.view.showMandatoryFieldsError();
                    showTicketDetails("5", new ArrayList<>());
                }

            } else {
                // Other portals go straight to the confirmation; onCloseConfirmed runs the close
                // after the user confirms.
                this.view.showCloseConfirmation();
            }
        }
    }

    private String getActionLabel(TicketUtils.TicketAction2 action) {
        // Only CLOSE has a label. Any other action gets null, and showActionMessage then shows
        // nothing.
        switch (action) {
            case CLOSE:
                return context.getString(2131886417);
            default:
                return null;
        }
    }

    private void onReplyClicked() {
        // Requires a loaded helpdesk ticket. The display id is parsed as a long and throws if not
        // numeric, and the draft's final list argument is empty.
        if (this.view != null && this.ticketDetailResponse != null && this.ticketDetailResponse.getHelpdeskTicket() != null) {
            Ticket ticket = this.ticketDetailResponse.getHelpdeskTicket();
            this.view.showReplyScreen(new TicketDraft.PropertiesDraft(getTicketSessionId(), Long.parseLong(ticket.getDisplayId()), ticket.getTicketType(), ticket.getRequester(), ticket.getSubject(), ticket.getTags(), ticket.getApprovalStatus(), ticket.getWorkspaceId(), new ArrayList<>()));
        }
    }

    /**
     * Uses the view without a null check; both callers check the view before calling it.
     */
    private void showActionMessage(TicketUtils.TicketAction2 action) {
        String message = this.getActionLabel(action);
        if (message != null) {
            this.view.showInfo(message);
        }
    }

    /**
     * Does nothing without a view or a loaded helpdesk ticket.
     */
    private void showTicketDetails(String ticketAction, List actions) {
        if (this.view != null && (this.ticketDetailResponse != null && this.ticketDetailResponse.getHelpdeskTicket() != null)) {
            Ticket ticket = this.ticketDetailResponse.getHelpdeskTicket();
            UserItem author = null;
            if (ticket.getRequester() != null) {
                TicketRequester requester = ticket.getRequester();
                author = new UserItem(requester.getName(), requester.getEmail(), requester.getId(), requester.getAvatarUrl());
            }
            // The workspace id is parsed as a long when present and passed as null otherwise; the
            // author is null when the ticket has no requester.
            this.view.openEditTicket(this.ticketDetailResponse, author, ticketAction, actions, ticket.getWorkspaceId() != null ? Long.parseLong(ticket.getWorkspaceId()) : null);
        }
    }

    @Override
    public void setSaveEnabled(boolean enabled) {
    }
}
