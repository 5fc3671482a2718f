/*
 * Adapts the shared right-hand menu presenter to the ticket detail screen and answers the
 * ActionsView callbacks from the user's role and permissions. The ticket view model passed to
 * showDialog is stored, and its workspace id feeds isEditable and isEnabled. Until showDialog is
 * called, those checks see a null workspace id. Account-switch handling goes to the base class,
 * with this presenter adding its own Context.
 */
package app.ticket.presenter

import account.ModuleType2
import android.content.Context
import android.content.Intent
import app.analytics2.AnalyticsTracker
import app.converters.RhsMenuItemMapper
import app.rhs.presenter.RhsMenuPresenter as BaseRHSMenuListPresenter
import app.ticket.detail.TicketDetailHost
import app.ui.ActionsView
import com.talnero.helpdesk.domain.common.interactor.FSCommonInteractor
import com.talnero.helpdesk.domain.user.interactor.UserInteractor
import talnero.libraries.common.business.domain.usecase.GetRHSMenuListUseCase
import ticket.viewmodel.TicketDetailViewModel

class RhsMenuPresenter(
    private val context: Context,
    userInteractor: UserInteractor,
    commonInteractor: FSCommonInteractor,
    module: ModuleType2,
    entityId: String?,
    private val getRHSMenuListUseCase: GetRHSMenuListUseCase,
    private val getRHSMenuItemViewModelMapper: RhsMenuItemMapper,
    private val analytics: AnalyticsTracker
) : BaseRHSMenuListPresenter(userInteractor, commonInteractor, module, entityId, getRHSMenuListUseCase, getRHSMenuItemViewModelMapper), ActionsView {

    /**
     * Set only by showDialog. It is read only for its workspace id.
     */
    private var ticketDetailViewModel: TicketDetailViewModel? = null

    override fun isProgressVisible(): Boolean = userInteractor.isUserAgent()

    public override fun showEmptyState() {
        super.showEmptyState()
    }

    override fun isEditable(): Boolean {
        // Non-agents always get false. Agents are editable when they may create ticket approval
        // groups in the stored ticket's workspace.
        return if (userInteractor.isUserAgent()) {
            val workspaceId = ticketDetailViewModel?.workspaceInfo?.id
            userInteractor.canCreateTicketApprovalGroup(workspaceId)
        } else false
    }

    /**
     * Only a view that is a TicketDetailHost reloads when the switch is skipped. Any other view,
     * or no view, is left as it is.
     */
    override fun onAccountSwitchSkipped() {
        (view as? TicketDetailHost)?.reload()
    }

    override fun onActivityResult(
        ticketLandingDetailView: TicketDetailHost,
        accountId: String,
        srcIntent: Intent
    ): Boolean {
        // Forwards to the base account-switch check, adding the Context that this presenter holds.
        return handleAccountSwitchNotification(
            ticketLandingDetailView,
            accountId,
            srcIntent,
            context
        )
    }

    /**
     * True when the given account id needs an account switch, as decided by the base class.
     */
    override fun showMessage(accountId: String): Boolean = isAccountSwitchRequired(accountId)

    override fun showDialog(ticketDetailViewModel: TicketDetailViewModel) {
        this.ticketDetailViewModel = ticketDetailViewModel
    }

    /**
     * Unlike isEditable, this does not check for the agent role. The permission check alone
     * decides, using the stored workspace id or null.
     */
    override fun isEnabled(): Boolean {
        val workspaceId = ticketDetailViewModel?.workspaceInfo?.id
        return userInteractor.canManageTicketTasks(workspaceId)
    }

    /**
     * Uses the primary workspace id, or the literal "1" when the user has no primary workspace.
     */
    override fun getLabel(): String = userInteractor.primaryWorkspace?.id ?: "1"

    override fun showDone() {
        analytics.setScreenName("Resolution tab- Viewed resolution notes")
    }
}
