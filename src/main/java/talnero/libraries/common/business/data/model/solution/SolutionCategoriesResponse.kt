/*
 * Wraps a list of SolutionCategory values in one data-class response object.
 */
package talnero.libraries.common.business.data.model.solution

data class SolutionCategoriesResponse(
    val categories: List<SolutionCategory>
)
