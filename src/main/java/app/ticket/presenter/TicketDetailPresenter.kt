package app.ticket.presenter

import android.content.Context
import app.action.model.FieldActionProvider.ActionFieldProperty
import app.analytics2.AnalyticsTracker
import cyratia.TicketCyraTiaArgs
import app.mapping.mapBlocking
import app.date.toTicketRequester
import app.presenter.Schedulers
import app.args.UserItem
import app.ticket.mapper.DefaultAgentChoiceMapper
import app.ticket.mapper.DueByOptionMapper
import app.ticket.mapper.TicketActionsMapper
import talnero.libraries.common.base.data.model.ModuleType
import lantarix.LantaRixArgs
import talnero.features.ticket.data.model.actions.TicketMerge2
import talnero.features.ticket.domain.usecase.MoveTicketWorkspaceUseCase
import talnero.features.ticket.domain.usecase.conversation.DeleteNoteUseCase
import com.talnero.helpdesk.domain.ticket.interactor.TicketInteractor
import com.talnero.helpdesk.domain.ticket.model.TicketDueByOption
import ticket.viewmodel.TicketDueDateViewModel
import app.ticket.mapper.TicketNoteConverter
import app.ticket.common.ReplyNoteType
import app.ticket.common.TicketDraft
import app.ticket.common.TicketProperties
import app.ticket.mapper2.QuickActionErrorMapper
import account.Option
import com.talnero.helpdesk.R
import com.talnero.helpdesk.domain.common.interactor.FSCommonInteractor
import com.talnero.helpdesk.domain.ticket.model.TicketAction
import com.talnero.helpdesk.domain.ticket.interactor.TicketPortalInteractor
import com.talnero.helpdesk.domain.user.interactor.UserInteractor
import com.talnero.helpdesk.v2.domain.base.extension.invokeRX
import com.talnero.helpdesk.v2.domain.base.extension.invokeRXCompletable
import com.talnero.helpdesk.v2.domain.ticket.usecase.ConversationListV1bridgeUseCase
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import app.presenter.ErrorView
import talnero.libraries.common.business.data.model.Agent
import io.reactivex.disposables.Disposable
import kotlinx.coroutines.rx2.rxSingle
import app.action.model.FieldActionProvider
import app.action.model.TicketFormBusinessRuleEngine
import app.factory5.TicketPortalFactory
import app.remoteconfig.RemoteConfigReader
import app.ticket.mapper.ClosureErrorMapper
import app.ticket.mapper.TicketFormMapper2
import app.ticket.mapper.UserAccountsBinding
import app.ticket.mapper2.TicketDetailMapper
import app.ticket.formref.TicketTranslationPresenter
import talnero.libraries.common.business.domain.usecase.freddy.FreddyDetectLangUseCase
import talnero.libraries.common.business.domain.usecase.freddy.FreddyTranslateLangUseCase
import com.talnero.helpdesk.data.common.model.v2.BusinessRulesResponseHolder
import com.talnero.helpdesk.domain.ticket.model.TicketCloseResponse
import com.talnero.helpdesk.v2.domain.ticket.usecase.TicketDetailsAgentWithEntireDetailsUseCase
import com.talnero.helpdesk.v2.domain.ticket.usecase.model.TicketEntireDetails
import talnero.features.ticket.domain.helper.util.TicketUtil
import talnero.features.ticket.domain.usecase.summary.SaveTicketSummaryUseCase
import talnero.libraries.approval.lib.domain.IsParallelApprovalEnabledUseCase
import talnero.libraries.common.business.domain.usecase.GetAgentCurrentAccountPortalUseCase
import talnero.libraries.user.domain.interactor.AuthenticatedUserInteractor
import ticket.summary.AddEditSummaryArgs
import io.reactivex.Single
import lantarix.LantaRixResult
import talnero.features.ticket.data.model.ForwardType
import talnero.features.ticket.data.model.TicketType
import talnero.features.ticket.data.model.detail.TicketDetailsAgent
import talnero.features.ticket.domain.model.QuickActionError
import talnero.features.ticket.domain.usecase.actions.DeleteForeverTicketsUseCase
import talnero.features.ticket.domain.usecase.actions.DeleteTicketsUseCase
import talnero.features.ticket.domain.usecase.actions.PickUpTicketsUseCase
import talnero.features.ticket.domain.usecase.actions.QuickActionStatusUseCase
import talnero.features.ticket.domain.usecase.actions.RestoreTicketsUseCase
import talnero.features.ticket.domain.usecase.actions.SpamTicketsUseCase
import talnero.features.ticket.domain.usecase.actions.UnSpamTicketsUseCase
import talnero.features.ticket.domain.usecase.actions.UnWatchTicketsUseCase
import talnero.features.ticket.domain.usecase.actions.UnarchiveTicketUseCase
import talnero.features.ticket.domain.usecase.actions.WatchTicketsUseCase
import talnero.libraries.common.business.data.model.Portal
import talnero.libraries.common.business.domain.usecase.AgentsGroupsRelationUseCase
import talnero.libraries.common.business.domain.usecase.AgentsGroupsRelationUseCase.AgentsGroupsRelationUseCaseParams
import talnero.libraries.common.business.domain.usecase.GetWebViewResourceResponseUseCase
import ticket.content.TicketUtils.TicketAction2
import ticket.viewmodel.OcsDetailViewModel
import ticket.viewmodel.RequestedItemViewModel
import ticket.viewmodel.SummaryState
import ticket.viewmodel.TicketActionsWithPortal
import ticket.viewmodel.TicketConversationViewModel
import ticket.viewmodel.TicketDetailViewModel
import ticket.viewmodel.TicketDueDateViewModel.DueDateOption
import ticket.viewmodel.TicketNoteWithPortal
import ticket.viewmodel.TicketUpdateStatusResultViewModel
import java.time.ZonedDateTime

/**
 * The agent's ticket detail, as TicketActionsFactory builds it: the entire-details use case loads the
 * ticket with its form fields, requested items and first conversation, TicketDetailMapper (mapper2)
 * maps it with the parallel-approval check, and the ticket's business rules (TicketFormMapper2's
 * fields, the agent's account portal) decide what the detail hides and which tabs may add. As in the
 * other detail presenters, loadTicket starts the load, reloadTicket reloads and loadMoreConversations loads
 * the next page of conversations. Once the ticket has loaded, its action menu follows
 * (TicketPortalInteractor's actions, as TicketActionsMapper makes them options); performAction runs the
 * chosen action, onCloseConfirmed closes the ticket once confirmed, moveTicket moves it to the workspace
 * that the move screen returned, updateDueBy sets its due by, onConversationActionSelected runs a conversation's
 * action and onSummaryActionSelected a summary's.
 */
class TicketDetailPresenter(
    private val context: Context,
    userInteractor: UserInteractor,
    fsCommonInteractor: FSCommonInteractor,
    private val ticketInteractor: TicketInteractor,
    private val ticketPortalInteractor: TicketPortalInteractor,
    private val deleteTicketsUseCase: DeleteTicketsUseCase,
    private val deleteForeverTicketsUseCase: DeleteForeverTicketsUseCase,
    private val restoreTicketsUseCase: RestoreTicketsUseCase,
    private val spamTicketsUseCase: SpamTicketsUseCase,
    private val unSpamTicketsUseCase: UnSpamTicketsUseCase,
    private val watchTicketsUseCase: WatchTicketsUseCase,
    private val unWatchTicketsUseCase: UnWatchTicketsUseCase,
    private val quickActionStatusUseCase: QuickActionStatusUseCase,
    private val pickUpTicketsUseCase: PickUpTicketsUseCase,
    getWebViewResourceResponseUseCase: GetWebViewResourceResponseUseCase,
    private val userAccountsBinding: UserAccountsBinding,
    analytics: AnalyticsTracker,
    private val ticketActionsMapper: TicketActionsMapper,
    private val dueByOptionMapper: DueByOptionMapper,
    private val defaultAgentChoiceMapper: DefaultAgentChoiceMapper,
    private val closureErrorMapper: ClosureErrorMapper,
    private val quickActionErrorMapper: QuickActionErrorMapper,
    clientId: String,
    private val isFlashyPartnerConnectEnabled: Boolean,
    private val baseUrl: String,
    private val deleteNoteUseCase: DeleteNoteUseCase,
    private val unarchiveTicketUseCase: UnarchiveTicketUseCase,
    private val conversationListUseCase: ConversationListV1bridgeUseCase,
    agentsGroupsRelationUseCase: AgentsGroupsRelationUseCase,
    private val moveTicketWorkspaceUseCase: MoveTicketWorkspaceUseCase,
    private val ticketUtil: TicketUtil,
    private val ticketDetailsUseCase: TicketDetailsAgentWithEntireDetailsUseCase,
    private val ticketDetailMapper: TicketDetailMapper,
    private val ticketFormMapper: TicketFormMapper2,
    private val getAgentCurrentAccountPortalUseCase: GetAgentCurrentAccountPortalUseCase,
    private val saveTicketSummaryUseCase: SaveTicketSummaryUseCase,
    private val freddyDetectLangUseCase: FreddyDetectLangUseCase,
    private val freddyTranslateLangUseCase: FreddyTranslateLangUseCase,
    private val authenticatedUserInteractor: AuthenticatedUserInteractor,
    private val ticketTranslationPresenter: TicketTranslationPresenter,
    private val isParallelApprovalEnabledUseCase: IsParallelApprovalEnabledUseCase,
) : BaseTicketDetailPresenter(userInteractor, analytics, context, fsCommonInteractor,
    getWebViewResourceResponseUseCase, agentsGroupsRelationUseCase, clientId) {

    /** Turns the ticket's conversations into their rows; the graph sets it once it has built the presenter. */
    lateinit var ticketNoteConverter: TicketNoteConverter

    /** The loaded ticket with its form fields, which its properties form is opened with. */
    private var ticketDetails: TicketEntireDetails? = null

    /** The helpdesk's agents, fetched once a load: a note's author among them may edit and delete it. */
    private var agents: List<Agent> = emptyList()

    /** What the ticket's business rules hide on the detail and allow on its tabs. */
    private var detailActions: FieldActionProvider.DetailActionResult? = null

    /** The page of conversations being loaded; a new page request ends it. */
    private var conversationDisposable: Disposable? = null

    private val portal: Portal get() = TicketPortalFactory.providePortal(ticketInteractor)

    /**
     * The detail as the translation presenter reads and refreshes it: the shown ticket and its
     * conversations, refreshed on the main thread.
     */
    private val translationView = object : TicketTranslationPresenter.TranslationView {
        override val ticketState: TicketDetailViewModel get() = ticketDetailViewModel
        override val conversationViewModels: Map<String, TicketConversationViewModel> get() = getConversationsById()
        override fun refreshSubject() = refreshDetail()
        override fun refreshDescription() = refreshDetail()
        override fun refreshSummary() = refreshDetail()
        override fun refreshConversations(ids: Set<String>) {
            AndroidSchedulers.mainThread().scheduleDirect {
                view?.showRemainingConversations(getConversationsById().values.toList(),
                    ticketDetailViewModel.totalNoOfConversation - getConversationsById().size)
            }
        }
        override fun showMessage(messageResId: Int) {
            AndroidSchedulers.mainThread().scheduleDirect { view?.showMessage(context.getString(messageResId)) }
        }
        private fun refreshDetail() {
            AndroidSchedulers.mainThread().scheduleDirect { view?.updateTicketDetail(ticketDetailViewModel) }
        }
    }

    override fun attachView(view: ErrorView?) {
        super.attachView(view)
        ticketTranslationPresenter.attach(translationView)
    }

    override fun dispose() {
        ticketTranslationPresenter.detach()
        super.dispose()
    }

    override fun loadTicket(ticketId: String?) {
        val ticketDetailView = view ?: return
        setTicketId(ticketId)
        conversationDisposable?.dispose()
        getConversationsById().clear()
        ticketDetailView.showLoading()
        val id = ticketId!!.toLong()
        // One after another: a failed step ends the load before the next one starts.
        val ticketLoad = ticketDetailsUseCase.invokeRX(id).flatMap { details ->
            ticketDetails = details
            isParallelApprovalEnabledUseCase.invokeRX(Unit).flatMap { parallel ->
                getAgentsGroupsRelationUseCase().invokeRX(AgentsGroupsRelationUseCaseParams(true)).flatMap { relation ->
                    agents = relation.agentsMap.values.toList()
                    toConversations(details.ticketNoteList)
                        .flatMap { ticketDetailMapper.mapBlocking(TicketDetailMapper.Input(it, details, parallel)) }
                }
            }.flatMap { detail -> loadDetailActions(details).map { detail } }
        }
        disposables.add(ticketLoad
            .compose(Schedulers.completableSchedulers())
            .subscribe(::onTicketLoaded, ::onTicketLoadError))
    }

    override fun reloadTicket() {
        loadTicket(getTicketId())
    }

    /** A page of conversations as rows, with the ticket's workspace and the helpdesk's agents. */
    private fun toConversations(noteList: ConversationListV1bridgeUseCase.TicketNoteList): Single<List<TicketConversationViewModel>> {
        val ticket = ticketDetails!!.ticketDetails
        return Observable.fromIterable(noteList.conversations)
            .concatMapSingle { note ->
                ticketNoteConverter.convertAsync(TicketNoteConverter.ConversionInput(TicketNoteWithPortal(Portal.AGENT_PORTAL, note, false),
                    ticket.workspaceId?.toString(), ticket.archived, agents))
            }
            .toList()
    }

    /**
     * The ticket's business rules on its agent form (where the remote settings enable them), evaluated on
     * its fields as TicketFormMapper2 maps them, for the agent's account portal.
     */
    private fun loadDetailActions(details: TicketEntireDetails): Single<FieldActionProvider.DetailActionResult> {
        val ticket = details.ticketDetails
        val workspaceId = ticket.workspaceId?.toString()
        @Suppress("UNCHECKED_CAST")
        val rules = if (RemoteConfigReader.canEnableBusinessRules()) ticketInteractor.getTicketBusinessRules(
            FieldActionProvider.FormAudience.AGENT, FieldActionProvider.FormMode.EDIT_FORM, workspaceId ?: "") as Single<BusinessRulesResponseHolder>
        else Single.just(BusinessRulesResponseHolder(ArrayList(), null, null, null))
        val fields = ticketFormMapper.mapBlocking(TicketFormMapper2.Input(workspaceId, details.formFields,
            userAccountsBinding.toUserItem(ticket.ticketRequester), ticket.tags, null))
        return rules.flatMap { holder ->
            fields.flatMap { fieldMap ->
                getAgentCurrentAccountPortalUseCase.invokeRX(Unit).flatMap { accountPortal ->
                    rxSingle {
                        TicketFormBusinessRuleEngine(ticket.type, FieldActionProvider.FormMode.EDIT_FORM, FieldActionProvider.FormAudience.AGENT,
                            holder.businessRule ?: ArrayList<Any>(), holder.ticketFields, TicketFormBusinessRuleEngine.Input(fieldMap,
                                ticket.approvalStatus?.value?.toString()), authenticatedUserInteractor.getCurrentUserProperties(),
                            authenticatedUserInteractor.getCurrentUserFields(), accountPortal.accountPortal, userInteractor.accountId).detailActions
                    }
                }
            }
        }.doOnSuccess { detailActions = it }
    }

    private fun onTicketLoaded(detail: TicketDetailViewModel) {
        ticketDetailViewModel = detail
        val ticketDetailView = view ?: return
        ticketDetailView.hideLoading()
        ticketDetailView.showDetail(detail)
        detailActions?.let { ticketDetailView.hideDescription(it.hideDescription, it.hideAttachment) }
        ticketDetailView.updateTicketDetail(detail)
        addTicketConversation()
        ticketDetails?.let { loadTicketActions(it.ticketDetails) }
        // Where translation is on, the subject, description, summary and conversation are detected and translated.
        ticketTranslationPresenter.resetScope()
        ticketTranslationPresenter.translateAllFields()
    }

    /**
     * The menu's actions: those TicketPortalInteractor allows on the loaded ticket (by its state and
     * the agent's rights), as TicketActionsMapper makes them options, with the reply and forward flags.
     */
    private fun loadTicketActions(ticket: TicketDetailsAgent) {
        @Suppress("UNCHECKED_CAST")
        val actions = ticketPortalInteractor.fetchTicketDetailActions(ticket) as Single<List<TicketAction>>
        disposables.add(actions
            .flatMap { ticketActionsMapper.mapActions(TicketActionsMapper.Input(TicketActionsWithPortal(portal, it),
                ticket.workspaceId?.toString(), null)) }
            .compose(Schedulers.completableSchedulers())
            .subscribe({ view?.onTicketDetailAction(it) }, ::onMessageError))
    }

    /** The next page of conversations, after those held. */
    override fun loadMoreConversations() {
        val details = ticketDetails ?: return
        view?.showConversationsLoader()
        val param = ConversationListV1bridgeUseCase.Param(details.ticketDetails.displayId, getConversationsById().size, 30,
            Portal.AGENT_PORTAL)
        conversationDisposable?.dispose()
        val page = conversationListUseCase.invokeRX(param)
            .flatMap(::toConversations)
            .compose(Schedulers.completableSchedulers())
            .subscribe({
                showConversations(it)
                ticketTranslationPresenter.translateAllContent()
            }, ::onMessageError)
        conversationDisposable = page
        disposables.add(page)
    }

    override fun setRequired(required: Boolean) {}
    override fun setCheckboxChecked(value: Boolean) {}
    override fun setVisible(visible: Boolean) {}
    override fun setSubmitEnabled(enabled: Boolean) {}
    override fun setSaveEnabled(enabled: Boolean) {}
    /** A translate strip's tap: the description's translates the description or shows its original, a conversation's its own. */
    override fun toggleTranslation(item: TicketConversationViewModel?) {
        if (item == null) return
        if (item === ticketDetailViewModel.firstConversation) ticketTranslationPresenter.revertDescription()
        else ticketTranslationPresenter.revertConversation(item)
    }
    /**
     * A conversation's action, chosen among its actions (TicketNoteConverter's): delete removes the note;
     * reply, forward and edit open the reply screen on it.
     */
    override fun onConversationActionSelected(item: TicketConversationViewModel?, option: Option?) {
        val details = ticketDetails ?: return
        if (item == null) return
        val conversationId = item.id.toLong()
        val ticket = details.ticketDetails
        when (option?.id) {
            "TICKET_CONVERSATION_ACTION_ID_DELETE" ->
                runAction(deleteNoteUseCase.invokeRXCompletable(conversationId), R.string.action_deleted_message)
            "TICKET_CONVERSATION_ACTION_ID_REPLY" -> view?.showReplyScreen(replyDraft(details,
                if (item.isPrivateNote) ReplyNoteType.ReplyNotePrivate(conversationId) else ReplyNoteType.ReplyNotePublic))
            "TICKET_CONVERSATION_ACTION_ID_FORWARD" -> view?.showReplyScreen(forwardDraft(details,
                if (item.isPrivateNote) ForwardType.ForwardConversationPrivate(conversationId)
                else ForwardType.ForwardConversationPublic(conversationId)))
            "TICKET_CONVERSATION_ACTION_ID_EDIT" -> view?.showReplyScreen(TicketDraft.NoteDraft(getTicketSessionId(),
                ticket.displayId, ticket.type, ticket.ticketRequester?.toTicketRequester(), ticket.subject, ticket.tags,
                getApprovalStatus(), ticket.workspaceId?.toString(), conversationId, item.bodyHtml ?: "", null, details.formFields))
        }
    }

    /**
     * The drafts as ResponseArgsMapper reads them: the tags in ticketFields; a reply's isConversationsEmpty
     * is set on a ticket with no conversation yet.
     */
    private fun replyDraft(details: TicketEntireDetails, replyNoteType: ReplyNoteType): TicketDraft {
        val ticket = details.ticketDetails
        return TicketDraft.ReplyDraft(getTicketSessionId(), ticket.displayId, ticket.type, ticket.ticketRequester?.toTicketRequester(),
            ticket.subject, ticket.tags, getApprovalStatus(), ticket.workspaceId?.toString(), replyNoteType, details.formFields, null,
            TicketProperties(ticket.deleted, ticket.spam, ticket.archived), null, ticketDetailViewModel.totalNoOfConversation == 0)
    }

    private fun forwardDraft(details: TicketEntireDetails, forwardType: ForwardType): TicketDraft {
        val ticket = details.ticketDetails
        return TicketDraft.ForwardDraft(getTicketSessionId(), ticket.displayId, ticket.type, ticket.ticketRequester?.toTicketRequester(),
            ticket.subject, ticket.tags, getApprovalStatus(), ticket.workspaceId?.toString(), forwardType, details.formFields, null)
    }
    override fun showCustomField(item: TicketConversationViewModel?) {}
    override fun showFieldValue(query: String?, message: String?, label: String?) {}
    override fun showGeneralError() {}
    override fun showSubmitting() {}
    /**
     * A summary's action, chosen among its actions (TicketSummaryMapper's): edit, regenerate and view full
     * open the summary editor on it, forward opens the forward screen with it, insert as note opens the add-note
     * screen on the ticket (as the ADD_NOTE action does), delete saves an empty summary.
     */
    override fun onSummaryActionSelected(item: SummaryState?, position: Option?) {
        val details = ticketDetails ?: return
        val summary = item as? SummaryState.SummaryData ?: return
        val ticketId = details.ticketDetails.displayId
        when (position?.id) {
            "TICKET_SUMMARY_EDIT" -> view?.openSummaryEditor(AddEditSummaryArgs(ticketId,
                AddEditSummaryArgs.Mode.Edit(summary.summaryHtml, AddEditSummaryArgs.Mode.Edit.EditState.DEFAULT)))
            "TICKET_SUMMARY_REGENERATE_ACTION" -> view?.openSummaryEditor(AddEditSummaryArgs(ticketId,
                AddEditSummaryArgs.Mode.Edit(summary.summaryHtml, AddEditSummaryArgs.Mode.Edit.EditState.REGENERATE)))
            "TICKET_SUMMARY_EXPAND_ACTION" -> view?.openSummaryEditor(AddEditSummaryArgs(ticketId,
                AddEditSummaryArgs.Mode.Edit(summary.summaryHtml, AddEditSummaryArgs.Mode.Edit.EditState.EXPAND)))
            "TICKET_SUMMARY_INSERT_AS_FORWARD" -> {
                val ticket = details.ticketDetails
                view?.showReplyScreen(TicketDraft.ForwardDraft(getTicketSessionId(), ticket.displayId, ticket.type,
                    ticket.ticketRequester?.toTicketRequester(), ticket.subject, ticket.tags, getApprovalStatus(),
                    ticket.workspaceId?.toString(), ForwardType.ForwardTicket, details.formFields, summary.getTranslatedSummary()))
            }
            "TICKET_SUMMARY_INSERT_AS_NOTE" -> performAction(TicketAction2.ADD_NOTE)
            "TICKET_SUMMARY_DELETE" -> runAction(saveTicketSummaryUseCase.invokeRXCompletable(
                SaveTicketSummaryUseCase.Param(ticketId, "")), R.string.action_deleted_message)
        }
    }
    override fun showGroup(option: Option?, state: OcsDetailViewModel?) {}
    override fun showRequester(state: OcsDetailViewModel?) {}
    override fun showRequesterDetail(state: OcsDetailViewModel?) {}
    /** The workspace (with its group and agent) that the move screen returned: the ticket moves there. */
    override fun moveTicket(option: LantaRixResult?) {
        val ticket = ticketDetails?.ticketDetails ?: return
        if (option == null) return
        runAction(moveTicketWorkspaceUseCase.invokeRXCompletable(MoveTicketWorkspaceUseCase.Param(listOf(ticket.displayId),
            option.workspace, option.group, option.agent)), R.string.common_updated_message)
    }
    /** The due date chosen in the due-by sheet: the ticket's due by is set to it. */
    override fun updateDueBy(option: DueDateOption?, time: ZonedDateTime?) {
        val ticket = ticketDetails?.ticketDetails ?: return
        if (option == null || time == null) return
        runAction(ticketInteractor.updateDueByDate(TicketDueDateViewModel.toDueByType(option), ticket.displayId.toString(), time),
            R.string.common_updated_message)
    }
    /** The summary row's more-actions button: its actions (TicketSummaryMapper's) in a sheet, the chosen one to onSummaryActionSelected. */
    override fun onSummaryMoreActionsClicked(pendingItem: SummaryState?) {
        val summary = pendingItem as? SummaryState.SummaryData ?: return
        @Suppress("UNCHECKED_CAST")
        val actions = summary.actions as List<Option>
        if (actions.isNotEmpty()) view?.showSummaryActions(summary, actions)
    }
    override fun showTicketFields(option: Option?, state: OcsDetailViewModel?) {}
    override fun showTemplate(item: RequestedItemViewModel?) {}
    override fun clearFields() {}
    override fun hideSubmitting() {}
    override fun setUploading(visible: Boolean) {}
    /** A conversation's actions button: its actions (TicketNoteConverter's) in a sheet, the chosen one to onConversationActionSelected. */
    override fun onConversationActionsClicked(item: TicketConversationViewModel?) {
        @Suppress("UNCHECKED_CAST")
        val actions = item?.actions as List<Option>? ?: return
        if (actions.isNotEmpty()) view?.showConversationActions(item, actions)
    }
    /** The ticket's approval status, whose requested and approved values keep children from being added. */
    override fun getApprovalStatus(): String? = ticketDetails?.ticketDetails?.approvalStatus?.value?.toString()
    /** A menu action on the loaded ticket: its use case runs, or the screen that does it opens. */
    override fun performAction(action: TicketAction2?) {
        val details = ticketDetails ?: return
        val ticket = details.ticketDetails
        val ids = listOf(ticket.displayId)
        when (action) {
            TicketAction2.TICKET_PROPERTIES -> showTicketDetails(null, ArrayList<Any>())
            // A close asks to confirm once the fields that closing requires are filled; else the properties open on Closed.
            TicketAction2.CLOSE -> if (ticketUtil.validateThatUserHasFilledAllRequiredFields("5", details.formFields)) {
                view?.showCloseConfirmation()
            } else {
                view?.showMandatoryFieldsError()
                showTicketDetails("5", ArrayList<Any>())
            }
            TicketAction2.REPLY -> view?.showReplyScreen(replyDraft(details, ReplyNoteType.ReplyNotePublic))
            TicketAction2.FORWARD -> view?.showReplyScreen(forwardDraft(details, ForwardType.ForwardTicket))
            TicketAction2.ADD_NOTE -> view?.showReplyScreen(TicketDraft.NewTicketDraft(getTicketSessionId(), ticket.displayId,
                ticket.type, ticket.ticketRequester?.toTicketRequester(), ticket.subject, ticket.tags, getApprovalStatus(),
                ticket.workspaceId?.toString(), null, details.formFields, null, null))
            TicketAction2.WATCH -> runAction(watchTicketsUseCase.invokeRXCompletable(
                WatchTicketsUseCase.Param(ticket.displayId, listOf(userInteractor.userId.toLong()))), R.string.common_updated_message)
            TicketAction2.UNWATCH -> runAction(unWatchTicketsUseCase.invokeRXCompletable(
                UnWatchTicketsUseCase.Param(ticket.displayId, userInteractor.userId.toLong())), R.string.common_updated_message)
            TicketAction2.PICK_UP -> runAction(pickUpTicketsUseCase.invokeRXCompletable(PickUpTicketsUseCase.Param(ids)),
                R.string.action_picked_up_message)
            TicketAction2.SPAM -> runAction(spamTicketsUseCase.invokeRXCompletable(SpamTicketsUseCase.Param(ids)),
                R.string.action_spam_message)
            TicketAction2.UNSPAM -> runAction(unSpamTicketsUseCase.invokeRXCompletable(UnSpamTicketsUseCase.Param(ids)),
                R.string.action_not_spam_message)
            TicketAction2.DELETE -> runAction(deleteTicketsUseCase.invokeRXCompletable(DeleteTicketsUseCase.Param(ids)),
                R.string.action_deleted_message)
            TicketAction2.RESTORE -> runAction(restoreTicketsUseCase.invokeRXCompletable(RestoreTicketsUseCase.Param(ids)),
                R.string.action_restored_message)
            // A ticket deleted forever is gone: the screen closes.
            TicketAction2.DELETE_FOREVER -> runAction(deleteForeverTicketsUseCase.invokeRXCompletable(
                DeleteForeverTicketsUseCase.Param(ids, ticket.archived)), R.string.action_deleted_message, true)
            TicketAction2.UNARCHIVE -> runAction(unarchiveTicketUseCase.invokeRXCompletable(
                UnarchiveTicketUseCase.Param(ticket.displayId)), R.string.common_updated_message)
            // The watchers screen offers the agents of the ticket's agent field.
            TicketAction2.ADD_WATCHERS -> disposables.add((defaultAgentChoiceMapper.mapAsync(details.formFields) as Single<List<UserItem>>)
                .compose(Schedulers.completableSchedulers())
                .subscribe({ view?.showWatchers(ticket.displayId.toString(), it) }, ::onMessageError))
            TicketAction2.MERGE -> view?.showMergeTickets(arrayListOf(TicketMerge2(ticket.id, ticket.displayId, ticket.subject,
                ticket.type, ticket.createdAt, ticket.ticketRequester?.name ?: "")))
            TicketAction2.ADD_TIME -> view?.showAddTime(ticket.displayId.toString())
            TicketAction2.MOVE -> view?.showLantaRix(LantaRixArgs(ModuleType.TICKETS))
            TicketAction2.TICKET_SCENARIO -> view?.showScenarios(TicketCyraTiaArgs(ticket.displayId, ticket.workspaceId))
            TicketAction2.UPDATE_DUE_BY -> disposables.add((ticketInteractor.allDueByOptions as Single<List<TicketDueByOption>>)
                .map { options -> options.map { dueByOptionMapper.mapAsync(it).blockingGet() as TicketDueDateViewModel } }
                .compose(Schedulers.completableSchedulers())
                .subscribe({ view?.showDueDates(it) }, ::onMessageError))
            // The ticket's address in the helpdesk, as a deep link opens it.
            TicketAction2.SHARE -> view?.shareTicket(baseUrl + "/a/tickets/" + ticket.displayId, ticket.subject)
            else -> Unit
        }
    }

    /** The ticket's properties form, opened on a status to set (closing: "5") with the actions that a close still needs. */
    private fun showTicketDetails(statusToBeUpdated: String?, additionalActions: List<*>) {
        val details = ticketDetails ?: return
        view?.openEditTicketDetails(details.ticketDetails, details.formFields,
            userAccountsBinding.toUserItem(details.ticketDetails.ticketRequester), statusToBeUpdated, additionalActions,
            details.ticketDetails.workspaceId, false)
    }

    /** Runs an action's use case; once done, its message shows, the caller's list is told and the ticket loads again. */
    private fun runAction(action: Completable, message: Int, closeScreen: Boolean = false) {
        view?.showLoading()
        disposables.add(action
            .compose(Schedulers.observableSchedulers())
            .subscribe({
                val ticketDetailView = view ?: return@subscribe
                ticketDetailView.hideLoading()
                ticketDetailView.onTicketUpdated(context.getString(message), closeScreen)
                if (!closeScreen) reloadTicket()
            }, ::onViewError))
    }

    /**
     * The close, once confirmed: the status quick action sets Closed (5). A close that the closure rules
     * refuse opens the properties form on Closed, with the fields or actions it still needs.
     */
    override fun onCloseConfirmed() {
        val ticket = ticketDetails?.ticketDetails ?: return
        view?.showLoading()
        // Outside the agent portal the ticket closes through the portal's close, whose closure errors are the actions still needed.
        if (portal != Portal.AGENT_PORTAL) {
            @Suppress("UNCHECKED_CAST")
            val close = ticketPortalInteractor.closeTicket(portal, ticket.displayId.toString()) as Single<TicketCloseResponse>
            disposables.add(close
                .flatMap { closureErrorMapper.mapAsync(it) as Single<List<*>> }
                .map { TicketUpdateStatusResultViewModel(it.isEmpty(), ArrayList<Any?>(it), false, false, "") }
                .compose(Schedulers.completableSchedulers())
                .subscribe(::onQuickActionResult, ::onViewError))
            return
        }
        disposables.add(quickActionStatusUseCase.invokeRX(QuickActionStatusUseCase.Param(ticket.displayId, 5L))
            .map { TicketUpdateStatusResultViewModel(true, ArrayList<Any>(), false, false, "") }
            .onErrorResumeNext { error: Throwable ->
                if (error is QuickActionError) quickActionErrorMapper.mapBlocking(error) else Single.error(error)
            }
            .compose(Schedulers.completableSchedulers())
            .subscribe(::onQuickActionResult, ::onViewError))
    }

    private fun onQuickActionResult(result: TicketUpdateStatusResultViewModel) {
        val ticketDetailView = view ?: return
        ticketDetailView.hideLoading()
        when {
            result.isSuccess -> {
                ticketDetailView.onTicketUpdated(context.getString(R.string.action_closed_message), false)
                reloadTicket()
            }
            result.isMandatoryFieldError -> {
                ticketDetailView.showMandatoryFieldsError()
                showTicketDetails("5", ArrayList<Any>())
            }
            result.isBusinessRuleError -> {
                if (!result.errorMessage.isNullOrEmpty()) ticketDetailView.showInfo(result.errorMessage)
                showTicketDetails("5", ArrayList<Any>())
            }
            result.additionalActions.isNotEmpty() -> showTicketDetails("5", result.additionalActions)
        }
    }

    override fun loadItem(action: TicketAction2?) {}
    /** The business rules' resolution-notes rule, which the resolution-notes tab follows. */
    override fun getResolutionNotesAction(): ActionFieldProperty? = detailActions?.resolutionNotesAction
    /** The business rules' associated-asset rule, which the assets tab follows. */
    override fun getAssociatedAssetAction(): ActionFieldProperty? = detailActions?.associatedAssetAction
    /** The business rules' add-child rule, which the related tickets tab follows. */
    override fun getAddChildTicketAction(): ActionFieldProperty? = detailActions?.addChildTicketAction
}
