/*
 * Maps a solution from a search response to Solution2 and returns null when the solution has no
 * id. Missing text fields become empty strings, while externalUrl keeps its null.
 */
package talnero.features.supportportal.data.datasource.remote.mapper.solution

import talnero.features.supportportal.data.datasource.remote.model.solution.SearchSolutionResponse
import talnero.libraries.common.business.data.model.solution.Solution2

fun SearchSolutionResponse.SolutionApiModel.toDataModel(): Solution2? {
    return Solution2(
        id = id ?: return null,
        title = title.orEmpty(),
        description = description.orEmpty(),
        descUnHtml = descUnHtml.orEmpty(),
        descriptionHtml = descriptionHtml.orEmpty(),
        externalUrl = externalUrl
    )
}
