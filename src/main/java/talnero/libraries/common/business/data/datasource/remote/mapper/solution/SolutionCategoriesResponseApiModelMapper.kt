/*
 * Maps the remote category list response to the data model, converting each category with its own
 * mapper.
 */
package talnero.libraries.common.business.data.datasource.remote.mapper.solution

import talnero.libraries.common.business.data.datasource.remote.model.solution.SolutionCategoriesResponseApiModel
import talnero.libraries.common.business.data.model.solution.SolutionCategoriesResponse

fun SolutionCategoriesResponseApiModel.toDataModel(): SolutionCategoriesResponse {
    // A missing list becomes an empty one, so callers never see null.
    return SolutionCategoriesResponse(categories = categories?.map { it.toDataModel() }.orEmpty())
}
