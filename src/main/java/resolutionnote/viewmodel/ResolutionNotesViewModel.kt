/*
 * Runs the resolution-note screen. It loads the ticket's agent details, maps them into
 * ResolutionNotesUiState, and adds optional language detection and translation of the note on top.
 * Control enters through init, through handleEvent for user actions, and through the injected
 * MutableStateFlow of requested content mode. Detection and translation run in translationScope,
 * which each reload cancels and rebuilds so that collections from an earlier load stop. Note-level
 * changes go through updateNoteContent, which writes only while the screen holds
 * ResolutionNotesState.ViewResolutionNotes, so late results arriving after an error or reload
 * state are dropped.
 */
package resolutionnote.viewmodel

import kotlinx.coroutines.flow.MutableStateFlow
import androidx.lifecycle.viewModelScope
import app.content.ErrorUIModel
import app.content.ContentMode
import app.content.StringValue
import app.content.TranslateState
import app.analytics2.AnalyticsTracker
import talnero.features.ticket.domain.interactor.TicketFeatureInteractor
import talnero.features.ticket.domain.model.ResolutionNotesError
import talnero.features.ticket.domain.model.getMessageStringValue
import talnero.features.ticket.domain.usecase.detail.TicketDetailsAgentUseCase
import talnero.features.ticket.domain.usecase.resolutionnotes.SetResolutionNotesUseCase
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
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import resolution.notes.ResolutionNoteData
import resolution.notes.ResolutionNotesAction
import resolution.notes.ResolutionNotesEvent
import resolution.notes.ResolutionNotesOption
import resolution.notes.ResolutionNotesState
import resolution.notes.ResolutionNotesUiState
import ticket.notes.TicketResolutionNotesArgs
import ticket.resolution.ResolutionNotesMapper
import language.FsPirateLanguage
import base.BaseViewModel
import analyticsevents.TranslationEventHelper as ContentTranslationAnalytics
import errors.ErrorMapper
import resources.ResolutionNoteIcons
import resources.ResolutionNoteStrings
import translation.TranslationStrings

/**
 * State is a ResolutionNotesUiState read and replaced through uiState, and one-off
 * ResolutionNotesEvent values go out through emit. The middle type argument is Nothing, so no
 * value of that slot can ever be produced.
 */
internal class ResolutionNotesViewModel(
    private val mainDispatcher: CoroutineDispatcher,
    private val args: TicketResolutionNotesArgs,
    private val ticketDetailsAgentUseCase: TicketDetailsAgentUseCase,
    private val setResolutionNotesUseCase: SetResolutionNotesUseCase,
    private val ticketResolutionNotesUiMapper: ResolutionNotesMapper,
    private val fsPirateLanguage: FsPirateLanguage,
    private val analytics: AnalyticsTracker,
    private val freddyDetectLangUseCase: FreddyDetectLangUseCase,
    private val freddyTranslateUseCase: FreddyTranslateLangUseCase,
    private val commonInteractor: CommonInteractor,
    private val ticketFeatureInteractor: TicketFeatureInteractor,
    private val globalTicketRequestedContentState: MutableStateFlow<ContentMode?>
) : BaseViewModel<ResolutionNotesUiState, Nothing, ResolutionNotesEvent>() {

    /**
     * Created in init and replaced by resetTranslationScope. Its SupervisorJob keeps a failed
     * detect or translate coroutine from cancelling its siblings in the same scope.
     */
    private lateinit var translationScope: CoroutineScope

    // Identifies this note in Freddy detect/translate requests and responses
    private val resolutionNoteKey: String = "fs_resolution_note_" + args.ticketId

    /**
     * initTranslationScope must run first, because loadTicketDetails calls resetTranslationScope,
     * which cancels the lateinit scope and would throw if it were unset. If the state flow's
     * current value is collected before any note is loaded, updateTranslationAndProceed returns at
     * its first check.
     */
    init {
        initTranslationScope()
        observeGlobalContentState()
        
        // With hideBrAction set, a fixed error is shown and details are never loaded, so no
        // translation check starts either.
        if (args.hideBrAction) {
            showErrorMessage()
        } else {
            loadTicketDetails()
        }
    }

    override fun initialState(): ResolutionNotesUiState = ResolutionNotesUiState()

    /**
     * translationScope is not tied to viewModelScope, so it must be cancelled here or its
     * coroutines would outlive the view model.
     */
    override fun onCleared() {
        translationScope.cancel()
        super.onCleared()
    }


    private fun initTranslationScope() {
        translationScope = CoroutineScope(SupervisorJob() + mainDispatcher)
    }
    
    /**
     * A StateFlow collection never completes, so this runs until viewModelScope is cancelled. It
     * runs in viewModelScope, not translationScope, so resetTranslationScope does not stop it.
     * Each emitted mode, including null, reruns detection or translation; null only skips storing
     * the mode.
     */
    private fun observeGlobalContentState() {
        viewModelScope.launch {
            globalTicketRequestedContentState.collect { contentState ->
                updateTranslationAndProceed(contentState)
            }
        }
    }

    /**
     * A cancelled scope cannot start new work, so after cancelling, a fresh scope with a new
     * SupervisorJob is built for the next load.
     */
    private fun resetTranslationScope() {
        translationScope.cancel()
        initTranslationScope()
    }

    /**
     * The workspace id is passed as a string, or null when absent. Running inside translationScope
     * lets a later reload cancel this check before it updates the note.
     */
    private fun launchTranslationCheck() {
        translationScope.launch {
            if (ticketFeatureInteractor.isFreddyTranslationAvailableAndEnabled(args.ticketWorkspaceId?.toString())) {
                updateTranslationAndProceed(null)
            }
        }
    }

    /**
     * Returns early when no note is loaded or the note has no freddyTranslationData. A non-null
     * mode is stored first so the checks below see the new request. Detection wins over
     * translation: while the language difference is unknown, only detection runs, and
     * checkLanguageSupport starts translation afterwards if it is still requested.
     */
    private suspend fun updateTranslationAndProceed(contentState: ContentMode?) {
        getResolutionNotesContent()?.freddyTranslationData ?: return

        if (contentState != null) {
            updateNoteContent(
                getResolutionNotesContent()?.copy(freddyTranslationData = getResolutionNotesContent()?.freddyTranslationData?.copy(requestedContentState = contentState))
            )
        }

        if (getResolutionNotesContent()?.freddyTranslationData?.isLangDiffUnavailable == true) {
            detectLanguage()
        } else if (getResolutionNotesContent()?.freddyTranslationData?.isTranslatedContentRequested == true) {
            translateNote()
        }
    }

    /**
     * Setting Loading before the request is what lets markDetectionFailed replace it later; a
     * state that is already Data is left untouched by that path.
     */
    private suspend fun detectLanguage() {
        if (getResolutionNotesContent()?.freddyTranslationData?.isLangDiffUnavailable == true) {
            updateNoteContent(
                getResolutionNotesContent()?.copy(freddyTranslationData = getResolutionNotesContent()?.freddyTranslationData?.copy(detectedLangDiffFromUserLangUiState = TranslateState.Loading))
            )

            // A single entity is sent, keyed by resolutionNoteKey, so the responses and failures
            // below can be matched back to this note by id.
            val param = FreddyDetectLangUseCaseParam(
                listOf(
                    FreddyDetectLangEntity(
                        FreddyDetectLangEntity.Type.RESOLUTION_NOTE,
                        resolutionNoteKey,
                        getResolutionNotesContent()!!.note
                    )
                )
            )

            // Two failure levels exist: an outer FSResult.Error becomes a plain Error state, while
            // an inner Error result carries the list of entities that failed.
            freddyDetectLangUseCase.invoke(param).collect { result ->
                when (result) {
                    is FSResult.Success -> {
                        when (val operationResult = result.data) {
                            is FreddyDetectLangUseCaseResult.Success -> checkLanguageSupport(operationResult.responses)
                            is FreddyDetectLangUseCaseResult.Error -> handleDetectedLanguageEntities(operationResult.failedEntities)
                        }
                    }
                    is FSResult.Error -> markDetectionFailed()
                }
            }
        }
    }

    /**
     * Only a Loading state is turned into Error, so a failure emitted after a result has been
     * recorded does not overwrite it.
     */
    private fun markDetectionFailed() {
        if (getResolutionNotesContent()?.freddyTranslationData?.detectedLangDiffFromUserLangUiState is TranslateState.Loading) {
            updateNoteContent(
                getResolutionNotesContent()?.copy(freddyTranslationData = getResolutionNotesContent()?.freddyTranslationData?.copy(detectedLangDiffFromUserLangUiState = TranslateState.Error(
                    Unit)))
            )
        }
    }

    /**
     * The note is marked failed only if its key is among the failed entities. Example: failed ids
     * containing "fs_resolution_note_7" while viewing ticket 7 give Error. When the key is absent,
     * the state stays as it was, which can still be Loading.
     */
    private fun handleDetectedLanguageEntities(failedEntities: List<FreddyDetectLangEntity>) {
        val isCurrentEntityDetected = failedEntities.none { it.id == resolutionNoteKey }
        if (isCurrentEntityDetected) return

        updateNoteContent(
            getResolutionNotesContent()?.copy(freddyTranslationData = getResolutionNotesContent()?.freddyTranslationData?.copy(detectedLangDiffFromUserLangUiState = TranslateState.Error(Unit)))
        )
    }

    /**
     * Responses for other entities are ignored; if none matches the key, the state is left
     * unchanged. The stored Data holds a Boolean answer, and translation follows only when that
     * answer is true and translated content is already requested.
     */
    private suspend fun checkLanguageSupport(responses: List<FreddyDetectLangEntityResponse>) {
        val response = responses.firstOrNull { it.entity.id == resolutionNoteKey } ?: return

        val isLangSupportedAndIsDifferentFromUserLang = commonInteractor.isGivenLanguageSupportedAndIsDifferentFromUserLanguage(response.detectedLanguage)

        updateNoteContent(
            getResolutionNotesContent()?.copy(freddyTranslationData = getResolutionNotesContent()?.freddyTranslationData?.copy(detectedLangDiffFromUserLangUiState = TranslateState.Data(isLangSupportedAndIsDifferentFromUserLang)))
        )

        if (isLangSupportedAndIsDifferentFromUserLang && getResolutionNotesContent()?.freddyTranslationData?.isTranslatedContentRequested == true) {
            translateNote()
        }
    }

    /**
     * Runs only when isTranslateAvailable is true; otherwise the call does nothing and
     * translateUiState keeps its value.
     */
    private suspend fun translateNote() {
        if (getResolutionNotesContent()?.freddyTranslationData?.isTranslateAvailable == true) {
            updateNoteContent(
                getResolutionNotesContent()?.copy(freddyTranslationData = getResolutionNotesContent()?.freddyTranslationData?.copy(translateUiState = TranslateState.Loading))
            )

            // refId is resolutionNoteKey, which handleTranslateResult compares with the response
            // refId to accept the result.
            val entity = FreddyTranslateLangText(
                resolutionNoteKey,
                getResolutionNotesContent()!!.note,
                true
            )

            val param = FreddyTranslateLangUseCaseParam(listOf(entity))

            // Each emission is turned into new note data and written. On success only the first
            // result is read; a transport error logs the error analytics event and stores Error
            // with the exception.
            freddyTranslateUseCase(param).collect { result ->
                val updatedData = when (result) {
                    is FSResult.Success -> handleTranslateResult(result.data.first(), entity.refId)
                    is FSResult.Error -> {
                        analytics.logEventWithParams(
                            ContentTranslationAnalytics.errorEventName(result.exception),
                            ContentTranslationAnalytics.eventParams("resolution note")
                        )
                        getResolutionNotesContent()?.copy(freddyTranslationData = getResolutionNotesContent()?.freddyTranslationData?.copy(translateUiState = TranslateState.Error(result.exception)))
                    }
                }

                // updateNoteContent drops null, so if no note is loaded when the result arrives,
                // nothing changes.
                updateNoteContent(updatedData)
            }
        }
    }

    /**
     * When the response refId does not match the request, or the result is neither Success nor
     * Error, the current note is returned unchanged, so the following write is a no-op in content.
     * Analytics events are logged only for a matching refId.
     */
    private fun handleTranslateResult(operationResult: FreddyTranslateLangUseCaseResult, requestId: String): ResolutionNoteData? {
        return when (operationResult) {
            is FreddyTranslateLangUseCaseResult.Success -> {
                if (requestId == operationResult.response.refId) {
                    analytics.logEventWithParams(
                        "Content Item - Success - Translation Completed",
                        ContentTranslationAnalytics.eventParams("resolution note")
                    )
                    getResolutionNotesContent()?.copy(
                        freddyTranslationData = getResolutionNotesContent()?.freddyTranslationData?.copy(
                            translateUiState = TranslateState.Data(operationResult.response.translatedText)
                        )
                    )
                } else {
                    getResolutionNotesContent() 
                }
            }
            is FreddyTranslateLangUseCaseResult.Error -> {
                if (requestId == operationResult.response.refId) {
                    analytics.logEventWithParams(
                        ContentTranslationAnalytics.errorEventName(operationResult.response.exception), 
                        ContentTranslationAnalytics.eventParams("resolution note")
                    )
                    getResolutionNotesContent()?.copy(
                        freddyTranslationData = getResolutionNotesContent()?.freddyTranslationData?.copy(
                            translateUiState = TranslateState.Error(operationResult.response.exception)
                        )
                    )
                } else {
                    getResolutionNotesContent()
                }
            }
            else -> getResolutionNotesContent()
        }
    }


    /**
     * The reset comes first, so detection or translation from the previous load is cancelled
     * before new content replaces it. On error, a new ResolutionNotesUiState is built with only
     * content set, so every other field takes its constructor default.
     */
    private fun loadTicketDetails() {
        viewModelScope.launch {
            resetTranslationScope()
            when (val result = ticketDetailsAgentUseCase.invoke(args.ticketId)) {
                is FSResult.Success -> {
                    // updateContentState drops a null mapping. launchTranslationCheck then finds
                    // no note and does nothing further.
                    updateContentState(
                        ticketResolutionNotesUiMapper.invoke(
                            ResolutionNotesMapper.Input(
                                ticketDetailsAgent = result.data,
                                disabledBR = args.disabledBRAction
                            )
                        )
                    )
                    launchTranslationCheck()
                }
                is FSResult.Error -> {
                    setScreenState(
                        ResolutionNotesUiState(
                            content = TranslateState.Error(
                                ErrorMapper.toErrorUiModel(result.exception)
                            )
                        )
                    )
                }
            }
        }
    }

    /**
     * Action names and handlers do not pair by name: OnCancelClicked opens the options menu,
     * OnSaveClicked opens the editor, and OnAddNoteClicked toggles translation.
     */
    fun handleEvent(event: ResolutionNotesAction) {
        when (event) {
            ResolutionNotesAction.OnCancelClicked -> onOverflowClicked()
            ResolutionNotesAction.OnSaveClicked -> onAddNoteClicked()
            is ResolutionNotesAction.OnOptionClicked -> onOptionClick(event.optionId)
            ResolutionNotesAction.OnRetryClicked -> onRetryClicked()
            is ResolutionNotesAction.OnDeleteClicked -> onDeleteClicked()
            ResolutionNotesAction.OnAddNoteClicked -> onTranslateClicked()
        }
    }

    private fun onDeleteClicked() {
        deleteResolutionNotes()
    }

    /**
     * Deletion saves null as the note for this ticket. The progress flag is set before the call
     * and cleared in both branches.
     */
    private fun deleteResolutionNotes() {
        setLoading(true)
        viewModelScope.launch {
            when (val result = setResolutionNotesUseCase(
                SetResolutionNotesUseCase.Param(
                    args.ticketId,
                    null
                )
            )) {
                is FSResult.Error -> {
                    setLoading(false)
                    // A ResolutionNotesError supplies its own message; any other exception falls
                    // back to the generic mapped message.
                    emit(
                        ResolutionNotesEvent.ShowSnackBar(
                            (result.exception as? ResolutionNotesError)?.getMessageStringValue()
                                ?: ErrorMapper.toMessageStringValue(result.exception)
                        )
                    )
                }

                is FSResult.Success -> {
                    setLoading(false)
                    // Reloading shows the ticket as it is after deletion and restarts the
                    // translation check for the new content.
                    loadTicketDetails()
                    analytics.setScreenName("Resolution tab- Deleted resolution notes")
                }
            }
        }
    }

    /**
     * The screen name is logged only while notes are shown, but the reload happens in every case.
     */
    private fun onRetryClicked() {
        if (getCurrentContentState() is ResolutionNotesState.ViewResolutionNotes) {
            analytics.setScreenName("Resolution tab- Edited resolution notes")
        }
        loadTicketDetails()
    }

    private fun onOverflowClicked() {
        val options = buildActionList()
        emit(ResolutionNotesEvent.ShowOptionsMenuScreen(options))
    }

    /**
     * Save is always listed first. Dismiss is added only when mandateBrAction is false; for
     * example, mandateBrAction true yields just [Save].
     */
    private fun buildActionList() = buildList {
        add(ResolutionNotesOption.Save)
        if (!args.mandateBrAction) {
            add(ResolutionNotesOption.Dismiss)
        }
    }


    private fun onAddNoteClicked() {
        navigateToEditor()
    }

    private fun onTranslateClicked() {
        toggleTranslation()
    }

    /**
     * Without translation data it returns before logging anything. The toggle event name comes
     * from the mode before the toggle. When the character limit is exceeded, only a snackbar and a
     * screen name are produced and the requested mode is not changed.
     */
    private fun toggleTranslation() {
        val translationData = getResolutionNotesContent()?.freddyTranslationData ?: return
        val analyticsEvent = ContentTranslationAnalytics.toggleEventName(translationData.requestedContentState.isOriginalContent())

        analytics.logEventWithParams(analyticsEvent, ContentTranslationAnalytics.eventParams("resolution note"))

        when {
            getResolutionNotesContent()?.freddyTranslationData?.isCharacterLimitExceeded == true -> {
                handleCharacterLimitExceededError()
            }
            else -> {
                // The toggled state is computed from translationData captured before any update.
                // The check below reads the state after the toggle.
                val toggledContentState = translationData.toggleRequestedContentState()

                // The reversion event is logged only when the toggle switches back to the original
                // content.
                if (toggledContentState.isOriginalContent()) {
                    analytics.logEventWithParams(
                        "Content Item - Success - Reversion Completed",
                        ContentTranslationAnalytics.eventParams("resolution note")
                    )
                }

                updateRequestedContentState(toggledContentState)
            }
        }
    }

    private fun handleCharacterLimitExceededError() {
        emit(ResolutionNotesEvent.ShowSnackBar(StringValue.StringID(TranslationStrings.MAX_LIMIT_FAILURE)))
        analytics.setScreenName("Content Item - Error - Translation Max Limit Failure")
    }

    /**
     * Launched in translationScope so a reload cancels a pending detection or translation started
     * by the toggle.
     */
    private fun updateRequestedContentState(contentState: ContentMode) {
        translationScope.launch {
            updateTranslationAndProceed(contentState)
        }
    }

    /**
     * Returns null whenever content is not a Data state, for example while an Error state is
     * shown.
     */
    private fun getCurrentContentState(): ResolutionNotesState? {
        return (getScreenState().content as? TranslateState.Data<*>)?.data as ResolutionNotesState?
    }

    private fun setScreenState(updatedScreen: ResolutionNotesUiState) {
        uiState.value = updatedScreen
    }

    private fun getScreenState(): ResolutionNotesUiState {
        return uiState.value
    }

    /**
     * Writes only when noteData is non-null and the screen currently shows ViewResolutionNotes.
     * Because updateContentState builds a new ResolutionNotesUiState with only content set, the
     * progress flag from setLoading is not carried over.
     */
    private fun updateNoteContent(noteData: ResolutionNoteData?) {
        val currentContent = getCurrentContentState()
        if (noteData != null && currentContent is ResolutionNotesState.ViewResolutionNotes) {
            updateContentState(currentContent.copy(resolutionNoteData = noteData))
        }
    }

    private fun updateContentState(content: ResolutionNotesState?) {
        content?.let {
            setScreenState(
                ResolutionNotesUiState(
                    content = TranslateState.Data(it)
                )
            )
        }
    }

    /**
     * Builds the fixed error from ResolutionNoteIcons.ERROR and the text that fsPirateLanguage
     * returns for ResolutionNoteStrings.ERROR_MESSAGE.
     */
    private fun showErrorMessage() {
        setScreenState(
            ResolutionNotesUiState(
                content = TranslateState.Error(
                    ErrorUIModel(
                        ResolutionNoteIcons.ERROR,
                        StringValue.Text(fsPirateLanguage.getContent(ResolutionNoteStrings.ERROR_MESSAGE)),
                        null,
                        false
                    )
                )
            )
        )
    }

    /**
     * Null unless the screen shows ViewResolutionNotes. Most translation helpers depend on this to
     * skip work when no note is loaded.
     */
    private fun getResolutionNotesContent(): ResolutionNoteData? =
        (getCurrentContentState() as? ResolutionNotesState.ViewResolutionNotes)?.resolutionNoteData

    /**
     * copy keeps the current content, so only the progress flag changes.
     */
    private fun setLoading(loading: Boolean) {
        setScreenState(getScreenState().copy(isShowProgress = loading))
    }

    /**
     * The current note text is passed along, or null when notes are not being shown.
     */
    private fun navigateToEditor() {
        emit(
            ResolutionNotesEvent.NavigateToEditResolutionNotesScreen(
                args.ticketId,
                args.ticketWorkspaceId,
                (getCurrentContentState() as? ResolutionNotesState.ViewResolutionNotes)?.resolutionNoteData?.note
            )
        )
    }

    /**
     * Ids other than Save and Dismiss are ignored.
     */
    private fun onOptionClick(actionId: String) {
        when (actionId) {
            ResolutionNotesOption.Save.id -> navigateToEditor()
            ResolutionNotesOption.Dismiss.id -> emitDismissEvent()
        }
    }

    private fun emitDismissEvent() {
        emit(ResolutionNotesEvent.NavigateBack)
    }

}
