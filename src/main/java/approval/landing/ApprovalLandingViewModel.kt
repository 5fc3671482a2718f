/*
 * Backs an approvals landing screen: it exposes a paged, UI-mapped approval list plus a title,
 * empty-state text and the signed-in user's profile through a single UI state, and turns item
 * events into navigation or status updates. Paging is built once for the initial state, and each
 * source the pager creates is kept so that later refreshes can invalidate it. A status update
 * shows the progress bar, calls the update use case, records an analytics screen name on success,
 * and reloads the list after a short delay. Every state change copies the current state, so only
 * the named field changes.
 */
package approval.landing

import language.FsPirateLanguage
import base.BaseViewModel
import app.analytics2.AnalyticsTracker
import app.args.UserItem
import approval.ui.ApprovalItemEvent
import approval.ui.ApprovalListUIState
import approval.ui.ApprovalNavigation
import approval.ui.ApprovalUIModel
import androidx.lifecycle.viewModelScope
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.cachedIn
import androidx.paging.map
import talnero.libraries.approval.lib.data.datasource.remote.paging.ApprovalListPagingSource
import talnero.libraries.approval.lib.data.model.ApprovalModuleType
import talnero.libraries.approval.lib.data.model.ListApproval
import talnero.libraries.approval.lib.data.model.UpdateApprovalStatus
import talnero.libraries.approval.lib.domain.UpdateApprovalUseCase
import talnero.libraries.approval.lib.domain.interactor.ApprovalInteractor
import talnero.libraries.core.domain.model.FSResult
import talnero.libraries.user.domain.interactor.AuthenticatedUserInteractor
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import strings.StringKey
import ticket.dispatch.ApprovalUiMapper
import errors.getErrorMessage

class ApprovalLandingViewModel(
    private val pirateLanguage: FsPirateLanguage,
    private val approvalInteractor: ApprovalInteractor,
    private val approvalUIMapper: ApprovalUiMapper,
    private val updateApprovalUseCase: UpdateApprovalUseCase,
    private val analytics: AnalyticsTracker,
    private val userInteractor: AuthenticatedUserInteractor
) : BaseViewModel<ApprovalListUIState, ApprovalItemEvent, ApprovalNavigation>() {

    /**
     * Filled in asynchronously by loadCurrentUser; it stays null until that coroutine finishes.
     */
    private var user: UserItem? = null
    /**
     * Reassigned each time the pager asks for a new source, including after an invalidation, so it
     * always points at the newest source.
     */
    private lateinit var pagingSource: ApprovalListPagingSource

    private fun createPagingSource(): ApprovalListPagingSource {
        pagingSource = approvalInteractor.getApprovalListPagingSource()
        return pagingSource
    }

    private val subtitle get() = pirateLanguage.translate(StringKey.APPROVALS_SUBTITLE)

    /**
     * Each setState caller copies this value, so an update only replaces its own fields and keeps
     * whatever was set before it.
     */
    private val currentState get() = uiState.value

    private fun hideProgressBar() {
        setState(currentState.copy(showProgressBar = false))
    }

    init {
        loadCurrentUser()
    }

    override fun onEvent(event: ApprovalItemEvent) {
        when (event) {
            is ApprovalItemEvent.OnClickApprovalItem -> openApproval(event.approvalUIModel)
            is ApprovalItemEvent.OnClickSubmit -> updateStatus(
                event.approvalStatus,
                event.approvalId,
                event.moduleType,
                event.remark
            )

            ApprovalItemEvent.OnRetry -> navigateBack()
            ApprovalItemEvent.OnDismiss -> openApprovalList()
            ApprovalItemEvent.OnRefresh -> navigateUp()
            ApprovalItemEvent.OnBackPressed -> invalidatePagingSource()
        }
    }

    private fun loadCurrentUser() {
        viewModelScope.launch {
            val currentUserDetail = userInteractor.getCurrentUserDetail()
            // The arguments are positional: display name, email from the user properties, id, then
            // avatar URL.
            user = UserItem(
                currentUserDetail.displayName,
                userInteractor.getCurrentUserProperties().email,
                currentUserDetail.id,
                currentUserDetail.avatarUrl
            )
            // The state is copied at the moment the user arrives, so it keeps any progress or
            // error flags already set.
            setState(currentState.copy(profileInfo = user))
        }
    }

    private fun mapApprovals(data: PagingData<ListApproval>): PagingData<ApprovalUIModel> {
        // Mapping happens lazily, item by item, while pages are collected; the source data is
        // never converted as a whole.
        return data.map { approvalUIMapper(ApprovalUiMapper.Input(it)) }
    }

    private fun openApproval(approvalUIModel: ApprovalUIModel) {
        navigate(ApprovalNavigation.NavigateToApprovalDetail(approvalUIModel.token))
    }

    private fun navigateBack() {
        navigate(ApprovalNavigation.NavigateBack)
    }

    private fun navigateUp() {
        navigate(ApprovalNavigation.NavigateUp)
    }

    private fun openApprovalList() {
        navigate(ApprovalNavigation.NavigateToApprovalList)
    }

    private fun showError(e: Exception) {
        setState(currentState.copy(errorMessage = getErrorMessage(e)))
    }

    private fun scheduleRefresh() {
        viewModelScope.launch {
            // The pause is 500 ms. Because hideProgressBar runs right after this is launched, the
            // bar is already hidden when the reload starts.
            delay(500)
            invalidatePagingSource()
        }
    }

    private fun updateStatus(
        status: UpdateApprovalStatus,
        approvalId: Long,
        moduleType: ApprovalModuleType,
        remark: String?
    ) {
        // The bar is shown synchronously, before the coroutine starts, and is hidden again in both
        // the success and the error branch.
        showProgressBar()
        viewModelScope.launch {
            when (val result = updateApprovalUseCase(
                UpdateApprovalUseCase.Param(
                    approvalId,
                    status,
                    remark
                )
            )) {
                is FSResult.Success -> {
                    when (status) {
                        UpdateApprovalStatus.APPROVED -> {
                            // Any module type other than the ticket type is reported under the
                            // Change screen name.
                            if (moduleType == ApprovalModuleType.MODULE_TYPE_TICKET) {
                                analytics.setScreenName("Approval landing screen- Approved- SR")
                            } else {
                                analytics.setScreenName("Approval landing screen- Approved- Change")
                            }
                        }

                        UpdateApprovalStatus.REJECTED -> {
                            if (moduleType == ApprovalModuleType.MODULE_TYPE_TICKET) {
                                analytics.setScreenName("Approval landing screen- Rejected- SR")
                            } else {
                                analytics.setScreenName("Approval landing screen- Rejected- Change")
                            }
                        }
                    }
                    scheduleRefresh()
                    hideProgressBar()
                }

                is FSResult.Error -> {
                    showError(result.exception)
                    hideProgressBar()
                }
            }
        }
    }

    private fun invalidatePagingSource() {
        // The paging source only exists once the pager has requested one
        if (::pagingSource.isInitialized) {
            // Invalidating makes the pager call createPagingSource again, which replaces the
            // stored field with a fresh source.
            pagingSource.invalidate()
        }
    }

    private fun setState(state: ApprovalListUIState) {
        uiState.value = state
    }

    private fun showProgressBar() {
        setState(currentState.copy(showProgressBar = true))
    }

    /**
     * Setting initialLoadSize explicitly makes the first load fetch 10 items rather than the
     * library default of three page sizes, which would be 30.
     */
    private fun createPagingConfig() = PagingConfig(pageSize = 10, initialLoadSize = 10)

    private fun createApprovalListFlow(): Flow<PagingData<ApprovalUIModel>> {
        // The lambda runs once for each source the pager needs; that is how the stored
        // pagingSource keeps up with refreshes.
        return Pager(createPagingConfig()) {
            // cachedIn is applied before map, so the raw pages are cached in the view model's
            // scope and mapping is applied again for each collector.
            createPagingSource()
        }.flow.cachedIn(viewModelScope).map { mapApprovals(it) }
    }

    override fun createInitialState(): ApprovalListUIState {
        // The pager flow is created here only once, so later state copies all share the same
        // cached list flow.
        return ApprovalListUIState(
            title = pirateLanguage.translate(StringKey.APPROVALS_TITLE),
            pager = createApprovalListFlow(),
            emptyMessage = subtitle,
            profileInfo = null,
        )
    }
}
