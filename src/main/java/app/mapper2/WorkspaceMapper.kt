/*
 * Turns a Workspace into a WorkspaceUiModel by passing its logo, name and id positionally, so the
 * argument order must match the model's constructor.
 */
package app.mapper2

import app.content.WorkspaceUiModel
import talnero.libraries.core.ui.mapper.DispatchedMapper
import talnero.libraries.user.data.model.account.Workspace
import kotlinx.coroutines.CoroutineDispatcher

class WorkspaceMapper(dispatcher: CoroutineDispatcher) :
    DispatchedMapper<Workspace, WorkspaceUiModel>(dispatcher) {
    protected override suspend fun map(workspace: Workspace): WorkspaceUiModel {
        return WorkspaceUiModel(workspace.logo, workspace.name, workspace.id)
    }
}
