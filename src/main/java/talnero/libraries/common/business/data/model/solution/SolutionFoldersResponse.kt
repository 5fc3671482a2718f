/*
 * Wraps a list of SolutionFolder values in one data-class response object.
 */
package talnero.libraries.common.business.data.model.solution

data class SolutionFoldersResponse(
    val folders: List<SolutionFolder>
)
