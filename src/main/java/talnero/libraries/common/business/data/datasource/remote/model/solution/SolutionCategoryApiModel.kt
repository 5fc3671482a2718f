/*
 * Serializable model of one solution category, in which only id is non-null and every other field
 * may be null.
 */
package talnero.libraries.common.business.data.datasource.remote.model.solution

import kotlinx.serialization.Serializable

/**
 * Because no property has a default value, kotlinx.serialization treats every key as required, so
 * a missing key fails decoding even when the field is nullable.
 */
@Serializable
data class SolutionCategoryApiModel(
    val id: Long,
    val name: String?,
    val description: String?,
    val defaultCategory: Boolean?,
    val position: Long?,
    val visibleInPortals: List<Long>?,
    val workspaceId: Long?,
    val foldersCount: Int?,
)
