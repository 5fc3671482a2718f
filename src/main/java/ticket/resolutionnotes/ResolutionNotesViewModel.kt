/*
 * Holds the editable notes text for a ticket and saves it through SetResolutionNotesUseCase. The
 * initial state picks add or edit wording from whether the incoming args carry blank notes, and
 * asks the privilege interactor once whether Freddy generation is offered. UI events arrive
 * through onEvent, which changes state, submits, or sends one-off events through actions or
 * sendEvent. A submit raises the progress flag around the use case call, then either records
 * analytics and emits the saved text or stores a user message for the error.
 */
package ticket.resolutionnotes

import androidx.lifecycle.viewModelScope
import app.analytics2.AnalyticsTracker
import app.content.UserMessage
import base.BaseViewModel
import errors.getErrorMessage
import common.hasContent
import talnero.features.ticket.domain.model.ResolutionNotesError
import talnero.features.ticket.domain.model.getMessageStringValue
import talnero.features.ticket.domain.usecase.resolutionnotes.SetResolutionNotesUseCase
import talnero.libraries.core.domain.model.FSResult
import talnero.libraries.user.domain.interactor.UserPrivilegeInteractor
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import language.FsPirateLanguage
import resolutionnotes3.EditResolutionNotesUiState
import resolutionnotes3.FreddyEvent
import resolutionnotes3.ResolutionNoteEvent
import resources.StringResources
import ticket.resolution2.TicketEditResolutionNotesArgs
import ticket.resolution2.isResolutionNotesBlank

class ResolutionNotesViewModel(
    private val args: TicketEditResolutionNotesArgs,
    private val setResolutionNotesUseCase: SetResolutionNotesUseCase,
    private val userPrivilegeInteractor: UserPrivilegeInteractor,
    private val fsPirateLanguage: FsPirateLanguage,
    private val analytics: AnalyticsTracker
) : BaseViewModel<EditResolutionNotesUiState, Nothing, ResolutionNoteEvent>() {

    /**
     * Title, submit label and body all come from args alone; a null resolutionNotes becomes an
     * empty body through orEmpty.
     */
    override fun createInitialState(): EditResolutionNotesUiState {
        // Computed once, so the title and the submit text always agree on add versus edit.
        val isResolutionNotesBlank = args.isResolutionNotesBlank()

        return EditResolutionNotesUiState(
            title = if (isResolutionNotesBlank) StringResources.ADD_TITLE else StringResources.EDIT_TITLE,
            body = args.resolutionNotes.orEmpty(),
            submitText = if (isResolutionNotesBlank) StringResources.ADD_SUBMIT else StringResources.EDIT_SUBMIT,
            isFreddyEnabled = isFreddyAvailable()
        )
    }

    /**
     * FreddyClosed only clears the pending user message, and FreddyRetried resubmits whatever body
     * is currently in state rather than anything carried by the event.
     */
    fun onEvent(event: FreddyEvent) {
        when (event) {
            is FreddyEvent.OnBodyContentChanged -> setNotes(event.content)
            FreddyEvent.FreddyClosed -> setState(state.value.copy(userMessage = null))
            FreddyEvent.FreddyDismissed -> {
                openFreddy()
            }

            FreddyEvent.FreddyRequested -> {
                handleBack()
            }

            is FreddyEvent.FreddyRetried -> {
                submitResolutionNotes(state.value.body)
            }

            is FreddyEvent.InsertFreddyGeneratedContent -> {
                // Replaces the body outright and marks it as generated, and sendNotes later reads
                // that flag to label analytics; a later typed edit through setNotes leaves the
                // flag as it is.
                this.setState(
                    state.value.copy(
                        body = event.content,
                        isFreddyGeneratedBody = true
                    )
                )
            }
        }
    }

    private fun openFreddy() {
        viewModelScope.launch {
            // With no conversations, a popup carrying the localized message is sent instead of
            // ResolutionNoteSaved.
            if (args.isConversationsEmpty) {
                actions.send(
                    ResolutionNoteEvent.ShowNoConversationPopup(
                        fsPirateLanguage.getString(
                            StringResources.NO_CONVERSATION_MESSAGE
                        )
                    )
                )
            }
            else {
                actions.send(ResolutionNoteEvent.ResolutionNoteSaved)
            }
        }
    }

    private fun submitResolutionNotes(notes: String) {
        // Blank or whitespace-only notes return before the progress flag is set, so no request is
        // made and no error is shown.
        if (notes.trim().isEmpty()) {
            return
        }

        setLoading(true)
        viewModelScope.launch {
            val result = setResolutionNotesUseCase(
                SetResolutionNotesUseCase.Param(args.ticketID, notes)
            )
            // Cleared before branching, so progress stops on both success and error.
            setLoading(false)
            when (result) {
                is FSResult.Success -> {
                    sendNotes(notes)
                }

                is FSResult.Error -> {
                    showError(result.exception)
                }
            }
        }
    }

    private fun setState(newState: EditResolutionNotesUiState) {
        state.update { newState }
    }

    private fun setLoading(isLoading: Boolean) {
        setState(state.value.copy(isShowProgress = isLoading))
    }

    private fun showError(e: Exception) {
        // A ResolutionNotesError supplies its own message; any other exception falls back to the
        // shared getErrorMessage mapping.
        val error = (e as? ResolutionNotesError)?.getMessageStringValue() ?: getErrorMessage(e)
        setState(state.value.copy(userMessage = UserMessage(error)))
    }

    private suspend fun sendNotes(notes: String) {
        // Analytics is recorded only when the screen opened without existing notes. It is labelled
        // Freddy or Manually by the generated-body flag.
        if (args.isResolutionNotesBlank()) {
            if (state.value.isFreddyGeneratedBody)
                analytics.setScreenName("Resolution tab- Added resolution notes- Freddy")
            else
                analytics.setScreenName("Resolution tab- Added resolution notes- Manually")
        }
        // The event carries the exact text that was just saved.
        actions.send(ResolutionNoteEvent.EditResolutionNotesUpdated(notes))
    }

    private fun isFreddyAvailable(): Boolean {
        // runBlocking lets createInitialState get the flag synchronously; the caller waits until
        // the suspending checks finish.
        return runBlocking {
            val workspaceId = args.ticketWorkspaceId?.toString()
            // When this check fails, the workspace check is skipped and false is returned; a null
            // ticketWorkspaceId is passed on as null.
            if (!userPrivilegeInteractor.isFreddyResolutionNotesEnabled())
                return@runBlocking false
            return@runBlocking userPrivilegeInteractor.canFreddyGenerateResolutionNotes(workspaceId)
        }
    }

    private fun handleBack() {
        // If hasContent reports text in the body, ResolutionNoteCancelled is sent; otherwise
        // ResolutionNoteDiscarded is sent.
        this.sendEvent(
            if (state.value.body.hasContent())
                ResolutionNoteEvent.ResolutionNoteCancelled
            else ResolutionNoteEvent.ResolutionNoteDiscarded
        )
    }

    private fun setNotes(notes: String) {
        this.setState(state.value.copy(body = notes))
    }
}
