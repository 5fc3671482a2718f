/*
 * Detects the language of approval remarks, requests translations and writes each step's loading,
 * data or error state into every remark's freddyTranslationData, then asks the view to redraw the
 * affected approvals. Work starts from three places: a user's toggle on one remark, a data change,
 * and each emission of the shared global content mode, which is collected from attachView onwards.
 * Detection results feed straight into translation. Each request is matched back to its remark
 * through a "<approvalId>-<index>" key made by buildRemarkKey and read by parseRemarkKey. All
 * coroutines run in translationScope, which is rebuilt after each refresh and cancelled on
 * dispose.
 */
package approval.module.presenter

import android.content.Context

import account.ModuleType2

import app.analytics2.AnalyticsTracker

import app.content.ContentMode
import app.content.TranslateState

import approvallib.TelveVoRepository as PgApprovalRepository

import approval.model.ApprovalRemarkViewModel
import approval.model.ModuleApprovalItemViewModel

import approval.ui2.ApprovalItemMapper

import approval.view.ApprovalRemarkView

import app.user.bootstrap.GetBootstrapAccountUseCase

import com.talnero.helpdesk.R
import com.talnero.helpdesk.domain.approval.interactor.ApprovalsInteractor
import com.talnero.helpdesk.domain.user.interactor.UserInteractor
import com.talnero.helpdesk.v2.domain.common.usecase.FormatDateUseCaseJava

import talnero.features.ticket.domain.interactor.TicketFeatureInteractor
import talnero.libraries.approval.lib.domain.GetModuleApprovalsUseCase
import talnero.libraries.approval.lib.domain.UpdateApprovalUseCase
import talnero.libraries.common.business.domain.interactor.CommonInteractor
import talnero.libraries.common.business.domain.model.freddy.detect.FreddyDetectLangEntity
import talnero.libraries.common.business.domain.model.freddy.detect.FreddyDetectLangEntityResponse
import talnero.libraries.common.business.domain.model.freddy.detect.FreddyDetectLangUseCaseParam
import talnero.libraries.common.business.domain.model.freddy.detect.FreddyDetectLangUseCaseResult
import talnero.libraries.common.business.domain.model.freddy.translate.FreddyTranslateLangText
import talnero.libraries.common.business.domain.model.freddy.translate.FreddyTranslateLangUseCaseParam
import talnero.libraries.common.business.domain.model.freddy.translate.FreddyTranslateLangUseCaseResult
import talnero.libraries.common.business.domain.usecase.freddy.FreddyDetectLangUseCase
import talnero.libraries.common.business.domain.usecase.freddy.FreddyTranslateLangUseCase
import talnero.libraries.core.domain.model.FSResult

import translation.FreddyTranslateEvents

import util.isNotNullAndNotEmpty

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

/**
 * Relies on the base presenter for approvalMap, view, analytics and userId; the constructor
 * parameters without val are only passed up to it, while the private ones serve the translation
 * work here.
 */
class ApprovalRemarkTranslationPresenter(
    context: Context,
    userInteractor: UserInteractor,
    interactor: ApprovalsInteractor,
    updateApprovalUseCase: UpdateApprovalUseCase,
    analytics: AnalyticsTracker,
    module: ModuleType2,
    moduleId: String,
    requestId: String?,
    isFlutterApprovalsEnabled: Boolean,
    approvalLibFlutterInteractor: PgApprovalRepository,
    formatDateUseCase: FormatDateUseCaseJava,
    getModuleApprovalsUseCase: GetModuleApprovalsUseCase,
    moduleApprovalsUiMapper: ApprovalItemMapper,
    getBootStrapAccountUseCase: GetBootstrapAccountUseCase,
    private val dispatcher: CoroutineDispatcher,
    private val ticketFeatureInteractor: TicketFeatureInteractor,
    private val freddyDetectLangUseCase: FreddyDetectLangUseCase,
    private val freddyTranslateLangUseCase: FreddyTranslateLangUseCase,
    private val commonInteractor: CommonInteractor,
    private var globalTicketRequestedContentState: MutableStateFlow<ContentMode>,
) : ModuleApprovalPresenter<ApprovalRemarkView>(
    context, userInteractor, interactor, updateApprovalUseCase, analytics, module, moduleId, requestId,
    isFlutterApprovalsEnabled, approvalLibFlutterInteractor, formatDateUseCase, getModuleApprovalsUseCase,
    moduleApprovalsUiMapper, getBootStrapAccountUseCase
) {

    /**
     * Assigned only in observeGlobalContentState, so attachView must run before onDataChanged,
     * dispose or any translation request; a cancelled scope is replaced rather than reused,
     * because a cancelled scope starts no new work.
     */
    private lateinit var translationScope: CoroutineScope

    /**
     * The approval id and index together identify the remark, and they later form its request key.
     */
    override fun onRemarkTranslateClicked(approvalId: String, index: Int, remarkVM: ApprovalRemarkViewModel) {
        handleRemarkTranslation(approvalId, index, remarkVM)
    }

    override fun onDataChanged() {
        // The availability check is a suspend call, so it runs inside translationScope; cancelling
        // the scope on refresh also drops a pending check.
        translationScope.launch {
            val isFreddyTranslateAvailable =
                ticketFeatureInteractor.isFreddyTranslationAvailableAndEnabled(
                    userId
                )

            if (isFreddyTranslateAvailable) {
                // Called without a content mode, so each remark keeps its own requested state and
                // only missing detections or pending translations are started.
                refreshRemarkStates()
            }
        }
    }

    override fun onRefreshComplete() {
        // Cancelling stops the old global-mode collector and any detect or translate requests
        // still running, so their results stop being collected before a new scope is created.
        translationScope.cancel()

        // The new collector re-runs refreshRemarkStates at once with the current global mode,
        // because a StateFlow hands its current value to each new collector.
        observeGlobalContentState()
    }

    override fun attachView(view: ApprovalRemarkView) {
        // The base presenter is attached first, because the collector started next refreshes
        // remarks at once and calls view?.updateApprovalItems.
        super.attachView(view)

        observeGlobalContentState()
    }

    override fun dispose() {
        super.dispose()

        // The scope is not recreated here, so nothing can launch until attachView builds a new
        // one.
        translationScope.cancel()
    }

    private fun observeGlobalContentState() {
        // SupervisorJob keeps one failed child coroutine from cancelling the collector or the
        // other requests in the same scope.
        translationScope = CoroutineScope(SupervisorJob().plus(dispatcher))
        translationScope.launch {
            // Collecting a StateFlow never ends on its own and first delivers the current value,
            // so every remark's requested state is overwritten with the global mode immediately
            // and again on each change.
            globalTicketRequestedContentState.collect { contentMode ->
                refreshRemarkStates(contentMode)
            }
        }
    }

    private fun handleRemarkTranslation(
        approvalId: String,
        index: Int,
        approvalRemarkViewModel: ApprovalRemarkViewModel
    ) {
        // Remarks without translation data are ignored: no event, no state change and no redraw.
        approvalRemarkViewModel.freddyTranslationData?.let { translationData ->

            logRemarkEvent(
                FreddyTranslateEvents.toggleEventName(
                    translationData.requestedContentState.isOriginalContent()
                )
            )

            // Over the limit the toggle is refused: a toast and an error event are shown, and the
            // requested state stays as it was.
            if (translationData.isCharacterLimitExceeded) {
                view?.showErrorToast(R.string.fd_mobile_lbl_translate_error_desc_no_params)
                analytics.logEvent("Content Item - Error - Translation Max Limit Failure")
                return
            }

            // The requested state is flipped before the checks below, so they test the state being
            // switched to, while the event above was logged from the current state.
            var updatedTranslationData = translationData.copy(
                requestedContentState = translationData.toggleRequestedContentState()
            )
            when {
                updatedTranslationData.isTranslatedContentRequested -> {
                    // Without isTranslateAvailable the request still switches state, but no
                    // translation starts and translateUiState is left unchanged.
                    if (updatedTranslationData.isTranslateAvailable) {
                        updatedTranslationData = updatedTranslationData.copy(
                            translateUiState = TranslateState.Loading
                        )
                        // A single-item batch keyed by buildRemarkKey, so applyTranslateResults or
                        // markTranslationFailures can find this remark again; a null message is
                        // sent as an empty string.
                        translateRemarkTexts(
                            listOf(
                                FreddyTranslateLangText(
                                    refId = buildRemarkKey(approvalId, index),
                                    text = approvalRemarkViewModel.remarkActionMessage ?: "",
                                    skipCharacterLimitExceededValidation = false
                                )
                            )
                        )
                    }
                }

                updatedTranslationData.isOriginalContentRequested -> {
                    // Reverting needs no request: only the requested state changes, and the event
                    // is logged.
                    logRemarkEvent("Content Item - Success - Reversion Completed")
                }
            }
            // The stored copy carries TranslateState.Loading, which markTranslationFailures
            // requires before it marks this remark as failed.
            approvalRemarkViewModel.freddyTranslationData = updatedTranslationData
            // Only the approval owning this remark is redrawn.
            view?.updateApprovalItems(listOf(approvalId))
        }
    }

    /**
     * Used when the detect call itself fails and gives no per-entity list: every remark across all
     * approvals still waiting on detection is moved to Error(Unit).
     */
    private fun resetTranslatedRemarks() {
        val approvalIdListToUpdate = buildSet {
            approvalMap.values.forEach { item ->
                if (item is ModuleApprovalItemViewModel) {
                    item.remarkViewModels.forEach { remarkViewModel ->
                        val translationData = remarkViewModel.freddyTranslationData
                        // Only Loading is replaced, so remarks already detected or already failed
                        // keep their state.
                        if (translationData?.detectedLangDiffFromUserLangUiState == TranslateState.Loading) {
                            remarkViewModel.freddyTranslationData =
                                translationData.copy(
                                    detectedLangDiffFromUserLangUiState = TranslateState.Error(Unit)
                                )
                            // The set holds each approval once, even when several of its remarks
                            // change.
                            add(item.id)
                        }
                    }
                }
            }
        }

        // The view is called only when at least one remark changed.
        if (approvalIdListToUpdate.isNotEmpty()) {
            view?.updateApprovalItems(approvalIdListToUpdate.toList())
        }
    }

    private fun translateDetectedRemarks(detectedLangEntities: List<FreddyDetectLangEntity>) {

        // An empty batch launches no coroutine and sends no request.
        if (detectedLangEntities.isNotEmpty()) {
            translationScope.launch {
                val param = FreddyDetectLangUseCaseParam(entities = detectedLangEntities)
                // Three outcomes: full success passes the responses to detectLanguageSuspend, a
                // result-level error marks only the listed failedEntities, and an FSResult.Error
                // falls back to resetTranslatedRemarks for all loading remarks.
                freddyDetectLangUseCase.invoke(param).collect { result ->
                    when (result) {
                        is FSResult.Success -> {
                            when (val data = result.data) {
                                is FreddyDetectLangUseCaseResult.Success -> detectLanguageSuspend(data.responses)
                                is FreddyDetectLangUseCaseResult.Error -> applyDetectLangEntities(data.failedEntities)
                            }
                        }

                        is FSResult.Error -> {
                            resetTranslatedRemarks()
                        }
                    }

                }
            }
        }
    }

    /**
     * The entity id is the same key later used for translation, so responses can be mapped back to
     * the remark by parseRemarkKey.
     */
    private fun buildDetectLangEntity(
        approvalId: String,
        index: Int,
        message: String
    ) = FreddyDetectLangEntity(
        type = FreddyDetectLangEntity.Type.APPROVAL_NOTE,
        id = buildRemarkKey(approvalId, index),
        text = message
    )

    // Key format: "<approvalId>-<remarkIndex>", read back by parseRemarkKey
    private fun buildRemarkKey(
        approvalId: String,
        index: Int
    ) = "$approvalId-$index"

    /**
     * Entities whose approval is missing or is not a ModuleApprovalItemViewModel are skipped; the
     * rest have detection set to Error(Unit).
     */
    private fun applyDetectLangEntities(detectedLangEntities: List<FreddyDetectLangEntity>) {
        val approvalIdListToUpdate = buildSet {
            detectedLangEntities.forEach { detectedLangEntity ->
                val (approvalId, remarkIndex) = parseRemarkKey(detectedLangEntity.id)
                (approvalMap[approvalId] as? ModuleApprovalItemViewModel)?.let { item ->
                    val remarkViewModel = item.remarkViewModels[remarkIndex]
                    // A remark with null freddyTranslationData stays null, but its approval is
                    // still added for redraw.
                    val updatedRemarkViewModel =
                        remarkViewModel.freddyTranslationData?.copy(detectedLangDiffFromUserLangUiState = TranslateState.Error(Unit))
                    remarkViewModel.freddyTranslationData = updatedRemarkViewModel
                    add(approvalId)
                }
            }
        }

        if (approvalIdListToUpdate.isNotEmpty()) {
            view?.updateApprovalItems(approvalIdListToUpdate.toList())
        }
    }

    /**
     * Stores, per response, the flag commonInteractor returns for the detected locale as detection
     * Data, then chains into translation for remarks already asking for translated content.
     * Example: a flagged remark with translated content requested gets Data(true), moves to
     * translate Loading and joins one batched request; an unflagged one gets Data(false) and is
     * not translated.
     */
    private suspend fun detectLanguageSuspend(detectedLangEntityResponses: List<FreddyDetectLangEntityResponse>) {
        val freddyTranslateLangTextList = mutableListOf<FreddyTranslateLangText>()
        val approvalIdListToUpdate = buildSet {
            detectedLangEntityResponses.forEach { response ->
                val (approvalId, remarkIndex) = parseRemarkKey(response.entity.id)
                (approvalMap[approvalId] as? ModuleApprovalItemViewModel)?.let { item ->
                    val remarkViewModel = item.remarkViewModels[remarkIndex]
                    val isDetectedLangDiffFromUserLang =
                        commonInteractor.isGivenLanguageSupportedAndIsDifferentFromUserLanguage(
                            locale = response.detectedLanguage
                        )
                    val updatedRemarkViewModel = remarkViewModel.freddyTranslationData?.copy(
                        detectedLangDiffFromUserLangUiState = TranslateState.Data(
                            isDetectedLangDiffFromUserLang
                        )
                    )
                    remarkViewModel.freddyTranslationData = updatedRemarkViewModel
                    add(approvalId)

                    val remarkData = updatedRemarkViewModel
                    // The equality check against true also skips remarks whose translation data is
                    // null.
                    if (isDetectedLangDiffFromUserLang && remarkData?.isTranslatedContentRequested == true) {
                        val freddyTranslateLangParam = FreddyTranslateLangText(
                            refId = response.entity.id,
                            text = remarkViewModel.remarkActionMessage ?: "",
                            skipCharacterLimitExceededValidation = false
                        )
                        freddyTranslateLangTextList.add(element = freddyTranslateLangParam)
                        // Loading is set before the batch goes out, so markTranslationFailures can
                        // match these remarks if the whole request fails.
                        remarkViewModel.freddyTranslationData =
                            remarkData.copy(translateUiState = TranslateState.Loading)
                    }
                }
            }
        }

        // Redrawing before the translation launch shows detection results and the loading state
        // together.
        if (approvalIdListToUpdate.isNotEmpty()) {
            view?.updateApprovalItems(approvalIdListToUpdate.toList())
        }

        if (freddyTranslateLangTextList.isNotEmpty()) {
            translateRemarkTexts(freddyTranslateLangTextList)
        }
    }

    /**
     * Each FSResult.Success carries per-text results, while an FSResult.Error covers every text in
     * the batch.
     */
    private fun translateRemarkTexts(remarkTexts: List<FreddyTranslateLangText>) {
        translationScope.launch {
            val param = FreddyTranslateLangUseCaseParam(remarkTexts)

            freddyTranslateLangUseCase.invoke(param).collect { result ->
                when (result) {
                    is FSResult.Success -> {
                        applyTranslateResults(result.data)
                    }

                    is FSResult.Error -> {
                        markTranslationFailures(remarkTexts, result.exception)
                    }
                }
            }
        }
    }

    /**
     * Each per-text result is written into its remark's translateUiState: success stores the
     * translated text as Data, an error stores its exception, and every result logs its own
     * analytics event.
     */
    private fun applyTranslateResults(freddyTranslationResultList: List<FreddyTranslateLangUseCaseResult>) {
        val approvalIdListToUpdate = buildSet {

            freddyTranslationResultList.forEach { freddyTranslationResult ->
                val (refId, newState) = when (freddyTranslationResult) {
                    is FreddyTranslateLangUseCaseResult.Success -> {
                        logRemarkEvent("Content Item - Success - Translation Completed")
                        val response = freddyTranslationResult.response
                        response.refId to TranslateState.Data(response.translatedText)
                    }

                    is FreddyTranslateLangUseCaseResult.Error -> {
                        logRemarkEvent(
                            FreddyTranslateEvents.errorEventName(
                                freddyTranslationResult.response.exception
                            )
                        )
                        val response = freddyTranslationResult.response
                        response.refId to TranslateState.Error(response.exception)
                    }
                }
                val (approvalId, remarkIndex) = parseRemarkKey(refId)
                (approvalMap[approvalId] as? ModuleApprovalItemViewModel)?.let { item ->
                    val remarkViewModel = item.remarkViewModels[remarkIndex]
                    val remarkData = remarkViewModel.freddyTranslationData
                    remarkViewModel.freddyTranslationData =
                        remarkData?.copy(translateUiState = newState)
                }
                // The approval id is added even when it is no longer in approvalMap, so the view
                // is still asked to redraw it.
                add(approvalId)
            }
        }

        if (approvalIdListToUpdate.isNotEmpty()) {
            view?.updateApprovalItems(approvalIdListToUpdate.toList())
        }
    }

    /**
     * Walks every remark, rebuilds its key and checks it against the failed batch; only remarks
     * still in translate Loading change, so remarks that already have a result keep it.
     */
    private fun markTranslationFailures(
        remarkTexts: List<FreddyTranslateLangText>,
        exception: Exception
    ) {
        val approvalListToUpdate = buildSet {
            approvalMap.values.forEach { item ->
                if (item is ModuleApprovalItemViewModel) {
                    item.remarkViewModels.forEachIndexed { index, remarkViewModel ->
                        val remarkKey = buildRemarkKey(item.id, index)
                        // Example: for a batch with refIds "a1-0" and "a1-2", only remarks 0 and 2
                        // of approval a1 match.
                        val isTranslateFailed = remarkTexts.any { it.refId == remarkKey }

                        val isUILoading =
                            remarkViewModel.freddyTranslationData?.translateUiState == TranslateState.Loading

                        if (isTranslateFailed && isUILoading) {
                            // One error event is logged per affected remark, each with the batch's
                            // exception.
                            logRemarkEvent(FreddyTranslateEvents.errorEventName(exception))
                            // The stored error is a new generic exception, not the one returned by
                            // the use case.
                            remarkViewModel.freddyTranslationData =
                                remarkViewModel.freddyTranslationData?.copy(
                                    translateUiState = TranslateState.Error(Exception("Freddy Translate Failed"))
                                )

                            add(item.id)
                        }
                    }
                }
            }
        }

        if (approvalListToUpdate.isNotEmpty()) {
            view?.updateApprovalItems(approvalListToUpdate.toList())
        }
    }

    /**
     * Splits on '-' and reads the first two parts as approval id and index: "42-3" gives ("42",
     * 3).
     */
    private fun parseRemarkKey(key: String): Pair<String, Int> {
        val parts = key.split("-")
        return Pair(parts[0], parts[1].toInt())
    }

    /**
     * One pass over every remark that sorts it into detection or translation work and records the
     * Loading states before any request goes out, so the result and failure handlers find them. A
     * non-null argument first replaces each remark's requested state with the global mode.
     */
    private fun refreshRemarkStates(globallySelectedRequestedContentState: ContentMode? = null) {
        val detectLangEntities = mutableListOf<FreddyDetectLangEntity>()
        val freddyTranslateLangTextList = mutableListOf<FreddyTranslateLangText>()
        val approvalIdListToUpdate = buildSet {
            approvalMap.values.forEach { item ->
                if (item is ModuleApprovalItemViewModel) {
                    item.remarkViewModels.forEachIndexed { index, remarkViewModel ->
                        var updatedData = remarkViewModel.freddyTranslationData

                        // Remarks without translation data are never changed or redrawn.
                        if (updatedData != null) {
                            if (globallySelectedRequestedContentState != null) {
                                updatedData =
                                    updatedData.copy(requestedContentState = globallySelectedRequestedContentState)
                            }
                            // A remark queued for detection is not translated in this pass even
                            // when translation is requested; detectLanguageSuspend starts that
                            // translation once the language is known.
                            if (remarkViewModel.remarkActionMessage.isNotNullAndNotEmpty()
                                && updatedData.isLangDiffUnavailable
                            ) {
                                // Language of the remark is not known yet: detect it first
                                val detectLangEntity = buildDetectLangEntity(
                                    approvalId = item.id,
                                    index = index,
                                    message = remarkViewModel.remarkActionMessage ?: ""
                                )
                                detectLangEntities.add(detectLangEntity)
                                updatedData = updatedData.copy(
                                    detectedLangDiffFromUserLangUiState = TranslateState.Loading
                                )
                            } else if (updatedData.isTranslatedContentRequested && updatedData.isTranslateAvailable) {
                                // Translated content is requested and available: translate the remark
                                val freddyTranslateLangParam = FreddyTranslateLangText(
                                    refId = buildRemarkKey(item.id, index),
                                    text = remarkViewModel.remarkActionMessage ?: "",
                                    skipCharacterLimitExceededValidation = false
                                )
                                freddyTranslateLangTextList.add(element = freddyTranslateLangParam)
                                updatedData = updatedData.copy(
                                    translateUiState = TranslateState.Loading
                                )
                            }
                        }

                        // Copies are compared by value, so a remark whose data ends up equal to
                        // before causes no redraw.
                        if (remarkViewModel.freddyTranslationData != updatedData) {
                            remarkViewModel.freddyTranslationData = updatedData
                            add(item.id)
                        }
                    }
                }
            }
        }

        if (approvalIdListToUpdate.isNotEmpty()) {
            view?.updateApprovalItems(approvalIdListToUpdate.toList())
        }

        // Detection and translation go out as two separate batched requests, after the redraw has
        // shown their Loading states.
        translateDetectedRemarks(detectLangEntities)

        translateRemarkTexts(freddyTranslateLangTextList)
    }

    private fun logRemarkEvent(message: String) {
        // Every event carries the same properties from FreddyTranslateEvents for the approval
        // remark context.
        analytics.logEventWithProperties(message, FreddyTranslateEvents.eventProperties("approval remark"))
    }
}
