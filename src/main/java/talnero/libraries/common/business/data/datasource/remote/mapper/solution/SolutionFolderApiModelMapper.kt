/*
 * Maps one remote solution folder to the data model, using empty strings, empty lists, false or
 * zero where remote fields are missing.
 */
package talnero.libraries.common.business.data.datasource.remote.mapper.solution

import talnero.libraries.common.business.data.datasource.remote.model.solution.SolutionFolderApiModel
import talnero.libraries.common.business.data.model.solution.SolutionFolder

fun SolutionFolderApiModel.toDataModel(): SolutionFolder {
    return SolutionFolder(
        id = id,
        description = description.orEmpty(),
        name = name.orEmpty(),
        categoryId = categoryId ?: 0,
        position = position,
        visibility = visibility,
        workspaceId = workspaceID,
        defaultFolder = defaultFolder ?: false,
        manageByGroupIds = manageByGroupIds.orEmpty(),
        categoryName = categoryName
    )
}
