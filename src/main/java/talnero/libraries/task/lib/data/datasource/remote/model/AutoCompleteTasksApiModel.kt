/*
 * Serializable autocomplete response shapes: the tasks list and every item field are nullable, so
 * JSON nulls decode and the mapper rejects incomplete items.
 */
package talnero.libraries.task.lib.data.datasource.remote.model

import kotlinx.serialization.Serializable

@Serializable
data class AutoCompleteTasksApiModel(
    val tasks: List<AutoCompleteTaskApiModel>?,
) {
    @Serializable
    data class AutoCompleteTaskApiModel(
        val id: Long?,
        val humanDisplayId: String?,
        val ownerId: Long?,
        val title: String?
    )

}
