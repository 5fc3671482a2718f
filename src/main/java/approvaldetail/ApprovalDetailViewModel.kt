/*
 * Drives an approval detail screen. On creation it checks the current user's role, a feature flag
 * and a bootstrap account's temp features, then either emits a navigation event or loads the
 * detail by the token in the args. A loaded detail is mapped into a UI model held in uiState's
 * content as TranslateState.Data. The module approvals list is then fetched into a nested
 * TranslateState on that same model. UI events arrive through onEvent and lead to reloads, status
 * updates, attachment downloads, analytics screen names or navigation. Every state change goes
 * through updateState, and several actions read the current detail back from uiState, so they do
 * nothing until a detail has loaded.
 */
package approvaldetail

import android.content.Context
import androidx.lifecycle.viewModelScope
import app.analytics2.AnalyticsTracker
import app.approval.detail.ApprovalDetailEvent
import app.approval.detail.ApprovalDetailUIModel
import app.approval.detail.ApprovalDetailUiState
import app.approval.detail.ApprovalNavigationEvent
import strings.StringRes2
import base.BaseViewModel
import app.content.ErrorUIModel
import app.content.StringValue
import app.content.TranslateState
import errors.ErrorMapper
import app.intents.IntentHelper
import app.resources.AppDrawables
import app.resources.AppStrings
import app.user.bootstrap.GetBootstrapAccountUseCase
import app.user.bootstrap.GetRequesterBootstrapAccountUseCase
import approval3.ApprovalTokenArgs
import approval.detail.mapper.ApprovalDetailMapper
import approval.detail.mapper.ApprovalDetailsMapper
import talnero.libraries.approval.lib.data.model.ApprovalDetail
import talnero.libraries.approval.lib.domain.model.StageApproval
import talnero.libraries.approval.lib.data.model.ApprovalModuleType
import talnero.libraries.approval.lib.data.model.UpdateApprovalStatus
import talnero.libraries.approval.lib.domain.GetApprovalDetailUseCase
import talnero.libraries.approval.lib.domain.GetModuleApprovalsUseCase
import talnero.libraries.approval.lib.domain.UpdateApprovalUseCase
import talnero.libraries.approval.lib.domain.model.ApprovalDetailError
import talnero.libraries.approval.lib.domain.model.getMessageStringValue
import talnero.libraries.common.business.domain.usecase.GetAttachmentUrlUseCase
import talnero.libraries.core.domain.model.FSResult
import talnero.libraries.feature.flag.FeatureFlag
import talnero.libraries.feature.flag.FeatureFlagManager
import talnero.libraries.user.data.model.account.TempFeatures
import talnero.libraries.user.domain.interactor.AuthenticatedUserInteractor
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * The token in approvalDetailArgs is the key for the detail fetch and, for non-agent users, is
 * also sent with attachment requests. Context is used only to find and open earlier downloads.
 */
class ApprovalDetailViewModel(
    private val approvalDetailArgs: ApprovalTokenArgs,
    private val getApprovalDetailUseCase: GetApprovalDetailUseCase,
    private val approvalDetailUIMapper: ApprovalDetailMapper,
    private val updateApprovalUseCase: UpdateApprovalUseCase,
    private val getAttachmentUrlUseCase: GetAttachmentUrlUseCase,
    private val context: Context,
    private val analytics: AnalyticsTracker,
    private val getModuleApprovalsUseCase: GetModuleApprovalsUseCase,
    private val approvalDetailApprovalsUIMapper: ApprovalDetailsMapper,
    private val userInteractor: AuthenticatedUserInteractor,
    private val bootStrapAccountUseCase: GetBootstrapAccountUseCase,
    private val requesterBootStrapAccountUseCase: GetRequesterBootstrapAccountUseCase,
) : BaseViewModel<ApprovalDetailUiState, ApprovalDetailEvent, ApprovalNavigationEvent>() {

    /**
     * Read from the latest uiState on each access rather than cached. It is null while content is
     * Loading or Error, including during a reload started by fetchApprovalDetail.
     */
    private val currentApprovalDetail: ApprovalDetailUIModel?
        get() = when (val content = uiState.value.content) {
            is TranslateState.Data -> content.data
            else -> null
        }

    init {
        viewModelScope.launch {
            val currentUser = userInteractor.getCurrentUser()
            // Agents and other users differ only in which bootstrap use case is queried. In both
            // branches an enabled feature flag skips the bootstrap call entirely.
            val parallelApprovalEnabled = if (!currentUser.isAgent()) {
                if (FeatureFlagManager.isEnabled(FeatureFlag.BOOTSTRAP_PARALLEL_APPROVALS_FLAG)) {
                    true
                } else {
                    val result = requesterBootStrapAccountUseCase(Unit)
                    // Any Error result yields false, so a failed bootstrap call falls back to
                    // loading the detail directly.
                    result is FSResult.Success &&
                        result.data.tempFeatures.contains(TempFeatures.PARALLEL_APPROVALS)
                }
            } else {
                if (FeatureFlagManager.isEnabled(FeatureFlag.BOOTSTRAP_PARALLEL_APPROVALS_FLAG)) {
                    true
                } else {
                    val result = bootStrapAccountUseCase(Unit)
                    result is FSResult.Success &&
                        result.data.tempFeatures.contains(TempFeatures.PARALLEL_APPROVALS)
                }
            }

            // When enabled, no detail is fetched here; only the RetryLoadClicked navigation event
            // is emitted.
            if (parallelApprovalEnabled) {
                navigate(ApprovalNavigationEvent.RetryLoadClicked)
            } else {
                fetchApprovalDetail()
            }
        }

    }

    override fun createInitialState() = ApprovalDetailUiState()

    override fun onEvent(event: ApprovalDetailEvent) {
        when (event) {
            // Refetches the whole detail, which resets content to Loading and, on success, also
            // refreshes the module approvals.
            ApprovalDetailEvent.ApprovalAttachmentsExpanded -> fetchApprovalDetail()
            ApprovalDetailEvent.ApprovalBackClicked -> {
                navigateBack()
            }

            is ApprovalDetailEvent.ApprovalDismissed -> clearMessageState()

            // Only records an analytics screen name; no state changes.
            ApprovalDetailEvent.ApprovalReloadClicked -> {
                analytics.setScreenName("Approval detail screen- Viewed- Service items")
            }

            ApprovalDetailEvent.ApprovalApproveClicked -> {
                analytics.setScreenName("Approval detail screen- viewed- approval status")
            }

            // Re-requests the module approvals list without reloading the detail itself.
            ApprovalDetailEvent.ApprovalRejectClicked -> {
                refreshApprovalModules()
            }

            is ApprovalDetailEvent.ApprovalRetryClicked -> navigateToModuleDetail()

            is ApprovalDetailEvent.ApprovalSubmitButtonClicked -> {
                // Ignored while no detail is loaded. The module type comes from the loaded
                // overview, not from the event.
                currentApprovalDetail?.let { approvalDetail ->
                    updateApprovalStatus(
                        status = event.status,
                        remark = event.remark,
                        moduleType = approvalDetail.approvalOverview.moduleType
                    )
                }
            }

            is ApprovalDetailEvent.AttachmentClicked -> downloadAttachment(
                attachmentId = event.attachmentId,
                fileName = event.fileName,
            )
        }
    }

    /**
     * Marks only the nested approvals state as Loading, so the rest of the detail stays visible,
     * then fetches approvals for the detail's module id and type. The result handlers reread the
     * current detail instead of using the captured one, so the result lands on whatever detail is
     * loaded when it arrives.
     */
    private fun refreshApprovalModules() {
        currentApprovalDetail?.let {
            setDetailContent(
                it.copy(approvalDetailApprovalsUIState = TranslateState.Loading)
            )
            viewModelScope.launch {
                val approvalParam = GetModuleApprovalsUseCase.Param(
                    moduleId = it.approvalOverview.moduleId,
                    moduleType = it.approvalOverview.moduleType
                )
                when (val result = getModuleApprovalsUseCase.invoke(approvalParam)) {
                    is FSResult.Error -> {
                        showApprovalsError(result.exception)
                    }

                    is FSResult.Success -> {
                        mapApprovalItems(result.data)
                    }
                }
            }
        }
    }

    /**
     * Replaces only the approvals sub-state with an error built by ErrorMapper; the detail's other
     * fields keep their loaded values.
     */
    private fun showApprovalsError(e: Exception) {
        val approvalDetail = currentApprovalDetail

        val newState = approvalDetail?.copy(
            approvalDetailApprovalsUIState = TranslateState.Error(ErrorMapper.toErrorUiModel(e))
        )
        setDetailContent(newState)
    }

    /**
     * Returns without calling the mapper when no detail is loaded, for example when a full reload
     * has set content to Loading.
     */
    private suspend fun mapApprovalItems(details: List<StageApproval>) {
        val approvalDetail = currentApprovalDetail ?: return
        val approvalsUI = approvalDetailApprovalsUIMapper.invoke(details)
        val updatedItem = approvalDetail.copy(
            approvalDetailApprovalsUIState = TranslateState.Data(approvalsUI)
        )
        setDetailContent(updatedItem)
    }

    private fun navigateBack() {
        navigate(ApprovalNavigationEvent.NavigateBack)
    }

    /**
     * Does nothing without a loaded detail. The analytics name is chosen as ticket versus any
     * other module type, and the numeric module id is sent as a string display id.
     */
    private fun navigateToModuleDetail() {
        currentApprovalDetail?.let {
            if (it.approvalOverview.moduleType == ApprovalModuleType.MODULE_TYPE_TICKET) {
                analytics.setScreenName("Approval detail screen- Navigate to- Ticket detail screen")
            } else {
                analytics.setScreenName("Approval detail screen- Navigate to- Change detail screen")
            }

            navigate(
                ApprovalNavigationEvent.NavigateToModuleDetailScreen(
                    moduleType = it.approvalOverview.moduleType,
                    moduleDisplayId = it.approvalOverview.moduleId.toString()
                )
            )
        }
    }

    /**
     * moduleType is used only to choose the analytics screen name after the request; the approval
     * id comes from the loaded detail.
     */
    private fun updateApprovalStatus(
        status: UpdateApprovalStatus,
        remark: String?,
        moduleType: ApprovalModuleType
    ) {
        currentApprovalDetail?.let {
            val param = UpdateApprovalUseCase.Param(
                approvalId = it.approvalOverview.approvalId,
                approvalStatus = status,
                remark = remark,
            )
            // The progress bar is shown before launching so it covers the whole request, and both
            // result branches hide it again.
            showLoading()
            viewModelScope.launch {
                when (val result = updateApprovalUseCase.invoke(param)) {
                    is FSResult.Success -> {
                        // On success a NavigateToApprovalDetail event is emitted and the detail is
                        // not refetched here.
                        navigate(ApprovalNavigationEvent.NavigateToApprovalDetail)
                        // Any status other than APPROVED is logged under the rejected screen
                        // names.
                        if (status == UpdateApprovalStatus.APPROVED) {
                            if (moduleType == ApprovalModuleType.MODULE_TYPE_TICKET) {
                                analytics.setScreenName("Approval details screen- Approved- SR")
                            } else {
                                analytics.setScreenName("Approval details screen- Approved- Change")
                            }
                        } else {
                            if (moduleType == ApprovalModuleType.MODULE_TYPE_TICKET) {
                                analytics.setScreenName("Approval details screen- Rejected- SR")
                            } else {
                                analytics.setScreenName("Approval details screen- Rejected- Change")
                            }
                        }
                        hideLoading()
                    }

                    is FSResult.Error -> {
                        // Only a message is set; content is left as it was, so the loaded detail
                        // stays on screen after a failed update.
                        setMessage(value = ErrorMapper.toStringValue(result.exception))
                        hideLoading()
                    }
                }
            }
        }
    }

    private fun downloadAttachment(attachmentId: Long, fileName: String) {
        viewModelScope.launch {
            val currentUser = userInteractor.getCurrentUser()
            // Agents request the attachment without the approval token; other users send the token
            // from the args.
            val approvalToken = if (currentUser.isAgent()) null else approvalDetailArgs.token
            val param = GetAttachmentUrlUseCase.Param(attachmentId, approvalToken)

            // The id-appended name is used both to look up an earlier download and as the new
            // download's file name, so both steps must use this same value.
            val updatedFileName = IntentHelper.appendFileId(fileName, attachmentId.toString())
            // An earlier download of the same file is opened instead of fetching it again
            val downloadId = IntentHelper.findDownloadId(context, updatedFileName)
            // -1 means no earlier download was found. On the found path no loading state or
            // message is changed.
            if (downloadId != -1L) {
                IntentHelper.openDownload(context, downloadId)
                return@launch
            }

            // Any earlier message is cleared here and in both outcomes below. On error only the
            // mapped error message remains.
            showLoading()
            clearMessageState()

            when (val result = getAttachmentUrlUseCase.invoke(param)) {
                is FSResult.Success -> {
                    hideLoading()
                    clearMessageState()
                    // Only the URL and file name are handed on as a navigation event; the download
                    // itself is not started in this class.
                    navigate(
                        ApprovalNavigationEvent.DownloadAttachment(
                            url = result.data.url,
                            fileName = updatedFileName
                        )
                    )
                }

                is FSResult.Error -> {
                    hideLoading()
                    clearMessageState()
                    setMessage(value = ErrorMapper.toStringValue(result.exception))
                }
            }
        }
    }

    private fun fetchApprovalDetail() {
        viewModelScope.launch {
            // Content goes to Loading first, so currentApprovalDetail is null and detail-dependent
            // events are ignored until the fetch finishes.
            updateState { it.copy(content = TranslateState.Loading) }
            val params = GetApprovalDetailUseCase.Param(approvalDetailArgs.token)

            when (val result = getApprovalDetailUseCase.invoke(params)) {
                is FSResult.Success -> {
                    mapApprovalDetail(result.data)
                }

                is FSResult.Error -> {
                    setErrorContent(result.exception)
                }
            }
        }
    }

    /**
     * The mapped detail must be stored before refreshApprovalModules runs, because that method
     * reads the detail back from uiState and does nothing if it is absent.
     */
    private suspend fun mapApprovalDetail(detail: ApprovalDetail) {
        val input = ApprovalDetailMapper.Input(detail)
        val detailUi = approvalDetailUIMapper.invoke(input)
        setDetailContent(detailUi)
        refreshApprovalModules()
    }

    /**
     * ApprovalDetailError gets a fixed error icon and title with its own message; every other
     * exception goes through the shared ErrorMapper.
     */
    private fun setErrorContent(exception: Exception) {
        val error = when (exception) {
            is ApprovalDetailError -> ErrorUIModel(
                icon = AppDrawables.errorIcon,
                title = StringValue.StringID(AppStrings.errorTitle),
                message = exception.getMessageStringValue(),
            )

            else -> ErrorMapper.toErrorUiModel(exception)
        }

        // Replacing content with Error drops any loaded detail, so actions that need
        // currentApprovalDetail stop working until a later fetch succeeds.
        updateState {
            it.copy(
                content = TranslateState.Error(error),
            )
        }
    }

    private fun showLoading() {
        updateState { it.copy(showProgressBar = true) }
    }

    private fun hideLoading() {
        updateState { it.copy(showProgressBar = false) }
    }

    private fun setMessage(value: StringValue) {
        updateState { it.copy(userMessage = value) }
    }

    private fun clearMessageState() {
        updateState { it.copy(userMessage = null) }
    }

    /**
     * Replaces the whole content state; callers pass Data, while Loading and Error are set
     * directly in other methods.
     */
    private fun setContent(content: TranslateState<ApprovalDetailUIModel>) {
        updateState { it.copy(content = content) }
    }

    /**
     * A null detail leaves the content untouched. So showApprovalsError or a copy made with no loaded
     * detail changes nothing.
     */
    private fun setDetailContent(detailUi: ApprovalDetailUIModel?) {
        if (detailUi != null) {
            setContent(TranslateState.Data(detailUi))
        }
    }

    /**
     * Computes the new state from the current value and then stores it. Each setter above builds
     * on this, copying the whole state with one field changed.
     */
    private fun updateState(function: (ApprovalDetailUiState) -> ApprovalDetailUiState) {
        val newState = function(uiState.value)
        uiState.update { newState }
    }

}
