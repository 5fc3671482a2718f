/*
 * Drives a screen that picks a target workspace, then an optional group and agent, for the module
 * in LantaRixArgs. On creation it fetches the agent–group relation model and stores it. It then
 * loads the workspaces and publishes them with the module's labels as Data content; a failed fetch
 * publishes an Error state instead. Selection events clear the dependent choices and rebuild the
 * group and agent lists from the stored model, raising a blocking progress flag meanwhile.
 * Confirming sends the chosen ids as a result and finish event.
 */
package app.move

import androidx.lifecycle.viewModelScope
import base.BaseViewModel
import app.content.isIdEmpty
import app.content.TabItem
import app.content.TranslateState
import app.content.WorkspaceUiModel
import errors.ErrorMapper
import app.mapper2.WorkspaceMapper
import lantarix.LantaRixArgs
import lantarix.LantaRixResult
import app.lantarix.util.MwUIUtil
import app.ui.relations.AgentsMapper
import app.ui.relations.GroupsMapper
import talnero.libraries.common.business.domain.model.AgentsGroupsRelationModel
import talnero.libraries.common.business.domain.usecase.AgentsGroupsRelationUseCase
import talnero.libraries.common.business.domain.usecase.GetMoveWorkspacesUseCase
import talnero.libraries.core.domain.model.FSResult
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import workspace.ui.state.SelectionEvent
import workspace.ui.state.SendEvent
import workspace.ui.state.MWUIModel as WorkspaceMoveContent
import workspace.ui.state.MWUIState as WorkspaceUiState

internal class WorkspaceMoveViewModel(
    private val args: LantaRixArgs,
    private val mwUIUtil: MwUIUtil,
    private val agentsGroupsRelationUseCase: AgentsGroupsRelationUseCase,
    private val workspaceGroupMapper: GroupsMapper,
    private val workspaceAgentMapper: AgentsMapper,
    private val workspaceUIMapper: WorkspaceMapper,
    private val getMoveWorkspacesUseCase: GetMoveWorkspacesUseCase,
) : BaseViewModel<WorkspaceUiState, Nothing, SendEvent>() {
    /**
     * Assigned in loadWorkspaces after the relation fetch succeeds; the group and agent mappers
     * read it on every selection.
     */
    private lateinit var agentGroups: AgentsGroupsRelationModel

    init {
        // The state starts as Loading, from createInitialState, and stays so until this fetch
        // resolves.
        loadAgentGroups()
    }

    private fun loadWorkspaces(model: AgentsGroupsRelationModel) {
        // Stored before any Data content is published, so that selection handlers, which need Data
        // content, find it already set.
        agentGroups = model
        viewModelScope.launch {
            val workspaces = getMoveWorkspacesUseCase(args.module)
            val workspacesUIModel = workspaces.map { workspaceUIMapper.invoke(it) }
            // This content is built fresh rather than copied, so it is never null and replaces the
            // Loading state, unlike the copies the selection handlers pass.
            updateContent(
                WorkspaceMoveContent(
                    infoMsg = mwUIUtil.infoMessage(args.module),
                    workspaces = workspacesUIModel,
                    groupFieldLabel = mwUIUtil.groupFieldLabel(args.module),
                    agentFieldLabel = mwUIUtil.agentFieldLabel(args.module),
                    agentFieldHint = mwUIUtil.agentFieldHint(),
                    actionText = mwUIUtil.actionText(args.module)
                )
            )
        }
    }

    override fun createInitialState(): WorkspaceUiState = WorkspaceUiState(
        title = mwUIUtil.title(args.module),
        contentState = TranslateState.Loading
    )

    fun onEvent(event: SelectionEvent) {
        when (event) {
            is SelectionEvent.WorkspaceSelected -> selectWorkspace(event.workspace)
            is SelectionEvent.GroupSelected -> selectGroup(event.group)
            is SelectionEvent.AgentSelected -> selectAgent(event.agent)
            is SelectionEvent.ClearSelection -> confirmMove()
            // Dismiss only sends Idle, while DismissSelection reloads everything through the
            // relation fetch.
            SelectionEvent.CancelSelection -> dismiss()
            SelectionEvent.DismissSelection -> reload()
        }
    }

    private fun loadAgentGroups() {
        viewModelScope.launch {
            // A reload also passes through here, so the old content is hidden until the rebuilt
            // content from loadWorkspaces replaces it.
            setState(TranslateState.Loading)
            // On success, loadWorkspaces starts its own coroutine. On failure, ErrorMapper turns
            // the exception into the Error state's content.
            when (val result = agentsGroupsRelationUseCase(
                AgentsGroupsRelationUseCase.AgentsGroupsRelationUseCaseParams()
            )) {
                is FSResult.Success -> loadWorkspaces(result.data)
                is FSResult.Error -> showError(result.exception)
            }
        }
    }

    private fun showError(e: Exception) {
        setState(TranslateState.Error(ErrorMapper.map(e)))
    }

    /**
     * Null unless the state is Data.
     */
    private fun currentContent(): WorkspaceMoveContent? = currentSuccessState()?.data

    /**
     * The as? cast yields null whenever contentState is not a Data instance.
     */
    private fun currentSuccessState(): TranslateState.Data<WorkspaceMoveContent>? = currentState() as? TranslateState.Data

    private fun currentState(): TranslateState<WorkspaceMoveContent> = mutableState().value.contentState

    private fun confirmMove() {
        viewModelScope.launch {
            // Nothing is sent unless content is Data and a workspace is chosen; group and agent
            // are null in the result when not chosen.
            currentContent()?.let { content ->
                content.selectedWorkspace?.let { workspace ->
                    sendEvent(
                        SendEvent.SendSuccessAndFinish(
                            LantaRixResult(
                                workspace = workspace.workspaceId.toLong(),
                                group = content.selectedGroup?.id?.toLong(),
                                agent = content.selectedAgent?.id?.toLong()
                            )
                        )
                    )
                }
            }
        }
    }

    private fun dismiss() {
        sendEvent(SendEvent.Idle)
    }


    private fun selectAgent(agent: TabItem) {
        updateContent(
            currentContent()?.copy(
                selectedAgent = agent.takeUnless { it.isIdEmpty() }
            )
        )
    }

    private fun selectGroup(item: TabItem) {
        viewModelScope.launch {
            val currentWorkspaceId = currentContent()?.selectedWorkspace?.workspaceId?.toLong()
            // An empty-id item means no group, so a null group goes to AgentsMapper, the same
            // input selectWorkspace uses.
            val group: TabItem? = item.takeUnless { it.isIdEmpty() }

            // With no selected workspace, or outside Data, the event is ignored, and the group
            // choice is not stored either.
            if (currentWorkspaceId == null) return@launch
            // The agent list and choice are cleared first, so an agent from the previous group is
            // not left selected while the new list is computed.
            updateContent(
                currentContent()?.copy(
                    selectedGroup = group,
                    agents = emptyList(),
                    selectedAgent = null,
                    isShowBlockingProgressDialog = true
                )
            )

            val agents = workspaceAgentMapper.invoke(
                AgentsMapper.Input(
                    currentWorkspaceId,
                    group?.id?.toLong(),
                    agentGroups
                )
            )
            // The current content is read again rather than reusing the earlier copy, so other
            // changes made while the mapper ran are kept. If the state left Data meanwhile, the
            // update is dropped.
            updateContent(currentContent()?.copy(agents = agents, isShowBlockingProgressDialog = false))
        }
    }

    private fun selectWorkspace(workspace: WorkspaceUiModel) {
        viewModelScope.launch {
            // A new workspace resets everything below it: both lists and both selections.
            updateContent(
                currentContent()?.copy(
                    selectedWorkspace = workspace,
                    groups = emptyList(),
                    selectedGroup = null,
                    agents = emptyList(),
                    selectedAgent = null,
                    isShowBlockingProgressDialog = true
                )
            )
            // Groups are computed before agents, and both must finish before the progress flag is
            // lowered.
            val groups = workspaceGroupMapper.invoke(
                GroupsMapper.Input(workspace.workspaceId.toLong(), agentGroups)
            )
            val agents = workspaceAgentMapper.invoke(
                AgentsMapper.Input(workspace.workspaceId.toLong(), null, agentGroups)
            )
            updateContent(
                currentContent()?.copy(
                    groups = groups,
                    agents = agents,
                    isShowBlockingProgressDialog = false
                )
            )
        }
    }

    private fun reload() {
        loadAgentGroups()
    }

    /**
     * Null content means the state is not Data, so updates arriving during Loading or Error are
     * dropped.
     */
    private fun updateContent(content: WorkspaceMoveContent?) {
        // Callers pass currentContent()?.copy, which is null outside Data, so those updates are
        // dropped during Loading or Error.
        content?.let {
            setStateIfPresent(TranslateState.Data(it))
        }
    }

    private fun setStateIfPresent(state: TranslateState.Data<WorkspaceMoveContent>?) {
        state?.let { setState(it) }
    }

    private fun setState(state: TranslateState<WorkspaceMoveContent>) {
        // update applies the copy atomically to the state flow, keeping the title and replacing
        // only contentState.
        mutableState().update { it.copy(contentState = state) }
    }
}
