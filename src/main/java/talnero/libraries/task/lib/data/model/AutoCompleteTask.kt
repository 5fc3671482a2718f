/*
 * Data holder for one task returned by a search; ownerId may be null.
 */
package talnero.libraries.task.lib.data.model

data class AutoCompleteTask(
    val id: Long,
    val humanDisplayId: String,
    val title: String,
    val ownerId: Long?
)
