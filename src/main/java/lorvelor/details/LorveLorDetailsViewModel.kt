/*
 * Drives the on-call details screen. On creation it fetches agent groups, offers as options only
 * those with an on-call schedule, selects the first one and fetches that group's shifts, which are
 * mapped to agent rows. All screen data sits in one TranslateState inside the base state flow. The
 * content getter reads that state back only when it is Data, and every partial update copies from
 * it, so updates are dropped while the state is Loading or Error. User actions arrive through
 * handleEvent and either reload shifts or emit one-off events: the back result, dial requests and
 * email requests.
 */
package lorvelor.details

import app.analytics2.AnalyticsTracker
import androidx.lifecycle.viewModelScope
import app.content.OptionModel
import app.content.StringValue
import app.content.TabItem
import app.content.TranslateState
import app.content.toText
import app.priority.OnCallUserRosterAgentsUiModel
import errors.ErrorMapper
import talnero.features.oncall.domain.usecase.GetOnCallRalmeFenUseCase
import talnero.libraries.common.business.data.model.Group
import talnero.libraries.common.business.domain.model.AgentsGroupsRelationModel
import talnero.libraries.common.business.domain.usecase.AgentsGroupsRelationUseCase
import talnero.libraries.core.domain.model.FSResult
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import language.FsPirateLanguage
import mapper.ShiftEventUiMapper
import oncall.LorveLorResult
import app.priority.LorveLorAction
import app.priority.LorveLorEvent
import app.priority.LorveLorUiModel
import app.priority.LorveLorUiState
import strings.DelegateShiftStrings
import base.BaseViewModel

class LorveLorDetailsViewModel(
    private val agentsGroupsRelationUseCase: AgentsGroupsRelationUseCase,
    private val getLorveLorRalmeFenUseCase: GetOnCallRalmeFenUseCase,
    private val lorveLorShiftEventUiMapper: ShiftEventUiMapper,
    private val fsPirateLanguage: FsPirateLanguage,
    private val analytics: AnalyticsTracker,
) : BaseViewModel<LorveLorUiState, Nothing, LorveLorEvent>() {

    /**
     * Runs on construction, so the groups request starts as soon as the view model is created.
     */
    init {
        analytics.setScreenName("Who's on call- View- Details")
        loadAgentGroups()
    }

    /**
     * Holds the whole groups map, including groups with no schedule, and is set by showGroups.
     * loadGroupShifts reads it, so that method must only run after the groups have loaded.
     */
    private lateinit var agentGroups: Map<Long, Group>

    private val lorveLorState: TranslateState<LorveLorUiModel>
        get() = state.value.lorveLorState

    /**
     * Null unless the state is Data. showContent ignores null, so copies built from this getter
     * change nothing while the state is Loading or Error.
     */
    private val content: LorveLorUiModel?
        get() = when (val state = lorveLorState) {
            is TranslateState.Data -> state.data
            else -> null
        }

    override fun createInitialState(): LorveLorUiState = LorveLorUiState(lorveLorState = TranslateState.Loading)

    private fun showGroups(groupsRelationModel: AgentsGroupsRelationModel) {
        agentGroups = groupsRelationModel.groupsMap

        // Only groups that have an on-call schedule can be selected
        val baseList = groupsRelationModel.groupsMap.mapNotNull { (_, group) ->
            if (group.ocsScheduleId != null) {
                OptionModel(
                    id = group.id.toString(),
                    displayName = group.name.toText(),
                )
            } else {
                null
            }
        }
        // Takes the first group in the map's iteration order. For example, groups 1 (schedule 10),
        // 2 (no schedule) and 3 (schedule 30) give options 1 and 3, and group 1 is selected.
        val selected = baseList.firstOrNull()

        showContent(
            LorveLorUiModel(
                agentGroupTitle = StringValue.Text(fsPirateLanguage.getString(DelegateShiftStrings.ON_CALL_GROUP)),
                selectedAgentGroup = selected,
                agentGroups = baseList,
                emptyMessage = StringValue.Text(fsPirateLanguage.getString(DelegateShiftStrings.NO_GROUPS)),
                isShowBlockingProgressDialog = true,
            ),
        )

        // With a selection, the progress dialog stays up until loadGroupShifts finishes. With no
        // schedulable groups, it is cleared at once and the list of options is left empty.
        if (selected != null) {
            content?.selectedAgentGroup?.let(::loadGroupShifts)
        } else {
            showContent(content?.copy(isShowBlockingProgressDialog = false))
        }
    }

    private fun showContent(content: LorveLorUiModel?) {
        if (content == null) return
        setState(TranslateState.Data(data = content))
    }

    private fun setState(dataState: TranslateState.Data<LorveLorUiModel>?) {
        if (dataState != null) {
            updateLorveLorState(dataState)
        }
    }

    private fun updateLorveLorState(lorveLorState: TranslateState<LorveLorUiModel>) {
        state.update { it.copy(lorveLorState = lorveLorState) }
    }

    private fun returnResult() {
        emitEvent(LorveLorEvent.ReturnResult(buildResult()))
    }

    private fun showError(exception: Exception) {
        updateLorveLorState(TranslateState.Error(ErrorMapper.map(exception)))
    }

    private fun loadGroupShifts(selectedGroup: TabItem) {
        viewModelScope.launch {
            // The id came from group.id.toString() in showGroups, so it parses back to the map
            // key.
            val id = selectedGroup.id.toLong()
            showContent(content?.copy(selectedAgentGroup = selectedGroup, isShowBlockingProgressDialog = true))
            // getValue throws if the key is absent from the stored map.
            val ocsScheduleId = agentGroups.getValue(id).ocsScheduleId ?: return@launch
            when (val result = getLorveLorRalmeFenUseCase(GetOnCallRalmeFenUseCase.Param(ocsScheduleId))) {
                is FSResult.Success -> {
                    // Progress is cleared before the agents are set, so the state is updated
                    // twice.
                    showContent(content?.copy(isShowBlockingProgressDialog = false))
                    updateAgents(lorveLorShiftEventUiMapper(ShiftEventUiMapper.Params(result.data)))
                }
                is FSResult.Error -> {
                    // The cleared flag is shown briefly, and then the whole state becomes Error.
                    // This drops the group list and the selection from the state.
                    showContent(content?.copy(isShowBlockingProgressDialog = false))
                    updateLorveLorState(TranslateState.Error(ErrorMapper.map(result.exception)))
                }
            }
        }
    }

    private fun updateAgents(agents: List<OnCallUserRosterAgentsUiModel>) {
        showContent(content?.copy(agents = agents))
    }

    private fun loadAgentGroups() {
        viewModelScope.launch {
            // Shows Loading until the groups request returns. Success goes to showGroups, and
            // failure becomes an Error state through ErrorMapper.
            updateLorveLorState(TranslateState.Loading)
            when (val result = agentsGroupsRelationUseCase(AgentsGroupsRelationUseCase.AgentsGroupsRelationUseCaseParams())) {
                is FSResult.Success -> showGroups(result.data)
                is FSResult.Error -> showError(result.exception)
            }
        }
    }

    /**
     * The ShowAlert message is passed on as a phone number to dial, and the ShowToast message as
     * an email address.
     */
    fun handleEvent(event: LorveLorAction) {
        when (event) {
            LorveLorAction.BackPressed -> returnResult()
            LorveLorAction.ReloadGroup -> reloadSelectedGroup()
            is LorveLorAction.SelectGroup -> loadGroupShifts(selectedGroup = event.tab)
            is LorveLorAction.ShowAlert -> dialNumber(phone = event.message)
            is LorveLorAction.ShowToast -> sendEmail(email = event.message)
        }
    }

    private fun dialNumber(phone: String) {
        emitEvent(
            LorveLorEvent.Dial(
                phoneNumber = phone,
            ),
        )
    }

    private fun sendEmail(email: String) {
        emitEvent(
            LorveLorEvent.SendEmail(
                email = email,
            ),
        )
    }

    //The selected group reload method
    private fun reloadSelectedGroup() {
        // Does nothing unless the state is Data, for example after an error.
        content?.selectedAgentGroup?.let(::loadGroupShifts)
    }

    private fun buildResult(): LorveLorResult {
        // True only while the state is Data, so the result reports false after an error or while
        // loading.
        val hasContent = lorveLorState is TranslateState.Data
        return LorveLorResult(
            hasContent,
        )
    }

}
