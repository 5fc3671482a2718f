/*
 * Drives the shift details screen: on creation it records an analytics screen name, may redirect
 * once to the shift list based on a stored coach mark flag, and loads the agent-group relation.
 * That relation feeds two paths: the group name passed into the shift detail load, and a list of
 * delegate candidates plus the delegation icon flag. Each UI change goes through setState on one
 * ShiftDetailUiState, built by copying the current value. User actions arrive in onEvent and leave
 * as ShiftDetailNavigation targets. Delegation needs both loaded content and a shift member
 * matching the roster type from the arguments.
 */
package oncall.shiftdetails

import androidx.lifecycle.viewModelScope
import app.analytics2.AnalyticsTracker
import app.content.OptionModel
import app.content.StringValue
import base.BaseViewModel
import talnero.features.oncall.data.datasource.local.OnCallLocalDataStore
import talnero.features.oncall.data.model.ShiftDetail
import talnero.features.oncall.domain.usecase.GetOnCallShiftDetailUseCase
import talnero.libraries.common.business.domain.model.AgentsGroupsRelationModel
import talnero.libraries.common.business.domain.usecase.AgentsGroupsRelationUseCase
import talnero.libraries.core.domain.model.FSResult
import talnero.libraries.user.domain.interactor.AuthenticatedUserInteractor
import talnero.libraries.user.domain.interactor.UserPrivilegeInteractor
import talnero.oncall.OnCallRosterMapper
import kotlinx.coroutines.launch
import oncall.roster.ShiftDetailContent
import oncall.roster.ShiftDetailEvent
import oncall.roster.ShiftDetailNavigation
import oncall.roster.ShiftDetailUiState
import strings.DelegateShiftStrings
import language.FsPirateLanguage
import shiftdetails.ShiftDetailResult
import shiftdetails.ShiftDetailsArgs
import java.time.ZonedDateTime

/**
 * Workspace, schedule, shift, group, roster type and shift times all come from shiftDetailsArgs,
 * which is fixed at construction.
 */
internal class ShiftDetailsViewModel(
    private val agentsGroupsRelationUseCase: AgentsGroupsRelationUseCase,
    private val shiftDetailsArgs: ShiftDetailsArgs,
    private val getOnCallShiftDetailUseCase: GetOnCallShiftDetailUseCase,
    private val shiftDetailUiMapper: OnCallRosterMapper,
    private val analytics: AnalyticsTracker,
    private val userInteractor: UserPrivilegeInteractor,
    private val authUserInteractor: AuthenticatedUserInteractor,
    private val fsPirateLanguage: FsPirateLanguage,
    private val onCallLocalDataStore: OnCallLocalDataStore
) : BaseViewModel<ShiftDetailUiState, ShiftDetailEvent, ShiftDetailNavigation>() {
    /**
     * The coach mark check and the data load each launch their own coroutine, so after init they
     * proceed independently of each other.
     */
    init {
        analytics.setScreenName("Shift details- View- Details")
        checkDelegateCoachMark()
        loadAgentsGroupsRelation()
    }

    override fun initialState() = ShiftDetailUiState()

    override fun onEvent(event: ShiftDetailEvent) {
        when (event) {
            // Only records a screen name; the state is not changed.
            ShiftDetailEvent.ConfirmShift -> {
                analytics.setScreenName(
                    "Shift details- View- Agent contact information"
                )
            }

            ShiftDetailEvent.AddMember -> {
                // agents stays empty until loadShiftMembers has finished, and also when the group
                // has no members besides the current user, so a tap in either case shows the
                // no-agents message.
                if (currentUiState().agents.isEmpty()) {
                    setUserMessage(StringValue.Text(fsPirateLanguage.getString(DelegateShiftStrings.no_agents)))
                } else {
                    showDelegateBottomSheet()
                }
                analytics.setScreenName(
                    "Shift details- tapped on delegation icon"
                )
            }

            ShiftDetailEvent.DismissDialog -> setState(currentUiState().copy(isShowDelegateBottomSheet = false))
            is ShiftDetailEvent.OnAgentSelectedForEvleRio -> onAgentSelected(event.selectedAgent.id.toLong())
            is ShiftDetailEvent.CallShiftMember -> dialNumber(event.phone)
            is ShiftDetailEvent.EmailShiftMember -> sendEmail(event.email)
            // Both events leave the screen; the boolean only records whether delegation succeeded,
            // and the result also carries whether content was loaded.
            ShiftDetailEvent.EvleRioSuccessfulEvent -> navigateBack(true)
            ShiftDetailEvent.RemoveMember -> navigateBack(false)
            // Only clears the user message; no load is started again here.
            ShiftDetailEvent.RetryLoad -> dismissUserMessage()
        }
    }

    private fun dialNumber(phone: String) {
        navigate(ShiftDetailNavigation.DialNumber(phone))
    }

    private fun sendEmail(email: String) {
        navigate(ShiftDetailNavigation.SendEmail(email))
    }

    /**
     * The relation lookup runs first because its group name feeds loadShiftDetail; on error the
     * detail still loads, with an empty group name, and no member list is built.
     */
    private fun loadAgentsGroupsRelation() {
        viewModelScope.launch {
            val agentGroupName = when (
                val agentRelationResult = agentsGroupsRelationUseCase(
                    AgentsGroupsRelationUseCase.AgentsGroupsRelationUseCaseParams()
                )
            ) {
                is FSResult.Error -> ""
                is FSResult.Success -> {
                    val agentsGroupsRelationModel = agentRelationResult.data
                    // The group name becomes the value of the when, while loadShiftMembers starts
                    // its own coroutine, so building the members overlaps with the detail load.
                    getGroupName(agentsGroupsRelationModel).also {
                        loadShiftMembers(agentsGroupsRelationModel, shiftDetailsArgs.agentGroupId)
                    }
                }
            }
            loadShiftDetail(agentGroupName)
        }
    }

    /**
     * A missing group or a null name gives an empty string, never null.
     */
    private fun getGroupName(agentsGroupsRelationModel: AgentsGroupsRelationModel) =
        agentsGroupsRelationModel.groupsMap[shiftDetailsArgs.agentGroupId]
            ?.name
            .orEmpty()

    /**
     * Builds delegate candidates from every agent whose memberOf holds agentGroupId, except the
     * signed-in user, matched by comparing the agent id as text. For example, with agents 5 and 7
     * in the group and a current user id of "7", only agent 5 becomes an option with id "5".
     */
    private fun loadShiftMembers(agentsGroupsRelationModel: AgentsGroupsRelationModel, agentGroupId: Long?) {
        viewModelScope.launch {
            val shifts = agentsGroupsRelationModel.agentsMap.mapNotNull { (_, agent) ->
                if (agent.memberOf.contains(agentGroupId)) {
                    val agentId = agent.id.toString()
                    if (agentId != authUserInteractor.getCurrentUserDetail().id) {
                        OptionModel(
                            id = agentId,
                            displayName = StringValue.Text(agent.name)
                        )
                    } else {
                        null
                    }
                } else {
                    null
                }
            }
            // Only users who may override shifts in this workspace can see the delegation icon;
            // others still get the candidate list.
            val isOwner = userInteractor.canOverrideShifts(shiftDetailsArgs.workspaceId.toString())
            if (isOwner) {
                // A shift can be delegated only while its end lies after the current moment in the
                // user's own time zone, so a shift that has already ended hides the icon even for
                // owners.
                val canShiftBeDelegated = shiftDetailsArgs.shiftEndTime.isAfter(
                    ZonedDateTime.now(
                        authUserInteractor.getCurrentUserDetail().userTimeZone
                    )
                )
                setState(currentUiState().copy(isShowEvleRioIcon = canShiftBeDelegated, agents = shifts))
            } else {
                setState(
                    currentUiState().copy(
                        isShowEvleRioIcon = false,
                        agents = shifts
                    )
                )
            }
        }
    }

    /**
     * Takes the first shift member whose roster type equals the one in the arguments; this is null
     * when content is not loaded or no member matches, and a null here blocks delegation in
     * onAgentSelected.
     */
    private fun getSelectedShiftMemberId() =
        loadedContent()
            ?.shiftDetailUiModel
            ?.shiftMembers
            ?.firstOrNull { it.rosterType == shiftDetailsArgs.rosterType }
            ?.rosterId

    private fun buildShiftDetailResult(isDelegateSuccessful: Boolean): ShiftDetailResult =
        ShiftDetailResult(isDelegateSuccessful, isContentLoaded())

    private fun loadedContent(): ShiftDetailContent.Data? = content() as? ShiftDetailContent.Data

    private fun content(): ShiftDetailContent = currentUiState().content

    private fun currentUiState(): ShiftDetailUiState = stateFlow().value

    private fun isContentLoaded() = content() is ShiftDetailContent.Data

    /**
     * Loading is set before the use case is called, and the coroutine then ends in either Error or
     * Data, so Loading lasts only while the request runs.
     */
    private fun loadShiftDetail(agentGroupName: String) {
        viewModelScope.launch {
            setState(currentUiState().copy(content = ShiftDetailContent.Loading))
            val shiftDetailParam = GetOnCallShiftDetailUseCase.Param(
                workspaceId = shiftDetailsArgs.workspaceId,
                scheduleId = shiftDetailsArgs.scheduleId,
                shiftId = shiftDetailsArgs.shiftId
            )
            // The progress flag lives inside loaded Data, so showing or dismissing it changes
            // state only when content is Data at the moment the call runs.
            showBlockingProgress()
            when (val shiftDetailResult = getOnCallShiftDetailUseCase(shiftDetailParam)) {
                is FSResult.Error -> {
                    dismissBlockingProgress()
                    // The failure is stored as Error content, not as a userMessage.
                    showError(shiftDetailResult.exception)
                }

                is FSResult.Success -> {
                    dismissBlockingProgress()
                    buildShiftDetailUiModel(shiftDetailResult.data, agentGroupName)
                }
            }
        }
    }

    private fun showError(e: Exception) {
        setState(currentUiState().copy(content = ShiftDetailContent.Error(e)))
    }

    /**
     * Combines the fetched detail with the schedule and shift values from the arguments and the
     * resolved group name, then stores the mapper's output as Data, which replaces Loading.
     */
    private suspend fun buildShiftDetailUiModel(shiftDetail: ShiftDetail, agentGroupName: String) {
        val mapperInput = OnCallRosterMapper.MapperInput(
            shiftDetail = shiftDetail,
            workspaceId = shiftDetailsArgs.workspaceId,
            scheduleName = shiftDetailsArgs.scheduleName,
            shiftStartTime = shiftDetailsArgs.shiftStartTime,
            shiftEndTime = shiftDetailsArgs.shiftEndTime,
            agentGroupName = agentGroupName,
            groupId = shiftDetailsArgs.agentGroupId,
            isOverriddenShift = shiftDetailsArgs.isOverriddenShift
        )
        val myShiftCardItem = shiftDetailUiMapper(mapperInput)
        setState(currentUiState().copy(content = ShiftDetailContent.Data(myShiftCardItem)))
    }

    private fun navigateBack(isDelegateSuccessful: Boolean) {
        navigate(ShiftDetailNavigation.NavigateBack(buildShiftDetailResult(isDelegateSuccessful)))
    }

    /**
     * Agent ids reach here through toLong on ids that loadShiftMembers built with
     * agent.id.toString(). Nothing happens unless content is loaded and a roster member matches,
     * in which case the selection is dropped without any message.
     */
    private fun onAgentSelected(agentId: Long) {
        loadedContent()?.let { content ->
            getSelectedShiftMemberId()?.let { selectedRosterId ->
                updateLoadedContent(
                    content.copy(
                        shiftDetailUiModel = content.shiftDetailUiModel.copy(selectedAgentId = agentId)
                    )
                )
                // The navigation mixes argument values with the loaded model's shift name and
                // event start and end, so it depends on content from loadShiftDetail.
                navigate(
                    ShiftDetailNavigation.GoToEvleRioScreen(
                        workspaceId = shiftDetailsArgs.workspaceId,
                        scheduleId = shiftDetailsArgs.scheduleId,
                        shiftId = shiftDetailsArgs.shiftId,
                        shiftName = content.shiftDetailUiModel.shiftName,
                        selectedAgentId = agentId,
                        groupId = shiftDetailsArgs.agentGroupId,
                        shiftStartTime = shiftDetailsArgs.shiftStartTime,
                        shiftEndTime = shiftDetailsArgs.shiftEndTime,
                        shiftEventStartTime = content.shiftDetailUiModel.shiftStart,
                        shiftEventEndTime = content.shiftDetailUiModel.shiftEnd,
                        shiftEventId = shiftDetailsArgs.shiftEventId,
                        rosterType = shiftDetailsArgs.rosterType,
                        rosterId = selectedRosterId
                    )
                )
            }
        }
    }

    private fun dismissUserMessage() {
        setState(currentUiState().copy(userMessage = null))
    }

    /**
     * A null argument leaves the state unchanged, which lets callers pass
     * loadedContent()?.copy(...) directly.
     */
    private fun updateLoadedContent(loadedContent: ShiftDetailContent.Data?) {
        loadedContent?.let { content ->
            updateContent(content)
        }
    }

    private fun updateContent(content: ShiftDetailContent) {
        setState(currentUiState().copy(content = content))
    }

    private fun setUserMessage(message: StringValue) {
        setState(currentUiState().copy(userMessage = message))
    }

    /**
     * Every update replaces the whole state with a copy of the current value. Each change must
     * read currentUiState() at the time it is set, or it would overwrite updates made by other
     * coroutines.
     */
    private fun setState(uiState: ShiftDetailUiState) {
        stateFlow().value = uiState
    }

    private fun showDelegateBottomSheet() {
        setState(currentUiState().copy(isShowDelegateBottomSheet = true))
    }

    /**
     * The flag is saved as shown before navigating, so only a visit that finds it unset is sent to
     * the shift list, and later openings skip this step.
     */
    private fun checkDelegateCoachMark() {
        viewModelScope.launch {
            if (
                onCallLocalDataStore.getIsEvleRioCoachMarkShown().not()
            ) {
                onCallLocalDataStore.setIsEvleRioCoachMarkShown(true)
                navigate(ShiftDetailNavigation.NavigateToShiftList)
            }
        }
    }

    private fun showBlockingProgress() {
        val content = loadedContent()
        updateLoadedContent(
            content?.copy(isShowBlockingProgressDialog = true)
        )
    }

    private fun dismissBlockingProgress() {
        val content = loadedContent()
        updateLoadedContent(
            content?.copy(isShowBlockingProgressDialog = false)
        )
    }
}
