/*
 * Maps a nullable workspace API model into the Workspace data model, using empty values for absent
 * text and lists and false for absent flags.
 */
package talnero.libraries.user.data.datasource.local.helper.mapper

import talnero.libraries.user.data.datasource.model.WorkspaceInfoAPIModel
import talnero.libraries.user.data.model.account.Workspace

private const val STATE_ARCHIVED = "archived"
private const val STATE_ACTIVE = "active"
private const val STATE_DRAFT = "draft"


fun WorkspaceInfoAPIModel.toDataModel(): Workspace = Workspace(
    id = id.orEmpty(),
    name = name .orEmpty(),
    primary = primary ?: false,
    state = state.toDataState(),
    logo = workspaceLogo,
    businessWorkspace = businessWorkspace ?: false,
    agentIds = agentIds.orEmpty(),
)

/**
 * Matches case-sensitively, so null, "Active" or any unknown state text falls back to DRAFT.
 */
private fun String?.toDataState(): Workspace.State = when(this) {
    STATE_ACTIVE -> Workspace.State.ACTIVE
    STATE_ARCHIVED -> Workspace.State.ARCHIVED
    STATE_DRAFT -> Workspace.State.DRAFT
    else -> Workspace.State.DRAFT
}
