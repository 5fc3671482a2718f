/*
 * Drives a screen that requests resolution notes for one ticket and exposes the outcome as UI
 * state. Construction starts the first request, and a regenerate click starts another with the
 * regenerate flag set. Each request first swaps in a loading state, then replaces it with an
 * ErrorState holding the note text or a ProcessingState holding a mapped error. A copy click reads
 * the notes back out of ErrorState and sends them as a one-off event.
 */
package app.resolutionnotes.di

import app.analytics2.AnalyticsTracker
import androidx.lifecycle.viewModelScope
import base.BaseViewModel
import app.content.ErrorUIModel
import app.content.StringValue
import errors.ErrorMapper
import errors.ExceptionMatcher
import talnero.features.ticket.domain.usecase.resolutionnotes.FreddyGenerateResolutionNotesUseCase
import talnero.libraries.common.base.data.datasource.remote.exception.SocketClientException
import talnero.libraries.core.domain.model.FSResult
import kotlinx.coroutines.launch
import language.FsPirateLanguage
import resources.ErrorIcon
import resources.StringResources
import resolutionnotes2.GenerateResolutionNotesArgs
import resolutionnotes2.GenerateResolutionNotesEvent
import resolutionnotes2.GenerateResolutionNotesUiEvent
import resolutionnotes2.GenerateResolutionNotesUiState

class ResolutionNotesViewModel(
    private val args: GenerateResolutionNotesArgs,
    private val freddyGenerateResolutionNotesUseCase: FreddyGenerateResolutionNotesUseCase,
    private val fsPirateLanguage: FsPirateLanguage,
    private val analytics: AnalyticsTracker
) : BaseViewModel<GenerateResolutionNotesUiState, GenerateResolutionNotesUiEvent, GenerateResolutionNotesEvent>() {

    /**
     * Runs during construction with regenerate false, so notes load without any user action.
     */
    init {
        generate(regenerate = false)
    }

    override fun initialState(): GenerateResolutionNotesUiState = loadingState()

    override fun onEvent(event: GenerateResolutionNotesUiEvent) {
        when (event) {
            // Regenerate records a screen name with analytics before requesting again; the first
            // load does not.
            GenerateResolutionNotesUiEvent.CopyClicked -> copyNotes()
            GenerateResolutionNotesUiEvent.RegenerateClicked -> {
                analytics.setScreenName("Edit modal- Regenerated resolution notes- Freddy")
                generate(regenerate = true)
            }
        }
    }

    private fun generate(regenerate: Boolean) {
        // Loading is set before the launch, so the UI shows it at once; the request is keyed by
        // the ticket display ID from args.
        showLoading()
        viewModelScope.launch {
            when (
                val result = freddyGenerateResolutionNotesUseCase(
                    FreddyGenerateResolutionNotesUseCase.Param(
                        args.ticketDisplayID,
                        regenerate
                    )
                )
            ) {
                is FSResult.Error -> applyError(result)
                is FSResult.Success -> applySuccess(result)
            }
        }
    }

    private fun applySuccess(success: FSResult.Success<String>) {
        updateContentState(GenerateResolutionNotesUiState.ErrorState(success.data))
    }

    private fun applyError(error: FSResult.Error) {
        val uiError = when {
            // Socket client failures get a fixed no-internet model with a network icon; every
            // other exception goes through ErrorMapper.
            ExceptionMatcher.matches(error.exception, SocketClientException::class.java) ->
                ErrorUIModel(ErrorIcon.NETWORK, StringValue.StringID(StringResources.NO_INTERNET), null)
            else -> ErrorMapper.map(error.exception)
        }
        // Rereads the value and retries compareAndSet until no other write lands in between, so
        // the error state replaces whatever was there.
        val stateFlow = mutableState
        do {
            val current = stateFlow.value
        } while (!stateFlow.compareAndSet(current, GenerateResolutionNotesUiState.ProcessingState(uiError)))
    }

    private fun copyNotes() {
        // Outside ErrorState, such as while loading or after an error, this copies an empty
        // string, so a copy click still sends an event.
        val notes = (currentContentState()?.notes) ?: ""
        sendEvent(GenerateResolutionNotesEvent.CopyToClipboard(notes))
    }

    private fun currentContentState(): GenerateResolutionNotesUiState.ErrorState? {
        return state.value as? GenerateResolutionNotesUiState.ErrorState
    }

    private fun updateContentState(contentState: GenerateResolutionNotesUiState.ErrorState?) {
        // A null argument leaves the state untouched.
        if (contentState != null) {
            val stateFlow = mutableState
            do {
                val current = stateFlow.value
            } while (!stateFlow.compareAndSet(current, contentState))
        }
    }

    private fun showLoading() {
        val stateFlow = mutableState
        do {
            val current = stateFlow.value
        } while (!stateFlow.compareAndSet(current, loadingState()))
    }

    private fun loadingState() =
        GenerateResolutionNotesUiState.ResolutionNotesLoading(
            StringValue.Text(fsPirateLanguage.getString(StringResources.GENERATING_NOTES)),
        )
}
