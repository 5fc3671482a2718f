/*
 * Maps one remote solution category to the data model, filling in defaults where the text, flag or
 * portal list is missing.
 */
package talnero.libraries.common.business.data.datasource.remote.mapper.solution

import talnero.libraries.common.business.data.datasource.remote.model.solution.SolutionCategoryApiModel
import talnero.libraries.common.business.data.model.solution.SolutionCategory

fun SolutionCategoryApiModel.toDataModel(): SolutionCategory {
    return SolutionCategory(
        id = id,
        name = name.orEmpty(),
        description = description.orEmpty(),
        defaultCategory = defaultCategory ?: false,
        position = position,
        visibleInPortals = visibleInPortals.orEmpty(),
        workspaceId = workspaceId,
        foldersCount = foldersCount
    )
}
