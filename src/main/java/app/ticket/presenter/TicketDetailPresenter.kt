package app.ticket.presenter

import android.content.Context
import app.action.model.FieldActionProvider.ActionFieldProperty
import app.analytics2.AnalyticsTracker
import app.content.ContentMode
import app.date.toTicketRequester
import app.presenter.Schedulers
import app.ticket.mapper.TicketDetailConverter
import app.ticket.mapper.TicketNoteConverter
import app.ticket.mapper2.RequestedItemListMapper
import app.ticket.mapper2.TicketSummaryMapper
import account.Option
import com.talnero.helpdesk.domain.common.interactor.FSCommonInteractor
import com.talnero.helpdesk.domain.ticket.interactor.TicketPortalInteractor
import com.talnero.helpdesk.domain.ticket.model.TicketDetailResponse
import com.talnero.helpdesk.domain.user.interactor.UserInteractor
import com.talnero.helpdesk.v2.domain.base.extension.invokeRX
import com.talnero.helpdesk.v2.domain.ticket.usecase.ConversationListV1bridgeUseCase
import io.reactivex.Single
import kotlinx.coroutines.runBlocking
import lantarix.LantaRixResult
import talnero.features.ticket.data.model.TicketType
import talnero.features.ticket.data.model.detail.TicketDetailsAgent
import talnero.features.ticket.domain.model.TicketDetailsWithFormFields
import talnero.features.ticket.domain.usecase.detail.TicketDetailsAgentWithFormFieldsUseCase
import talnero.libraries.common.business.data.model.Portal
import talnero.libraries.common.business.domain.interactor.CommonInteractor
import talnero.libraries.common.business.domain.usecase.AgentsGroupsRelationUseCase
import talnero.libraries.common.business.domain.usecase.GetWebViewResourceResponseUseCase
import talnero.libraries.core.domain.model.getOrThrow
import talnero.libraries.ticket.lib.domain.usecase.GetRequestedItemsUseCase
import ticket.content.TicketUtils.TicketAction2
import ticket.viewmodel.OcsDetailViewModel
import ticket.viewmodel.RequestedItemViewModel
import ticket.viewmodel.SummaryState
import ticket.viewmodel.TicketConversationViewModel
import ticket.viewmodel.TicketDetailViewModel
import ticket.viewmodel.TicketDueDateViewModel.DueDateOption
import ticket.viewmodel.TicketNoteWithPortal
import java.time.ZonedDateTime

/**
 * The agent's ticket detail: loads the ticket (its properties, description and summary state) and
 * then the first page of its conversations; in the requester portal, the requester's detail
 * (TicketPortalInteractor.getTicketDetail, as [TicketDetailConverter] turns it) and their
 * conversations. As in the other detail presenters, showHint starts the
 * load, showUnsavedChanges reloads and showEmpty loads the next page of conversations; the form
 * callbacks of [app.ui.TicketFormView] do nothing here, but saveItem(TICKET_PROPERTIES) opens the
 * loaded ticket's properties form with its form fields.
 */
class TicketDetailPresenter(
    userInteractor: UserInteractor,
    analytics: AnalyticsTracker,
    context: Context,
    fsCommonInteractor: FSCommonInteractor,
    getWebViewResourceResponseUseCase: GetWebViewResourceResponseUseCase,
    agentsGroupsRelationUseCase: AgentsGroupsRelationUseCase,
    ticketSessionId: String,
    private val ticketDetailsAgentUseCase: TicketDetailsAgentWithFormFieldsUseCase,
    private val conversationListUseCase: ConversationListV1bridgeUseCase,
    private val ticketNoteConverter: TicketNoteConverter,
    private val ticketDetailMapper: app.date.TicketDetailMapper,
    private val commonInteractor: CommonInteractor,
    private val ticketSummaryMapper: TicketSummaryMapper,
    private val getRequestedItemsUseCase: GetRequestedItemsUseCase,
    private val requestedItemListMapper: RequestedItemListMapper,
    private val portal: Portal,
    private val ticketPortalInteractor: TicketPortalInteractor,
    private val ticketDetailConverter: TicketDetailConverter,
) : BaseTicketDetailPresenter(userInteractor, analytics, context, fsCommonInteractor,
    getWebViewResourceResponseUseCase, agentsGroupsRelationUseCase, ticketSessionId) {

    /** The loaded ticket with its form fields, which its properties form is opened with. */
    private var ticketDetails: TicketDetailsWithFormFields? = null

    override fun showHint(ticketId: String?) {
        val ticketDetailView = view ?: return
        setTicketId(ticketId)
        ticketDetailView.showLoading()
        @Suppress("UNCHECKED_CAST")
        val ticketLoad = if (portal == Portal.REQUESTER_PORTAL) (ticketPortalInteractor.getTicketDetail(ticketId) as Single<TicketDetailResponse>)
            .flatMap { ticketDetailConverter.toSingle(TicketDetailConverter.DetailInput(it, emptyList<Any>())) }
        else ticketDetailsAgentUseCase.invokeRX(ticketId!!.toLong())
            .map { ticketDetails = it; toDetail(it.ticketDetails) }
        disposables.add(ticketLoad
            .compose(Schedulers.completableSchedulers())
            .subscribe(::onTicketLoaded, ::onTicketLoadError))
    }

    override fun showUnsavedChanges() {
        getConversationsById().clear()
        showHint(getTicketId())
    }

    private fun toDetail(ticket: TicketDetailsAgent) = TicketDetailViewModel().apply {
        displayId = ticket.displayId.toString()
        humanDisplayId = ticket.humanDisplayId
        subject = ticket.subject
        requesterDetail = ticket.ticketRequester?.toTicketRequester()
        status = ticket.statusName
        setDeleted(ticket.deleted)
        isSpam = ticket.spam
        isArchived = ticket.archived
        setAcknowledgedById(ticket.acknowledgedById?.toString())
        firstConversation = runBlocking {
            ticketDetailMapper.buildTicketDetail(commonInteractor, ticket, false, ContentMode.ORIGINAL)
        }
        // The summary's state: what its row in the overview shows.
        approvalDetail = runBlocking {
            ticketSummaryMapper(TicketSummaryMapper.Input(ticket.workspaceId?.toString(), ticket.summary,
                ticket.summaryMeta, ticket.summaryStatus, ticket.freddyTicketDetectedLang.summaryLang))
        }
        // A service request lists its requested items above the conversation.
        if (ticket.type == TicketType.SERVICE_REQUEST) {
            requestedItems = runBlocking {
                requestedItemListMapper(RequestedItemListMapper.Input(
                    getRequestedItemsUseCase(GetRequestedItemsUseCase.Param(ticket.displayId)).getOrThrow()))
            }
        }
    }

    private fun onTicketLoaded(detail: TicketDetailViewModel) {
        ticketDetailViewModel = detail
        val ticketDetailView = view ?: return
        ticketDetailView.hideLoading()
        ticketDetailView.showDetail(detail)
        loadConversations(detail)
    }

    private fun loadConversations(detail: TicketDetailViewModel) {
        val param = ConversationListV1bridgeUseCase.Param(detail.displayId.toLong(), getConversationsById().size, 30, portal)
        disposables.add(conversationListUseCase.invokeRX(param)
            .map { noteList ->
                detail.totalNoOfConversation = noteList.totalNoOfConversations
                noteList.conversations.map { note ->
                    ticketNoteConverter.buildNoteItem(TicketNoteConverter.ConversionInput(
                        TicketNoteWithPortal(portal, note, false), ticketDetails?.ticketDetails?.workspaceId?.toString(),
                        detail.isArchived, emptyList()))
                }
            }
            .compose(Schedulers.completableSchedulers())
            .subscribe(::showConversations, ::onMessageError))
    }

    /** The next page of conversations, after those held. */
    override fun showEmpty() {
        loadConversations(ticketDetailViewModel)
    }

    override fun setRequired(required: Boolean) {}
    override fun setCheckboxChecked(value: Boolean) {}
    override fun setVisible(visible: Boolean) {}
    override fun setSubmitEnabled(enabled: Boolean) {}
    override fun setSaveEnabled(enabled: Boolean) {}
    override fun showTypeField(item: TicketConversationViewModel?) {}
    override fun showCategory(item: TicketConversationViewModel?, option: Option?) {}
    override fun showCustomField(item: TicketConversationViewModel?) {}
    override fun showFieldValue(query: String?, message: String?, label: String?) {}
    override fun showGeneralError() {}
    override fun showSubmitting() {}
    override fun showAgent(item: SummaryState?, position: Option?) {}
    override fun showGroup(option: Option?, state: OcsDetailViewModel?) {}
    override fun showRequester(state: OcsDetailViewModel?) {}
    override fun showRequesterDetail(state: OcsDetailViewModel?) {}
    override fun showPriority(option: LantaRixResult?) {}
    override fun showDueDate(option: DueDateOption?, time: ZonedDateTime?) {}
    override fun showAttachment(pendingItem: SummaryState?) {}
    override fun showTicketFields(option: Option?, state: OcsDetailViewModel?) {}
    override fun showTemplate(item: RequestedItemViewModel?) {}
    override fun clearFields() {}
    override fun hideSubmitting() {}
    override fun setUploading(visible: Boolean) {}
    override fun showRetry() {}
    override fun showAttachmentPicker(item: TicketConversationViewModel?) {}
    /** The ticket's approval status, whose requested and approved values keep children from being added. */
    override fun getTitleText(): String? = ticketDetails?.ticketDetails?.approvalStatus?.value?.toString()
    override fun saveItem(action: TicketAction2?) {
        val details = ticketDetails ?: return
        if (action == TicketAction2.TICKET_PROPERTIES) {
            view?.openEditTicketDetails(details.ticketDetails, details.formFields, null, null, ArrayList<Any>(),
                details.ticketDetails.workspaceId, false)
        }
    }
    override fun loadItem(action: TicketAction2?) {}
    override fun getRequesterState(): ActionFieldProperty? = null
    override fun getAgentState(): ActionFieldProperty? = null
    override fun getCustomFieldsState(): ActionFieldProperty? = null
}
