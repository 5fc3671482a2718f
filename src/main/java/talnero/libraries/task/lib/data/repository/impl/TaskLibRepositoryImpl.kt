/*
 * Implements the task repository by passing each search straight to the remote datasource, with no
 * caching or local state of its own. The logout and user-switch hooks have empty bodies, so
 * neither one clears or reloads anything here.
 */
package talnero.libraries.task.lib.data.repository.impl

import talnero.libraries.common.base.data.model.ModuleType
import talnero.libraries.task.lib.data.datasource.remote.TasksLibRemoteDatasource
import talnero.libraries.task.lib.data.model.AutoCompleteTask
import talnero.libraries.task.lib.data.repository.TaskLibRepository

class TaskLibRepositoryImpl(
    private val tasksLibRemoteDatasource: TasksLibRemoteDatasource
) : TaskLibRepository {

    override suspend fun onUserLoggedOut() {
    }

    override suspend fun onUserSwitched() {
    }

    /**
     * Returns the datasource's list unchanged, and a null searchKey is passed through as null
     * rather than being replaced.
     */
    override suspend fun searchTasks(
        moduleType: ModuleType,
        moduleId: Long,
        searchKey: String?
    ): List<AutoCompleteTask> = tasksLibRemoteDatasource.searchTasks(
        moduleType,
        moduleId,
        searchKey
    )
}
