/*
 * Describes a catalog failure by an optional ServiceCatalogErrorType and an optional message,
 * converted to and from a two-element list with the type first.
 */
package app.service

data class ServiceCatalogError(
    val errorType: ServiceCatalogErrorType?,
    val message: String?
) {
    companion object Codec {

        fun fromList(list: List<*>): ServiceCatalogError {
            // The list must hold the enum entry itself, not its raw code; an Int here throws.
            val errorType = list[0] as ServiceCatalogErrorType?
            val message = list[1] as String?
            return ServiceCatalogError(errorType, message)
        }
    }

    fun toList(): List<*> {
        return listOf(
            errorType,
            message
        )
    }

    override fun toString(): String = "PGServiceCatalogError(errorType=$errorType, message=$message)"

}
