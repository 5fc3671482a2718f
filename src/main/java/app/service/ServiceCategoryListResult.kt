/*
 * Holds a nullable category list, whose entries may also be null, and a nullable
 * ServiceCatalogError, encoded as a two-element list with the categories first.
 */
package app.service

data class ServiceCategoryListResult(
    val categories: List<PGServiceCategory?>?,
    val error: ServiceCatalogError?
) {
    companion object Codec {

        fun fromList(list: List<*>): ServiceCategoryListResult {
            // The cast does not check list elements, so a wrong entry type fails only when that
            // entry is read.
            val categories = list[0] as List<PGServiceCategory?>?
            val error = list[1] as ServiceCatalogError?
            return ServiceCategoryListResult(categories, error)
        }
    }

    fun toList(): List<*> {
        return listOf(
            categories,
            error
        )
    }

    override fun toString(): String =
        "PGServiceCatalogCategoryListResult(categories=$categories, error=$error)"

}
