/*
 * Converts one autocomplete task API item into the data model, returning null when id,
 * humanDisplayId or title is null, while a null ownerId is passed through.
 */
package talnero.libraries.task.lib.data.datasource.remote.mapper

import talnero.libraries.task.lib.data.datasource.remote.model.AutoCompleteTasksApiModel
import talnero.libraries.task.lib.data.model.AutoCompleteTask

fun AutoCompleteTasksApiModel.AutoCompleteTaskApiModel.toDataModel(): AutoCompleteTask? =
    if (id != null && humanDisplayId != null && title != null) {
        AutoCompleteTask(
            id = id.toLong(),
            humanDisplayId = humanDisplayId,
            title = title,
            ownerId = ownerId
        )
    } else {
        null
    }
