/*
 * Turns one ticket's full details and its loaded conversation list into a single
 * TicketDetailViewModel for the detail screen. map hands off to buildTicketDetails, which reads
 * ticketDetails from the Input and asks the injected interactors for workspace-scoped permissions
 * and feature flags. It then fills the view model field by field inside one apply block. Date
 * formatting, the summary and the requested items go through the injected use case and
 * sub-mappers, while priority, status and approval visuals come from the injected utility object.
 * The shared globalTicketRequestedContentState is only read, so the result reflects its value at
 * the moment of mapping.
 */
package app.ticket.mapper2

import app.content.resolve
import app.date.TicketDetailMapper as TicketDetailUtils
import app.date.toTicketRequester
import ticket.content.ContentStateResolver
import ticket.content.TicketUtils
import ticket.viewmodel.SummaryState
import ticket.viewmodel.TicketConversationViewModel
import ticket.viewmodel.TicketDetailViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import app.content.ContentMode
import language.FsPirateLanguage
import android.content.Context
import com.talnero.helpdesk.domain.user.interactor.UserInteractor
import com.talnero.helpdesk.v2.domain.ticket.usecase.model.TicketEntireDetails
import ticketui.TicketUiUtils
import talnero.features.ticket.data.model.TicketRequester
import talnero.features.ticket.domain.interactor.TicketFeatureInteractor
import talnero.libraries.common.business.domain.date.model.FSDate
import talnero.libraries.common.business.domain.date.model.FSFormat
import talnero.libraries.common.business.domain.date.usecase.FormatDateUseCase
import talnero.libraries.common.business.domain.interactor.CommonInteractor
import talnero.libraries.core.ui.mapper.DispatchedMapper
import talnero.libraries.user.domain.interactor.UserPrivilegeInteractor
import java.util.Locale
import kotlinx.coroutines.CoroutineDispatcher

/**
 * Takes the dispatcher only to pass it to DispatchedMapper; every other dependency is held for use
 * inside buildTicketDetails.
 */
class TicketDetailMapper(
    dispatcher: CoroutineDispatcher,
    private val ticketDetailAgentUtils: TicketDetailUtils,
    private val ticketRequestItemsListMapper: RequestedItemListMapper,
    private val ticketSummaryMapper: TicketSummaryMapper,
    private val formatDateUseCase: FormatDateUseCase,
    private val userInteractor: UserInteractor,
    private val commonInteractor: CommonInteractor,
    private val userPrivilegeInteractor: UserPrivilegeInteractor,
    private val ticketFeatureInteractor: TicketFeatureInteractor,
    private val ticketUiUtils: TicketUiUtils,
    private val fsPirateLanguage: FsPirateLanguage,
    private val context: Context,
    private val globalTicketRequestedContentState: MutableStateFlow<ContentMode>
) : DispatchedMapper<TicketDetailMapper.Input, TicketDetailViewModel>(dispatcher) {

    override suspend fun map(input: Input): TicketDetailViewModel {
        return buildTicketDetails(input)
    }

    protected suspend fun buildTicketDetails(input: Input): TicketDetailViewModel {
        // Destructures Input by position, so these names must stay in the same order as the data
        // class's properties.
        val (conversations, ticketEntireDetails, isParallelApprovalsEnabled) = input
        val ticketDetails = ticketEntireDetails.ticketDetails
        val totalNoOfConversations = ticketEntireDetails.ticketNoteList.totalNoOfConversations
        val workspaceId = ticketDetails.workspaceId
        // Computed once and reused for both firstConversation and subjectFormatter, so the two
        // always see the same flag value.
        val isFreddyTranslationAvailableAndEnabled =
            ticketFeatureInteractor.isFreddyTranslationAvailableAndEnabled(workspaceId?.toString())
        return TicketDetailViewModel().apply {
            displayId = ticketDetails.displayId.toString()
            humanDisplayId = ticketDetails.humanDisplayId
            subject = ticketDetails.subject

            status = TicketUtils.getLocalizedLabel(ticketDetails.statusName, context, fsPirateLanguage)
            setShowSlaStatus(ticketDetails.isTicketSlaStatusType)
            // If slaStatusFor returns null, or its statusText is null, slaStatus becomes an empty
            // string rather than null.
            slaStatus = ticketUiUtils.slaStatusFor(
                ticketDetails.status,
                ticketDetails.closedAt,
                ticketDetails.dueBy,
                ticketDetails.isTicketSlaStatusType,
                ticketDetails.slaStoppedSince
            )?.statusText?.resolve(context) ?: ""

            setShowPriority(true)
            setPriorityColor(ticketDetailAgentUtils.priorityColorRes(ticketDetails.priority))
            // A null priority falls back to the label for "LOW" before localization. The label is
            // uppercased with the device's default locale and stays null if getLocalizedLabel
            // returns null.
            priorityName = TicketUtils.getLocalizedLabel(
                ticketDetails.priority?.name ?: "LOW",
                context,
                fsPirateLanguage
            )?.uppercase(Locale.getDefault())

            requesterDetail = ticketDetails.ticketRequester?.toTicketRequester()
            formattedCreatedAt = formatDateUseCase(
                FormatDateUseCase.Parameter(
                    FSDate.FSZonedDateTime(ticketDetails.createdAt),
                    FSFormat.dd_MMM_yyyy_h_mm_a
                )
            )

            // Evaluates to Failed when the summary feature is off for the user, or when summaries
            // cannot be generated in this workspace. Only when both checks pass is the summary
            // mapper called with the ticket's stored summary fields.
            approvalDetail = if (!userPrivilegeInteractor.isFreddyTicketSummaryEnabled()) {
                SummaryState.Failed
            } else if (!userPrivilegeInteractor.canFreddyGenerateTicketSummary(workspaceId?.toString())) {
                SummaryState.Failed
            } else {
                ticketSummaryMapper(
                    TicketSummaryMapper.Input(
                        workspaceId = workspaceId?.toString(),
                        summary = ticketDetails.summary,
                        summaryMeta = ticketDetails.summaryMeta,
                        summaryStatus = ticketDetails.summaryStatus,
                        summaryLang = ticketDetails.freddyTicketDetectedLang.summaryLang
                    )
                )
            }

            setShowAgentDetail(userInteractor.canEditTicketProperties(workspaceId?.toString()))
            // The assigned agent is shown as a TicketRequester built from the responder id and
            // name, with an empty string in the first slot and null and false in the others.
            agentDetail = TicketRequester(
                "",
                ticketDetails.responderId?.toString(),
                ticketDetails.responderName,
                null,
                false
            )
            isDeleted = ticketDetails.deleted
            isSpam = ticketDetails.spam
            isClosedOrResolved = ticketDetailAgentUtils.isHighOrUrgentLevel(ticketDetails.status)
            isStatusClosed = ticketDetailAgentUtils.isUrgentLevel(ticketDetails.status)
            priorityIndicatorIcon = ticketDetailAgentUtils.priorityIconRes(ticketDetails.priority)
            approvalStatus =
                ticketDetailAgentUtils.approvalStatusText(ticketDetails.approvalStatus)
            setApprovalStatusTextColor(ticketDetailAgentUtils.approvalStatusAttr(ticketDetails.approvalStatus))
            setApprovalStatusBackground(ticketDetailAgentUtils.approvalStatusIcon(ticketDetails.approvalStatus))
            firstConversation = ticketDetailAgentUtils.buildTicketDetail(
                commonInteractor,
                ticketDetails,
                isFreddyTranslationAvailableAndEnabled,
                globalTicketRequestedContentState.value
            )

            // Element 0 of the list is taken as the last conversation. A null or empty list leaves
            // lastConversation at its default.
            if (!conversations.isNullOrEmpty()) {
                lastConversation = conversations[0]
            }
            totalNoOfConversation = totalNoOfConversations

            isServiceCatalogTicket = ticketDetailAgentUtils.isRequestType(ticketDetails.type)
            // Requested items are mapped and shown only for request-type tickets. For any other
            // ticket, requestedItems and isShowRequestItems keep their defaults.
            if (isServiceCatalogTicket) {
                requestedItems = ticketRequestItemsListMapper(
                    RequestedItemListMapper.Input(ticketEntireDetails.requestedItems)
                )
                isShowRequestItems = true
            }
            // Approvals show only when the ticket is both request type and editable.
            setShowApprovals(isServiceCatalogTicket && ticketDetails.isEditable)
            isOnCallTicket = ticketDetails.isOnCallTicket
            isArchived = ticketDetails.archived
            acknowledgedById = ticketDetails.acknowledgedById?.toString()

            //ESM accounts with more than one active workspace
            if (ticketDetails.workspaceId != null && userInteractor.isESMEnabled() && userInteractor.getActiveWorkspacesCount() > 1) {
                // Reached only when the workspace id is non-null, ESM is enabled and the active
                // workspace count is above one. For example, with a count of 1, workspaceInfo
                // keeps its default.
                workspaceInfo = userInteractor.getWorkspace(ticketDetails.workspaceId.toString())
            }
            // isWSAccessible is only ever set to true here, so a user who cannot edit leaves it at
            // whatever default the view model holds.
            if (userInteractor.canEditTicketProperties(workspaceId?.toString())) {
                isWSAccessible = true
            }
            //Source
            setTicketSource(ticketDetails.source)
            // Each permission check receives the workspace id as a string, or null when the ticket
            // has no workspace.
            isCanReplyTicket = userInteractor.canReplyTicket(workspaceId?.toString())
            isCanForwardTicket = userInteractor.canForwardTicket(workspaceId?.toString())
            isCanEditTicketProperties =
                userInteractor.canEditTicketProperties(workspaceId?.toString())
            subjectFormatter = ContentStateResolver.resolveContentState(
                isFreddyTranslationAvailableAndEnabled,
                commonInteractor,
                ticketDetails.freddyTicketDetectedLang.ticketLang,
                globalTicketRequestedContentState.value
            )
            // isRestricted simply mirrors the parallel-approvals flag supplied by the caller.
            isRestricted = isParallelApprovalsEnabled
        }
    }

    /**
     * Bundles the already-loaded conversations, the full ticket details and the parallel-approvals
     * flag. conversations may be null, and buildTicketDetails treats null the same as an empty
     * list.
     */
    data class Input(
        val conversations: List<TicketConversationViewModel>?,
        val ticketEntireDetails: TicketEntireDetails,
        val isParallelApprovalsEnabled: Boolean
    )
}
