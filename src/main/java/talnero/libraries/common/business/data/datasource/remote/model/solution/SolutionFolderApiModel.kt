/*
 * Serializable holder for one solution folder's remote fields, including its category, workspace,
 * position and managing group ids.
 */
package talnero.libraries.common.business.data.datasource.remote.model.solution

import kotlinx.serialization.Serializable

/**
 * Only id is non-nullable; every other field accepts null.
 */
@Serializable
data class SolutionFolderApiModel(
    val id: Long,
    val description: String?,
    val name: String?,
    val categoryId: Long?,
    val position: Long?,
    val visibility: Long?,
    val workspaceID: Long?,
    val defaultFolder: Boolean?,
    val manageByGroupIds: List<Long>?,
    val categoryName: String?
)
