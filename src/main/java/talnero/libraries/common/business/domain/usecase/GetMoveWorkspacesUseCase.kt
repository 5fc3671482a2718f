/*
 * Returns the workspaces that an item of the given module type can be moved into. Asset and change
 * lists are narrowed by a privilege check on each workspace id, while ticket workspaces come
 * straight from the common interactor. Any other module type throws IllegalArgumentException.
 */
package talnero.libraries.common.business.domain.usecase

import talnero.libraries.common.base.data.model.ModuleType
import talnero.libraries.common.business.domain.interactor.CommonInteractor
import talnero.libraries.core.domain.usecase.NonFailableUseCase
import talnero.libraries.user.data.model.account.Workspace
import talnero.libraries.user.domain.helper.extension.getITWorkspaces
import talnero.libraries.user.domain.helper.extension.getWorkspaces
import talnero.libraries.user.domain.interactor.AuthenticatedUserInteractor
import talnero.libraries.user.domain.interactor.UserPrivilegeInteractor
import kotlinx.coroutines.CoroutineDispatcher

class GetMoveWorkspacesUseCase(
    coroutineDispatcher: CoroutineDispatcher,
    private val userPrivilegeInteractor: UserPrivilegeInteractor,
    private val userInteractor: AuthenticatedUserInteractor,
    private val commonInteractor: CommonInteractor,
) : NonFailableUseCase<ModuleType, List<Workspace>>(
    coroutineDispatcher
) {

    override suspend fun execute(type: ModuleType): List<Workspace> {
        return when (type) {
            // Starts from all of the user's workspaces and keeps only those whose id passes
            // canManageCI.
            ModuleType.ASSET -> userInteractor.getWorkspaces().filter { userPrivilegeInteractor.canManageCI(it.id) }
            // Only IT workspaces are considered for changes, so a non-IT workspace never appears
            // here, even if canEditChanges would allow it.
            ModuleType.CHANGES -> userInteractor.getITWorkspaces().filter { userPrivilegeInteractor.canEditChanges(it.id) }
            // No privilege filter is applied here; the list is returned exactly as the interactor
            // provides it.
            ModuleType.TICKETS -> commonInteractor.getAgentTicketWorkspaces()
            else -> throw IllegalArgumentException("Invalid module to support move workspace")
        }
    }

}
