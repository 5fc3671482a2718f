/*
 * Drives a ticket summary screen whose starting behaviour comes from the mode in its arguments. In
 * chooser mode it offers the user's name and a list of actions. In the other two modes it starts
 * generating a summary at once. Generation runs the use case in viewModelScope and emits a loading
 * state, then either a Generated or a Failed state. Events from onEvent become new generation
 * requests, or a one-shot effect that carries the generated text. State lives in the base class's
 * stateFlow, seeded through getUiState, and each emitState replaces it whole.
 */
package ticket.summary2

import language.FsPirateLanguage
import base.BaseViewModel
import app.analytics2.AnalyticsTracker
import talnero.features.ticket.domain.usecase.summary.FreddyGenerateTicketSummaryUseCase
import talnero.libraries.core.domain.model.FSResult
import talnero.libraries.user.domain.interactor.AuthenticatedUserInteractor
import app.content.StringValue
import app.content.TabItem
import resources.StringResources
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import androidx.lifecycle.viewModelScope
import option.selection.FilterSelectionAction
import option.selection.SummaryActionId
import option.selection.SummaryEffect
import option.selection.SummaryState
import summary.args.GenerateSummaryArgs
import ui.filteractions.FilterActionsProvider
import errors.ErrorMapper

class SummaryViewModel(
    private val args: GenerateSummaryArgs,
    private val authenticatedUserInteractor: AuthenticatedUserInteractor,
    private val freddyGenerateTicketSummaryUseCase: FreddyGenerateTicketSummaryUseCase,
    private val generateSummaryHelper: FilterActionsProvider,
    private val fsPirateLanguage: FsPirateLanguage,
    private val analytics: AnalyticsTracker
) : BaseViewModel<SummaryState, Nothing, SummaryEffect>() {

    /**
     * REGENERATE and EXPAND begin a request during construction, so their Loading start state is
     * followed directly by the result. ACTION_CHOOSER waits for the user to pick an action.
     */
    init {
        when (args.state) {
            GenerateSummaryArgs.SummaryState.REGENERATE -> generateSummary(true, false)
            GenerateSummaryArgs.SummaryState.EXPAND -> generateSummary(false, true)
            GenerateSummaryArgs.SummaryState.ACTION_CHOOSER -> Unit
        }
    }

    fun onEvent(event: FilterSelectionAction) {
        when (event) {
            // Dismissed is handled as an expand request, so the screen shows Loading again rather
            // than closing.
            FilterSelectionAction.Dismissed -> onExpandClicked()
            is FilterSelectionAction.OptionSelected -> onActionSelected(event.option)
            FilterSelectionAction.Confirmed -> onUseSummaryClicked()
            FilterSelectionAction.Reset -> onRegenerateClicked()
        }
    }

    /**
     * Earlier launches are not cancelled, so when calls overlap, whichever request finishes last
     * sets the final state.
     */
    private fun generateSummary(regenerate: Boolean, isExpand: Boolean) {
        viewModelScope.launch {
            emitState(createLoadingState())
            val param = FreddyGenerateTicketSummaryUseCase.Param(args.ticketId, regenerate, isExpand)
            // Errors come back as a value and are mapped through ErrorMapper, so a failed request
            // leaves the screen in Failed rather than stuck in Loading.
            when (val result = freddyGenerateTicketSummaryUseCase(param)) {
                is FSResult.Success -> emitState(SummaryState.Generated(result.data))
                is FSResult.Error   -> emitState(SummaryState.Failed(ErrorMapper.map(result.exception)))
            }
        }
    }

    private fun createLoadingState(): SummaryState =
        SummaryState.Loading(StringValue.Text(fsPirateLanguage.getString(StringResources.i_summarizer_generating_message)))

    /**
     * Only ACTION_CHOOSER needs the user's name and the action list. The other two modes begin in
     * the same Loading state that generateSummary emits.
     */
    private fun buildInitialState(): SummaryState = when (args.state) {
        GenerateSummaryArgs.SummaryState.ACTION_CHOOSER -> SummaryState.Ready(
            // Loads the current user's first name synchronously
            userName = runBlocking { authenticatedUserInteractor.getCurrentUserProperties().firstName },
            actions = generateSummaryHelper.buildActions()
        )
        GenerateSummaryArgs.SummaryState.REGENERATE,
        GenerateSummaryArgs.SummaryState.EXPAND -> createLoadingState()
    }

    /**
     * The state is rebuilt on every call, so in ACTION_CHOOSER mode each call repeats the blocking
     * user lookup.
     */
    override fun getUiState(): SummaryState = buildInitialState()
    private fun getCurrentState(): SummaryState = stateFlow.value
    /**
     * The lambda ignores the previous value, so this is a plain replacement rather than a merge.
     */
    private fun emitState(state: SummaryState) { stateFlow.update { state } }

    private fun onRegenerateClicked() {
        analytics.setScreenName("Edit modal- Regenerated ticket summary- Freddy")
        generateSummary(regenerate = true, isExpand = false)
    }

    private fun onExpandClicked() {
        analytics.setScreenName("Edit modal- Expanded ticket summary- Freddy")
        generateSummary(regenerate = false, isExpand = true)
    }

    private fun onUseSummaryClicked() {
        // Outside Generated (for example Ready, Loading or Failed), the safe cast yields null and
        // orEmpty turns it into an empty summary, which is still emitted as an effect.
        val summary = (getCurrentState() as? SummaryState.Generated)?.text.orEmpty()
        emitEffect(SummaryEffect.UseSummaryEffect(summary))
    }

    private fun onActionSelected(action: TabItem) {
        // Ids other than these two are ignored without any state change or effect.
        when (action.id) {
            SummaryActionId.REGENERATE.id -> onRegenerateClicked()
            SummaryActionId.EXPAND.id     -> onExpandClicked()
        }
    }
}
