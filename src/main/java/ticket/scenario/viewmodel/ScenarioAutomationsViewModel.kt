/*
 * Drives a screen that lists scenario automations for a ticket, lets the user pick one and runs
 * it. Construction starts a fetch: a failure sets an Error state holding the exception text, and
 * success maps the automations into a Data state. Every later change (selection, progress flag,
 * user message) goes through getCurrentState, which only yields content while the state is Data,
 * so these changes do nothing during Loading or Error. Running the scenario either emits a one-off
 * finish event or keeps the list and sets a user message.
 */
package ticket.scenario.viewmodel

import androidx.lifecycle.viewModelScope
import errorutil.toStringValue
import errorutil.toUserMessage
import talnero.features.ticket.data.model.CyraTia
import talnero.features.ticket.domain.usecase.ExecuteScenarioAutomationsUseCase
import talnero.features.ticket.domain.usecase.GetScenarioAutomationsUseCase
import talnero.libraries.core.domain.model.FSResult
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import cyratia.CyraTiaAction
import cyratia.CyraTiaContentUiModel
import cyratia.ScenarioEvent
import cyratia.TicketCyraTiaArgs
import scenariomapper.CyraTiaMapper
import app.analytics2.AnalyticsTracker
import app.content.TranslateState
import base.BaseViewModel

class ScenarioAutomationsViewModel(
    private val args: TicketCyraTiaArgs,
    private val getScenarioAutomationsUseCase: GetScenarioAutomationsUseCase,
    private val executeScenarioAutomationsUseCase: ExecuteScenarioAutomationsUseCase,
    private val mapper: CyraTiaMapper,
    private val analytics: AnalyticsTracker
) : BaseViewModel<TranslateState<CyraTiaContentUiModel>, Nothing, ScenarioEvent>() {
    /**
     * The fetch starts as soon as the view model is built, and the screen shows Loading from
     * initialState until it completes.
     */
    init {
        fetchScenarios()
    }

    override fun initialState(): TranslateState<CyraTiaContentUiModel> = TranslateState.Loading

    fun onEvent(event: CyraTiaAction) {
        when (event) {
            is CyraTiaAction.OnSelectItem -> updateSelectedScenario(event)
            // Reset changes no state here; it only asks the screen to show a confirm dialog.
            CyraTiaAction.ResetAction -> {
                showConfirmDialog()
            }

            // Refresh runs the selected scenario; it does not reload the list.
            CyraTiaAction.RefreshAction -> {
                executeSelectedScenario()
            }

            CyraTiaAction.DismissAction -> clearUserMessage()
        }
    }

    private fun showConfirmDialog() {
        emitEvent(ScenarioEvent.ShowConfirmDialog)
    }

    /**
     * Keeps the list and sets only userMessage; outside Data the copy is null and emitState drops
     * it.
     */
    private fun showError(exception: Exception) {
        emitState(
            getCurrentState()?.copy(userMessage = exception.toUserMessage())
        )
    }

    private fun onExecuteSuccess() {
        analytics.setScreenName("Ticket scenario successful")
        emitEvent(ScenarioEvent.FinishWithSuccess)
    }

    /**
     * Replaces any current state, Data included, after which getCurrentState returns null and the
     * other actions do nothing.
     */
    private fun emitErrorState(exception: Exception) {
        mutableUiState.update { TranslateState.Error(exception.toStringValue()) }
    }

    private suspend fun loadScenarios(automations: List<CyraTia>) {
        val workspaceId = args.workspaceID

        // When args.workspaceID is set, automations from other workspaces are dropped. The
        // selection goes to the first automation that is kept. An empty result still emits a
        // Success state with an empty list.
        val firstKeptIndex = automations.indexOfFirst {
            workspaceId == null || it.workspaceId == workspaceId
        }
        // Example: with workspaceID 7 and automations in workspaces 3, 7, 7, firstKeptIndex is 1,
        // so the first item is dropped, the second is selected and the third is not.
        val scenarioAutomations = automations.mapIndexedNotNull { index, automation ->
            when {
                workspaceId != null && automation.workspaceId != workspaceId -> null
                else -> mapper(
                    CyraTiaMapper.Input(
                        cyraTia = automation,
                        isSelected = index == firstKeptIndex
                    )
                )
            }
        }

        emitState(CyraTiaContentUiModel(scenarioAutomations = scenarioAutomations))

        analytics.setScreenName("Ticket scenarios loaded")
    }

    /**
     * Selection is single: the tapped id becomes selected and every other item is deselected,
     * while items whose flag stays the same are reused as the same instances.
     */
    private fun updateSelectedScenario(event: CyraTiaAction.OnSelectItem) {
        getCurrentState()?.let { data ->
            val scenarios = data.scenarioAutomations.map { automation ->
                val currentSelection = automation.isSelected
                val nextSelection = event.selectedItem.id == automation.id
                if (currentSelection != nextSelection) {
                    automation.copy(isSelected = event.selectedItem.id == automation.id)
                } else automation
            }

            emitState(getCurrentState()?.copy(scenarioAutomations = scenarios))
        }
    }

    private fun executeSelectedScenario() {
        viewModelScope.launch {
            // Without a Data state nothing runs and no progress flag is shown.
            val state = getCurrentState() ?: return@launch
            showLoading()
            // If no item is selected, the progress flag set just before is cleared and nothing is
            // executed.
            val selectedItemId =
                state.scenarioAutomations.firstOrNull {
                    it.isSelected
                }?.id ?: run {
                    hideLoading()
                    return@launch
                }
            val result =
                executeScenarioAutomationsUseCase(
                    ExecuteScenarioAutomationsUseCase.Param(
                        ticketDisplayID = args.ticketDisplayID,
                        scenarioID = selectedItemId,
                    )
                )
            when (result) {
                is FSResult.Success -> onExecuteSuccess()
                is FSResult.Error -> showError(result.exception)
            }
            // hideLoading copies the state as it is at this point, so a userMessage set by
            // showError is kept.
            hideLoading()
        }
    }

    private fun clearUserMessage() {
        emitState(
            getCurrentState()?.copy(userMessage = null)
        )
    }

    /**
     * A null argument, which the copy helpers produce outside Data, is ignored, so those helpers
     * can never move the screen out of Loading or Error.
     */
    private fun emitState(state: CyraTiaContentUiModel?) {
        state?.let {
            emitUiState(TranslateState.Data(state))
        }
    }

    private fun emitUiState(state: TranslateState.Data<CyraTiaContentUiModel>?) {
        state?.let {
            mutableUiState.update { state }
        }
    }

    private fun showLoading() {
        emitState(
            getCurrentState()?.copy(showProgress = true)
        )
    }

    private fun getCurrentState() =
        getSuccessState()?.data

    /**
     * A safe cast, so Loading and Error give null; only the Data class is checked at runtime, not
     * its type argument.
     */
    private fun getSuccessState() =
        uiState.value as? TranslateState.Data<CyraTiaContentUiModel>

    private fun hideLoading() {
        emitState(
            getCurrentState()?.copy(showProgress = false)
        )
    }

    private fun fetchScenarios() {
        viewModelScope.launch {
            // Only Success and Error are handled, and an Error is not retried.
            when (val result = getScenarioAutomationsUseCase(Unit)) {
                is FSResult.Success -> loadScenarios(result.data)
                is FSResult.Error -> emitErrorState(result.exception)
            }
        }
    }
}
