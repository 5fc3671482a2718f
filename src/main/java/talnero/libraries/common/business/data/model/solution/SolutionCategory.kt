package talnero.libraries.common.business.data.model.solution

/*
    This class is also used inside SolutionCategoriesResponse class
 */
data class SolutionCategory(
    val id: Long,
    val name: String,
    val description: String,
    val defaultCategory: Boolean,
    val position: Long?,
    val visibleInPortals: List<Long>,
    val workspaceId: Long?,
    val foldersCount: Int?
)
