/*
 * Runs the day-pass screen's actions for a view that is attached first and detached last. Each
 * action launches a coroutine on a shared scope, shows loading on the view captured at call time,
 * calls a use case, and routes its FSResult either to a view call or to an error handler. Errors
 * become a UserMessage built by ErrorMapper, except a missing day pass, which gets its own view
 * call. Opening a ticket first updates the stored occasional-agent state, then navigates.
 */
package app.dayPass

import app.content.UserMessage
import contract.DayPassContract
import errors.ErrorMapper
import app.channel.ModuleType2
import talnero.libraries.core.domain.model.FSResult
import talnero.libraries.user.data.model.user.User
import talnero.libraries.user.domain.interactor.AuthenticatedUserInteractor
import talnero.libraries.user.domain.model.ConsumeDayPassException
import talnero.libraries.user.domain.model.GetDayPassConsumptionStatusAndSwitchPortalResult
import talnero.libraries.user.domain.usecase.GetDayPassConsumptionStatusAndSwitchPortalUseCase
import talnero.libraries.user.domain.usecase.LogoutCurrentUserUseCase
import talnero.libraries.user.domain.usecase.SwitchOAUserTypeUseCase
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import screen.DayPassView

class DayPassPresenter(
    dispatcher: CoroutineDispatcher,
    private val logoutCurrentUserUseCase: LogoutCurrentUserUseCase,
    private val authenticatedUserInteractor: AuthenticatedUserInteractor,
    private val switchOAUserTypeUseCase: SwitchOAUserTypeUseCase,
    private val getDayPassConsumptionStatusAndSwitchPortal: GetDayPassConsumptionStatusAndSwitchPortalUseCase
) : DayPassContract {

    private var view: DayPassView? = null
    /**
     * SupervisorJob keeps one failed launch from cancelling the other actions' coroutines; the
     * dispatcher passed in decides which thread the view calls run on.
     */
    private val scope: CoroutineScope = CoroutineScope(SupervisorJob() + dispatcher)

    override fun attach(view: DayPassView) {
        this.view = view
    }

    override fun detach() {
        // Cancelling first stops in-flight use cases, so a cancelled coroutine's later steps,
        // including hideLoading and view updates, do not run.
        scope.cancel()
        view = null
    }

    override fun consumeDayPass() {
        // The view is captured once as it, so the loading calls in this coroutine target the view
        // that was attached when the action started.
        view?.let {
            scope.launch {
                it.showLoading()
                // The use case is asked for AGENT; its result says either that the portal switch
                // succeeded or that the user must first consent to consuming a day pass.
                when (val result =
                    getDayPassConsumptionStatusAndSwitchPortal(GetDayPassConsumptionStatusAndSwitchPortalUseCase.Param(User.UserType.AGENT))) {
                    is FSResult.Success -> handleSwitchResult(result.data)
                    is FSResult.Error -> handleExceptionForDisplay(result.exception)
                }
                it.hideLoading()
            }
        }
    }

    override fun switchToAgent() {
        view?.let {
            scope.launch {
                it.showLoading()
                when (val result =
                    switchOAUserTypeUseCase(SwitchOAUserTypeUseCase.Param(User.UserType.AGENT, false))) {
                    is FSResult.Success -> showAgentPortal()
                    is FSResult.Error -> handleExceptionForDisplay(result.exception)
                }
                it.hideLoading()
            }
        }
    }

    private fun handleSwitchResult(result: GetDayPassConsumptionStatusAndSwitchPortalResult) {
        when (result) {
            GetDayPassConsumptionStatusAndSwitchPortalResult.SWITCH_PORTAL_SUCCESS -> showAgentPortal()
            // Loading is hidden before the dialog opens; consumeDayPass then calls hideLoading a
            // second time once this handler returns.
            GetDayPassConsumptionStatusAndSwitchPortalResult.NEED_CONSENT_TO_CONSUME_DAY_PASS -> {
                view?.hideLoading()
                view?.showConsentDialog()
            }
        }
    }

    /**
     * A day-pass-not-available error gets its own screen; every other exception becomes a text
     * message.
     */
    private fun handleExceptionForDisplay(exception: Exception) {
        when (exception) {
            is ConsumeDayPassException.DayPassNotAvailable -> view?.showDayPassNotAvailable()
            else -> view?.showMessage(
                UserMessage(
                    ErrorMapper.toStringValue(exception)
                )
            )
        }
    }

    private fun showAgentPortal() {
        view?.showPortal(User.UserType.AGENT)
    }

    override fun logoutCurrentUser() {
        view?.let {
            // Unlike the other actions, loading is shown before the coroutine starts.
            it.showLoading()
            scope.launch {
                val result = logoutCurrentUserUseCase(Unit)
                when (result) {
                    is FSResult.Success -> forwardLogout(result.data)
                    is FSResult.Error -> showError(result.exception)
                }
                it.hideLoading()
            }
        }
    }

    override fun openTicket(ticketDisplayId: String) {
        view?.let {
            scope.launch {
                // The user state is updated before the ticket opens, so the detail screen starts
                // after the day pass is marked consumed.
                resumeOccasionalAgentCheck()
                it.openTicketDetail(ticketDisplayId)
            }
        }
    }

    override fun openModuleRequest(
        moduleId: String,
        moduleType: ModuleType2,
        requestCode: String
    ) {
        // Only ticket modules run the occasional-agent check; all other module types open
        // directly.
        if (moduleType == ModuleType2.TICKET) {
            view?.let {
                scope.launch {
                    resumeOccasionalAgentCheck()
                    it.openTicketRequest(moduleId, requestCode)
                }
            }
        } else {
            view?.let {
                scope.launch {
                    it.openModule(moduleId, requestCode)
                }
            }
        }
    }

    // An occasional agent still acting as requester gets the day pass marked consumed and the local user type cleared.
    private suspend fun resumeOccasionalAgentCheck() {
        // The current user is read fresh on each call, so the check reflects any type switch made
        // earlier.
        val user = authenticatedUserInteractor.getCurrentUser()
        if (user.isOccasionalAgent && user.userType == User.UserType.REQUESTER) {
            authenticatedUserInteractor.saveCurrentUserDayPassConsumed(true)
            authenticatedUserInteractor.saveOccasionalAgentLocalUserType(null)
        }
    }

    private fun forwardLogout(systemLastLogoutTime: Long) {
        view?.logoutUser(systemLastLogoutTime)
    }

    private fun showError(error: Exception) {
        view?.showMessage(UserMessage(ErrorMapper.toStringValue(error)))
    }
}
