/*
 * Maps the remote folder list response to the data model, converting each folder with its own
 * mapper and turning a missing list into an empty one.
 */
package talnero.libraries.common.business.data.datasource.remote.mapper.solution

import talnero.libraries.common.business.data.datasource.remote.model.solution.SolutionFoldersResponseApiModel
import talnero.libraries.common.business.data.model.solution.SolutionFoldersResponse

fun SolutionFoldersResponseApiModel.toDataModel(): SolutionFoldersResponse {
    return SolutionFoldersResponse(folders = folders?.map { it.toDataModel() }.orEmpty())
}
