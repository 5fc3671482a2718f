/*
 * Backs the add/edit ticket summary screen by turning screen events into state changes, into
 * navigation to the Freddy summary screen, or into a save through SaveTicketSummaryUseCase. State
 * lives in the base class's uiState flow. It is read through currentUiState and replaced whole by
 * updateState with modified copies. args.mode sets the initial state and can trigger an automatic
 * jump to the Freddy screen shortly after creation. Saving trims the body, shows progress around
 * the use case call, and on success navigates up, recording a screen name only in Automatic mode.
 */
package app.ticket.summary

import app.analytics2.AnalyticsTracker
import androidx.lifecycle.viewModelScope
import ticket.summary.AddEditSummaryArgs
import ticket.summary.AddEditSummaryArgs.Mode
import base.BaseViewModel
import talnero.freddy.summary.AddEditSummaryEvent
import talnero.freddy.summary.AddEditSummaryNavigation
import talnero.freddy.summary.AddEditSummaryUIState
import talnero.features.ticket.domain.usecase.summary.SaveTicketSummaryUseCase
import talnero.libraries.core.domain.model.FSResult
import summary.args.GenerateSummaryArgs
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import app.content.UserMessage
import resources.StringResources
import errors.getErrorMessage
import text.isBlankContent

class TicketSummaryViewModel(
    private val args: AddEditSummaryArgs,
    private val saveTicketSummaryUseCase: SaveTicketSummaryUseCase,
    private val analytics: AnalyticsTracker
) : BaseViewModel<AddEditSummaryUIState, AddEditSummaryEvent, AddEditSummaryNavigation>() {

    init {
        // Runs during construction, so an Edit request in REGENERATE or EXPAND state navigates
        // without any user event.
        scheduleAutoAction()
    }

    companion object {}

    override fun getInitialState(): AddEditSummaryUIState = buildInitialState()

    /**
     * Each event maps to one handler: RegenerateEvent is the one that saves, SaveEvent only opens
     * the Freddy screen, CancelEvent clears the error message and DismissEvent leaves the screen.
     */
    override fun onEvent(event: AddEditSummaryEvent) = when (event) {
        is AddEditSummaryEvent.BodyContentChanged -> updateSummaryText(event)
        AddEditSummaryEvent.SaveEvent -> selectSummaryAction()
        AddEditSummaryEvent.RegenerateEvent -> submitSummary()
        AddEditSummaryEvent.CancelEvent -> clearSaveError()
        AddEditSummaryEvent.DismissEvent -> handleCancel()
        is AddEditSummaryEvent.InsertContentBodyGeneratedByFreddy -> {
            // Marks the body as Freddy-written; later typing keeps this flag because
            // updateSummaryText copies the state without resetting it, so the save analytics still
            // report Freddy.
            updateState(
                currentUiState.copy(
                    body = event.summary,
                    isFreddyGeneratedBody = true
                )
            )
        }
    }

    // Opens the Freddy screen on its own when editing was started with a regenerate or expand request.
    private fun scheduleAutoAction() {
        viewModelScope.launch {
            // The coroutine runs in viewModelScope, so if the ViewModel is cleared within these
            // 500 ms the navigation never happens.
            delay(500L)

            if (args.mode is Mode.Edit) {
                // The cast is sound because the check above already matched Mode.Edit; DEFAULT
                // opens nothing.
                when ((args.mode as Mode.Edit).state) {
                    Mode.Edit.EditState.DEFAULT -> Unit
                    Mode.Edit.EditState.REGENERATE -> {
                        navigateToSummary(
                            GenerateSummaryArgs.SummaryState.REGENERATE
                        )
                    }
                    Mode.Edit.EditState.EXPAND -> {
                        navigateToSummary(
                            GenerateSummaryArgs.SummaryState.EXPAND
                        )
                    }
                }
            }
        }
    }

    /**
     * A blank body opens the Freddy screen as an action chooser, and any text opens it in
     * REGENERATE state; for example, body "Printer down" gives REGENERATE.
     */
    private fun selectSummaryAction() = if (isBlankContent(currentUiState.body)) {
        navigateToSummary(GenerateSummaryArgs.SummaryState.ACTION_CHOOSER)
    } else {
        navigateToSummary(GenerateSummaryArgs.SummaryState.REGENERATE)
    }

    private fun handleSaveSuccess() {
        // A screen name is recorded only for new summaries; saves in Edit mode navigate up without
        // analytics.
        if (args.mode is Mode.Automatic) {
            if (currentUiState.isFreddyGeneratedBody) {
                analytics.setScreenName("Ticket details- Added using Freddy- Ticket summary")
            } else {
                analytics.setScreenName("Ticket details- Added manually- Ticket summary")
            }
        }
        navigate(AddEditSummaryNavigation.NavigateUp)
    }

    private fun showSaveError(exception: Exception) = updateState(
        currentUiState.copy(userMessage = UserMessage(getErrorMessage(exception)))
    )

    private fun updateState(newState: AddEditSummaryUIState) {
        // Replaces the whole state; callers build newState by copying currentUiState, so fields
        // they don't set carry over unchanged.
        uiState.update { newState }
    }

    private fun setSaving(isSaving: Boolean) = updateState(
        currentUiState.copy(isShowProgress = isSaving)
    )

    private val currentUiState: AddEditSummaryUIState
        get() = uiState.value

    /**
     * Automatic starts with an empty body and add wording, while Edit preloads the existing
     * summary with edit wording.
     */
    private fun buildInitialState() = when (val mode = args.mode) {
        Mode.Automatic -> AddEditSummaryUIState(
            title = StringResources.addSummaryTitle,
            body = "",
            submitText = StringResources.addSummaryButton
        )
        is Mode.Edit -> AddEditSummaryUIState(
            title = StringResources.editSummaryTitle,
            body = mode.summary,
            submitText = StringResources.editSummaryButton
        )
    }

    /**
     * A blank body navigates back, and any text closes the screen instead.
     */
    private fun handleCancel() = navigate(
        if (isBlankContent(currentUiState.body)) AddEditSummaryNavigation.NavigateBack else AddEditSummaryNavigation.Close
    )

    private fun updateSummaryText(event: AddEditSummaryEvent.BodyContentChanged) = updateState(
        currentUiState.copy(body = event.content)
    )

    private fun clearSaveError() = updateState(
        currentUiState.copy(userMessage = null)
    )

    private fun navigateToSummary(summaryState: GenerateSummaryArgs.SummaryState) = navigate(
        AddEditSummaryNavigation.NavigateToFreddyScreen(
            GenerateSummaryArgs(
                ticketId = args.ticketId,
                state = summaryState
            )
        )
    )

    private fun submitSummary() {
        // Because of the trim, "  hi  " is saved as "hi", and a body of only whitespace returns
        // below with no save and no progress shown.
        val summary = currentUiState.body.trim()

        if (summary.isEmpty()) return

        viewModelScope.launch {
            setSaving(isSaving = true)

            val param = SaveTicketSummaryUseCase.Param(
                ticketId = args.ticketId,
                summary = summary
            )

            // On Error, the exception's message is shown to the user and the body stays as typed,
            // so the user can send it again.
            when (val result = saveTicketSummaryUseCase(param)) {
                is FSResult.Success -> handleSaveSuccess()
                is FSResult.Error -> showSaveError(result.exception)
            }

            // Runs after either branch, so progress also hides after a failure; after a success it
            // runs once NavigateUp has already been requested.
            setSaving(isSaving = false)
        }
    }
}
