/*
 * Serializable response wrapper whose categories list may be null, each entry decoded as a
 * SolutionCategoryApiModel.
 */
package talnero.libraries.common.business.data.datasource.remote.model.solution

import kotlinx.serialization.Serializable

@Serializable
data class SolutionCategoriesResponseApiModel(
    val categories: List<SolutionCategoryApiModel>?
)
