package app.formfield

import app.content.WorkspaceUiModel
import talnero.libraries.user.domain.helper.extension.getWorkspace
import talnero.libraries.user.domain.interactor.AuthenticatedUserInteractor

/**
 * Turns a workspace id into the workspace badge shown on list items and forms. An absent id, or
 * one that names no workspace of the current user, gives null.
 */
class WorkspacePresentationUtil(private val authenticatedUserInteractor: AuthenticatedUserInteractor) {

    fun getWorkspaceUiModel(workspaceId: String?): WorkspaceUiModel? =
        workspaceId?.let { authenticatedUserInteractor.getWorkspace(it) }
            ?.let { WorkspaceUiModel(it.logo, it.name, it.id) }

    fun toWorkspaceUiModel(workspaceId: String?): WorkspaceUiModel? = getWorkspaceUiModel(workspaceId)
}
