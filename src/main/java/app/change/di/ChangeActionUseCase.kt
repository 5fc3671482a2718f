/*
 * Computes the change detail's action menu when the Single is subscribed. buildActions reads the
 * agent's rights for the change's workspace from UserInteractor and the fields locked at the
 * current status. It turns each allowed action into an Option whose label comes from string
 * resources, and the options follow a fixed order: assign, close, add time, move, delete. A
 * deleted change short-circuits to at most a restore option.
 */
package app.change.di

import account.Option
import android.content.Context
import app.change2.ChangeAttachmentMapper.ChangeAction2
import app.presenter.Converter
import change.ChangeActionViewModel
import com.talnero.helpdesk.R
import com.talnero.helpdesk.domain.change.model.ChangeActionModel
import com.talnero.helpdesk.domain.user.interactor.UserInteractor
import io.reactivex.Single

/**
 * Builds the change detail's action menu: each option's id is a ChangeAction2 name, offered only
 * where the agent's rights in the change's workspace and the status-locked fields allow it.
 */
class ChangeActionUseCase(
    private val context: Context,
    private val userInteractor: UserInteractor
) : Converter<ChangeActionUseCase.Input, ChangeActionViewModel> {

    override fun convert(obj: Input): Single<ChangeActionViewModel> = Single.fromCallable {
        ChangeActionViewModel().apply { actions = buildActions(obj) }
    }

    private fun buildActions(input: Input): List<Option> {
        val model = input.actionModel
        val workspaceId = input.workspaceId
        // Null locked ids count as none locked, so only the rights checks gate assign and close.
        val locked = model.lockedFieldIdsForCurrentChangeStatus.orEmpty()
        val actions = mutableListOf<Option>()
        // Returns before any edit check, so a deleted change never shows assign, close, time, move
        // or delete.
        if (model.change?.isDeleted == true) {
            if (userInteractor.canDeleteChanges(workspaceId)) {
                actions += option(R.string.restore, ChangeAction2.RESTORE)
            }
            return actions
        }
        val canEdit = userInteractor.canEditChanges(workspaceId)
        if (canEdit && "owner_id" !in locked) {
            actions += option(R.string.change_action_assign_to_me, ChangeAction2.ASSIGN_TO_ME)
        }
        // With the life cycle on, the status moves through its own transitions, not a close.
        if (canEdit && model.clEnable != true && "status" !in locked) {
            actions += option(R.string.change_action_close, ChangeAction2.CLOSE)
        }
        if (userInteractor.canViewTimeEntries(workspaceId)) {
            actions += option(R.string.change_action_add_time, ChangeAction2.ADD_TIME)
        }
        // Move is offered only when the agent also holds move rights in more than one IT
        // workspace.
        if (userInteractor.canMoveChanges(workspaceId) &&
            userInteractor.hasMoreThanOneITWorkspaceWithChangeMovePrivilege()
        ) {
            actions += option(R.string.change_action_move, ChangeAction2.MOVE)
        }
        if (userInteractor.canDeleteChanges(workspaceId)) {
            actions += option(R.string.delete, ChangeAction2.DELETE)
        }
        return actions
    }

    /**
     * The id is the enum constant's name, for example ASSIGN_TO_ME, so it maps back to its
     * ChangeAction2 with valueOf.
     */
    private fun option(label: Int, action: ChangeAction2) = Option(context.getString(label), action.name)

    data class Input(val actionModel: ChangeActionModel, val workspaceId: String?)
}
