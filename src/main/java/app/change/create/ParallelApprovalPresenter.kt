/*
 * Shows or hides an empty state depending on whether parallel approval is enabled. Attaching a
 * view starts the check: the use case's Boolean result goes through the shared scheduler
 * transformer. The empty state is hidden when the result is true, and shown when it is false or
 * the call fails. The presenter also supplies a URL value taken from the user's primary workspace
 * id.
 */
package app.change.create

import app.presenter.ErrorView
import app.presenter.Schedulers
import com.talnero.helpdesk.domain.user.interactor.UserInteractor
import com.talnero.helpdesk.v2.domain.base.extension.invokeRX
import app.login.contract.SsoUrlView
import talnero.libraries.approval.lib.domain.IsParallelApprovalEnabledUseCase
import presentation.contract.EmptyStateView

class ParallelApprovalPresenter(
    private val isParallelApprovalEnabledUseCase: IsParallelApprovalEnabledUseCase,
    private val userInteractor: UserInteractor
) : SsoUrlView {

    private fun invokeApprovalUseCase() = isParallelApprovalEnabledUseCase.invokeRX(Unit)

    private fun routeByApprovalState(view: EmptyStateView, isApproved: Boolean) {
        if (isApproved) {
            view.hideEmptyState()
        } else {
            view.showEmptyState()
        }
    }

    private fun onApprovalError(view: EmptyStateView, throwable: Throwable) {
        view.showEmptyState()
    }

    /**
     * The view passed in must also implement EmptyStateView, otherwise the cast throws
     * ClassCastException.
     */
    override fun attachView(view: ErrorView) {
        startApprovalFlow(view as EmptyStateView)
    }

    override fun dispose() {
    }

    // Falls back to the default workspace "1" when no primary workspace is known
    override fun getUrl(): String = userInteractor.getPrimaryWorkspace()?.id ?: "1"

    fun startApprovalFlow(view: EmptyStateView) {
        invokeApprovalUseCase()
            .compose(Schedulers.completableSchedulers())
            .subscribe({ isEnabled -> routeByApprovalState(view, isEnabled) }, { throwable -> onApprovalError(view, throwable) })
    }

}
