package app.ticket.presenter

import android.content.Context
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import app.analytics2.AnalyticsTracker
import app.formfield.FormFieldMapper
import app.presenter.BaseAccountPresenter
import app.presenter.BaseAccountPresenter.ErrorDisplay
import app.presenter.ErrorView
import app.presenter.Schedulers
import app.ticket.detail.TicketDetailView
import app.ui.TicketFormView
import com.talnero.helpdesk.R
import com.talnero.helpdesk.domain.common.interactor.FSCommonInteractor
import com.talnero.helpdesk.domain.common.model.AttachmentUrl
import com.talnero.helpdesk.domain.user.interactor.UserInteractor
import talnero.features.supportportal.data.exception.ticket.GetRequesterDetailException
import talnero.libraries.common.business.domain.usecase.AgentsGroupsRelationUseCase
import talnero.libraries.common.business.domain.usecase.GetWebViewResourceResponseUseCase
import talnero.libraries.core.domain.model.getOrThrow
import kotlinx.coroutines.runBlocking
import ticket.attachment.Attachment2
import ticket.viewmodel.TicketConversationViewModel
import ticket.viewmodel.TicketDetailViewModel

abstract class BaseTicketDetailPresenter(
    userInteractor: UserInteractor,
    private val analytics: AnalyticsTracker,
    private val context: Context,
    private val commonInteractor: FSCommonInteractor,
    private val getWebViewResourceResponseUseCase: GetWebViewResourceResponseUseCase,
    private val agentsGroupsRelationUseCase: AgentsGroupsRelationUseCase,
    private val ticketSessionId: String,
) : BaseAccountPresenter<TicketDetailView>(userInteractor),
    TicketFormView {

    protected lateinit var ticketDetailViewModel: TicketDetailViewModel
    private var ticketId: String? = null
    private var conversationsById = LinkedHashMap<String, TicketConversationViewModel>()

    override fun onAccountSwitchSkipped() {
        view?.closeScreen()
    }

    /**
     * Errors go to the view itself, while conversation and attachment errors use
     * ErrorDisplay.Message.
     */
    protected fun onViewError(throwable: Throwable) {
        // Results that arrive after the view detaches are dropped.
        val ticketDetailView = view ?: return
        ticketDetailView.hideProgress()
        handleError(throwable, ErrorDisplay.View)
    }

    protected fun getAgentsGroupsRelationUseCase(): AgentsGroupsRelationUseCase {
        return agentsGroupsRelationUseCase
    }

    /**
     * Blocks the calling thread until the use case finishes. Any exception, including one from
     * getOrThrow, gives null.
     */
    override fun interceptRequest(request: WebResourceRequest): WebResourceResponse? {
        val param = GetWebViewResourceResponseUseCase.Param(request)
        var response: WebResourceResponse? = null
        try {
            response = runBlocking {
                getWebViewResourceResponseUseCase(param).getOrThrow()
            }
        } catch (e: Exception) {
            // A null response lets the WebView load the resource itself
        }
        return response
    }


    override fun openAttachment(attachment: Attachment2) {
        val ticketDetailView = view ?: return
        val fileName = FormFieldMapper.appendSuffixToFileName(attachment.name, attachment.id)
        val downloadedId = FormFieldMapper.findCompletedDownloadId(context, fileName)
        // -1 means no finished download of this file was found, so its URL is fetched. Otherwise
        // the local copy opens without a network call.
        if (downloadedId == -1L) {
            ticketDetailView.showAttachmentLoader()
            val subscription = commonInteractor.getAttachmentUrl(attachment.id)
                .compose(Schedulers.completableSchedulers())
                .subscribe(
                    { attachmentUrl: AttachmentUrl -> showAttachment(fileName, attachmentUrl) },
                    { throwable: Throwable -> showAttachmentError(throwable) })
            disposables.add(subscription)
        } else {
            ticketDetailView.openDownloadedAttachment(downloadedId)
        }
    }

    protected fun onMessageError(throwable: Throwable) {
        val ticketDetailView = view ?: return
        ticketDetailView.hideConversationsLoader()
        handleError(throwable, ErrorDisplay.Message)
    }

    protected fun showConversations(ticketConversationViewModels: List<TicketConversationViewModel>) {
        val ticketDetailView = view ?: return
        ticketDetailView.hideConversationsLoader()
        updateConversations(ticketConversationViewModels)
    }

    protected fun getConversationsById(): LinkedHashMap<String, TicketConversationViewModel> {
        return conversationsById
    }

    protected open fun onTicketLoadError(throwable: Throwable) {
        val ticketDetailView = view ?: return
        ticketDetailView.hideProgress()
        // Checked before the generic handler so a redirect navigates instead of showing an error.
        // ticketId may still be null here.
        if (throwable is GetRequesterDetailException.RedirectToAgentPortal) {
            ticketDetailView.navigateToAgentPortal(ticketId)
            return
        }
        handleError(throwable, ErrorDisplay.View)
    }

    protected fun getTicketId(): String? {
        return ticketId
    }

    protected fun getTicketSessionId(): String {
        return ticketSessionId
    }

    protected fun setTicketId(ticketId: String?) {
        this.ticketId = ticketId
    }

    override fun attachView(view: ErrorView?) {
        super.attachView(view)
        analytics.setScreenName("Ticket detail loaded")
    }

    protected fun addTicketConversation() {
        // With no last conversation, nothing changes. ticketDetailViewModel must be set before
        // this or updateConversations runs, or the lateinit read throws.
        ticketDetailViewModel.lastConversation?.let { ticketConversationViewModel ->
            val newTicketConversations = ArrayList<TicketConversationViewModel>()
            newTicketConversations.add(ticketConversationViewModel)
            updateConversations(newTicketConversations)
        }
    }

    /**
     * Merges the new conversations with those already held. New ids come first in their list
     * order, and old ones follow. If an id is in both, it keeps the new one's position but holds
     * the old view model. For example, old {a, b} and new [c, a] give c, a, b. Within the new
     * list, a repeated id keeps its last entry.
     */
    protected fun updateConversations(ticketConversationViewModels: List<TicketConversationViewModel>) {
        val oldConversationsById = this.conversationsById
        this.conversationsById = LinkedHashMap()
        val newConversationsById = ticketConversationViewModels.associateBy { it.id }
        conversationsById.putAll(newConversationsById)

        // Conversations already shown follow the new ones
        conversationsById.putAll(oldConversationsById)
        // Remaining count is the total minus what is held. For example, a total of 10 with 3 held
        // shows 7 remaining.
        view.showRemainingConversations(
            conversationsById.values.toList(),
            ticketDetailViewModel.totalNoOfConversation - conversationsById.size
        )
    }

    private fun showAttachmentError(throwable: Throwable) {
        val ticketDetailView = view ?: return
        ticketDetailView.hideAttachmentLoader()
        handleError(throwable, ErrorDisplay.Message)
    }

    private fun showAttachment(fileName: String, attachmentUrl: AttachmentUrl) {
        val ticketDetailView = view ?: return
        ticketDetailView.hideAttachmentLoader()
        // With a null URL the loader is hidden but no status or attachment is shown.
        if (attachmentUrl.url != null) {
            ticketDetailView.showAttachmentStatus(context.getString(R.string.fm_attachment_started_download))
            ticketDetailView.openAttachment(fileName, attachmentUrl.url)
        }
    }
}
