/*
 * Runs a task search as a use case. The dispatcher is handed to the base UseCase, and execute
 * unpacks the three Param fields into one repository call and returns its list unchanged. Nothing
 * is filtered, cached or validated at this layer.
 */
package talnero.libraries.task.lib.domain.usecase

import talnero.libraries.common.base.data.model.ModuleType
import talnero.libraries.core.domain.usecase.UseCase
import talnero.libraries.task.lib.data.model.AutoCompleteTask
import talnero.libraries.task.lib.data.repository.TaskLibRepository
import kotlinx.coroutines.CoroutineDispatcher

class SearchTasksUseCase(
    dispatcher: CoroutineDispatcher,
    private val taskLibRepository: TaskLibRepository
) : UseCase<SearchTasksUseCase.Param, List<AutoCompleteTask>>(dispatcher) {
    override suspend fun execute(param: Param): List<AutoCompleteTask> =
        taskLibRepository.searchTasks(
            param.moduleType,
            param.moduleId,
            param.searchKey
        )

    /**
     * Bundles the search inputs so the use case takes a single parameter; searchKey may be null
     * and is forwarded as is.
     */
    data class Param(
        val moduleType: ModuleType,
        val moduleId: Long,
        val searchKey: String?
    )
}
