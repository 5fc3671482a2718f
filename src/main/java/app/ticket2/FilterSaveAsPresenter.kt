/*
 * Decides whether the filter save screen shows the agent picker, and looks up workspace names for
 * it. checkCanShowVisibleToOption shows loading, runs the suspending privilege check as an Rx
 * Single, and hands the result to the view. On success the picker is shown or hidden by that
 * result, and on failure loading is hidden and the error is logged. Each subscription is kept in
 * disposables.
 */
package app.ticket2

import com.talnero.helpdesk.domain.user.interactor.UserInteractor
import contract.FilterPresenter
import talnero.libraries.user.domain.interactor.UserPrivilegeInteractor
import kotlinx.coroutines.rx2.rxSingle
import app.logging.Logger2
import app.presenter.BasePresenter
import app.presenter.Schedulers
import contract.FilterView

class FilterSaveAsPresenter(
    private val userPrivilegeInteractor: UserPrivilegeInteractor,
    private val userInteractor: UserInteractor
): BasePresenter(), FilterPresenter {
    private fun onError(error: Throwable) {
        if (view != null) {
            (view as FilterView).hideLoading()
        }
        Logger2.error("FilterSaveAsPresenterImpl", error)
    }

    private fun onSuccessCanShowVisibleToOption(visibility: Boolean) {
        if (view != null) {
            (view as FilterView).hideLoading()
            (view as FilterView).setAgentPickerVisible(visibility)
        }
    }

    /**
     * This casts view without a null check, so a view must be attached before it is called; the
     * callbacks do check.
     */
    override fun checkCanShowVisibleToOption() {
        (view as FilterView).showLoading()

        rxSingle { userPrivilegeInteractor.canManageAgentsForAtLeastOneWorkspace() }
            .compose(Schedulers.completableSchedulers())
            .subscribe(
                { canCreateOrManageFilter ->
                    onSuccessCanShowVisibleToOption(canCreateOrManageFilter)
                },
                {
                    onError(it)
                }
            ).let { disposables.add(it) }
    }

    /**
     * Returns null when workspaceId is null, or when getWorkspace gives null.
     */
    override fun getWorkspaceName(workspaceId: String?): String? {
        return workspaceId?.let {
            userInteractor.getWorkspace(it.toString())
        }?.name
    }
}
