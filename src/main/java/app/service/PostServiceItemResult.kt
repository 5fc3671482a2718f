/*
 * Reports a posted service item's outcome as a nullable success flag and a nullable
 * ServiceCatalogError, stored in a two-element list in that order.
 */
package app.service

data class PostServiceItemResult(
    val success: Boolean?,
    val error: ServiceCatalogError?
) {
    companion object Codec {

        fun fromList(list: List<*>): PostServiceItemResult {
            // Either entry may be null without throwing.
            val success = list[0] as Boolean?
            val error = list[1] as ServiceCatalogError?
            return PostServiceItemResult(success, error)
        }
    }

    fun toList(): List<*> {
        return listOf(
            success,
            error
        )
    }

    override fun toString(): String = "PGPostServiceCatalogItemResult(success=$success, error=$error)"

}
