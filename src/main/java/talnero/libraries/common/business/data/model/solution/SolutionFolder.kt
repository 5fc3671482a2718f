/*
 * Holds one folder, linked to its category by categoryId; position, visibility, workspaceId and
 * categoryName can be null.
 */
package talnero.libraries.common.business.data.model.solution

data class SolutionFolder(
    val id: Long,
    val description: String,
    val name: String,
    val categoryId: Long,
    val position: Long?,
    val visibility: Long?,
    val workspaceId: Long?,
    val defaultFolder: Boolean,
    val manageByGroupIds: List<Long>,
    val categoryName: String?
)
